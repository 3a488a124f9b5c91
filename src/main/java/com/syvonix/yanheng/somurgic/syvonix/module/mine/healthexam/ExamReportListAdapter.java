/*
 * Turns a list of HealthExamReportList.Details into rows for the report list screen. The adapter
 * keeps its own list, which setReportList or addItem fills and clear empties. It always reports
 * one more row than it holds: a no-report placeholder when the list is empty, otherwise a blank
 * row after the reports. Each report row shows times, organisation, exam code and parse status. A
 * tap on a row either explains, in a shared dialog, that the report is still being parsed, or
 * opens the report page in HealthExamWebViewActivity.
 */
package com.syvonix.yanheng.somurgic.syvonix.module.mine.healthexam;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.api.bean.HealthExamReportList;
import com.syvonix.yanheng.somurgic.utils.FastClickUtils;
import com.syvonix.yanheng.somurgic.view.CancelNoTitleDialog;

import java.util.ArrayList;
import java.util.List;

public class ExamReportListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    private static final String TAG = "ExamReportListAdapter";
    private Context mContext = null;
    /**
     * Owned list; callers' lists are copied in with addAll, never kept by reference.
     */
    private List<HealthExamReportList.Details> reportlist = null;
    private boolean isLastPage = false;
    /**
     * A single dialog, built with the adapter's Context, is reused by every row's click.
     */
    private CancelNoTitleDialog mCancelNoTitleDialog;

    //item类型
    public enum ITEM_TYPE {
        /**
         * The ordinals double as RecyclerView view-type ints (MESSAGE_NULL 0, ITEM_FOOT 1, NORMAL
         * 2, ITEM_NULL 3), so reordering is harmless only while both onCreateViewHolder and
         * getItemViewType compare by ordinal().
         */
        MESSAGE_NULL,

        ITEM_FOOT,

        //正常的item content
        NORMAL,

        ITEM_NULL
    }

    public ExamReportListAdapter(Context context) {
        reportlist = new ArrayList<HealthExamReportList.Details>();
        this.mContext = context;
        mCancelNoTitleDialog = new CancelNoTitleDialog(mContext);
    }

    /**
     * Appends instead of replacing and then redraws every row; to show a fresh list, call clear
     * first.
     */
    public void setReportList(List<HealthExamReportList.Details> reportlist) {
        this.reportlist.addAll(reportlist);
        notifyDataSetChanged();
    }

    public void clear() {
        if (reportlist != null) {
            reportlist.clear();
            notifyDataSetChanged();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any type not listed falls through to NullViewHolder, which is how ITEM_NULL rows get
        // built.
        if (viewType == ITEM_TYPE.MESSAGE_NULL.ordinal()) {
            return new NoMessageViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_noreport, parent, false));
        } else if (viewType == ITEM_TYPE.ITEM_FOOT.ordinal()) {
            return new FootViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_foot, parent, false));
        } else if (viewType == ITEM_TYPE.NORMAL.ordinal()) {
            // NORMAL is passed so that the holder looks up its child views.
            return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_reportlist, parent, false), ITEM_TYPE.NORMAL.ordinal());
        } else {
            return new NullViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_null, parent, false));
        }
    }

    /**
     * Only report rows carry data; the placeholder and blank rows show their layouts as they are.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        //绑定holder
        if (holder instanceof ItemViewHolder) {
            ((ItemViewHolder) holder).bindHolder(position);
        } else if (holder instanceof FootViewHolder) {
            ((FootViewHolder) holder).bindHolder();
        }
    }

    @Override
    public int getItemCount() {
        // The extra slot is the no-report placeholder or the trailing blank row.
        return reportlist.size() + 1;
    }

    /**
     * 判断当前Item类型
     * 如果List为空，返回无消息ViewHolder，展示无消息
     * 如果当前Position为最后一个Item，返回空ViewHolder
     * 其余位置的Item，展示Normal ViewHolder
     *
     * @param position
     * @return
     */
    @Override
    public int getItemViewType(int position) {
        // Example: with 3 reports there are 4 positions, where 0 to 2 are NORMAL and 3 is
        // ITEM_NULL; with none there is 1 position, MESSAGE_NULL. The empty check must come first,
        // or position 0 would equal size 0 and get the blank layout.
        if (reportlist.size() == 0) {
            return ITEM_TYPE.MESSAGE_NULL.ordinal();
        }
        if (position == reportlist.size()) {
            return ITEM_TYPE.ITEM_NULL.ordinal();
        }
        return ITEM_TYPE.NORMAL.ordinal();
    }

    /**
     * Behaves the same as setReportList: appends and refreshes all rows.
     */
    public void addItem(List<HealthExamReportList.Details> reportlist) {
        this.reportlist.addAll(reportlist);
        notifyDataSetChanged();
    }

    public class NoMessageViewHolder extends RecyclerView.ViewHolder {
        public NoMessageViewHolder(View itemview) {
            super(itemview);
        }
        public void bindHolder() {
        }
    }
    public class NullViewHolder extends RecyclerView.ViewHolder {
        public NullViewHolder(View itemView) {
            super(itemView);
        }
        public void bindHolder() {
        }
    }
    public class FootViewHolder extends RecyclerView.ViewHolder {
        public FootViewHolder(View itemview) {
            super(itemview);
        }
        public void bindHolder() {
        }
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        private LinearLayoutCompat mainview;
        private AppCompatImageView icon;
        private AppCompatTextView uploadTimeTv;
        private AppCompatTextView titleTv;
        private AppCompatTextView examTimeTv;
        private AppCompatTextView examidTv;
        private AppCompatTextView resultTv;
        public ItemViewHolder(View itemview, int viewType) {
            super(itemview);
            // Child views are only looked up for NORMAL, the one type this holder is created with.
            if (viewType == ITEM_TYPE.NORMAL.ordinal()) {
                mainview = itemview.findViewById(R.id.mainview_item_reportlist);
                icon= itemview.findViewById(R.id.icon_imageview_item_reportlist);
                uploadTimeTv = itemview.findViewById(R.id.uploadtime_textview_item_reportlist);
                titleTv = itemview.findViewById(R.id.address_textview_item_reportlist);
                examTimeTv = itemview.findViewById(R.id.examtime_textview_item_reportlist);
                examidTv = itemview.findViewById(R.id.examid_textview_item_reportlist);
                resultTv = itemview.findViewById(R.id.result_textview_item_reportlist);
            }
        }

        public void bindHolder(final int position) {
            // The adapter position equals the list index because report rows come before the
            // trailing row.
            final HealthExamReportList.Details reportdetails = reportlist.get(position);
            uploadTimeTv.setText(reportdetails.getUpload_time());
            titleTv.setText(reportdetails.getOrg());
            examTimeTv.setText(reportdetails.getExam_time());
            examidTv.setText(reportdetails.getExam_code());
            // The state match ignores case; null or any other value shows 未知, since
            // equalsIgnoreCase on a literal returns false for null.
            if("RESOLVING".equalsIgnoreCase(reportdetails.getExam_state())){
                resultTv.setText("解析中");
            }else if("RESOLVED".equalsIgnoreCase(reportdetails.getExam_state())){
                resultTv.setText("解析成功");
            }else{
                resultTv.setText("未知");
            }
            // A new listener is set on every bind so that it captures this row's details; a
            // recycled view therefore never acts on an earlier row.
            mainview.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    //快速点击判断
                    if (!FastClickUtils.isNotFastClick()) {
                        return;
                    }
                    // A report still being parsed can't be opened; the shared dialog appears with
                    // only its confirm button.
                    if("RESOLVING".equalsIgnoreCase(reportdetails.getExam_state())){
                        mCancelNoTitleDialog.setLeftBtnVisibility(false);
                        mCancelNoTitleDialog.setContentText("体检报告上传成功后，示例公司会在5个工作日内完成健康报告的解析并开放。");
                        mCancelNoTitleDialog.setRightText("确认");
                        mCancelNoTitleDialog.show();
                    }else{
                        // Otherwise the web view opens the report page URL, with this row's record
                        // id appended as record_id.
                        HealthExamWebViewActivity.actionHealthExamWebViewActivity(mContext, "https://reports.example/app/checklist.html?record_id=" + reportlist.get(position).getRecord_id());
                    }

                }
            });


        }
    }
}
