/*
 * Binds HomeSharedView's five annotated fields to child views by id and clears them again on
 * unbind. Each lookup searches the source view and casts the result, and it throws if an id is
 * missing or has the wrong type.
 */
package com.syvonix.yanheng.somurgic.syvonix.module.home.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvonix.yanheng.somurgic.R;

public class HomeSharedView_ViewBinding implements Unbinder {
  private HomeSharedView target;

  @UiThread
  public HomeSharedView_ViewBinding(HomeSharedView target) {
    // Uses the view itself as the lookup root, which is how ButterKnife.bind(this) on a view
    // reaches this constructor.
    this(target, target);
  }

  @UiThread
  public HomeSharedView_ViewBinding(HomeSharedView target, View source) {
    this.target = target;

    target.tv_note_title = Utils.findRequiredViewAsType(source, R.id.tv_note_title, "field 'tv_note_title'", TextView.class);
    target.tv_note_content = Utils.findRequiredViewAsType(source, R.id.tv_note_content, "field 'tv_note_content'", TextView.class);
    target.tvItemRecommendName = Utils.findRequiredViewAsType(source, R.id.item_recommend_name_tv, "field 'tvItemRecommendName'", TextView.class);
    target.item_recommend_icon_iv = Utils.findRequiredViewAsType(source, R.id.item_recommend_icon_iv, "field 'item_recommend_icon_iv'", ImageView.class);
    target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeSharedView target = this.target;
    // A second unbind is rejected, because the first one has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the view references; any later use of these fields throws NullPointerException.
    target.tv_note_title = null;
    target.tv_note_content = null;
    target.tvItemRecommendName = null;
    target.item_recommend_icon_iv = null;
    target.ll_content = null;
  }
}
