/*
 * Robolectric tests of SettingActivity's entries, its more-app picture banner and AboutActivity.
 * setUp puts back the VIP flag, the more-app switch, an empty picture list and the recorded SDK
 * calls, because these are statics or preferences that outlive a single test. Every click goes
 * through click, which zeroes lastClickTime so that several clicks in one test all count. The SDK
 * classes then either start an intent, which is read with getNextStartedActivity, or record a
 * string in BFYMethod.calls.
 */
package com.belnorex.dictionaries.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import com.bafenyi.zh.bafenyilib.BFYMethod;
import com.bafenyi.zh.bafenyilib.config.BFYConfig;
import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;
import com.cx.zsf.hzgk.R;
import com.umeng.analytics.MobclickAgent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import app.dictionary.core.util.VipManager;

/** Settings and About. */
@RunWith(RobolectricTestRunner.class)
public class SettingAndAboutTest {
    @Before
    public void setUp() {
        VipManager.getInstance().setVip(false);
        PreferenceUtil.put("isShowMoreApp", true);
        BFYConfig.setMoreAppPics(new ArrayList<>());
        BFYMethod.calls.clear();
    }

    private static SettingActivity open() {
        return Robolectric.buildActivity(SettingActivity.class).setup().get();
    }

    private static void click(SettingActivity activity, int id) {
        activity.lastClickTime = 0; // the 500 ms double-click window
        activity.findViewById(id).performClick();
    }

    @Test
    public void eachEntry() {
        SettingActivity activity = open();
        // The list is cleared again after opening, so the comparison below holds only what the
        // clicks record.
        BFYMethod.calls.clear();
        click(activity, R.id.tv_huiyuan);
        Intent vip = shadowOf(activity).getNextStartedActivity();
        assertEquals(HuiYaunActivity.class.getName(), vip.getComponent().getClassName());
        assertEquals("setting", vip.getStringExtra("type"));
        assertTrue(MobclickAgent.events.contains("011_2.0.0_setting1"));
        click(activity, R.id.cl_about_us);
        assertEquals(AboutActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        click(activity, R.id.tv_fankui);
        click(activity, R.id.tv_gengduo);
        // BFYMethod.openUrl only records its UrlType, so the test checks the order and names of
        // the two entries.
        assertEquals(Arrays.asList("openUrl:UrlTypeFeedBack", "openUrl:UrlTypeMoreApp"), BFYMethod.calls);
        click(activity, R.id.tv_fenxiang);
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        Intent send = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        // The shared text is the same f.c.a.b.a.c() value that BFYMethod.share puts in the
        // chooser.
        assertEquals(f.c.a.b.a.c(), send.getStringExtra(Intent.EXTRA_TEXT));
        click(activity, R.id.tv_haoping);
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The store link is built from the package name, here com.cx.zsf.hzgk.
        assertEquals("market://details?id=com.cx.zsf.hzgk", store.getDataString());
    }

    @Test
    public void vipEntryHiddenForVip() {
        VipManager.getInstance().setVip(true);
        assertEquals(View.GONE, open().tvHuiyuan.getVisibility());
    }

    @Test
    public void bannerShowsMoreAppPictures() {
        BFYConfig.setMoreAppPics(Arrays.asList("p1", "p2", "p3"));
        SettingActivity activity = open();
        assertEquals(Arrays.asList("p1", "p2", "p3"), activity.bannerView.y);
        assertEquals(View.VISIBLE, activity.bannerView.getVisibility());
        int item = activity.bannerView.C.getCurrentItem();
        // Banner's nextPage runs every 3000 ms once more than one picture is set, so 3 s of idling
        // moves the pager exactly one item on.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS); // pages on its own
        assertEquals(item + 1, activity.bannerView.C.getCurrentItem());
    }

    @Test
    public void bannerHiddenWithoutPictures() {
        SettingActivity activity = open();
        // The looper is idled first, so any work the page posted has run before the visibility is
        // read.
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, activity.bannerView.getVisibility());
    }

    @Test
    public void bannerCloseIsRemembered() {
        BFYConfig.setMoreAppPics(Arrays.asList("p1", "p2"));
        SettingActivity activity = open();
        click(activity, R.id.iv_banner_close);
        assertNull(activity.bannerView.getParent());
        assertNull(activity.mBannerAdClose.getParent());
        // A new SettingActivity also comes up without the banner, so the close is kept beyond the
        // activity that saw it.
        assertNull(open().bannerView.getParent());
    }

    @Test
    public void aboutShowsNameAndVersionAndMarksPrivacySeen() {
        // The red point shows before AboutActivity is opened and is gone on a page opened after
        // it, so creating About records the privacy page as seen.
        assertEquals(View.VISIBLE, open().mRedPointView.getVisibility());
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertEquals("汉字字典", ((TextView) about.findViewById(R.id.tv_app_name)).getText().toString());
        assertEquals("版本 2.0.0", ((TextView) about.findViewById(R.id.tv_version)).getText().toString());
        assertEquals(View.GONE, open().mRedPointView.getVisibility());
        about.findViewById(R.id.iv_back).performClick();
        assertTrue(about.isFinishing());
    }
}
