/*
 * Builds a horizontal strip of text tabs from a list of titles and styles one of them as selected.
 * setTitles replaces all children and selects the first. A tap restyles through setSelectTab and
 * then reports the index to the listener. Calling setSelectTab directly restyles without notifying
 * anyone.
 */
package com.belnorex.dictionaries.uitls;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.belnorex.dictionaries.base.MyApplication;
import com.cx.zsf.hzgk.R;

import java.util.List;

/**
 * A row of equally wide text tabs, one per pager page. The selected tab is bold and red.
 */
public class CustomTab extends LinearLayout {
    public interface OnTabClickListener {
        void onClick(int index);
    }

    private OnTabClickListener listener;

    public CustomTab(Context context) {
        this(context, null);
    }

    public CustomTab(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setListener(OnTabClickListener listener) {
        this.listener = listener;
    }

    public void setTitles(List<String> titles) {
        // Earlier tabs and their click handlers are dropped, so a repeat call leaves no stale
        // tabs.
        removeAllViews();
        for (int i = 0; i < titles.size(); i++) {
            // This is a final copy for the lambda, so each tab reports its own position.
            final int index = i;
            TextView tab = new TextView(getContext());
            tab.setText(titles.get(i));
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(0, 24, 0, 24);
            tab.setOnClickListener(v -> {
                setSelectTab(index);
                // The listener is optional, and without one a tap still restyles the tabs.
                if (listener != null) {
                    listener.onClick(index);
                }
            });
            // Width 0 with weight 1 gives each tab an equal share of the row.
            addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        // With an empty list there are no children, and the loop in setSelectTab does nothing.
        setSelectTab(0);
    }

    public void setSelectTab(int index) {
        for (int i = 0; i < getChildCount(); i++) {
            TextView tab = (TextView) getChildAt(i);
            // An index outside 0 to childCount-1 leaves every tab unselected.
            tab.setSelected(i == index);
            tab.setTypeface(i == index ? MyApplication.boldTypeface : MyApplication.regularTypeface);
            tab.setTextColor(ContextCompat.getColor(getContext(), i == index ? R.color.red_cd : R.color.color_999999_100));
        }
    }
}
