/*
 * A Runnable that, when run, expands group 0 of the activity's expandable list with animation. It
 * suits being posted to run later.
 */
package app.ui;

import com.belnorex.dictionaries.activity.TextListViewActivity;

public class TextListExpandTask implements Runnable {
    public final TextListViewActivity activity;

    public TextListExpandTask(TextListViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.expandableListView.expandGroup(0, true);
    }
}
