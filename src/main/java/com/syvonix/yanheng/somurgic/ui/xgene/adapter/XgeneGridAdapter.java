/*
 * Binds the X-GENE grid's items to one of two layouts, picked by the type value set on each item.
 * The type constants tie each layout to its cell kind. The header card only registers clicks on
 * its "what is" view. An image cell registers clicks on its share view and loads the item's main
 * icon URL into its image view with Glide. The activity handles those child clicks.
 */
package com.syvonix.yanheng.somurgic.ui.xgene.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.ui.xgene.entry.XgeneGridEntry;

import java.util.List;

public class XgeneGridAdapter extends BaseMultiItemQuickAdapter<XgeneGridEntry.DataBean.ListBean, BaseViewHolder> {

    public static final int ITEM_STATUS_IMAGE = 0X02;
    public static final int ITEM_STATUS_CARD = 0X01;

    public XgeneGridAdapter(List data) {
        super(data);
        addItemType(ITEM_STATUS_CARD, R.layout.include_xgene_grid_first_item);
        addItemType(ITEM_STATUS_IMAGE, R.layout.item_xgene_grid_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, XgeneGridEntry.DataBean.ListBean item) {
        // Switches on the view type rather than the item, so the layout that was inflated decides
        // which child ids exist to bind.
        switch (helper.getItemViewType()) {
            case ITEM_STATUS_CARD:
                helper.addOnClickListener(R.id.tv_what_is_xgene);
                break;
            case ITEM_STATUS_IMAGE:
                helper.addOnClickListener(R.id.tv_share);
                Glide.with(mContext).load(item.getMain_icon_url()).into((ImageView) helper.getView(R.id.im_xege));
                break;
        }

    }
}
