package app.ui;

import android.animation.Animator;
import android.view.View;

import com.belnorex.dictionaries.activity.LuckyDrawActivity;

import h.k.b;

import m.a.a.v;

/**
 * Enter and exit animators for the success dialog after a receive. Like the others, it delegates
 * to b.a for enter and b.b for exit.
 */
public class LuckyDrawDescAnimations implements v.a {
    public final LuckyDrawActivity activity;

    public LuckyDrawDescAnimations(LuckyDrawActivity activity) {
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
