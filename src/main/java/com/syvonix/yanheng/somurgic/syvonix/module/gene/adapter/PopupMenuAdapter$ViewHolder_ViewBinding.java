/*
 * Generated ButterKnife binding that fills the two text views of a PopupMenuAdapter row holder
 * from a row view, and clears them again on unbind.
 */
package com.syvonix.yanheng.somurgic.syvonix.module.gene.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvonix.yanheng.somurgic.R;

public class PopupMenuAdapter$ViewHolder_ViewBinding implements Unbinder {
    private PopupMenuAdapter.ViewHolder target;

    @UiThread
    public PopupMenuAdapter$ViewHolder_ViewBinding(PopupMenuAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup fails with an exception naming the field if the row layout lacks that id or
        // the view is not an AppCompatTextView.
        target.fragmentGeneTitle = Utils.findRequiredViewAsType(source, R.id.fragment_gene_Title, "field 'fragmentGeneTitle'", AppCompatTextView.class);
        target.fragmentGeneMan = Utils.findRequiredViewAsType(source, R.id.fragment_gene_man, "field 'fragmentGeneMan'", AppCompatTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PopupMenuAdapter.ViewHolder target = this.target;
        // Unbinding is one-shot: the first call nulls the target, so a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.fragmentGeneTitle = null;
        target.fragmentGeneMan = null;
    }
}
