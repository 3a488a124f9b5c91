/*
 * Runs the checkout screen for the OrderDetailEntry passed in as the detailEntry extra. onCreate
 * builds one ProductView per line, shows the default address or an add-address prompt, picks the
 * agreement row by order kind and prices the order. An address result, a coupon event or the
 * no-coupon result each update state and reprice. confirmOrder checks address and agreement, sets
 * shared static order fields, then places an HPV or cart order; PayObserver hands the reply to
 * free, WeChat or 企健 payment, while a cart order paid by 企健 uses its own request.
 */
package com.syvonix.yanheng.somurgic.ui.orderdetail;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.api.bean.OrderDetails;
import com.syvonix.yanheng.somurgic.api.bean.WeixinPayEntry;
import com.syvonix.yanheng.somurgic.api.bean.syvonix.ObtainCoupon;
import com.syvonix.yanheng.somurgic.api.common.CommonIntgerParameter;
import com.syvonix.yanheng.somurgic.api.common.CommonStringParameter;
import com.syvonix.yanheng.somurgic.api.manager.APIManager;
import com.syvonix.yanheng.somurgic.ui.address.AddressManagerActivity;
import com.syvonix.yanheng.somurgic.ui.address.EditiorAddressActivity;
import com.syvonix.yanheng.somurgic.ui.mycar.entry.OrderDetailEntry;
import com.syvonix.yanheng.somurgic.ui.orderdetail.event.ObtainCouponEvent;
import com.syvonix.yanheng.somurgic.ui.orderdetail.view.ProductView;
import com.syvonix.yanheng.somurgic.ui.pay.entry.PayQijianEetry;
import com.syvonix.yanheng.somurgic.utils.StatusBarUtils;
import com.syvonix.yanheng.somurgic.utils.UserUtils;
import com.syvonix.yanheng.somurgic.utils.view.BaseActivity;
import com.syvonix.yanheng.somurgic.wxapi.PayActivity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 确认订单: the lines of a cart checkout (or an HPV order, extra from "hpv"), the delivery address,
 * a coupon, WeChat or 企健 payment and the agreements; 提交订单 places the order and pays it.
 */
public class MyOrderDeailActivity extends BaseActivity {

    /**
     * Request codes for the two address screens, told apart from OrderHelper.REQUEST_COUPON in
     * onActivityResult.
     */
    private static final int TO_ADDRESS_MANAGER = 1;
    private static final int TO_EDIT_ADDRESS = 2;

    RelativeLayout mUserAddressRelative;
    LinearLayout mKindProductListLinear;
    TextView product_price;
    TextView huodong_price_sub;
    TextView tv_order_youhui;
    TextView tv_total_price;
    TextView tv_new_adress;
    TextView tv_address_name;
    TextView tv_address_phone;
    TextView tv_address;
    TextView tv_select_youhui;
    TextView tv_heji_money;
    RelativeLayout rv_content;
    RelativeLayout rv_youhui_layout;
    RelativeLayout rv_huodong_sub;
    LinearLayout ll_agree_second_hpv;
    LinearLayout ll_agree_first;
    TextView ll_bottom_tip;
    TextView ll_bottom_tip_hpv;
    RelativeLayout weixinPay;
    CheckBox mCheckBox;
    CheckBox mCheckBoxHpv;
    CheckBox cb_ischecked;
    CheckBox cb_ischecked_qijian;
    RelativeLayout rv_qijian;

