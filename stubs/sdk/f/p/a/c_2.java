// Stand-in for the particle system's field view: it draws the live particles.
package f.p.a;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;

import java.util.List;

public class c_2 extends View {
    public List<f_2.Particle> a;

    public c_2(Context context) {
        super(context);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (f_2.Particle particle : a) {
            particle.draw(canvas);
        }
    }
}
