/*
 * Finds the four annotated views of FindEnterActivity inside a root view, assigns them to its
 * fields, and nulls them again on unbind. The one-argument constructor uses the window's decor
 * view as that root.
 */
package com.syvonix.yanheng.somurgic.syvonix.module.find;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvonix.yanheng.somurgic.R;

public class FindEnterActivity_ViewBinding implements Unbinder {
	private FindEnterActivity target;

	@UiThread
	public FindEnterActivity_ViewBinding(FindEnterActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public FindEnterActivity_ViewBinding(FindEnterActivity target, View source) {
		this.target = target;

		// findRequiredViewAsType throws if an id is missing from the layout or the view has
		// another type, so a layout change fails at bind time.
		target.includeNoDataTv = Utils.findRequiredViewAsType(source, R.id.include_no_data_tv, "field 'includeNoDataTv'", AppCompatTextView.class);
		target.activityOrderNoDate = Utils.findRequiredViewAsType(source, R.id.activity_order_no_date, "field 'activityOrderNoDate'", LinearLayout.class);
		target.fragmentFindArticleSrl = Utils.findRequiredViewAsType(source, R.id.fragment_find_article_srl, "field 'fragmentFindArticleSrl'", SwipeRefreshLayout.class);
		target.fragmentFindArticleRv = Utils.findRequiredViewAsType(source, R.id.fragment_find_article_rv, "field 'fragmentFindArticleRv'", RecyclerView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		FindEnterActivity target = this.target;
		// A second unbind fails here because the first one set target to null.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.includeNoDataTv = null;
		target.activityOrderNoDate = null;
		target.fragmentFindArticleSrl = null;
		target.fragmentFindArticleRv = null;
	}
}
