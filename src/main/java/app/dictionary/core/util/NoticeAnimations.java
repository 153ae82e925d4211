package app.dictionary.core.util;

import android.animation.Animator;
import android.view.View;

import h.k.b;

import m.a.a.v;

/**
 * Enter and exit animators of the notice dialog.
 */
public class NoticeAnimations implements v.a {

    @Override
    public Animator inAnim(View rootView) {
        return b.a(rootView);
    }

    @Override
    public Animator outAnim(View rootView) {
        return b.b(rootView);
    }
}
