/*
 * Builds the gene list views from a GeneAllBean, putting unlocked entries in one container and
 * locked entries in another. The constructor only stores the data, the two containers and the
 * own-sample flag. showUnLockItem turns each show entry into an AncestralView or GeneItemView,
 * wires its click through IntentShowReport, adds the views with white spacers between them, and
 * posts a ShowRedCricleEvent. showLockItem puts a shared title layout first, then an
 * AncestralLockView or GeneLockItemView for each hide entry, and adds them all to the locked
 * container. Each call clears its own list but not its container, so its views are appended to
 * whatever the container already holds.
 */
package com.syvonix.yanheng.somurgic.ui.gene.utils;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.syvonix.ShowRedCricleEvent;
import com.syvonix.yanheng.somurgic.syvonix.module.ngene.geneview.AncestralView;
import com.syvonix.yanheng.somurgic.syvonix.module.ngene.geneview.GeneItemView;
import com.syvonix.yanheng.somurgic.ui.gene.entry.GeneAllBean;
import com.syvonix.yanheng.somurgic.ui.gene.view.AncestralLockView;
import com.syvonix.yanheng.somurgic.ui.gene.view.GeneLockItemView;
import com.yuyh.library.imgsel.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 基因列表分级分锁类
 */
public class GeneShowUtils {

    private String mSampleSn;
    /*是否是本人*/
    private boolean ismSampleSn;

    /*基因列表数据*/
    private GeneAllBean mGeneAllBean;

    /*解锁的容器*/
    private LinearLayout mShowGroup;
    /*上锁的容器*/
    private LinearLayout mShowLockGroup;
    /*创建开锁布局集合*/
    private ArrayList<LinearLayout> mShowLinearList = new ArrayList();
    /*创建上锁布局集合*/
    private ArrayList<LinearLayout> mHideLinearList = new ArrayList();

    /**
     * Gets one "new" for each show entry whose project_state is "new"; only its size is read, to
     * pick the red-dot event.
     */
    ArrayList<String> arrayList = new ArrayList<>();//控制红点的显示

    /**
     * @param isMe        是否是本人
     * @param dataBean    基因数据
     * @param showGroup   解锁容器
     * @param showLockGroup 上锁容器
     */
    public GeneShowUtils(boolean isMe, GeneAllBean dataBean, LinearLayout showGroup, LinearLayout showLockGroup) {
        // isMe ends up in ismSampleSn, which decides whether the ancestral entry appears and is
        // passed to every item view and click handler.
        mGeneAllBean = dataBean;
        mShowGroup = showGroup;
        mShowLockGroup = showLockGroup;
        ismSampleSn = isMe;
    }

