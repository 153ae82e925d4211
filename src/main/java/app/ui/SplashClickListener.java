/*
 * Click handler for a splash layer. Any click, whatever layer or view it comes from, asks
 * SplashActivity to request the phone-state permission.
 */
package app.ui;

import android.view.View;

import com.belnorex.dictionaries.activity.SplashActivity;

import m.a.a.g_2;
import m.a.a.v;

public class SplashClickListener implements v.c_2 {
    public final SplashActivity activity;

    public SplashClickListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(g_2 layer, View view) {
        SplashActivity.requestPhoneStatePermission(activity);
    }
}
