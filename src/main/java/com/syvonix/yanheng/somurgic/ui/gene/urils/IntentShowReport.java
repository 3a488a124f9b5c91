/*
 * Gives an unlocked gene item a click handler that opens GeneWebViewActivity on a report URL and
 * then logs an analytics event. With ismSampleSn set, the URL uses a fixed sample number chosen by
 * GeneFragment.isManOrWan; otherwise it uses the response's sample_sn and token. Edition and isMe
 * parameters are appended next. The click writes the static GeneFragment.mTitleShow and this
 * class's static type fields, and the page title and event payload read them later in the same
 * click.
 */
package com.syvonix.yanheng.somurgic.ui.gene.urils;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.syvonix.yanheng.somurgic.api.common.CommonIntgerParameter;
import com.syvonix.yanheng.somurgic.syvonix.SyvonixActivity;
import com.syvonix.yanheng.somurgic.syvonix.module.gene.GeneWebViewActivity;
import com.syvonix.yanheng.somurgic.syvonix.module.ngene.geneview.GeneItemView;
import com.syvonix.yanheng.somurgic.ui.gene.entry.GeneAllBean;
import com.syvonix.yanheng.somurgic.ui.gene.entry.GeneAllBean.DataBean.ShowBean;
import com.syvonix.yanheng.somurgic.ui.gene.fragment.GeneFragment;
import com.syvonix.yanheng.somurgic.utils.CookieUtils;
import com.syvonix.yanheng.somurgic.utils.FastClickUtils;
import com.syvonix.yanheng.somurgic.utils.ZhugeUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class IntentShowReport {

   /**
    * Shared by all listeners: each click overwrites both fields before the event is built, so they
    * hold the values of the last click.
    */
   static String type_gene = "";
   static String type_gene_id = "";
    /**
     * 展示已解锁的GENE的项
     * @param geneItemView
     * @param ismSampleSn
     * @param mGeneAllBean
     * @param item
     * @param context
     */
    public static void intentToShowUnLockReport(GeneItemView geneItemView, boolean ismSampleSn, GeneAllBean mGeneAllBean, ShowBean item, Context context) {
        String card = mGeneAllBean.getData().getCard();
        geneItemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores taps that FastClickUtils reports as too fast, so one burst of taps opens
                // one page.
                if (!FastClickUtils.isNotFastClick()) return;

                if (item == null) return;

                Intent intent = new Intent(context, GeneWebViewActivity.class);
                String URL = "";
                if (ismSampleSn) {
                    // A value of 2 selects the female sample (sample_sn 231); any other value,
                    // such as 1 or 0, selects the male sample (230).
                    if (GeneFragment.isManOrWan == 2) {
                        GeneFragment.mTitleShow =  "女性示例";
                        URL = "https://reports.example:8444/report_api/app_report/toAppReportNew15.shtml?sample_sn=231&token=SAMPLE_TOKEN_PLACEHOLDER&projectType="+item.getVal().getProject_type()+"&member_id="+CommonIntgerParameter.USER_MEMBER_ID;
                        intent.putExtra("gene", "女性示例报告");

                        type_gene_id = "231\uf981性";
                    } else {
                        URL = "https://reports.example:8444/report_api/app_report/toAppReportNew15.shtml?sample_sn=230&token=SAMPLE_TOKEN_PLACEHOLDER&projectType="+item.getVal().getProject_type()+"&member_id="+CommonIntgerParameter.USER_MEMBER_ID;
                        intent.putExtra("gene", "男性示例报告");
                        GeneFragment.mTitleShow =  "男性示例";
                        type_gene_id = "230男性";
                    }
                    type_gene = "示例报告";
                } else {
                    // For a real report, the sample number and token come from the response, and
                    // the project type comes from the clicked entry.
                    URL = "https://reports.example:8444/report_api/app_report/toAppReportNew15.shtml?sample_sn=" + mGeneAllBean.getData().getSample_sn() + "&token=" + mGeneAllBean.getData().getToken() + "&projectType="+item.getVal().getProject_type()+"&member_id="+CommonIntgerParameter.USER_MEMBER_ID;
                    intent.putExtra("gene", GeneFragment.mTitle);
                    GeneFragment.mTitleShow = GeneFragment.mTitle;
                    type_gene = "正式报告";
                    type_gene_id = mGeneAllBean.getData().getSample_sn();
                }

                // Adds the app version name, read through the static activity reference.
                URL += "&edition=" + CookieUtils.getVersionName(SyvonixActivity.syvonixActivity);

                intent.putExtra("type", 1);
                //区分是否是自己的报告
                if (GeneFragment.isGENE.equals("true")) {
                    URL += "&isMe=true";
                    intent.putExtra("url", URL);
                } else {
                    URL += "&isMe=false";
                    intent.putExtra("url", URL);
                }
                //页面标题
                intent.putExtra("headText", GeneFragment.mTitleShow);
                context.startActivity(intent);
                //点击事件统计
                JSONObject jsonObject = new JSONObject();
                // Keys are set in order; on a JSONException the event is still sent with whatever
                // keys were already put.
                try {
                    jsonObject.put("报告类型",type_gene);
                    jsonObject.put("报告ID",type_gene_id);
                    jsonObject.put("二级分类",item.getVal().getName());

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Logged after startActivity, under a fixed event name, with the report type,
                // report ID and second-level category name.
                ZhugeUtils.EventCount(jsonObject,"基因-二级列表点击");

            }
        });
    }
}
