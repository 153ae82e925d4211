// Stand-in for the particle system's speed initializer: a speed (px/ms) and a direction (degrees)
// picked in the given ranges.
package f.p.a.g;

import f.p.a.f_2;

import java.util.Random;

public class e_2 implements f_2.Initializer {
    private final float minSpeed, maxSpeed;
    private final int minAngle, maxAngle;

    public e_2(float minSpeed, float maxSpeed, int minAngle, int maxAngle) {
        this.minSpeed = minSpeed;
        this.maxSpeed = maxSpeed;
        this.minAngle = minAngle;
        this.maxAngle = maxAngle;
    }

    @Override
    public void a(f_2.Particle particle, Random random) {
        float speed = minSpeed + random.nextFloat() * (maxSpeed - minSpeed);
        double angle = Math.toRadians(minAngle + random.nextInt(maxAngle - minAngle + 1));
        particle.vx = (float) (speed * Math.cos(angle));
        particle.vy = (float) (speed * Math.sin(angle));
    }
}
