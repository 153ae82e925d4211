/*
 * Robolectric tests of the collection screen and the lucky draw screen. The collection test writes
 * rows through DBUtils, posts EventMessage 2 and idles the main looper before checking
 * CollectActivity's order, its empty label and that a tap opens the word. The draw tests use draw
 * to start a spin, fix the prize and run the timers to the result dialog. They then check what
 * each dialog button does to lookCount, isVip and the activity.
 */
package com.belnorex.dictionaries.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;

import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;
import com.belnorex.dictionaries.bean.DBUtils;
import com.cx.zsf.hzgk.R;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import app.dictionary.core.util.EventMessage;
import app.dictionary.core.util.VipManager;

/** Collections and the lucky draw. */
@RunWith(RobolectricTestRunner.class)
public class CollectAndLuckyDrawTest {
    @Before
    public void setUp() {
        // Each test starts as non-VIP with 5 look-ups, the baseline from which prize counts are
        // added.
        VipManager.getInstance().setVip(false);
        PreferenceUtil.put("lookCount", 5);
    }

    @Test
    public void collectionsListOpenAndReloadOnEvent2() {
        CollectActivity activity = Robolectric.buildActivity(CollectActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.lv_collect);
        // At start the collection is empty, so the empty label is expected to show.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_empty).getVisibility());

        DBUtils.saveCollectSqlQL("学", "1");
        DBUtils.saveCollectSqlQL("学习", "2");
        // The list is checked only after EventMessage 2 is posted and the looper has delivered it.
        EventBus.getDefault().post(new EventMessage(2));
        ShadowLooper.idleMainLooper();
        assertEquals(2, list.getAdapter().getCount());
        // 学习 was saved last, so it has the highest rowid.
        assertEquals("学习", list.getAdapter().getItem(0)); // newest first
        assertEquals(View.GONE, activity.findViewById(R.id.tv_empty).getVisibility());

        DetailsActivity.lastClickTime = 0;
        shadowOf(list).performItemClick(0);
        // The tap must start an activity whose "KEY_" extra is the tapped word.
        assertEquals("学习", shadowOf(activity).getNextStartedActivity().getStringExtra("KEY_"));

        // saveCollectSqlQL toggles, so saving 学 a second time deletes it and leaves one row.
        DBUtils.saveCollectSqlQL("学", "1"); // uncollected on its page
        EventBus.getDefault().post(new EventMessage(2));
        ShadowLooper.idleMainLooper();
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("学习", list.getAdapter().getItem(0));
    }

    /** Starts a draw, fixes its prize and runs both timers to the result dialog. */
    private Dialog draw(LuckyDrawActivity activity, int luckyIndex) {
        activity.findViewById(R.id.tv_start).performClick();
        // Both fields are overwritten after the click, which replaces whatever outcome the tap
        // chose.
        activity.luckyIndex = luckyIndex;
        activity.prizeAmount = LuckyDrawActivity.PRIZES[luckyIndex];
        // Seven virtual seconds are expected to run both timers to their end.
        ShadowLooper.idleMainLooper(7, TimeUnit.SECONDS);
        assertEquals(null, activity.countDownTimer);
        // the highlight stops on a cell holding the prize
        assertEquals(activity.prizeAmount, LuckyDrawActivity.CELLS[activity.adapter.selectPosition]);
        return ShadowDialog.getLatestDialog();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void countsPrizeReceivedThroughRewardAd() {
        LuckyDrawActivity activity = Robolectric.buildActivity(LuckyDrawActivity.class).setup().get();
        Dialog result = draw(activity, 3);
        // Index 3 of PRIZES is expected to be 5 look-ups.
        assertEquals("5", text(result, R.id.tv_num));
        result.findViewById(R.id.tv_enter).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // The 5 from setUp plus a prize of 5 gives 10.
        assertEquals(10, PreferenceUtil.getInt("lookCount", 0));
        assertFalse(result.isShowing());
        Dialog success = ShadowDialog.getLatestDialog();
        assertEquals("成功领取5次查询", text(success, R.id.tv_desc));
        // Once the success dialog has been shown, the stored value is expected to be -1.
        assertEquals(-1, PreferenceUtil.getInt("isShowSignInSuccessAnyLayer", 0));
        success.findViewById(R.id.tv_continue).performClick(); // 马上使用
        // 马上使用 is expected to close the draw screen.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void vipPrizeReceivedMakesVip() {
        LuckyDrawActivity activity = Robolectric.buildActivity(LuckyDrawActivity.class).setup().get();
        Dialog result = draw(activity, 2);
        assertEquals("VIP会员", text(result, R.id.tv_num));
        // A VIP prize hides the count suffix next to the prize name.
        assertEquals(View.GONE, result.findViewById(R.id.tv_num_end).getVisibility());
        result.findViewById(R.id.tv_enter).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(VipManager.getInstance().isVip());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void giveUpClosesTheDialogWithoutPrize() {
        LuckyDrawActivity activity = Robolectric.buildActivity(LuckyDrawActivity.class).setup().get();
        Dialog result = draw(activity, 0);
        result.findViewById(R.id.ll_no).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertFalse(result.isShowing());
        // Giving up leaves lookCount at the 5 set in setUp.
        assertEquals(5, PreferenceUtil.getInt("lookCount", 0));
        // The draw screen stays open after giving up.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void countLeftByUnfinishedReceiveIsShownOnceOnOpening() {
        // A stored count of 3 stands for a receive that did not finish, which the screen must
        // report when it opens.
        PreferenceUtil.put("isShowSignInSuccessAnyLayer", 3);
        Robolectric.buildActivity(LuckyDrawActivity.class).setup();
        ShadowLooper.idleMainLooper();
        assertEquals("成功领取3次查询", text(ShadowDialog.getLatestDialog(), R.id.tv_desc));
        // Resetting to -1 is what keeps the dialog from showing on the next opening.
        assertEquals(-1, PreferenceUtil.getInt("isShowSignInSuccessAnyLayer", 0));
    }
}
