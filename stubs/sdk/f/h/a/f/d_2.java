// Stand-in for a smash particle: a dot of one colour that moves from its start point along a
// speed and a fall, and fades out after the fade fraction.
package f.h.a.f;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

public abstract class d_2 {
    protected float x0, y0, vx, vy, fall;
    private final int color;
    private final float radius;
    private final float fade;
    private float x, y, alpha;

    protected d_2(int color, int radius, float fade) {
        this.color = color;
        this.radius = radius;
        this.fade = fade;
    }

    /** Moves to the given fraction (0 to 1) of the smash. */
    public void a(float fraction) {
        x = x0 + vx * fraction;
        y = y0 + vy * fraction + fall * fraction * fraction;
        alpha = fraction < fade ? 1f : (1f - fraction) / (1f - fade);
    }

    public void a(Canvas canvas, Paint paint) {
        paint.setColor(color);
        paint.setAlpha((int) (Color.alpha(color) * alpha));
        canvas.drawCircle(x, y, radius, paint);
    }
}
