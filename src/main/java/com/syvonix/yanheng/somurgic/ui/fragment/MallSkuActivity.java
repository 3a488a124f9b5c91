/*
 * Drives a SKU picker sheet around four pieces of shared state: the loaded product, the selected
 * SKU, the count and the coupon. onCreate adds the picker and starts the product load. SKU picks,
 * count taps and coupon results all end in updatePrice, which recomputes every price line from
 * that state. select and unselect are the only writers of selectedSku, and unselect needs the
 * product to be loaded.
 */
package com.syvonix.yanheng.somurgic.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.api.bean.WeixinPayEntry;
import com.syvonix.yanheng.somurgic.api.common.CommonIntgerParameter;
import com.syvonix.yanheng.somurgic.api.common.CommonStringParameter;
import com.syvonix.yanheng.somurgic.api.manager.APIManager;
import com.syvonix.yanheng.somurgic.ui.fragment.mall.event.IsShowSkuEvent;
import com.syvonix.yanheng.somurgic.ui.mycar.entry.ShopCarEntry;
import com.syvonix.yanheng.somurgic.ui.orderdetail.OrderHelper;
import com.syvonix.yanheng.somurgic.ui.product.skulib.sku.bean.ProductEntry;
import com.syvonix.yanheng.somurgic.ui.product.skulib.sku.bean.Sku;
import com.syvonix.yanheng.somurgic.ui.product.skulib.sku.bean.SkuAttribute;
import com.syvonix.yanheng.somurgic.ui.product.skulib.sku.view.OnSkuListener;
import com.syvonix.yanheng.somurgic.ui.product.skulib.sku.view.SkuSelectScrollView;
import com.syvonix.yanheng.somurgic.utils.view.BaseActivity;
import com.syvonix.yanheng.somurgic.wxapi.PayActivity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * SKU 选择: the product's SKUs, the count, a coupon and the agreement; 立即购买 places the order
 * for the chosen SKU and pays it. Closing the sheet tells the product page the chosen SKU
 * (IsShowSkuEvent with its sku_id), which the page adds to the cart.
 */
public class MallSkuActivity extends BaseActivity {

    LinearLayout linearLayout;
    ScrollView scrll_view;
    ImageView iv_sku_logo;
    TextView tv_buy_count;
    TextView tv_strategy;
    TextView tv_sku_selling_price;
    TextView tv_sku_selling_price_unit;
    TextView tv_sku_product;
    TextView product_price;
    TextView huodong_price_sub;
    LinearLayout ll_strategy;
    TextView tv_select_youhui;
    TextView tv_order_youhui;
    TextView tv_total_price;
    TextView tv_heji_money;
    CheckBox mCheckBox;
    RelativeLayout rv_youhui_use;
    RelativeLayout rv_youhui_layout;
    TextView tv_jian_count;

