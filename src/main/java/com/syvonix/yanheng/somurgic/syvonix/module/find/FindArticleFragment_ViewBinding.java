/*
 * Connects FindArticleFragment's annotated fields and click methods to views in the inflated
 * layout. The constructor looks up each view by id and stores it in the fragment's field. It gives
 * the error view, the refresh button and the right_article view debouncing click listeners that
 * call back into the fragment. unbind reverses all of this and can run only once per binding.
 */
package com.syvonix.yanheng.somurgic.syvonix.module.find;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvonix.yanheng.somurgic.R;

public class FindArticleFragment_ViewBinding implements Unbinder {
    private FindArticleFragment target;

    /**
     * References to the clickable views are kept so that unbind can remove their listeners.
     */
    private View viewNetWorkError;
    private View viewRefresh;
    private View viewRightArticle;

    @UiThread
    public FindArticleFragment_ViewBinding(final FindArticleFragment target, View source) {
        this.target = target;

        View view;
        // The findRequired calls fail at once if the layout lacks the id or the view has another
        // type.
        target.articleTabTv = Utils.findRequiredViewAsType(source,R.id.articleTabTv,"field 'articleTabTv'", TextView.class);
        target.fragmentFindArticleRv = Utils.findRequiredViewAsType(source, R.id.fragment_find_article_rv, "field 'fragmentFindArticleRv'", RecyclerView.class);
        target.fragmentFindArticleSrl = Utils.findRequiredViewAsType(source, R.id.fragment_find_article_srl, "field 'fragmentFindArticleSrl'", SwipeRefreshLayout.class);
        target.fragmentNewWorkTitle = Utils.findRequiredViewAsType(source, R.id.fragment_newWork_Title, "field 'fragmentNewWorkTitle'", AppCompatTextView.class);
        target.fragmentBaseNetWorkErrorIv = Utils.findRequiredViewAsType(source, R.id.fragment_base_NetWorkError_iv, "field 'fragmentBaseNetWorkErrorIv'", AppCompatImageView.class);
        // This view both fills a field and receives a click handler, so it is found first and then
        // cast.
        view = Utils.findRequiredView(source, R.id.fragment_base_NetWorkError, "field 'fragmentBaseNetWorkError' and method 'onViewClicked'");
        target.fragmentBaseNetWorkError = Utils.castView(view,R.id.fragment_base_NetWorkError, "field 'fragmentBaseNetWorkError'", AppCompatTextView.class);
        viewNetWorkError = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.fragment_base_Refresh, "field 'fragmentBaseRefresh' and method 'onViewClicked'");
        target.fragmentBaseRefresh = Utils.castView(view, R.id.fragment_base_Refresh, "field 'fragmentBaseRefresh'",AppCompatButton.class);
        viewRefresh = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tv_new_red = Utils.findRequiredViewAsType(source, R.id.tv_new_red,"field 'tv_new_red'", AppCompatTextView.class);
        target.rl_right = Utils.findRequiredViewAsType(source, R.id.rl_right, "field 'rl_right'", RelativeLayout.class);
        // right_article has no field; it is looked up only to attach the click handler.
        view = Utils.findRequiredView(source, R.id.right_article, "method 'intentArticleActivity'");
        viewRightArticle = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.intentArticleActivity();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        FindArticleFragment target = this.target;
        // A second call finds target already null and throws, so each binding can be cleared only
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.articleTabTv = null;
        target.fragmentFindArticleRv = null;
        target.fragmentFindArticleSrl = null;
        target.fragmentNewWorkTitle = null;
        target.fragmentBaseNetWorkErrorIv = null;
        target.fragmentBaseNetWorkError = null;
        target.fragmentBaseRefresh = null;
        target.tv_new_red = null;
        target.rl_right = null;

        // Removing the listeners stops the views from calling into the fragment after unbinding.
        viewNetWorkError.setOnClickListener(null);
        viewNetWorkError = null;
        viewRefresh.setOnClickListener(null);
        viewRefresh = null;
        viewRightArticle.setOnClickListener(null);
        viewRightArticle = null;

    }
}
