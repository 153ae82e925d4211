// Stand-in for the particle system's acceleration initializer: an acceleration (px/ms²) and a
// direction (degrees) picked in the given ranges.
package f.p.a.g;

import f.p.a.f_2;

import java.util.Random;

public class a implements f_2.Initializer {
    private final float min, max;
    private final int minAngle, maxAngle;

    public a(float min, float max, int minAngle, int maxAngle) {
        this.min = min;
        this.max = max;
        this.minAngle = minAngle;
        this.maxAngle = maxAngle;
    }

    @Override
    public void a(f_2.Particle particle, Random random) {
        float acceleration = min + random.nextFloat() * (max - min);
        double angle = Math.toRadians(minAngle + random.nextInt(maxAngle - minAngle + 1));
        particle.ax = (float) (acceleration * Math.cos(angle));
        particle.ay = (float) (acceleration * Math.sin(angle));
    }
}
