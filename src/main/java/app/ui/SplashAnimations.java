/*
 * Supplies the enter and exit animators for a layer shown from SplashActivity. Entering delegates
 * to b.a and exiting to b.b, both on the root view.
 */
package app.ui;

import android.animation.Animator;
import android.view.View;

import com.belnorex.dictionaries.activity.SplashActivity;

import h.k.b;

import m.a.a.v;

public class SplashAnimations implements v.a {
    public final SplashActivity activity;

    public SplashAnimations(SplashActivity activity) {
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
