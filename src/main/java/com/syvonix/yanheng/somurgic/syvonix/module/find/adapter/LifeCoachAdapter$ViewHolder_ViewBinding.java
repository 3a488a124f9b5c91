/*
 * Connects each view field of a LifeCoachAdapter.ViewHolder to its view in an inflated row, and
 * later releases those fields, by implementing the ButterKnife Unbinder. The constructor looks up
 * every field in the source view by id. The unbind method nulls the same fields, and it may run
 * only once per binding.
 */
package com.syvonix.yanheng.somurgic.syvonix.module.find.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutCompat;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvonix.yanheng.somurgic.R;

public class LifeCoachAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind runs. It is null afterwards, and that is how a second
   * unbind is detected.
   */
  private LifeCoachAdapter.ViewHolder target;

  /**
   * Every lookup is required: the Utils.findRequired calls throw if the id is missing from source,
   * and the AsType variants also cast the view to the declared class. The quoted field names only
   * feed that error message.
   */
  @UiThread
  public LifeCoachAdapter$ViewHolder_ViewBinding(LifeCoachAdapter.ViewHolder target, View source) {
    this.target = target;

    target.itemFindUserLinearLayout = Utils.findRequiredViewAsType(source, R.id.item_find_user_LinearLayout, "field 'itemFindUserLinearLayout'", LinearLayoutCompat.class);
    target.itemFindUserIcon = Utils.findRequiredViewAsType(source, R.id.item_find_user_icon, "field 'itemFindUserIcon'", AppCompatImageView.class);
    target.itemFindUserName = Utils.findRequiredViewAsType(source, R.id.item_find_user_name, "field 'itemFindUserName'", AppCompatTextView.class);
    // partLine, and user_view further down, are fetched as plain View, so no cast is done for
    // them.
    target.itemFindUserPartLine = Utils.findRequiredView(source, R.id.item_find_user_partLine, "field 'itemFindUserPartLine'");
    target.itemFindUserProfessor = Utils.findRequiredViewAsType(source, R.id.item_find_user_professor, "field 'itemFindUserProfessor'", AppCompatTextView.class);
    target.itemFindRelativeLayout = Utils.findRequiredViewAsType(source, R.id.item_find_RelativeLayout, "field 'itemFindRelativeLayout'", RelativeLayout.class);
    target.itemFindUserDescription = Utils.findRequiredViewAsType(source, R.id.item_find_user_description, "field 'itemFindUserDescription'", AppCompatTextView.class);
    target.itemFindUserView = Utils.findRequiredView(source, R.id.item_find_user_view, "field 'itemFindUserView'");
    target.itemFindUserFlowerText = Utils.findRequiredViewAsType(source, R.id.item_find_user_flowerText, "field 'itemFindUserFlowerText'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LifeCoachAdapter.ViewHolder target = this.target;
    // A second call throws instead of doing nothing, because the first call already set target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the row's views be collected even while the holder object itself is
    // still referenced.
    target.itemFindUserLinearLayout = null;
    target.itemFindUserIcon = null;
    target.itemFindUserName = null;
    target.itemFindUserPartLine = null;
    target.itemFindUserProfessor = null;
    target.itemFindRelativeLayout = null;
    target.itemFindUserDescription = null;
    target.itemFindUserView = null;
    target.itemFindUserFlowerText = null;
  }
}
