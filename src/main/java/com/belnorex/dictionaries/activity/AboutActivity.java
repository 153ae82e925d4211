package com.belnorex.dictionaries.activity;

import android.widget.TextView;

import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;
import com.cx.zsf.hzgk.R;

import app.dictionary.BaseSwipeBackActivity;

import f.c.a.b.a;

/**
 * 关于我们: the app's name and version. Opening it marks the privacy red point of this version as
 * seen (MyApplication.updatePrivacyVisibility).
 */
public class AboutActivity extends BaseSwipeBackActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.tv_app_name)).setText(a.c());
        ((TextView) findViewById(R.id.tv_version)).setText("版本 " + a.d());
        PreferenceUtil.put("about_app_version", a.d());
    }
}
