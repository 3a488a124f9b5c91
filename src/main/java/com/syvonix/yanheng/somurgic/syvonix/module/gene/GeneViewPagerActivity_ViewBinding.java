/*
 * Binds GeneViewPagerActivity's back and share image views, its tab layout and its view pager into
 * its fields; back and share both forward clicks to onViewClicked(View). The one-argument
 * constructor looks views up under the activity window's decor view, so setContentView must have
 * run first. unbind nulls the four fields, then detaches the two listeners through the binder's
 * own references, and throws if it is called again.
 */
package com.syvonix.yanheng.somurgic.syvonix.module.gene;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.view.MyTabLayout;

public class GeneViewPagerActivity_ViewBinding implements Unbinder {
  private GeneViewPagerActivity target;

  private View viewActivityBack;

  private View viewActivityWebviewShare;

  @UiThread
  public GeneViewPagerActivity_ViewBinding(GeneViewPagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GeneViewPagerActivity_ViewBinding(final GeneViewPagerActivity target, View source) {
    this.target = target;

    View view;
    // A missing id, or an element that cannot be cast to AppCompatImageView, makes construction
    // throw. A failure at a later lookup leaves the fields set before it in place.
    view = Utils.findRequiredView(source, R.id.activity_back, "field 'activityBack' and method 'onViewClicked'");
    target.activityBack = Utils.castView(view, R.id.activity_back, "field 'activityBack'", AppCompatImageView.class);
    viewActivityBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Back and share call the same onViewClicked, which receives the clicked view and must
        // distinguish them itself.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_webview_share, "field 'activityWebviewShare' and method 'onViewClicked'");
    target.activityWebviewShare = Utils.castView(view, R.id.activity_webview_share, "field 'activityWebviewShare'", AppCompatImageView.class);
    viewActivityWebviewShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The tab_layout element must be a MyTabLayout or a subclass of it; any other tab layout class
    // fails the cast.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", MyTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GeneViewPagerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the rest makes a second unbind throw instead of calling
    // setOnClickListener on the nulled view references.
    this.target = null;

    target.activityBack = null;
    target.activityWebviewShare = null;
    target.mTabLayout = null;
    target.mViewPager = null;

    viewActivityBack.setOnClickListener(null);
    viewActivityBack = null;
    viewActivityWebviewShare.setOnClickListener(null);
    viewActivityWebviewShare = null;
  }
}
