// Stand-in for the float particle: it starts at its own cell and drifts away in one direction
// (1 left, 2 right, 3 up, 4 down).
package f.h.a.f;

import android.graphics.Point;
import android.graphics.Rect;

import java.util.Random;

public class c_2 extends d_2 {

    public c_2(int direction, Point point, int color, int radius, Rect bound, float fade, Random random, float horizontal, float vertical) {
        super(color, radius, fade);
        x0 = point.x;
        y0 = point.y;
        float along = 0.5f + random.nextFloat();
        float across = (random.nextFloat() - 0.5f) * radius * 8;
        if (direction <= 2) {
            vx = (direction == 1 ? -1 : 1) * bound.width() * horizontal * along;
            vy = across;
        } else {
            vx = across;
            vy = (direction == 3 ? -1 : 1) * bound.height() * vertical * 0.25f * along;
        }
    }
}
