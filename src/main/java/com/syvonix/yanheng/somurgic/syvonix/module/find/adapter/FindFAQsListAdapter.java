/*
 * Feeds a RecyclerView with one header row, one row per question and one trailing row. The host
 * hands in banner and navigation lists, the sort type, the tip flag and the last-page flag, then
 * appends questions with setQuestionList or addItem, which refresh the list. The plain setters do
 * not refresh, so their changes show only on the next bind. getItemViewType turns each position
 * into an ITEM_TYPE ordinal or NO_QUESTIONS, onCreateViewHolder inflates the matching holder and
 * onBindViewHolder forwards to its bindHolder. Taps on banners, navigation icons and questions
 * record an analytics event through ZhugeUtils and open another screen.
 */
package com.syvonix.yanheng.somurgic.syvonix.module.find.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.api.bean.FindFAQSBean;
import com.syvonix.yanheng.somurgic.imagepicker.loader.GlideImageLoader;
import com.syvonix.yanheng.somurgic.syvonix.SyvonixActivity;
import com.syvonix.yanheng.somurgic.syvonix.module.find.NavigationActivity;
import com.syvonix.yanheng.somurgic.syvonix.module.mine.activity.faqs.AnswerWebviewActivity;
import com.syvonix.yanheng.somurgic.syvonix.module.mine.activity.web.ArticaleDetailWebViewActivity;
import com.syvonix.yanheng.somurgic.utils.FastClickUtils;
import com.syvonix.yanheng.somurgic.utils.ZhugeUtils;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.yuyh.library.imgsel.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class FindFAQsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Used by every holder to build intents, start activities and load images with Glide.
     */
    private Context mContext = null;
    /**
     * Questions shown after the header, so adapter position p shows element p - 1. It is only
     * appended to or cleared, never reassigned.
     */
    private List<FindFAQSBean.Question> questionList = new ArrayList<>();
    /**
     * getItemViewType returns these ordinals as int view types and onCreateViewHolder compares
     * against the same ordinals. NO_QUESTIONS stays at -1 so it cannot clash with any of them.
     */
    public static enum ITEM_TYPE {
        HEAD_VIEW,
        QUESTION_NULL,
        ITEM_FOOT,
        NORMAL,
        ITEM_NULL
    }
    /**
     * When true the trailing row becomes an ITEM_NULL blank instead of the ITEM_FOOT footer.
     */
    private boolean isLastPage = false;

    /**
     * Read by the header to pick the sort button label: hot, time, or anything else for the
     * answer-count label.
     */
    private String sortType = "time";
    /**
     * Does not refresh the list, so the new label appears only once the header is bound again.
     */
    public void setSortType(String sortType) {
        this.sortType = sortType;
    }

    /**
     * Called when the header sort button is tapped; it is set through setOnFindFaqsClick.
     */
    private SorttypeClick mSorttypeClick;
    /**
     * Called when the header tip text is tapped; it is set through setOnSorttypeClick.
     */
    private FindFaqsClick mFindFaqsClick;
    /**
     * Decides whether the header tip text is visible or gone.
     */
    private boolean show_tip = false;

    public void setShow_tip(boolean show_tip) {
        this.show_tip = show_tip;
    }

    /**
     * Takes effect only when the trailing row is next rebound or recreated; no refresh is
     * triggered here.
     */
    public void setLastPage(boolean lastPage) {
        isLastPage = lastPage;
    }

    public FindFAQsListAdapter(Context context) {
        mContext = context;
    }

    /**
     * Must be set before the header binds, since bindHolder iterates over it and indexes it again
     * on banner taps.
     */
    private List<FindFAQSBean.BannerImage> mBannerUrls;
    /**
     * Backs the horizontal icon list in the header and is indexed by the tapped position.
     */
    private List<FindFAQSBean.Navigation> navigation;

    public void addBannerUrl(List<FindFAQSBean.BannerImage> list) {
        mBannerUrls = list;
    }

    public void addNavigation(List<FindFAQSBean.Navigation> list) {
        navigation = list;
    }

    /**
     * A view type of NO_QUESTIONS (-1) matches none of the ordinals and lands in the final branch,
     * so an empty question list shows the item_null layout under the header.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == ITEM_TYPE.HEAD_VIEW.ordinal()) {
            HeadViewHolder head = new HeadViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.include_wenda_head, parent, false));
            return head;
        } else if (viewType == ITEM_TYPE.QUESTION_NULL.ordinal()) {
            NoMessageViewHolder item = new NoMessageViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_null, parent, false));
            return item;
        } else if (viewType == ITEM_TYPE.ITEM_FOOT.ordinal()) {
            FootViewHolder item = new FootViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_foot, parent, false));
            return item;
        } else if (viewType == ITEM_TYPE.NORMAL.ordinal()) {
            // Passes NORMAL so the holder looks up its row views.
            ItemViewHolder item = new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_find_faqs, parent, false),ITEM_TYPE.NORMAL.ordinal());
            return item;
        } else {
            NullViewHolder item = new NullViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_null, parent, false));
            return item;
        }


    }

    /**
     * Appends rather than replaces, so calling it twice with the same page shows those questions
     * twice. Call clear first to start over.
     */
    public void setQuestionList(List<FindFAQSBean.Question> list) {
        questionList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * After clearing, getItemCount is 2: the header plus the empty-list row.
     */
    public void clear() {
        if (null != questionList) {
            questionList.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * Only item, footer and header holders bind anything; the blank and empty-list holders stay as
     * inflated.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof ItemViewHolder) {
            ((ItemViewHolder) holder).bindHolder(position);
        } else if (holder instanceof FootViewHolder) {
            ((FootViewHolder) holder).bindHolder();
        } else if (holder instanceof HeadViewHolder) {
            ((HeadViewHolder) holder).bindHolder();
        }

    }

    /**
     * The two extra rows are the header and the trailing row, e.g. 3 questions give 5 positions.
     */
    @Override
    public int getItemCount() {
        return questionList.size() + 2;
    }

    // Position 0 is the header, the last position is the footer
    @Override
    public int getItemViewType(int position) {
        // With 3 questions, position 0 is the header, 1 to 3 are NORMAL, and 4 is ITEM_FOOT or, on
        // the last page, ITEM_NULL. With no questions, position 1 returns NO_QUESTIONS.
        if (position == 0) {
            return ITEM_TYPE.HEAD_VIEW.ordinal();
        } else if (questionList.size() == 0) {
            return NO_QUESTIONS;
        } else if(position == questionList.size() + 1) {
            if(!isLastPage){
                return ITEM_TYPE.ITEM_FOOT.ordinal();
            }else {
                return  ITEM_TYPE.ITEM_NULL.ordinal();
            }
        } else {
            return ITEM_TYPE.NORMAL.ordinal();
        }
    }

    /**
     * Same effect as setQuestionList: appends the next page and refreshes all rows.
     */
    public void addItem( List<FindFAQSBean.Question> list){
        questionList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Lies outside the ordinal range 0 to 4, so onCreateViewHolder falls through to its default
     * branch.
     */
    private static final int NO_QUESTIONS = -1;
    /**
     * Holds the banner carousel, sort button, tip text and navigation icon list of position 0.
     */
    public class HeadViewHolder extends RecyclerView.ViewHolder {

        private Banner bannerImage;
        private AppCompatButton rightButton;
        private TextView textFind;
        private RecyclerView FAQ_head_rv;
        private List<String> testString = new ArrayList<>();

        public HeadViewHolder(View view) {
            super(view);
            bannerImage = (Banner) view.findViewById(R.id.image_imageview_find_faqs);
            rightButton = (AppCompatButton) view.findViewById(R.id.sorttype_button_find_faqs);

            textFind = (TextView) view.findViewById(R.id.tishi_button_find_faqs);
            FAQ_head_rv = (RecyclerView) view.findViewById(R.id.FAQ_head_rv);
        }

        /**
         * Rebuilds the banner, labels, listeners and icon list on each bind from the adapter's
         * current fields.
         */
        public void bindHolder() {
            final ArrayList<Object> urls = new ArrayList<>();

            // The banner receives only image values. On a tap, mBannerUrls supplies the link and
            // title at the same index.
            for (FindFAQSBean.BannerImage item: mBannerUrls) {
                urls.add(item.getImg());

            }

            //设置图片加载器
            bannerImage.setImages(urls)
                    .setImageLoader(new GlideImageLoader())
                    .setOnBannerListener(new OnBannerListener() {
                        @Override
                        public void OnBannerClick(int position) {
                            LogUtils.e("OnBannerClick>>" + mBannerUrls.get(position).getLink() + ">>");
                            String link = mBannerUrls.get(position).getLink();
                            Intent intent = new Intent(mContext,ArticaleDetailWebViewActivity.class);
                            intent.putExtra("url",mBannerUrls.get(position).getLink());
                            intent.putExtra("headText",mBannerUrls.get(position).getTitle());

                            // The article id is the text after the first "=" up to the next "&"
                            if (link.indexOf("&", link.indexOf("=") + 1) >= 0) {
                                // For a link like p?id=42&t=1, the first = is at index 4 and the
                                // next & at 7, so the id is substring(5, 7), which is 42. With no
                                // = at all, indexOf gives -1 and the id starts at index 0.
                                intent.putExtra("id",link.substring(link.indexOf("=") + 1, link.indexOf("&", link.indexOf("=") + 1)));
                            } else {
                                // Without a later &, the id runs to the end of the link, e.g.
                                // p?id=42 gives 42.
                                intent.putExtra("id",link.substring(link.indexOf("=") + 1, link.length()));
                            }

                            // The analytics payload carries the banner title under the
                            // article-title key.
                            JSONObject jsonObject = new JSONObject();

                            try {
                                jsonObject.put("文章标题", mBannerUrls.get(position).getTitle());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            ZhugeUtils.FAQCount(jsonObject,"问答-banner");
                            mContext.startActivity(intent);
                        }
                    })
                    //设置轮播时间
                    .setDelayTime(3000)
                    //banner设置方法全部调用完毕时最后调用
                    .start();
            if (show_tip) {
                textFind.setVisibility(View.VISIBLE);
            } else {
                textFind.setVisibility(View.GONE);
            }
            // Separate from the OnBannerListener above; this listener only records a banner
            // analytics count.
            bannerImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ZhugeUtils.count("问答-banner");
                }
            });

            // Any sortType other than hot or time gets the answer-count label.
            if (sortType.equals("hot")) {
                rightButton.setText("按热度排序");
            } else if(sortType.equals("time")) {
                rightButton.setText("按时间排序");
            } else {
                rightButton.setText("按回答数排序");
            }

            rightButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A SorttypeClick must be registered through setOnFindFaqsClick before the
                    // button is tapped, as the field is called without a null check.
                    mSorttypeClick.onSorttypeClick();
                }

            });

            textFind.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A FindFaqsClick must be registered through setOnSorttypeClick before the tip
                    // is tapped, as the field is called without a null check.
                    mFindFaqsClick.onFindfaqsClick();
                }
            });

            setHeadRv();
        }

        /**
         * Creates a fresh horizontal layout manager and FindFAQHeadAdapter over navigation each
         * time the header binds.
         */
        private void setHeadRv() {
            LinearLayoutManager mLayout = new LinearLayoutManager(mContext);
            mLayout.setOrientation(LinearLayoutManager.HORIZONTAL);
            FAQ_head_rv.setLayoutManager(mLayout);

            FindFAQHeadAdapter adapter  = new FindFAQHeadAdapter(R.layout.item_faq_head,navigation);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Opens the navigation screen with the tapped entry's id and title, after
                    // logging the title.
                    Intent intent = new Intent(mContext, NavigationActivity.class);
                    intent.putExtra("id",navigation.get(position).getId());
                    intent.putExtra("title",navigation.get(position).getTitle());
                    JSONObject stringStringMap = new JSONObject();
                    try {
                        stringStringMap.put("标题",navigation.get(position).getTitle());
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    ZhugeUtils.EventCount(stringStringMap,"发现-问答-ICON点击");
                    mContext.startActivity(intent);
                }
            });
            FAQ_head_rv.setAdapter(adapter);
        }
    }

    public interface FindFaqsClick{
        void onFindfaqsClick();
    }

    public interface SorttypeClick{
        void onSorttypeClick();
    }

    /**
     * Shown as the trailing row while more pages remain; nothing is bound into it.
     */
    public class FootViewHolder extends RecyclerView.ViewHolder {

        public FootViewHolder(View view) {
            super(view);
        }

        public void bindHolder() {
        }
    }

    /**
     * Backs both the ITEM_NULL row on the last page and the NO_QUESTIONS empty row.
     */
    public class NullViewHolder extends RecyclerView.ViewHolder {

        public NullViewHolder(View view) {
            super(view);
        }

        public void bindHolder() {
        }
    }

    public class NoMessageViewHolder extends RecyclerView.ViewHolder {

        public NoMessageViewHolder(View view) {
            super(view);
        }

        public void bindHolder() {
        }
    }

    /**
     * Shows one question: its title and answer count, plus the cover, project tags and snapshot
     * when an answer exists.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        private AppCompatImageView icon;
        private LinearLayout iconLayout;
        private AppCompatTextView titleTv;
        private AppCompatTextView tagsTv;
        private AppCompatTextView contentTv;
        private AppCompatTextView numTv;

        private LinearLayout mainview;

        public ItemViewHolder(View view, int viewType) {
            super(view);
            // Views are looked up only for NORMAL; onCreateViewHolder always passes that value.
            if (viewType == ITEM_TYPE.NORMAL.ordinal()) {

                mainview = (LinearLayout) view.findViewById(R.id.main_view_item_find_faqs);

                titleTv = (AppCompatTextView) view.findViewById(R.id.title_textview_item_find_faqs);
                contentTv = (AppCompatTextView) view.findViewById(R.id.content_textview_item_find_faqs);
                icon = (AppCompatImageView) view.findViewById(R.id.cover_imageview_item_find_faqs);
                numTv = (AppCompatTextView) view.findViewById(R.id.num_textview_item_find_faqs);
                tagsTv = (AppCompatTextView) view.findViewById(R.id.tags_textview_item_find_faqs);
                iconLayout = (LinearLayout) view.findViewById(R.id.coverimg_view_item_find_faqs);
            }
        }

        /**
         * position is the adapter position, so position - 1 indexes questionList because the
         * header holds position 0.
         */
        public void bindHolder(int position) {
            LogUtils.e("bindHolder>>position>>" + (position - 1) + questionList.get(position - 1).getTitle() + "000>>>" + questionList.get(0).getTitle());
            final FindFAQSBean.Question question = questionList.get(position - 1);
            if (null != question.getAnswer()) {
                // A cover made only of spaces counts as empty and hides the image frame.
                if (!TextUtils.isEmpty(question.getAnswer().getCover_img().replaceAll(" ", ""))) {
                    iconLayout.setVisibility(View.VISIBLE);
                    Glide.with(mContext).load(question.getAnswer().getCover_img()).fitCenter().into(icon);
                }else {
                    iconLayout.setVisibility(View.GONE);
                }
                String tagStr = "";
                if (null != question.getAnswer().getProject() && question.getAnswer().getProject().size() > 0) {
                    for (int i = 0; i < question.getAnswer().getProject().size(); i++) {
                        // Each project adds " #name#", so projects A and B give " #A# #B#".
                        tagStr += " #" + question.getAnswer().getProject().get(i).getProject_name() + "#";
                    }
                }
                tagsTv.setText(tagStr);
                // With a member name, the snapshot is prefixed by the name and a full-width colon,
                // and both are parsed as HTML.
                if (!TextUtils.isEmpty(question.getAnswer().getMember_name())){
                    contentTv.setText(Html.fromHtml(question.getAnswer().getMember_name() + "："  + question.getAnswer().getSnapshot()));
                }else {
                    contentTv.setText(Html.fromHtml(question.getAnswer().getSnapshot()));
                }
            } else {
                // Rows are recycled, so the no-answer case must blank the fields a previous
                // question may have filled.
                iconLayout.setVisibility(View.GONE);
                tagsTv.setText("");
                contentTv.setText("");
            }
            titleTv.setText(question.getTitle());
            // Concatenating with an empty string hands setText text rather than a number.
            numTv.setText("" + question.getAnswer_num());
            mainview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Ignores the tap when FastClickUtils reports it as too soon after the
                    // previous one.
                    if(!FastClickUtils.isNotFastClick()){
                        return;
                    }
                    JSONObject stringStringMap = new JSONObject();
                    try {
                        stringStringMap.put("问题标题",question.getTitle());
                    }catch (JSONException jsopn){
                        jsopn.printStackTrace();
                    }
                    try {
                        stringStringMap.put("问题ID",question.getId());
                    }catch (JSONException jsopn){
                        jsopn.printStackTrace();
                    }

                    ZhugeUtils.countBuy(stringStringMap,"问答-问题点击");
                    // With no answer, the opened address carries an empty answer_id.
                    String answerId = "";
                    if(question.getAnswer() != null){
                        answerId = question.getAnswer().getId();
                    }
                    // Only quality 1 sets APP_share=true. Every other value sends false. The page
                    // is opened through the static SyvonixActivity.syvonixActivity, not mContext.
                    if(question.getQuality() == 1){
                        AnswerWebviewActivity.actionAnswerWebviewActivity(SyvonixActivity.syvonixActivity,"https://web.example/mobile_app/app/answerDetail.html?question_id=" + question.getId() + "&answer_id=" + answerId + "&APP_share=true");
                    }else {
                        AnswerWebviewActivity.actionAnswerWebviewActivity(SyvonixActivity.syvonixActivity,"https://web.example/mobile_app/app/answerDetail.html?question_id=" + question.getId() + "&answer_id=" + answerId + "&APP_share=false");
                    }
                }
            });
        }
    }

    /**
     * Despite the name, stores the FindFaqsClick that the header tip text calls.
     */
    public void setOnSorttypeClick(FindFaqsClick findFaqsClick) {
        this.mFindFaqsClick = findFaqsClick;
    }

    /**
     * Despite the name, stores the SorttypeClick that the header sort button calls.
     */
    public void setOnFindFaqsClick(SorttypeClick sorttypeClick) {
        this.mSorttypeClick = sorttypeClick;
    }
}
