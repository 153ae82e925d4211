/*
 * Robolectric tests of SplashActivity's first-run flow: the notice and agreement dialogs, the
 * permission requests and the move to MainActivity. Each run is started like a launcher tap with
 * start. click presses a button in the latest dialog and idles two seconds so that delayed steps
 * run, and grant answers the last permission request as granted. Preferences persist within a
 * test, so the second start in each test sees what the first one stored.
 */
package com.belnorex.dictionaries.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.TextView;

import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;
import com.belnorex.dictionaries.TestSupport;
import com.cx.zsf.hzgk.R;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import f.c.a.b.a;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private static SplashActivity start() {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
    }

    private static void click(int id) {
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
    }

    private static void grant(SplashActivity splash, int code) {
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        assertEquals(code, request.requestCode);
        // Intents started before the grant are dropped, so assertGoesToMain can only pass on a
        // start that follows it.
        shadowOf(splash).clearNextStartedActivities();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        splash.onRequestPermissionsResult(code, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
    }

    private static void assertGoesToMain(SplashActivity splash) {
        // peekNextStartedActivity leaves the intent in place, so the wait does not use up the one
        // that is checked next.
        TestSupport.waitUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void firstStartAgreesThenSecondStartGoesStraightToMain() {
        SplashActivity first = start();
        TextView agreement = ShadowDialog.getLatestDialog().findViewById(R.id.tv_content);
        assertTrue(agreement.getText().toString().contains(a.c()));
        click(R.id.tvKnow);
        assertEquals(a.d(), PreferenceUtil.getString("notice_app_version", ""));
        click(R.id.rl_agree);
        // Agreeing asks for permissions twice, first with request code 11 and then, after that
        // grant, with 12.
        grant(first, 11);
        grant(first, 12);
        assertGoesToMain(first);
        assertEquals(1, PreferenceUtil.getInt("lookCount", 0));

        int dialogs = ShadowDialog.getShownDialogs().size();
        assertGoesToMain(start());
        // A second start shows no dialog and still reaches MainActivity, and lookCount is not
        // raised again.
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
        assertEquals(1, PreferenceUtil.getInt("lookCount", 0));
    }

    @Test
    public void laterAndRefuseGoOnAndTheNoticeComesBack() {
        SplashActivity first = start();
        Dialog notice = ShadowDialog.getLatestDialog();
        click(R.id.tvNoKnow);
        // Choosing later stores no notice version, which is why the notice comes back on the next
        // start.
        assertEquals("", PreferenceUtil.getString("notice_app_version", ""));
        click(R.id.rl_refuse);
        // Refusing requests no permission at all, yet still goes on to MainActivity.
        assertNull(shadowOf(first).getLastRequestedPermission());
        assertGoesToMain(first);

        start();
        Dialog again = ShadowDialog.getLatestDialog();
        assertNotSame(notice, again);
        assertTrue(again.findViewById(R.id.tvKnow).isShown());
    }
}
