/*
 * A LinearSmoothScroller for the strokes list that changes only the vertical snap preference.
 * Scroll speed and horizontal snapping keep LinearSmoothScroller's defaults.
 */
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
        return SNAP_TO_START;
    }
}
