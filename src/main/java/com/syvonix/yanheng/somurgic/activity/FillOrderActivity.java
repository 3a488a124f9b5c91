/*
 * Builds the order screen for one product in one of two modes chosen by operationType. A purchase
 * takes its receiver from FillOrderInputReceiverFragment, and the plus and minus buttons set its
 * count. An upgrade uses FillOrderSelectReceiverFragment, hides the count controls and starts
 * count at 0. Either mode first loads the product; showProduct then stores its name, icon and
 * price and calls updatePrice, which recomputes totals from price, count and the coupon, as the
 * coupon picker's result also does. placeOrder checks the form and sends the matching create-order
 * request, and OrderObserver opens PayActivity with the new order.
 */
package com.syvonix.yanheng.somurgic.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.api.bean.OrderDetails;
import com.syvonix.yanheng.somurgic.api.bean.UpgradeOrder;
import com.syvonix.yanheng.somurgic.api.bean.syvonix.GenerateOrder;
import com.syvonix.yanheng.somurgic.api.common.CommonIntgerParameter;
import com.syvonix.yanheng.somurgic.api.common.CommonStringParameter;
import com.syvonix.yanheng.somurgic.api.manager.APIManager;
import com.syvonix.yanheng.somurgic.ui.orderdetail.OrderHelper;
import com.syvonix.yanheng.somurgic.utils.StatusBarUtils;
import com.syvonix.yanheng.somurgic.utils.view.BaseActivity;
import com.syvonix.yanheng.somurgic.wxapi.PayActivity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 填写订单 for one product: a purchase (the receiver typed or taken from the member's address,
 * the count, children's kits) or, with operationType 0, an upgrade of the member's samples (the
 * samples to upgrade); a coupon may come with the intent or be chosen. 提交订单 creates the order
 * and opens its payment.
 */
public class FillOrderActivity extends BaseActivity {

    /** operationType of an upgrade of the member's samples. */
    public static final int UPGRADE = 0;

    AppCompatImageView activityFillOrderBack;
    AppCompatTextView activityFillOrderText;
    RelativeLayout activityFillOrderTitle;
    AppCompatImageView activityFillOrderImg;
    AppCompatTextView activityFillOrderGeneContent;
    AppCompatTextView activityFillOrderMoney;
    AppCompatTextView activityFillOrderMoneyOld;
    AppCompatTextView activityFillOrderLifeContent;
    AppCompatTextView activityFillOrderLifeContentMoney;
    AppCompatTextView activityFillOrderPeople;
    TextView activityFillOrderMinus;
    AppCompatTextView activityFillOrderBuyNum;
    TextView activityFillOrderAdd;
    RelativeLayout activityFillOrderRelativeLayout;
    AppCompatTextView activityFillOrderTotalMoney;
    AppCompatButton activityFillOrderPlaceOrder;
    AppCompatTextView activityFillOrderCoupon;
    AppCompatTextView activityFillOrderCouponPrice;
    RelativeLayout activityFillOrderCouponPriceIn;
    AppCompatTextView activityFillOrderSevenDaysTv;
    TextView activityFillOrderUserAgreementLl;
    CheckBox activityFillOrderUserAgreementCb;
    FrameLayout fragementlayout;
    LinearLayout addandminusrelativeLayout;
    LinearLayout alldiscountsLayout;
    AppCompatImageView manjianImg;
    AppCompatTextView manjianInfoTv;
    AppCompatTextView realpayTv;
    AppCompatTextView reductionTv;
    AppCompatTextView couponTv;
    TextView activityFillOrderMinus2;
    AppCompatTextView activityFillOrderBuyNum2;
    TextView activityFillOrderAdd2;
    LinearLayout childLayout;
    Switch childSwitch;
    RelativeLayout childNumLayout;
    AppCompatTextView invoiceTv;

    /**
     * Only one of the two fragments is created, chosen by operationType. The other stays null and
     * is never used in that mode.
     */
    private FillOrderInputReceiverFragment inputFragment;
    private FillOrderSelectReceiverFragment selectFragment;
    private int operationType;
    private int productId;
    private String productName;
    private String productIcon;
    /**
     * Integer unit price shown after ￥. It is 0 until the product loads, so the totals read ￥0
     * before then.
     */
    private int price;
    /**
     * Starts at 1 for a purchase; onCreate sets it to 0 for an upgrade.
     */
    private int count = 1;
    /**
     * Children per unit from the product answer; count times this caps the children picker.
     */
    private int geneNum;
    /**
     * Holds the chosen coupon's id, type and value; an id of 0 means none is chosen.
     */
    private final OrderHelper.Coupon coupon = new OrderHelper.Coupon();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fill_order);
        ButterKnife.bind(this);
        StatusBarUtils.setFullAndTranslucent(this);
        // A missing extra means 1, a purchase; only 0 selects the upgrade path.
        operationType = getIntent().getIntExtra("operationType", 1);
        // Reads product_id, falls back to the type extra, then to 0.
        productId = getIntent().getIntExtra("product_id", getIntent().getIntExtra("type", 0));
        // Written to PayActivity's static field now, before any PayActivity launch.
        PayActivity.operationType = operationType;
        coupon.id = getIntent().getIntExtra("userYhId", 0);
        coupon.type = getIntent().getStringExtra("userCouponType");
        coupon.value = getIntent().getStringExtra("userCouponValue");
        String couponTitle = getIntent().getStringExtra("userTitle");
        // Label rule: no coupon id shows 选择优惠券, an id with no title shows 已选优惠券, and otherwise the
        // title is rendered as HTML.
        activityFillOrderCoupon.setText(coupon.id == 0 ? "选择优惠券" : TextUtils.isEmpty(couponTitle) ? "已选优惠券" : Html.fromHtml(couponTitle));
        activityFillOrderText.setText("填写订单");
        manjianImg.setVisibility(View.GONE);
        manjianInfoTv.setVisibility(View.GONE);
        // The listeners are attached in both modes; in upgrade mode their rows are hidden right
        // after.
        initCount();
        if (operationType == UPGRADE) {
            selectFragment = new FillOrderSelectReceiverFragment();
            addFragment(selectFragment);
            addandminusrelativeLayout.setVisibility(View.GONE);
            childLayout.setVisibility(View.GONE);
            // The upgrade total starts from a count of 0.
            count = 0;
            loadUpgrade();
        } else {
            inputFragment = new FillOrderInputReceiverFragment();
            addFragment(inputFragment);
            loadProduct();
        }
    }

    private void addFragment(Fragment fragment) {
        // commitNow adds the fragment synchronously, so it is attached before the load callbacks
        // call into it.
        getSupportFragmentManager().beginTransaction().add(R.id.fragement_fillorder, fragment).commitNow();
    }

    private void initCount() {
        activityFillOrderBuyNum.setText(String.valueOf(count));
        activityFillOrderMinus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The count cannot go below 1; minus at 1 does nothing.
                if (count > 1) {
                    changeNum(count - 1);
                }
            }
        });
        activityFillOrderAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeNum(count + 1);
            }
        });
        childNumLayout.setVisibility(View.GONE);
        childSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                childNumLayout.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            }
        });
        activityFillOrderBuyNum2.setText("1");
        activityFillOrderMinus2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The children number lives only in the text view and is parsed back on each tap.
                // It starts at 1 and never drops below 1.
                int children = Integer.parseInt(activityFillOrderBuyNum2.getText().toString());
                if (children > 1) {
                    activityFillOrderBuyNum2.setText(String.valueOf(children - 1));
                }
            }
        });
        activityFillOrderAdd2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int children = Integer.parseInt(activityFillOrderBuyNum2.getText().toString());
                // Example: count 2 with geneNum 1 allows up to 2 children, and a tap at 2 shows
                // the toast instead.
                if (children < count * geneNum) {
                    activityFillOrderBuyNum2.setText(String.valueOf(children + 1));
                } else {
                    Toast.makeText(FillOrderActivity.this, "选择个数不能超过 当前购买数量", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void loadProduct() {
        APIManager.getApiManagerInstance().getOrderDetails(new Observer<OrderDetails>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(OrderDetails details) {
                // A non-200 answer only shows msg: price stays 0 and the receiver form is not
                // pre-filled.
                if (details.getStatus() != 200) {
                    Toast.makeText(FillOrderActivity.this, details.getMsg(), Toast.LENGTH_SHORT).show();
                    return;
                }
                OrderDetails.DataBean data = details.getData();
                showProduct(data);
                geneNum = data.getGene_num();
                // The children row appears only for products whose geneNum is above 0.
                childLayout.setVisibility(geneNum > 0 ? View.VISIBLE : View.GONE);
                // Pre-fills the receiver form with the member's address from the same answer.
                inputFragment.setReceiverInfo(data.getMemberAddress());
            }

            @Override
            public void onError(Throwable e) {
                Toast.makeText(FillOrderActivity.this, "网络异常，请稍后重试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onComplete() {
            }
        }, CommonIntgerParameter.USER_MEMBER_ID, productId);
    }

    private void loadUpgrade() {
        // isPro becomes 1 only when the extra equals show_pro; a missing extra gives 0.
        int isPro = "show_pro".equals(getIntent().getStringExtra("is_pro")) ? 1 : 0;
        // Sends the member id, the upgrade_id extra (-1 if absent), productId and isPro.
        APIManager.getApiManagerInstance().getUpgradeOrder(new Observer<UpgradeOrder>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(UpgradeOrder upgradeOrder) {
                if (upgradeOrder.getStatus() != 200) {
                    Toast.makeText(FillOrderActivity.this, upgradeOrder.getMsg(), Toast.LENGTH_SHORT).show();
                    return;
                }
                UpgradeOrder.DataBean data = upgradeOrder.getData();
                showProduct(data);
                // Hands the samples, the sample_sn extra and the mode to the selection fragment.
                selectFragment.setUpgradeOrderList(data.getSamples(), getIntent().getStringExtra("sample_sn"), operationType);
            }

            @Override
            public void onError(Throwable e) {
                Toast.makeText(FillOrderActivity.this, "网络异常，请稍后重试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onComplete() {
            }
        }, CommonIntgerParameter.USER_MEMBER_ID, getIntent().getIntExtra("upgrade_id", -1), productId, isPro);
    }

    private void showProduct(OrderDetails.Product product) {
        productName = product.getProduct_name();
        productIcon = product.getIcon();
        price = product.getPrice();
        activityFillOrderGeneContent.setText(productName);
        activityFillOrderLifeContent.setText(product.getProduct_content());
        activityFillOrderMoney.setText("￥" + price);
        // The old price appears only when it is higher than the current price; otherwise that line
        // is blank.
        activityFillOrderMoneyOld.setText(product.getOriginal_price() > price ? "￥" + product.getOriginal_price() : "");
        activityFillOrderPeople.setText(operationType == UPGRADE ? "升级样本" : "购买数量");
        Glide.with(this).load(productIcon).into(activityFillOrderImg);
        // Recomputes the totals now that the price is known.
        updatePrice();
    }

    /**
     * The count to pay for: the purchase count, or the number of samples checked for an upgrade.
     */
    public void changeNum(int num) {
        count = num;
        activityFillOrderBuyNum.setText(String.valueOf(count));
        updatePrice();
    }

    /**
     * off comes from coupon.discount for the unit price and the goods total. The discounts row
     * shows only when off is positive, and both total fields show goods minus off. Example: price
     * 99 and count 3 give goods 297, and if discount returns 30 both totals show ￥267.
     */
    private void updatePrice() {
        int goods = price * count;
        int off = coupon.discount(price, goods);
        alldiscountsLayout.setVisibility(off > 0 ? View.VISIBLE : View.GONE);
        // The reduction line is fixed at -￥0 here.
        reductionTv.setText("-￥0");
        couponTv.setText("-￥" + off);
        activityFillOrderCouponPrice.setText("-￥" + off);
        realpayTv.setText("￥" + (goods - off));
        activityFillOrderTotalMoney.setText("￥" + (goods - off));
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_fillOrder_back:
                finish();
                break;
            case R.id.activity_fillOrder_placeOrder:
                placeOrder();
                break;
            case R.id.activity_fillOrder_coupon_priceIn:
                coupon.choose(this, productId);
                break;
            // Any other view passed here gets its tips from OrderHelper.
            default:
                OrderHelper.showTips(this, view);
                break;
        }
    }

    /**
     * Same tips path as the default branch of onViewClicked.
     */
    public void intentWebview(TextView view) {
        OrderHelper.showTips(this, view);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The totals are redone only when the coupon helper reports that it took this result.
        if (coupon.onResult(requestCode, resultCode, data, activityFillOrderCoupon)) {
            updatePrice();
        }
    }

    private void placeOrder() {
        // The agreement box is checked first, in both modes.
        if (!activityFillOrderUserAgreementCb.isChecked()) {
            Toast.makeText(this, "请阅读并同意用户协议", Toast.LENGTH_SHORT).show();
            return;
        }
        if (operationType == UPGRADE) {
            String samples = selectFragment.getCheckedSamples();
            // An empty or null samples string stops the upgrade before any request is sent.
            if (TextUtils.isEmpty(samples)) {
                Toast.makeText(this, "请选择要升级的样本", Toast.LENGTH_SHORT).show();
                return;
            }
            // The upgrade order carries count, coupon.id and the checked samples; the other
            // literal arguments are fixed.
            APIManager.getApiManagerInstance().generateUpgradeOrder(new OrderObserver(), CommonIntgerParameter.USER_MEMBER_ID,
                    productId, "1", count, coupon.id, samples, "0");
            return;
        }
        // checkReceiverInfo decides whether the receiver form is valid; on false nothing is sent.
        if (!inputFragment.checkReceiverInfo()) {
            return;
        }
        // Children are sent only when the product allows them and the switch is on; otherwise the
        // value is 0.
        int children = geneNum > 0 && childSwitch.isChecked() ? Integer.parseInt(activityFillOrderBuyNum2.getText().toString()) : 0;
        APIManager.getApiManagerInstance().generateOrder(new OrderObserver(), CommonIntgerParameter.USER_MEMBER_ID,
                inputFragment.getMyId(), inputFragment.getName(), inputFragment.getDetailedAddress(), inputFragment.getPhone(),
                inputFragment.getProvinceId(), inputFragment.getCityId(), inputFragment.getCityName(), inputFragment.getProvinceName(),
                productId, count, "", "", coupon.id, children);
    }

    /**
     * The new order goes to its payment screen.
     */
    private class OrderObserver implements Observer<GenerateOrder> {
        @Override
        public void onSubscribe(Disposable d) {
        }

        @Override
        public void onNext(GenerateOrder generateOrder) {
            // A refusal shows msg and leaves this screen as it is.
            if (generateOrder.getStatus() != 200) {
                Toast.makeText(FillOrderActivity.this, generateOrder.getMsg(), Toast.LENGTH_SHORT).show();
                return;
            }
            // These static values are set before PayActivity starts.
            CommonIntgerParameter.FROM_TYPE = 2;
            CommonIntgerParameter.IS_ZHOUBIAN = false;
            CommonStringParameter.PRODUCT_ID = productId;
            Intent intent = new Intent(FillOrderActivity.this, PayActivity.class);
            intent.putExtra("order_code", generateOrder.getData().getOrder_code());
            // The price passed on is pay_price from the server's answer, as a string, not the
            // total computed on this screen.
            intent.putExtra("totalPrice", String.valueOf(generateOrder.getData().getPay_price()));
            intent.putExtra("product_name", productName);
            intent.putExtra("product_icon", productIcon);
            // This screen is not finished, so going back from payment returns to it.
            startActivity(intent);
        }

        @Override
        public void onError(Throwable e) {
            Toast.makeText(FillOrderActivity.this, "网络异常，请稍后重试", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onComplete() {
        }
    }
}
