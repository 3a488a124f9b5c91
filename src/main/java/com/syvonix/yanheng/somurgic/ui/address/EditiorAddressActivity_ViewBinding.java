/*
 * Connects the editor's confirm view, R.id.tv_comment_right, to saveAddressInfo through a
 * debouncing click listener, and unbind detaches it again.
 */
package com.syvonix.yanheng.somurgic.ui.address;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvonix.yanheng.somurgic.R;

public class EditiorAddressActivity_ViewBinding implements Unbinder {
    private EditiorAddressActivity target;

    /**
     * Kept only so unbind can remove the listener.
     */
    private View view2131558586;

    @UiThread
    public EditiorAddressActivity_ViewBinding(EditiorAddressActivity target) {
        // Searches the whole window's decor view, because the activity itself is the view source.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EditiorAddressActivity_ViewBinding(final EditiorAddressActivity target, View source) {
        this.target = target;
        View view;
        view = Utils.findRequiredView(source, R.id.tv_comment_right, "method 'saveAddressInfo'");
        view2131558586 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.saveAddressInfo();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        EditiorAddressActivity target = this.target;
        // A second unbind throws; the target reference is cleared first, so any later call reaches
        // this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Removing the listener stops further taps from reaching the cleared target.
        view2131558586.setOnClickListener(null);
        view2131558586 = null;
    }
}
