/*
 * Binds one CompanyShopBean.YoupinBean into each header item. It shows a struck-through original
 * price, the current price, the name, a grabbed count and a Glide-loaded icon. It does the same
 * work as the list adapter, but with its own view ids and the extra count field.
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

public class CompanyShopHeadAdapter extends BaseQuickAdapter<CompanyShopBean.YoupinBean,BaseViewHolder> {

    public CompanyShopHeadAdapter(int layoutResId, @Nullable List<CompanyShopBean.YoupinBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CompanyShopBean.YoupinBean item) {
        ImageView iv = helper.getView(R.id.item_company_shop_head_iv);

        TextView mTextView = (TextView) helper.getView(R.id.item_company_shop_head_original_price);
        // The strike-through flag is ORed in, so the flags the paint already had are kept.
        mTextView.getPaint().setFlags(mTextView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        mTextView.setText("¥"+item.getOriginal_price());

        Glide.with(mContext).load(item.getIcon())
                .into(iv);
        helper.setText(R.id.item_company_shop_head_name,item.getProduct_name());
        // The count is followed by "已抢", so a count of 12 shows as "12已抢".
        helper.setText(R.id.item_company_shop_head_count,item.getCount()+"已抢");
        helper.setText(R.id.item_company_shop_head_price,"¥"+item.getPrice());

    }
}
