// Stand-in for the explosion particle: it starts anywhere in the view's bounds and flies away from
// the centre, then falls.
package f.h.a.f;

import android.graphics.Rect;

import java.util.Random;

public class b extends d_2 {

    public b(int color, int radius, Rect bound, float fade, Random random, float horizontal, float vertical) {
        super(color, radius, fade);
        x0 = bound.left + random.nextFloat() * bound.width();
        y0 = bound.top + random.nextFloat() * bound.height();
        vx = (x0 - bound.exactCenterX()) * horizontal * (0.5f + random.nextFloat());
        vy = (y0 - bound.exactCenterY()) * horizontal * (0.5f + random.nextFloat()) - bound.height() * random.nextFloat();
        fall = vertical * bound.height() * 0.25f * random.nextFloat();
    }
}
