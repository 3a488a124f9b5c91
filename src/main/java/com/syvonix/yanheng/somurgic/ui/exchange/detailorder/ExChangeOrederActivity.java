/*
 * Shows one points-exchange item and places its order. On create the views are bound, the child
 * switch listener is attached and the detail request is sent; its response fills in price, name,
 * images and address, and sets the redeem button from the item's is_use code. A redeem tap checks
 * the loaded detail, address and agreement checkbox, then either submits at once (from == 1001) or
 * opens a spec dialog whose listener submits. Address screens report back through
 * onActivityResult, which writes the chosen address into the cached detail so the submit sends its
 * id; num, childrenCount and sku_id also feed the submit.
 */
package com.syvonix.yanheng.somurgic.ui.exchange.detailorder;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.activity.CommentWebviewActivity;
import com.syvonix.yanheng.somurgic.api.bean.OrderDetails;
import com.syvonix.yanheng.somurgic.api.bean.base.BaseBean;
import com.syvonix.yanheng.somurgic.api.bean.common.EventBusTypeObject;
import com.syvonix.yanheng.somurgic.api.common.CommonIntgerParameter;
import com.syvonix.yanheng.somurgic.api.manager.APIManager;
import com.syvonix.yanheng.somurgic.calendar.calendarlibrary.utils.ToastUtil;
import com.syvonix.yanheng.somurgic.ui.address.AddressManagerActivity;
import com.syvonix.yanheng.somurgic.ui.address.EditiorAddressActivity;
import com.syvonix.yanheng.somurgic.ui.exchange.detailorder.dialog.NoSkuDialog;
import com.syvonix.yanheng.somurgic.ui.exchange.entry.ExChangeDeailEntry;
import com.syvonix.yanheng.somurgic.ui.exchange.evnet.UpdateEvent;
import com.syvonix.yanheng.somurgic.ui.integration.IntegrationActivity;
import com.syvonix.yanheng.somurgic.ui.mycar.entry.OrderDetailEntry;
import com.syvonix.yanheng.somurgic.ui.product.ProductSkuDialog;
import com.syvonix.yanheng.somurgic.ui.product.skulib.sku.bean.ProductEntry;
import com.syvonix.yanheng.somurgic.ui.product.skulib.sku.bean.Sku;
import com.syvonix.yanheng.somurgic.ui.shareknowledge.ShareKnowledgeSuccess;
import com.syvonix.yanheng.somurgic.ui.view.ResizableImageView;
import com.syvonix.yanheng.somurgic.utils.ZhugeUtils;
import com.syvonix.yanheng.somurgic.utils.log.LogUtil;
import com.yuyh.library.imgsel.utils.LogUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ExChangeOrederActivity extends BaseExChangeActivity {

    /**
     * Request codes for the two address screens; onActivityResult handles both the same way.
     */
    private static final int REQCHOOSEADRESS = 0X001;
    private static final int REQADDNEWADRESS = 0X002;
    @BindView(R.id.tv_product_price_old)
    TextView tv_product_price_old;
    @BindView(R.id.ll_has_children)
    LinearLayout ll_has_children;
    @BindView(R.id.ll_xieyi)
    LinearLayout ll_xieyi;
    @BindView(R.id.exchange_attention)
    LinearLayout exchange_attention;
    @BindView(R.id.rv_content)
    RelativeLayout rv_content;
    @BindView(R.id.ll_no_enough)
    LinearLayout ll_no_enough;
    @BindView(R.id.tv_my_points)
    TextView tv_my_points;
    @BindView(R.id.tv_exchange_ready)
    TextView tv_exchange_ready;
    @BindView(R.id.tv_product_name)
    TextView tv_product_name;
    @BindView(R.id.im_product_icon)
    ImageView im_product_icon;
    @BindView(R.id.ll_image_order_list)
    LinearLayout ll_image_order_list;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_address_name)
    TextView tv_address_name;
    @BindView(R.id.tv_address_phone)
    TextView tv_address_phone;
    @BindView(R.id.tv_product_price)
    TextView tv_product_price;
    @BindView(R.id.tv_new_adress)
    TextView tv_new_adress;
    @BindView(R.id.childnum_layout_fillorder)
    RelativeLayout childNumLayout;//有小孩
    @BindView(R.id.activity_fillOrder_buyNum2)
    AppCompatTextView activity_fillOrder_buyNum2;//购买数量
    @BindView(R.id.activity_fillOrder_user_agreement_cb)
    CheckBox mCheckBox;//复选框

    @BindView(R.id.child_switch_fillorder)
    Switch childSwitch;//开关

    private Context mContext;
    /**
     * Only set by this initializer in this class; commitExChangeOrder sends it as the quantity.
     */
    private int num = 1;//购买兑换商品的数量
    /**
     * 1 while the child switch is on, 0 while it is off; sent with the order.
     */
    private int childrenCount;//是否有小孩
    /**
     * Detail response cached by initData; null until onNext runs. exchangeNow, showDialog,
     * updateIntegral and commitExChangeOrder read it, and onActivityResult replaces its address.
     */
    private ExChangeDeailEntry mExChangeDeailEntry;
    /**
     * Stays 0 unless the ProductSkuDialog listener sets it; the NoSkuDialog path submits whatever
     * value is current.
     */
    private int sku_id;


    @Override
    public void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        mContext =this;
    }


    /**
     * 初始化相关数据
     */
    private void initView() {
        // Must run first: every @BindView field is null until binding, and switchCount and
        // initData both use those views.
        ButterKnife.bind(this);
        // The quantity view is shown at half opacity.
        activity_fillOrder_buyNum2.setAlpha((float) 0.5);
        setTitle(getResources().getString(R.string.exchange_titele));
        // ORs the strike-through flag into the existing paint flags, so the old price is drawn
        // crossed out without losing other flags.
        tv_product_price_old.getPaint().setFlags(tv_product_price_old.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        // The switch listener is attached before the detail request starts.
        switchCount();
        initData();
        // A global flag decides whether the crossed-out old price is visible at all.
        if (CommonIntgerParameter.ISSHOWDISCOPUNT)
        {
            tv_product_price_old.setVisibility(View.VISIBLE);
        }else
        {
            tv_product_price_old.setVisibility(View.GONE);
        }


       // Only show_type 2 shows the agreement row. Within it, from == 1001 also hides the
       // attention and child rows. Any other show_type hides the child and agreement rows.
       if ( show_type == 2){
           if (from == 1001){
               exchange_attention.setVisibility(View.GONE);
               ll_has_children.setVisibility(View.GONE);
               ll_xieyi.setVisibility(View.VISIBLE);
           }else {
               exchange_attention.setVisibility(View.VISIBLE);
               ll_has_children.setVisibility(View.VISIBLE);
               ll_xieyi.setVisibility(View.VISIBLE);
           }

       }else {
           ll_has_children.setVisibility(View.GONE);
           ll_xieyi.setVisibility(View.GONE);
       }

    }

    public void initData() {
        // The request carries mDetail, the member id, product_point_id and show_type; the
        // Disposable is kept in mDetailDisposable.
        APIManager.getApiManagerInstance().getExchangeDetail(new Observer<ExChangeDeailEntry>() {
            @Override
            public void onSubscribe(Disposable d) {
                mDetailDisposable = d;
            }

            @Override
            public void onNext(ExChangeDeailEntry exChangeDeailEntry) {
                // Cached before the status check, so a failed response is also kept; exchangeNow
                // still guards against null data.
                mExChangeDeailEntry = exChangeDeailEntry;
                LogUtils.e("exChangeDeailEntry>>" + exChangeDeailEntry.getStatus());
                // Status 200 means success; any other status only toasts the server message and
                // leaves the views unfilled.
                if (exChangeDeailEntry.getStatus() == 200) {


                    LogUtils.e("exChangeDeailEntry>>" + exChangeDeailEntry.getData().getIcon());
                    Glide.with(mContext)
                            .load(exChangeDeailEntry.getData().getIcon())
                            .into(im_product_icon);
                    tv_product_price_old.setText(exChangeDeailEntry.getData().getTotal_price()+"积分");
                    // Opaque ARGB blue for the current price.
                    tv_product_price.setTextColor(0xff1182f0);
                   setPrinceUseFrom(exChangeDeailEntry);
                    tv_product_name.setText(exChangeDeailEntry.getData().getProduct_name());
                    showImage(exChangeDeailEntry.getData().getImgs());
                    showAddress(exChangeDeailEntry);

                    // Source 1001 only checks for the ZC code; other sources map several codes to
                    // button states.
                    if (from == 1001){
                        showKnowledgeButtonStatus(exChangeDeailEntry);
                    }else {
                        showButtonStatus(exChangeDeailEntry);
                    }

                } else {
                    ToastUtil.showToast(mContext, exChangeDeailEntry.getMsg());

                }
            }

            @Override
            public void onError(Throwable e) {
                // A failed request only logs and toasts. On a first load mExChangeDeailEntry stays
                // null, so exchangeNow returns early.
                LogUtils.e("exChangeDeailEntry>Throwable>" + e.toString());
                ToastUtil.showToast(mContext, "网络异常，请稍后重试");
            }

            @Override
            public void onComplete() {

            }


        }, mDetail, CommonIntgerParameter.USER_MEMBER_ID, product_point_id, show_type);
    }

    /**
     * 显示
     * @param exChangeDeailEntry
     */
    private void showKnowledgeButtonStatus(ExChangeDeailEntry exChangeDeailEntry) {
        // Reads the field rather than the parameter; onNext assigned both the same object just
        // before. Any value other than ZC, including null, greys out and disables the button.
        if ("ZC".equals(mExChangeDeailEntry.getData().getIs_use())) {
            tv_exchange_ready.setEnabled(true);

        } else {
            tv_exchange_ready.setBackgroundColor(Color.GRAY);
            tv_exchange_ready.setEnabled(false);

        }
    }

    /**
     * 根据来源设置价格显示
     * @param entry
     */
    private void setPrinceUseFrom(ExChangeDeailEntry entry)
    {
        // From source 1001 the price is shown in yuan, struck through, and the button reads
        // "立即领取"; otherwise the price is shown in points.
        if (from == 1001){
            tv_product_price.getPaint().setFlags(tv_product_price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            tv_product_price.setText("¥"+entry.getData().getPrice());
            tv_exchange_ready.setText("立即领取");
        }else {
            tv_product_price.setText(entry.getData().getPrice() + "积分");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    void updateIntegral(int points) {
        // Does nothing until the detail is loaded. The shortfall is price minus points, e.g. price
        // 500 and points 320 give "还差180积分"; points above the price give a negative figure.
        if (mExChangeDeailEntry == null || mExChangeDeailEntry.getData() == null) {
            return;
        } else {
            tv_my_points.setText("我的积分：" + points + ", 还差" + (mExChangeDeailEntry.getData().getPrice() - points) + "积分。");
        }
    }


    /**
     * 地址的显示/隐藏
     *
     * @param entry
     */
    private void showAddress(ExChangeDeailEntry entry) {
        // A non-null address shows the address card and hides the add prompt; otherwise the
        // reverse. intentAddressActivity later reads the prompt's visibility to pick which screen
        // to open.
        if (entry.getData().getMemberAddress() != null) {
            tv_new_adress.setVisibility(View.GONE);
            rv_content.setVisibility(View.VISIBLE);
            tv_address_name.setText(entry.getData().getMemberAddress().getName());
            tv_address_phone.setText(entry.getData().getMemberAddress().getMobile());
            tv_address.setText(entry.getData().getMemberAddress().getProvince_name() +
                    entry.getData().getMemberAddress().getCity_name()
                    +  entry.getData().getMemberAddress().getAddress());
        } else {
            tv_new_adress.setVisibility(View.VISIBLE);
            rv_content.setVisibility(View.GONE);
        }
    }

    public void showImage(List<ExChangeDeailEntry.DataBean.ImgsBean> list) {
        // Appends one auto-sizing image view per entry in list order; existing children are kept,
        // so a second call adds the images again.
        for (ExChangeDeailEntry.DataBean.ImgsBean entity : list) {
            ResizableImageView riv = new ResizableImageView(this);
            riv.setAdjustViewBounds(true);
            Glide.with(this)
                    .load(entity.getIcon()).fitCenter()
                    .into(riv);
            ll_image_order_list.addView(riv);
        }
    }


    /**
     * 监听是否有小孩的开关
     */
    public void switchCount() {
        // Guard for a layout without the switch; in that case childrenCount stays 0.
        if (childSwitch != null) {
            childSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        childNumLayout.setVisibility(View.VISIBLE);
                        childrenCount = 1;
                    } else {
                        childNumLayout.setVisibility(View.GONE);
                        childrenCount = 0;
                    }
                }
            });
        }
    }

    /**
     * 同意协议的点击监听
     */
    @OnClick(R.id.ll_xieyi)
    public void agreeXieyi() {
        // Tapping anywhere on the agreement row toggles the checkbox that exchangeNow requires.
        mCheckBox.setChecked(!mCheckBox.isChecked());
    }

    /**
     * 立即赚取积分的点击
     */
    @OnClick(R.id.tv_intent_get)
    public void getexChangeNow() {
        // Records an analytics event before opening the points-earning screen.
        ZhugeUtils.count("我的积分-兑换详情页-立即赚取积分");
        Intent intent = new Intent(this, IntegrationActivity.class);
        startActivity(intent);
    }

    /**
     * 点击跳转到协议页面
     */

    @OnClick({R.id.tv_fuwu, R.id.tv_yinsi, R.id.tv_shuju})
    public void intentTips(View view) {
        // One intent is reused; each case adds a title and a bundled asset URL. An id outside the
        // three starts nothing.
        Intent intent = new Intent(ExChangeOrederActivity.this, CommentWebviewActivity.class);
        switch (view.getId()) {
            case R.id.tv_fuwu:
                intent.putExtra("title", "服务协议");
                intent.putExtra("url", "file:///android_asset/negotiate.html");
                startActivity(intent);
                break;
            case R.id.tv_yinsi:
                intent.putExtra("title", "隐私声明");
                intent.putExtra("url", "file:///android_asset/privacyProtocol.html");
                startActivity(intent);
                break;
            case R.id.tv_shuju:
                intent.putExtra("title", "数据保护协议");
                intent.putExtra("url", "file:///android_asset/dataProtocol.html");
                startActivity(intent);
                break;
        }

    }

    /**
     * 不同状态下,显示不同的内容
     *
     * @param entry
     */

    public void showButtonStatus(ExChangeDeailEntry entry) {
        // A null code returns early and leaves the button in its layout state.
        if (entry.getData().getIs_use() == null) {
            return;
        }
        // ZC enables the button. KCBZ and YDH grey it out with explanatory text. JFBZ also shows
        // the shortfall row, total minus price, e.g. total 320 and price 500 give 180. YQBZ and
        // HDGQ only grey out and disable. Unknown codes change nothing.
        switch (entry.getData().getIs_use()) {

            case "KCBZ":
                tv_exchange_ready.setBackgroundColor(Color.GRAY);
                tv_exchange_ready.setText("商品缺货，改天再来看看吧");
                tv_exchange_ready.setEnabled(false);
                break;
            case "ZC":
                tv_exchange_ready.setEnabled(true);
                break;
            case "JFBZ":
                ll_no_enough.setVisibility(View.VISIBLE);
                tv_my_points.setText("我的积分：" + entry.getData().getTotal() + ", 还差" + (entry.getData().getPrice() - entry.getData().getTotal()) + "积分。");
                tv_exchange_ready.setBackgroundColor(Color.GRAY);
                tv_exchange_ready.setEnabled(false);
                break;
            case "YDH":
                tv_exchange_ready.setBackgroundColor(Color.GRAY);
                tv_exchange_ready.setText("已兑换，该商品仅限兑换一次");
                tv_exchange_ready.setEnabled(false);
                break;
            case "YQBZ":
                tv_exchange_ready.setBackgroundColor(Color.GRAY);
                tv_exchange_ready.setEnabled(false);
                break;
            case "HDGQ":
                tv_exchange_ready.setBackgroundColor(Color.GRAY);
                tv_exchange_ready.setEnabled(false);
                break;
            default:

                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ex_change_oreder;
    }


    /**
     * 立即兑换的点击
     */
    @OnClick(R.id.tv_exchange_ready)
    public void exchangeNow() {
        ZhugeUtils.count("我的积分-兑换详情页-立即兑换");
       // Checks run in order (detail loaded, address present, agreement checked), and the first
       // failure stops the tap, with a toast for the last two.
       if (mExChangeDeailEntry == null || mExChangeDeailEntry.getData() == null) {
           return;
       }
       if (mExChangeDeailEntry.getData().getMemberAddress() == null){
           Toast.makeText(this, "请填写收货地址", Toast.LENGTH_SHORT).show();
           return;
       }
       if (!mCheckBox.isChecked()){
           Toast.makeText(this, "请阅读并同意相关协议与声明", Toast.LENGTH_SHORT).show();
           return;
       }

        // Source 1001 submits without choosing a spec, so sku_id stays 0 in that path; other
        // sources go through the spec dialog.
        if (from == 1001){
            commitExChangeOrder();
        }else {//显示规格选择
            showDialog();

        }
    }

    /**
     * 收货地址的点击
     */
    @OnClick(R.id.tv_new_adress)
    public void intentAddressActivity() {
        // A hidden add prompt means an address is already shown, so the manager opens to choose
        // another. Otherwise the editor opens in mode 0 with an empty MemberAddress to add one.
        if (tv_new_adress.getVisibility() == View.GONE) {
            Intent intent = new Intent(this, AddressManagerActivity.class);
            startActivityForResult(intent, REQCHOOSEADRESS);
        } else {
            Intent intent = new Intent(mContext, EditiorAddressActivity.class);
            intent.putExtra(EditiorAddressActivity.SWITCH, 0);
            intent.putExtra("memberAddress", new OrderDetails.MemberAddress());
            startActivityForResult(intent, REQADDNEWADRESS);

        }

    }

    /**
     * 点击返回的监听
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked: any return from either screen that carries data is applied.
        if ((requestCode == REQCHOOSEADRESS || requestCode == REQADDNEWADRESS) && data != null) {
            OrderDetails.MemberAddress memberAddress
                    = (OrderDetails.MemberAddress) data.getSerializableExtra("memberAddress");

            // A missing memberAddress extra switches the view back to the add prompt.
            if (memberAddress != null) {
                // Only the address text and id are copied into the cached bean; the id is what
                // commitExChangeOrder sends. Name, phone and region are shown straight from the
                // returned object.
                OrderDetailEntry.DataBean.MemberAddressBean addressBean = new OrderDetailEntry.DataBean.MemberAddressBean();
                addressBean.setAddress(memberAddress.getAddress());
                addressBean.setId(memberAddress.getId());
                // If the detail never loaded, only the labels change; exchangeNow still stops at
                // its null check.
                if (mExChangeDeailEntry != null && mExChangeDeailEntry.getData() != null) {
                    mExChangeDeailEntry.getData().setMemberAddress(addressBean);
                }

                tv_address_name.setText(memberAddress.getName());
                tv_address_phone.setText(memberAddress.getMobile());
                tv_address.setText(memberAddress.getProvince_name() +
                        memberAddress.getCity_name()
                        + memberAddress.getAddress());

                tv_new_adress.setVisibility(View.GONE);
                rv_content.setVisibility(View.VISIBLE);
            } else {
                tv_new_adress.setVisibility(View.VISIBLE);
                rv_content.setVisibility(View.GONE);

            }
        }
    }


    public void commitExChangeOrder() {
        // Records an analytics event before submitting.
        ZhugeUtils.count("我的积分-兑换详情页-确定");
        // Relies on mExChangeDeailEntry having data and an address, which exchangeNow checks
        // before either path reaches here. It sends mOrder, the address id, num, childrenCount,
        // the member id, product_point_id, null, show_type and sku_id.
        APIManager.getApiManagerInstance().exChangeOrderListToBuyService(new Observer<BaseBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseBean baseBean) {
                // On status 200, source 1001 opens ShareKnowledgeSuccess and posts an event of
                // type 4000; other sources open ExChangeSuccessActivity. Both get show_type and
                // card "ZHOUBIAN", then an UpdateEvent carrying the item price is posted and this
                // screen finishes.
                if (baseBean.getStatus() == 200) {
                    Intent intent = new Intent();
                    if(from == 1001) {
                        intent.setClass(mContext, ShareKnowledgeSuccess.class);
                        intent.putExtra("show_type",show_type);
                        EventBus.getDefault().post(new EventBusTypeObject<>(4000,""));
                    }else {
                        intent.putExtra("show_type",show_type);
                        intent.setClass(mContext, ExChangeSuccessActivity.class);
                    }
                    intent.putExtra("card","ZHOUBIAN");
                    mContext.startActivity(intent);
                    EventBus.getDefault().post(new UpdateEvent(mExChangeDeailEntry.getData().getPrice()));
                    finish();
                } else {
                    // Non-200 responses only show the server message and keep the screen open for
                    // another try.
                    ToastUtil.showToast(mContext, baseBean.getMsg());
                }


            }

            @Override
            public void onError(Throwable e) {
                // Network errors toast and keep the screen and its state unchanged.
                ToastUtil.showToast(mContext, "网络异常，请稍后重试");
            }

            @Override
            public void onComplete() {
            }


        }, mOrder, mExChangeDeailEntry.getData().getMemberAddress().getId(),
                num, childrenCount, CommonIntgerParameter.USER_MEMBER_ID, product_point_id,null,show_type,sku_id);
    }


    public void showDialog() {
        // The spec dialog is always created and given a listener, but it is only shown when the
        // detail has a selectable spec.
        ProductSkuDialog mProductSkuDialog = new ProductSkuDialog(this);
        ProductEntry entry = new ProductEntry();

        // With no spec, NoSkuDialog submits directly, sending the current sku_id (0 unless an
        // earlier spec pick set it).
        if (mExChangeDeailEntry.getData().getSelSku() == null) {
            NoSkuDialog noSkuDialog = new NoSkuDialog(this, mExChangeDeailEntry);
            noSkuDialog.setOnSelectSkuListener(new NoSkuDialog.OnSelectSkuListener() {
                @Override
                public void selectSku() {
                    LogUtil.e("showDialog>11>>");
                    commitExChangeOrder();

                }
            });
            noSkuDialog.show();

        } else {
            // Wraps the detail's spec data in a ProductEntry, the form the spec dialog's setData
            // takes.
            entry.setData(mExChangeDeailEntry.getData().getSelSku());
            mProductSkuDialog.setDeailEntry(mExChangeDeailEntry);
            mProductSkuDialog.setSelectSku(true);
            mProductSkuDialog.setData(entry);
            mProductSkuDialog.show();
        }
        mProductSkuDialog.setOnSelectSkuListener(new ProductSkuDialog.OnSelectSkuListener() {
            @Override
            public void selectSku(Sku sku) {
                LogUtil.e("showDialog>22>>");
                // Any exception while reading the id, such as a null sku, falls back to sku_id 0
                // and still submits.
                try {
                    sku_id = sku.getSku_id();
                }catch (Exception e){
                    sku_id = 0;
                }


                commitExChangeOrder();
            }
        });


    }


}
