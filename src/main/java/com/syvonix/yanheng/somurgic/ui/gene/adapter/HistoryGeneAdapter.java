/*
 * Feeds a TagFlowLayout with one tag per history entry. For each position the flow layout calls
 * getView, which inflates a TextView from the search-tag layout and shows the entry's project name
 * in a fixed gray color. The context and layout kept from construction are used on every call.
 */
package com.syvonix.yanheng.somurgic.ui.gene.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.ui.gene.entry.GeneTreeSearchListBean;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

public class HistoryGeneAdapter extends TagAdapter<GeneTreeSearchListBean> {
    private Context context;
    private TagFlowLayout tagFlowLayout;

    public HistoryGeneAdapter(List<GeneTreeSearchListBean> datas, Context context, TagFlowLayout tagFlowLayout) {
        super(datas);
        this.context = context;
        this.tagFlowLayout = tagFlowLayout;
    }


    @Override
    public View getView(FlowLayout parent, int position, GeneTreeSearchListBean item) {
        // Inflating against tagFlowLayout with attachToRoot false applies that layout's
        // LayoutParams but leaves adding the view to the flow layout. The inflated root must be a
        // TextView, or the cast throws.
        TextView textView = (TextView) LayoutInflater.from(context).inflate(R.layout.item_gene_search_tag, tagFlowLayout, false);
        textView.setText(item.getProject_name());
        textView.setTextColor(context.getResources().getColor(R.color.gray_6266));
        return textView;
    }
}
