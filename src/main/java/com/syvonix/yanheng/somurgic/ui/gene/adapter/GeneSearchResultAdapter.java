/*
 * Lists search results by project name, with a divider below each row except the last.
 */
package com.syvonix.yanheng.somurgic.ui.gene.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.ui.gene.entry.GeneTreeSearchResult;

import java.util.List;

public class GeneSearchResultAdapter extends BaseQuickAdapter<GeneTreeSearchResult, BaseViewHolder> {
    public GeneSearchResultAdapter(int layoutResId, @Nullable List<GeneTreeSearchResult> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GeneTreeSearchResult item) {
        View line = helper.getView(R.id.item_gene_search_line);
        // With one item, position 0 equals size minus one, so that lone row has no divider.
        // Visibility is set either way because rows are reused.
        if (helper.getLayoutPosition() == getData().size() - 1) {
            line.setVisibility(View.GONE);
        } else {
            line.setVisibility(View.VISIBLE);
        }
        helper.setText(R.id.item_gene_search_tv, item.getProject_name());
    }
}
