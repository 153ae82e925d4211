// Stand-in for the end of a smash: the smash leaves the smasher and its particles are dropped.
package f.h.a;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public class b extends AnimatorListenerAdapter {
    private final d_2 smash;

    public b(d_2 smash) {
        this.smash = smash;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        smash.c.a.remove(smash);
        smash.h = null;
        smash.c.invalidate();
    }
}
