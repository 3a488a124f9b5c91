/*
 * Shows one coupon item that can be exchanged for points, and submits the exchange. After the
 * views are bound, initData fetches the item detail; its onNext stores the response in
 * mExChangeDeailEntry and fills the icon, prices, title, validity dates and the action button. The
 * value of from picks one of two modes. When it is 1001, the screen hides the attention block and
 * the current price, relabels the button for claiming, enables the button only for ZC, and submits
 * directly; any other value opens a sku dialog before submitting. On success, commitExChangeOrder
 * opens a success screen, posts events and finishes. exchangeNow, updateIntegral and showDialog
 * return early until the detail and its data are loaded.
 */
package com.syvonix.yanheng.somurgic.ui.exchange.detailorder;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.api.bean.base.BaseBean;
import com.syvonix.yanheng.somurgic.api.bean.common.EventBusTypeObject;
import com.syvonix.yanheng.somurgic.api.common.CommonIntgerParameter;
import com.syvonix.yanheng.somurgic.api.manager.APIManager;
import com.syvonix.yanheng.somurgic.calendar.calendarlibrary.utils.ToastUtil;
import com.syvonix.yanheng.somurgic.ui.exchange.detailorder.dialog.NoSkuDialog;
import com.syvonix.yanheng.somurgic.ui.exchange.entry.ExChangeDeailEntry;
import com.syvonix.yanheng.somurgic.ui.exchange.evnet.UpdateEvent;
import com.syvonix.yanheng.somurgic.ui.integration.IntegrationActivity;
import com.syvonix.yanheng.somurgic.ui.product.ProductSkuDialog;
import com.syvonix.yanheng.somurgic.ui.product.skulib.sku.bean.ProductEntry;
import com.syvonix.yanheng.somurgic.ui.product.skulib.sku.bean.Sku;
import com.syvonix.yanheng.somurgic.ui.shareknowledge.ShareKnowledgeSuccess;
import com.syvonix.yanheng.somurgic.utils.ZhugeUtils;
import com.yuyh.library.imgsel.utils.LogUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

public class ExChangeCouponActivity extends BaseExChangeActivity {
    /**
     * Formats the validity timestamps as a four-digit year, month and day separated by dots, using
     * the default locale and time zone.
     */
    private static final SimpleDateFormat sdf_yyy_MM_dd = new SimpleDateFormat("yyyy.MM.dd");

    @BindView(R.id.ll_no_enough)
    LinearLayout ll_no_enough;

    @BindView(R.id.image_product_icon)
    ImageView image_product_icon;

    @BindView(R.id.tv_product_title)
    TextView tv_product_title;

    @BindView(R.id.tv_exchange_now)
    TextView tv_exchange_now;

    @BindView(R.id.tv_exchange_old)
    TextView tv_exchange_old;

    @BindView(R.id.tv_use_time)
    TextView tv_use_time;

    @BindView(R.id.tv_exchange_ready)
    TextView tv_exchange_ready;

    @BindView(R.id.tv_my_points)
    TextView tv_my_points;

    @BindView(R.id.exchange_attention)
    LinearLayout exchange_attention;

