/*
 * Binder that fills SettingActivity's eight view fields from the inflated layout and clears them
 * again. The constructor looks up each id in source and casts the view to the field's type, except
 * red_point_view, which stays a plain View. A missing id fails in the constructor. unbind drops
 * its target first and then nulls every field, so it works once and throws on a second call.
 */
package com.belnorex.dictionaries.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cx.zsf.hzgk.R;
import com.ms.banner.Banner;

public class SettingActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; null means the bindings are cleared.
     */
    public SettingActivity target;

    @UiThread
    public SettingActivity_ViewBinding(SettingActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException when the id is absent or the view
        // has another type, and the quoted field name appears in that message.
        target.tvHuiyuan = Utils.findRequiredViewAsType(source, R.id.tv_huiyuan, "field 'tvHuiyuan'", TextView.class);
        target.mClBannerOuter = Utils.findRequiredViewAsType(source, R.id.cl_banner_outer, "field 'mClBannerOuter'", ConstraintLayout.class);
        target.ll_MoreApps = Utils.findRequiredViewAsType(source, R.id.ll_moreapp, "field 'll_MoreApps'", LinearLayout.class);
        target.mMoreAppsInternal = Utils.findRequiredViewAsType(source, R.id.tv_gengduo, "field 'mMoreAppsInternal'", TextView.class);
        target.bannerView = Utils.findRequiredViewAsType(source, R.id.banneView, "field 'bannerView'", Banner.class);
        target.mRedPointView =Utils.findRequiredView(source, R.id.red_point_view, "field 'mRedPointView'");
        target.mBannerAdClose = Utils.findRequiredViewAsType(source, R.id.iv_banner_close, "field 'mBannerAdClose'", ImageView.class);
        target.mBannerAdFlag = Utils.findRequiredViewAsType(source, R.id.iv_banner_flag, "field 'mBannerAdFlag'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SettingActivity target = this.target;
        // Fails on a second call instead of writing nulls into an activity that was already
        // released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropped before the fields are cleared, so this binder holds no activity reference
        // afterwards.
        this.target = null;

        target.tvHuiyuan = null;
        target.ll_MoreApps = null;
        target.mMoreAppsInternal = null;
        target.bannerView = null;
        target.mClBannerOuter = null;
        target.mBannerAdClose = null;
        target.mBannerAdFlag = null;
        target.mRedPointView = null;
    }
}
