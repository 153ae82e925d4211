// Stand-in for the maker's SDK actions (share, score, links, update check, splash report). Share
// starts the system's share chooser and score the app's store page; the other actions are
// recorded in `calls`; the pop-up answers come from fields a run or test may set.
package com.bafenyi.zh.bafenyilib;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.bafenyi.zh.bafenyilib.config.BFYConfig;
import com.bafenyi.zh.bafenyilib.util.Enum;

import java.util.ArrayList;
import java.util.List;

public class BFYMethod {
    public static final List<String> calls = new ArrayList<>();
    /** What the next showScoreOrShare answers (used once); null = nothing to show. */
    public static Enum.ShowActiveWindowType showActiveWindowType;
    /** What the next getUpdateType answers (used once); null = ShowUpdateTypeNone. */
    public static Enum.ShowUpdateType updateType;
    public static boolean phoneState;

    public interface Callback<T> {
        void onResult(T result);
    }

    public interface SplashAdStateCallback {
        void onResult(boolean isShowAd, String adPosId, int platformId);
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    public static boolean isReviewState() {
        return false;
    }

    public static boolean isShowAdState() {
        return true;
    }

    public static void share(Context context) {
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, f.c.a.b.a.c());
        context.startActivity(Intent.createChooser(send, f.c.a.b.a.c()));
    }

    public static void score(Context context) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName())));
    }

    public static void updateApk(Context context) {
        calls.add("updateApk");
    }

    public static void openUrl(Context context, Enum.UrlType urlType) {
        calls.add("openUrl:" + urlType.name());
    }

    public static void setShowMoreApp(View moreAppView) {
        calls.add("setShowMoreApp");
    }

    public static void setPhoneState(boolean granted) {
        phoneState = granted;
    }

    public static void showScoreOrShare(Context context, Object extra, Callback<Enum.ShowActiveWindowType> callback) {
        Enum.ShowActiveWindowType type = showActiveWindowType;
        showActiveWindowType = null;
        if (type != null) {
            post(() -> callback.onResult(type));
        }
    }

    public static void getUpdateType(boolean auto, boolean manual, Callback<Enum.ShowUpdateType> callback) {
        Enum.ShowUpdateType type = updateType != null ? updateType : Enum.ShowUpdateType.ShowUpdateTypeNone;
        updateType = null;
        post(() -> callback.onResult(type));
    }

    /** Reports the start, then tells the splash that no ad has been shown yet (no ad ids here). */
    public static void splashReportStatistical(Context context, Callback<String> reported, SplashAdStateCallback adState) {
        post(() -> {
            reported.onResult(BFYConfig.getOtherParamsForKey("adJson", null));
            adState.onResult(false, "", 0);
        });
    }
}
