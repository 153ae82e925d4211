// Stand-in for the drop particle: it starts at its own cell and falls with a small sideways drift.
package f.h.a.f;

import android.graphics.Point;
import android.graphics.Rect;

import java.util.Random;

public class a extends d_2 {

    public a(Point point, int color, int radius, Rect bound, float fade, Random random, float horizontal, float vertical) {
        super(color, radius, fade);
        x0 = point.x;
        y0 = point.y;
        vx = (random.nextFloat() - 0.5f) * radius * 8 * horizontal;
        fall = vertical * bound.height() * 0.25f * (0.5f + random.nextFloat() / 2);
    }
}
