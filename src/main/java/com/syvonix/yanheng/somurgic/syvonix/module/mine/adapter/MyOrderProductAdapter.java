/*
 * Fills each product row of an order: the SKU image is loaded from its URL with Glide, and the row
 * shows the SKU parameters, the price prefixed with ￥ and the quantity prefixed with x.
 */
package com.syvonix.yanheng.somurgic.syvonix.module.mine.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.api.bean.syvonix.OrderList;

import java.util.List;

public class MyOrderProductAdapter extends BaseQuickAdapter<OrderList.ProductListBean, BaseViewHolder> {

    public MyOrderProductAdapter(int layoutResId, @Nullable List<OrderList.ProductListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderList.ProductListBean item) {
        // Glide loads asynchronously into the recycled ImageView, and a later load for the same
        // view replaces any earlier pending one.
        ImageView item_order_img = helper.getView(R.id.item_order_img);
        Glide.with(mContext).load(item.getSku_url()).into(item_order_img);
        helper.setText(R.id.item_order_content, item.getSku_param());
        helper.setText(R.id.item_type_price, "￥" + item.getPrice());
        helper.setText(R.id.item_order_count, "x" + item.getNum());
    }
}
