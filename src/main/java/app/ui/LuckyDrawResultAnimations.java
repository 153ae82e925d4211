/*
 * Supplies the enter and exit animators for the lucky-draw result layer. Entering delegates to b.a
 * and exiting to b.b, both on the layer's root view.
 */
package app.ui;

import android.animation.Animator;
import android.view.View;

import com.belnorex.dictionaries.activity.LuckyDrawActivity;

import h.k.b;

import m.a.a.v;

public class LuckyDrawResultAnimations implements v.a {
    public final LuckyDrawActivity activity;

    public LuckyDrawResultAnimations(LuckyDrawActivity activity) {
        this.activity = activity;
    }

    @Override
    public Animator inAnim(View rootView) {
        return b.a(rootView);
    }

    @Override
    public Animator outAnim(View rootView) {
        return b.b(rootView);
    }
}
