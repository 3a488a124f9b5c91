/*
 * Wires WithdrawActivity's amount field and bind-account click handler to views under a root,
 * which defaults to the window's decor view. Each lookup throws if its view id is missing. The
 * click passes through a debouncing listener to intentEitdtorBindWeChat. unbind clears the field,
 * the listener and the target, and throws if it is called again.
 */
package com.syvonix.yanheng.somurgic.ui.withdraw.activity.mymoney;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvonix.yanheng.somurgic.R;

public class WithdrawActivity_ViewBinding implements Unbinder {
    private WithdrawActivity target;

    /**
     * The clickable view is kept so unbind can remove the listener set on it.
     */
    private View view2131558622;

    @UiThread
    public WithdrawActivity_ViewBinding(WithdrawActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WithdrawActivity_ViewBinding(final WithdrawActivity target, View source) {
        this.target = target;

        View view;
        // This throws if the id is missing or the view is not an EditText.
        target.edit_input_money = Utils.findRequiredViewAsType(source, R.id.edit_input_money, "field 'edit_input_money'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_editor_bind_wechat, "method 'intentEitdtorBindWeChat'");
        view2131558622 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.intentEitdtorBindWeChat();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        WithdrawActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.edit_input_money = null;

        // Clearing the listener releases the anonymous class's reference to the activity.
        view2131558622.setOnClickListener(null);
        view2131558622 = null;
    }
}
