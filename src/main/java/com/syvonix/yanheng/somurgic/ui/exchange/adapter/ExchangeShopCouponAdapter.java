/*
 * Binds one coupon card of a points-shop section in a horizontal list. The coupon's icon is loaded
 * with Glide as the card background, and the title, point price and struck-through total price are
 * filled in. The total price is visible only while CommonIntgerParameter.ISSHOWDISCOPUNT is true;
 * visibility is set in both branches so a recycled card never keeps a stale state. Clicks are
 * handled by the listener that ExchangeShopAdapter attaches.
 */
package com.syvonix.yanheng.somurgic.ui.exchange.adapter;

import android.graphics.Paint;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.api.common.CommonIntgerParameter;
import com.syvonix.yanheng.somurgic.ui.exchange.entry.ExchangeProduct;

import java.util.List;

/**
 * 积分商城优惠券adpater
 *
 */

public class ExchangeShopCouponAdapter extends BaseQuickAdapter<ExchangeProduct, BaseViewHolder> {



    public ExchangeShopCouponAdapter(@LayoutRes int layoutResId, @Nullable List<ExchangeProduct> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ExchangeProduct item) {

        ImageView backgroundIv = helper.getView(R.id.item_exchange_shop_coupon_bg);

        TextView originalTv = helper.getView(R.id.item_exchange_shop_coupon_original_price);
        originalTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        if (CommonIntgerParameter.ISSHOWDISCOPUNT){
            originalTv.setVisibility(View.VISIBLE);
        } else {
            originalTv.setVisibility(View.GONE);
        }
        helper.setText(R.id.item_exchange_shop_coupon_title, item.getProduct_name());
        helper.setText(R.id.item_exchange_shop_coupon_price, item.getIntegralPrice());
        originalTv.setText(item.getIntegralTotalPrice());
        Glide.with(mContext).load(item.getIcon()).into(backgroundIv);
    }
}
