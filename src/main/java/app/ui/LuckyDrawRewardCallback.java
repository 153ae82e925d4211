/*
 * Handles the rewarded ad that follows receiving a lucky-draw prize. An amount of -1 means the VIP
 * reward, and any other amount is a number of lookups. The isShowSignInSuccessAnyLayer key is
 * shared with LuckyDrawQueryBinder, which displays it and then resets it to -1.
 */
package app.ui;

import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;
import com.belnorex.dictionaries.activity.LuckyDrawActivity;

import app.dictionary.core.ad.RewardCallback;
import app.dictionary.core.util.EventMessage;
import app.dictionary.core.util.VipManager;

import org.greenrobot.eventbus.EventBus;

import m.a.a.g_2;

public class LuckyDrawRewardCallback implements RewardCallback {
    public final LuckyDrawActivity activity;
    public final int amount;
    public final g_2 dialog;

    public LuckyDrawRewardCallback(LuckyDrawActivity activity, int amount, g_2 dialog) {
        this.activity = activity;
        this.amount = amount;
        this.dialog = dialog;
    }

    @Override
    public void onRewardStarted() {
    }

    @Override
    public void onRewardClosed() {
        // When the ad closes, the VIP reward sets VIP status and stores marker -2. A numeric
        // reward adds to lookCount and stores the amount as the marker.
        if (amount == -1) {
            VipManager.getInstance().setVip(true);
            PreferenceUtil.put("isShowSignInSuccessAnyLayer", -2);
        } else {
            // For example, lookCount 2 and amount 3 store 5. An unset lookCount counts as 0.
            PreferenceUtil.put("lookCount", PreferenceUtil.getInt("lookCount", 0) + amount);
            PreferenceUtil.put("isShowSignInSuccessAnyLayer", amount);
        }
    }

    @Override
    public void onRewardSuccessShow() {
        // Calls a.a() on the a field of the dialog passed in, then resets the marker to -1.
        dialog.a.a();
        PreferenceUtil.put("isShowSignInSuccessAnyLayer", -1);
        // The VIP reward posts EventMessage(1) and finishes the activity. Numeric rewards stay on
        // the page and show the receive-success layer for that amount.
        if (amount == -1) {
            EventBus.getDefault().post(new EventMessage(1));
            activity.finish();
        } else {
            LuckyDrawActivity.showReceiveSuccess(activity, amount);
        }
    }
}
