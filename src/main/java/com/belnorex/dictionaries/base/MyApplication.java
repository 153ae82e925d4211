package com.belnorex.dictionaries.base;

import android.app.Application;
import android.content.Context;
import android.graphics.Typeface;
import android.view.View;

import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;

import f.c.a.b.a;
import f.d.a.a.m_2;

public class MyApplication extends Application {
    public static MyApplication instance;
    public static Typeface boldTypeface = Typeface.DEFAULT_BOLD;
    public static Typeface regularTypeface = Typeface.DEFAULT;
    public Context appContext;
    // Set once the splash has started the ad SDK, so the home screen does not start it again.
    public boolean initialized;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        appContext = getApplicationContext();
        registerActivityLifecycleCallbacks(new m_2());
    }

    /**
     * The red point shows until About has been opened in this app version (AboutActivity stores
     * the version under "about_app_version").
     */
    public static void updatePrivacyVisibility(View redPoint) {
        redPoint.setVisibility(a.d().equals(PreferenceUtil.getString("about_app_version", "")) ? View.GONE : View.VISIBLE);
    }
}
