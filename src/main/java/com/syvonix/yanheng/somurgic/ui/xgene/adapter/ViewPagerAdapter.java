/*
 * Supplies one page per grid item to a ViewPager. Each time a page is needed, a new XgenePagerView
 * is built, filled with the item at that position and added to the container. The view itself is
 * returned as the page key, which is why isViewFromObject compares by identity and destroyItem can
 * cast the key back to a View and remove it. The page count follows the size of the list given to
 * the constructor.
 */
package com.syvonix.yanheng.somurgic.ui.xgene.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.syvonix.yanheng.somurgic.ui.view.XgenePagerSharedView;
import com.syvonix.yanheng.somurgic.ui.view.XgenePagerView;
import com.syvonix.yanheng.somurgic.ui.xgene.entry.XgeneGridEntry;
import com.syvonix.yanheng.somurgic.utils.log.LogUtil;

import java.util.List;

public class ViewPagerAdapter extends PagerAdapter{
    private Context mContext;
    private List<XgeneGridEntry.DataBean.ListBean> mdatas;
    private XgenePagerSharedView  xgenePagerSharedView;
    public ViewPagerAdapter(Context mContext,List<XgeneGridEntry.DataBean.ListBean> mdatas) {
        this.mContext=mContext;
        this.mdatas=mdatas;
        LogUtil.e("xgenePagerSharedView>instantiateItem>111");
    }

    @Override
    public int getCount() {
        return mdatas.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view==object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        XgenePagerView pagerView=new XgenePagerView(mContext);
        pagerView.setdataShow(mdatas.get(position));
        container.addView(pagerView);
        return pagerView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    public XgenePagerSharedView getXgenePagerSharedView() {
        return xgenePagerSharedView;
    }
}
