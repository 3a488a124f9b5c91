package com.syvonix.yanheng.somurgic.ui.gene;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvonix.yanheng.somurgic.R;

/**
 * Assigns the holder's fields from the given view. findRequiredViewAsType throws if an id is
 * absent or the view has another type.
 */
public class UserGeneFragment$NetErrorViewHolder_ViewBinding implements Unbinder {
    private UserGeneFragment.NetErrorViewHolder target;

    @UiThread
    public UserGeneFragment$NetErrorViewHolder_ViewBinding(UserGeneFragment.NetErrorViewHolder target, View source) {
        this.target = target;

        target.fragmentNewWorkTitle = Utils.findRequiredViewAsType(source, R.id.fragment_newWork_Title, "field 'fragmentNewWorkTitle'", AppCompatTextView.class);
        target.fragmentBaseRefresh = Utils.findRequiredViewAsType(source, R.id.fragment_base_Refresh, "field 'fragmentBaseRefresh'", AppCompatButton.class);
        target.fragmentBaseNetWorkError = Utils.findRequiredViewAsType(source, R.id.fragment_base_NetWorkError, "field 'fragmentBaseNetWorkError'", AppCompatTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UserGeneFragment.NetErrorViewHolder target = this.target;
        // unbind may run only once. A second call throws because the target has already been
        // cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields are nulled, so a repeated call fails at the
        // check above.
        this.target = null;

        target.fragmentNewWorkTitle = null;
        target.fragmentBaseRefresh = null;
        target.fragmentBaseNetWorkError = null;
    }
}
