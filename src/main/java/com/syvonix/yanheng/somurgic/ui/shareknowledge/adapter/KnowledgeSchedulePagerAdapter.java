/*
 * Turns a list of cards into ViewPager pages: it builds a fresh KnowledgeCardView for each
 * position from that card's user_icon and removes the view when the pager drops the page.
 */
package com.syvonix.yanheng.somurgic.ui.shareknowledge.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.syvonix.yanheng.somurgic.ui.shareknowledge.entry.KnowledgeCardSchedule;
import com.syvonix.yanheng.somurgic.ui.shareknowledge.view.KnowledgeCardView;

import java.util.List;

/**
 * 邀请卡片的翻页：每页一张 KnowledgeCardView，显示卡片图。
 */
public class KnowledgeSchedulePagerAdapter extends PagerAdapter {

    private Context mContext;
    private List<KnowledgeCardSchedule.CardsBean> mCards;

    public KnowledgeSchedulePagerAdapter(Context context, List<KnowledgeCardSchedule.CardsBean> cards) {
        this.mContext = context;
        this.mCards = cards;
    }

    /**
     * Reads the list it was given, so after that list changes the pager must be told through
     * notifyDataSetChanged.
     */
    @Override
    public int getCount() {
        return mCards.size();
    }

    /**
     * instantiateItem returns the page view itself as the page's key, so the test is identity.
     */
    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        KnowledgeCardView cardView = new KnowledgeCardView(mContext);
        cardView.setKnowledgeCardData(mContext, mCards.get(position).getUser_icon());
        container.addView(cardView);
        return cardView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
