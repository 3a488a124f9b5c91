/*
 * Fills a list of HPV samples, one row per sample, and each row holds a nested list of that
 * sample's test results. For each sample, reportStatus sets the status label and points its click
 * at a web page. It also maps the sample's state and express_state to a status string, which is
 * handed to a new HpvItemAdapter. That adapter's convert switches on the string to choose each
 * result row's text, color and badge, so the strings must match its case labels exactly.
 */
package com.syvonix.yanheng.somurgic.ui.hpv.adapter;

import android.content.Intent;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.syvonix.module.mine.activity.web.GeneScheduleWebViewActivity;
import com.syvonix.yanheng.somurgic.ui.hpv.HPVReportWebviewActivity;
import com.syvonix.yanheng.somurgic.ui.hpv.entry.SelectHpvEntry;
import com.syvonix.yanheng.somurgic.utils.ZhugeUtils;

import java.util.ArrayList;
import java.util.List;

public class HpvParentAdapter extends BaseQuickAdapter<SelectHpvEntry.DataBean.SamplesBean,BaseViewHolder> {

    public   HpvParentAdapter(int layoutResId, @Nullable List<SelectHpvEntry.DataBean.SamplesBean> data) {
        super(layoutResId, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, SelectHpvEntry.DataBean.SamplesBean samplesBean) {
        helper.setText(R.id.tv_hpv_bind_time,"绑定日期："+samplesBean.getBind_time());
        // For a state outside 1 to 4, reportStatus leaves this label unchanged, so it keeps
        // showing the bind time.
        helper.setText(R.id.tv_hpv_see_type,samplesBean.getBind_time());

        // reportStatus must run before the child adapter is built, since its return value decides
        // how every result row is drawn.
        String infos = reportStatus((TextView) helper.getView(R.id.tv_hpv_see_type), samplesBean);

        RecyclerView mhpvRecycler= (RecyclerView) helper.getView(R.id.item_hpv_reycler);
        View line= helper.getView(R.id.line_parent_hpv);
        if(helper.getPosition()==getData().size()){
            line.setVisibility(View.GONE);
        }else {
            line.setVisibility(View.VISIBLE);
        }
        // Each bind gives the nested list a fresh layout manager and adapter, so a recycled row
        // shows only the current sample's results.
        mhpvRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        HpvItemAdapter hpvItemAdapter=new HpvItemAdapter(infos,R.layout.item_hpv_list_layout,samplesBean.getResults());

        mhpvRecycler.setAdapter(hpvItemAdapter);





    }

    /**
     * Sets the status label and its click target for a sample, and returns the
     * status text that the result rows should display.
     */
    private String reportStatus(TextView textView, final SelectHpvEntry.DataBean.SamplesBean samplesBean){

        // The target is chosen from the state at click time. State 4 records an analytics count
        // and opens the HPV report page. Any other state opens the sample detail page with type 0.
        // Both pass the sample_sn in the url.
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                    Intent intent = new Intent();

                if(samplesBean.getState()!=4) {
                    intent.setClass(mContext, GeneScheduleWebViewActivity.class);
                    intent.putExtra("type", 0);

                    intent.putExtra("sample_sn", samplesBean.getSample_sn());
                    String urls = "https://app.example:8444/mobile_api/app/toSampleDetil.shtml?sample_sn=" + samplesBean.getSample_sn();
                    intent.putExtra("url", "https://app.example:8444/mobile_api/app/toSampleDetil.shtml?sample_sn=" + samplesBean.getSample_sn());
                    mContext.startActivity(intent);
                }else {
                    ZhugeUtils.count("基因-HPV页-详细报告");
                    intent.setClass(mContext, HPVReportWebviewActivity.class);
                    intent.putExtra("url", "https://app.example/mobile_app/app/hpvreport.html?sample_sn="+samplesBean.getSample_sn());
                    mContext.startActivity(intent);
                }
            }
        });
        // Maps state and express_state to the label text and the status string. For example, state
        // 2 with express_state 3 sets the label to 待送检 and returns 未开始, so every result row shows
        // 未开始 in grey. State 3 returns DNA检测中 whatever express_state is.
        switch (samplesBean.getState()){
            case 1:
                if(samplesBean.getExpress_state()<2){
                    textView.setText("等待回寄");
                }else {
                    textView.setText("回寄中");
                }
                return  "未开始";
            case 2:
                if(samplesBean.getExpress_state()==4) {
                    textView.setText("DNA检测中");
                    return "DNA检测中";

                }else {
                    if(samplesBean.getExpress_state()==3){
                        textView.setText("待送检");
                        return  "未开始";
                    }else {
                        textView.setText("回寄入库");
                        return  "未开始";
                    }

                }

            case 3:
                textView.setText("等待审核");
                return  "DNA检测中";

            case 4:
                textView.setText("详细报告");
                return  "报告开放";
            default:
        }
        // Unmatched states return the empty string, which matches no case in
        // HpvItemAdapter.convert, so the raw results stay shown.
        return "";
    }


     /**
      * The results of one sample, shown by that sample's status.
      */
     public  class HpvItemAdapter  extends BaseQuickAdapter<SelectHpvEntry.DataBean.SamplesBean.ResultsBean, BaseViewHolder>  {
        /**
         * Same list that was passed to the base adapter, kept here to find the last row.
         */
        List<SelectHpvEntry.DataBean.SamplesBean.ResultsBean> mdata;
        /**
         * One of the status strings from reportStatus, shared by every row of this adapter.
         */
        String mstatus;

        public  HpvItemAdapter(String status,int layoutResId, @Nullable List<SelectHpvEntry.DataBean.SamplesBean.ResultsBean> data) {
            super(layoutResId, data);
            mdata=data;
             mstatus=status;
        }

        @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
        @Override
        protected void convert(BaseViewHolder helper, SelectHpvEntry.DataBean.SamplesBean.ResultsBean resultsBean) {


            helper.setText(R.id.tv_hpv_check_name,resultsBean.getHPVresultName());
            helper.setText(R.id.tv_hpv_check_result,resultsBean.getHPVresult());
            View line= helper.getView(R.id.im_line_report);
            // Hides the divider under the last row: with 3 results, position 2 equals 3 - 1, so
            // only that row loses its line.
            if(helper.getPosition()==mdata.size()-1){
                line.setVisibility(View.GONE);
            }else {
                line.setVisibility(View.VISIBLE);

            }
            // A String switch throws NullPointerException on null, and reportStatus never returns
            // null. Any value with no case, such as the empty string, keeps the raw result set
            // above.
            switch (mstatus) {
                case "未开始":
                    helper.setText(R.id.tv_hpv_check_result,"未开始");
                    TextView textView= (TextView) helper.getView(R.id.tv_hpv_check_result);
                    textView.setTextColor(0xFF9B9B9B);
                    break;
                case "DNA检测中":

                    helper.setText(R.id.tv_hpv_check_result,"检测中");
                     TextView textViews= (TextView) helper.getView(R.id.tv_hpv_check_result);
                    textViews.setTextColor(0xFF1182F0);

                    break;
                case "报告开放":
                    // Only the exact text NEG counts as negative; any other value, null included,
                    // gets the red badge and 阳性.
                    if("NEG".equals(resultsBean.getHPVresult())){
                        helper.getView(R.id.tv_hpv_check_result_cicle).setBackgroundResource(R.drawable.green_ovel_hpv_thumb);
                        helper.setText(R.id.tv_hpv_check_result,"阴性");
                    }else {
                        helper.getView(R.id.tv_hpv_check_result_cicle).setBackgroundResource(R.drawable.red_ovel_hpv_thumb);
                        helper.setText(R.id.tv_hpv_check_result,"阳性");
                    }

                    break;
            }

            ImageView rllogo= (ImageView) helper.getView(R.id.im_result_logo);
            // The icon loads for every row whatever the status.
            Glide.with(mContext).load(resultsBean.getHPVicon()).into(rllogo);

        }


    }

}
