/*
 * Six views are looked up in the fragment's view and stored on HomePageFragment. btn_heal_question
 * is found only to take a listener, and it is kept in view_heal_question so unbind can detach it.
 * Every lookup is required, so the fragment layout must contain each id with the right type, or
 * construction throws. unbind nulls the six fields and the listener once; a second call throws
 * IllegalStateException.
 */
package com.syvonix.yanheng.somurgic.syvonix.module.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.syvonix.module.home.view.HomeSharedView;

/**
 * Binds the feed, its title bar and the questionnaire tip of HomePageFragment; btn_heal_question goes
 * to intentToHealQuestion.
 */
public class HomePageFragment_ViewBinding implements Unbinder {
    private HomePageFragment target;

    private View view_heal_question;

    @UiThread
    public HomePageFragment_ViewBinding(final HomePageFragment target, View source) {
        this.target = target;

        View view;
        // The home layout uses the ids fragment_gene_Title and fragment_gene_messagenumber for its
        // title and message count, so both ids must exist in this layout too.
        target.fragmentGeneTitle = Utils.findRequiredViewAsType(source, R.id.fragment_gene_Title, "field 'fragmentGeneTitle'", AppCompatTextView.class);
        target.fragmentHomePageRecommendSrl = Utils.findRequiredViewAsType(source, R.id.fragmentHomePage_recommend_srl, "field 'fragmentHomePageRecommendSrl'", SwipeRefreshLayout.class);
        target.messagenumberTv = Utils.findRequiredViewAsType(source, R.id.fragment_gene_messagenumber, "field 'messagenumberTv'", AppCompatTextView.class);
        // home_shared_view must be declared in the layout as HomeSharedView or a subclass, or
        // castView throws.
        target.home_shared_view = Utils.findRequiredViewAsType(source, R.id.home_shared_view, "field 'home_shared_view'", HomeSharedView.class);
        target.fragmentHomePageRecommentRv = Utils.findRequiredViewAsType(source, R.id.fragmentHomePage_recommend_rv, "field 'fragmentHomePageRecommentRv'", RecyclerView.class);
        target.mTvTopTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'mTvTopTips'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_heal_question, "method 'intentToHealQuestion'");
        view_heal_question = view;
        // The click calls intentToHealQuestion with no argument, so the tapped view is not passed
        // on.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.intentToHealQuestion();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        HomePageFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first turns a repeated unbind into an exception rather than a second
        // pass over fields that are already null.
        this.target = null;

        target.fragmentGeneTitle = null;
        target.fragmentHomePageRecommendSrl = null;
        target.messagenumberTv = null;
        target.home_shared_view = null;
        target.fragmentHomePageRecommentRv = null;
        target.mTvTopTips = null;

        view_heal_question.setOnClickListener(null);
        view_heal_question = null;
    }
}