    /**
     * 创建解锁one
     */
    public ArrayList<LinearLayout> showUnLockItem(Context context) {
        mShowLinearList.clear();
        arrayList.clear();//控制红点的显示
        // getData() must not be null; an empty or null show list skips view building but still
        // posts the red-dot event with "".
        List<GeneAllBean.DataBean.ShowBean> showBeanList = mGeneAllBean.getData().getShow();
        if (showBeanList != null && showBeanList.size() > 0) {
            for (final GeneAllBean.DataBean.ShowBean showBean : showBeanList) {
                if (showBean != null && showBean.getVal() != null) {
                    if ("new".equals(showBean.getVal().getProject_state())) {
                        arrayList.add("new");
                    }
                } else {
                    // A null entry or null val aborts the whole build: views made so far are never
                    // added to mShowGroup, an empty list is returned, and no red-dot event is
                    // posted.
                    return new ArrayList<>();
                }
                /*判断是否是祖籍项*/
                boolean issugai = showBean.getLabel().equals("originLable");
                // getLabel() must not be null; the ancestral entry is shown only when the list is
                // not the user's own, and continue keeps it from also becoming a GeneItemView.
                if (issugai) {
                    if (!ismSampleSn) {
                        AncestralView mAncestralLockView = new AncestralView(context);
                        mAncestralLockView.setGeneAllBean(mGeneAllBean);
                        mAncestralLockView.setData(showBean);
                        mAncestralLockView.intentToReport(context, showBean, mGeneAllBean.getData().getSample_sn());
                        mShowLinearList.add(mAncestralLockView);
                    }
                    continue;
                }
                GeneItemView geneItemView = new GeneItemView(context);
                geneItemView.setData(showBean, showBean.getVal().getProject_type(), ismSampleSn);
                if (showBean.getVal().getFenxi_text()!= null) {
                    geneItemView.setText(showBean.getVal().getFenxi_text());
                }
                mShowLinearList.add(geneItemView);
                LogUtils.e("showBean>>" + showBean.getVal().getName()+">>"+showBean.getVal().getProject_type());
                // Hands the view to IntentShowReport, which sets the click listener that opens the
                // report.
                IntentShowReport.intentToShowUnLockReport(geneItemView, ismSampleSn, mGeneAllBean, showBean, context);
            }

            // A spacer goes after every view except the last; with 3 views the order is view,
            // spacer, view, spacer, view.
            int index = 0;
            for (LinearLayout lc : mShowLinearList) {
                TextView shaowRect = new TextView(context);
                shaowRect.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
                shaowRect.setHeight(24);
                shaowRect.setBackgroundColor(Color.WHITE);
                index++;
                mShowGroup.addView(lc);
                if (index != mShowLinearList.size()) {
                    mShowGroup.addView(shaowRect);//添加间隔线
                }
            }

        }
        // The event carries "new" when at least one entry is new and "" otherwise, so subscribers
        // can both show and clear the red dot.
        if (arrayList.size() > 0) {
            EventBus.getDefault().post(new ShowRedCricleEvent("new"));
        } else {
            EventBus.getDefault().post(new ShowRedCricleEvent(""));
        }

        return mShowLinearList;
    }

    /**
     * 创建上锁one
     */
    public ArrayList<LinearLayout> showLockItem(Context context) {
        mHideLinearList.clear();
        String cardTitle = mGeneAllBean.getData().getCard();
        List<GeneAllBean.DataBean.HideBean> lockList = mGeneAllBean.getData().getHide();
        LogUtils.e("加锁的数据>>" + lockList);

        if (lockList != null && lockList.size() > 0) {
            // Inflated once and added first, so the title always heads the locked list whenever
            // any hide entry exists.
            final LinearLayout textLinearLayout = (LinearLayout) View.inflate(context, R.layout.section_shengji_title_layout, null);
            mHideLinearList.add(textLinearLayout);
            for (final GeneAllBean.DataBean.HideBean hideBean : lockList) {
                /*判断是否是祖籍项*/
                boolean issugai = hideBean.getLabel().equals("originLable");
                if (issugai) {
                    AncestralLockView mAncestralLockView = new AncestralLockView(context,cardTitle);
                    mAncestralLockView.setData(ismSampleSn, mGeneAllBean, hideBean);
                    mHideLinearList.add(mAncestralLockView);
                } else {
                    GeneLockItemView fg = new GeneLockItemView(context);
                    // Every non-ancestral entry resets the shared title's visibility, so the last
                    // one decides; for tags [0, 1] the title ends up GONE. Entries with tag 1 get
                    // no click handler here.
                    if (1 == hideBean.getVal().getShow_new_bg_tag()) {
                        fg.setNewBgTagStyle(mGeneAllBean, hideBean);
                        textLinearLayout.setVisibility(View.GONE);//新增的商品不显示
                    } else {
                        textLinearLayout.setVisibility(View.VISIBLE);
                        fg.setItemStyle(hideBean,mGeneAllBean.getData().getCard(), hideBean.getVal().getProject_type());
                        fg.intentToShowUnLockReport(ismSampleSn, mGeneAllBean, hideBean, context);
                    }
                    mHideLinearList.add(fg);
                }
            }
        }
        // When the hide list is null or empty, the list stays empty and nothing is added.
        for (LinearLayout lc : mHideLinearList) {
            mShowLockGroup.addView(lc);
        }
        return mHideLinearList;
    }
}
