/*
 * Binds three views of the membership screen to a HuiYaunActivity's fields by resource id, each
 * required to exist. unbind releases the activity and nulls those fields, and it throws if called
 * a second time.
 */
package com.belnorex.dictionaries.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.cx.zsf.hzgk.R;

import butterknife.internal.Utils;

public class HuiYaunActivity_ViewBinding implements Unbinder {
    public HuiYaunActivity target;

    @UiThread
    public HuiYaunActivity_ViewBinding(HuiYaunActivity target, View source) {
        this.target = target;

        target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TextView.class);
        target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
        target.tv_yuanjia = Utils.findRequiredViewAsType(source, R.id.tv_yuanjia, "field 'tv_yuanjia'", TextView.class);
    }

    @Override
    public void unbind() {
        HuiYaunActivity target = this.target;
        // A null target means unbind already ran.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tab = null;
        target.tv_price = null;
        target.tv_yuanjia = null;
    }
}
