/*
 * Links SubscribeSuccessActivity's view fields to its layout. The constructor looks up each
 * field's view by ID in a root view, checks its type and assigns it directly to the activity's
 * package-visible field. unbind clears every field and drops the activity reference, and a second
 * unbind call throws.
 */
package com.syvonix.yanheng.somurgic.ui.subscribe;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvonix.yanheng.somurgic.R;

/**
 * SubscribeSuccessActivity：快递预约成功活动界面
 */

public class SubscribeSuccessActivity_ViewBinding implements Unbinder {
    private SubscribeSuccessActivity target;

    @UiThread
    public SubscribeSuccessActivity_ViewBinding(SubscribeSuccessActivity target) {
        // The root is the window's decor view, so the content view must already be set when this
        // runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SubscribeSuccessActivity_ViewBinding(SubscribeSuccessActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the ID is absent or the view has another type. The
        // quoted field name is used in that error message.
        target.subscribeSuccessIv = Utils.findRequiredViewAsType(source, R.id.subscribe_success_iv, "field 'subscribeSuccessIv'", ImageView.class);
        target.subscribeSuccessReturnHome = Utils.findRequiredViewAsType(source, R.id.subscribe_success_return_home, "field 'subscribeSuccessReturnHome'", TextView.class);
        target.subscribeSuccessCancel = Utils.findRequiredViewAsType(source, R.id.subscribe_success_cancel, "field 'subscribeSuccessCancel'", TextView.class);
        target.subscribeSucWorkPhone = Utils.findRequiredViewAsType(source, R.id.subscribe_suc_work_phone, "field 'subscribeSucWorkPhone'", TextView.class);
        target.subscribeSuccessDis = Utils.findRequiredViewAsType(source, R.id.subscribe_success_dis, "field 'subscribeSuccessDis'", TextView.class);
        target.subscribeSuccessOrderId = Utils.findRequiredViewAsType(source, R.id.subscribe_success_order_id, "field 'subscribeSuccessOrderId'", TextView.class);
        target.subscribe_success_fetch = Utils.findRequiredViewAsType(source, R.id.subscribe_success_fetch, "field 'subscribe_success_fetch'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SubscribeSuccessActivity target = this.target;
        // A second call finds target null and throws. Clearing this.target first means this object
        // no longer references the activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the views be collected. Activity code must not use these fields
        // after unbind.
        target.subscribeSuccessIv = null;
        target.subscribeSuccessReturnHome = null;
        target.subscribeSuccessCancel = null;
        target.subscribeSucWorkPhone = null;
        target.subscribeSuccessDis = null;
        target.subscribeSuccessOrderId = null;
        target.subscribe_success_fetch = null;
    }
}
