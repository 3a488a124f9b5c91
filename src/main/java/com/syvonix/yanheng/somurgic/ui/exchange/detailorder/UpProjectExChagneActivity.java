/*
 * Shows the detail of one exchange item and submits its exchange order. onCreate binds the views
 * and calls initData. initData first attaches the sample-picker fragment, then requests the
 * detail. The response is kept in mExChangeDeailEntry and drives the price text, images, sample
 * list and exchange-button state. Tapping the button checks the agreement box and the count, then
 * either submits at once when the inherited from is 1001, or first passes through a SKU dialog. A
 * successful submit opens a success screen, posts an UpdateEvent carrying the item price and
 * finishes the activity.
 */
package com.syvonix.yanheng.somurgic.ui.exchange.detailorder;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.activity.CommentWebviewActivity;
import com.syvonix.yanheng.somurgic.activity.FillOrderSelectReceiverFragment;
import com.syvonix.yanheng.somurgic.api.bean.base.BaseBean;
import com.syvonix.yanheng.somurgic.api.bean.common.EventBusTypeObject;
import com.syvonix.yanheng.somurgic.api.common.CommonIntgerParameter;
import com.syvonix.yanheng.somurgic.api.manager.APIManager;
import com.syvonix.yanheng.somurgic.calendar.calendarlibrary.utils.ToastUtil;
import com.syvonix.yanheng.somurgic.ui.exchange.detailorder.dialog.NoSkuDialog;
import com.syvonix.yanheng.somurgic.ui.exchange.entry.ExChangeDeailEntry;
import com.syvonix.yanheng.somurgic.ui.exchange.evnet.UpdateEvent;
import com.syvonix.yanheng.somurgic.ui.product.ProductSkuDialog;
import com.syvonix.yanheng.somurgic.ui.product.skulib.sku.bean.ProductEntry;
import com.syvonix.yanheng.somurgic.ui.product.skulib.sku.bean.Sku;
import com.syvonix.yanheng.somurgic.ui.shareknowledge.ShareKnowledgeSuccess;
import com.syvonix.yanheng.somurgic.ui.view.ResizableImageView;
import com.syvonix.yanheng.somurgic.utils.ZhugeUtils;
import com.syvonix.yanheng.somurgic.utils.manager.ActivityManager;
import com.yuyh.library.imgsel.utils.LogUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Reads the inherited from, show_type, product_point_id, mDetail, mOrder, mDetailDisposable and
 * mContext. The value of from picks one of two flows through pricing, button state and submission.
 */
public class UpProjectExChagneActivity extends BaseExChangeActivity {
    /**
     * exchangeNow stops with a toast while this box is unchecked, and tapping the row around it
     * toggles it through agreeXieyi.
     */
    @BindView(R.id.activity_fillOrder_user_agreement_cb)
    CheckBox mCheckBox;
    @BindView(R.id.image_product_icon)
    ImageView image_product_icon;
    @BindView(R.id.tv_product_title)
    TextView tv_product_title;
    @BindView(R.id.tv_exchange_now)
    TextView tv_exchange_now;
    @BindView(R.id.tv_exchange_old)
    TextView tv_exchange_old;

    @BindView(R.id.tv_exchange_count)
    TextView tv_exchange_count;
    @BindView(R.id.ll_image_order_list)
    LinearLayout ll_image_order_list;

    @BindView(R.id.tv_exchange_ready)
    TextView tv_exchange_ready;

