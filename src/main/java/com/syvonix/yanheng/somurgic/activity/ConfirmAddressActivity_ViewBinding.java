/*
 * Connects ConfirmAddressActivity's address form views to the activity's fields and sends clicks
 * on four of them (back image, province and city edit texts, confirm button) to the activity's
 * single onViewClicked handler. The constructor finds each view by id under a root view, casts it
 * to the field's widget type and stores it on the activity. The four clickable views are also kept
 * in this object so that unbind can detach their listeners. unbind reverses the binding once: it
 * nulls the activity fields and then removes each stored listener.
 */
package com.syvonix.yanheng.somurgic.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvonix.yanheng.somurgic.R;

public class ConfirmAddressActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled. It is non-null from construction until unbind, and unbind
     * relies on it being null to detect a second call.
     */
    private ConfirmAddressActivity target;

    /**
     * Each of these four fields holds a view that was given a click listener. They are kept only
     * so that unbind can call setOnClickListener(null) on them.
     */
    private View view2131296491;
    private View view2131296476;
    private View view2131296456;
    private View view2131296495;

    @UiThread
    public ConfirmAddressActivity_ViewBinding(ConfirmAddressActivity target) {
        // The window's decor view is the search root, so the activity must already have its
        // content view set; otherwise the first required lookup throws.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ConfirmAddressActivity_ViewBinding(final ConfirmAddressActivity target, View source) {
        this.target = target;

        // A temporary reused for each clickable view, which needs both a field cast and a
        // listener, so the view is found once and then cast.
        View view;
        view = Utils.findRequiredView(source, R.id.activity_confirm_back, "field 'activityConfirmBack' and method 'onViewClicked'");
        target.activityConfirmBack = Utils.castView(view, R.id.activity_confirm_back, "field 'activityConfirmBack'", AppCompatImageView.class);
        view2131296491 = view;
        // DebouncingOnClickListener shares one enabled flag across all its instances and
        // re-enables it from a posted main-thread task. A second tap arriving before that task
        // runs, on this or any other bound view, is dropped. The listener captures target, which
        // is why unbind removes it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All four clickable views call the same handler, so the passed view is the only
                // thing that tells the clicks apart.
                target.onViewClicked(p0);
            }
        });
        // Views with no click handler are found and cast in one step and are held only by the
        // activity.
        target.activityConfirmTitle = Utils.findRequiredViewAsType(source, R.id.activity_confirm_Title, "field 'activityConfirmTitle'", RelativeLayout.class);
        target.activityConfirmName = Utils.findRequiredViewAsType(source, R.id.activity_confirm_name, "field 'activityConfirmName'", AppCompatTextView.class);
        target.activityConfirmEditTextName = Utils.findRequiredViewAsType(source, R.id.activity_confirm_editText_Name, "field 'activityConfirmEditTextName'", AppCompatEditText.class);
        target.activityConfirmPhone = Utils.findRequiredViewAsType(source, R.id.activity_confirm_phone, "field 'activityConfirmPhone'", AppCompatTextView.class);
        target.activityConfirmEditTextPhone = Utils.findRequiredViewAsType(source, R.id.activity_confirm_editText_phone, "field 'activityConfirmEditTextPhone'", AppCompatEditText.class);
        target.activityConfirmProvince = Utils.findRequiredViewAsType(source, R.id.activity_confirm_province, "field 'activityConfirmProvince'", AppCompatTextView.class);
        // Although this field is an edit text, it is bound as a click target, so taps on it reach
        // onViewClicked the same way the button's taps do.
        view = Utils.findRequiredView(source, R.id.activity_confirm_editText_province, "field 'activityConfirmEditTextProvince' and method 'onViewClicked'");
        target.activityConfirmEditTextProvince = Utils.castView(view, R.id.activity_confirm_editText_province, "field 'activityConfirmEditTextProvince'", AppCompatEditText.class);
        view2131296476 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.activityConfirmCity = Utils.findRequiredViewAsType(source, R.id.activity_confirm_city, "field 'activityConfirmCity'", AppCompatTextView.class);
        view = Utils.findRequiredView(source, R.id.activity_confirm_editText_city, "field 'activityConfirmEditTextCity' and method 'onViewClicked'");
        target.activityConfirmEditTextCity = Utils.castView(view, R.id.activity_confirm_editText_city, "field 'activityConfirmEditTextCity'", AppCompatEditText.class);
        view2131296456 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.activityConfirmAddress = Utils.findRequiredViewAsType(source, R.id.activity_confirm_address, "field 'activityConfirmAddress'", AppCompatTextView.class);
        target.activityConfirmEditTextAddress = Utils.findRequiredViewAsType(source, R.id.activity_confirm_editText_address, "field 'activityConfirmEditTextAddress'", AppCompatEditText.class);
        view = Utils.findRequiredView(source, R.id.activity_confirm_sure, "field 'activityConfirmSure' and method 'onViewClicked'");
        target.activityConfirmSure = Utils.castView(view, R.id.activity_confirm_sure, "field 'activityConfirmSure'", AppCompatButton.class);
        view2131296495 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.activity_confirm_city_relativeLayout, "field 'relativeLayout'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is kept in a local so that its fields can still be cleared after this.target
        // is nulled. Nulling it first makes a repeated call fail at the check instead of partway
        // through.
        ConfirmAddressActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping every view reference stops the activity from keeping the view tree reachable
        // after unbinding.
        target.activityConfirmBack = null;
        target.activityConfirmTitle = null;
        target.activityConfirmName = null;
        target.activityConfirmEditTextName = null;
        target.activityConfirmPhone = null;
        target.activityConfirmEditTextPhone = null;
        target.activityConfirmProvince = null;
        target.activityConfirmEditTextProvince = null;
        target.activityConfirmCity = null;
        target.activityConfirmEditTextCity = null;
        target.activityConfirmAddress = null;
        target.activityConfirmEditTextAddress = null;
        target.activityConfirmSure = null;
        target.relativeLayout = null;

        // Detaching each listener removes the reference that each view holds to the activity
        // through the anonymous listener. The field is then nulled so this object releases the
        // view as well.
        view2131296491.setOnClickListener(null);
        view2131296491 = null;
        view2131296476.setOnClickListener(null);
        view2131296476 = null;
        view2131296456.setOnClickListener(null);
        view2131296456 = null;
        view2131296495.setOnClickListener(null);
        view2131296495 = null;
    }
}
