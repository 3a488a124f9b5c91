/*
 * BaseQuickAdapter that fills each navigation cell with a Glide-loaded cover and a title, after
 * forcing the cell to a quarter of the screen width so that four cells span the screen.
 */
package com.syvonix.yanheng.somurgic.syvonix.module.find.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.api.bean.FindFAQSBean;
import com.syvonix.yanheng.somurgic.imagepicker.utils.ScreenUtils;

import java.util.List;

public class FindFAQHeadAdapter extends BaseQuickAdapter<FindFAQSBean.Navigation ,BaseViewHolder> {

  public FindFAQHeadAdapter(int layoutResId, @Nullable List<FindFAQSBean.Navigation> data) {
    super(layoutResId, data);
  }

  @Override protected void convert(BaseViewHolder baseViewHolder, final FindFAQSBean.Navigation item) {
    LinearLayout ll = baseViewHolder.getView(R.id.item_faq_head_ll);
    ImageView iv = baseViewHolder.getView(R.id.item_faq_head_iv);
    ViewGroup.LayoutParams params = baseViewHolder.getView(R.id.item_faq_head_ll).getLayoutParams();
    // Integer division: a 1080px screen gives 270px per cell, and a 1081px screen also gives 270.
    params.width = ScreenUtils.getScreenWidth(mContext) / 4;
    baseViewHolder.getView(R.id.item_faq_head_ll).setLayoutParams(params);
    Glide.with(mContext).load(item.getCover()).into(iv);
    baseViewHolder.setText(R.id.item_faq_head_tv, item.getTitle());
  }

  /**
   * Sets equal left and right margins with zero top and bottom; the cast requires the layout to be
   * a direct child of a RecyclerView.
   */
  private void setMargin(LinearLayout linearLayout,int margin){
    RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) linearLayout.getLayoutParams();
    layoutParams.setMargins(margin,0,margin,0);
    linearLayout.setLayoutParams(layoutParams);
  }
}
