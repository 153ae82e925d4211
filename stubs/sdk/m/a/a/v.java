// Stand-in for the dialog layer's listener interfaces (animators, binder, click).
package m.a.a;

import android.animation.Animator;
import android.view.View;

public class v {

    public interface a {
        Animator inAnim(View target);

        Animator outAnim(View target);
    }

    public interface b {
        void a(g_2 layer);
    }

    public interface c_2 {
        void onClick(g_2 layer, View view);
    }
}
