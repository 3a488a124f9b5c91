/*
 * Binds one CompanyShopBean.ListBean into each list row. The original price is shown struck
 * through, the current price and the original price get a "¥" prefix, the name is set as text, and
 * Glide loads the icon into the row's image view.
 */
package com.syvonix.yanheng.somurgic.ui.company.adapter;

import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.ui.company.entry.CompanyShopBean;

import java.util.List;

public class CompanyShopAdapter extends BaseQuickAdapter<CompanyShopBean.ListBean,BaseViewHolder> {
    public CompanyShopAdapter(int layoutResId, @Nullable List<CompanyShopBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CompanyShopBean.ListBean item) {

        ImageView iv = helper.getView(R.id.item_company_shop_iv);
        TextView mTextView = (TextView) helper.getView(R.id.item_company_shop_original_price);
        // ORs the strike-through flag into the paint's existing flags instead of replacing them,
        // so flags already set on the paint stay in effect.
        mTextView.getPaint().setFlags(mTextView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        mTextView.setText("¥"+item.getOriginal_price());
        String price = item.getPrice();
        helper.setText(R.id.item_company_shop_price,"¥"+price);
        helper.setText(R.id.item_company_shop_name,item.getProduct_name());

        Glide.with(mContext).load(item.getIcon()).into(iv);


    }




}
