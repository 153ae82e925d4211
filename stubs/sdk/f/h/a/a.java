// Stand-in for the view smasher: a transparent view over the whole activity that draws the
// particles of every running smash (d_2).
package f.h.a;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class a extends View {
    public List<d_2> a = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public a(Activity activity) {
        super(activity);
        ((ViewGroup) activity.getWindow().getDecorView()).addView(this,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        boolean running = false;
        for (d_2 smash : a) {
            // Particles fly once the smash's start delay has passed.
            if (smash.b.isRunning() && smash.h != null) {
                float fraction = (float) smash.b.getAnimatedValue();
                for (f.h.a.f.d_2[] row : smash.h) {
                    for (f.h.a.f.d_2 particle : row) {
                        particle.a(fraction);
                        particle.a(canvas, paint);
                    }
                }
            }
            running |= smash.b.isStarted();
        }
        if (running) {
            invalidate();
        }
    }
}
