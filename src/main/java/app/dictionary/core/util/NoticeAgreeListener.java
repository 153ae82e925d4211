package app.dictionary.core.util;

import android.view.View;

import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;

import f.c.a.b.a;

import m.a.a.g_2;
import m.a.a.v;

/**
 * "Agree" stores the app version the notice was accepted for, so it shows again only after an
 * update, then goes on.
 */
public class NoticeAgreeListener implements v.c_2 {
    public final AgreementListener listener;

    public NoticeAgreeListener(AgreementListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(g_2 layer, View view) {
        PreferenceUtil.put("notice_app_version", a.d());
        listener.onAgreed();
    }
}
