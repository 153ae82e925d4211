package app.dictionary.core.ui;

import android.view.View;

import com.belnorex.dictionaries.activity.SplashActivity;

import m.a.a.g_2;
import m.a.a.v;

/**
 * Refusing the permission dialog asks for nothing and goes on to the splash ad.
 */
public class PermissionRefuseListener implements v.c_2 {
    public final SplashActivity activity;

    public PermissionRefuseListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(g_2 layer, View view) {
        SplashActivity.callInitSplashAd(activity);
    }
}
