/*
 * Turns the loaded rows into a RecyclerView list with one extra trailing row. That row is an
 * empty-state message when there are no rows, a loading footer while more pages may follow, or a
 * blank row once the last page is reached. View types are enum ordinals: getItemViewType chooses
 * them, and onCreateViewHolder maps them back to holders. Normal rows show a title, a type label,
 * a time and a cover. On click they log an event and open a screen chosen by the row's resource
 * type.
 */
package com.syvonix.yanheng.somurgic.ui.mystar;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.syvonix.module.home.web.HomePageWebViewActivity;
import com.syvonix.yanheng.somurgic.syvonix.module.mine.activity.faqs.AnswerWebviewActivity;
import com.syvonix.yanheng.somurgic.syvonix.module.mine.activity.web.ArticaleDetailWebViewActivity;
import com.syvonix.yanheng.somurgic.utils.FastClickUtils;
import com.syvonix.yanheng.somurgic.utils.ZhugeUtils;
import com.yuyh.library.imgsel.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class MystartListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Constants are used through ordinal(), so their order sets the int view types.
     * onCreateViewHolder sends any type it does not list, here ITEM_NULL, to NullViewHolder.
     */
    public enum ITEM_TYPE {
        QUESTION_NULL,
        ITEM_FOOT,//加载更多
        NORMAL,
        ITEM_NULL,//无更多

    }

    private Context mContext = null;
    /**
     * Adapter-owned list. setQuestionList and addItem append to it and clear empties it, so
     * callers clear first when they want to replace the rows.
     */
    private List<MystartEntry.DataBean> questionList = new ArrayList<>();
    /**
     * Decides the trailing row when rows exist: a blank row if true, the loading footer if false.
     * A change shows only after the next notify.
     */
    private boolean isLastPage = false;

    public MystartListAdapter(Context context) {
        mContext = context;
    }

    /**
     * Appends rather than replaces: calling it twice with the same list shows every row twice.
     */
    public void setQuestionList(List<MystartEntry.DataBean> list) {
        questionList.addAll(list);
        notifyDataSetChanged();
    }

    public void clear() {
        if (questionList != null) {
            questionList.clear();
            notifyDataSetChanged();
        }
    }

    public void setLastPage(boolean b) {
        isLastPage = b;
    }

    /**
     * bindHolder needs a holder built with the NORMAL type, the only type whose views are looked
     * up; onCreateViewHolder builds it only that way.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout mainview;
        private TextView titleTv, mtime;
        private ImageView icon;
        /**
         * Kept on the holder and set by the switch in bindHolder; the click listener reads it to
         * log the type label.
         */
        String  type_name="";

        public ItemViewHolder(View view, int viewType) {
            super(view);
            if (viewType == ITEM_TYPE.NORMAL.ordinal()) {
                mainview = view.findViewById(R.id.ll_main_view_start);
                titleTv = (TextView) view.findViewById(R.id.tv_title_start);
                mtime = (TextView) view.findViewById(R.id.tv_time_start);
                icon =  view.findViewById(R.id.icon_start);
            }
        }
        /**
         * Builds the click intent at bind time from the row at position, fills the title and the
         * label line, and loads the cover.
         */
        public void bindHolder(int position) {
            final MystartEntry.DataBean question = questionList.get(position);
            // The title is rendered as HTML, so markup in it becomes styling.
            titleTv.setText(Html.fromHtml(question.getTitle()));

            final Intent intent = new Intent();
            switch (question.getResource_type()) {
                case 1:         //#lc服务
                    type_name="#lc服务";
                    intent.setClass(mContext, HomePageWebViewActivity.class);
                    intent.putExtra("url", question.getUrl());
                    intent.putExtra("type", 9);
                    intent.putExtra("id", question.getId());
                    intent.putExtra("headText", question.getTitle());
                    break;
                case 2:        //发现
                    type_name="#发现";
                    intent.setClass(mContext, ArticaleDetailWebViewActivity.class);
                    intent.putExtra("type", 9);
                    intent.putExtra("url", question.getUrl());
                    intent.putExtra("headText", question.getTitle());
                    // Looks for an "&" after the first "=" to decide where the id ends.
                    if(question.getUrl().indexOf("&",question.getUrl().indexOf("=")+1)>=0){
                        // Takes the text between the first "=" and the next "&" after it. For example,
                        // "...?id=42&from=1" gives "42".
                        intent.putExtra("id",question.getUrl().substring(question.getUrl().indexOf("=")+1,question.getUrl().indexOf("&",question.getUrl().indexOf("=")+1)));
                    }else{
                        // With no "&" after the "=", the id runs to the end, so "...?id=42" gives
                        // "42". With no "=" at all, indexOf gives -1 and the whole URL is used.
                        intent.putExtra("id",question.getUrl().substring(question.getUrl().indexOf("=")+1,question.getUrl().length()));
                    }
                    break;
                case 3: //问答
                    type_name="#问答";
                    intent.setClass(mContext, AnswerWebviewActivity.class);
                    //区分是否是筛选优质问答的问题
                    intent.putExtra("url", question.getQuality() == 1 ? question.getUrl() + "&APP_share=true" : question.getUrl() + "&APP_share=false");
                    break;
            }
            // The label line is the type label, " · ", then the create time.
            mtime.setText( type_name+ " · "+ question.getCreate_time()) ;
            // The cover view is hidden unless the cover string contains "https"; Glide loads the
            // cover into it either way.
            if(!question.getCover().contains("https")){
                icon.setVisibility(View.GONE);
            }else{
                icon.setVisibility(View.VISIBLE);
            }
            Glide.with(mContext).load(question.getCover()).centerCrop().into(icon);

            // The listener captures this bind's intent and row, so a recycled holder opens the row
            // it was last bound to.
            mainview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clicks that FastClickUtils rejects are dropped before any logging or
                    // navigation.
                    if (!FastClickUtils.isNotFastClick())
                        return;

                    LogUtils.e("intent url>>>" + question.getUrl());
                    JSONObject object =new JSONObject();
                    // A JSON error while adding fields is printed, and the event is still sent.
                    try {
                        object.put("文章类型",type_name);
                        object.put("文章标题",question.getTitle());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    ZhugeUtils.EventCount(object,"我的收藏页-收藏点击");
                    mContext.startActivity(intent);
                }
            });
        }
    }


    /**
     * Empty-state row with an icon above the text; it has nothing to bind.
     */
    public class NoMessageViewHolder extends RecyclerView.ViewHolder {

        private AppCompatTextView textTv;

        public NoMessageViewHolder(View view) {
            super(view);
            textTv = view.findViewById(R.id.no_permission_item_myfaqs);
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.icon_no_collect);
            // setCompoundDrawables uses the drawable's own bounds, so they are first set to its
            // minimum size.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            textTv.setCompoundDrawables(null, drawable, null, null);
            textTv.setText("你还没有任何收藏～");
        }

        public void bindHolder() {

        }
    }

    /**
     * Used as the trailing row while isLastPage is false.
     */
    public class FootViewHolder extends RecyclerView.ViewHolder {

        public FootViewHolder(View view) {
            super(view);
        }

        public void bindHolder() {

        }
    }

    /**
     * Used as the trailing row once isLastPage is true.
     */
    public class NullViewHolder extends RecyclerView.ViewHolder {

        public NullViewHolder(View view) {
            super(view);
        }

        public void bindHolder() {
        }
    }


    /**
     * Inflates a layout by view type; any unmatched type, which covers ITEM_NULL, gets the
     * item_null layout.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if (viewType == ITEM_TYPE.QUESTION_NULL.ordinal()) {
            return new NoMessageViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_my_faqs_noattention, viewGroup, false));
        } else if (viewType == ITEM_TYPE.ITEM_FOOT.ordinal()) {
            return new FootViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_foot, viewGroup, false));
        } else if (viewType == ITEM_TYPE.NORMAL.ordinal()) {
            return new ItemViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_mystart_layout, viewGroup, false), ITEM_TYPE.NORMAL.ordinal());
        } else {
            return new NullViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_null, viewGroup, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        // Only normal rows and the footer are bound; the empty-state and null holders are set up
        // entirely in their constructors.
        if (viewHolder instanceof ItemViewHolder) {
            ((ItemViewHolder) viewHolder).bindHolder(position);
        } else if (viewHolder instanceof FootViewHolder) {
            ((FootViewHolder) viewHolder).bindHolder();
        }
    }

    @Override
    public int getItemCount() {
        // Always one more than the rows: 0 rows give 1 (the empty-state row), and 3 rows give 4
        // (three rows plus the footer or the blank row).
        return questionList.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // With no rows, the single position 0 is the empty-state row, whatever isLastPage holds.
        if (questionList.size() == 0) {
            return ITEM_TYPE.QUESTION_NULL.ordinal();
        } else if (position == questionList.size()) {
            if (isLastPage) {
                return ITEM_TYPE.ITEM_NULL.ordinal();//无更多
            } else {
                return ITEM_TYPE.ITEM_FOOT.ordinal();//加载更多
            }
        } else {
            return ITEM_TYPE.NORMAL.ordinal();
        }
    }

    /**
     * Appends like setQuestionList and refreshes the whole list.
     */
    public void addItem(List<MystartEntry.DataBean> list) {
        questionList.addAll(list);
        notifyDataSetChanged();
    }
}
