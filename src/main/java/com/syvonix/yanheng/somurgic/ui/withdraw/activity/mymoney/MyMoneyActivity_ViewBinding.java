/*
 * Connects MyMoneyActivity's annotated fields and click handlers to views under a root view, and
 * undoes the link on unbind. The one-argument constructor uses the window's decor view as that
 * root. The two-argument constructor looks up each view by id, keeps both clickable views so their
 * listeners can be cleared later, and routes their clicks through debouncing listeners to the
 * activity's methods. unbind works once; a second call throws.
 */
package com.syvonix.yanheng.somurgic.ui.withdraw.activity.mymoney;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvonix.yanheng.somurgic.R;

public class MyMoneyActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which also uses it as the marker that bindings are already cleared.
     */
    private MyMoneyActivity target;

    private View view2131558562;
    private View view2131558561;

    @UiThread
    public MyMoneyActivity_ViewBinding(MyMoneyActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyMoneyActivity_ViewBinding(final MyMoneyActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent or the view is not of the given class.
        // The quoted string names the member in that error message.
        target.relativeLayoutTitle = Utils.findRequiredViewAsType(source, R.id.rv_title, "field 'relativeLayoutTitle'", RelativeLayout.class);
        target.recycler_money_detail = Utils.findRequiredViewAsType(source, R.id.recycler_money_detail, "field 'recycler_money_detail'", RecyclerView.class);
        target.tv_go_bind = Utils.findRequiredViewAsType(source, R.id.tv_go_bind, "field 'tv_go_bind'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_go_make_money, "method 'toMakeMoeny'");
        view2131558562 = view;
        // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap reaches
        // the activity method only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toMakeMoeny();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_go_get_money, "method 'toGetMoney'");
        view2131558561 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toGetMoney();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MyMoneyActivity target = this.target;
        // The target reference serves as the bound flag, so a second unbind fails fast instead of
        // clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.relativeLayoutTitle = null;
        target.recycler_money_detail = null;
        target.tv_go_bind = null;

        // Removing the listeners drops the anonymous classes' references to the activity, so the
        // views no longer keep it reachable.
        view2131558562.setOnClickListener(null);
        view2131558562 = null;
        view2131558561.setOnClickListener(null);
        view2131558561 = null;
    }
}
