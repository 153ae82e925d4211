// Stand-in for SwipeBackLayout: remembers whether the swipe gesture is on and finishes the page.
package me.imid.swipebacklayout.lib;

import android.app.Activity;

public class SwipeBackLayout {
    private final Activity activity;
    public boolean enableGesture = true;

    public SwipeBackLayout(Activity activity) {
        this.activity = activity;
    }

    public void setEnableGesture(boolean enable) {
        enableGesture = enable;
    }

    public void scrollToFinishActivity() {
        activity.finish();
    }
}
