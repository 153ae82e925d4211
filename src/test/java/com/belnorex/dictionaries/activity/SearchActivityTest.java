/*
 * Robolectric tests that drive SearchActivity through its search box, suggestion list and search
 * key, and check which details screen it starts and which word it passes in the "KEY_" extra. Each
 * test builds a fresh activity with open, reads the list through items and takes the started
 * intent with assertOpened. setUp first starts the test server and resets a preference and a
 * static that earlier tests can change.
 */
package com.belnorex.dictionaries.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ListView;

import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;
import com.belnorex.dictionaries.TestSupport;
import com.belnorex.dictionaries.bean.WordBen;
import com.cx.zsf.hzgk.R;

import java.util.ArrayList;
import java.util.List;

import ocr.ui.OcrHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    @Before
    public void setUp() {
        TestSupport.startServer();
        PreferenceUtil.put("lookCount", 10);
        // Zero clears any click time that an earlier test left in this static.
        DetailsActivity.lastClickTime = 0;
    }

    private static SearchActivity open(Intent intent) {
        return Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
    }

    private static List<String> items(SearchActivity a) {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < a.adapter.getCount(); i++) {
            list.add(a.adapter.getItem(i));
        }
        return list;
    }

    /**
     * getNextStartedActivity removes the intent it returns, so each call checks the next start in
     * order.
     */
    private static void assertOpened(SearchActivity a, Class<?> cls, String word) {
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(cls.getName(), next.getComponent().getClassName());
        assertEquals(word, next.getStringExtra("KEY_"));
    }

    @Test
    public void typingListsSuggestionsAndPickOpensWord() {
        SearchActivity a = open(new Intent().putExtra("DDDD", 1));
        a.etSearch.setText("学");
        // The list can fill after setText returns, so the test polls for a known match before
        // checking every entry.
        TestSupport.waitUntil(() -> items(a).contains("学习"));
        for (String word : items(a)) {
            assertTrue(word, word.startsWith("学"));
        }
        assertEquals(View.GONE, a.tvHistory.getVisibility());
        ListView listView = a.findViewById(R.id.lv_search);
        int position = items(a).indexOf("学习");
        listView.performItemClick(null, position, position);
        assertOpened(a, Details2Activity.class, "学习");
    }

    @Test
    public void emptyBoxShowsHistoryAndSearchesNothing() {
        new WordBen().add_data("大学");
        SearchActivity a = open(new Intent());
        assertEquals("大学", items(a).get(0));
        assertEquals(View.VISIBLE, a.tvHistory.getVisibility());
        a.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void searchKeyOpensTypedWord() {
        SearchActivity a = open(new Intent());
        // The trailing space is expected to be dropped: the word opened is "学", not "学 ".
        a.etSearch.setText("学 ");
        a.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertOpened(a, DetailsActivity.class, "学");
    }

    @Test
    public void photoModeSearchesRecognisedText() {
        OcrHelper.text = "你好";
        SearchActivity home = open(new Intent());
        // start only queues an intent on home; building that intent gives the photo-mode activity,
        // whose box and list should take OcrHelper.text.
        SearchActivity.start(home, 2);
        SearchActivity a = open(shadowOf(home).getNextStartedActivity());
        TestSupport.waitUntil(() -> items(a).contains("你好"));
        assertEquals("你好", a.etSearch.getText().toString());
    }
}
