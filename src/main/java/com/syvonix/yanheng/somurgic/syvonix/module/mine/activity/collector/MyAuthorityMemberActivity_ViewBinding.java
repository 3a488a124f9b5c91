/*
 * Binding class that fills the four view fields of the authority-member screen and sends
 * back-image clicks to onViewClicked; unbind clears the fields and the listener. Each lookup is
 * required, so it only suits the list layout. The activity binds only when it is online, which is
 * why its fields can stay null and why initRefreshLayout checks for that.
 */
package com.syvonix.yanheng.somurgic.syvonix.module.mine.activity.collector;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.utils.view.ParentListView;

public class MyAuthorityMemberActivity_ViewBinding implements Unbinder {
  private MyAuthorityMemberActivity target;

  /**
   * Held so unbind can detach the back image's click listener.
   */
  private View view2131690188;

  @UiThread
  public MyAuthorityMemberActivity_ViewBinding(MyAuthorityMemberActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyAuthorityMemberActivity_ViewBinding(final MyAuthorityMemberActivity target, View source) {
    this.target = target;

    View view;
    target.impowersListView = Utils.findRequiredViewAsType(source, R.id.impowers_listview_myauthoritymember, "field 'impowersListView'", ParentListView.class);
    view = Utils.findRequiredView(source, R.id.back_imageview_myauthoritymember, "field 'backImageView' and method 'onViewClicked'");
    target.backImageView = Utils.castView(view, R.id.back_imageview_myauthoritymember, "field 'backImageView'", AppCompatImageView.class);
    view2131690188 = view;
    // The debouncing listener filters rapid repeat clicks before onViewClicked runs its own
    // fast-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.noneRelativeLayout = Utils.findRequiredViewAsType(source, R.id.none_relativelayout_myauthoritymember, "field 'noneRelativeLayout'", RelativeLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout_swipeRefreshLayout_myauthoritymember, "field 'refreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyAuthorityMemberActivity target = this.target;
    // target is cleared on the first call, so unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.impowersListView = null;
    target.backImageView = null;
    target.noneRelativeLayout = null;
    target.refreshLayout = null;

    view2131690188.setOnClickListener(null);
    view2131690188 = null;
  }
}
