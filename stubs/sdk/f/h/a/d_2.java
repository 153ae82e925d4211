// Stand-in for one smash of a view: a snapshot of the view, its bounds over the smasher, and the
// animator whose value (0 to 1) moves the particles cut from the snapshot.
package f.h.a;

import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

public class d_2 {
    /** The particle style (1 explosion, 2 drop, 3..6 float left/right/up/down). */
    public int a;
    public ValueAnimator b = ValueAnimator.ofFloat(0f, 1f);
    public a c;
    public View d;
    public Bitmap e;
    public Rect f_4;
    public f.h.a.f.d_2[][] h;
    /** The fraction of the run after which the particles fade out. */
    public float i = 0.6f;
    public long j = 1000L;
    public long k = 150L;
    /** Horizontal and vertical spread. */
    public float l = 1.3f;
    public float m = 6.0f;
    /** Half the side of the square cell that makes one particle, in px. */
    public int n;

    public d_2(a smasher, View view) {
        c = smasher;
        d = view;
        n = Math.max(1, (int) (2 * view.getResources().getDisplayMetrics().density));
        e = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(e));
        int[] viewAt = new int[2];
        int[] smasherAt = new int[2];
        view.getLocationInWindow(viewAt);
        smasher.getLocationInWindow(smasherAt);
        int left = viewAt[0] - smasherAt[0];
        int top = viewAt[1] - smasherAt[1];
        f_4 = new Rect(left, top, left + view.getWidth(), top + view.getHeight());
    }
}
