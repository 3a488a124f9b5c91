/*
 * Shows search groups as rows, each with a title and a flow of tags, one tag for each entry in the
 * group's list, labelled with its project name.
 */
package com.syvonix.yanheng.somurgic.ui.gene.adapter;

import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.ui.gene.entry.GeneTreeSearchBean;
import com.syvonix.yanheng.somurgic.ui.gene.entry.GeneTreeSearchListBean;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

public class GeneSearchAdapter extends BaseQuickAdapter<GeneTreeSearchBean, BaseViewHolder> {
    public GeneSearchAdapter(int layoutResId, @Nullable List<GeneTreeSearchBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GeneTreeSearchBean item) {
        TagFlowLayout item_gene_tree_tfl = helper.getView(R.id.item_gene_tree_tfl);
        helper.setText(R.id.item_gene_tree_tv, item.getTitle());
        // A new TagAdapter is set on every bind, so a reused row drops the tags of the item it
        // showed before.
        item_gene_tree_tfl.setAdapter(new TagAdapter<GeneTreeSearchListBean>(item.getList()) {
            @Override
            public View getView(FlowLayout parent, int position, GeneTreeSearchListBean geneSearchBean) {
                // The tag is inflated against the flow layout without being attached, so it gets
                // that layout's params; the flow layout adds the returned view itself.
                TextView tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.item_gene_search_tag,
                        item_gene_tree_tfl, false);
                tv.setText(geneSearchBean.getProject_name());
                return tv;
            }
        });
    }
}
