/*
 * Feeds a TagFlowLayout with one tag per selected result. Each call to getView inflates a fresh
 * TextView from the selected-tag layout and shows that entry's project_result. No color is set, so
 * the text keeps whatever the layout defines.
 */
package com.syvonix.yanheng.somurgic.ui.gene.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.ui.gene.entry.GeneResultBean;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

public class SelectGeneAdapter extends TagAdapter<GeneResultBean> {
    private Context context;
    private TagFlowLayout tagFlowLayout;

    public SelectGeneAdapter(List<GeneResultBean> datas, Context context, TagFlowLayout tagFlowLayout) {
        super(datas);
        this.context = context;
        this.tagFlowLayout = tagFlowLayout;
    }


    @Override
    public View getView(FlowLayout parent, int position, GeneResultBean item) {
        // Inflating with attachToRoot false returns the TextView itself rather than tagFlowLayout,
        // which is why the cast works and the flow layout can add the view later.
        TextView textView = (TextView) LayoutInflater.from(context).inflate(R.layout.item_gene_selected_tag, tagFlowLayout, false);
        // The text is read back from the adapter's own list by position instead of from the item
        // argument.
        textView.setText(getItem(position).getProject_result());
        return textView;
    }
}
