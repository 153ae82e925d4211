// Stand-in for the ad SDK's reward-video callback.
package com.bfy.adlibrary.impl;

public interface RewardVideoAdCallBack {
    void onRewardVideoStarted();

    void onRewardVideoDone();

    void onRewardVideoClosed();

    void onRewardVideoSuccessShow();
}
