/*
 * Finds the list view and two click views in the activity's window and stores the list in
 * mAddressRecycler. Clicks are routed to comfirmSelect and intentNewAddress, and unbind undoes
 * each of these steps.
 */
package com.syvonix.yanheng.somurgic.ui.address;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvonix.yanheng.somurgic.R;

public class AddressManagerActivity_ViewBinding implements Unbinder {
    private AddressManagerActivity target;

    /**
     * Held views for the confirm and new-address clicks, kept so unbind can remove their
     * listeners.
     */
    private View view2131558586;

    private View view2131558635;

    @UiThread
    public AddressManagerActivity_ViewBinding(AddressManagerActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddressManagerActivity_ViewBinding(final AddressManagerActivity target, View source) {
        this.target = target;
        View view;
        // The findRequired calls fail when the id is absent from the layout, and the quoted text
        // names the member in that error.
        target.mAddressRecycler = Utils.findRequiredViewAsType(source, R.id.rc_address, "field 'mAddressRecycler'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_comment_right, "method 'comfirmSelect'");
        view2131558586 = view;
        // Debouncing drops a repeated tap that arrives before the listener re-enables itself, so
        // one double tap does not call comfirmSelect twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.comfirmSelect();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_new_adress, "method 'intentNewAddress'");
        view2131558635 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.intentNewAddress();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AddressManagerActivity target = this.target;
        // Guards against a second unbind. The target reference is cleared first, so any later call
        // reaches this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mAddressRecycler = null;

        view2131558586.setOnClickListener(null);
        view2131558586 = null;
        view2131558635.setOnClickListener(null);
        view2131558635 = null;
    }
}
