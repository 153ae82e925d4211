/*
 * Keeps the collection of characters and words in the collect table of WordBen's database, toggles
 * membership, and reads lists back newest first. Each call opens its own WordBen and closes it
 * with try-with-resources, so no connection outlives a call. words also serves WordBen.get_data
 * for the history table.
 */
package com.belnorex.dictionaries.bean;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

/**
 * The collection: kind "1" for a character, "2" for a word.
 */
public class DBUtils {

    public static boolean isCollect(String word) {
        try (WordBen helper = new WordBen(); Cursor c = helper.getReadableDatabase().rawQuery("SELECT word FROM collect WHERE word = ?", new String[]{word})) {
            // moveToFirst is true only when some row matched the word.
            return c.moveToFirst();
        }
    }

    public static void saveCollectSqlQL(String word, String kind) {
        // Membership is checked before writing, so two calls with the same word first add it and
        // then remove it.
        boolean collected = isCollect(word);
        try (WordBen helper = new WordBen()) {
            if (collected) {
                helper.getWritableDatabase().execSQL("DELETE FROM collect WHERE word = ?", new Object[]{word});
            } else {
                helper.getWritableDatabase().execSQL("INSERT INTO collect (word, kind) VALUES (?, ?)", new Object[]{word, kind});
            }
        }
    }

    public static List<String> getCollectList() {
        return words("collect");
    }

    /**
     * Newest first: a row written again gets a new rowid.
     */
    static List<String> words(String table) {
        List<String> list = new ArrayList<>();
        // table is joined into the SQL text, so only the fixed table names "collect" and "history"
        // are passed here.
        try (WordBen helper = new WordBen(); Cursor c = helper.getReadableDatabase().rawQuery("SELECT word FROM " + table + " ORDER BY rowid DESC", null)) {
            while (c.moveToNext()) {
                list.add(c.getString(0));
            }
        }
        return list;
    }
}
