/*
 * Builds the points-shop list, where each outer row is a section with a title and its own
 * horizontal RecyclerView of products. convert picks the inner adapter by section type: 2 uses
 * ExchangeShopCouponAdapter, while 1 and 3 use ExchangeShopProductAdapter and pass the type on so
 * it can choose its image view. Any other type gets no new inner adapter. Every inner item click
 * goes through toZhugeMaidian, which reports the clicked product's name with ZhugeUtils and then
 * opens the detail screen chosen by that product's show_type.
 */
package com.syvonix.yanheng.somurgic.ui.exchange.adapter;

import android.content.Intent;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.ui.exchange.detailorder.ExChangeCouponActivity;
import com.syvonix.yanheng.somurgic.ui.exchange.detailorder.ExChangeOrederActivity;
import com.syvonix.yanheng.somurgic.ui.exchange.detailorder.UpProjectExChagneActivity;
import com.syvonix.yanheng.somurgic.ui.exchange.entry.ExchangeProduct;
import com.syvonix.yanheng.somurgic.ui.exchange.entry.ExchangeProductList;
import com.syvonix.yanheng.somurgic.utils.ZhugeUtils;
import com.syvonix.yanheng.somurgic.utils.log.LogUtil;

import java.util.List;

import org.json.JSONObject;

/**
 * 积分商城adpater
 *
 */

public class ExchangeShopAdapter extends BaseQuickAdapter<ExchangeProductList, BaseViewHolder> {

    /**
     * These fields hold only the adapter made for the section bound most recently; each click
     * listener captures its own section item, so overwriting them does not change what earlier
     * rows do.
     */
    private ExchangeShopProductAdapter exchangeShopProductAdapter;
    private ExchangeShopCouponAdapter exchangeShopCouponAdapter;

    public ExchangeShopAdapter(@LayoutRes int layoutResId, @Nullable List<ExchangeProductList> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ExchangeProductList item) {

        RecyclerView productRv = helper.getView(R.id.item_exchange_shop_rv);
        // A new horizontal layout manager is created on every bind, because the holder's
        // RecyclerView may be reused for a different section.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        productRv.setLayoutManager(layoutManager);
        helper.setText(R.id.item_exchange_shop_title, item.getTitle());
        //优惠券样式
        if (item.getType() == 2) {
            exchangeShopCouponAdapter = new ExchangeShopCouponAdapter(R.layout.item_exchange_shop_coupon, item.getItem());
            productRv.setAdapter(exchangeShopCouponAdapter);
            // The listener captures the final section item, so position indexes into that
            // section's own product list, not into the outer list of sections.
            exchangeShopCouponAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    toZhugeMaidian(item, position);
                }
            });
        }
        //统一样式
        else if (item.getType() == 1) {
            exchangeShopProductAdapter = new ExchangeShopProductAdapter(R.layout.item_exchange_shop_pruduct, item.getItem(), item.getType());
            productRv.setAdapter(exchangeShopProductAdapter);
            exchangeShopProductAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    toZhugeMaidian(item, position);
                }
            });
        }
        //漫画样式
        else if (item.getType() == 3) {
            exchangeShopProductAdapter = new ExchangeShopProductAdapter(R.layout.item_exchange_shop_pruduct, item.getItem(), item.getType());
            // Here the listener is set before the adapter is attached, the reverse of type 1; the
            // order does not matter because the listener belongs to the inner adapter itself.
            exchangeShopProductAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    toZhugeMaidian(item, position);
                }
            });
            productRv.setAdapter(exchangeShopProductAdapter);
        }

    }


    /**
     * 跳转诸葛埋点事件
     *
     * @param item
     * @param position
     */
    public void toZhugeMaidian(ExchangeProductList item, int position) {
        JSONObject jsonObject = new JSONObject();
        try {
            // If put throws, the exception is only printed; the event is still sent with whatever
            // the object holds, and navigation goes ahead.
            jsonObject.put("商品名称", item.getItem().get(position).getProduct_name());
        } catch (Exception e) {
            e.printStackTrace();
        }
        ZhugeUtils.countBuy(jsonObject, "我的-我的积分页-兑换点击");
        // The same position is used for the report and for navigation, so the event and the opened
        // screen refer to the same product.
        intentToExchange(item.getItem().get(position));
    }


    /**
     * Show types 1 and 2 open the order screen, 3 the project-upload screen and 4 the coupon
     * screen. The product id and show_type travel as extras that BaseExChangeActivity reads back
     * in getIntentData.
     */
    private void intentToExchange(ExchangeProduct exchangeProduct) {
        Intent intent = new Intent();
        // 1000 equals BaseExChangeActivity.FROM_INTEGRAL, so the detail screen uses the
        // changeDetail/changeOrder file names rather than the receive ones.
        intent.putExtra("from", 1000);
        ZhugeUtils.count("【页面】我的积分-兑换详情页");
        switch (exchangeProduct.getShow_type()) {
            case 1:
            case 2://快递实物
                intent.setClass(mContext, ExChangeOrederActivity.class);
                break;
            case 3://上传项目
                intent.setClass(mContext, UpProjectExChagneActivity.class);
                break;
            case 4://优惠券
                intent.setClass(mContext, ExChangeCouponActivity.class);
                break;
        }
        LogUtil.e("ljc", exchangeProduct.getProduct_point_id());
        intent.putExtra("product_point_id", exchangeProduct.getProduct_point_id());
        intent.putExtra("show_type", exchangeProduct.getShow_type());
        mContext.startActivity(intent);
    }
}
