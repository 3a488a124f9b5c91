/*
 * Binds the product cards of one points-shop section in a horizontal list, in one of two image
 * styles chosen by the section type given at construction: 1 shows the product image view and 3
 * the cartoon image view, both loaded with Glide from the same icon. After the text fields are
 * filled, setLastPosition adjusts the card's margins so only the final card gets the wider end
 * margins. The first card bound records the layout's margins in defaultMargins, and later binds
 * restore them on recycled cards that once served as the last one.
 */
package com.syvonix.yanheng.somurgic.ui.exchange.adapter;

import android.graphics.Paint;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.api.common.CommonIntgerParameter;
import com.syvonix.yanheng.somurgic.ui.exchange.entry.ExchangeProduct;

import java.util.List;

/**
 * 统一adpater
 *
 */

public class ExchangeShopProductAdapter extends BaseQuickAdapter<ExchangeProduct, BaseViewHolder> {

    /**
     * Section type, fixed for the adapter's life; any value other than 1 or 3 leaves both image
     * views as inflated and loads no image.
     */
    private int type;

    /**
     * Margins of the card as inflated from the layout, read before any card is changed.
     */
    private int[] defaultMargins;

    public ExchangeShopProductAdapter(@LayoutRes int layoutResId, @Nullable List<ExchangeProduct> data, int type) {
        super(layoutResId, data);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, ExchangeProduct item) {
        setImageType(helper, item);
        TextView originalTv = helper.getView(R.id.item_exchange_shop_product_original_price);
        originalTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        if (CommonIntgerParameter.ISSHOWDISCOPUNT){
            originalTv.setVisibility(View.VISIBLE);
        } else {
            originalTv.setVisibility(View.GONE);
        }
        helper.setText(R.id.item_exchange_shop_product_title, item.getProduct_name());
        helper.setText(R.id.item_exchange_shop_product_price, item.getIntegralPrice());
        originalTv.setText(item.getIntegralTotalPrice());

        setLastPosition(helper);
    }


    private void setLastPosition(BaseViewHolder holder) {
        CardView cardView = holder.getView(R.id.exchange_history_product_card);
        // The card at the last position gets the end margins; other cards get the layout's margins
        // back. The cast needs the card's parent to be a LinearLayout.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) cardView.getLayoutParams();
        // Captured once, on the first bind, which happens before any card is given the end
        // margins; otherwise the end margins could be copied in as the defaults.
        if (defaultMargins == null) {
            defaultMargins = new int[]{params.leftMargin, params.topMargin, params.rightMargin, params.bottomMargin};
        }
        // With a 5-item list only position 4 matches; it gets px32dp left and right with zero top
        // and bottom, while positions 0 to 3 get the recorded defaults.
        if (holder.getLayoutPosition() == getData().size() - 1) {
            // getDimension returns pixels as a float, and the cast truncates it; for example, 32.5
            // becomes 32.
            int margin = (int) mContext.getResources().getDimension(R.dimen.px32dp);
            params.setMargins(margin, 0, margin, 0);
            cardView.setLayoutParams(params);
        } else {
            params.setMargins(defaultMargins[0], defaultMargins[1], defaultMargins[2], defaultMargins[3]);
            cardView.setLayoutParams(params);
        }

    }

    /**
     * 设置图片类型
     *
     * @param helper
     * @param item
     */
    private void setImageType(BaseViewHolder helper, ExchangeProduct item) {
        ImageView productIv = helper.getView(R.id.item_exchange_shop_product_iv);
        ImageView cartoonIv = helper.getView(R.id.item_exchange_shop_product_cartoon_iv);
        // Both views are set in each branch so a recycled holder never shows both images at once.
        if (type == 1) {
            productIv.setVisibility(View.VISIBLE);
            cartoonIv.setVisibility(View.GONE);
            Glide.with(mContext).load(item.getIcon()).into(productIv);
        } else if (type == 3) {
            productIv.setVisibility(View.GONE);
            cartoonIv.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(item.getIcon()).into(cartoonIv);
        }
    }
}
