/*
 * Attaches the click handler for an unlocked gene item, which opens its report page. A click is
 * ignored when it comes too fast or the entry is null. Otherwise the handler picks a URL and a
 * sample number from the own-sample flag and GeneFragment's static flags, syncs cookies through
 * CookieUtils, appends is_pro, and starts one of two web activities. It then posts an analytics
 * event. The static fields are shared by every handler.
 */
package com.syvonix.yanheng.somurgic.ui.gene.utils;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.syvonix.yanheng.somurgic.activity.CommentWebviewActivity;
import com.syvonix.yanheng.somurgic.api.common.CommonIntgerParameter;
import com.syvonix.yanheng.somurgic.syvonix.module.gene.GeneWebViewActivity;
import com.syvonix.yanheng.somurgic.syvonix.module.ngene.geneview.GeneItemView;
import com.syvonix.yanheng.somurgic.ui.gene.entry.GeneAllBean;
import com.syvonix.yanheng.somurgic.ui.gene.fragment.GeneFragment;
import com.syvonix.yanheng.somurgic.utils.CookieUtils;
import com.syvonix.yanheng.somurgic.utils.FastClickUtils;
import com.syvonix.yanheng.somurgic.utils.ZhugeUtils;
import com.yuyh.library.imgsel.utils.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 基因列表解锁项的报告跳转
 */
public class IntentShowReport {

    /**
     * Static and package-wide: sample_sn is overwritten on every click, and type_gene and
     * type_gene_id are read only when the analytics event is built.
     */
    static String sample_sn = "";//专门用于商品ID
    static String  type_gene = "";//报告类型
    static String type_gene_id= "";//报告ID

    public static void intentToShowUnLockReport(final GeneItemView geneItemView, final boolean ismSampleSn, final GeneAllBean bean, final GeneAllBean.DataBean.ShowBean showBean, final Context context) {
        bean.getData().getCard();
        geneItemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // isNotFastClick returning false means the click came too soon after the last one,
                // so it is dropped.
                if (!FastClickUtils.isNotFastClick()) {
                    return;
                }

                String currUrl = "https://reports.example/mobile_app/app/reportlist.html?project_type=";

                if (showBean == null) {
                    return;
                }

                /*跳转到webview 同步用户相关信息到cookie*/
                String member_id = CommonIntgerParameter.USER_MEMBER_ID + "";
                String password = "";

                //按性别选择商品ID
                if(bean.getData().getSex()==2){
                    // Sex 2 gives "231" and any other value gives "230". This value reaches the
                    // cookies only on the non-own path when isGENE is "true" and ISSHOW_SAMPLE is
                    // set.
                    sample_sn = 231+"";

                }else{
                    sample_sn = 230+"";
                }

                Intent intent = new Intent(context, GeneWebViewActivity.class);
                // Own list: the base URL is kept without a project type, and the cookies carry the
                // entry's sample number and GeneFragment.isManOrWan. Otherwise the entry's
                // project_type is appended to the URL and the cookies carry the sex from the bean.
                if (ismSampleSn) {
                     /*去个人基因列表*/
                    currUrl = "https://reports.example/mobile_app/app/reportlist.html?project_type=";
                    CookieUtils.synAllReportCookies(context, currUrl, member_id, password, showBean.getVal().getSample_sn(), GeneFragment.isManOrWan + "", GeneFragment.isGENE, "");
                } else {
                    /*去数据解锁列表*/
                    currUrl = currUrl + showBean.getVal().getProject_type();
                    if ("true".equals(GeneFragment.isGENE)) {
                        if(GeneFragment.ISSHOW_SAMPLE){
                            CookieUtils.synAllReportCookies(context, currUrl, member_id, password, sample_sn, bean.getData().getSex() + "", GeneFragment.isGENE, "");
                        }else{
                            CookieUtils.synAllReportCookies(context, currUrl, member_id, password, showBean.getVal().getSample_sn(), bean.getData().getSex() + "", GeneFragment.isGENE, "");
                        }

                    } else {
                        CookieUtils.synAllReportCookies(context, currUrl, member_id, password, showBean.getVal().getSample_sn(), bean.getData().getSex() + "", GeneFragment.isGENE, "");
                    }
                }

                LogUtils.e("url>>" + currUrl + "<<member_id>>" + 0 + "<<sample_sn>>" + showBean.getVal().getSample_sn() + "<<sex>>" + bean.getData().getSex() + "isMe>>" + GeneFragment.isGENE);

                try {
                    // If getIs_pro throws, the URL falls back to "&is_pro=0"; an is_pro of 1 gives
                    // "...&is_pro=1".
                    currUrl = currUrl + "&is_pro=" + bean.getData().getIs_pro();
                } catch (Exception e) {
                    currUrl = currUrl + "&is_pro=" + 0;
                }
                intent.putExtra("url", currUrl);
                intent.putExtra("color", showBean.getVal().getB_color());
                // With non-empty fenxi_text, the analysis URL opens in CommentWebviewActivity and
                // the prepared GeneWebViewActivity intent is never started; the cookie sync has
                // already run on both paths.
                if (showBean.getVal().getFenxi_text() != null && !TextUtils.isEmpty(showBean.getVal().getFenxi_text())) {
                    geneItemView.setText(showBean.getVal().getFenxi_text());
                    Intent intent2 = new Intent(context, CommentWebviewActivity.class);
                    intent2.putExtra("url", showBean.getVal().getFenxi_url());
                    context.startActivity(intent2);
                } else {
                    context.startActivity(intent);
                }

                /*诸葛统计*/
                JSONObject prop = new JSONObject();
                // A JSONException is only printed, and the event is still counted with whatever
                // properties were added.
                try {
                    prop.put("报告类型",type_gene);
                    prop.put("报告ID",type_gene_id);
                    prop.put("二级分类",showBean.getVal().getName());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                ZhugeUtils.EventCount(prop,"基因-二级列表点击");
            }
        });
    }
}
