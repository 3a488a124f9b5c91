/*
 * Holds a list of WebScrollEntry items for a BaseQuickAdapter whose convert has an empty body, so
 * rows get no per-item binding. It exposes three view fields (an ObservableWebView, a header
 * layout and a title text view) through getters for other code to reach.
 */
package com.syvonix.yanheng.somurgic.syvonix.module.mine.adapter;

import android.support.annotation.Nullable;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syvonix.yanheng.somurgic.syvonix.module.mine.entry.WebScrollEntry;
import com.syvonix.yanheng.somurgic.view.ObservableWebView;

import java.util.List;

public class WebviewSrcollAdapter extends BaseQuickAdapter<WebScrollEntry, BaseViewHolder> {
    private ObservableWebView webTree;
    //头部
    private LinearLayout gene_share_top_ll;
    //标题
    private TextView gene_share_tv;

    /**
     * The list may be null, as the annotation allows; it is passed unchanged to the
     * BaseQuickAdapter constructor.
     */
    public WebviewSrcollAdapter(@Nullable List<WebScrollEntry> data) {
        super(data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WebScrollEntry item) {
    }

    /**
     * Returns the ObservableWebView field typed as a plain WebView, so callers see only WebView
     * methods.
     */
    public WebView getWebview(){
        return webTree;
    }

    public LinearLayout getLinearLayout() {
        return gene_share_top_ll;
    }
    public TextView getGene_share_tv() {
        return gene_share_tv;
    }
}