    /**
     * Set once in onCreate from the intent and never replaced; every price and order call reads
     * from it.
     */
    private OrderDetailEntry detailEntry;
    private boolean isHpv;
    /**
     * Parallel to the order lines: index i holds the view for item i, which confirmOrder relies on
     * when reading child selections.
     */
    private final List<ProductView> productViews = new ArrayList<>();
    /**
     * 0 means no address has been chosen yet; confirmOrder then stops, and intentAddressActivity
     * opens the new-address editor.
     */
    private int addressId;
    /**
     * 0 for WeChat and 1 for 企健; changed only by payType(View).
     */
    private int payType;
    /**
     * The chosen coupon, or null for none; its product id, type and value drive the discount in
     * updatePrice.
     */
    private ObtainCoupon coupon;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order_deail);
        ButterKnife.bind(this);
        StatusBarUtils.setFullAndTranslucent(this);
        // Registered here and unregistered in onDestroy, so onCouponSelected runs only while this
        // screen exists.
        EventBus.getDefault().register(this);
        // Requires the detailEntry extra; the loop below dereferences it without a null check.
        detailEntry = (OrderDetailEntry) getIntent().getSerializableExtra("detailEntry");
        isHpv = "hpv".equals(getIntent().getStringExtra("from"));
        for (OrderDetailEntry.DataBean.ItemBean item : detailEntry.getData().getItem()) {
            // Lines whose product offers children's kits (gene_num above 0) get mode 0 and the
            // rest mode 1; e.g. gene_num 2 gives 0.
            ProductView productView = new ProductView(this, item.getGene_num() > 0 ? 0 : 1, item);
            productViews.add(productView);
            mKindProductListLinear.addView(productView);
        }
        OrderDetailEntry.DataBean.MemberAddressBean address = detailEntry.getData().getMemberAddress();
        if (address != null) {
            showAddress(address.getId(), address.getName(), address.getMobile(), address.getProvince_name() + address.getCity_name() + address.getAddress());
        } else {
            tv_new_adress.setVisibility(View.VISIBLE);
            rv_content.setVisibility(View.GONE);
        }
        ll_agree_second_hpv.setVisibility(isHpv ? View.VISIBLE : View.GONE);
        ll_agree_first.setVisibility(isHpv ? View.GONE : View.VISIBLE);
        // The 企健 row shows only when the stored user pay type is the string "1"; the WeChat box
        // starts checked to match payType 0.
        rv_qijian.setVisibility("1".equals(UserUtils.getUserPayType()) ? View.VISIBLE : View.GONE);
        cb_ischecked.setChecked(true);
        tv_select_youhui.setText("选择优惠券");
        updatePrice();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Stores the id that confirmOrder sends and swaps the new-address prompt for the filled
     * address block.
     */
    private void showAddress(int id, String name, String mobile, String address) {
        addressId = id;
        tv_address_name.setText(name);
        tv_address_phone.setText(mobile);
        tv_address.setText(address);
        tv_new_adress.setVisibility(View.GONE);
        rv_content.setVisibility(View.VISIBLE);
    }

    /**
     * The lines' total, the tier discount, the coupon (on the lines of its product, or all lines
     * when it names none) and what is left to pay.
     */
    private void updatePrice() {
        int total = detailEntry.getData().getTotal_price();
        int huodong = detailEntry.getData().getHuodong_price();
        int off = 0;
        if (coupon != null) {
            int unit = 0;
            int matching = 0;
            for (OrderDetailEntry.DataBean.ItemBean item : detailEntry.getData().getItem()) {
                if (TextUtils.isEmpty(coupon.getProductId()) || coupon.getProductId().equals(String.valueOf(item.getProduct_id()))) {
                    unit = unit == 0 ? item.getPrice() : unit;
                    matching += item.getPrice() * item.getCount_num();
                }
            }
            // OrderHelper.discount turns the coupon's type and value plus these two figures into
            // the amount off; with no matching line both figures are 0.
            off = OrderHelper.discount(coupon.getCouponType(), coupon.getCouponValue(), unit, matching);
        }
        // Clamped at 0 so a discount larger than the total never shows a negative sum, e.g. 100 −
        // 20 − 90 gives 0.
        int pay = Math.max(0, total - huodong - off);
        product_price.setText("￥" + total);
        // The tier row hides when huodong is 0 or less, though its text is still set.
        rv_huodong_sub.setVisibility(huodong > 0 ? View.VISIBLE : View.GONE);
        huodong_price_sub.setText("-￥" + huodong);
        tv_order_youhui.setText("-￥" + off);
        tv_total_price.setText("￥" + pay);
        tv_heji_money.setText(String.valueOf(pay));
    }

    /**
     * With an address already chosen the manager opens; with none, the editor opens in new-address
     * mode with an empty MemberAddress. Both return through onActivityResult.
     */
    public void intentAddressActivity() {
        if (addressId != 0) {
            startActivityForResult(new Intent(this, AddressManagerActivity.class), TO_ADDRESS_MANAGER);
        } else {
            Intent intent = new Intent(this, EditiorAddressActivity.class);
            intent.putExtra(EditiorAddressActivity.SWITCH, EditiorAddressActivity.NEW_ADDRESS);
            intent.putExtra("memberAddress", new OrderDetails.MemberAddress());
            startActivityForResult(intent, TO_EDIT_ADDRESS);
        }
    }

    public void intentUseYouhui() {
        ArrayList<Integer> productIds = new ArrayList<>();
        for (OrderDetailEntry.DataBean.ItemBean item : detailEntry.getData().getItem()) {
            productIds.add(item.getProduct_id());
        }
        // Passes every line's product id, duplicates included, and the current coupon id, or -1
        // when none is chosen.
        OrderHelper.chooseCoupon(this, productIds, coupon == null ? -1 : coupon.getId());
    }

    /**
     * Runs on the main thread because it touches views; the new coupon replaces any previous one
     * and the price is recomputed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCouponSelected(ObtainCouponEvent event) {
        coupon = event.getObtainCoupon();
        tv_select_youhui.setText(coupon.getCouponName());
        updatePrice();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other results of the coupon request are not handled in this branch; a chosen coupon is
        // applied in onCouponSelected.
        if (requestCode == OrderHelper.REQUEST_COUPON && resultCode == OrderHelper.RESULT_NO_COUPON) {
            coupon = null;
            tv_select_youhui.setText("不使用优惠券");
            updatePrice();
        } else if ((requestCode == TO_ADDRESS_MANAGER || requestCode == TO_EDIT_ADDRESS) && data != null) {
            OrderDetails.MemberAddress address = (OrderDetails.MemberAddress) data.getSerializableExtra("memberAddress");
            if (address != null) {
                showAddress(address.getId(), address.getName(), address.getMobile(), address.getProvince_name() + address.getCity_name() + address.getAddress());
            }
        }
    }

    public void intentTips(View view) {
        OrderHelper.showTips(this, view);
    }

    public void payType(View view) {
        // Any view other than tv_qijian selects WeChat; the two boxes are kept mutually exclusive.
        payType = view.getId() == R.id.tv_qijian ? 1 : 0;
        cb_ischecked.setChecked(payType == 0);
        cb_ischecked_qijian.setChecked(payType == 1);
    }

    public void confirmOrder() {
        // Checks run in order: address first, then the agreement box for the current order kind;
        // the first failure shows a toast and stops.
        if (addressId == 0) {
            Toast.makeText(this, "请添加收货地址", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!(isHpv ? mCheckBoxHpv : mCheckBox).isChecked()) {
            Toast.makeText(this, "请阅读并同意用户协议", Toast.LENGTH_SHORT).show();
            return;
        }
        List<OrderDetailEntry.DataBean.ItemBean> items = detailEntry.getData().getItem();
        CommonIntgerParameter.FROM_TYPE = 0;
        CommonIntgerParameter.IS_ZHOUBIAN = true;
        // Takes the first line's name even when the cart has several, so at least one line must
        // exist.
        PayActivity.PRODUCT_NAME = items.get(0).getProduct_name();
        int yhId = coupon == null ? 0 : coupon.getId();
        // An HPV order sends only the first line's count and product id and ignores productViews
        // and SKUs.
        if (isHpv) {
            APIManager.getApiManagerInstance().orderHpvService(new PayObserver(), addressId, items.get(0).getCount_num(),
                    CommonIntgerParameter.USER_MEMBER_ID, payType, items.get(0).getProduct_id(), yhId);
            return;
        }
        // Builds comma-terminated lists; e.g. carts 11 and 12 with SKUs 5 and 6 give "11,12," and
        // "5,6,".
        StringBuilder cars = new StringBuilder();
        StringBuilder skuIds = new StringBuilder();
        StringBuilder childzis = new StringBuilder();
        int childzi = 0;
        for (int i = 0; i < items.size(); i++) {
            cars.append(items.get(i).getShop_cart_id()).append(",");
            skuIds.append(items.get(i).getSku_id()).append(",");
            // Counts children only for lines that offer kits and have some selected; e.g. child
            // SKU 8 with 2 picked adds "8:2," and raises childzi by 2.
            if (items.get(i).getGene_num() > 0 && productViews.get(i).getSelectChildrenCount() > 0) {
                childzi += productViews.get(i).getSelectChildrenCount();
                childzis.append(productViews.get(i).getSelectChildrenSku()).append(":")
                        .append(productViews.get(i).getSelectChildrenCount()).append(",");
            }
        }
        if (payType == 0) {
            // The order is created and its reply goes to PayObserver; the fixed 1 is passed the
            // same way in the 企健 call.
            APIManager.getApiManagerInstance().orderListCarService(new PayObserver(), addressId, cars.toString(), childzi,
                    CommonIntgerParameter.USER_MEMBER_ID, 1, yhId, skuIds.toString(), childzis.toString(), payType);
        } else {
            // 企健 for a cart order uses a separate service whose reply is the 企健 payment data
            // itself, so it skips PayObserver.
            APIManager.getApiManagerInstance().qijianNormalPayService(new Observer<PayQijianEetry>() {
                @Override
                public void onSubscribe(Disposable d) {
                }

                @Override
                public void onNext(PayQijianEetry entry) {
                    // Status 200 means success here as in PayObserver; any other status shows the
                    // server's message.
                    if (entry.getStatus() == 200) {
                        PayActivity.payQijian(MyOrderDeailActivity.this, entry);
                    } else {
                        Toast.makeText(MyOrderDeailActivity.this, entry.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onError(Throwable e) {
                    Toast.makeText(MyOrderDeailActivity.this, "网络异常，请稍后重试", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onComplete() {
                }
            }, addressId, cars.toString(), childzi, CommonIntgerParameter.USER_MEMBER_ID, 1, yhId, skuIds.toString(), childzis.toString(), payType);
        }
    }

    /**
     * The new order: paid at once when free, otherwise by WeChat, or for an HPV order paid by
     * 企健, on the 企健 page.
     */
    private class PayObserver implements Observer<WeixinPayEntry> {
        @Override
        public void onSubscribe(Disposable d) {
        }

        @Override
        public void onNext(WeixinPayEntry entry) {
            // A non-200 reply shows the server's message and leaves all state unchanged.
            if (entry.getStatus() != 200) {
                Toast.makeText(MyOrderDeailActivity.this, entry.getMsg(), Toast.LENGTH_SHORT).show();
                return;
            }
            String orderCode = entry.getData().getOrder_code();
            // The order code goes into two shared static fields before payment starts.
            CommonIntgerParameter.CODE_ORDER = orderCode;
            CommonStringParameter.PAY_ORDER_CODE = orderCode;
            // A pay price of 0 skips the payment provider and completes the order as free, even
            // when 企健 is chosen.
            if (entry.getData().getPay_price() == 0) {
                PayActivity.payFree(MyOrderDeailActivity.this, orderCode);
            } else if (payType == 1) {
                // Reached only for HPV orders, since cart orders paid by 企健 never use PayObserver;
                // a second request fetches the 企健 payment parameters for the new order code.
                APIManager.getApiManagerInstance().getQijianPramsService(new Observer<PayQijianEetry>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(PayQijianEetry qijian) {
                        if (qijian.getStatus() == 200) {
                            PayActivity.payQijian(MyOrderDeailActivity.this, qijian);
                        } else {
                            Toast.makeText(MyOrderDeailActivity.this, qijian.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyOrderDeailActivity.this, "网络异常，请稍后重试", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {
                    }
                }, orderCode, 1);
            } else {
                // WeChat payment uses the order reply directly, with no second request.
                PayActivity.sendWeixinPay(entry);
            }
        }

        @Override
        public void onError(Throwable e) {
            // Any error from the request only shows a toast; no order code is stored.
            Toast.makeText(MyOrderDeailActivity.this, "网络异常，请稍后重试", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onComplete() {
        }
    }
}
