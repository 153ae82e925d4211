/*
 * Robolectric tests for small shared pieces: the VIP flag kept in preferences, z$i.e's result with
 * and without an active network, UiHelper's loading dialog, and tab selection in CustomTab. Each
 * test builds what it needs itself, and the dialog, network and tab tests use a bare Activity as
 * context.
 */
package app.dictionary.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;
import com.belnorex.dictionaries.uitls.CustomTab;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import app.dictionary.core.util.VipManager;
import common.helper.UiHelper;
import f.q.a.d.z$i;

@RunWith(RobolectricTestRunner.class)
public class SharedClassesTest {

    @Test
    public void vipIsKeptInThePreferences() {
        VipManager.getInstance().setVip(true);
        assertTrue(PreferenceUtil.getBoolean("isVip", false));
        // Writing the preference directly and then reading through VipManager shows that isVip
        // reads the stored value.
        PreferenceUtil.put("isVip", false);
        assertFalse(VipManager.getInstance().isVip());
    }

    @Test
    public void noNetworkGivesOne() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A connected Wi-Fi network is made active and later removed, and the expected results are
        // 0 with it and 1 without.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        assertEquals(0, z$i.e(activity));
        shadowOf(cm).setActiveNetworkInfo(null);
        assertEquals(1, z$i.e(activity));
    }

    @Test
    public void loadingDialogShowsThenDismisses() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        UiHelper.showLoadingDialog(activity, "加载中", false);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The false passed to showLoadingDialog must reach the dialog.
        assertFalse(shadowOf(dialog).isCancelable());
        UiHelper.dismissLoadingDialog();
        // The captured Dialog instance is checked, because dismissLoadingDialog also clears
        // UiHelper's own reference.
        assertFalse(dialog.isShowing());
    }

    @Test
    public void tabTapReportsIndexAndSelects() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CustomTab tab = new CustomTab(activity);
        int[] tapped = {-1};
        tab.setListener(index -> tapped[0] = index);
        tab.setTitles(Arrays.asList("释义", "组词", "成语"));
        // setTitles selects the first tab before any tap.
        assertTrue(tab.getChildAt(0).isSelected());
        // A click runs the tab's own handler, which restyles the tabs and calls the listener with
        // 2.
        tab.getChildAt(2).performClick();
        assertEquals(2, tapped[0]);
        assertTrue(tab.getChildAt(2).isSelected());
        // Selecting one tab unselects the others.
        assertFalse(tab.getChildAt(0).isSelected());
    }
}
