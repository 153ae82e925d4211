/*
 * Shows the collected words in a plain list adapter filled from the database, and keeps that list
 * current by subscribing on the default EventBus. initData relies on the adapter that initView
 * creates. Events of any type other than 2 are ignored.
 */
package com.belnorex.dictionaries.activity;

import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.belnorex.dictionaries.bean.DBUtils;
import com.cx.zsf.hzgk.R;

import app.dictionary.BaseSwipeBackActivity;
import app.dictionary.core.util.EventMessage;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的收藏: the collected words, newest first. A collect toggled on a word page (EventMessage 2)
 * reloads the list.
 */
public class CollectActivity extends BaseSwipeBackActivity {
    public ArrayAdapter<String> adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_collect;
    }

    @Override
    public void initView() {
        ListView listView = findViewById(R.id.lv_collect);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        listView.setAdapter(adapter);
        listView.setEmptyView(findViewById(R.id.tv_empty));
        // The tapped row's text is the word handed to the details page.
        listView.setOnItemClickListener((parent, view, position, id) -> DetailsActivity.openWord(this, adapter.getItem(position)));
        // EventBus rejects a subscriber class with no @Subscribe method, so the handler below is
        // what makes this call valid.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initData() {
        // Clearing first keeps a reload from duplicating rows.
        adapter.clear();
        adapter.addAll(DBUtils.getCollectList());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage message) {
        if (message.type == 2) {
            initData();
        }
    }
}
