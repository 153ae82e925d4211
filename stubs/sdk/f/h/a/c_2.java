// Stand-in for the shake before a smash: the view jitters until the animation ends, then it is put
// back in place and the smasher redraws.
package f.h.a;

import android.animation.ValueAnimator;
import android.view.View;

import java.util.Random;

public class c_2 implements ValueAnimator.AnimatorUpdateListener {
    private final d_2 smash;
    private final View view;
    private final Random random = new Random();

    public c_2(d_2 smash, View view) {
        this.smash = smash;
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float shake = animation.getAnimatedFraction() < 1f ? smash.n : 0f;
        view.setTranslationX((random.nextFloat() - 0.5f) * 2 * shake);
        view.setTranslationY((random.nextFloat() - 0.5f) * 2 * shake);
        smash.c.invalidate();
    }
}
