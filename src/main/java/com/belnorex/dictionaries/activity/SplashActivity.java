/*
 * Launch screen that gets the user's agreement, shows a permission dialog once, starts analytics
 * and ads, and then either shows a splash ad or moves to MainActivity. initBaseView shows the
 * notice dialog when the stored notice version is empty or differs from a.d(); otherwise it calls
 * onAgreed directly. onAgreed goes straight to initSplashAd if the permission dialog was shown
 * before, and shows it otherwise. The permission chain asks for phone state (request 11), then
 * storage (request 12), then calls initSplashAd, whether or not each is granted.
 */
package com.belnorex.dictionaries.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bafenyi.zh.bafenyilib.BFYMethod;
import com.bafenyi.zh.bafenyilib.base.BFYBaseActivity;
import com.bafenyi.zh.bafenyilib.config.BFYConfig;
import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;
import com.bfy.adlibrary.BFYAdMethod;
import com.bfy.adlibrary.impl.SplashAdCallBack;
import com.cx.zsf.hzgk.R;
import com.gyf.immersionbar.ImmersionBar;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.belnorex.dictionaries.base.MyApplication;

import f.c.a.b.a;
import f.d.a.a.m_2;
import app.common.core.util.NoticeDialogHelper;
import app.dictionary.core.ui.PermissionRefuseListener;
import app.dictionary.core.ui.SplashAdHandler;
import app.ui.SplashAnimations;
import app.ui.SplashClickListener;
import app.dictionary.core.util.AgreementListener;
import app.dictionary.core.util.NoticeAgreeListener;
import app.dictionary.core.util.NoticeAnimations;
import app.dictionary.core.util.NoticeLaterListener;
import app.dictionary.core.util.VipManager;

import m.a.a.g_2;

public class SplashActivity extends BFYBaseActivity {

    /**
     * Set through ButterKnife.bind in initBaseView; initSplashAd hands both views to showSplashAd.
     */
    @BindView(R.id.splash_container)
    public FrameLayout container;
    @BindView(R.id.skip_view)
    public TextView skip_view;

    /**
     * Both callbacks are empty, so an instance ignores clicks and errors.
     */
    public class SplashAdListener implements SplashAdCallBack {

        @Override
        public void OnClick() {

        }

        @Override
        public void OnError(boolean noFill, String format, int platformId) {

        }
    }

    @Override
    public int getBaseLayout() {
        return R.layout.activity_splash;
    }

    public final void initSplashAd() {

        // Analytics starts only after onAgreed has stored isCanInitUM; before that, the key reads
        // false by default.
        boolean isCanInitUM = PreferenceUtil.getBoolean("isCanInitUM", false);
        if (isCanInitUM) {
            UMConfigure.init(this, null,null, UMConfigure.DEVICE_TYPE_PHONE, "");
            MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        }
        // The first callback initializes the ad library and marks the application initialized. The
        // second decides between going to main and showing the splash ad.
        BFYMethod.splashReportStatistical(this, ads -> {
            //收益上报完成之后再调用初始化聚合广告代码
            BFYAdMethod.initAd(MyApplication.instance, a.c() + "_android", false, ads != null ? ads : "null",false);
            MyApplication.instance.initialized = true;
        }, (isShowAd, adPosId, platformId) -> {
            // Seeds lookCount only the first time, because isGiveFreeCount is set right after.
            // freeCount defaults to "1"; a non-numeric value makes parseInt throw
            // NumberFormatException.
            if (!PreferenceUtil.getBoolean("isGiveFreeCount", false)) {
                PreferenceUtil.put("lookCount", Integer.parseInt(BFYConfig.getOtherParamsForKey("freeCount", "1")));
                PreferenceUtil.put("isGiveFreeCount", true);
            }
            // Goes to main after 1000 ms when isShowAd is true or the ad state is off. Otherwise
            // the splash ad is shown in container with skip_view, and SplashAdHandler receives its
            // events.
            if (isShowAd || !BFYMethod.isShowAdState()) {
                new Handler().postDelayed(this::goToMain, 1000L);//进入正式界面
            } else {
                BFYAdMethod.showSplashAd(this, container, skip_view, adPosId, platformId, VipManager.getInstance().isVip(), BFYConfig.getOtherParamsForKey("splashAd", "none"), new SplashAdHandler(this));
            }
        });
        // Written as soon as the request starts, without waiting for either callback.
        PreferenceUtil.put("isFirst", true);
    }

    @Override
    public void onPrepareCreate() {
    }

