package com.belnorex.dictionaries.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import com.cx.zsf.hzgk.R;
import com.belnorex.dictionaries.bean.SearchBen;
import com.belnorex.dictionaries.bean.WordBen;
import com.belnorex.dictionaries.http.SearchMethod;

import app.dictionary.BaseClickActivity;
import ocr.ui.OcrHelper;

/**
 * Search by typing and by photo. While the box is empty the list shows the history, otherwise the
 * server's suggestions for the text. A tap on an item or the keyboard's search key opens the word.
 * Type 2 (start) is the photo mode: the OCR module's text is put in the box and searched.
 */
public class SearchActivity extends BaseClickActivity implements SearchMethod.RequestResultListener<SearchBen> {
    public EditText etSearch;
    public View tvHistory;
    public ArrayAdapter<String> adapter;

    public static void start(Context context, int type) {
        Intent intent = new Intent(context, SearchActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    public void initView() {
        etSearch = findViewById(R.id.et_search);
        tvHistory = findViewById(R.id.tv_history);
        ListView listView = findViewById(R.id.lv_search);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> DetailsActivity.openWord(this, adapter.getItem(position)));
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // openWord itself ignores an empty box.
                DetailsActivity.openWord(this, etSearch.getText().toString().trim());
            }
            return true;
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                search();
            }
        });
        if (getIntent().getIntExtra("type", 0) == 2) {
            OcrHelper.recognize(this, text -> etSearch.setText(text));
        } else if (getIntent().getIntExtra("DDDD", 0) == 1) {
            // From the home search bar: the keyboard opens at once.
            openKeyBoard(etSearch);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Back from a word page, the history already holds that word.
        search();
    }

    private void search() {
        String text = etSearch.getText().toString().trim();
        tvHistory.setVisibility(TextUtils.isEmpty(text) ? View.VISIBLE : View.GONE);
        adapter.clear();
        if (TextUtils.isEmpty(text)) {
            adapter.addAll(new WordBen().get_data());
        } else {
            SearchMethod.getInstance().getSuggestions(text, this);
        }
    }

    @Override
    public void succeed(SearchBen result, String query) {
        // An answer for text that has changed since is dropped.
        if (!query.equals(etSearch.getText().toString().trim())) {
            return;
        }
        adapter.clear();
        for (SearchBen.DataBean bean : result.data) {
            adapter.add(bean.name);
        }
    }

    @Override
    public void error(int code) {
    }
}
