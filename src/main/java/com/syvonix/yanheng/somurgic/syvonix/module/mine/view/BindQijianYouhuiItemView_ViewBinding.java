/*
 * Assigns BindQijianYouhuiItemView's five view fields from lookups under a root view, and calls
 * toBuyProduct when the qijian_rl row is clicked. The single-argument constructor uses the item
 * view itself as the root, which matches the layout it inflates into itself. unbind clears the
 * fields and the click listener, and it can be called only once.
 */
package com.syvonix.yanheng.somurgic.syvonix.module.mine.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvonix.yanheng.somurgic.R;

public class BindQijianYouhuiItemView_ViewBinding implements Unbinder {
  private BindQijianYouhuiItemView target;

  /**
   * Keeps the row view so unbind can detach its listener after the row field has been cleared.
   */
  private View view2131690932;

  @UiThread
  public BindQijianYouhuiItemView_ViewBinding(BindQijianYouhuiItemView target) {
    this(target, target);
  }

  @UiThread
  public BindQijianYouhuiItemView_ViewBinding(final BindQijianYouhuiItemView target,
      View source) {
    this.target = target;

    View view;
    target.im_icon = Utils.findRequiredViewAsType(source, R.id.im_icon, "field 'im_icon'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_price_now = Utils.findRequiredViewAsType(source, R.id.tv_price_now, "field 'tv_price_now'", TextView.class);
    target.tv_price_old = Utils.findRequiredViewAsType(source, R.id.tv_price_old, "field 'tv_price_old'", TextView.class);
    // The row is looked up once and serves both as the bound field and as the click source. The
    // description string appears in the exception message if the id is missing.
    view = Utils.findRequiredView(source, R.id.qijian_rl, "field 'qijian_rl' and method 'toBuyProduct'");
    target.qijian_rl = Utils.castView(view, R.id.qijian_rl, "field 'qijian_rl'", RelativeLayout.class);
    view2131690932 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The view passed to the click is ignored, because toBuyProduct takes no arguments.
        target.toBuyProduct();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BindQijianYouhuiItemView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.im_icon = null;
    target.tv_title = null;
    target.tv_price_now = null;
    target.tv_price_old = null;
    target.qijian_rl = null;

    // Removing the listener drops the anonymous listener's reference to the item view.
    view2131690932.setOnClickListener(null);
    view2131690932 = null;
  }
}
