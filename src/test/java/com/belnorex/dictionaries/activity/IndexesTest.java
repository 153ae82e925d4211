/*
 * Tests the index screens that lead to a character's detail page: a key index that opens a grouped
 * list, and the stroke-count screen with a side index and a sticky group header. Each test taps
 * through real view hierarchies, finding views by their text, and checks that the last started
 * intent targets DetailsActivity with the character in "KEY_".
 */
package com.belnorex.dictionaries.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;
import com.belnorex.dictionaries.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class IndexesTest {

    @Before
    public void setUp() {
        // A positive lookup count and a zeroed click timestamp keep the quota check and the
        // double-click window from blocking the final open.
        PreferenceUtil.put("lookCount", 10);
        DetailsActivity.lastClickTime = 0;
    }

    private static View findText(View view, String text) {
        // Depth-first search that returns the first TextView whose text equals the given string,
        // or null when none matches.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        // The instanceof test is part of the loop condition, so leaf views end the recursion
        // without a cast.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = findText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static void assertOpened(Activity a, String zi) {
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(DetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(zi, next.getStringExtra("KEY_"));
    }

    /** Index of the given type, tap on key, then tap on zi in the list of characters. */
    private static void pickFromIndex(int type, String key, String zi) {
        SearchConditionActivity1 index = Robolectric.buildActivity(SearchConditionActivity1.class,
                new Intent().putExtra("type", type)).setup().get();
        findText(index.getWindow().getDecorView(), key).performClick();
        TextListViewActivity list = Robolectric.buildActivity(TextListViewActivity.class,
                shadowOf(index).getNextStartedActivity()).setup().get();
        ShadowLooper.idleMainLooper();
        ExpandableListView listView = list.expandableListView;
        // Only group 0 is open on start; expanding every group lets the search find the character
        // in whichever group holds it.
        assertTrue(listView.isGroupExpanded(0));
        for (int g = 0; g < listView.getExpandableListAdapter().getGroupCount(); g++) {
            listView.expandGroup(g);
        }
        ShadowLooper.idleMainLooper();
        View item = findText(listView, zi);
        // performItemClick needs the row's flat position and id, which are taken from the found
        // view.
        int position = listView.getPositionForView(item);
        listView.performItemClick(item, position, listView.getItemIdAtPosition(position));
        assertOpened(list, zi);
    }

    @Test
    public void pinyinIndexOpensCharacter() {
        pickFromIndex(123, "xue", "学");
    }

    @Test
    public void radicalIndexOpensCharacter() {
        pickFromIndex(124, "子", "学");
    }

    @Test
    public void strokeIndexScrollsGroupToTopAndOpensCharacter() {
        StrokesActivity a = Robolectric.buildActivity(StrokesActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals("2画", a.subTitle.getText().toString());
        // Position 0 is the 2-stroke group, so position 6 is 2 + 6 = 8 strokes. The wait needs
        // that group to be first visible with its top at 0.
        a.indexView.findViewHolderForAdapterPosition(6).itemView.performClick();
        TestSupport.waitUntil(() -> a.layoutManager.findFirstVisibleItemPosition() == 6
                && a.layoutManager.findViewByPosition(6).getTop() == 0);
        assertEquals("8画", a.subTitle.getText().toString());
        assertTrue(a.subTitle.isSelected());
        findText(a.layoutManager.findViewByPosition(6), "学").performClick();
        assertOpened(a, "学");
    }

    @Test
    public void stickyHeaderIsPushedUpByNextGroup() {
        StrokesActivity a = Robolectric.buildActivity(StrokesActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        int half = a.subTitle.getHeight() / 2;
        // Scrolls so that group 2's top stops half a header height below the list top.
        a.recyclerView.smoothScrollBy(0, a.layoutManager.findViewByPosition(2).getTop() - half);
        TestSupport.waitUntil(() -> a.recyclerView.getScrollState() == 0);
        assertEquals("3画", a.subTitle.getText().toString());
        // The header, height h, still shows group 1 (3 strokes), and group 2's top at h/2 pushes
        // it up to y = h/2 - h = -h/2, within one pixel.
        assertEquals(-half, a.subTitle.getY(), 1);
    }
}
