/*
 * Connects the activity's three view fields to the views with the matching IDs and clears them
 * again on unbind. The one-argument constructor searches the window's decor view; the two-argument
 * one searches a given view. Each lookup throws if the ID is missing or the view has a different
 * type. unbind may run only once: a second call throws IllegalStateException because the target is
 * already null.
 */
package com.syvonix.yanheng.somurgic.syvonix.module;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.syvonix.module.home.view.HomeSharedView;

public class FindHomeArticleActivity_ViewBinding implements Unbinder {
  private FindHomeArticleActivity target;

  @UiThread
  public FindHomeArticleActivity_ViewBinding(FindHomeArticleActivity target) {
    // The decor view is the search root, so the activity's layout must already be in the window
    // when binding happens.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindHomeArticleActivity_ViewBinding(FindHomeArticleActivity target, View source) {
    this.target = target;

    target.fragmentHomePageRecommentRv = Utils.findRequiredViewAsType(source, R.id.fragmentHomePage_recommend_rv, "field 'fragmentHomePageRecommentRv'", RecyclerView.class);
    target.fragmentHomePageRecommendSrl = Utils.findRequiredViewAsType(source, R.id.fragmentHomePage_recommend_srl, "field 'fragmentHomePageRecommendSrl'", SwipeRefreshLayout.class);
    target.home_shared_view = Utils.findRequiredViewAsType(source, R.id.home_shared_view, "field 'home_shared_view'", HomeSharedView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindHomeArticleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.fragmentHomePageRecommentRv = null;
    target.fragmentHomePageRecommendSrl = null;
    target.home_shared_view = null;

    this.target = null;
  }
}
