package app.dictionary.core.util;

import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

public class PenAnimations {
    /**
     * The home pen floats up and down by 20 px, forever.
     */
    public static TranslateAnimation createPenAnimation() {
        TranslateAnimation animation = new TranslateAnimation(0, 0, 0, 20);
        animation.setDuration(1000);
        animation.setRepeatMode(Animation.REVERSE);
        animation.setRepeatCount(Animation.INFINITE);
        return animation;
    }
}
