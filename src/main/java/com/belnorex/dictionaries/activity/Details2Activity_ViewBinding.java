/*
 * Connects Details2Activity's 14 view fields to a layout. The constructor looks up each view by id
 * in source and stores it on the target, and unbind clears those fields and its own reference to
 * the target. The constructor must run before the activity reads any of those fields, and unbind
 * may run only once.
 */
package com.belnorex.dictionaries.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.cx.zsf.hzgk.R;
import com.belnorex.dictionaries.uitls.CustomTab;

import butterknife.internal.Utils;

/**
 * Holds the target between binding and unbind; a null target means the bindings are already
 * cleared.
 */
public class Details2Activity_ViewBinding implements Unbinder {
  public Details2Activity target;

  @UiThread
  public Details2Activity_ViewBinding(Details2Activity target, View source) {
    // Each assignment fills the matching @BindView field from source; the quoted string names that
    // field for Utils.findRequiredViewAsType.
    this.target = target;

    // findRequiredViewAsType throws when the id is absent from source or the view is not of the
    // given class, so a layout missing any of these ids fails during binding rather than at first
    // use.
    target.llLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'llLayout'", LinearLayout.class);
    target.tvPinyin = Utils.findRequiredViewAsType(source, R.id.tv_pinyin, "field 'tvPinyin'", TextView.class);
    target.tvBushou = Utils.findRequiredViewAsType(source, R.id.tv_bushou, "field 'tvBushou'", TextView.class);
    target.tvBihua = Utils.findRequiredViewAsType(source, R.id.tv_bihua, "field 'tvBihua'", TextView.class);
    target.tvWubi = Utils.findRequiredViewAsType(source, R.id.tv_wubi, "field 'tvWubi'", TextView.class);
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", CustomTab.class);
    target.vpPager = Utils.findRequiredViewAsType(source, R.id.vp_pager, "field 'vpPager'", ViewPager.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.ivCollect = Utils.findRequiredViewAsType(source, R.id.iv_collect, "field 'ivCollect'", ImageView.class);
    target.ivShard = Utils.findRequiredViewAsType(source, R.id.iv_shard, "field 'ivShard'", ImageView.class);
    // vl_voice is bound as a ConstraintLayout, which matches the field type declared in
    // Details2Activity.
    target.vlvoice = Utils.findRequiredViewAsType(source, R.id.vl_voice, "field 'vlvoice'", ConstraintLayout.class);
    target.shuaxin = Utils.findRequiredViewAsType(source, R.id.tv_shuaxin, "field 'shuaxin'", TextView.class);
    target.noNet = Utils.findRequiredViewAsType(source, R.id.ll_no_net, "field 'noNet'", LinearLayout.class);
    target.showLayout = Utils.findRequiredViewAsType(source, R.id.ll_show_layout, "field 'showLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    Details2Activity target = this.target;
    // A second unbind finds target null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so this binding no longer refers to
    // the activity.
    this.target = null;

    // Every field set in the constructor is reset to null, in the same order.
    target.llLayout = null;
    target.tvPinyin = null;
    target.tvBushou = null;
    target.tvBihua = null;
    target.tvWubi = null;
    target.tab = null;
    target.vpPager = null;
    target.ivBack = null;
    target.ivCollect = null;
    target.ivShard = null;
    target.vlvoice = null;
    target.shuaxin = null;
    target.noNet = null;
    target.showLayout = null;
  }
}
