/*
 * Tests the home screen: the screen each button starts, the double-click window, and the gift
 * dialog driven by the "ad_config" JSON and the stored lookup count. They also cover update and
 * rating dialogs selected through static fields of the library helper, the pay dialog on event 1,
 * the two-step back exit, and the static JSON field reader. start() idles the main looper for one
 * second so that delayed startup dialogs are showing before any assertion.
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
import android.view.View;
import android.widget.TextView;

import com.bafenyi.zh.bafenyilib.BFYMethod;
import com.bafenyi.zh.bafenyilib.config.BFYConfig;
import com.bafenyi.zh.bafenyilib.util.Enum;
import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;
import com.belnorex.dictionaries.TestSupport;
import com.cx.zsf.hzgk.R;

import java.util.concurrent.TimeUnit;

import app.dictionary.core.util.EventMessage;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @After
    public void clearAdConfig() {
        // ad_config is global, so it is emptied after each test to keep one test's gift setup out
        // of the next.
        BFYConfig.putOtherParam("ad_config", "");
    }

    private static MainActivity start() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        return main;
    }

    private static Intent click(MainActivity main, int id) {
        // Zeroing the timestamp before each tap keeps the double-click window from swallowing the
        // loop's next click.
        main.lastClickTime = 0;
        main.findViewById(id).performClick();
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void eachButtonOpensItsScreen() {
        MainActivity main = start();
        Object[][] buttons = {{R.id.iv_setting, SettingActivity.class}, {R.id.iv_collect, CollectActivity.class},
                {R.id.tv_pinyin, SearchConditionActivity1.class}, {R.id.tv_bushou, SearchConditionActivity1.class},
                {R.id.tv_bihua, StrokesActivity.class}, {R.id.ll_edtext, SearchActivity.class},
                {R.id.iv_pro, HuiYaunActivity.class}, {R.id.iv_pen, LuckyDrawActivity.class}};
        for (Object[] button : buttons) {
            Intent next = click(main, (int) button[0]);
            assertEquals(((Class<?>) button[1]).getName(), next.getComponent().getClassName());
            // The membership screen gets "main" as its type when it is opened from home.
            if (button[1] == HuiYaunActivity.class) {
                assertEquals("main", next.getStringExtra("type"));
            }
        }

        // The camera button starts nothing at first. Agreeing in its dialog requests the
        // permission with code 88, and a granted result then starts the search screen.
        assertNull(click(main, R.id.iv_camera));
        ShadowDialog.getLatestDialog().findViewById(R.id.rl_agree).performClick();
        assertEquals(88, shadowOf(main).getLastRequestedPermission().requestCode);
        main.onRequestPermissionsResult(88, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(SearchActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void clickWithinTheWindowIsIgnored() {
        MainActivity main = start();
        // Without resetting the timestamp, the second tap falls inside the window, so only the
        // settings screen starts.
        main.findViewById(R.id.iv_setting).performClick();
        main.findViewById(R.id.iv_collect).performClick();
        assertEquals(SettingActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void giftSpinsPlaysAdAndAddsTheConfiguredCount() {
        BFYConfig.putOtherParam("ad_config", "{\"first_count\":\"3\",\"second_count\":\"2\",\"third_count\":\"1\",\"four_count\":\"1\"}");
        // With 1 lookup stored and first_count 3, the dialog offers 3, and claiming it stores 1 +
        // 3 = 4.
        PreferenceUtil.put("lookCount", 1);
        MainActivity main = start();
        Dialog gift = ShadowDialog.getLatestDialog();
        assertEquals("赠送3次查询次数", ((TextView) gift.findViewById(R.id.tv_title)).getText().toString());
        gift.findViewById(R.id.get_count_ll).performClick();
        TestSupport.waitUntil(() -> main.cl_show_ad_over_tips.getVisibility() == View.VISIBLE);
        assertEquals(4, PreferenceUtil.getInt("lookCount", 0));
        assertEquals("恭喜获得3次查询次数", main.tv_getCount.getText().toString());
        assertFalse(gift.isShowing());
        // Two seconds later the tips view has faded to alpha 0.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(0f, main.ll_tips.getAlpha(), 0f);

        // The next start, after the claim, offers second_count's 2.
        start();
        assertEquals("赠送2次查询次数", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_title)).getText().toString());

        // A key that the config lacks offers nothing, and the home screen still starts.
        BFYConfig.putOtherParam("ad_config", "{\"first_count\":\"3\"}");
        // Once only first_count is left in the config, the key for this start is missing, so
        // prize_count stays 0.
        assertEquals(0, start().prize_count);
    }

    @Test
    public void forcedUpdateDialogHasNoExitButton() {
        BFYMethod.updateType = Enum.ShowUpdateType.ShowUpdateTypeForceUpdate;
        start();
        Dialog update = ShadowDialog.getLatestDialog();
        // A forced update hides the exit view. Tapping the update view calls updateApk and leaves
        // the dialog open.
        assertEquals(View.GONE, update.findViewById(R.id.tv_tucao).getVisibility());
        update.findViewById(R.id.tv_shard).performClick();
        assertTrue(BFYMethod.calls.contains("updateApk"));
        assertTrue(update.isShowing());
    }

    @Test
    public void optionalUpdateDialogHasExitButton() {
        BFYMethod.updateType = Enum.ShowUpdateType.ShowUpdateTypeOptionalUpdate;
        start();
        Dialog update = ShadowDialog.getLatestDialog();
        assertEquals(View.VISIBLE, update.findViewById(R.id.tv_tucao).getVisibility());
        // An optional update shows the exit view, and tapping it closes the dialog.
        update.findViewById(R.id.tv_tucao).performClick();
        assertFalse(update.isShowing());
    }

    @Test
    public void scoreRequestShowsPraiseDialogWhoseButtonOpensStorePage() {
        BFYMethod.showActiveWindowType = Enum.ShowActiveWindowType.ShowActiveWindowTypeScore;
        MainActivity main = start();
        Dialog score = ShadowDialog.getLatestDialog();
        score.findViewById(R.id.tv_shard).performClick();
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The store intent is a market URI built from the app's own package name.
        assertEquals("market://details?id=" + main.getPackageName(), store.getDataString());
        assertFalse(score.isShowing());
    }

    @Test
    public void paidEventShowsPayDialogAndBackTwiceLeaves() {
        MainActivity main = start();
        EventBus.getDefault().post(new EventMessage(1));
        ShadowLooper.idleMainLooper();
        // A type 1 event shows a dialog whose iv_cloce view is on screen.
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.iv_cloce).isShown());

        // The first back press does not finish the screen; only the second one does.
        main.onBackPressed();
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void parseJsonAnswersEmptyForBadInput() {
        // The number 3 comes back as the string "3". A missing key, invalid JSON or an empty key
        // all give an empty string.
        assertEquals("3", MainActivity.parseJson("first_count", "{\"first_count\":3}"));
        assertEquals("", MainActivity.parseJson("second_count", "{\"first_count\":3}"));
        assertEquals("", MainActivity.parseJson("first_count", "not json"));
        assertEquals("", MainActivity.parseJson("", "{}"));
    }
}
