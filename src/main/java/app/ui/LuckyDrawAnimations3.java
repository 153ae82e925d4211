package app.ui;

import android.animation.Animator;
import android.view.View;

import com.belnorex.dictionaries.activity.LuckyDrawActivity;

import h.k.b;

import m.a.a.v;

/**
 * Third set of draw dialog animators. Enter uses b.a and exit uses b.b on the same root view.
 */
public class LuckyDrawAnimations3 implements v.a {
    public final LuckyDrawActivity activity;

    public LuckyDrawAnimations3(LuckyDrawActivity activity) {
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
