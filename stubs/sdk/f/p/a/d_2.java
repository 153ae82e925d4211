// Stand-in for the particle system's frame step: the animated value is the elapsed time in ms.
package f.p.a;

import android.animation.ValueAnimator;

public class d_2 implements ValueAnimator.AnimatorUpdateListener {
    private final f_2 system;

    public d_2(f_2 system) {
        this.system = system;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        system.c((Integer) animation.getAnimatedValue());
        system.d.invalidate();
    }
}
