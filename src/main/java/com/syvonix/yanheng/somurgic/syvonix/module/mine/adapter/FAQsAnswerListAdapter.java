/*
 * Feeds a RecyclerView with a paged list of answer records plus one trailing slot after them.
 * getItemViewType picks each row's kind from the list size and the isLastPage flag.
 * onCreateViewHolder inflates the matching layout, with item_my_faqs_noanswer for the empty state.
 * onBindViewHolder fills only data rows and the footer. Callers append pages with setQuestionList
 * or addItem, reset with clear, and mark the end with setLastPage. Tapping a data row opens that
 * answer's web page through AnswerWebviewActivity.
 */
package com.syvonix.yanheng.somurgic.syvonix.module.mine.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.BackgroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.api.bean.MyFAQsAnswer;
import com.syvonix.yanheng.somurgic.syvonix.SyvonixActivity;
import com.syvonix.yanheng.somurgic.syvonix.module.mine.activity.faqs.AnswerWebviewActivity;
import com.syvonix.yanheng.somurgic.utils.FastClickUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * View type ints are ITEM_TYPE ordinals, so getItemViewType, onCreateViewHolder and
 * onBindViewHolder must all compare against the same enum constants.
 */
public class FAQsAnswerListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext = null;
    /**
     * Rows in display order: every position below the list size is used directly as an index into
     * this list.
     */
    private List<MyFAQsAnswer.DataBean> questionList = new ArrayList<>();
    /**
     * Decides what the trailing slot becomes. Setting it does not notify the adapter, so a new
     * value shows only after the next rebind or notifyDataSetChanged.
     */
    private boolean isLastPage = false;

    //构造函数
    public FAQsAnswerListAdapter(Context context) {

        this.mContext = context;
    }

    //添加数据
    public void setQuestionList(List<MyFAQsAnswer.DataBean> list) {
        // Appends rather than replaces, so passing the same page twice shows duplicate rows; call
        // clear first for a fresh load.
        questionList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * 清除数据源
     */
    public void clear() {
        if (questionList != null) {
            questionList.clear();
            notifyDataSetChanged();
        }
    }

    public void setLastPage(boolean lastPage) {
        isLastPage = lastPage;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Maps each type ordinal to a layout; the only value getItemViewType can return that falls
        // through to the last branch is ITEM_NULL, which gets the empty layout.
        if (viewType == ITEM_TYPE.QUESTION_NULL.ordinal()) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_faqs_noanswer, parent, false);
            return new NoMessageViewHolder(view);
        } else if (viewType == ITEM_TYPE.ITEM_FOOT.ordinal()) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_foot, parent, false);
            return new FootViewHolder(view);
        } else if (viewType == ITEM_TYPE.NORMAL.ordinal()) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_faqs_answer, parent, false);
            return new ItemViewHolder(view, ITEM_TYPE.NORMAL.ordinal());
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_null, parent, false);
            return new NullViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder rholder, int position) {

        // Only data rows and the footer are bound; the empty-state and ITEM_NULL holders keep what
        // their layouts show.
        if ((getItemViewType(position)) == ITEM_TYPE.NORMAL.ordinal()) {
            ItemViewHolder holder = (ItemViewHolder) rholder;
            holder.bindHolder(position);
        } else if (getItemViewType(position) == ITEM_TYPE.ITEM_FOOT.ordinal()) {
            FootViewHolder holder = (FootViewHolder) rholder;
            holder.bindHolder();
        }
    }

    @Override
    public int getItemCount() {

        // One extra slot is always reserved: with no data it holds the empty-state row, otherwise
        // the footer or blank row, so 3 records give a count of 4.
        return questionList.size() + 1;

    }

    @Override
    public int getItemViewType(int position) {

        //数据为空返回无消息
        if (questionList.size() == 0) {
            // With an empty list the single slot at position 0 is the empty-state row, whatever
            // isLastPage holds.
            return ITEM_TYPE.QUESTION_NULL.ordinal();
        }

        //内容为foot返回
        if (position == questionList.size()) {
            // With 3 records, position 3 is the trailing slot: a footer while more pages may come,
            // a blank ITEM_NULL row once the last page is set.
            if (!isLastPage) {
                return ITEM_TYPE.ITEM_FOOT.ordinal();
            } else {
                return ITEM_TYPE.ITEM_NULL.ordinal();
            }
        }

        return ITEM_TYPE.NORMAL.ordinal();
    }

    //页面itemType
    public enum ITEM_TYPE {
        //无消息
        QUESTION_NULL,

        //底布局
        ITEM_FOOT,

        //消息布局
        NORMAL,

        //NULL
        ITEM_NULL
    }

    //无消息
    public class NoMessageViewHolder extends RecyclerView.ViewHolder {

        private AppCompatTextView textTv;

        public NoMessageViewHolder(View itemView) {
            super(itemView);
            textTv = (AppCompatTextView) itemView.findViewById(R.id.no_permission_item_myfaqs);
        }

        public void bindHolder() {

            String string = "很抱歉，目前只有水母基因认证专业答主 才有回答权限，去认证 >";

            String pressStr = "去认证 >";

            // indexOf gives where the trailing prompt starts, and the span covers its 5 characters
            // (pressint to pressint + 5); EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge
            // uncoloured.
            int pressint = string.indexOf(pressStr);

            int endint = pressint + pressStr.length();

            SpannableStringBuilder style = new SpannableStringBuilder(string);

            style.setSpan(new BackgroundColorSpan(Color.rgb(17, 130, 240)), pressint, endint,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            textTv.setText(style);
        }

    }

    //空数据
    public class NullViewHolder extends RecyclerView.ViewHolder {

        public NullViewHolder(View itemView) {
            super(itemView);
        }

        public void bindHolder() {

        }

    }

    //普通条目
    public class ItemViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout mainview;
        private AppCompatTextView titleTv;
        private AppCompatTextView numTv;
        private AppCompatTextView timeTv;

        public ItemViewHolder(View itemView, int code) {
            super(itemView);
            // Views are looked up only for the NORMAL code; the adapter always passes it, so the
            // fields are set before bindHolder uses them.
            if (code == ITEM_TYPE.NORMAL.ordinal()) {
                mainview = (LinearLayout) itemView.findViewById(R.id.main_view_item_my_faqs_answer);
                titleTv = (AppCompatTextView) itemView.findViewById(R.id.title_item_my_faqs_answer);
                numTv = (AppCompatTextView) itemView.findViewById(R.id.answernum_item_my_faqs_answer);
                timeTv = (AppCompatTextView) itemView.findViewById(R.id.time_item_my_faqs_answer);
            }
        }

        public void bindHolder(final int position) {
            // Safe as an index because onBindViewHolder calls this only for NORMAL rows, which lie
            // below questionList.size().
            final MyFAQsAnswer.DataBean question = questionList.get(position);
            titleTv.setText(question.getTitle());
            // Concatenating an empty string turns the count into text before it is shown.
            numTv.setText(question.getAnswer_num() + "");
            timeTv.setText(question.getShow_time());
            mainview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // When isNotFastClick returns false the tap is dropped and no page opens.
                    if (!FastClickUtils.isNotFastClick()){
                        return;
                    }
                    // A quality of exactly 1 puts APP_share=true in the page address, any other
                    // value false; the address also carries the question id and answer id. The
                    // page is started from the static SyvonixActivity.syvonixActivity, not from
                    // mContext.
                    if (question.getQuality()==1){
                        AnswerWebviewActivity.actionAnswerWebviewActivity(SyvonixActivity.syvonixActivity,"https://qa.example/syvonix_app/app/answerDetail.html?question_id="+question.getId()+"&answer_id="+question.getAnswer_id()+"&APP_share=true");
                    }else {
                        AnswerWebviewActivity.actionAnswerWebviewActivity(SyvonixActivity.syvonixActivity,"https://qa.example/syvonix_app/app/answerDetail.html?question_id="+question.getId()+"&answer_id="+question.getAnswer_id()+"&APP_share=false");
                    }
                }
            });
        }
    }

    //空底布局
    public class FootViewHolder extends RecyclerView.ViewHolder {

        public FootViewHolder(View itemView) {
            super(itemView);
        }

        public void bindHolder() {

        }

    }

    /**
     * Same effect as setQuestionList: appends the records and redraws the whole list.
     */
    public void addItem(List<MyFAQsAnswer.DataBean> homeCutDownNews) {
        questionList.addAll(homeCutDownNews);
        notifyDataSetChanged();
    }
}
