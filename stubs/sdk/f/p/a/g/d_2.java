// Stand-in for the particle system's scale initializer.
package f.p.a.g;

import f.p.a.f_2;

import java.util.Random;

public class d_2 implements f_2.Initializer {
    private final float min, max;

    public d_2(float min, float max) {
        this.min = min;
        this.max = max;
    }

    @Override
    public void a(f_2.Particle particle, Random random) {
        particle.scale = min + random.nextFloat() * (max - min);
    }
}
