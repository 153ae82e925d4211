// Stand-in for the particle system's end: the field view is removed and the particles dropped.
package f.p.a;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public class e_2 extends AnimatorListenerAdapter {
    private final f_2 system;

    public e_2(f_2 system) {
        this.system = system;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        system.a.removeView(system.d);
        system.f.clear();
    }
}
