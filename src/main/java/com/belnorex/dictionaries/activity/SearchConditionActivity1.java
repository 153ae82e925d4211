/*
 * Builds a two-level index from the bundled zi.json rows: each row is filed under a group key and
 * adds one item to it, and each group is shown in sorted order as a label followed by a grid of
 * tappable cells. The intent's type picks both the key and the item field, and it is passed on
 * with the tapped item to the list page.
 */
package com.belnorex.dictionaries.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cx.zsf.hzgk.R;
import com.belnorex.dictionaries.bean.PinYinSql;

import app.dictionary.BaseSwipeBackActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Pinyin index (type 123: the syllables grouped by their first letter) and radical index (type
 * 124: the radicals grouped by their stroke count). A tap lists the characters in
 * TextListViewActivity.
 */
public class SearchConditionActivity1 extends BaseSwipeBackActivity {

    public static void start(Context context, int type) {
        Intent intent = new Intent(context, SearchConditionActivity1.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_condition;
    }

    @Override
    public String getThisTitle() {
        // Any type other than 123, not only 124, gets the radical title.
        return getIntent().getIntExtra("type", 123) == 123 ? "拼音检字" : "部首检字";
    }

    @Override
    public void initView() {
        int type = getIntent().getIntExtra("type", 123);
        PinYinSql[] rows = TextListViewActivity.readAsset(this, "zi.json", PinYinSql[].class);
        // TreeMap sorts the keys as strings, so radical groups order "10画" before "2画" because '1'
        // sorts before '2'.
        Map<String, List<String>> groups = new TreeMap<>();
        for (PinYinSql row : rows) {
            // For a pinyin value "an" the key is "A"; substring(0, 1) throws on an empty py value.
            String group = type == 123 ? row.py.substring(0, 1).toUpperCase() : row.bsbh + "画";
            List<String> items = groups.computeIfAbsent(group, k -> new ArrayList<>());
            String item = type == 123 ? row.py : row.bushou;
            // The contains check keeps one cell per syllable or radical, in first-seen order, and
            // it scans the group's list once per row.
            if (!items.contains(item)) {
                items.add(item);
            }
        }
        LinearLayout layout = findViewById(R.id.ll_groups);
        for (Map.Entry<String, List<String>> entry : groups.entrySet()) {
            TextView label = (TextView) getLayoutInflater().inflate(R.layout.index_item_label, layout, false);
            label.setText(entry.getKey());
            layout.addView(label);
            GridLayout grid = new GridLayout(this);
            // Column count is fixed per type: four for syllables and five for radicals.
            grid.setColumnCount(type == 123 ? 4 : 5);
            for (String item : entry.getValue()) {
                TextView cell = (TextView) getLayoutInflater().inflate(R.layout.index_item_text, grid, false);
                cell.setText(item);
                // The lambda captures type and item, so each cell opens its own key.
                cell.setOnClickListener(v -> {
                    Intent intent = new Intent(this, TextListViewActivity.class);
                    intent.putExtra("type", type);
                    intent.putExtra("key", item);
                    startActivity(intent);
                });
                grid.addView(cell);
            }
            layout.addView(grid);
        }
    }
}
