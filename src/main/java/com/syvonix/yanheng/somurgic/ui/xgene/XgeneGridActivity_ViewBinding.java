/*
 * Connects each view field of the grid activity to its view in the layout and clears those fields
 * again on unbind. The one-argument constructor searches the window's decor view. For each field,
 * the two-argument constructor looks up a required view by id and casts it to the field's type,
 * passing the field's name to use in the error message. unbind nulls every field and throws if the
 * bindings were already cleared.
 */
package com.syvonix.yanheng.somurgic.ui.xgene;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvonix.yanheng.somurgic.R;

public class XgeneGridActivity_ViewBinding implements Unbinder {
  private XgeneGridActivity target;

  @UiThread
  public XgeneGridActivity_ViewBinding(XgeneGridActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public XgeneGridActivity_ViewBinding(XgeneGridActivity target, View source) {
    this.target = target;

    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.tv_xgege_rcycler, "field 'mRecyclerview'", RecyclerView.class);
    target.rv_title = Utils.findRequiredViewAsType(source, R.id.rv_title, "field 'rv_title'", RelativeLayout.class);
    target.im_comment_back = Utils.findRequiredViewAsType(source, R.id.im_comment_back, "field 'im_comment_back'", ImageView.class);
    target.tv_comment_title = Utils.findRequiredViewAsType(source, R.id.tv_comment_title, "field 'tv_comment_title'", TextView.class);
    target.tv_is_gene = Utils.findRequiredViewAsType(source, R.id.tv_is_gene, "field 'tv_is_gene'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    XgeneGridActivity target = this.target;
    // A second unbind call fails here instead of passing silently; target is nulled before the
    // fields so the guard holds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerview = null;
    target.rv_title = null;
    target.im_comment_back = null;
    target.tv_comment_title = null;
    target.tv_is_gene = null;
  }
}
