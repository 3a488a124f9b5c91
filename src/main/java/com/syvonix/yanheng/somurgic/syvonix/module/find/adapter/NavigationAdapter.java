/*
 * Lists questions in a RecyclerView as a paged feed, always followed by one extra row. Callers
 * append pages with setQuestionList or addItem, mark the final page with setLastPage, and empty
 * the feed with clear. getItemViewType decides what each position shows, onCreateViewHolder
 * inflates the layout for that type, and onBindViewHolder fills only question rows and the footer.
 * Tapping a question records an event through ZhugeUtils and opens the answer page in
 * AnswerWebviewActivity.
 */
package com.syvonix.yanheng.somurgic.syvonix.module.find.adapter;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.syvonix.SyvonixActivity;
import com.syvonix.yanheng.somurgic.syvonix.module.find.entry.NavigationEntry;
import com.syvonix.yanheng.somurgic.syvonix.module.mine.activity.faqs.AnswerWebviewActivity;
import com.syvonix.yanheng.somurgic.utils.FastClickUtils;
import com.syvonix.yanheng.somurgic.utils.ZhugeUtils;
import com.syvonix.yanheng.somurgic.utils.log.LogUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class NavigationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext = null;
    private List<NavigationEntry.DataBean> questionList = new ArrayList<>();
    private boolean isLastPage = false;

    public enum ITEM_TYPE {
        QUESTION_NULL,
        ITEM_FOOT,
        NORMAL,
        ITEM_NULL
    }

    public NavigationAdapter(Context context) {
        mContext = context;
    }

    /**
     * Appends to the existing list instead of replacing it, the same as addItem, so call clear
     * first to start over. Passing null throws from addAll.
     */
    public void setQuestionList(List<NavigationEntry.DataBean> questionList) {
        this.questionList.addAll(questionList);
        notifyDataSetChanged();
    }

    public void clear(){
        if (questionList != null){
            questionList.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * Does not notify the adapter. The new value is used the next time the trailing row's type is
     * requested, for example after the next notify.
     */
    public void setLastPage(boolean LastPage) {
        this.isLastPage = LastPage;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if(viewType == ITEM_TYPE.QUESTION_NULL.ordinal()){
            return new NoMessageViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_faqs_noattention, parent, false));
        }else if(viewType == ITEM_TYPE.ITEM_FOOT.ordinal()){
            return new FootViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_foot, parent, false));
        }else if(viewType == ITEM_TYPE.NORMAL.ordinal()){
            return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_find_faqs, parent, false), ITEM_TYPE.NORMAL.ordinal());
        }else{
            return new NullViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_null, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only question rows and the footer are bound. The empty-list and blank rows keep their
        // layouts as inflated.
        if(holder instanceof ItemViewHolder){
            ((ItemViewHolder)holder).bindHolder(position);
        }else if(holder instanceof FootViewHolder){
            ((FootViewHolder) holder).bindHolder();
        }

    }

    @Override
    public int getItemCount() {
        // Always one more than the number of questions. With no questions that extra row is the
        // empty-list row; otherwise it is the trailing footer or blank row.
        return questionList.size()+1;
    }


    @Override
    public int getItemViewType(int position) {
        // Example: with 3 questions, positions 0 to 2 are NORMAL. Position 3 is ITEM_FOOT while
        // more pages remain, or ITEM_NULL after setLastPage(true). With 0 questions, position 0 is
        // QUESTION_NULL.
        if (questionList.size()==0) return ITEM_TYPE.QUESTION_NULL.ordinal();
        if (position == questionList.size()) { // 最后一个item设置为footerView
            if (!isLastPage) {
                return ITEM_TYPE.ITEM_FOOT.ordinal();
            } else {
                return ITEM_TYPE.ITEM_NULL.ordinal();
            }
        }
        return ITEM_TYPE.NORMAL.ordinal();
    }

    public void addItem(List<NavigationEntry.DataBean> newQuestions) {
        questionList.addAll(newQuestions);
        notifyDataSetChanged();
    }


    public class ItemViewHolder extends RecyclerView.ViewHolder {
        private AppCompatTextView titleTv, contentTv, numTv, tagsTv;
        private AppCompatImageView icon;
        private LinearLayout mainview;
        private LinearLayout iconLayout;

        public ItemViewHolder(View itemView, int viewType) {
            super(itemView);
            LogUtil.e("itemView>>" + itemView);
            mainview = (LinearLayout) itemView.findViewById(R.id.main_view_item_find_faqs);
            titleTv = (AppCompatTextView) itemView.findViewById(R.id.title_textview_item_find_faqs);
            contentTv = (AppCompatTextView) itemView.findViewById(R.id.content_textview_item_find_faqs);
            icon = (AppCompatImageView) itemView.findViewById(R.id.cover_imageview_item_find_faqs);
            numTv = (AppCompatTextView) itemView.findViewById(R.id.num_textview_item_find_faqs);
            tagsTv = (AppCompatTextView) itemView.findViewById(R.id.tags_textview_item_find_faqs);
            iconLayout = (LinearLayout)itemView.findViewById(R.id.coverimg_view_item_find_faqs);
        }

        public void bindHolder(final int position) {
            try {
                // Any exception in this block, including an index outside the list, is printed and
                // swallowed. The row then keeps whatever it showed before.
                final NavigationEntry.DataBean question = questionList.get(position);
                if (question.getAnswer() != null && question.getAnswer().getCover_img() != null) {
                    // Spaces are stripped only for this emptiness check, so a cover value made
                    // only of spaces hides the cover. The load itself uses the unmodified string.
                    if (!TextUtils.isEmpty(question.getAnswer().getCover_img().replaceAll(" ",""))) {
                        iconLayout.setVisibility(View.VISIBLE);
                        Glide.with(mContext).load(question.getAnswer().getCover_img()).fitCenter().into(icon);
                    } else {
                        iconLayout.setVisibility(View.GONE);
                    }

                    if (!TextUtils.isEmpty(question.getAnswer().getMember_name())) {
                        // The member name and snapshot are joined with a full-width colon and
                        // parsed as HTML. Without a name, only the snapshot is shown.
                        contentTv.setText( Html.fromHtml(question.getAnswer().getMember_name() + "：" + question.getAnswer().getSnapshot()));
                    } else {
                        contentTv.setText( Html.fromHtml(question.getAnswer().getSnapshot()));
                    }
                } else {
                    // With no answer, or an answer without a cover, the cover, tags and content
                    // are all cleared, so a recycled row keeps nothing from its previous question.
                    iconLayout.setVisibility(View.GONE);
                    tagsTv.setText("");
                    contentTv.setText("");
                }
                titleTv.setText(question.getTitle());
                // Appending an empty string turns the count into text. Passing the int straight to
                // setText would make Android read it as a string resource id.
                numTv.setText(question.getAnswer_num() +"");

                mainview.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Taps that FastClickUtils reports as too quick are dropped before any
                        // work is done.
                        if (!FastClickUtils.isNotFastClick()){
                            return;
                        }

                        // Each put has its own try block, so a failure on the title still lets the
                        // id be recorded before the event is sent.
                        JSONObject json = new JSONObject();
                        try {
                            json.put("问题标题",question.getTitle());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        try {
                            json.put("问题ID", question.getId());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        ZhugeUtils.countBuy(json,"问答-问题点击");

                        // Stays empty when the question has no answer, so the URL then carries an
                        // empty answer_id.
                        String answer_id ="";
                        if (question.getAnswer()!=null){
                            answer_id = question.getAnswer().getId();
                        }

                        // A quality of 1 sets the APP_share query flag to true, and any other
                        // value sets it to false; the rest of the URL is the same in both cases.
                        // The page is started from the static SyvonixActivity.syvonixActivity
                        // instead of mContext.
                        if (question.getQuality() == 1) {
                            AnswerWebviewActivity.actionAnswerWebviewActivity(SyvonixActivity.syvonixActivity,"https://app.example/mobile/app/answerDetail.html?question_id="+question.getId()+"&answer_id="+answer_id+"&APP_share=true");
                        } else {
                            AnswerWebviewActivity.actionAnswerWebviewActivity(SyvonixActivity.syvonixActivity,"https://app.example/mobile/app/answerDetail.html?question_id="+question.getId()+"&answer_id="+answer_id+"&APP_share=false");
                        }
                    }
                });

            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     * Shown as the only row when the list is empty. Its text view comes from
     * item_my_faqs_noattention.
     */
    public class NoMessageViewHolder extends RecyclerView.ViewHolder {
        private AppCompatTextView textTv;
        public NoMessageViewHolder(View itemView) {
            super(itemView);
            textTv = (AppCompatTextView) itemView.findViewById(R.id.no_permission_item_myfaqs);
        }

        public void bindHolder() {
            textTv.setText("你还没有任何收藏～");
        }
    }

    /**
     * Blank trailing row, used once the last page is reached and for any view type that is not
     * recognised.
     */
    public class NullViewHolder extends RecyclerView.ViewHolder {
        public NullViewHolder(View itemView) {
            super(itemView);
        }

        public void bindHolder() {

        }
    }

    /**
     * Trailing row shown while more pages may follow. It has no data to bind.
     */
    public class FootViewHolder extends RecyclerView.ViewHolder {
        public FootViewHolder(View itemView) {
            super(itemView);
        }

        public void bindHolder() {
        }
    }
}
