/*
 * Renders one order item as a LinearLayout and can collect a chosen quantity for it. The
 * constructor picks a layout by type, binds its views with ButterKnife, and fills in the icon,
 * name, price and count. When the inflated layout contains them, it also wires a switch that shows
 * or hides the quantity row and minus/plus buttons that keep the quantity between 1 and count_num
 * times gene_num. The owner reads the result back through getSelectChildrenCount and
 * getSelectChildrenSku. The AttributeSet constructor sets no item and no context, so only views
 * built with the three-argument constructor can show data.
 */
package com.syvonix.yanheng.somurgic.ui.orderdetail.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.ui.mycar.entry.OrderDetailEntry;

public class ProductView extends LinearLayout {

    @Nullable
    @BindView(R.id.im_product_icon)
    ImageView im_product_icon;
    @BindView(R.id.tv_product_name)
    TextView tv_product_name;
    @BindView(R.id.tv_product_price)
    TextView tv_product_price;
    @BindView(R.id.tv_count)
    TextView tv_count;

    @Nullable
    @BindView(R.id.activity_fillOrder_minus2)
    TextView activityFillOrderMinus2;
    @Nullable
    @BindView(R.id.activity_fillOrder_buyNum2)
    AppCompatTextView activityFillOrderBuyNum2;
    @Nullable
    @BindView(R.id.activity_fillOrder_Add2)
    TextView activityFillOrderAdd2;


    @Nullable
    @BindView(R.id.child_switch_fillorder)
    Switch childSwitch;
    @Nullable
    @BindView(R.id.childnum_layout_fillorder)
    RelativeLayout childNumLayout;

    private Context mContext;
    /**
     * A value of 0 selects the childle detail layout, and any other value selects the plain
     * product layout.
     */
    private int mtype;
    /**
     * This item supplies the displayed data, the SKU that is returned, and the upper limit for the
     * quantity.
     */
    private OrderDetailEntry.DataBean.ItemBean productTpye;

    public ProductView(Context context, int type, OrderDetailEntry.DataBean.ItemBean entry) {
        super(context);
        this.mtype=type;
        this.productTpye=entry;
        initView(context);
    }

    public ProductView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    private void initView(Context context) {

        View mView=null;
        if (mtype == 0) {

            mView=LayoutInflater.from(context).inflate(R.layout.include_product_childle_detail, this);
        }else{
            mView=LayoutInflater.from(context).inflate(R.layout.include_product_detail, this);
        }
        // Inflating with this view as root attaches the layout and returns this view, so the bind
        // fills this object's fields. Fields marked @Nullable stay null when the chosen layout
        // lacks them.
        ButterKnife.bind(mView);

        // The context must be stored before showItemInfo, because Glide uses it there and the plus
        // button's toast uses it later.
        mContext=context;

        showItemInfo();
        switchCount();
        isChildrenCount();
    }


    @Nullable
    public void isChildrenCount() {
        // The buttons get listeners only when the layout has the quantity field, which means the
        // plain product layout skips this step.
        if (activityFillOrderBuyNum2!=null) {
            activityFillOrderMinus2.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    //做减法
                    Integer num = Integer.valueOf(activityFillOrderBuyNum2.getText().toString());
                    Integer temp = num - 1;
                    // The quantity never drops below 1: with the text "1", temp becomes 0 and the
                    // text is left unchanged.
                    if (temp > 0) {
                        activityFillOrderBuyNum2.setText("" + temp);
                    }
                }
            });

            activityFillOrderAdd2.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    //做加法
                    Integer num = Integer.valueOf(activityFillOrderBuyNum2.getText().toString());
                    Integer temp = num + 1;
                    // The upper limit is count_num times gene_num; for example, with count 2 and
                    // gene 3 the maximum is 6, and pressing plus at 6 shows the toast instead of
                    // writing 7.
                    if (temp<=productTpye.getCount_num()*productTpye.getGene_num()) {
                        activityFillOrderBuyNum2.setText("" + temp);
                    }else{
                        Toast.makeText(mContext,"选择个数不能超过 当前购买数量",Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
    }

    /**
     * Returns the parsed number in the quantity field while the switch is on, and 0 while it is
     * off.
     */
    public int getSelectChildrenCount(){
        if (childSwitch.isChecked()) {
            return Integer.valueOf(activityFillOrderBuyNum2.getText().toString());
        }else{
            return 0;
        }
    }

    public int getSelectChildrenSku(){
        return productTpye.getSku_id();
    }

    public void showItemInfo(){
        Glide.with(mContext).load(productTpye.getIcon()).into(im_product_icon);
        tv_product_name.setText(productTpye.getProduct_name());
        // Prefixes the price with the fullwidth yen sign, U+FFE5.
        tv_product_price.setText("\uffe5"+productTpye.getPrice());
        tv_count.setText("x"+productTpye.getCount_num());
    }
    @Nullable
    public void switchCount() {
        if (childSwitch!=null) {
            childSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Turning the switch on reveals the quantity row, and turning it off removes
                    // the row from layout entirely (GONE, not just hidden).
                    if (isChecked) {
                        childNumLayout.setVisibility(VISIBLE);
                    } else {
                        childNumLayout.setVisibility(GONE);
                    }
                }
            });
        }
    }

}
