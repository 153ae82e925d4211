/*
 * Robolectric tests drive the single-character and multi-character detail screens against a local
 * server started through TestSupport. They check the header fields, the spelling views, the tabbed
 * pager of fragments and audio playback through the shadow media player. Helpers open a screen
 * with the word in the "KEY_" extra, then select a page and poll until its text view has content,
 * because data arrives asynchronously. Other tests cover a favorite that outlives the activity,
 * refresh, share, reload on an event-bus message, unknown words, the offline state, and the search
 * title builder.
 */
package com.belnorex.dictionaries.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.belnorex.dictionaries.TestSupport;
import com.cx.zsf.hzgk.R;

import app.dictionary.core.util.EventMessage;

import f.s.a.c.DetailsPageFragment;
import f.s.a.c.DetailsPagerAdapter;
import f.s.a.i.SpellView;
import f.s.a.i.WordTextView;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class DetailsActivityTest {

    /**
     * setup() runs create, start and resume, so the views exist and the first fetch has started by
     * the time the controller returns.
     */
    private static <T extends android.app.Activity> ActivityController<T> open(Class<T> cls, String word) {
        return Robolectric.buildActivity(cls, new Intent().putExtra("KEY_", word)).setup();
    }

    /** The text of page i once it is shown and has text. */
    private static String page(DetailsPagerAdapter adapter, androidx.viewpager.widget.ViewPager pager, int i) {
        pager.setCurrentItem(i);
        // A page fills only after it is selected and its data is applied, so the helper polls for
        // non-empty text instead of reading at once.
        TestSupport.waitUntil(() -> text(adapter.getItem(i)).length() > 0);
        return text(adapter.getItem(i));
    }

    private static String text(Fragment page) {
        // Gives an empty string while the fragment has no view yet, so the polling loop keeps
        // waiting instead of throwing.
        return page.getView() == null ? "" : ((TextView) page.getView().findViewById(R.id.tv_content)).getText().toString();
    }

    private static void assertPlays(android.media.MediaPlayer player, String url) {
        // Checks the shadow's recorded data source first, then waits for STARTED, because prepare
        // and start finish after the click returns.
        assertEquals(DataSource.toDataSource(url), shadowOf(player).getDataSource());
        TestSupport.waitUntil(() -> shadowOf(player).getState() == ShadowMediaPlayer.State.STARTED);
    }

    @Test
    public void characterPageShowsServerData() {
        String base = TestSupport.startServer();
        DetailsActivity a = open(DetailsActivity.class, "学").get();
        // The adapter stays empty until the server answer is applied, so this wait marks when the
        // header and pages can be read.
        TestSupport.waitUntil(() -> a.adapter.getCount() > 0);
        assertEquals("学", a.tvTitle.getText().toString());
        assertEquals("部首：子", a.tvBushou.getText().toString());
        assertEquals("笔画：8", a.tvBihua.getText().toString());
        assertEquals("五笔：IPBF", a.tvWubi.getText().toString());
        // One spell view is added per reading, and this character yields exactly one.
        assertEquals(1, a.addView.getChildCount());
        SpellView spell = (SpellView) a.addView.getChildAt(0);
        assertTrue(spell.getText().toString().contains("xué"));
        assertEquals(4, a.tab.getChildCount());
        assertEquals("组词", a.adapter.getPageTitle(2));
        assertTrue(page(a.adapter, a.vpPager, 0).contains("学习；效仿。"));
        assertTrue(page(a.adapter, a.vpPager, 1).contains("才疏～浅"));
        String words = page(a.adapter, a.vpPager, 2);
        assertTrue(words.contains("学习") && words.contains("学生") && words.contains("大学"));
        assertTrue(page(a.adapter, a.vpPager, 3).contains("学而不厌"));
        // Selecting page 3 must also mark tab 3 selected, which shows that the tab strip follows
        // the pager.
        assertTrue(((TextView) a.tab.getChildAt(3)).isSelected());

        String url = base + "/audio/xue2.wav";
        // Registers a 500 ms media entry for the URL so the shadow player can prepare that source
        // when the click starts playback.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(500, 0));
        spell.performClick();
        // The data source is set asynchronously after the click, so the test waits for it before
        // comparing.
        TestSupport.waitUntil(() -> shadowOf(a.mediaPlayer).getDataSource() != null);
        assertPlays(a.mediaPlayer, url);
    }

    @Test
    public void wordPageShowsServerData() {
        String base = TestSupport.startServer();
        Details2Activity a = open(Details2Activity.class, "学习").get();
        // The word layout gets one view per character before any network answer, so its second
        // child, the second character, can be checked at once.
        assertEquals(2, a.llLayout.getChildCount());
        assertTrue(a.llLayout.getChildAt(1) instanceof WordTextView);
        assertEquals("习", ((TextView) a.llLayout.getChildAt(1)).getText().toString());
        TestSupport.waitUntil(() -> a.adapter.getCount() > 0);
        assertEquals("xué xí", a.tvPinyin.getText().toString().trim());
        assertEquals(View.VISIBLE, a.vlvoice.getVisibility());
        // The word screen has five tabs, against four on the character screen.
        assertEquals(5, a.tab.getChildCount());
        assertTrue(page(a.adapter, a.vpPager, 0).contains("获得知识或技能"));
        assertTrue(page(a.adapter, a.vpPager, 2).contains("进修"));
        assertTrue(page(a.adapter, a.vpPager, 3).contains("荒废"));
        assertTrue(page(a.adapter, a.vpPager, 4).contains("我们每天都要认真学习。"));

        String url = base + "/audio/xue2xi2.wav";
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(500, 0));
        a.vlvoice.performClick();
        assertPlays(a.mediaPlayer, url);
    }

    @Test
    public void collectTogglesAndSurvivesRestart() {
        TestSupport.startServer();
        ActivityController<Details2Activity> first = open(Details2Activity.class, "好人");
        first.get().ivCollect.performClick();
        assertTrue(first.get().ivCollect.isSelected());
        assertEquals("已收藏", ShadowToast.getTextOfLatestToast());
        // Destroying the first instance and opening a fresh one shows that the favorite state is
        // kept outside the activity.
        first.pause().stop().destroy();

        Details2Activity again = open(Details2Activity.class, "好人").get();
        assertTrue(again.ivCollect.isSelected());
        again.ivCollect.performClick();
        assertFalse(again.ivCollect.isSelected());
        assertEquals("取消收藏", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void refreshShareAndPaidEventOfThisWord() {
        TestSupport.startServer();
        DetailsActivity a = open(DetailsActivity.class, "学").get();
        TestSupport.waitUntil(() -> a.adapter.getCount() > 0);
        a.shuaxin.performClick();
        Dialog loading = ShadowDialog.getLatestDialog();
        TestSupport.waitUntil(() -> !loading.isShowing());
        assertEquals(1, a.addView.getChildCount());
        ((app.dictionary.BaseSwipeBackActivity) a).lastClickTime = 0;
        a.ivShard.performClick();
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(a).getNextStartedActivity().getAction());

        EventBus.getDefault().post(new EventMessage(4, "好"));
        // An event with type 4 for a different word starts nothing, so the latest dialog is still
        // the refresh's loading dialog.
        assertEquals(loading, ShadowDialog.getLatestDialog());
        EventBus.getDefault().post(new EventMessage(4, "学"));
        // The same event for the word on screen triggers a reload, and a new dialog with the
        // iv_cloce view is showing.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.iv_cloce) != null);
    }

    @Test
    public void unknownWordLeavesEmptyPagesAndDismissesLoading() {
        TestSupport.startServer();
        DetailsActivity a = open(DetailsActivity.class, "龙").get();
        Dialog loading = ShadowDialog.getLatestDialog();
        // No data comes back for this character, but the loading dialog must still close for the
        // wait to end.
        TestSupport.waitUntil(() -> !loading.isShowing());
        assertEquals(0, a.adapter.getCount());
        assertEquals(0, a.addView.getChildCount());
        // With no data, the radical label keeps its prefix and shows an empty value.
        assertEquals("部首：", a.tvBushou.getText().toString());

        Details2Activity b = open(Details2Activity.class, "龙凤").get();
        Dialog loading2 = ShadowDialog.getLatestDialog();
        TestSupport.waitUntil(() -> !loading2.isShowing());
        assertEquals(0, b.adapter.getCount());
    }

    @Test
    public void noNetworkShowsNoNetViewAndFetchesNothing() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the screen treat the device as offline.
        shadowOf(cm).setActiveNetworkInfo(null);
        DetailsActivity a = open(DetailsActivity.class, "学").get();
        assertEquals(View.VISIBLE, a.noNet.getVisibility());
        assertEquals(View.GONE, a.showLayout.getVisibility());
        // No loading dialog was ever shown, so no fetch was started.
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(0, a.adapter.getCount());
    }

    @Test
    public void buildSearchTitleAndPagerClear() {
        DetailsPageFragment f = new DetailsPageFragment();
        // Codes 100 to 500 select five title forms built around the given word; any other code,
        // such as 600, gives an empty string.
        assertEquals("学组词有哪些", f.buildSearchTitle("学", 100));
        assertEquals("学成语有哪些", f.buildSearchTitle("学", 200));
        assertEquals("好近义词有哪些", f.buildSearchTitle("好", 300));
        assertEquals("好反义词有哪些", f.buildSearchTitle("好", 400));
        assertEquals("好的造句", f.buildSearchTitle("好", 500));
        assertEquals("", f.buildSearchTitle("好", 600));

        TestSupport.startServer();
        DetailsActivity a = open(DetailsActivity.class, "学").get();
        TestSupport.waitUntil(() -> a.vpPager.getChildCount() > 0);
        // clear() empties the adapter, and the pager then drops its child page views.
        a.adapter.clear();
        TestSupport.waitUntil(() -> a.vpPager.getChildCount() == 0);
        assertEquals(0, a.adapter.getCount());
    }
}
