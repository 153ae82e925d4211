package app.ui;

import android.animation.Animator;
import android.view.View;

import com.belnorex.dictionaries.activity.LuckyDrawActivity;

import h.k.b;

import m.a.a.v;

/**
 * Enter and exit animators for the success dialog of a stored count. Enter uses b.a and exit uses
 * b.b on the same root view.
 */
public class LuckyDrawQueryAnimations implements v.a {
    public final LuckyDrawActivity activity;

    public LuckyDrawQueryAnimations(LuckyDrawActivity activity) {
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
