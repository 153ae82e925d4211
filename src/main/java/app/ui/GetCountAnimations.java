/*
 * Supplies the enter and exit animators for a layer shown from GetCountForAdActivity. Entering
 * delegates to b.a and exiting to b.b, both on the layer's root view.
 */
package app.ui;

import android.animation.Animator;
import android.view.View;

import com.belnorex.dictionaries.activity.GetCountForAdActivity;

import h.k.b;

import m.a.a.v;

public class GetCountAnimations implements v.a {
    public final GetCountForAdActivity activity;

    public GetCountAnimations(GetCountForAdActivity activity) {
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
