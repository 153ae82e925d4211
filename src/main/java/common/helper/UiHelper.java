/*
 * Holds two reflection-based switches for dark status-bar icons and one app-wide loading dialog.
 * Each status-bar method returns true only when every reflective step succeeds and false on any
 * exception, so a caller can try one and fall back to the other. The dialog lives in one static
 * field. showLoadingDialog dismisses the previous dialog first and dismissLoadingDialog clears the
 * field, so at most one dialog is tracked at a time.
 */
package common.helper;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Status-bar font helpers for MIUI and Flyme, and the one loading dialog of the app.
 */
public class UiHelper {
    /**
     * The field holds the dialog, and with it the Context it was built from, until
     * dismissLoadingDialog clears it.
     */
    private static Dialog loadingDialog;

    /**
     * MIUI's own window flag; false on systems without it.
     */
    public static boolean setMiuiStatusBarDarkMode(Window window, boolean dark) {
        try {
            // Class.forName throws where this class is absent, which lands in the catch and
            // returns false.
            Class<?> params = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            int flag = params.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE").getInt(null);
            Method setExtraFlags = window.getClass().getMethod("setExtraFlags", int.class, int.class);
            // flag is always passed as the second argument, and the first argument is flag to turn
            // dark mode on or 0 to turn it off.
            setExtraFlags.invoke(window, dark ? flag : 0, flag);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Flyme's meizuFlags field of the window attributes; false on systems without it.
     */
    public static boolean setFlymeStatusBarDarkMode(Window window, boolean dark) {
        try {
            WindowManager.LayoutParams lp = window.getAttributes();
            // getDeclaredField throws NoSuchFieldException where the field is absent, giving
            // false.
            Field darkIcon = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
            darkIcon.setAccessible(true);
            int bit = darkIcon.getInt(null);
            Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
            meizuFlags.setAccessible(true);
            int flags = meizuFlags.getInt(lp);
            // Only the icon bit changes. For example, flags 0b1000 with bit 0b0010 become 0b1010
            // when dark and return to 0b1000 when not.
            meizuFlags.setInt(lp, dark ? flags | bit : flags & ~bit);
            // Writing lp back is what makes the window apply the changed flags.
            window.setAttributes(lp);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Shows a spinner with msg, replacing a loading dialog that is still open.
     */
    public static void showLoadingDialog(Context context, String msg, boolean cancelable) {
        // Dismissing first means a second call replaces the dialog instead of stacking another on
        // top.
        dismissLoadingDialog();
        LinearLayout layout = new LinearLayout(context);
        layout.setPadding(40, 40, 40, 40);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        layout.addView(new ProgressBar(context));
        TextView text = new TextView(context);
        text.setText(msg);
        layout.addView(text);
        // context must be able to show windows, such as an Activity, because an application
        // context cannot host a Dialog.
        loadingDialog = new Dialog(context);
        loadingDialog.setContentView(layout);
        // With false, back presses and outside taps do not close the dialog, and only
        // dismissLoadingDialog does.
        loadingDialog.setCancelable(cancelable);
        loadingDialog.show();
    }

    public static void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        // The field is cleared even when the dialog was not showing, so the next call starts
        // fresh.
        loadingDialog = null;
    }
}
