/*
 * Opens "dictionary.db" at schema version 1 and creates its two tables. Both tables key on word,
 * which is what makes INSERT OR REPLACE in history and the toggle in DBUtils work per word.
 */
package com.belnorex.dictionaries.bean;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.belnorex.dictionaries.base.MyApplication;

import java.util.List;

/**
 * The app's database: the search history here, the collection in DBUtils.
 */
public class WordBen extends SQLiteOpenHelper {

    public WordBen() {
        // The application instance is used as context, so MyApplication.onCreate must have run
        // first.
        super(MyApplication.instance, "dictionary.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE history (word TEXT PRIMARY KEY)");
        db.execSQL("CREATE TABLE collect (word TEXT PRIMARY KEY, kind TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * A word searched again moves to the top.
     */
    public void add_data(String word) {
        getWritableDatabase().execSQL("INSERT OR REPLACE INTO history (word) VALUES (?)", new Object[]{word});
        // The helper is closed after each write, and a later getWritableDatabase reopens the
        // database.
        close();
    }

    public List<String> get_data() {
        return DBUtils.words("history");
    }
}
