/*
 * Connects MallProductinfoActivity to its layout. It looks up each annotated view by id in a
 * source view, casts it and stores it in the activity's field. It also attaches click listeners
 * that forward the share and cart buttons to sharedProductInfo and intentToShopCar. unbind
 * reverses all of this, and a binding can be unbound only once.
 */
package com.syvonix.yanheng.somurgic.ui.fragment.mall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.widget.NoNetworkView;

public class MallProductinfoActivity_ViewBinding implements Unbinder {
  private MallProductinfoActivity target;

  /**
   * Held only so that unbind can remove the share button's click listener.
   */
  private View view2131689959;

  /**
   * Held only so that unbind can remove the cart button's click listener.
   */
  private View view2131689873;

  @UiThread
  public MallProductinfoActivity_ViewBinding(MallProductinfoActivity target) {
    // Uses the window's decor view as the search root, so every id must exist somewhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MallProductinfoActivity_ViewBinding(final MallProductinfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails at bind time if the id is missing or the view has another type,
    // rather than leaving a null field.
    target.infoTitle = Utils.findRequiredViewAsType(source, R.id.im_comment_back, "field 'infoTitle'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.activity_find_webView_share, "field 'activity_find_webView_share' and method 'sharedProductInfo'");
    target.activity_find_webView_share = Utils.castView(view, R.id.activity_find_webView_share, "field 'activity_find_webView_share'", ImageView.class);
    view2131689959 = view;
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // handled, so one tap runs sharedProductInfo only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sharedProductInfo();
      }
    });
    view = Utils.findRequiredView(source, R.id.im_my_shopcar, "field 'im_my_shopcar' and method 'intentToShopCar'");
    target.im_my_shopcar = Utils.castView(view, R.id.im_my_shopcar, "field 'im_my_shopcar'", ImageView.class);
    view2131689873 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.intentToShopCar(p0);
      }
    });
    target.fragment_gene_messagenumber = Utils.findRequiredViewAsType(source, R.id.fragment_gene_messagenumber, "field 'fragment_gene_messagenumber'", TextView.class);
    target.infoProgressbar = Utils.findRequiredViewAsType(source, R.id.info_progressbar, "field 'infoProgressbar'", ProgressBar.class);
    target.webInfo = Utils.findRequiredViewAsType(source, R.id.web_info, "field 'webInfo'", WebView.class);
    target.infoNetwork = Utils.findRequiredViewAsType(source, R.id.info_network, "field 'infoNetwork'", NoNetworkView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MallProductinfoActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.infoTitle = null;
    target.activity_find_webView_share = null;
    target.im_my_shopcar = null;
    target.fragment_gene_messagenumber = null;
    target.infoProgressbar = null;
    target.webInfo = null;
    target.infoNetwork = null;

    // Removing the listeners releases their hold on the activity, whose fields were already set to
    // null above.
    view2131689959.setOnClickListener(null);
    view2131689959 = null;
    view2131689873.setOnClickListener(null);
    view2131689873 = null;
  }
}