    @BindView(R.id.tv_my_points)
    TextView tv_my_points;
    @BindView(R.id.fragement_fillorder)
    FrameLayout fragement_fillorder;
    @BindView(R.id.ll_no_enough)
    LinearLayout ll_no_enough;
    @BindView(R.id.ll_empty)
    LinearLayout ll_empty;
    public static final int UPDATE = 2;
    /**
     * Stays null until the detail response arrives. updateIntegral checks for null, but changeNum,
     * showDialog, showSampleList and commitExChangeOrder dereference it directly, so they must run
     * only after onNext has stored it.
     */
    private ExChangeDeailEntry mExChangeDeailEntry;
    private FillOrderSelectReceiverFragment mFillOrderSelectReceiverFragment;
    /**
     * Stays 0 unless the ProductSkuDialog callback sets it. The NoSkuDialog path therefore submits
     * whatever value is already here.
     */
    private int sku_id;
    private String price_total;
    /**
     * 使用数量
     */
    private int count = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_up_project_ex_chagne;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getResources().getString(R.string.exchange_titele));
        // Binding has to happen before initData, because the response callback writes into the
        // bound view fields.
        ButterKnife.bind(this);
        initData();
    }

    public void initData() {
        // The fragment field is assigned here, before the request is made, so showSampleList can
        // find it non-null inside onNext.
        initFragement();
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
                // Only status 200 fills the screen. Any other status only shows the server
                // message, and the views keep their layout defaults.
                if (exChangeDeailEntry.getStatus() == 200) {
                    LogUtils.e("exChangeDeailEntry>>" + exChangeDeailEntry.getData().getIcon());
                    Glide.with(mContext).load(exChangeDeailEntry.getData().getIcon()).into(image_product_icon);
                    tv_exchange_old.setText(exChangeDeailEntry.getData().getTotal_price() + "积分");
                    setPrinceUseFrom(exChangeDeailEntry);

                    tv_product_title.setText(exChangeDeailEntry.getData().getProduct_name());
                    // The strike-through flag is ORed into the existing paint flags, so flags
                    // already set on the paint are kept.
                    tv_exchange_old.getPaint().setFlags(tv_exchange_old.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中划线

                    if (CommonIntgerParameter.ISSHOWDISCOPUNT) {
                        tv_exchange_old.setVisibility(View.VISIBLE);
                    } else {
                        tv_exchange_old.setVisibility(View.GONE);
                    }

                    showImage(exChangeDeailEntry.getData().getImgs());

                    // ll_empty's visibility is decided here, before showButtonStatus runs, because
                    // the ZC case reads that visibility to decide whether to enable the button.
                    if (mExChangeDeailEntry.getData().getSamples().size() > 0) {
                        fragement_fillorder.setVisibility(View.VISIBLE);
                        ll_empty.setVisibility(View.GONE);
                    } else {
                        fragement_fillorder.setVisibility(View.GONE);
                        ll_empty.setVisibility(View.VISIBLE);
                    }

                    showSampleList();

                    // A from value of 1001 uses the simpler rule, which enables the button on ZC
                    // alone. Other values go through the full status switch.
                    if (from == 1001) {
                        showKnowledgeButtonStatus(exChangeDeailEntry);
                    } else {
                        showButtonStatus(exChangeDeailEntry);
                    }

                } else {
                    ToastUtil.showToast(mContext, exChangeDeailEntry.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                LogUtils.e("exChangeDeailEntry>Throwable>" + e.toString());
                // On a network failure only a toast appears, and the button keeps its layout
                // state.
                ToastUtil.showToast(mContext, "网络异常，请稍后重试");
            }

            @Override
            public void onComplete() {

            }
        }, mDetail, CommonIntgerParameter.USER_MEMBER_ID, product_point_id, show_type);
    }


    /**
     * 设置知识分享的按钮可点击状态
     *
     * @param exChangeDeailEntry
     */
    private void showKnowledgeButtonStatus(ExChangeDeailEntry exChangeDeailEntry) {
        // Reads the stored entry, not the parameter; when called from onNext both refer to the
        // same object. The equals call is made on the constant, so a null is_use falls into the
        // disabled branch and does not throw.
        if ("ZC".equals(mExChangeDeailEntry.getData().getIs_use())) {
            tv_exchange_ready.setEnabled(true);

        } else {
            tv_exchange_ready.setBackgroundColor(Color.GRAY);
            tv_exchange_ready.setEnabled(false);
        }
    }


    /**
     * Views are only appended and never removed, so each call adds to whatever the list already
     * holds. An empty list adds nothing.
     */
    public void showImage(List<ExChangeDeailEntry.DataBean.ImgsBean> mImgs) {


        for (ExChangeDeailEntry.DataBean.ImgsBean exImg : mImgs) {
            ResizableImageView resizableImageView = new ResizableImageView(this);
            resizableImageView.setAdjustViewBounds(true);
            Glide.with(this).load(exImg.getIcon()).fitCenter().into(resizableImageView);
            ll_image_order_list.addView(resizableImageView);
        }
    }

    /**
     * @param exChangeDeailEntry 设置价格
     */
    private void setPrinceUseFrom(ExChangeDeailEntry exChangeDeailEntry) {
        // With from 1001 the current price is shown struck through with a currency sign, and the
        // button text is replaced. Any other value shows the price as points.
        if (from == 1001) {
            tv_exchange_now.getPaint().setFlags(tv_exchange_now.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中划线
            tv_exchange_now.setText(
                    "¥" + exChangeDeailEntry.getData().getPrice());
            tv_exchange_ready.setText("立即领取");
        } else {
            tv_exchange_now.setText(exChangeDeailEntry.getData().getPrice() + "积分");
        }
    }


    /**
     * The count set here is what exchangeNow checks and what commitExChangeOrder sends.
     * price_total is price times num, turned into a string.
     */
    public void changeNum(int num) {
        tv_exchange_count.setText("x" + num); //商品的数量
        price_total = mExChangeDeailEntry.getData().getPrice() * num + ""; //总价
        count = num;

    }

    @Override
    void updateIntegral(int curent_integral) {
        if (mExChangeDeailEntry != null)
            if (mExChangeDeailEntry.getData() != null)
                tv_my_points.setText("我的积分：" + curent_integral + ", 还差" + (mExChangeDeailEntry.getData().getPrice() - curent_integral) + "积分。");
    }

    /**
     * 显示立即兑换的状态
     */
    public void showButtonStatus(ExChangeDeailEntry exChangeDeailEntry) {
        // A null is_use, or any code not listed here, leaves the button in its current state.
        if (exChangeDeailEntry.getData().getIs_use() == null) {
            return;
        }
        // Every listed code except ZC greys out and disables the button. ZC enables it only when
        // ll_empty is hidden, meaning the sample list was non-empty.
        switch (exChangeDeailEntry.getData().getIs_use()) {
            case "KCBZ"://库存不足
                tv_exchange_ready.setBackgroundColor(Color.GRAY);
                tv_exchange_ready.setText("商品缺货，改天再来看看吧");
                tv_exchange_ready.setEnabled(false);

                break;
            case "JFBZ"://积分不足
                ll_no_enough.setVisibility(View.VISIBLE);
                // The shortfall here uses the total from the response. For example, a price of 800
                // with a total of 650 shows 150.
                tv_my_points.setText("我的积分：" + exChangeDeailEntry.getData().getTotal() + ", 还差" + (exChangeDeailEntry.getData().getPrice() - exChangeDeailEntry.getData().getTotal()) + "积分。");
                tv_exchange_ready.setBackgroundColor(Color.GRAY);
                tv_exchange_ready.setEnabled(false);

                break;
            case "YDH"://已兑换
                tv_exchange_ready.setBackgroundColor(Color.GRAY);
                tv_exchange_ready.setText("已兑换，该商品仅限兑换一次");
                tv_exchange_ready.setEnabled(false);

                break;
            case "ZC"://还能正常使用
                if (ll_empty.getVisibility() == View.VISIBLE) {
                    tv_exchange_ready.setBackgroundColor(Color.GRAY);
                    tv_exchange_ready.setEnabled(false);

                } else {
                    tv_exchange_ready.setEnabled(true);
                }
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

    @OnClick({R.id.tv_fuwu, R.id.tv_yinsi, R.id.tv_shuju})
    public void intentTips(View view) {
        // One Intent is reused across the branches. Each branch sets a title and a local asset URL
        // for CommentWebviewActivity, and a view id outside the three cases starts nothing.
        Intent mIntent = new Intent(this, CommentWebviewActivity.class);
        switch (view.getId()) {
            case R.id.tv_fuwu:
                mIntent.putExtra("title", "服务协议");
                mIntent.putExtra("url", "file:///android_asset/negotiate.html");
                startActivity(mIntent);
                break;
            case R.id.tv_yinsi:
                mIntent.putExtra("title", "隐私声明");
                mIntent.putExtra("url", "file:///android_asset/privacyProtocol.html");
                startActivity(mIntent);
                break;
            case R.id.tv_shuju:
                mIntent.putExtra("title", "数据保护协议");
                mIntent.putExtra("url", "file:///android_asset/dataProtocol.html");
                startActivity(mIntent);
                break;
        }
    }

    @OnClick(R.id.activity_fillOrder_user_agreement_ll)
    public void agreeXieyi() {
        mCheckBox.setChecked(!mCheckBox.isChecked());
    }

    @OnClick(R.id.tv_exchange_ready)
    public void exchangeNow() {
        // The event is counted before the checks, so taps that the checks later reject are counted
        // too.
        ZhugeUtils.count("我的积分-兑换详情页-立即兑换");
        if (!mCheckBox.isChecked()) {
            Toast.makeText(this, "请阅读并同意相关协议与声明", Toast.LENGTH_SHORT).show();
            return;
        }
        // count starts at 1, so this branch is reached only after changeNum has set it to 0.
        if (count == 0) {
            Toast.makeText(mContext, "至少选择一个样本", Toast.LENGTH_SHORT).show();
            return;
        }

        //如果知识分享 则跳过选择sku，直接调用兑换
        if (from == 1001) {
            commitExChangeOrder();
        } else {
            //sku的选择
            showDialog();
        }

    }

    @OnClick(R.id.tv_to_buy)
    public void toBuyUpProduct() {
        // Two screens close: first the one ActivityManager.getActivity returns, then this one.
        // Event 9013 is posted between them.
        ActivityManager.getActivity().finish();
        EventBus.getDefault().post(new EventBusTypeObject(9013, ""));
        finish();
    }

    /**
     * fragement
     */
    private void initFragement() {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();

        // Each call adds a new fragment instance. initData is the only caller shown, and onCreate
        // calls it once.
        mFillOrderSelectReceiverFragment = new FillOrderSelectReceiverFragment();
        transaction.add(R.id.fragement_fillorder, mFillOrderSelectReceiverFragment);
        transaction.show(mFillOrderSelectReceiverFragment);
        transaction.commit();

    }

    /**
     * 选择样本
     */
    public void showSampleList() {
        // The samples go to the fragment together with an empty string and 2. The fragment's
        // getCheckedSamples later supplies the user's selection to commitExChangeOrder.
        mFillOrderSelectReceiverFragment.setUpgradeOrderList(mExChangeDeailEntry.getData().getSamples(), "", 2);
    }

    /**
     * 兑换订单
     */
    public void commitExChangeOrder() {
        ZhugeUtils.count("我的积分-兑换详情页-确定");
        // The request carries count, sku_id and the fragment's checked samples, along with the
        // member id, product_point_id and show_type. The remaining numeric positions are fixed at
        // 0.
        APIManager.getApiManagerInstance().exChangeOrderListToBuyService(new Observer<BaseBean>() {


            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseBean baseBean) {
                if (baseBean.getStatus() == 200) {
                    Intent intent = new Intent();
                    // With from 1001 the success screen is ShareKnowledgeSuccess, given show_type,
                    // and event 4000 is posted. Otherwise it is ExChangeSuccessActivity. Both
                    // receive the card from the response.
                    if (from == 1001) {
                        intent.setClass(mContext, ShareKnowledgeSuccess.class);
                        intent.putExtra("show_type", show_type);
                        EventBus.getDefault().post(new EventBusTypeObject(4000, ""));
                    } else {
                        intent.setClass(mContext, ExChangeSuccessActivity.class);
                    }
                    intent.putExtra("card", baseBean.getCard());
                    mContext.startActivity(intent);

                    //更新积分
                    EventBus.getDefault().post(new UpdateEvent(mExChangeDeailEntry.getData().getPrice()));
                    // The UpdateEvent carrying the item price is posted before this screen
                    // finishes. A non-200 status only shows the message and leaves the screen
                    // open.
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
        }, mOrder, 0, count, 0, CommonIntgerParameter.USER_MEMBER_ID, product_point_id, mFillOrderSelectReceiverFragment.getCheckedSamples(), show_type, sku_id);
    }

    /*****************
     * show sku
     **************/
    public void showDialog() {
        // The ProductSkuDialog is always created and given its listener below, even on the branch
        // where it is never shown.
        ProductSkuDialog dialog = new ProductSkuDialog(this);
        ProductEntry productEntry = new ProductEntry();
        // When a selected SKU is present, its data is wrapped in a ProductEntry and the SKU dialog
        // is shown. Otherwise NoSkuDialog is shown with the whole entry.
        if (mExChangeDeailEntry.getData().getSelSku() != null) {
            productEntry.setData(mExChangeDeailEntry.getData().getSelSku());
            dialog.setSelectSku(true);
            dialog.setData(productEntry);
            dialog.show();
        } else {
            NoSkuDialog dialog1 = new NoSkuDialog(this, mExChangeDeailEntry);
            dialog1.setOnSelectSkuListener(new NoSkuDialog.OnSelectSkuListener() {
                @Override
                public void selectSku() {
                    commitExChangeOrder();
                }
            });
            dialog1.show();
        }
        dialog.setOnSelectSkuListener(new ProductSkuDialog.OnSelectSkuListener() {
            @Override
            public void selectSku(Sku sku) {
                // If reading the id throws, for example because sku is null, sku_id falls back to
                // 0 and the order is still submitted.
                try {
                    sku_id = sku.getSku_id();
                } catch (Exception e) {
                    sku_id = 0;
                }
                commitExChangeOrder();
            }
        });
    }
}
