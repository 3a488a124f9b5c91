/*
 * Wires GeneFragment to its inflated layout. The constructor finds each view by id in source,
 * assigns it to the matching fragment field, and attaches click listeners that forward to fragment
 * methods. unbind reverses this by nulling the fields and detaching the listeners, and it may run
 * only once after construction. Between those two calls the binding holds the target and every
 * view it gave a listener.
 */
package com.syvonix.yanheng.somurgic.ui.gene.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.syvonix.module.ngene.geneview.XgeneView;
import com.syvonix.yanheng.somurgic.view.MyScrollView;

public class GeneFragment_ViewBinding implements Unbinder {
    /**
     * The fragment whose fields are filled in. unbind sets it to null and uses that null as its
     * already-cleared marker.
     */
    private GeneFragment target;

    /**
     * Each of these numbered fields holds one view that received a click listener, so unbind can
     * detach that listener. Views that are bound only to a field are not kept here.
     */
    private View view2131690670;

    private View view2131690671;

    private View view2131689725;

    private View view2131690927;

    private View view2131690678;

    private View view2131690673;

    private View view2131690679;

    private View view2131690936;

    private View view2131690931;

    /**
     * Must run on the UI thread after the layout is inflated into source. Every lookup is
     * required, so a missing id or a view of the wrong type throws here instead of leaving a null
     * field. The quoted strings name the field or method and appear only in that error message.
     */
    @UiThread
    public GeneFragment_ViewBinding(final GeneFragment target, View source) {
        this.target = target;

        // Scratch variable, reused for each lookup that also needs a click listener.
        View view;
        target.fragmentGeneTitle = Utils.findRequiredViewAsType(source, R.id.fragment_gene_Title, "field 'fragmentGeneTitle'", AppCompatTextView.class);
        target.fragment_gene_Title_Show = Utils.findRequiredViewAsType(source, R.id.fragment_gene_Title_Show, "field 'fragment_gene_Title_Show'", AppCompatTextView.class);
        // Uses findRequiredView and then castView instead of findRequiredViewAsType, because the
        // raw view is also stored and given a listener.
        view = Utils.findRequiredView(source, R.id.fragment_gene_bindCollector, "field 'fragmentGeneBindCollector' and method 'onViewClicked'");
        target.fragmentGeneBindCollector = Utils.castView(view, R.id.fragment_gene_bindCollector, "field 'fragmentGeneBindCollector'", AppCompatButton.class);
        view2131690670 = view;
        // DebouncingOnClickListener ignores further clicks on any debounced view until the main
        // thread runs its re-enable post, so a quick double tap reaches the fragment once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed through, so onViewClicked can serve the bind, pay and
                // man views and tell them apart by id.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.fragment_gene_payCollector, "field 'fragmentGenePayCollector' and method 'onViewClicked'");
        target.fragmentGenePayCollector = Utils.castView(view, R.id.fragment_gene_payCollector, "field 'fragmentGenePayCollector'", AppCompatButton.class);
        view2131690671 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Only the man view gets a click listener; the woman view further down is bound to a field
        // alone.
        view = Utils.findRequiredView(source, R.id.fragment_gene_man, "field 'fragmentGeneMan' and method 'onViewClicked'");
        target.fragmentGeneMan = Utils.castView(view, R.id.fragment_gene_man, "field 'fragmentGeneMan'", AppCompatTextView.class);
        view2131689725 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.fragmentGeneWoman = Utils.findRequiredViewAsType(source, R.id.fragment_gene_woman, "field 'fragmentGeneWoman'", AppCompatTextView.class);
        target.fragmentGeneRelativeLayout = Utils.findRequiredViewAsType(source, R.id.fragment_gene_RelativeLayout, "field 'fragmentGeneRelativeLayout'", RelativeLayout.class);
        target.mShowItemStautusUnlockGroup = Utils.findRequiredViewAsType(source, R.id.ll_add_unlock_group, "field 'mShowItemStautusUnlockGroup'", LinearLayout.class);
        target.mShowItemStautusLockGroup = Utils.findRequiredViewAsType(source, R.id.ll_add_lock_group, "field 'mShowItemStautusLockGroup'", LinearLayout.class);
        // Unlike the views bound above, this handler takes no argument, so dissMissTouch cannot
        // see which view was clicked.
        view = Utils.findRequiredView(source, R.id.rl_qiehuan_man_women, "field 'mSwitchManWomen' and method 'dissMissTouch'");
        target.mSwitchManWomen = Utils.castView(view, R.id.rl_qiehuan_man_women, "field 'mSwitchManWomen'", LinearLayout.class);
        view2131690927 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.dissMissTouch();
            }
        });
        target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'mRadioGroup'", RadioGroup.class);
        target.sv_root = Utils.findRequiredViewAsType(source, R.id.sv_root, "field 'sv_root'", MyScrollView.class);
        target.xgeneView = Utils.findRequiredViewAsType(source, R.id.xgene_view, "field 'xgeneView'", XgeneView.class);
        // No type is given for noXgeneView and tvAdd, so they are assigned as plain View with no
        // cast check.
        target.noXgeneView = Utils.findRequiredView(source, R.id.ll_no_xgene, "field 'noXgeneView'");
        target.tvAdd = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd'");
        target.tvNormal = Utils.findRequiredViewAsType(source, R.id.tv_normal_report, "field 'tvNormal'", TextView.class);
        view = Utils.findRequiredView(source, R.id.my_gene_guide, "field 'my_gene_guide' and method 'intentToGuideActivity'");
        target.my_gene_guide = Utils.castView(view, R.id.my_gene_guide, "field 'my_gene_guide'", ImageView.class);
        view2131690678 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.intentToGuideActivity();
            }
        });
        view = Utils.findRequiredView(source, R.id.image_to_update_log, "field 'image_to_update_log' and method 'intentToUpdateLog'");
        target.image_to_update_log = Utils.castView(view, R.id.image_to_update_log, "field 'image_to_update_log'", ImageView.class);
        view2131690673 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.intentToUpdateLog();
            }
        });
        // Tapping the report text runs setSwitchManWomen, which is a separate handler from the
        // switch group's dissMissTouch.
        view = Utils.findRequiredView(source, R.id.tv_man_women_report, "field 'tvManWomen' and method 'setSwitchManWomen'");
        target.tvManWomen = Utils.castView(view, R.id.tv_man_women_report, "field 'tvManWomen'", TextView.class);
        view2131690679 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setSwitchManWomen();
            }
        });
        target.tv_height = Utils.findRequiredViewAsType(source, R.id.tv_height, "field 'tv_height'", TextView.class);
        target.tv_height_example = Utils.findRequiredViewAsType(source, R.id.tv_height_example, "field 'tv_height_example'", TextView.class);
        target.tvNoXgene = Utils.findRequiredViewAsType(source, R.id.tv_no_xgene, "field 'tvNoXgene'", TextView.class);
        // rv_to_search and tv_cancel_man are bound only for clicks. No fragment field holds them,
        // only the numbered fields here.
        view = Utils.findRequiredView(source, R.id.rv_to_search, "method 'intentGeneSearchResult'");
        view2131690936 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.intentGeneSearchResult();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cancel_man, "method 'dissMiss'");
        view2131690931 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.dissMiss();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        GeneFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each field the constructor set is nulled, so the fragment holds no views once its own
        // view is destroyed.
        target.fragmentGeneTitle = null;
        target.fragment_gene_Title_Show = null;
        target.fragmentGeneBindCollector = null;
        target.fragmentGenePayCollector = null;
        target.fragmentGeneMan = null;
        target.fragmentGeneWoman = null;
        target.fragmentGeneRelativeLayout = null;
        target.mShowItemStautusUnlockGroup = null;
        target.mShowItemStautusLockGroup = null;
        target.mSwitchManWomen = null;
        target.mRadioGroup = null;
        target.sv_root = null;
        target.xgeneView = null;
        target.noXgeneView = null;
        target.tvAdd = null;
        target.tvNormal = null;
        target.my_gene_guide = null;
        target.image_to_update_log = null;
        target.tvManWomen = null;
        target.tv_height = null;
        target.tv_height_example = null;
        target.tvNoXgene = null;

        // Each anonymous listener captured target, so detaching it stops the kept views from
        // keeping the fragment reachable. The numbered fields are then dropped as well.
        view2131690670.setOnClickListener(null);
        view2131690670 = null;
        view2131690671.setOnClickListener(null);
        view2131690671 = null;
        view2131689725.setOnClickListener(null);
        view2131689725 = null;
        view2131690927.setOnClickListener(null);
        view2131690927 = null;
        view2131690678.setOnClickListener(null);
        view2131690678 = null;
        view2131690673.setOnClickListener(null);
        view2131690673 = null;
        view2131690679.setOnClickListener(null);
        view2131690679 = null;
        view2131690936.setOnClickListener(null);
        view2131690936 = null;
        view2131690931.setOnClickListener(null);
        view2131690931 = null;
    }
}
