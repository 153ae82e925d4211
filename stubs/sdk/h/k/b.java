// Stand-in for the dialog layer's enter and exit animators (zoom and alpha).
package h.k;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.view.View;

public class b {

    public static Animator a(View target) {
        return zoom(target, 0.5f, 1f, 0f, 1f);
    }

    public static Animator b(View target) {
        return zoom(target, 1f, 0.5f, 1f, 0f);
    }

    private static Animator zoom(View target, float fromScale, float toScale, float fromAlpha, float toAlpha) {
        return ObjectAnimator.ofPropertyValuesHolder(target,
                PropertyValuesHolder.ofFloat(View.SCALE_X, fromScale, toScale),
                PropertyValuesHolder.ofFloat(View.SCALE_Y, fromScale, toScale),
                PropertyValuesHolder.ofFloat(View.ALPHA, fromAlpha, toAlpha));
    }
}
