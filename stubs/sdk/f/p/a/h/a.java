// Stand-in for the particle system's alpha modifier: alpha goes from one value to another between
// two ages (ms), through the interpolator.
package f.p.a.h;

import android.view.animation.Interpolator;

import f.p.a.f_2;

public class a {
    private final int from, to;
    private final long start, end;
    private final Interpolator interpolator;

    public a(int from, int to, long start, long end, Interpolator interpolator) {
        this.from = from;
        this.to = to;
        this.start = start;
        this.end = end;
        this.interpolator = interpolator;
    }

    public void a(f_2.Particle particle, long age) {
        if (age < start) {
            particle.alpha = from;
        } else if (age > end) {
            particle.alpha = to;
        } else {
            float progress = interpolator.getInterpolation((float) (age - start) / (end - start));
            particle.alpha = (int) (from + (to - from) * progress);
        }
    }
}
