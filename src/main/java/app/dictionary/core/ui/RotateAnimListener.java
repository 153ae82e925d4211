package app.dictionary.core.ui;

import android.view.View;
import android.view.animation.Animation;

import com.belnorex.dictionaries.activity.MainActivity;

import app.dictionary.core.ad.RewardAdHelper;
import app.dictionary.core.ad.RewardCallback;

import m.a.a.g_2;

/**
 * When the gift spin ends, the gift dialog and the spin overlay close and a reward ad plays. The
 * reward shows the tips overlay, which adds the offered count.
 */
public class RotateAnimListener implements Animation.AnimationListener {
    public final MainActivity activity;
    public final g_2 layer;

    public RotateAnimListener(MainActivity activity, g_2 layer) {
        this.activity = activity;
        this.layer = layer;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        layer.a.a();
        activity.cl_rote.setVisibility(View.GONE);
        RewardAdHelper.show(activity, new RewardCallback() {
            @Override
            public void onRewardSuccessShow() {
                activity.showAdOverTipsDialog();
            }

            @Override
            public void onRewardClosed() {
            }
        }, null);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
