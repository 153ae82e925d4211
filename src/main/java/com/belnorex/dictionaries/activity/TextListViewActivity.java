/*
 * Builds a two-level expandable list of characters from the asset zi.json for the syllable or
 * radical passed in the intent. initView reads the intent's "type" and "key", filters the parsed
 * rows, and groups them in a map whose keys become group rows and whose value lists become child
 * rows. Both go to a SimpleExpandableListAdapter that binds each map's "text" entry to text1. The
 * child click handler reads from the same childData lists the adapter shows, so positions line up.
 */
package com.belnorex.dictionaries.activity;

import android.content.Context;
import android.widget.ExpandableListView;
import android.widget.SimpleExpandableListAdapter;

import com.google.gson.Gson;
import com.cx.zsf.hzgk.R;
import com.belnorex.dictionaries.bean.PinYinSql;

import app.dictionary.BaseSwipeBackActivity;
import app.ui.PinYinTypeToken;
import app.ui.TextListExpandTask;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * The characters of one syllable ("type" 123, grouped by pinyin with tone) or of one radical (124,
 * grouped by the strokes outside the radical); "key" is the syllable or the radical.
 */
public class TextListViewActivity extends BaseSwipeBackActivity {
    public ExpandableListView expandableListView;

    /** Parses a JSON file of the assets with Gson. */
    public static <T> T readAsset(Context context, String name, Type type) {
        // try-with-resources closes the reader and the asset stream even when Gson throws while
        // parsing.
        try (Reader reader = new InputStreamReader(context.getAssets().open(name), StandardCharsets.UTF_8)) {
            return new Gson().fromJson(reader, type);
        } catch (IOException e) {
            // An IOException from opening or reading is rethrown unchecked, so a missing asset
            // ends initView with an exception rather than an empty list.
            throw new IllegalStateException(e);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_text_list_view;
    }

    @Override
    public String getThisTitle() {
        // The title is the same key that initView filters by.
        return getIntent().getStringExtra("key");
    }

    @Override
    public void initView() {
        // Any type other than 123 selects radical mode, and a missing extra defaults to pinyin.
        boolean pinyin = getIntent().getIntExtra("type", 123) == 123;
        String key = getIntent().getStringExtra("key");
        // The whole asset is parsed again each time the screen opens.
        List<PinYinSql> rows = readAsset(this, "zi.json", new PinYinTypeToken(this).getType());
        // Readings keep the order of the data (by tone); remaining strokes are sorted.
        Map<String, List<Map<String, String>>> groups = pinyin ? new LinkedHashMap<>() : new TreeMap<>();
        for (PinYinSql row : rows) {
            // key must be non-null. In pinyin mode it is compared with the toneless py, so key
            // "xue" collects every toned reading, which then split into groups by pinyin.
            if (key.equals(pinyin ? row.py : row.bushou)) {
                // For example, bihua 8 and bsbh 3 give the group "部外5画".
                String group = pinyin ? row.pinyin : "部外" + (row.bihua - row.bsbh) + "画";
                // The child list is created on a group's first row, so in the LinkedHashMap the
                // groups keep the order in which they first appear.
                List<Map<String, String>> children = groups.computeIfAbsent(group, k -> new ArrayList<>());
                // Under a radical a character with two readings is listed once.
                Map<String, String> child = Collections.singletonMap("text", row.zi);
                // singletonMap equality compares content, so this linear scan finds a character
                // already listed in the same group.
                if (!children.contains(child)) {
                    children.add(child);
                }
            }
        }
        List<Map<String, String>> groupData = new ArrayList<>();
        // keySet and values of one map iterate in the same order, which keeps groupData and
        // childData index-aligned.
        for (String group : groups.keySet()) {
            groupData.add(Collections.singletonMap("text", group));
        }
        List<List<Map<String, String>>> childData = new ArrayList<>(groups.values());
        String[] from = {"text"};
        int[] to = {android.R.id.text1};
        expandableListView = findViewById(R.id.elv_text);
        expandableListView.setAdapter(new SimpleExpandableListAdapter(this, groupData,
                android.R.layout.simple_expandable_list_item_1, from, to,
                childData, android.R.layout.simple_list_item_1, from, to));
        expandableListView.setOnChildClickListener((parent, v, groupPosition, childPosition, id) -> {
            // groupPosition and childPosition index childData directly because the adapter was
            // built from these lists.
            DetailsActivity.openWord(this, childData.get(groupPosition).get(childPosition).get("text"));
            return true;
        });
        expandableListView.post(new TextListExpandTask(this));
    }
}
