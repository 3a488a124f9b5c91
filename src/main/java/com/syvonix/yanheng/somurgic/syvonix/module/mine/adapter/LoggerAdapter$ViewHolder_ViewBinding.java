/*
 * Binds the two view fields of a LoggerAdapter.ViewHolder, a title text and a nested list, from a
 * row view, and nulls them in unbind. unbind may run only once; after that the target is null and
 * a repeat call throws.
 */
package com.syvonix.yanheng.somurgic.syvonix.module.mine.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.utils.view.CustomListView;

public class LoggerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LoggerAdapter.ViewHolder target;

  @UiThread
  public LoggerAdapter$ViewHolder_ViewBinding(LoggerAdapter.ViewHolder target, View source) {
    this.target = target;

    target.activityLoggerGeneTextView = Utils.findRequiredViewAsType(source, R.id.activity_Logger_GeneTextView, "field 'activityLoggerGeneTextView'", AppCompatTextView.class);
    // The nested list must be a CustomListView. A view of another type or a missing id makes this
    // required lookup throw.
    target.activityLoggerGeneListView = Utils.findRequiredViewAsType(source, R.id.activity_Logger_GeneListView, "field 'activityLoggerGeneListView'", CustomListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoggerAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityLoggerGeneTextView = null;
    target.activityLoggerGeneListView = null;
  }
}
