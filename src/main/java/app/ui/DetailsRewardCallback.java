/*
 * Handles the rewarded ad shown before a word's details open. It logs an analytics event when the
 * ad starts and does nothing when it closes. On a successful show it credits one lookup and opens
 * the word at the stored index.
 */
package app.ui;

import com.bafenyi.zh.bafenyilib.base.BFYBaseActivity;
import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;
import com.belnorex.dictionaries.activity.DetailsActivity;

import app.analytics.core.event.EventTracker;
import app.dictionary.core.ad.RewardCallback;

public final class DetailsRewardCallback implements RewardCallback {
    public final BFYBaseActivity activity;
    public final String word;
    public final int index;

    public DetailsRewardCallback(BFYBaseActivity _activity, String _word, int _index) {
        activity = _activity;
        word = _word;
        index = _index;
    }

    @Override
    public void onRewardStarted() {
        EventTracker.onEvent(activity, "007_2.0.0_function5");
    }

    @Override
    public void onRewardClosed() {

    }

    @Override
    public void onRewardSuccessShow() {
        // Calls a.a() on the shared static DetailsActivity.vipDialog only when its a() check
        // returns true.
        if (DetailsActivity.vipDialog.a()) {
            DetailsActivity.vipDialog.a.a();
        }
        // Reads lookCount with a default of 0, so the first success stores 1 and each later one
        // adds 1.
        PreferenceUtil.put("lookCount",PreferenceUtil.getInt("lookCount",0) + 1);
        DetailsActivity.openWordDirect(activity,word,index);
    }
}
