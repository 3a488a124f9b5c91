/*
 * Lists third-level gene tree entries by project name on a gray background, hides the last row's
 * divider, and shows checked entries in blue.
 */
package com.syvonix.yanheng.somurgic.ui.gene.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.ui.gene.entry.GeneTreeThreeBean;

import java.util.List;

public class GeneSearchThreeAdapter extends BaseQuickAdapter<GeneTreeThreeBean, BaseViewHolder> {
    public GeneSearchThreeAdapter(int layoutResId, @Nullable List<GeneTreeThreeBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GeneTreeThreeBean item) {
        TextView geneTreeName = helper.getView(R.id.gene_tree_name);
        LinearLayout linear = helper.getView(R.id.gene_tree_rl);
        // The background and divider shades are set on each bind and differ from the second-level
        // list's, which keeps the two levels visually apart.
        linear.setBackgroundResource(R.color.gray_f3f3);
        helper.setText(R.id.gene_tree_name, item.getProject_name());
        View line = helper.getView(R.id.gene_tree_line);
        // Only the final data position hides the divider; with five items, that is position 4.
        if (helper.getLayoutPosition() == getData().size() - 1) {
            line.setVisibility(View.GONE);
        } else {
            line.setVisibility(View.VISIBLE);
        }
        line.setBackgroundColor(mContext.getResources().getColor(R.color.gray_dfe6));
        // Both colour branches run so that a recycled row never keeps a previous item's highlight.
        if (item.isChecked()) {
            geneTreeName.setTextColor(mContext.getResources().getColor(R.color.blue_normal));
        } else {
            geneTreeName.setTextColor(mContext.getResources().getColor(R.color.gray_6266));
        }
    }
}
