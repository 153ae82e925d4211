/*
 * Tests the lookup quota around DetailsActivity.openWord: each open spends one stored lookup, and
 * at zero a VIP dialog offers an ad, a task page or the membership page. A settings activity hosts
 * the opens so its started intents can be inspected. Before each test the VIP flag and the next
 * payment outcome are reset, and static click timestamps are zeroed before taps so the
 * double-click windows let them through. The tests cover the three ordered tasks with their claim
 * and leave dialogs, paid and unpaid membership billing, and purchase restore after the
 * phone-state permission.
 */
package com.belnorex.dictionaries.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;

import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;
import com.bafenyi.zh.bafenyipaylib.PayUtil;
import com.belnorex.dictionaries.TestSupport;
import com.bfy.adlibrary.BFYAdMethod;
import com.cx.zsf.hzgk.R;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.dictionary.BaseSwipeBackActivity;
import app.dictionary.core.util.EventMessage;
import app.dictionary.core.util.VipManager;

/** The lookup quota, its VIP dialog, earning lookups by tasks and buying VIP. */
@RunWith(RobolectricTestRunner.class)
public class QuotaTest {
    private SettingActivity host;

    @Before
    public void setUp() {
        // Both values are static, so they are reset to keep an earlier test's purchase from
        // bypassing the quota.
        VipManager.getInstance().setVip(false);
        PayUtil.setNextPaySucceeds(false);
        host = Robolectric.buildActivity(SettingActivity.class).setup().get();
    }

    private void open(String word) {
        DetailsActivity.lastClickTime = 0; // the 1000 ms window
        DetailsActivity.openWord(host, word);
    }

    private void assertOpened(Intent intent, Class<?> page, String word) {
        assertEquals(page.getName(), intent.getComponent().getClassName());
        assertEquals(word, intent.getStringExtra("KEY_"));
    }

    /** Lookups at 0: the VIP dialog shows; a tap on one of its views gives the started page. */
    private Intent fromVipDialog(int id) {
        // With zero lookups, opening a word shows the VIP dialog instead of a detail screen.
        PreferenceUtil.put("lookCount", 0);
        open("学");
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
        return shadowOf(host).getNextStartedActivity();
    }

    /** Clears the 500 ms double-click window of the page, then taps. */
    private static void click(BaseSwipeBackActivity page, View v) {
        page.lastClickTime = 0;
        v.performClick();
    }

    private static void doTask(GetCountForAdActivity page, View task, int done) {
        click(page, task);
        TestSupport.waitUntil(() -> PreferenceUtil.getInt("taskDoneNum", 0) == done);
    }

