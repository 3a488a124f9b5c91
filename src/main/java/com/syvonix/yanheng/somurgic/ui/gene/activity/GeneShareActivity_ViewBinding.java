/*
 * Connects GeneShareActivity's six @BindView fields to views in its layout. The constructor finds
 * each view by id under a root view and stores it in the field, and unbind nulls the same fields.
 * It holds the activity only until unbind, which may run once.
 */
package com.syvonix.yanheng.somurgic.ui.gene.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvonix.yanheng.somurgic.R;

public class GeneShareActivity_ViewBinding implements Unbinder {
    private GeneShareActivity target;

    /**
     * Searches the window's decor view, so any view in the activity's content can be found.
     */
    @UiThread
    public GeneShareActivity_ViewBinding(GeneShareActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GeneShareActivity_ViewBinding(GeneShareActivity target, View source) {
        this.target = target;

        // Throws, naming the field from the description string, if the id is missing under source
        // or the view is not of the given type.
        target.geneShareClose = Utils.findRequiredViewAsType(source, R.id.gene_share_close, "field 'geneShareClose'", ImageView.class);
        target.geneShareWv = Utils.findRequiredViewAsType(source, R.id.gene_share_wv, "field 'geneShareWv'", WebView.class);
        target.myGeneShareRl = Utils.findRequiredViewAsType(source, R.id.my_gene_share_rl, "field 'myGeneShareRl'", RelativeLayout.class);
        target.geneShareWeChat = Utils.findRequiredViewAsType(source, R.id.gene_share_we_chat, "field 'geneShareWeChat'", AppCompatTextView.class);
        target.geneShareWeChatCircle = Utils.findRequiredViewAsType(source, R.id.gene_share_we_chat_circle, "field 'geneShareWeChatCircle'", AppCompatTextView.class);
        target.geneShareSaveImage = Utils.findRequiredViewAsType(source, R.id.gene_share_save_image, "field 'geneShareSaveImage'", AppCompatTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GeneShareActivity target = this.target;
        // The target is nulled just below, so a repeated unbind fails here rather than touching a
        // released activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.geneShareClose = null;
        target.geneShareWv = null;
        target.myGeneShareRl = null;
        target.geneShareWeChat = null;
        target.geneShareWeChatCircle = null;
        target.geneShareSaveImage = null;
    }
}
