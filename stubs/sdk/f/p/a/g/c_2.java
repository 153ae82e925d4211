// Stand-in for the particle system's rotation speed initializer (degrees per second).
package f.p.a.g;

import f.p.a.f_2;

import java.util.Random;

public class c_2 implements f_2.Initializer {
    private final float min, max;

    public c_2(float min, float max) {
        this.min = min;
        this.max = max;
    }

    @Override
    public void a(f_2.Particle particle, Random random) {
        particle.rotationSpeed = min + random.nextFloat() * (max - min);
    }
}
