/*
 * Shows short or long toasts through the application context, so MyApplication.instance must
 * already be set.
 */
package lib.common.util.toast;

import android.widget.Toast;

import com.belnorex.dictionaries.base.MyApplication;

public class ToastUtil {
    public static void showShort(String msg) {
        Toast.makeText(MyApplication.instance, msg, Toast.LENGTH_SHORT).show();
    }

    public static void showLong(String msg) {
        Toast.makeText(MyApplication.instance, msg, Toast.LENGTH_LONG).show();
    }
}
