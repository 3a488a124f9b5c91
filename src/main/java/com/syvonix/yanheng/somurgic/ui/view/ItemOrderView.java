/*
 * Row view for one product inside an order. It inflates its own layout into itself and binds four
 * child views, and itemProductShow fills them from a ProductListBean. All three constructors run
 * the same initView, so the view works whether it is built in code or from XML. itemProductShow
 * must be called after construction, since it uses the bound views and the stored context.
 */
package com.syvonix.yanheng.somurgic.ui.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.api.bean.syvonix.OrderList;
import com.yuyh.library.imgsel.utils.LogUtils;

public class ItemOrderView extends LinearLayout {
    @BindView(R.id.item_order_img)
    ImageView item_order_img;
    @BindView(R.id.item_order_content)
    TextView item_order_content;
    @BindView(R.id.item_type_price)
    TextView item_type_price;
    @BindView(R.id.item_order_count)
    TextView item_order_count;
    private Context mContext;

    public ItemOrderView(Context context) {
        super(context);
        initView(context);
    }

    public ItemOrderView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ItemOrderView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // Inflating with this view as root attaches the layout's children to this LinearLayout,
        // where ButterKnife.bind then looks for the @BindView ids.
        LayoutInflater.from(context).inflate(R.layout.item_order_type_layout, this);
        ButterKnife.bind(this);
        // The context is kept so that itemProductShow can pass it to Glide.
        mContext = context;
        LogUtils.e("viston initView>>");
    }

    /**
     * 初始化当前子子项
     *
     * @param productListBean 当前子项
     */
    public void itemProductShow(OrderList.ProductListBean productListBean) {
        Glide.with(mContext).load(productListBean.getSku_url()).into(item_order_img);
        item_order_content.setText(productListBean.getSku_param());
        // Price and count are plain string concatenation, so if getPrice returns 12.5 and getNum
        // returns 3, the row shows ￥12.5 and x3.
        item_type_price.setText("￥"+productListBean.getPrice()+"");
        item_order_count.setText("x" + productListBean.getNum());
    }
}
