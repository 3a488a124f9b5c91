/*
 * Shows the detail of one exchange record. initData reads exchange_id and show_type from the
 * intent and fetches the detail. setViewNet then fills the shipping, address, product and
 * order-state views, and applies setView last for the show type. Because setView runs after
 * setViewOrderState, show type 4 overrides the order-state header with the pay-success one. The
 * subscription is stored so onDestroy can dispose it.
 */
package com.syvonix.yanheng.somurgic.ui.exchange;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.syvonix.yanheng.somurgic.App;
import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.api.bean.base.BaseBean;
import com.syvonix.yanheng.somurgic.api.manager.APIManager;
import com.syvonix.yanheng.somurgic.calendar.calendarlibrary.utils.ToastUtil;
import com.syvonix.yanheng.somurgic.ui.CommenTitleActivity;
import com.syvonix.yanheng.somurgic.ui.exchange.entry.ExchangeHistoryDetail;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 兑换记录商品详情
 */
public class ExchangeHistoryProductActivity extends CommenTitleActivity {


    @BindView(R.id.exchange_history_product_iv)
    ImageView exchangeHistoryProductIv;
    @BindView(R.id.exchange_history_product_name)
    TextView exchangeHistoryProductName;
    @BindView(R.id.exchange_history_product_num)
    TextView exchangeHistoryProductNum;
    @BindView(R.id.exchange_history_product_integral)
    TextView exchangeHistoryProductIntegral;
    @BindView(R.id.exchange_history_product_remark)
    TextView exchangeHistoryProductRemark;
    @BindView(R.id.exchange_history_product_order_id)
    TextView exchangeHistoryProductOrderId;
    @BindView(R.id.exchange_history_product_order_total_price)
    TextView exchangeHistoryProductOrderTotalPrice;
    @BindView(R.id.exchange_history_product_order_coupon)
    TextView exchangeHistoryProductOrderCoupon;
    @BindView(R.id.exchange_history_product_order_price_show)
    TextView exchangeHistoryProductOrderPriceShow;
    @BindView(R.id.exchange_history_product_order_time)
    TextView exchangeHistoryProductOrderTime;
    @BindView(R.id.exchange_history_product_send_id)
    TextView exchangeHistoryProductSendId;
    @BindView(R.id.exchange_history_product_send_company)
    TextView exchangeHistoryProductSendCompany;
    @BindView(R.id.tv_address_name)
    TextView tvAddressName;
    @BindView(R.id.tv_address_phone)
    TextView tvAddressPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.exchange_history_product_head_btn)
    TextView exchangeHistoryProductHeadBtn;
    @BindView(R.id.exchange_history_product_head_ll)
    LinearLayout exchangeHistoryProductHeadLl;
    @BindView(R.id.exchange_history_product_send_ll)
    LinearLayout exchangeHistoryProductSendLl;
    @BindView(R.id.exchange_history_product_foot_rl)
    RelativeLayout exchangeHistoryProductFootRl;

    /**
     * Both values come from the launching intent and default to 0; show type 0 matches no case in
     * setView, so the layout's own visibility is left unchanged.
     */
    private int mExchangeId, mShowType;

    /**
     * Set in onSubscribe and disposed in onDestroy, so a response arriving after the activity is
     * gone is not delivered to its views.
     */
    private Disposable mDetailDisposable;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_exchange_history_product;
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initData();
        initView();
    }

    @Override
    public void onDestroy() {
        if (mDetailDisposable != null) {
            mDetailDisposable.dispose();
        }
        super.onDestroy();
    }

    private void initView() {
        setTitle(App.getContext().getString(R.string.exchange_history_detail_title));

    }

    private void initData() {
        Intent mIntent = getIntent();
        if (mIntent != null) {
            // With no extra, exchange_id is 0 and the request is still sent with that id.
            mExchangeId = mIntent.getIntExtra("exchange_id", 0);
            mShowType = mIntent.getIntExtra("show_type", 0);

        }
        //获取详情
        getExchangeHistoryDetail(mExchangeId);
    }

    private void getExchangeHistoryDetail(int exchangeId) {
        APIManager.getApiManagerInstance().getExchangeHistoryDetail(new Observer<BaseBean<ExchangeHistoryDetail>>() {
            @Override
            public void onSubscribe(Disposable d) {
                mDetailDisposable = d;
            }

            @Override
            public void onNext(BaseBean<ExchangeHistoryDetail> exchangeHistoryDetailBaseBean) {
                // Only status 200 fills the views; any other status shows the server's message and
                // leaves the screen as the layout first drew it.
                if (exchangeHistoryDetailBaseBean.getStatus() == 200) {
                    setViewNet(exchangeHistoryDetailBaseBean.getData());
                } else {
                    ToastUtil.showToast(ExchangeHistoryProductActivity.this, exchangeHistoryDetailBaseBean.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        }, exchangeId);
    }


    private void setViewNet(ExchangeHistoryDetail mExchangeHistoryDetail) {
        // The footer is revealed only once a successful detail has arrived.
        exchangeHistoryProductFootRl.setVisibility(View.VISIBLE);
        setViewSend(mExchangeHistoryDetail);
        setViewAddress(mExchangeHistoryDetail);
        setViewProduct(mExchangeHistoryDetail);
        setViewOrderState(mExchangeHistoryDetail.getOrder_state_check());

        //设置信息
        setView(mShowType, mExchangeHistoryDetail);


    }


    /**
     * 设置头部
     *
     * @param order_state_check
     */
    private void setViewOrderState(int order_state_check) {
        // Made visible first because the previous state may have hidden it; cases 6 and the
        // default hide it again.
        exchangeHistoryProductHeadBtn.setVisibility(View.VISIBLE);
        switch (order_state_check) {
            case 1: //处理成功
                exchangeHistoryProductHeadBtn.setText(App.getContext().getString(R.string.exchange_history_order_status1));
                setTextDrawableLeft(exchangeHistoryProductHeadBtn, R.drawable.exchange_history_order_complete);
                break;
            case 2: //已更换库存
                exchangeHistoryProductHeadBtn.setText(App.getContext().getString(R.string.exchange_history_order_status2));
                setTextDrawableLeft(exchangeHistoryProductHeadBtn, R.drawable.exchange_history_order_stock);
                break;
            case 3: //已发货
                exchangeHistoryProductHeadBtn.setText(App.getContext().getString(R.string.exchange_history_order_status3));
                setTextDrawableLeft(exchangeHistoryProductHeadBtn, R.drawable.exchange_history_order_send_complete);
                break;
            case 4: //已取消
                exchangeHistoryProductHeadBtn.setText(App.getContext().getString(R.string.exchange_history_order_status4));
                setTextDrawableLeft(exchangeHistoryProductHeadBtn, R.drawable.exchange_history_order_cancel);
                break;
            case 5: //支付成功
                // The same header that show type 4 forces in setView.
                setPaySuccess();

                break;
            case 6: //隐藏
                exchangeHistoryProductHeadBtn.setVisibility(View.GONE);
                break;
            default: //隐藏
                exchangeHistoryProductHeadBtn.setVisibility(View.GONE);
                break;
        }


    }


    private void setTextDrawableLeft(TextView mTextView,int res) {
        Drawable img_on =getResources().getDrawable(res);
        // setCompoundDrawables draws using the drawable's bounds, so the bounds are set to the
        // drawable's minimum size; without them it would have no area to draw in.
        img_on.setBounds(0, 0, img_on.getMinimumWidth(),img_on.getMinimumHeight());
        mTextView.setCompoundDrawables(img_on, null, null, null);
    }




    private void setViewProduct(ExchangeHistoryDetail mExchangeHistoryDetail) {
        Glide.with(this).load(mExchangeHistoryDetail.getIcon_detail()).into(exchangeHistoryProductIv);
        exchangeHistoryProductName.setText(mExchangeHistoryDetail.getProduct_name());
        // The buy count is shown with an "x" prefix, so 3 becomes "x3".
        exchangeHistoryProductNum.setText("x"+mExchangeHistoryDetail.getBuy_num());

        // The text comes preformatted from the detail bean's getFormat… getters; this method only
        // places it.
        exchangeHistoryProductIntegral.setText(mExchangeHistoryDetail.getFormatD_price());


        exchangeHistoryProductOrderId.setText(mExchangeHistoryDetail.getFormatOrder_code());
        exchangeHistoryProductOrderTotalPrice.setText(mExchangeHistoryDetail.getFormatTotal_price());
        exchangeHistoryProductOrderCoupon.setText(mExchangeHistoryDetail.getFormatCoupon_price());
        exchangeHistoryProductOrderPriceShow.setText(mExchangeHistoryDetail.getFormatPrice());








    }

    private void setViewAddress(ExchangeHistoryDetail mExchangeHistoryDetail) {
        tvAddressName.setText(mExchangeHistoryDetail.getReceive_name());
        tvAddressPhone.setText(mExchangeHistoryDetail.getReceive_mobile());
        tvAddress.setText(mExchangeHistoryDetail.getReceive_address());
    }

    private void setViewSend(ExchangeHistoryDetail mExchangeHistoryDetail) {
        String mExpress_num = mExchangeHistoryDetail.getExpress_num();
        //快递单号为空
        if (TextUtils.isEmpty(mExpress_num)) {
            exchangeHistoryProductSendLl.setVisibility(View.GONE);
        } else {
            exchangeHistoryProductSendLl.setVisibility(View.VISIBLE);
            exchangeHistoryProductSendId.setText(mExchangeHistoryDetail.getFormatExpress_num());
            exchangeHistoryProductSendCompany.setText(mExchangeHistoryDetail.getFormatExpress_name());

        }
    }

    /**
     * Show types 1 to 3 use the order creation time and show the order id. Type 1 puts the SKU
     * text, in gray, into the remark line. Types 2 and 3 use the blue customer-service remark.
     * Type 3 hides the head layout. Type 4 uses the exchange time, hides the remark, the head
     * layout and the order id, and forces the pay-success header. Any other value changes nothing.
     */
    private void setView(int showType, ExchangeHistoryDetail mExchangeHistoryDetail) {
        switch (showType) {
            case 1://商品规格,订单时间,有头，有id
                exchangeHistoryProductRemark.setTextColor(App.getContext().getResources().getColor(R.color.gallery_text_gray));
                exchangeHistoryProductRemark.setText(mExchangeHistoryDetail.getFormatSku_param());

                //订单时间为下单时间
                exchangeHistoryProductOrderTime.setText(mExchangeHistoryDetail.getFormatOrder_create_time());

                exchangeHistoryProductRemark.setVisibility(View.VISIBLE);
                exchangeHistoryProductHeadLl.setVisibility(View.VISIBLE);
                exchangeHistoryProductOrderId.setVisibility(View.VISIBLE);


                break;
            case 2://客服备注,订单时间,有头，有id
                // Only the color is set here; the remark's text and visibility come from
                // setProductRemark.
                exchangeHistoryProductRemark.setTextColor(App.getContext().getResources().getColor(R.color.blue_normal));
                //订单时间为下单时间
                exchangeHistoryProductOrderTime.setText(mExchangeHistoryDetail.getFormatOrder_create_time());
                //客服备注
                setProductRemark(mExchangeHistoryDetail.getKf_state());
                exchangeHistoryProductHeadLl.setVisibility(View.VISIBLE);
                exchangeHistoryProductOrderId.setVisibility(View.VISIBLE);
                break;
            case 3: //客服备注,订单时间，隐藏头，有id
                //客服备注
                setProductRemark(mExchangeHistoryDetail.getKf_state());
                //订单时间为下单时间
                exchangeHistoryProductOrderTime.setText(mExchangeHistoryDetail.getFormatOrder_create_time());
                exchangeHistoryProductRemark.setTextColor(App.getContext().getResources().getColor(R.color.blue_normal));
                exchangeHistoryProductOrderId.setVisibility(View.VISIBLE);
                exchangeHistoryProductHeadLl.setVisibility(View.GONE);
                break;
            case 4: //隐藏客服备注,订单时间,隐藏头，隐藏id
                // Type 4 is the only case that shows the exchange time instead of the order
                // creation time.
                exchangeHistoryProductOrderTime.setText(mExchangeHistoryDetail.getFormatExchange_time());
                exchangeHistoryProductRemark.setVisibility(View.GONE);
                exchangeHistoryProductHeadLl.setVisibility(View.GONE);

                exchangeHistoryProductOrderId.setVisibility(View.GONE);

                //头为支付成功
                setPaySuccess();
                break;
            default:
                break;
        }
    }

    private void setPaySuccess() {
        // Sets visibility explicitly, because setViewOrderState may already have hidden the button
        // for states 6 or unknown.
        exchangeHistoryProductHeadBtn.setVisibility(View.VISIBLE);
        exchangeHistoryProductHeadBtn.setText(App.getContext().getString(R.string.exchange_history_order_status5));
        setTextDrawableLeft(exchangeHistoryProductHeadBtn, R.drawable.exchange_history_order_pay_success);
    }

    private void setProductRemark(String kf_state) {
        // A null or empty remark hides the remark line instead of showing it blank.
        if (TextUtils.isEmpty(kf_state)) {
            exchangeHistoryProductRemark.setVisibility(View.GONE);


        } else {
            exchangeHistoryProductRemark.setVisibility(View.VISIBLE);
            exchangeHistoryProductRemark.setText(kf_state);

        }
    }
}
