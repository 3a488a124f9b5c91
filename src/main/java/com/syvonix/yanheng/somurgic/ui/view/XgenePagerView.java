/*
 * A horizontal pager item that inflates its own layout with an image and a title, binds them, and
 * fills them from a list bean. Callers can reach both views through the getters to style or
 * animate them.
 */
package com.syvonix.yanheng.somurgic.ui.view;

import android.annotation.SuppressLint;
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
import com.syvonix.yanheng.somurgic.ui.xgene.entry.XgeneGridEntry;

@SuppressLint("AppCompatCustomView")
public class XgenePagerView extends LinearLayout {
    private Context mContext;
    @BindView(R.id.im_viewpager)
    ImageView im_viewpager;
    @BindView(R.id.tv_one_name)
    TextView tv_one_name;

    public XgenePagerView(Context context) {
        super(context);
        mContext=context;
        initView(context);
    }

    public XgenePagerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext=context;
        initView(context);
    }

    public void initView(Context con){
        LayoutInflater.from(con).inflate(R.layout.include_xgene_viewpager_layout,this);
        ButterKnife.bind(this);
    }
    /**
     * Sets the title at once and starts an asynchronous image load; FIT_XY then stretches the
     * loaded image to fill the view, ignoring its aspect ratio.
     */
    public void setdataShow(XgeneGridEntry.DataBean.ListBean bean){
        tv_one_name.setText(bean.getShow_title());
        Glide.with(mContext).load(bean.getDetail_icon_url())
                .into(im_viewpager);
        im_viewpager.setScaleType(ImageView.ScaleType.FIT_XY);
    }
    /**
     * Exposes the bound view itself, so changes made by the caller show on screen.
     */
    public ImageView getImageview(){
        return im_viewpager;
    }
    public TextView getItemTitle(){
        return tv_one_name;
    }
}
