package app.ui;

import android.content.Context;

import androidx.recyclerview.widget.LinearSmoothScroller;

import com.belnorex.dictionaries.activity.StrokesActivity;

public class StrokesScroller extends LinearSmoothScroller {
    public final StrokesActivity activity;

    public StrokesScroller(StrokesActivity activity,Context context) {
        super(context);
        this.activity = activity;
    }

    // 滚动后目标项与顶部对齐
    @Override
    public int getVerticalSnapPreference() {
        // -1 equals LinearSmoothScroller.SNAP_TO_START. 1 would snap to the end and 0 to the
        // nearest edge.
        return -1;
    }
}
