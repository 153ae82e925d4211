// Stand-in for the ad SDK. There is no splash or home pop-up fill, which is reported through the
// callbacks so the app goes on; a reward video plays through: started, done, closed, success-show.
package com.bfy.adlibrary;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bfy.adlibrary.impl.HomePopAdCallback;
import com.bfy.adlibrary.impl.RewardVideoAdCallBack;
import com.bfy.adlibrary.impl.SplashAdCallBack;

import java.util.ArrayList;
import java.util.List;

public class BFYAdMethod {
    public static final List<String> calls = new ArrayList<>();

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    public static void initAd(Context context, String channel, boolean flag1, String adJson, boolean flag2) {
        calls.add("initAd:" + channel);
    }

    public static void showSplashAd(Activity activity, FrameLayout container, TextView skipView, String adPosId, int platformId,
                                    boolean isVip, String splashAd, SplashAdCallBack callBack) {
        post(() -> callBack.OnError(true, "no fill", platformId));
    }

    public static void showHomePopAd(Activity activity, String adServer, String adJson, boolean isVip, String isShowAd,
                                     HomePopAdCallback callback) {
        post(callback::onCompleteHomePopAd);
    }

    public static void showRewardVideoAd(Activity activity, RewardVideoAdCallBack callBack) {
        calls.add("showRewardVideoAd");
        post(callBack::onRewardVideoStarted);
        post(callBack::onRewardVideoDone);
        post(callBack::onRewardVideoClosed);
        post(callBack::onRewardVideoSuccessShow);
    }
}
