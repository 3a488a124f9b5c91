/*
 * Shows a dialog, styled with CommonBottomDialogStyle, for a single exchange item. The constructor
 * inflates the layout, binds its views with ButterKnife and fills in the icon, points price and
 * name from the entry it is given. The close button dismisses the dialog. The submit button hands
 * control back through OnSelectSkuListener, so the caller must set that listener before the dialog
 * can be submitted.
 */
package com.syvonix.yanheng.somurgic.ui.exchange.detailorder.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.ui.exchange.entry.ExChangeDeailEntry;
import com.syvonix.yanheng.somurgic.utils.FastClickUtils;

/**
 * <pre>
 *    desc   : 选择nosku商品的dialog
 * </pre>
 */
public class NoSkuDialog extends Dialog {
    private Context context;
    private OnSelectSkuListener mOnSelectSkuListener;
    private ExChangeDeailEntry mExChangeDeailEntry;

    public NoSkuDialog(Context context, ExChangeDeailEntry exChangeDeailEntry) {
        super(context, R.style.CommonBottomDialogStyle);
        this.context = context;
        this.mExChangeDeailEntry = exChangeDeailEntry;
        initView();
    }

    private void initView() {
        View view = View.inflate(context, R.layout.dialog_product_sku, null);
        getWindow().setContentView(view);
        ButterKnife.bind(this, view);
        Glide.with(context).load(mExChangeDeailEntry.getData().getIcon()).into(iv_sku_logo);
        // The number is concatenated before the points suffix, so a price of 200 shows as 200
        // followed by that suffix.
        tv_sku_selling_price.setText(mExChangeDeailEntry.getData().getPrice() + "积分");
        tv_sku_info.setText(mExChangeDeailEntry.getData().getProduct_name());
        tv_sku_selling_price_unit.setText("");
    }

    /**
     * SKU logo
     */
    @BindView(R.id.iv_sku_logo)
    ImageView iv_sku_logo;
    /**
     * SKU 描述
     */
    @BindView(R.id.tv_sku_info)
    TextView tv_sku_info;
    /**
     * SKU 卖价
     */
    @BindView(R.id.tv_sku_selling_price)
    TextView tv_sku_selling_price;

    /**
     * SKU份数显示区
     */
    @BindView(R.id.tv_sku_selling_price_unit)
    TextView tv_sku_selling_price_unit;

    @OnClick({R.id.ib_sku_close})
    public void dissmissDialog() {
        dismiss();
    }


    @OnClick({R.id.btn_submit})
    public void exchangeSubmit() {
        // The tap is ignored unless FastClickUtils.isNotFastClick() returns true. The listener is
        // then called directly, so setOnSelectSkuListener must have been called first.
        if (!FastClickUtils.isNotFastClick()) return;
        mOnSelectSkuListener.selectSku();
    }


    public void setOnSelectSkuListener(OnSelectSkuListener onSelectSkuListener) {
        this.mOnSelectSkuListener = onSelectSkuListener;
    }

    public interface OnSelectSkuListener {
        void selectSku();
    }

}
