// Stand-in for an app-info helper of a utility library: app name and version from PackageManager.
package f.c.a.b;

import android.content.pm.PackageManager;

import com.belnorex.dictionaries.base.MyApplication;

public class a {

    public static String c() {
        return MyApplication.instance.getApplicationInfo().loadLabel(MyApplication.instance.getPackageManager()).toString();
    }

    public static String d() {
        try {
            return MyApplication.instance.getPackageManager().getPackageInfo(MyApplication.instance.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