    /**
     * Latest detail response; it stays null until onNext runs, and several methods here read it
     * after first checking it.
     */
    private ExChangeDeailEntry mExChangeDeailEntry;
    /**
     * Holds the id of the sku chosen in the product dialog, or 0 when reading that id throws.
     */
    private int sku_id;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ex_change_coupon;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitle(getResources().getString(R.string.exchange_titele));
        // Binding has to come before initData and initView, because both of them touch the bound
        // views.
        ButterKnife.bind(this);
        initData();
        initView();
    }

    private void initView() {
        // Mode 1001 hides the attention block; every other value shows it.
        if (from == 1001) {
            exchange_attention.setVisibility(View.GONE);
        } else {
            exchange_attention.setVisibility(View.VISIBLE);
        }
    }

    public void initData() {
        // The request is keyed by mDetail, the member id, product_point_id and show_type, and the
        // subscription handle is kept in mDetailDisposable.
        APIManager.getApiManagerInstance().getExchangeDetail(new Observer<ExChangeDeailEntry>() {
            @Override
            public void onSubscribe(Disposable d) {
                mDetailDisposable = d;
            }

            @SuppressLint("StringFormatInvalid")
            @Override
            public void onNext(ExChangeDeailEntry exChangeDeailEntry) {
                mExChangeDeailEntry = exChangeDeailEntry;
                LogUtils.e("exChangeDeailEntry>>" + exChangeDeailEntry.getStatus());

                // Only status 200 fills the views. Any other status just toasts the server
                // message, and onError toasts a network error, so the views keep their layout
                // defaults.
                if (exChangeDeailEntry.getStatus() == 200) {
                    LogUtils.e("exChangeDeailEntry>>" + exChangeDeailEntry.getData().getIcon());
                    Glide.with(mContext).load(exChangeDeailEntry.getData().getIcon()).into(image_product_icon);
                    tv_exchange_old.setText(exChangeDeailEntry.getData().getTotal_price() + "积分");
                    setPrinceUseFrom(exChangeDeailEntry);
                    tv_product_title.setText(exChangeDeailEntry.getData().getProduct_name());
                    // ORing the flag adds the strike-through and keeps any paint flags already set
                    // on the old price.
                    tv_exchange_old.getPaint().setFlags(tv_exchange_old.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    // A global flag decides whether the struck-through original price is shown at
                    // all.
                    if (CommonIntgerParameter.ISSHOWDISCOPUNT) {
                        tv_exchange_old.setVisibility(View.VISIBLE);
                    } else {
                        tv_exchange_old.setVisibility(View.GONE);
                    }

                    // Start and end times arrive as strings of epoch milliseconds. If either is
                    // not numeric, parseLong throws, and the button state and validity text below
                    // are never set.
                    String startTime = sdf_yyy_MM_dd.format(new Date(Long.parseLong(exChangeDeailEntry.getData().getStart_time())));
                    String endTime = sdf_yyy_MM_dd.format(new Date(Long.parseLong(exChangeDeailEntry.getData().getEnd_time())));
                    // The button rule depends on the mode: in 1001 mode only ZC enables the
                    // button, otherwise the full status switch runs.
                    if (from == 1001) {
                        showKnowledgeButtonStatus(exChangeDeailEntry);
                    } else {
                        showButtonStatus(exChangeDeailEntry);
                    }
                    // Both formatted dates fill the two placeholders of the
                    // exchange_coupon_content string.
                    tv_use_time.setText(String.format(getResources().getString(R.string.exchange_coupon_content),
                            startTime, endTime));
                } else {
                    ToastUtil.showToast(mContext, exChangeDeailEntry.getMsg());
                }

            }

            @Override
            public void onError(Throwable e) {
                LogUtils.e("exChangeDeailEntry>Throwable>" + e.toString());
                ToastUtil.showToast(mContext, "网络异常，请稍后重试");
            }

            @Override
            public void onComplete() {

            }
        }, mDetail, CommonIntgerParameter.USER_MEMBER_ID, product_point_id, show_type);

    }

    /**
     * In 1001 mode the current price is hidden and the button reads 立即领取; otherwise the price is
     * shown with the 积分 suffix.
     */
    private void setPrinceUseFrom(ExChangeDeailEntry exChangeDeailEntry) {
        if (from == 1001) {
            tv_exchange_now.setVisibility(View.GONE);
            tv_exchange_ready.setText("立即领取");
        } else {
            tv_exchange_now.setText(exChangeDeailEntry.getData().getPrice() + "积分");
        }
    }

    @Override
    void updateIntegral(int total) {
        // The shortfall is price minus the given total, so a price of 500 with 320 points displays
        // 还差180积分.
        if (mExChangeDeailEntry == null || mExChangeDeailEntry.getData() == null) return;
        tv_my_points.setText("我的积分：" + total + ", 还差"
                + (mExChangeDeailEntry.getData().getPrice() - total) + "积分。");
    }

    /**
     * 根据兑换状态显示按钮状态
     */
    public void showButtonStatus(ExChangeDeailEntry exChangeDeailEntry) {

        // Codes not listed, and a null is_use, leave the button in its layout state.
        if (exChangeDeailEntry.getData().getIs_use() == null) {
            return;
        }
        // The null check above is needed because a switch on a null String throws
        // NullPointerException.
        switch (exChangeDeailEntry.getData().getIs_use()) {
            case "KCBZ":
                tv_exchange_ready.setBackgroundColor(Color.GRAY);
                tv_exchange_ready.setText("商品缺货，改天再来看看吧");
                tv_exchange_ready.setEnabled(false);
                break;
            case "JFBZ":
                // JFBZ shows the not-enough panel with the same shortfall formula as
                // updateIntegral, but takes the total from the server data.
                ll_no_enough.setVisibility(View.VISIBLE);
                tv_my_points.setText("我的积分：" + exChangeDeailEntry.getData().getTotal() + ", 还差"
                        + (exChangeDeailEntry.getData().getPrice() - exChangeDeailEntry.getData().getTotal()) + "积分。");
                tv_exchange_ready.setBackgroundColor(Color.GRAY);
                tv_exchange_ready.setEnabled(false);
                break;
            // ZC is the only code that enables the button. YQBZ and HDGQ grey it out and disable
            // it but keep its text, while KCBZ also replaces the text.
            case "ZC":
                tv_exchange_ready.setEnabled(true);
                break;

            case "YQBZ":
                tv_exchange_ready.setBackgroundColor(Color.GRAY);
                tv_exchange_ready.setEnabled(false);
                break;

            case "HDGQ":
                tv_exchange_ready.setBackgroundColor(Color.GRAY);
                tv_exchange_ready.setEnabled(false);
                break;

        }
    }

    @OnClick({R.id.tv_intent_get})
    public void getexChangeNow() {
        // This handler logs a tracking event and opens the integration screen, and it works even
        // before the detail has loaded.
        ZhugeUtils.count("我的积分-兑换详情页-立即赚取积分");
        startActivity(new Intent(this, IntegrationActivity.class));
    }

    /**
     * 兑换商品
     */
    public void commitExChangeOrder() {
        // Callers have already checked that mExChangeDeailEntry and its data are set, and the
        // success branch relies on that when it reads the price.
        ZhugeUtils.count("我的积分-兑换详情页-确定");
        // On status 200 this opens the success screen, posts UpdateEvent with the item price and
        // closes this screen. Other statuses toast the server message, and errors show a network notice.
        APIManager.getApiManagerInstance().exChangeOrderListToBuyService(new Observer<BaseBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseBean baseBean) {
                if (baseBean.getStatus() == 200) {
                    Intent intent = new Intent(mContext, ExChangeSuccessActivity.class);
                    // In 1001 mode the success screen is ShareKnowledgeSuccess, which receives
                    // show_type, and an extra EventBus object with code 4000 is posted; both modes
                    // pass card=YOUHUI.
                    if (from == 1001) {
                        intent.setClass(mContext, ShareKnowledgeSuccess.class);
                        intent.putExtra("show_type", show_type);
                        EventBus.getDefault().post(new EventBusTypeObject<>(4000, ""));
                    } else {
                        intent.setClass(mContext, ExChangeSuccessActivity.class);
                    }
                    intent.putExtra("card", "YOUHUI");
                    mContext.startActivity(intent);
                    //     调用EventBus发布更新积分事件

                    EventBus.getDefault().post(new UpdateEvent(mExChangeDeailEntry.getData().getPrice()));
                    // The screen closes only after the success activity has started and the
                    // UpdateEvent has been posted.
                    finish();
                } else {
                    ToastUtil.showToast(mContext, baseBean.getMsg());

                }
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.showToast(mContext, "网络异常，请稍后重试");
            }

            @Override
            public void onComplete() {

            }
        }, mOrder, -1, 1, 0,
                CommonIntgerParameter.USER_MEMBER_ID, product_point_id, null, show_type, 0);
    }

    public void showDialog() {
        // Nothing opens until the detail data is loaded.
        if (mExChangeDeailEntry == null || mExChangeDeailEntry.getData() == null) return;
        ProductSkuDialog productSkuDialog = new ProductSkuDialog(this);
        ProductEntry productEntry = new ProductEntry();
        // With no selectable sku, NoSkuDialog's confirm submits the order directly; otherwise the
        // product dialog opens in select mode with the sku data.
        if (mExChangeDeailEntry.getData().getSelSku() == null) {
            NoSkuDialog noSkuDialog = new NoSkuDialog(this,
                    mExChangeDeailEntry);
            noSkuDialog.setOnSelectSkuListener(new NoSkuDialog.OnSelectSkuListener() {
                @Override
                public void selectSku() {
                    commitExChangeOrder();
                }
            });
            noSkuDialog.show();
        } else {
            productEntry.setData(mExChangeDeailEntry.getData().getSelSku());
            productSkuDialog.setSelectSku(true);
            productSkuDialog.setData(productEntry);
            productSkuDialog.show();
        }
        productSkuDialog.setOnSelectSkuListener(new ProductSkuDialog.OnSelectSkuListener() {
            @Override
            public void selectSku(Sku sku) {
                // A null sku makes getSku_id throw, which is caught here, so sku_id becomes 0 and
                // the order is still submitted.
                try {
                    sku_id = sku.getSku_id();
                } catch (Exception e) {
                    sku_id = 0;
                }
                commitExChangeOrder();
            }
        });

    }

    /**
     * 立即兑换商品
     */
    @OnClick({R.id.tv_exchange_ready})
    public void exchangeNow() {
        ZhugeUtils.count("我的积分-兑换详情页-立即兑换");
        // Taps that come before the detail loads are ignored.
        if (mExChangeDeailEntry == null || mExChangeDeailEntry.getData() == null) {
            return;
        }
        // Mode 1001 submits at once without any sku dialog.
        if (from == 1001) {
            commitExChangeOrder();
        } else {
            showDialog();
        }

    }

    private void showKnowledgeButtonStatus(ExChangeDeailEntry exChangeDeailEntry) {
        // This reads the field, which onNext has just set to the same entry. Any value other than
        // ZC, including null, greys out and disables the button.
        if ("ZC".equals(mExChangeDeailEntry.getData().getIs_use())) {
            tv_exchange_ready.setEnabled(true);
        } else {
            tv_exchange_ready.setBackgroundColor(Color.GRAY);
            tv_exchange_ready.setEnabled(false);
        }
    }
}
