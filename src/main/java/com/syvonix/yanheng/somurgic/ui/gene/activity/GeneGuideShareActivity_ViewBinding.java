/*
 * Connects GeneGuideShareActivity's @BindView fields to views in its layout. The constructor looks
 * up each view by id under a root view and assigns it to the matching field, and unbind sets each
 * of those fields back to null. The binding keeps its target until unbind, which may be called
 * only once.
 */
package com.syvonix.yanheng.somurgic.ui.gene.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvonix.yanheng.somurgic.R;

public class GeneGuideShareActivity_ViewBinding implements Unbinder {
    private GeneGuideShareActivity target;

    /**
     * Uses the window's decor view as the search root, so any view in the activity's layout can be
     * found.
     */
    @UiThread
    public GeneGuideShareActivity_ViewBinding(GeneGuideShareActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GeneGuideShareActivity_ViewBinding(GeneGuideShareActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with an exception naming the field if the id is absent
        // under source or the view has another type; the description string supplies that name.
        target.geneShareWv = Utils.findRequiredViewAsType(source, R.id.gene_share_wv, "field 'geneShareWv'", WebView.class);
        target.myGeneShareRl = Utils.findRequiredViewAsType(source, R.id.my_gene_share_rl, "field 'myGeneShareRl'", RelativeLayout.class);
        target.geneShareWeChat = Utils.findRequiredViewAsType(source, R.id.gene_share_we_chat, "field 'geneShareWeChat'", AppCompatTextView.class);
        target.geneShareWeChatCircle = Utils.findRequiredViewAsType(source, R.id.gene_share_we_chat_circle, "field 'geneShareWeChatCircle'", AppCompatTextView.class);
        target.geneShareSaveImage = Utils.findRequiredViewAsType(source, R.id.gene_share_save_image, "field 'geneShareSaveImage'", AppCompatTextView.class);
        target.image_share = Utils.findRequiredViewAsType(source, R.id.image_share, "field 'image_share'", ImageView.class);
        target.image_scan = Utils.findRequiredViewAsType(source, R.id.image_scan, "field 'image_scan'", ImageView.class);
        target.tv_share_title = Utils.findRequiredViewAsType(source, R.id.tv_share_title, "field 'tv_share_title'", TextView.class);
        target.tv_share_second = Utils.findRequiredViewAsType(source, R.id.tv_share_second, "field 'tv_share_second'", TextView.class);
        target.scroll_shared_guide = Utils.findRequiredViewAsType(source, R.id.scroll_shared_guide, "field 'scroll_shared_guide'", ScrollView.class);
        target.gene_share_ll = Utils.findRequiredViewAsType(source, R.id.gene_share_ll, "field 'gene_share_ll'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GeneGuideShareActivity target = this.target;
        // The target is cleared below, so a second unbind is caught here rather than nulling a
        // released activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping the view references lets the views be collected even if the activity object
        // outlives its layout.
        target.geneShareWv = null;
        target.myGeneShareRl = null;
        target.geneShareWeChat = null;
        target.geneShareWeChatCircle = null;
        target.geneShareSaveImage = null;
        target.image_share = null;
        target.image_scan = null;
        target.tv_share_title = null;
        target.tv_share_second = null;
        target.scroll_shared_guide = null;
        target.gene_share_ll = null;
    }
}
