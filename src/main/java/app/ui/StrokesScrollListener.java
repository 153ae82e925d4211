/*
 * Implements a sticky section header over the strokes list. As the list scrolls, subTitle takes
 * the label and bold or selected state of the first visible item. It slides up when the next item
 * reaches it. All state lives on StrokesActivity: mCurrentPosition, currentSelect, needResetTitle
 * and subTitleHeight.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.belnorex.dictionaries.activity.StrokesActivity;
import com.belnorex.dictionaries.base.MyApplication;

public class StrokesScrollListener extends RecyclerView.OnScrollListener {
    public final StrokesActivity activity;

    public StrokesScrollListener(StrokesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // Refreshes the header height only on scroll-state changes. Until the first change,
        // subTitleHeight keeps whatever value the activity set.
        activity.subTitleHeight = activity.subTitle.getHeight();
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        int currentPosition = activity.layoutManager.findFirstVisibleItemPosition();
        //设置当前可见区域的“标题”
        if (activity.needResetTitle) {
            // Resetting mCurrentPosition to -1 forces the change branch below to run, which
            // refreshes the text and position.
            activity.mCurrentPosition = -1;
            activity.subTitle.setTypeface(activity.list.get(currentPosition).isSelect ?
                    MyApplication.boldTypeface : MyApplication.regularTypeface);
            activity.subTitle.setSelected(activity.list.get(currentPosition).isSelect);
            activity.needResetTitle = false;
        }
        activity.Log("mCurrentPosition == " + activity.mCurrentPosition + "  currentPosition" + currentPosition);
        // The text changes only when the first visible position changes. Otherwise the header is
        // just reset to y 0 before the push check.
        if (activity.mCurrentPosition != currentPosition) {
            activity.mCurrentPosition = currentPosition;
            activity.subTitle.setY(0);
            activity.subTitle.setText(activity.list.get(activity.mCurrentPosition).getL());
            // Switches the typeface and selected state only when the item's isSelect differs from
            // the last one applied.
            if (activity.currentSelect != activity.list.get(currentPosition).isSelect) {
                activity.subTitle.setTypeface(activity.list.get(currentPosition).isSelect ?
                        MyApplication.boldTypeface : MyApplication.regularTypeface);
                activity.subTitle.setSelected(activity.list.get(currentPosition).isSelect);
            }
            activity.needResetTitle = false;
            activity.currentSelect = activity.list.get(currentPosition).isSelect;
        } else {
            activity.subTitle.setY(0);
        }
        //获取下一个View的位置，下一组顶到标题时把标题往上推
        View nextView = activity.layoutManager.findViewByPosition(activity.mCurrentPosition + 1);
        // A null result means the next item is not laid out, so the header keeps the y set above.
        if (null != nextView) {
            // For example, with subTitleHeight 60 and a next top of 20, the header moves to -40. A
            // top of 60 or more leaves it at 0.
            if (nextView.getTop() <= activity.subTitleHeight) {
                activity.subTitle.setY(-(activity.subTitleHeight - nextView.getTop()));
            } else {
                activity.subTitle.setY(0);
            }
        }
    }
}