    @Override
    public void initBaseView(Bundle savedInstanceState) {
        // Binding comes first so container and skip_view are set before any path can reach
        // showSplashAd.
        ButterKnife.bind(this);
        ImmersionBar.hideStatusBar(getWindow());
        // Turning off the swipe gesture keeps the splash from being dismissed by swiping.
        getSwipeBackLayout().setEnableGesture(false);

        AgreementListener agreeListener = new AgreementListener() {//协议回调
            @Override
            public void onAgreed() {
                PreferenceUtil.put("isCanInitUM", true);

                if (PreferenceUtil.getBoolean("isShowAllPermissionDialog", false)) {//判断是否展示过，是：直接初始化开屏广告，否：展示
                    initSplashAd();
                } else {
                    // Stored before the dialog appears, so the dialog shows at most once even if
                    // the app is closed while it is open.
                    PreferenceUtil.put("isShowAllPermissionDialog", true);
                    // Clicks on rl_agree go to SplashClickListener and clicks on rl_refuse go to
                    // PermissionRefuseListener; both listeners receive this activity.
                    g_2 anyLayer = new g_2(SplashActivity.this);
                    anyLayer.b(R.layout.dialog_all_permission);
                    anyLayer.b(false);
                    anyLayer.a(false);
                    anyLayer.a(getResources().getColor(R.color.color_000000_90));
                    anyLayer.d(Gravity.CENTER);
                    anyLayer.a(1000L);
                    anyLayer.a(new SplashAnimations(SplashActivity.this));
                    anyLayer.b(R.id.rl_agree, new SplashClickListener(SplashActivity.this));
                    anyLayer.b(R.id.rl_refuse, new PermissionRefuseListener(SplashActivity.this));
                    anyLayer.b();
                }
            }
        };

        //展示协议弹窗
        String version = PreferenceUtil.getString("notice_app_version", "");
        if (TextUtils.isEmpty(version) || !version.equals(a.d())) {//未同意，或者协议有更新，则弹协议框
            // The agree and the later buttons both receive agreeListener, and the lambda passes
            // the layer it gets to NoticeDialogHelper.bindNoticeDialog.
            g_2 anyLayer = new g_2(SplashActivity.this);
            anyLayer.b(R.layout.dialog_notice);
            anyLayer.b(true);
            anyLayer.a(false);
            anyLayer.a(getResources().getColor(R.color.black_20));
            anyLayer.d(Gravity.CENTER);
            anyLayer.a(1000L);
            anyLayer.a(new NoticeAnimations());
            anyLayer.b(R.id.tvKnow, new NoticeAgreeListener(agreeListener));//点击同意
            anyLayer.a(R.id.tvNoKnow, new NoticeLaterListener(agreeListener));//点击回来再看
            anyLayer.a(layer -> NoticeDialogHelper.bindNoticeDialog(SplashActivity.this, layer));
            anyLayer.b();
        } else {
            agreeListener.onAgreed();//已经同意过
        }
    }

    @Override
    public void onBackPressed() {
        //阻止系统返回操作
    }

    public final void goToMain() {
        // Returns without starting anything when m_2.a() yields a MainActivity instance.
        if (m_2.a() instanceof MainActivity) return;
        Intent intent = new Intent(SplashActivity.this, MainActivity.class);
        startActivity(intent);
        // Finishing removes the splash, so pressing back in MainActivity does not return here.
        finish();
    }

    public final void requestStoragePermission() {
        // When the permission is already granted, no dialog is shown and the chain continues
        // straight to initSplashAd.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 12);
        } else {
            initSplashAd();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Codes 11 and 12 must match the ones passed in requestPhoneStatePermission and
        // requestStoragePermission. Each case checks only the permission name, so the chain goes
        // on after a refusal. An empty result array, as Android delivers for an interrupted
        // request, stops the chain.
        switch (requestCode) {
            case 11:
                if (permissions.length > 0 && permissions[0].equals(Manifest.permission.READ_PHONE_STATE)) {
                    // A missing grant result counts as not granted.
                    BFYMethod.setPhoneState(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED);
                    requestStoragePermission();
                }
                break;
            case 12:
                if (permissions.length > 0 && permissions[0].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    initSplashAd();
                }
                break;
        }
    }

    /**
     * When phone state is already granted, this reports true and moves straight on to storage.
     */
    public static void requestPhoneStatePermission(SplashActivity activity) {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_PHONE_STATE}, 11);
        } else {
            BFYMethod.setPhoneState(true);
            activity.requestStoragePermission();
        }
    }

    /**
     * These static forwarders let code holding only an activity reference start the ad flow or
     * leave the splash.
     */
    public static void callInitSplashAd(SplashActivity activity) {
        activity.initSplashAd();
    }

    public static void callGoToMain(SplashActivity activity) {
        activity.goToMain();
    }

    @Override
    public void initAnylayerShow() {
    }
}
