/*
 * Lists first-level gene tree entries by name, hides the divider under the last row, and colours
 * checked entries blue and the others gray.
 */
package com.syvonix.yanheng.somurgic.ui.gene.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.ui.gene.entry.GeneTreeBean;

import java.util.List;

public class GeneSearchFirstAdapter extends BaseQuickAdapter<GeneTreeBean, BaseViewHolder> {

    public GeneSearchFirstAdapter(int layoutResId, @Nullable List<GeneTreeBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GeneTreeBean item) {
        TextView geneTreeName = helper.getView(R.id.gene_tree_name);
        helper.setText(R.id.gene_tree_name, item.getName());
        View line = helper.getView(R.id.gene_tree_line);
        // The last row has no divider; with three items, position 2 hides it while 0 and 1 show
        // it. Both branches run because rows are reused.
        if (helper.getLayoutPosition() == getData().size() - 1) {
            line.setVisibility(View.GONE);
        } else {
            line.setVisibility(View.VISIBLE);
        }
        // The colour is reset in both cases for the same reuse reason.
        if (item.isChecked()) {
            geneTreeName.setTextColor(mContext.getResources().getColor(R.color.blue_normal));
        } else {
            geneTreeName.setTextColor(mContext.getResources().getColor(R.color.gray_6266));
        }
    }
}
