/*
 * Binds the views of a details screen to the fields of a DetailsActivity, and later clears them.
 * The constructor finds each view by resource id under the given root view and casts it to the
 * field's type. unbind drops the held activity and nulls every field the constructor set. The
 * bound fields can only be read after the constructor has run, and unbind works only once per
 * binding.
 */
package com.belnorex.dictionaries.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.cx.zsf.hzgk.R;
import com.belnorex.dictionaries.uitls.CustomTab;

import butterknife.internal.Utils;

public class DetailsActivity_ViewBinding implements Unbinder {
    /**
     * Held only so unbind can reach the fields again; null after unbind, which is what marks the
     * binding as cleared.
     */
    public DetailsActivity target;

    /**
     * Every lookup here is required: ButterKnife's findRequiredViewAsType throws when the id is
     * missing from the layout, and the quoted field text names the field in that error.
     */
    @UiThread
    public DetailsActivity_ViewBinding(DetailsActivity target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.addView = Utils.findRequiredViewAsType(source, R.id.add_view, "field 'addView'", LinearLayout.class);
        target.tvBushou = Utils.findRequiredViewAsType(source, R.id.tv_bushou, "field 'tvBushou'", TextView.class);
        target.tvBihua = Utils.findRequiredViewAsType(source, R.id.tv_bihua, "field 'tvBihua'", TextView.class);
        target.tvWubi = Utils.findRequiredViewAsType(source, R.id.tv_wubi, "field 'tvWubi'", TextView.class);
        target.vpPager = Utils.findRequiredViewAsType(source, R.id.vp_pager, "field 'vpPager'", ViewPager.class);
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.ivCollect = Utils.findRequiredViewAsType(source, R.id.iv_collect, "field 'ivCollect'", ImageView.class);
        target.ivShard = Utils.findRequiredViewAsType(source, R.id.iv_shard, "field 'ivShard'", ImageView.class);
        target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", CustomTab.class);
        target.shuaxin = Utils.findRequiredViewAsType(source, R.id.tv_shuaxin, "field 'shuaxin'", TextView.class);
        target.noNet = Utils.findRequiredViewAsType(source, R.id.ll_no_net, "field 'noNet'", LinearLayout.class);
        target.showLayout = Utils.findRequiredViewAsType(source, R.id.ll_show_layout, "field 'showLayout'", LinearLayout.class);
    }

    /**
     * Nulls exactly the thirteen fields the constructor filled, so the activity no longer points
     * at its views.
     */
    @Override
    public void unbind() {
        DetailsActivity target = this.target;
        // A second call finds target already null and throws rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.addView = null;
        target.tvBushou = null;
        target.tvBihua = null;
        target.tvWubi = null;
        target.vpPager = null;
        target.ivBack = null;
        target.ivCollect = null;
        target.ivShard = null;
        target.tab = null;
        target.shuaxin = null;
        target.noNet = null;
        target.showLayout = null;
    }
}
