// Stand-in for the dialog layer: a builder that shows a layout in a full-screen dialog over the
// activity, on a background colour, with enter/exit animators and click handling.
package m.a.a;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

public class g_2 {

    /** a.a() dismisses the layer: the exit animator runs first, then the dialog closes. */
    public final Dismiss a = new Dismiss();

    private final Context context;
    private final SparseArray<View.OnClickListener> clicks = new SparseArray<>();
    private int layoutRes;
    private int backgroundColor = Color.TRANSPARENT;
    private boolean cancelOnBackKey = true;
    private boolean cancelOnTouchOutside = true;
    private float dimAmount;
    private long duration = -1;
    private int gravity = Gravity.CENTER;
    private v.a animators;
    private v.b binder;
    private Dialog dialog;
    private View content;
    private boolean dismissing;

    public g_2(Context context) {
        this.context = context;
    }

    public void b(int layoutRes) {
        this.layoutRes = layoutRes;
    }

    public void a(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public void a(boolean cancelOnBackKey) {
        this.cancelOnBackKey = cancelOnBackKey;
    }

    public void b(boolean cancelOnTouchOutside) {
        this.cancelOnTouchOutside = cancelOnTouchOutside;
    }

    public void a(float dimAmount) {
        this.dimAmount = dimAmount;
    }

    public void a(long duration) {
        this.duration = duration;
    }

    public void d(int gravity) {
        this.gravity = gravity;
    }

    public void a(v.a animators) {
        this.animators = animators;
    }

    public void a(v.b binder) {
        this.binder = binder;
    }

    /** A click that leaves the layer open. */
    public void a(int viewId, v.c_2 listener) {
        clicks.put(viewId, view -> listener.onClick(this, view));
    }

    /** A click that runs the listener and then dismisses the layer. */
    public void b(int viewId, v.c_2 listener) {
        clicks.put(viewId, view -> {
            listener.onClick(this, view);
            a.a();
        });
    }

    /** Clicks on these views only dismiss the layer. */
    public void a(int viewId, int... more) {
        clicks.put(viewId, view -> a.a());
        for (int id : more) {
            clicks.put(id, view -> a.a());
        }
    }

    public boolean a() {
        return dialog != null && dialog.isShowing();
    }

    public View c(int id) {
        return content.findViewById(id);
    }

    public void b() {
        dialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar) {
            @Override
            public void onBackPressed() {
                if (cancelOnBackKey) {
                    a.a();
                }
            }
        };
        FrameLayout root = new FrameLayout(context);
        root.setBackgroundColor(backgroundColor);
        root.setOnClickListener(view -> {
            if (cancelOnTouchOutside) {
                a.a();
            }
        });
        content = LayoutInflater.from(context).inflate(layoutRes, root, false);
        ((FrameLayout.LayoutParams) content.getLayoutParams()).gravity = gravity;
        // Taps on the content itself are not touches outside.
        content.setClickable(true);
        root.addView(content);
        for (int i = 0; i < clicks.size(); i++) {
            c(clicks.keyAt(i)).setOnClickListener(clicks.valueAt(i));
        }
        dialog.setContentView(root);
        if (dimAmount > 0) {
            dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            dialog.getWindow().setDimAmount(dimAmount);
        }
        dialog.show();
        if (binder != null) {
            binder.a(this);
        }
        if (animators != null) {
            start(animators.inAnim(content));
        }
    }

    private void start(Animator animator) {
        if (duration >= 0) {
            animator.setDuration(duration);
        }
        animator.start();
    }

    public class Dismiss {
        public void a() {
            if (dismissing || !g_2.this.a()) {
                return;
            }
            dismissing = true;
            if (animators == null) {
                dialog.dismiss();
                return;
            }
            Animator out = animators.outAnim(content);
            out.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // The window is already gone when the activity was destroyed meanwhile.
                    if (dialog.getWindow().getDecorView().isAttachedToWindow()) {
                        dialog.dismiss();
                    }
                }
            });
            start(out);
        }
    }
}
