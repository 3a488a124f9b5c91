/*
 * Binds the seven child views of XgenePagerSharedView, looking them up by id under source. unbind
 * clears them once and throws if called again.
 */
package com.syvonix.yanheng.somurgic.ui.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvonix.yanheng.somurgic.R;

public class XgenePagerSharedView_ViewBinding implements Unbinder {
  private XgenePagerSharedView target;

  @UiThread
  public XgenePagerSharedView_ViewBinding(XgenePagerSharedView target) {
    this(target, target);
  }

  @UiThread
  public XgenePagerSharedView_ViewBinding(XgenePagerSharedView target, View source) {
    this.target = target;

    target.im_shared_bg = Utils.findRequiredViewAsType(source, R.id.im_shared_bg, "field 'im_shared_bg'", ImageView.class);
    target.im_scan_code = Utils.findRequiredViewAsType(source, R.id.im_scan_code, "field 'im_scan_code'", ImageView.class);
    // Several layout ids carry a _shared suffix while the fields do not, so tv_check_name,
    // tv_check_result, tv_check__detail_result_group and tv_detail_info map to ids with different
    // names.
    target.tv_check_name = Utils.findRequiredViewAsType(source, R.id.tv_check_name_shared, "field 'tv_check_name'", TextView.class);
    target.tv_one_name = Utils.findRequiredViewAsType(source, R.id.tv_one_name, "field 'tv_one_name'", TextView.class);
    target.tv_check_result = Utils.findRequiredViewAsType(source, R.id.tv_check_result_shared, "field 'tv_check_result'", TextView.class);
    target.tv_check__detail_result_group = Utils.findRequiredViewAsType(source, R.id.tv_check__detail_result_group_shared, "field 'tv_check__detail_result_group'", TextView.class);
    target.tv_detail_info = Utils.findRequiredViewAsType(source, R.id.tv_detail_info_shared, "field 'tv_detail_info'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    XgenePagerSharedView target = this.target;
    // Clearing target before the fields makes any repeat call fail fast instead of nulling twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.im_shared_bg = null;
    target.im_scan_code = null;
    target.tv_check_name = null;
    target.tv_one_name = null;
    target.tv_check_result = null;
    target.tv_check__detail_result_group = null;
    target.tv_detail_info = null;
  }
}
