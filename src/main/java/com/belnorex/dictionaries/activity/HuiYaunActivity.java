/*
 * Shows a membership purchase screen and runs payment and restore. Prices come from remote
 * parameters "money" (default "6") and "original_price" (default "18", struck through). The pay
 * button reports events and calls startPayment, which ignores taps within 700 ms and calls
 * PayUtil.pay. On success it sets the VIP flag, then either reopens a word's details or returns to
 * MainActivity through EventBus messages, and finishes. The restore button asks for phone-state
 * permission with request code 101, and a grant leads to PayUtil.restorePay.
 */
package com.belnorex.dictionaries.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.view.LayoutInflaterCompat;

import butterknife.BindView;

import com.bafenyi.zh.bafenyilib.config.BFYConfig;
import com.bafenyi.zh.bafenyipaylib.PayUtil;
import com.cx.zsf.hzgk.R;

import lib.common.util.toast.ToastUtil;
import common.inflater.ViewInflaterFactory;
import app.analytics.core.event.EventTracker;
import app.ui.HuiYaunPayCallback;
import app.dictionary.BaseSwipeBackActivity;
import app.dictionary.core.util.EventMessage;
import app.dictionary.core.util.VipManager;

import java.util.Objects;
import java.util.Properties;

import org.greenrobot.eventbus.EventBus;

public class HuiYaunActivity extends BaseSwipeBackActivity {

    @BindView(R.id.tab)
    public TextView tab;
    @BindView(R.id.tv_price)
    public TextView tv_price;
    @BindView(R.id.tv_yuanjia)
    public TextView tv_yuanjia;

    /**
     * Time of the last accepted payment start, used by startPayment's 700 ms check. It starts at
     * 0, so the first call always passes.
     */
    public long lastClickTime;

    @Override
    public int getLayoutId() {
        return R.layout.activity_hui_yaun;
    }

    @Override
    public void onPrepareCreate() {
        // LayoutInflater allows a factory to be set only once, and only before views are inflated
        // through it.
        LayoutInflaterCompat.setFactory2(getLayoutInflater(), new ViewInflaterFactory());
    }

    @Override
    public void initView() {
        super.initView();
        //观察 type 来上报事件
        if (this.getIntent().getStringExtra("type") != null) {
            switch (this.getIntent().getStringExtra("type")) {
                case "detail":
                case "setting":
                case "main":
                    EventTracker.report(HuiYaunActivity.this);
                    break;
            }
        }

        // With no remote value this reads "限时购 ¥6", and the original price reads "¥18".
        tv_price.setText("限时购 ¥"+BFYConfig.getOtherParamsForKey("money", "6"));
        tv_yuanjia.setText("¥"+BFYConfig.getOtherParamsForKey("original_price", "18"));
        TextPaint paint = tv_yuanjia.getPaint();
        // setFlags replaces the paint's flags with just the strike-through flag.
        paint.setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        ViewGroup.LayoutParams layoutParams = tab.getLayoutParams();
        // The tab view is sized to the status bar height returned by getStatusBarHeight.
        layoutParams.height = getStatusBarHeight(HuiYaunActivity.this);
        tab.setLayoutParams(layoutParams);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Android passes empty arrays when a request is interrupted; that case is ignored. Only
        // the first result is checked.
        if (permissions.length != 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) { // 权限允许
                // Request code 100 continues to payment, and 101 continues to purchase restore.
                if (requestCode == 100) {
                    startPayment();
                } else if (requestCode == 101) {
                    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                        TelephonyManager tm = (TelephonyManager) HuiYaunActivity.this.getSystemService(Context.TELEPHONY_SERVICE);
                        if (TextUtils.isEmpty("")) {
                            Settings.System.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
                        }
                    } else {
                        Settings.System.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
                    }
                    // Restoring runs through PayUtil with a HuiYaunPayCallback bound to this
                    // activity.
                    PayUtil.restorePay(HuiYaunActivity.this, new HuiYaunPayCallback(HuiYaunActivity.this));
                }
            } else { // 权限拒绝
                ToastUtil.showLong("当前功能需要获取权限");
            }
        }
    }

    /**
     * The event reports here repeat the ones from initView, once per accepted tap.
     */
    public final void startPayment() {

        // For example, a tap at time t is accepted; one at t+500 ms returns here, and one at t+800
        // ms is accepted.
        if (System.currentTimeMillis() - lastClickTime < 700) {
            return;
        }
        lastClickTime = System.currentTimeMillis();
        if (this.getIntent().getStringExtra("type") != null) {
            switch (this.getIntent().getStringExtra("type")) {
                case "detail":
                case "setting":
                case "main":
                    EventTracker.report(HuiYaunActivity.this);
                    break;
            }
        }
        // The amount passed is the same configured "money" string shown in the price label.
        PayUtil.pay(HuiYaunActivity.this, BFYConfig.getOtherParamsForKey("money", "6"), () -> {
            // The VIP flag is set before any reporting or navigation in this success callback.
            VipManager.getInstance().setVip(true);
            // 观察 type 来上报事件
            if (this.getIntent().getStringExtra("type") != null) {
                switch (this.getIntent().getStringExtra("type")) {
                    case "detail":
                    case "setting":
                    case "main":
                        EventTracker.report(HuiYaunActivity.this);
                        break;
                }
            }
            if (Objects.equals(this.getIntent().getStringExtra("report"), "noCount")) {
                EventTracker.report(HuiYaunActivity.this);
            }
            // For example, with is_word_detail true and word "X", the details of "X" are opened,
            // then EventMessage(4, "X") is posted after 500 ms. Otherwise EventMessage(1) is
            // posted and MainActivity is started.
            if (getIntent().getBooleanExtra("is_word_detail", false)) {
                DetailsActivity.openWord(this, getIntent().getStringExtra("word"));
                new Handler().postDelayed(() -> EventBus.getDefault().post(new EventMessage(4, getIntent().getStringExtra("word"))), 500);
            } else {
                EventBus.getDefault().post(new EventMessage(1));
                startActivity(new Intent(HuiYaunActivity.this, MainActivity.class));
            }
            // Both branches end by closing the purchase screen.
            finish();
        });
    }


    @Override
    public void onNoDoubleClick(View v) {
        super.onNoDoubleClick(v);
        switch (v.getId()) {
            case R.id.iv_cloce:
                finish();
                break;
            case R.id.fl_pay:
                // The "type" extra picks the named event: "main" and "setting" each have one, and
                // other values send none.
                switch (this.getIntent().getStringExtra("type")) {
                    case "main":
                        EventTracker.onEvent(HuiYaunActivity.this, "009_2.0.0_paid1");
                        break;
                    case "setting":
                        EventTracker.onEvent(HuiYaunActivity.this, "012_2.0.0_paid3");
                        break;
                }
                Properties properties = new Properties();
                properties.setProperty("name", "OK ");
                if (Objects.equals(this.getIntent().getStringExtra("report"), "noCount")) {
                    EventTracker.report(HuiYaunActivity.this);
                }
                startPayment();
                break;
            case R.id.tv_huifu:
                // The result arrives in onRequestPermissionsResult with code 101.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_PHONE_STATE}, 101);
                break;
        }
    }


    @Override
    public boolean fitsSystemWindows() {
        return false;
    }

    @Override
    public boolean geiInitTabBg() {
        return false;
    }

    @Override
    public boolean isStatusBarColor() {
        return false;
    }


}
