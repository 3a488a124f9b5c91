/*
 * Feeds a ViewPager with one FindHeadbinnerView per banner image, created in instantiateItem and
 * removed again in destroyItem. With three or more images the pager reports Integer.MAX_VALUE
 * pages and wraps positions onto the real list. With fewer images it reports the exact size, or 0
 * for a null list.
 */
package com.syvonix.yanheng.somurgic.syvonix.module.find.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.syvonix.yanheng.somurgic.syvonix.entry.FindBinnerEntry;
import com.syvonix.yanheng.somurgic.syvonix.module.find.FindHeadbinnerView;
import com.syvonix.yanheng.somurgic.ui.view.XgenePagerSharedView;
import com.syvonix.yanheng.somurgic.utils.log.LogUtil;

import java.util.List;

/**
 * 自定义ViewPager的适配器
 */
public class FindBinnerViewPagerAdapter extends PagerAdapter {
  private Context mContext;

  private List<FindBinnerEntry.DataBean.ImgsBean> mdatas;

  private XgenePagerSharedView xgenePagerSharedView;

  public FindBinnerViewPagerAdapter(Context mContext,
      List<FindBinnerEntry.DataBean.ImgsBean> data) {
    this.mContext = mContext;
    this.mdatas = data;
    LogUtil.e("xgenePagerSharedView>instantiateItem>111");
  }

  @Override
  public int getCount() {
    // 三张及以上时无限轮播
    return (mdatas != null && mdatas.size() >= 3) ? Integer.MAX_VALUE : (mdatas != null ? mdatas.size() : 0);
  }

  public int getRealCount() {
    return mdatas == null ? 0 : mdatas.size();
  }

  @Override
  public boolean isViewFromObject(View view, Object object) {
    return view == object;
  }

  @Override
  public Object instantiateItem(ViewGroup container, int position) {
    FindHeadbinnerView headView = new FindHeadbinnerView(mContext);
    // Wraps the pager position: with 3 images, position 7 shows image 1 (7 % 3). For an empty list
    // getCount returns 0, so no page is built.
    headView.setdataShow(mdatas.get(position % getRealCount()));
    headView.setLength(mdatas.size());
    container.addView(headView);
    return headView;
  }

  @Override
  public void destroyItem(ViewGroup container, int position, Object object) {
    container.removeView((View) object);
  }

  public XgenePagerSharedView getXgenePagerSharedView() {
    return xgenePagerSharedView;
  }
}
