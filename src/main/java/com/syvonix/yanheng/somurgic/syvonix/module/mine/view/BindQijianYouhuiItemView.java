/*
 * A product row that inflates its item layout into itself, binds its child views, and fills them
 * from a TanKuangBean through setData. Tapping the row opens MallProductinfoActivity for that
 * bean's product id. toBuyProduct reads the bean stored by setData, so setData has to run before
 * the row can be clicked.
 */
package com.syvonix.yanheng.somurgic.syvonix.module.mine.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.syvonix.entry.DialogQijianYouhuiEntry;
import com.syvonix.yanheng.somurgic.ui.fragment.mall.MallProductinfoActivity;

public class BindQijianYouhuiItemView extends LinearLayout {

    /**
     * Used for Glide loading and for starting the product screen; initView assigns it, so every
     * constructor sets it.
     */
    private Context mContext;

    public BindQijianYouhuiItemView(Context context) {
        super(context);
        initView(context);
    }

    public BindQijianYouhuiItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        initView(context);
    }

    @BindView(R.id.im_icon)
    ImageView im_icon;

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.tv_price_now)
    TextView tv_price_now;

    @BindView(R.id.tv_price_old)
    TextView tv_price_old;

    @BindView(R.id.qijian_rl)
    RelativeLayout qijian_rl;

    /**
     * The last bean passed to setData, which the click handler reads for its product id.
     */
    private DialogQijianYouhuiEntry.DataBean.TanKuangBean data;

    private void initView(Context context) {
        mContext = context;
        // Inflates with this view as the parent and attaches the layout to it, so the ids bound
        // next are found inside this view.
        LayoutInflater.from(context).inflate(R.layout.include_qijianwang_item_view, this);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.qijian_rl})
    public void toBuyProduct() {
        Intent intent = new Intent(mContext, MallProductinfoActivity.class);
        // Sent as a String extra under "product_id". Concatenating with "" turns a numeric id such
        // as 42 into "42".
        intent.putExtra("product_id", "" + data.getProduct_id());
        mContext.startActivity(intent);
    }

    public void setData(DialogQijianYouhuiEntry.DataBean.TanKuangBean bean) {
        this.data = bean;
        Glide.with(mContext).load(bean.getIcon()).into(im_icon);
        tv_price_now.setText("￥" + bean.getPrice());
        tv_title.setText(bean.getProduct_name());
        // ORs the strike-through flag into the paint's existing flags, keeping the others set, so
        // the original price is drawn crossed out.
        tv_price_old.getPaint().setFlags(tv_price_old.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        tv_price_old.setText("￥" + bean.getOriginal_price());
    }

}
