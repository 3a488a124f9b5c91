/*
 * Builds the unlocked and locked gene rows from one GeneAllBean response and appends them to two
 * LinearLayouts supplied by the caller. showUnLockItem turns each show entry into an ancestry view
 * or a gene item view, hands gene items to IntentShowReport for click navigation, and then adds
 * them to the show group with a grey spacer between neighbours. showLockItem puts an inflated
 * upgrade title first, then one lock view per hide entry, all into the lock group. Each method
 * clears only its own list before building, so views added to a group by an earlier call stay in
 * it.
 */
package com.syvonix.yanheng.somurgic.ui.gene.urils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.syvonix.module.ngene.geneview.AncestralView;
import com.syvonix.yanheng.somurgic.syvonix.module.ngene.geneview.GeneItemView;
import com.syvonix.yanheng.somurgic.ui.gene.entry.GeneAllBean;
import com.syvonix.yanheng.somurgic.ui.gene.entry.GeneAllBean.DataBean.HideBean;
import com.syvonix.yanheng.somurgic.ui.gene.entry.GeneAllBean.DataBean.ShowBean;
import com.syvonix.yanheng.somurgic.ui.gene.view.AncestralLockView;
import com.syvonix.yanheng.somurgic.ui.gene.view.GeneLockItemView;
import com.yuyh.library.imgsel.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 展示已解锁和加锁的基因条目
 */
public  class  GeneShowUtils{

    private  GeneAllBean mGeneAllBean;
    /**
     * When true the data is a sample report: ancestry rows are left out of the unlocked side, and
     * the flag is passed on to every item view.
     */
    private  boolean ismSampleSn;
    private LinearLayout mShowLockGroup;
    private LinearLayout mShowGroup;
    /**
     * Reused on every call and returned to the caller; showUnLockItem clears it first, so it holds
     * only the latest build.
     */
    private ArrayList<LinearLayout> mShowLinearList = new ArrayList<>();
    private ArrayList<LinearLayout> mHideLinearList = new ArrayList<>();
    private String mSampleSn;

    public GeneShowUtils( boolean ismSampleSn, GeneAllBean mGeneAllBean, LinearLayout showGroup, LinearLayout showLockGroup) {
        this.mGeneAllBean = mGeneAllBean;
        this.mShowGroup = showGroup;
        this.mShowLockGroup = showLockGroup;
        this.ismSampleSn = ismSampleSn;
    }


    /**
     * 展示所有的项目
     *
     */
    public ArrayList<LinearLayout> showUnLockItem(Context context) {
        mShowLinearList.clear();
        // getData() must be non-null; a null or empty show list adds nothing and returns an empty
        // list.
        List<ShowBean> showBeans = mGeneAllBean.getData().getShow();
        //遍历showBeans，获取val里面的project_type,给到GeneItemView进行展示
        if(showBeans != null && showBeans.size() > 0){
            for (ShowBean showBean : showBeans) {
                // Entries labelled "originLable" get the ancestry view; a null label would throw
                // here because equals is called on it.
                if (showBean.getLabel().equals("originLable")) {
                    //示例报告不展示祖源条目
                    if(!ismSampleSn){
                        AncestralView ancestralView = new AncestralView(context);
                        ancestralView.setData(showBean);
                        // The ancestry view gets the response's sample_sn for opening its own
                        // report.
                        ancestralView.intentToReport(context,showBean, mGeneAllBean.getData().getSample_sn());
                        mShowLinearList.add(ancestralView);
                    }
                } else {
                    GeneItemView geneItemView = new GeneItemView(context);
                    // The project type from val selects what the item shows; the sample flag is
                    // passed so the item can adjust for sample data.
                    geneItemView.setData(showBean, showBean.getVal().getProject_type(),ismSampleSn);
                    mShowLinearList.add(geneItemView);
                    LogUtils.e("showBean>>"+showBean.getVal().getName()+">>"+showBean.getVal().getProject_type());
                    //跳转的处理
                    IntentShowReport.intentToShowUnLockReport(geneItemView, ismSampleSn, mGeneAllBean, showBean, context);
                }
            }
            // j counts the rows already added, so a spacer follows every row except the last:
            // three rows give row, spacer, row, spacer, row.
            int j = 0;
            //添加展示的linerlayout，条目之间加分隔
            for (LinearLayout item : mShowLinearList) {
                TextView textView = new TextView(context);
                textView.setWidth((int) ViewGroup.LayoutParams.MATCH_PARENT);
                // Spacer height is 24 pixels, with a light grey background.
                textView.setHeight(24);
                textView.setBackgroundColor(0xfff3f4f5);
                j++;
                mShowGroup.addView(item);
                if (j != mShowLinearList.size()) {
                    mShowGroup.addView(textView);
                }
            }
        }
        return mShowLinearList;
    }


    /**
     * 展示未解锁的需要权益升级的lock
     *
     */
    public ArrayList<LinearLayout> showLockItem(Context context){
        mHideLinearList.clear();
        String mGeneCard = mGeneAllBean.getData().getCard();
        List<HideBean> mHideBeans = mGeneAllBean.getData().getHide();
        LogUtils.e("加锁的数据>>"+mHideBeans);
        // The title row is added only when there are hide entries; otherwise the list stays empty
        // and nothing is added to the lock group.
        if(mHideBeans != null && mHideBeans.size() > 0){
            LinearLayout title_version_layout = (LinearLayout) View.inflate(context, R.layout.section_shengji_title_layout, null);
            //需要升级的开通权益的title
            mHideLinearList.add(title_version_layout);
            //展示更多的
            for (HideBean item : mHideBeans) {
                if(item.getLabel().equals("originLable")){
                    // The ancestry lock view gets the card at construction, then the sample flag,
                    // the whole bean and the entry.
                    AncestralLockView geneLockItemView = new AncestralLockView(context, mGeneCard);
                    geneLockItemView.setData(ismSampleSn, mGeneAllBean, item);
                    mHideLinearList.add(geneLockItemView);
                }else {
                    GeneLockItemView geneLockItemView = new GeneLockItemView(context);
                    // Other entries are styled from the card and project type; the view wires its
                    // own click navigation in the next call.
                    geneLockItemView.setItemStyle(item, mGeneAllBean.getData().getCard(), item.getVal().getProject_type());
                    geneLockItemView.intentToShowUnLockReport(ismSampleSn, mGeneAllBean, item, context );
                    mHideLinearList.add(geneLockItemView);
                }

            }
        }
        // Rows are added in list order, so the title comes before the lock entries.
        for (LinearLayout item : mHideLinearList) {
            mShowLockGroup.addView(item);
        }
        return mHideLinearList;
    }

}
