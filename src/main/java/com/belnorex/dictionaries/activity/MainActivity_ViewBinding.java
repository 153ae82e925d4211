/*
 * Butter Knife view binder for MainActivity. The constructor looks up each of MainActivity's
 * thirteen view fields in the source view by id and casts it, and unbind clears the same thirteen
 * fields so the activity stops holding its views. The binder keeps the target from construction
 * until unbind. A field added to the constructor must also be nulled in unbind, or the activity
 * keeps a reference to that view after unbinding.
 */
package com.belnorex.dictionaries.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cx.zsf.hzgk.R;

/**
 * Binds MainActivity's views; a missing id or a wrong class throws at construction.
 */
public class MainActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; afterwards null marks the bindings as cleared.
     */
    public MainActivity target;

    @UiThread
    public MainActivity_ViewBinding(MainActivity target, View source) {
        this.target = target;

        // The quoted field name is what appears in the exception message when the lookup or the
        // cast fails.
        target.ivHomeLogo = Utils.findRequiredViewAsType(source, R.id.iv_home_logo, "field 'ivHomeLogo'", ImageView.class);
        target.ivSetting = Utils.findRequiredViewAsType(source, R.id.iv_setting, "field 'ivSetting'", ImageView.class);
        target.iv_pro = Utils.findRequiredViewAsType(source, R.id.iv_pro, "field 'iv_pro'", ImageView.class);
        // Looked up as a plain View, so any view class under that id passes the type check.
        target.mRedPointView = Utils.findRequiredViewAsType(source, R.id.red_point_view, "field 'mRedPointView'", View.class);
        target.cl_show_ad_over_tips = Utils.findRequiredViewAsType(source, R.id.cl_show_ad_over_tips, "field 'cl_show_ad_over_tips'", ConstraintLayout.class);
        target.iv_tips = Utils.findRequiredViewAsType(source, R.id.iv_tips, "field 'iv_tips'", ImageView.class);
        target.ll_tips = Utils.findRequiredViewAsType(source, R.id.ll_tips, "field 'll_tips'", LinearLayout.class);
        target.iv_rote = Utils.findRequiredViewAsType(source, R.id.iv_rote, "field 'iv_rote'", ImageView.class);
        target.tv_Rote = Utils.findRequiredViewAsType(source, R.id.tv_Rote, "field 'tv_Rote'", TextView.class);
        target.cl_rote = Utils.findRequiredViewAsType(source, R.id.cl_rote, "field 'cl_rote'", ConstraintLayout.class);
        // Bound as a LinearLayout, so the layout element with this id must be that class or a
        // subclass.
        target.searchTransitionView = Utils.findRequiredViewAsType(source, R.id.search_transition_view, "field 'searchTransitionView'", LinearLayout.class);
        target.ivPen = Utils.findRequiredViewAsType(source, R.id.iv_pen, "field 'ivPen'", ImageView.class);
        target.tv_getCount = Utils.findRequiredViewAsType(source, R.id.tv_get_count, "field 'tv_getCount'", TextView.class);
    }

    @Override
    public void unbind() {
        MainActivity target = this.target;
        // A second unbind throws rather than doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is dropped before the fields are cleared, so the check above sees null on any
        // later call.
        this.target = null;

        // Nulling each field releases the views from the activity even while the activity object
        // lives on.
        target.ivHomeLogo = null;
        target.ivSetting = null;
        target.iv_pro = null;
        target.mRedPointView = null;
        target.cl_show_ad_over_tips = null;
        target.iv_tips = null;
        target.ll_tips = null;
        target.iv_rote = null;
        target.tv_Rote = null;
        target.cl_rote = null;
        target.searchTransitionView = null;
        target.ivPen = null;
        target.tv_getCount = null;
    }
}
