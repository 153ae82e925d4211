package app.dictionary.core.util;

import android.view.View;

import m.a.a.g_2;
import m.a.a.v;

/**
 * "Later" closes the notice and goes on without storing anything, so the notice shows again at
 * the next start.
 */
public class NoticeLaterListener implements v.c_2 {
    public final AgreementListener listener;

    public NoticeLaterListener(AgreementListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(g_2 layer, View view) {
        layer.a.a();
        listener.onAgreed();
    }
}
