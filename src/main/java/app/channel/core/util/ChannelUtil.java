/*
 * Looks up a meta-data value in this app's own package info through MyApplication.instance, which
 * must already be set. When the key is absent or the lookup fails, it returns the fixed default.
 */
package app.channel.core.util;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.belnorex.dictionaries.base.MyApplication;

public class ChannelUtil {
    /**
     * The channel a build was packaged for (manifest meta-data "CHANNEL"), "official" without one.
     */
    public static String getChannel() {
        try {
            ApplicationInfo info = MyApplication.instance.getPackageManager()
                    .getApplicationInfo(MyApplication.instance.getPackageName(), PackageManager.GET_META_DATA);
            // The null check on metaData is needed because it is null when the manifest declares
            // no meta-data at all.
            if (info.metaData != null && info.metaData.getString("CHANNEL") != null) {
                return info.metaData.getString("CHANNEL");
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "official";
    }
}
