/*
 * Binds each exchange-history record to one row of a list built on BaseQuickAdapter, which calls
 * convert once per visible row with that row's view holder and record. Each call loads the
 * record's detail icon with Glide and fills in the title, point price and formatted time. It also
 * shows the total price struck through, but only while the global
 * CommonIntgerParameter.ISSHOWDISCOPUNT flag is set.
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
import com.syvonix.yanheng.somurgic.ui.exchange.entry.ExchangeHistoryBean;

import java.util.List;

/**
 * 兑换记录adapter
 *
 */

public class ExchangeHistoryAdapter extends BaseQuickAdapter<ExchangeHistoryBean, BaseViewHolder> {


    public ExchangeHistoryAdapter(@LayoutRes int layoutResId, @Nullable List<ExchangeHistoryBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExchangeHistoryBean item) {
        ImageView exchageImageIv = helper.getView(R.id.item_exchange_history_shop_icon);
        Glide.with(mContext).load(item.getIcon_detail()).into(exchageImageIv);
        TextView originalTv = helper.getView(R.id.item_exchange_history_shop_original_price);
        // setFlags replaces every paint flag at once, so the strike-through and anti-aliasing
        // flags must be set together in one call.
        originalTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        // Visibility is set in both branches because rows are recycled; setting it in only one
        // branch would let a row keep the state left by its previous record.
        if (CommonIntgerParameter.ISSHOWDISCOPUNT) {
            originalTv.setVisibility(View.VISIBLE);
        } else {
            originalTv.setVisibility(View.GONE);
        }

        helper.setText(R.id.item_exchange_history_shop_title, item.getProduct_name());
        helper.setText(R.id.item_exchange_history_shop_real_price, item.getIntegralPrice());
        // The exchange_history_time string resource is a format pattern that takes the record's
        // formatted time as its argument.
        helper.setText(R.id.item_exchange_history_time, String.format(mContext.getResources().getString(R.string.exchange_history_time), item.getFormatTime()));
        originalTv.setText(item.getIntegralTotalPrice());
    }
}
