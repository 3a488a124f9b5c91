/*
 * Binds the activity's view fields for ButterKnife. The constructor looks up each id in the source
 * view and assigns the matching field. findRequiredViewAsType throws if an id is missing or has a
 * different view type, naming the field in its message. unbind clears the same fields and drops
 * the activity reference.
 */
package com.syvonix.yanheng.somurgic.syvonix.module.gene;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.view.MWebview;

public class XgeneActivity_ViewBinding implements Unbinder {
  private XgeneActivity target;

  @UiThread
  public XgeneActivity_ViewBinding(XgeneActivity target) {
    // With no source given, views are looked up in the window's decor view, so setContentView must
    // already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public XgeneActivity_ViewBinding(XgeneActivity target, View source) {
    this.target = target;

    target.imagBack = Utils.findRequiredViewAsType(source, R.id.imag_back, "field 'imagBack'", ImageView.class);
    target.webXgene = Utils.findRequiredViewAsType(source, R.id.web_xgene, "field 'webXgene'", ImageView.class);
    target.shareBtn = Utils.findRequiredViewAsType(source, R.id.share_btn_me, "field 'shareBtn'", TextView.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.lv_root_view, "field 'root'", ScrollView.class);
    target.title_text = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'title_text'", TextView.class);
    target.xname = Utils.findRequiredViewAsType(source, R.id.xname, "field 'xname'", TextView.class);
    target.content_view = Utils.findRequiredViewAsType(source, R.id.content_view, "field 'content_view'", ScrollView.class);
    target.webxgeneview = Utils.findRequiredViewAsType(source, R.id.web_xgene_view, "field 'webxgeneview'", MWebview.class);
    target.view_webimag_my = Utils.findRequiredViewAsType(source, R.id.view_webimag_my, "field 'view_webimag_my'", ImageView.class);
    target.text_title1 = Utils.findRequiredViewAsType(source, R.id.text_title1, "field 'text_title1'", TextView.class);
    target.text_title2 = Utils.findRequiredViewAsType(source, R.id.text_title2, "field 'text_title2'", TextView.class);
    target.top_title1 = Utils.findRequiredViewAsType(source, R.id.top_title1, "field 'top_title1'", TextView.class);
    target.top_title2 = Utils.findRequiredViewAsType(source, R.id.top_title2, "field 'top_title2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    XgeneActivity target = this.target;
    // A second unbind finds target null and throws, because the first call cleared it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imagBack = null;
    target.webXgene = null;
    target.shareBtn = null;
    target.root = null;
    target.title_text = null;
    target.xname = null;
    target.content_view = null;
    target.webxgeneview = null;
    target.view_webimag_my = null;
    target.text_title1 = null;
    target.text_title2 = null;
    target.top_title1 = null;
    target.top_title2 = null;
  }
}
