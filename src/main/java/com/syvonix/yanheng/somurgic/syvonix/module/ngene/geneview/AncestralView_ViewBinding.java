/*
 * Unbinder for AncestralView. The constructor fills each @BindView field by looking up that
 * field's id under a source view and checking its type; unbind then sets all of those fields back
 * to null and drops the target.
 */
package com.syvonix.yanheng.somurgic.syvonix.module.ngene.geneview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvonix.yanheng.somurgic.R;

public class AncestralView_ViewBinding implements Unbinder {
  private AncestralView target;

  @UiThread
  public AncestralView_ViewBinding(AncestralView target) {
    // Uses the target itself as the source, which matches AncestralView calling
    // ButterKnife.bind(this) after it has inflated its layout into itself.
    this(target, target);
  }

  @UiThread
  public AncestralView_ViewBinding(AncestralView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or its view has a different type, and the
    // quoted field name is used in that error message.
    target.imaLockView = Utils.findRequiredViewAsType(source, R.id.ima_lock_view, "field 'imaLockView'", ImageView.class);
    target.imaAncestralView = Utils.findRequiredViewAsType(source, R.id.ima_ancestral_view, "field 'imaAncestralView'", ImageView.class);
    target.title1 = Utils.findRequiredViewAsType(source, R.id.title1, "field 'title1'", TextView.class);
    target.title2 = Utils.findRequiredViewAsType(source, R.id.title2, "field 'title2'", TextView.class);
    target.title3 = Utils.findRequiredViewAsType(source, R.id.title3, "field 'title3'", TextView.class);
    target.rv_ancestralView_btn = Utils.findRequiredViewAsType(source, R.id.rv_ancestralView_btn, "field 'rv_ancestralView_btn'", RelativeLayout.class);
    target.iv_gene_red = Utils.findRequiredViewAsType(source, R.id.iv_gene_red, "field 'iv_gene_red'", ImageView.class);
    target.tv_dili = Utils.findRequiredViewAsType(source, R.id.tv_dili, "field 'tv_dili'", ImageView.class);
    target.ll_item_bg_gene = Utils.findRequiredViewAsType(source, R.id.ll_item_bg_gene, "field 'll_item_bg_gene'", LinearLayout.class);
    target.tv_see_result_count = Utils.findRequiredViewAsType(source, R.id.tv_see_result_count, "field 'tv_see_result_count'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AncestralView target = this.target;
    // unbind works only once: the target reference is cleared right away, so a second call reaches
    // this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imaLockView = null;
    target.imaAncestralView = null;
    target.title1 = null;
    target.title2 = null;
    target.title3 = null;
    target.rv_ancestralView_btn = null;
    target.iv_gene_red = null;
    target.tv_dili = null;
    target.ll_item_bg_gene = null;
    target.tv_see_result_count = null;
  }
}
