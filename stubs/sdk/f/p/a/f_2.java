// Stand-in for the particle system behind the home tips' fireworks. The caller fills the fields,
// emits with a(long) and drives the animation with n, d_2 and e_2.
package f.p.a;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.animation.ValueAnimator;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class f_2 {
    /** The view the particles are drawn over and its position in the window. */
    public ViewGroup a;
    public int[] p = new int[2];
    /** Most particles at once. */
    public int b;
    /** The field view that draws f. */
    public c_2 d;
    /** The live particles. */
    public List<Particle> f = new ArrayList<>();
    /** Time to live of a particle, in ms. */
    public long g;
    /** Particles activated so far, and how long emitting lasts. */
    public int j;
    public long k;
    public List<f.p.a.h.a> l = new ArrayList<>();
    public List<Initializer> m = new ArrayList<>();
    public ValueAnimator n;
    /** Pixels per dp, to scale speeds. */
    public float o;
    /** The emitter's x range and y range, relative to a. */
    public int q, r, s, t;
    private final Bitmap bitmap;
    private final Random random = new Random();

    public f_2(Activity activity, int maxParticles, int drawableRes, long timeToLive) {
        a = activity.findViewById(android.R.id.content);
        a.getLocationInWindow(p);
        b = maxParticles;
        g = timeToLive;
        o = activity.getResources().getDisplayMetrics().density;
        Drawable drawable = activity.getDrawable(drawableRes);
        int w = Math.max(1, drawable.getIntrinsicWidth());
        int h = Math.max(1, drawable.getIntrinsicHeight());
        bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        drawable.setBounds(0, 0, w, h);
        drawable.draw(new Canvas(bitmap));
    }

    /** Whether gravity holds all the bits of the given gravity. */
    public boolean b(int gravity, int bits) {
        return (gravity & bits) == bits;
    }

    /** Activates one particle at a random point of the emitter, starting at the given time. */
    public void a(long startTime) {
        Particle particle = new Particle();
        particle.x0 = q + random.nextInt(r - q + 1) - bitmap.getWidth() / 2f;
        particle.y0 = s + random.nextInt(t - s + 1) - bitmap.getHeight() / 2f;
        particle.start = startTime;
        for (Initializer initializer : m) {
            initializer.a(particle, random);
        }
        particle.a(startTime, g, l);
        f.add(particle);
        j++;
    }

    /** Moves every particle to the given time; dead ones are dropped. */
    public void c(long time) {
        for (int i = f.size() - 1; i >= 0; i--) {
            if (!f.get(i).a(time, g, l)) {
                f.remove(i);
            }
        }
    }

    public interface Initializer {
        void a(Particle particle, Random random);
    }

    public class Particle {
        public float x0, y0, vx, vy, ax, ay, scale = 1f, rotation, rotationSpeed;
        public int alpha = 255;
        long start;
        float x, y, angle;
        private final Matrix matrix = new Matrix();
        private final Paint paint = new Paint();

        /** Positions the particle at time (ms); false once its life is over. */
        boolean a(long time, long timeToLive, List<f.p.a.h.a> modifiers) {
            long age = time - start;
            if (age > timeToLive) {
                return false;
            }
            x = x0 + vx * age + ax * age * age;
            y = y0 + vy * age + ay * age * age;
            angle = rotation + rotationSpeed * age / 1000f;
            for (f.p.a.h.a modifier : modifiers) {
                modifier.a(this, age);
            }
            return true;
        }

        void draw(Canvas canvas) {
            matrix.setRotate(angle, bitmap.getWidth() / 2f, bitmap.getHeight() / 2f);
            matrix.postScale(scale, scale, bitmap.getWidth() / 2f, bitmap.getHeight() / 2f);
            matrix.postTranslate(x, y);
            paint.setAlpha(alpha);
            canvas.drawBitmap(bitmap, matrix, paint);
        }
    }
}
