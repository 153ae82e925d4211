// Stand-in for a utility library's top-activity tracker; MyApplication registers it.
package f.d.a.a;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public class m_2 implements Application.ActivityLifecycleCallbacks {
    private static Activity top;

    /** The activity last resumed, or null once it is destroyed. */
    public static Activity a() {
        return top;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        top = activity;
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (top == activity) {
            top = null;
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