    @Test
    public void gateAtZeroShowsVipDialogAndAdGivesOneLookup() {
        PreferenceUtil.put("lookCount", 2);
        // With 2 lookups, 学 and 学习 open and use both, and 你 finds 0 and gets the dialog. A
        // two-character word starts Details2Activity, a single character DetailsActivity.
        open("学");
        open("学习");
        open("你");
        assertOpened(shadowOf(host).getNextStartedActivity(), Details2Activity.class, "学习"); // newest first
        assertOpened(shadowOf(host).getNextStartedActivity(), DetailsActivity.class, "学");
        assertNull(shadowOf(host).getNextStartedActivity());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.iv_ad_flag).getVisibility());

        // Watching the ad grants one lookup, which the pending open of 你 spends at once, so the
        // count ends at 0 and the dialog is closed.
        dialog.findViewById(R.id.ll_look_ad).performClick();
        DetailsActivity.lastClickTime = 0;
        // The ad reward and the reopen arrive asynchronously, so the test waits until an intent is
        // queued.
        TestSupport.waitUntil(() -> shadowOf(host).peekNextStartedActivity() != null);
        assertOpened(shadowOf(host).getNextStartedActivity(), DetailsActivity.class, "你");
        assertEquals(0, PreferenceUtil.getInt("lookCount", -1));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void tasksGoInOrderThenClaimAddsLookupsAndReopensWord() {
        Intent intent = fromVipDialog(R.id.get_count_ll);
        GetCountForAdActivity page = Robolectric.buildActivity(GetCountForAdActivity.class, intent).setup().get();
        // Claiming before all three tasks are done is refused, and each task needs the one before
        // it.
        click(page, page.tv_sure);
        assertEquals("三个任务都做完才能领取哦", ShadowToast.getTextOfLatestToast());
        click(page, page.tv_second_task);
        assertEquals("请先完成每日任务", ShadowToast.getTextOfLatestToast());
        // Each finished task raises the stored taskDoneNum by one, and a finished first task hides
        // its button.
        doTask(page, page.tv_first_task, 1);
        assertEquals(View.GONE, page.tv_first_task.getVisibility());
        click(page, page.tv_third_task);
        assertEquals("请先看15秒小视频", ShadowToast.getTextOfLatestToast());
        doTask(page, page.tv_second_task, 2);
        doTask(page, page.tv_third_task, 3);

        click(page, page.tv_sure);
        int got = PreferenceUtil.getInt("lookCount", 0);
        // The count started at 0, so it now equals the reward, which lies in 5 to 19 or is 66 or
        // 88.
        assertTrue(got >= 5 && got <= 19 || got == 66 || got == 88);
        Dialog reward = ShadowDialog.getLatestDialog();
        assertEquals("恭喜完成任务·领取" + got + "次", ((TextView) reward.findViewById(R.id.tv_title)).getText().toString());
        DetailsActivity.lastClickTime = 0;
        // Entering reopens the pending word, which spends one lookup, leaving got - 1.
        reward.findViewById(R.id.tv_enter).performClick();
        assertOpened(shadowOf(page).getNextStartedActivity(), DetailsActivity.class, "学");
        assertEquals(got - 1, PreferenceUtil.getInt("lookCount", 0));
        assertTrue(page.isFinishing());
    }

    @Test
    public void leavingAsksWithPartialTasksAndGrantsWithAllThree() {
        GetCountForAdActivity page = Robolectric.buildActivity(GetCountForAdActivity.class).setup().get();
        doTask(page, page.tv_first_task, 1);
        // With only one task done, back shows a dialog instead of leaving.
        page.onBackPressed();
        assertFalse(page.isFinishing());
        Dialog back = ShadowDialog.getLatestDialog();
        back.findViewById(R.id.tv_enter).performClick(); // continue the tasks
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertFalse(back.isShowing());
        page.onBackPressed();
        back = ShadowDialog.getLatestDialog();
        BFYAdMethod.calls.clear();
        // Watching the ad in the leave dialog shows a reward video and adds 2 lookups.
        back.findViewById(R.id.ll_look_ad).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(2, PreferenceUtil.getInt("lookCount", 0));
        assertTrue(BFYAdMethod.calls.contains("showRewardVideoAd"));
        assertFalse(back.isShowing()); // closed on the tap: no second two for the same popup

        // With all three tasks marked done, back grants the task reward, at least 5, in a popup
        // and stays open.
        PreferenceUtil.put("taskDoneNum", 3);
        page.onBackPressed();
        int granted = PreferenceUtil.getInt("lookCount", 0);
        assertTrue(granted >= 2 + 5);
        assertFalse(page.isFinishing());
        // A touch outside closes the reward popup; leaving then grants nothing more.
        ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0).performClick();
        page.onBackPressed();
        assertEquals(granted, PreferenceUtil.getInt("lookCount", 0));
        assertTrue(page.isFinishing());
    }

    @Test
    public void unpaidBillingChangesNothing() {
        Intent intent = fromVipDialog(R.id.tv_huiyuan);
        assertEquals("detail", intent.getStringExtra("type"));
        assertEquals("noCount", intent.getStringExtra("report"));
        HuiYaunActivity page = Robolectric.buildActivity(HuiYaunActivity.class, intent).setup().get();
        // The sale price is shown next to the original, which is drawn struck through.
        assertEquals("限时购 ¥6", page.tv_price.getText().toString());
        assertEquals("¥18", page.tv_yuanjia.getText().toString());
        assertTrue((page.tv_yuanjia.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        // The next payment is set to fail, so paying leaves VIP off, the page open and nothing
        // started.
        click(page, page.findViewById(R.id.fl_pay));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertFalse(VipManager.getInstance().isVip());
        assertFalse(page.isFinishing());
        assertNull(shadowOf(page).getNextStartedActivity());
    }

    /**
     * Records the last EventMessage posted on the default bus; the test registers it only around
     * the payment.
     */
    public static class Catcher {
        public EventMessage message;

        @Subscribe
        public void on(EventMessage m) {
            message = m;
        }
    }

    @Test
    public void paidBillingSetsVipAndReopensWordWithEvent4() {
        HuiYaunActivity page = Robolectric.buildActivity(HuiYaunActivity.class, fromVipDialog(R.id.tv_huiyuan)).setup().get();
        Catcher catcher = new Catcher();
        EventBus.getDefault().register(catcher);
        PayUtil.setNextPaySucceeds(true);
        DetailsActivity.lastClickTime = 0;
        click(page, page.findViewById(R.id.fl_pay));
        // The payment result is delivered asynchronously, so the test waits for the event before
        // checking.
        TestSupport.waitUntil(() -> catcher.message != null);
        EventBus.getDefault().unregister(catcher);
        assertTrue(VipManager.getInstance().isVip());
        assertOpened(shadowOf(page).getNextStartedActivity(), DetailsActivity.class, "学");
        // A paid purchase posts event type 4 with the pending word, which a detail screen showing
        // that word uses to reload.
        assertEquals(4, catcher.message.type);
        assertEquals("学", catcher.message.key);
        assertTrue(page.isFinishing());
    }

    @Test
    public void restoreAsksPhoneStateAndRestoresOnlyWhatBillingPays() {
        HuiYaunActivity page = Robolectric.buildActivity(HuiYaunActivity.class, new Intent().putExtra("type", "main")).setup().get();
        click(page, page.findViewById(R.id.tv_huifu));
        // Restore first asks for the phone-state permission with request code 101.
        assertEquals(101, shadowOf(page).getLastRequestedPermission().requestCode);
        shadowOf(page).clearNextStartedActivities(); // the permission request itself
        String[] phone = {Manifest.permission.READ_PHONE_STATE};
        int[] granted = {PackageManager.PERMISSION_GRANTED};
        // A grant while payment fails restores nothing and starts nothing.
        page.onRequestPermissionsResult(101, phone, granted);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertFalse(VipManager.getInstance().isVip());
        assertNull(shadowOf(page).getNextStartedActivity());

        MobclickAgent.events.clear();
        PayUtil.setNextPaySucceeds(true);
        // A grant while payment succeeds sets VIP, records the paid analytics event and returns to
        // the home screen.
        page.onRequestPermissionsResult(101, phone, granted);
        ShadowLooper.idleMainLooper();
        assertTrue(VipManager.getInstance().isVip());
        assertTrue(MobclickAgent.events.contains("010_2.0.0_paid2"));
        assertEquals(MainActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        assertTrue(page.isFinishing());
    }
}
