/*
 * Binds the ten views of the ad-task screen to the fields of a GetCountForAdActivity, and clears
 * them again. The constructor finds each view by id under the given root and casts it to its
 * field's type. unbind releases the activity and nulls those fields. Fields are usable only after
 * construction, and unbind succeeds once.
 */
package com.belnorex.dictionaries.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.cx.zsf.hzgk.R;
import com.belnorex.dictionaries.textutils.MyTextViewBold;

import butterknife.internal.Utils;

public class GetCountForAdActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; its null value is the "already cleared" marker.
     */
    public GetCountForAdActivity target;

    @UiThread
    public GetCountForAdActivity_ViewBinding(GetCountForAdActivity target, View source) {
        this.target = target;

        // A missing id makes findRequiredViewAsType throw, with the quoted field name in the
        // message. MyTextViewBold fields must be bound to views of that class for the cast to
        // succeed.
        target.iv_close = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'iv_close'", ImageView.class);
        target.iv_first_icon = Utils.findRequiredViewAsType(source, R.id.iv_first_icon, "field 'iv_first_icon'", ImageView.class);
        target.tv_first_task = Utils.findRequiredViewAsType(source, R.id.tv_first_task, "field 'tv_first_task'", MyTextViewBold.class);
        target.iv_second_icon = Utils.findRequiredViewAsType(source, R.id.iv_second_icon, "field 'iv_second_icon'", ImageView.class);
        target.tv_second_task = Utils.findRequiredViewAsType(source, R.id.tv_second_task, "field 'tv_second_task'", MyTextViewBold.class);
        target.iv_third_icon = Utils.findRequiredViewAsType(source, R.id.iv_third_icon, "field 'iv_third_icon'", ImageView.class);
        target.tv_third_task = Utils.findRequiredViewAsType(source, R.id.tv_third_task, "field 'tv_third_task'", MyTextViewBold.class);
        target.iv_first_progress = Utils.findRequiredViewAsType(source, R.id.iv_first_progress, "field 'iv_first_progress'", ImageView.class);
        target.iv_second_progress = Utils.findRequiredViewAsType(source, R.id.iv_second_progress, "field 'iv_second_progress'", ImageView.class);
        target.tv_sure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'tv_sure'", MyTextViewBold.class);
    }

    @Override
    public void unbind() {
        GetCountForAdActivity target = this.target;
        // Calling unbind twice throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the fields, so a failure part-way still leaves the
        // binding marked as cleared.
        this.target = null;

        target.iv_close = null;
        target.iv_first_icon = null;
        target.tv_first_task = null;
        target.iv_second_icon = null;
        target.tv_second_task = null;
        target.iv_third_icon = null;
        target.tv_third_task = null;
        target.iv_first_progress = null;
        target.iv_second_progress = null;
        target.tv_sure = null;
    }
}
