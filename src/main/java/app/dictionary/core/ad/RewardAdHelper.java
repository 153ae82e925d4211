package app.dictionary.core.ad;

import android.app.Activity;

import com.bfy.adlibrary.BFYAdMethod;
import com.bfy.adlibrary.impl.RewardVideoAdCallBack;

import m.a.a.g_2;

public class RewardAdHelper {
    /**
     * Plays a reward video and forwards its callbacks. layer is the dialog that asked for the ad;
     * the callback decides what to do with it.
     */
    public static void show(Activity activity, RewardCallback callback, g_2 layer) {
        BFYAdMethod.showRewardVideoAd(activity, new RewardVideoAdCallBack() {
            @Override
            public void onRewardVideoStarted() {
                AdCounter.count++;
                callback.onRewardStarted();
            }

            @Override
            public void onRewardVideoDone() {
                callback.onRewardDone();
            }

            @Override
            public void onRewardVideoClosed() {
                callback.onRewardClosed();
            }

            @Override
            public void onRewardVideoSuccessShow() {
                callback.onRewardSuccessShow();
            }
        });
    }
}