    private SkuSelectScrollView skuView;
    private ProductEntry product;
    private Sku selectedSku;
    private int productId;
    /**
     * Starts at 1, and the minus button never takes it below 1.
     */
    private int count = 1;
    /**
     * One coupon object lives for the whole screen; its id goes into the order, and its discount
     * goes into every price update.
     */
    private final OrderHelper.Coupon coupon = new OrderHelper.Coupon();
    private Disposable mProductDisposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mall_sku);
        ButterKnife.bind(this);
        // Defaults to 0 when the extra is missing. The same id is used for the product load, the
        // coupon choice and the order.
        productId = getIntent().getIntExtra("product_id", 0);
        skuView = new SkuSelectScrollView(this);
        linearLayout.addView(skuView);
        // Both attribute callbacks drop the current SKU and recompute; only onSkuSelected sets
        // one.
        skuView.setListener(new OnSkuListener() {
            @Override
            public void onSelect(SkuAttribute attribute) {
                unselect();
            }

            @Override
            public void onUnselected(SkuAttribute attribute) {
                unselect();
            }

            @Override
            public void onSkuSelected(Sku sku) {
                select(sku);
            }
        });
        tv_buy_count.setText(String.valueOf(count));
        // selectId is the SKU to preselect; a null or non-matching id leaves nothing selected.
        loadProduct(getIntent().getStringExtra("selectId"));
    }

    @Override
    protected void onDestroy() {
        if (mProductDisposable != null) {
            mProductDisposable.dispose();
        }
        super.onDestroy();
    }

    private void loadProduct(final String selectId) {
        APIManager.getApiManagerInstance().getSkuInfoProduct(new Observer<ProductEntry>() {
            @Override
            public void onSubscribe(Disposable d) {
                mProductDisposable = d;
            }

            @Override
            public void onNext(ProductEntry entry) {
                // A non-200 reply only shows its message; product stays null and the picker stays
                // empty.
                if (entry.getStatus() != 200) {
                    Toast.makeText(MallSkuActivity.this, entry.getMsg(), Toast.LENGTH_SHORT).show();
                    return;
                }
                product = entry;
                tv_sku_product.setText(entry.getData().getProduct().getProduct_name());
                Glide.with(MallSkuActivity.this).load(entry.getData().getProduct().getIcon()).into(iv_sku_logo);
                skuView.setSkuList(entry.getData().getSku());
                for (Sku sku : entry.getData().getSku()) {
                    // A SKU is preselected only when its id matches and its stock equals "CZ". For
                    // example, selectId "12" selects SKU 12 only if that stock matches; otherwise
                    // the loop ends and unselect runs.
                    if (String.valueOf(sku.getSku_id()).equals(selectId) && "CZ".equals(sku.getStock())) {
                        skuView.setSelectedSku(sku);
                        select(sku);
                        return;
                    }
                }
                unselect();
            }

            @Override
            public void onError(Throwable e) {
                Toast.makeText(MallSkuActivity.this, "网络异常，请稍后重试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onComplete() {
            }
        }, productId);
    }

    private void select(Sku sku) {
        selectedSku = sku;
        tv_sku_selling_price.setText("￥" + sku.getPrice());
        tv_sku_selling_price_unit.setText("已选：" + sku.getSku_param());
        Glide.with(this).load(sku.getIcon()).into(iv_sku_logo);
        updatePrice();
    }

    private void unselect() {
        selectedSku = null;
        tv_sku_selling_price.setText("￥" + product.getData().getProduct().getPrice());
        tv_sku_selling_price_unit.setText("请选择：" + skuView.getFirstUnelectedAttributeName());
        updatePrice();
    }

    private void updatePrice() {
        // The unit price comes from the selected SKU, else from the product's base price, else 0
        // before loading.
        int unit = selectedSku != null ? selectedSku.getPrice() : product == null ? 0 : product.getData().getProduct().getPrice();
        int goods = unit * count;
        // This is the per-piece tier saving times count. tierPrice also refreshes the strategy
        // row, so it has to run on every update.
        int huodong = (unit - tierPrice(unit)) * count;
        // The coupon sees both the unit price and the goods total; the amount it deducts is
        // decided by OrderHelper.Coupon.
        int off = coupon.discount(unit, goods);
        // Clamped at 0 so that large discounts never show a negative total. Example: unit 100,
        // count 3, tier price 90 and coupon 20 give goods 300, huodong 30 and a total of 250.
        int total = Math.max(0, goods - huodong - off);
        product_price.setText("￥" + goods);
        huodong_price_sub.setText("-￥" + huodong);
        tv_order_youhui.setText("-￥" + off);
        tv_total_price.setText("￥" + total);
        tv_heji_money.setText(String.valueOf(total));
    }

    /**
     * The unit price at count pieces under the product's price tiers (the last tier whose start_num count has
     * reached, else unit), with the strategy row worded as the cart words it.
     */
    private int tierPrice(int unit) {
        List<ShopCarEntry.DataBean.MallPriceStrategyBean> tiers = product == null ? null : product.getData().getMall_price_strategy();
        // The strategy row is hidden when the product has no tiers or has not loaded, and its text
        // is reset before each pass.
        ll_strategy.setVisibility(tiers == null || tiers.isEmpty() ? View.GONE : View.VISIBLE);
        tv_strategy.setText("");
        int price = unit;
        // Keeps the last tier in list order whose start_num is at most count, so tiers are read as
        // ascending. Example: with tiers (2, 90) and (5, 80) and count 3, the first tier matches,
        // giving price 90 and text saying buy 2 more for 80; the second tier is skipped.
        for (int i = 0; tiers != null && i < tiers.size(); i++) {
            ShopCarEntry.DataBean.MallPriceStrategyBean tier = tiers.get(i);
            if (count < tier.getStart_num()) {
                continue;
            }
            price = tier.getPrice();
            if (i + 1 < tiers.size()) {
                ShopCarEntry.DataBean.MallPriceStrategyBean next = tiers.get(i + 1);
                tv_strategy.setText("单价￥" + price + "，再买" + (next.getStart_num() - count) + "件，享受每件单价￥" + next.getPrice());
            } else {
                tv_strategy.setText("已满" + tier.getStart_num() + "件，享受每件单价￥" + price);
            }
        }
        return price;
    }

    /**
     * Any view other than the minus button increments the count, so the plus control must not
     * share tv_jian_count's id.
     */
    public void onClick(View view) {
        if (view.getId() == R.id.tv_jian_count) {
            if (count > 1) {
                count--;
            }
        } else {
            count++;
        }
        tv_buy_count.setText(String.valueOf(count));
        updatePrice();
    }

    public void intentUseYouhui() {
        coupon.choose(this, productId);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Prices are recomputed only when the coupon helper reports that it handled this result.
        if (coupon.onResult(requestCode, resultCode, data, tv_select_youhui)) {
            updatePrice();
        }
    }

    public void intentTips(View view) {
        OrderHelper.showTips(this, view);
    }

    public void submitOrder() {
        // A SKU must be chosen before the agreement is checked; the toast names the first
        // attribute still unselected.
        if (selectedSku == null) {
            Toast.makeText(this, "请选择：" + skuView.getFirstUnelectedAttributeName(), Toast.LENGTH_SHORT).show();
            return;
        }
        if (!mCheckBox.isChecked()) {
            Toast.makeText(this, "请阅读并同意用户协议", Toast.LENGTH_SHORT).show();
            return;
        }
        // The arguments are the member id, a fixed 1, the coupon id, the SKU id as a string, the
        // count and the product id.
        APIManager.getApiManagerInstance().orderListCarService2(new Observer<WeixinPayEntry>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(WeixinPayEntry entry) {
                if (entry.getStatus() != 200) {
                    Toast.makeText(MallSkuActivity.this, entry.getMsg(), Toast.LENGTH_SHORT).show();
                    return;
                }
                // These shared statics are written before paying, so anything that reads them
                // afterwards sees this order's code, a FROM_TYPE of 0 and this product's name.
                CommonIntgerParameter.FROM_TYPE = 0;
                CommonIntgerParameter.CODE_ORDER = entry.getData().getOrder_code();
                CommonStringParameter.PAY_ORDER_CODE = entry.getData().getOrder_code();
                PayActivity.PRODUCT_NAME = product.getData().getProduct().getProduct_name();
                // A zero pay price skips WeChat payment and completes the order through payFree.
                if (entry.getData().getPay_price() == 0) {
                    PayActivity.payFree(MallSkuActivity.this, entry.getData().getOrder_code());
                } else {
                    PayActivity.sendWeixinPay(entry);
                }
            }

            @Override
            public void onError(Throwable e) {
                Toast.makeText(MallSkuActivity.this, "网络异常，请稍后重试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onComplete() {
            }
        }, CommonIntgerParameter.USER_MEMBER_ID, 1, coupon.id, String.valueOf(selectedSku.getSku_id()), count, productId);
    }

    public void finishSku() {
        // An empty string stands for no SKU chosen; otherwise the event carries the chosen SKU's
        // id.
        EventBus.getDefault().post(new IsShowSkuEvent(selectedSku == null ? "" : String.valueOf(selectedSku.getSku_id())));
        finish();
        // Passing zero for both animations makes the sheet vanish without a transition.
        overridePendingTransition(0, 0);
    }

    @Override
    public void onBackPressed() {
        // Back goes through finishSku, so the selection event is still posted.
        finishSku();
    }
}
