/*
 * Drives the home page RecyclerView: one cached header with greeting, calendar and chat-message
 * area, a collector/status row, a list of article and pushed-note rows, and end rows that depend
 * on the mode. getItemCount and getItemViewType decide the layout from myReportIsOut,
 * sampleBeanList and memberOrderCount, and bindHolder, listIndex and the delete handlers must use
 * the same position offsets to reach recommendBeanList. The header views are kept in adapter
 * fields, so calendarChange, getChatMessage and the message buttons depend on the header holder
 * having been created. Row actions (collect, share, delete, unlike) go through APIManager and
 * change recommendBeanList, isStartMap and the visible rows only after a status 200 reply.
 */
package com.syvonix.yanheng.somurgic.syvonix.module.home.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.Handler;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Transformation;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.ViewTarget;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.syvonix.yanheng.somurgic.App;
import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.activity.HomeCollectVideoActivity;
import com.syvonix.yanheng.somurgic.api.bean.HomePageBean;
import com.syvonix.yanheng.somurgic.api.bean.LoginInfo;
import com.syvonix.yanheng.somurgic.api.bean.common.BaseBean;
import com.syvonix.yanheng.somurgic.api.bean.common.EventBusTypeObject;
import com.syvonix.yanheng.somurgic.api.common.CommonIntgerParameter;
import com.syvonix.yanheng.somurgic.api.manager.APIManager;
import com.syvonix.yanheng.somurgic.calendar.calendarlibrary.MNCalendar;
import com.syvonix.yanheng.somurgic.calendar.calendarlibrary.utils.ToastUtil;
import com.syvonix.yanheng.somurgic.calendar.utils.CalendarHolderUtils;
import com.syvonix.yanheng.somurgic.login.syvonix.SyvonixLoginActivity;
import com.syvonix.yanheng.somurgic.syvonix.SyvonixActivity;
import com.syvonix.yanheng.somurgic.syvonix.entry.MessageChatEntry;
import com.syvonix.yanheng.somurgic.syvonix.module.home.HomePageFragment;
import com.syvonix.yanheng.somurgic.syvonix.module.home.LifeCoachActvity;
import com.syvonix.yanheng.somurgic.syvonix.module.home.entry.DeleteEntry;
import com.syvonix.yanheng.somurgic.syvonix.module.home.view.HomeSharedView;
import com.syvonix.yanheng.somurgic.syvonix.module.home.web.HomePageWebViewActivity;
import com.syvonix.yanheng.somurgic.syvonix.module.mine.activity.InspectionVoucherActivity;
import com.syvonix.yanheng.somurgic.syvonix.module.mine.activity.LoggerActivity;
import com.syvonix.yanheng.somurgic.syvonix.module.mine.activity.ProductInfoActivity;
import com.syvonix.yanheng.somurgic.syvonix.module.mine.activity.web.ArticaleDetailWebViewActivity;
import com.syvonix.yanheng.somurgic.syvonix.module.mine.adapter.HomePageCollectorAdapter;
import com.syvonix.yanheng.somurgic.ui.fragment.mall.MallProductinfoActivity;
import com.syvonix.yanheng.somurgic.ui.mystar.entry.Collectionentry;
import com.syvonix.yanheng.somurgic.utils.DensityUtils;
import com.syvonix.yanheng.somurgic.utils.FastClickUtils;
import com.syvonix.yanheng.somurgic.utils.SharedUtils;
import com.syvonix.yanheng.somurgic.utils.ZhugeUtils;
import com.syvonix.yanheng.somurgic.utils.camera.CommonUtil;
import com.syvonix.yanheng.somurgic.utils.content.FormatDate;
import com.syvonix.yanheng.somurgic.utils.content.UmengEventUtils;
import com.syvonix.yanheng.somurgic.utils.dialog.shared.SharedDialog;
import com.syvonix.yanheng.somurgic.utils.dialog.shared.SharedDialogClick;
import com.syvonix.yanheng.somurgic.utils.log.LogUtil;
import com.syvonix.yanheng.somurgic.utils.manager.ActivityManager;
import com.syvonix.yanheng.somurgic.utils.view.BaseFragment;
import com.syvonix.yanheng.somurgic.utils.view.GlideCircleTransform;
import com.syvonix.yanheng.somurgic.utils.view.GlideRoundTransform;
import com.syvonix.yanheng.somurgic.utils.view.fitpopupwindow.FitPopupUtil;
import com.syvonix.yanheng.somurgic.view.CancelDialog;
import com.syvonix.yanheng.somurgic.zxing.activity.ScanQRCodeActivity;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.PermissionNo;
import com.yanzhenjie.permission.PermissionYes;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;
import com.yuyh.library.imgsel.utils.LogUtils;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class HomePageRecommendAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Tips shown in item_content when the calendar is expanded; calendarChange and getChatMessage
     * each pick one with a new Random.
     */
    private String[] contentArr = {"水母日历里边可是有很多很多有趣的东西等着你发现噢！", "看看日历里边有什么新的活动发布了吧～", "在日历预约上新项目可以在第一时间获得上新通知！", "连续在小水母这里进行签到能获得更多奖励哈"};
    private Context mContext = null;
    /**
     * Articles and pushed notes shown as rows. setRecommendBeanList replaces it, addItem extends
     * it, and deletIdPush and removeArticle shrink it; every row reads it through the offsets used
     * in getItemViewType.
     */
    private List<HomePageBean.ArticlesBean> recommendBeanList = new ArrayList<>();
    private List<HomePageBean.ArticlesBean> xsArticlesList = new ArrayList<>();
    private static final String TAG = "HomePageRecommendAdapte";

    private static final int REQUEST_CODE_PERMISSION_MULTI = 200;
    /**
     * Request code of the settings dialog that getMultiNo shows when the camera permission is
     * permanently denied.
     */
    private static final int REQUEST_CODE_SETTING = 300;

    /**
     * Row kinds; onCreateViewHolder and getItemViewType compare view types with ordinal(), so
     * these ordinals are the view type numbers used by RecyclerView.
     */
    public enum ITEM_TYPE {
        ITEM_RECOMMEND,
        ITEM_RECOMMEND_BIG,
        ITEM_RECOMMEND_NOTE,
        ITEM_FOOT,
        ITEM_HEADER,
        ITEM_EMPTY,
        ITEM_NULL,
        ITEM_FINISH, ITEM_VIDIO
    }

    /**
     * Read only in report mode: while false the last position is the ITEM_FOOT row, once true it
     * is an ITEM_NULL row.
     */
    private boolean isLastPage;
    /**
     * Selects the report layout: no collector row, articles read directly at their adapter
     * position, and a finish or footer row at the end.
     */
    private boolean myReportIsOut = false;

    private String name;
    private List<HomePageBean.SampleBean> sampleBeanList;
    private int memberOrderCount;
    private int orderCount;
    /**
     * The single header holder. onCreateViewHolder hands back this same instance whenever the
     * header type is requested, so the adapter-level header view fields stay tied to one view
     * tree.
     */
    private HeaderViewHolder headerViewHolder;
    /**
     * Collected state per article id, seeded from the server value on an article's first bind and
     * flipped by saveStartstatus after a 200 reply. It is cleared when the whole list is replaced,
     * but not when a page is appended.
     */
    private HashMap<String, Boolean> isStartMap = new HashMap<>();
    /**
     * Choices offered in the FitPopupUtil popup when an article's close button is pressed.
     */
    private List<HomePageBean.UnlikeReasionsBean> unlikeReasionsBeanList;
    /**
     * Passed as an extra to the activities opened from the header, empty and finish rows; taken
     * from BaseFragment at construction and replaceable through setLoginInfo.
     */
    private LoginInfo loginInfo;

    /**
     * Used by sharedthis to share pushed notes (type "8") instead of sending a plain link;
     * setHomeShareView must be called before a note is shared.
     */
    HomeSharedView home_shared_view;

    /**
     * 您可以设置商品详情链接
     */
    private int product_id = 1;

    public boolean getIsExpendCalendar() {
        return isExpendCalendar;
    }

    public void setProduct_id(int product_id) {
        this.product_id = product_id;
    }


    /**
     * Stores the flag and at once runs calendarChange, which reads and writes the header views, so
     * the header holder must already exist.
     */
    public void setExpendCalendar(boolean expendCalendar) {
        isExpendCalendar = expendCalendar;
        calendarChange(isExpendCalendar);

    }


    /**
     * True while the header calendar is expanded; getChatMessage reads it to choose between a
     * random tip and the message title, and showAnim reads it to choose the target height.
     */
    private boolean isExpendCalendar;

    public CalendarHolderUtils getCalendarHolderUtils() {
        return calendarHolderUtils;
    }

    private CalendarHolderUtils calendarHolderUtils;

    /**
     * A positive count has the same layout effect as a non-empty sampleBeanList, but no refresh is
     * triggered here.
     */
    public void setMemberOrderCount(int memberOrderCount) {
        this.memberOrderCount = memberOrderCount;
    }

    /**
     * The context inflates dialogs, starts activities and drives Glide, and some handlers cast it
     * to Activity and to HomePageFragment.OnActivityResultCallBack, so it has to be the hosting
     * activity implementing that interface.
     */
    public HomePageRecommendAdapter(Context context) {
        mContext = context;
        loginInfo = BaseFragment.getLoginInfo();

    }

    /**
     * Returns the cached header holder, null until the header row is first created.
     */
    public HomePageRecommendAdapter.HeaderViewHolder getItemHeadHolder() {
        return headerViewHolder;
    }


    public void setHomeShareView(HomeSharedView home_shared_view) {
        this.home_shared_view = home_shared_view;
    }

    public void setLoginInfo(LoginInfo loginInfo) {
        this.loginInfo = loginInfo;
    }

    public void setXsArticlesBean(List<HomePageBean.ArticlesBean> xsArticlesList) {
        this.xsArticlesList = xsArticlesList;
        notifyDataSetChanged();
    }


    /**
     * Keeps the caller's list object itself and clears isStartMap, so star states are reseeded
     * from the new articles when they bind.
     */
    public void setRecommendBeanList(List<HomePageBean.ArticlesBean> recommendBeanList) {
        this.recommendBeanList = recommendBeanList;
        isStartMap.clear();
        notifyDataSetChanged();
    }

    /**
     * Used only as the name extra when an article page is opened from the home branch; greetings
     * use getName() instead, and no refresh happens here.
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * Read only by the header constructor, so it takes effect only if set before the header is
     * first inflated.
     */
    public void setSyvonixQuestionBean(HomePageBean.SyvonixQuestionBean mSyvonixQuestionBean) {
        this.syvonixQuestionBean = mSyvonixQuestionBean;
    }

    public void setSyvonixTip(String mSyvonixQuestion) {
        this.syvonixTip = mSyvonixQuestion;
    }

    public void setOrderCount(int orderCount) {
        this.orderCount = orderCount;
    }

    public void setUnlikeReasionsBeanList(List<HomePageBean.UnlikeReasionsBean> unlikeReasionsBeanList) {
        this.unlikeReasionsBeanList = unlikeReasionsBeanList;
        notifyDataSetChanged();
    }

    /**
     * Changes both the count and the types: a non-empty list drops the trailing null row outside
     * report mode.
     */
    public void setSampleBeanList(List<HomePageBean.SampleBean> sampleBeanList) {
        this.sampleBeanList = sampleBeanList;
        notifyDataSetChanged();
    }

    /**
     * Takes effect on the next bind, since no refresh is triggered.
     */
    public void setLastPage(boolean lastPage) {
        isLastPage = lastPage;
    }

    /**
     * Changes the row count and every position offset but does not call notifyDataSetChanged;
     * callers must refresh the adapter themselves.
     */
    public void setMyReportIsOut(boolean myReportIsOut) {
        this.myReportIsOut = myReportIsOut;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both article layouts and the note layout share ItemViewHolder; its constructor looks up
        // different view ids according to the view type passed here.
        if (viewType == ITEM_TYPE.ITEM_RECOMMEND.ordinal()) {
            return new ItemViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_recommend, parent, false), ITEM_TYPE.ITEM_RECOMMEND.ordinal());
        } else if (viewType == ITEM_TYPE.ITEM_RECOMMEND_BIG.ordinal()) {
            return new ItemViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_recommend_big, parent, false), ITEM_TYPE.ITEM_RECOMMEND_BIG.ordinal());
        } else if (viewType == ITEM_TYPE.ITEM_RECOMMEND_NOTE.ordinal()) {
            return new ItemViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_home_note_tips_layout, parent, false), ITEM_TYPE.ITEM_RECOMMEND_NOTE.ordinal());
        } else if (viewType == ITEM_TYPE.ITEM_HEADER.ordinal()) {
            // The header is inflated once; every later request returns the same holder with its
            // already wired views.
            if (headerViewHolder == null) {
                headerViewHolder = new HeaderViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_header, parent, false));
                return headerViewHolder;
            } else {
                return headerViewHolder;
            }
        } else if (viewType == ITEM_TYPE.ITEM_EMPTY.ordinal()) {
            return new EmptyViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_empty, parent, false));
        } else if (viewType == ITEM_TYPE.ITEM_FOOT.ordinal()) {
            return new FootViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_foot, parent, false));
        } else if (viewType == ITEM_TYPE.ITEM_FINISH.ordinal()) {
            return new FinishViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_collector_finish, parent, false));
        } else if (viewType == ITEM_TYPE.ITEM_VIDIO.ordinal()) {
            return new ItemVideoHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_homepage_video, parent, false));
        } else {
            // ITEM_NULL and any unknown type fall through to an empty placeholder row.
            return new NullViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_null, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatches on the holder class, not the view type; ItemViewHolder and ItemVideoHolder
        // need the position, the others bind from adapter state.
        if (holder instanceof ItemViewHolder) {
            ((ItemViewHolder) holder).bindHolder(position);
        } else if (holder instanceof HeaderViewHolder) {
            ((HeaderViewHolder) holder).bindHolder();
        } else if (holder instanceof EmptyViewHolder) {
            ((EmptyViewHolder) holder).bindHolder();
        } else if (holder instanceof FootViewHolder) {
            ((FootViewHolder) holder).bindHolder();
        } else if (holder instanceof FinishViewHolder) {
            ((FinishViewHolder) holder).bindHolder();
        } else if (holder instanceof ItemVideoHolder) {
            ((ItemVideoHolder) holder).bindHolder(position);
        }
    }

    @Override
    public int getItemCount() {
        // Report mode: header plus one row per article, so 5 articles give 6 rows.
        if (myReportIsOut) {
            return recommendBeanList.size() + 1;
        }
        // With samples or member orders: header, collector row and articles, so 5 articles give 7
        // rows.
        if ((sampleBeanList != null && sampleBeanList.size() > 0) || memberOrderCount > 0) {
            return recommendBeanList.size() + 2;
        }
        // Otherwise a trailing ITEM_NULL row is added: 5 articles give 8 rows, with position 7 as
        // the null row.
        return recommendBeanList.size() + 3;
    }

    /**
     * Set when the single sign message button is clicked; calendarChange reads it on the next
     * expand to log how the calendar was opened, then resets it.
     */
    private boolean isOnclickSign;

    @Override
    public int getItemViewType(int position) {
        // Must stay in step with getItemCount and with listIndex and bindHolder: in report mode an
        // article is read at the adapter position itself, otherwise at position minus 2.
        if (myReportIsOut) {
            if (recommendBeanList.size() > 0) {
                // With exactly one article the report count is 2: position 0 is the header and
                // position 1 the finish row.
                if (recommendBeanList.size() == 1) {
                    //只有一条数据
                    if (position == 0) {
                        return ITEM_TYPE.ITEM_HEADER.ordinal();
                    } else if (myReportIsOut) {
                        return ITEM_TYPE.ITEM_FINISH.ordinal();
                    } else {
                        return ITEM_TYPE.ITEM_EMPTY.ordinal();
                    }
                } else {
                    //不只有一条数据
                    if (position == 0) {
                        return ITEM_TYPE.ITEM_HEADER.ordinal();
                    } else if (position + 1 == getItemCount()) {
                        if (!isLastPage) {
                            return ITEM_TYPE.ITEM_FOOT.ordinal();
                        } else {
                            return ITEM_TYPE.ITEM_NULL.ordinal();
                        }
                    } else {
                        // Type "8" marks a pushed note and gets the swipeable note layout;
                        // otherwise logo type "01" selects the small article layout and any other
                        // value the big one.
                        if (("8").equals(recommendBeanList.get(position).getType())) {
                            return ITEM_TYPE.ITEM_RECOMMEND_NOTE.ordinal();
                        } else {
                            if (TextUtils.equals(recommendBeanList.get(position).getLogoType(), "01")) {
                                return ITEM_TYPE.ITEM_RECOMMEND.ordinal();
                            } else {
                                return ITEM_TYPE.ITEM_RECOMMEND_BIG.ordinal();
                            }
                        }
                    }
                }
            } else {
                // An empty report list gives a count of 1, so position 0 yields the header; the
                // finish branch covers any later position.
                if (position == 0) {
                    return ITEM_TYPE.ITEM_HEADER.ordinal();
                } else {
                    return ITEM_TYPE.ITEM_FINISH.ordinal();
                }
            }
        } else {
            // Same test as getItemCount: header at 0, collector row at 1, and from 2 on the
            // article at position minus 2.
            if ((sampleBeanList != null && sampleBeanList.size() > 0) || memberOrderCount > 0) {
                if (position == 0) {
                    return ITEM_TYPE.ITEM_HEADER.ordinal();
                } else if (position == 1) {
                    return ITEM_TYPE.ITEM_EMPTY.ordinal();
                } else {
                    if (("8").equals(recommendBeanList.get(position - 2).getType())) {
                        return ITEM_TYPE.ITEM_RECOMMEND_NOTE.ordinal();
                    } else {
                        if (TextUtils.equals(recommendBeanList.get(position - 2).getLogoType(), "01")) {
                            return ITEM_TYPE.ITEM_RECOMMEND.ordinal();
                        } else {
                            return ITEM_TYPE.ITEM_RECOMMEND_BIG.ordinal();
                        }
                    }
                }
            } else {

                if (position == 0) {
                    return ITEM_TYPE.ITEM_HEADER.ordinal();
                } else if (position == 1) {
                    return ITEM_TYPE.ITEM_EMPTY.ordinal();
                } else if (position == recommendBeanList.size() + 2) {
                    return ITEM_TYPE.ITEM_NULL.ordinal();
                } else {
                    if (("8").equals(recommendBeanList.get(position - 2).getType())) {
                        return ITEM_TYPE.ITEM_RECOMMEND_NOTE.ordinal();
                    } else {
                        if (TextUtils.equals(recommendBeanList.get(position - 2).getLogoType(), "01")) {
                            return ITEM_TYPE.ITEM_RECOMMEND.ordinal();
                        } else {
                            return ITEM_TYPE.ITEM_RECOMMEND_BIG.ordinal();
                        }
                    }
                }
            }
        }
    }

    /**
     * The list index of the article at an adapter position, with the offsets of getItemViewType:
     * none in report mode, minus 2 otherwise.
     */
    private int listIndex(int position) {
        return myReportIsOut ? position : position - 2;
    }

    /**
     * Appends a page in place and refreshes all rows; isStartMap is kept, so the new articles are
     * seeded on their first bind.
     */
    public void addItem(List<HomePageBean.ArticlesBean> list) {
        recommendBeanList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * One holder class for article rows and pushed-note rows; which fields get filled depends on
     * the view type, so note rows leave the article-only views null and article rows leave the
     * note views null.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout rlItemRecommendClose, rlItemRecommendAll;
        private TextView tvItemRecommendTime, tvItemRecommendTitle, tvItemRecommendName, tvItemRecommendPen, tvItemRecommendSelectLifeCoach;
        private ImageView ivItemRecommendLine, ivItemRecommendIcon, ivItemRecommendLogo;

        /**
         * The tv_start box: a collect toggle in article rows, but the delete button in note rows
         * (see noteSlideItem).
         */
        private CheckBox imageStart;
        /**
         * Title of the article last passed to sharedthis in this holder; setStartstatus also sends
         * it as the title of its analytics event.
         */
        private String mHeadText;
        private SharedDialog mSharedDialog;
        private String shareurl = "";
        private Resources res;
        private Bitmap bmp;
        private ImageView tv_share;
        private TextView tv_note_title;
        private TextView tv_note_content;
        private ImageView tv_share_note_icon;
        private SwipeMenuLayout sw_layout;
        /**
         * Set on each share from the article type, so the dialog callbacks know whether to use
         * home_shared_view or a link share.
         */
        boolean isSlideShareNote;

        public ItemViewHolder(View view, int viewType) {
            super(view);
            // Article layouts use item_recommend_* or item_recommend_big_* ids for the same roles,
            // so both fill the same fields and share setArticleView.
            if (viewType == ITEM_TYPE.ITEM_RECOMMEND.ordinal()) {
                rlItemRecommendAll = (RelativeLayout) view.findViewById(R.id.item_recommend_all_rl);
                rlItemRecommendClose = (RelativeLayout) view.findViewById(R.id.item_recommend_close_rl);
                tvItemRecommendTime = (TextView) view.findViewById(R.id.item_recommend_time_tv);
                tvItemRecommendTitle = (TextView) view.findViewById(R.id.item_recommend_title_tv);
                tvItemRecommendName = (TextView) view.findViewById(R.id.item_recommend_name_tv);
                tvItemRecommendPen = (TextView) view.findViewById(R.id.item_recommend_pen_tv);
                tvItemRecommendSelectLifeCoach = (TextView) view.findViewById(R.id.item_recommend_select_lifecoach_tv);
                ivItemRecommendLine = (ImageView) view.findViewById(R.id.item_recommend_line_iv);
                ivItemRecommendIcon = (ImageView) view.findViewById(R.id.item_recommend_icon_iv);
                ivItemRecommendLogo = (ImageView) view.findViewById(R.id.item_recommend_logo_iv);
                imageStart = (CheckBox) view.findViewById(R.id.tv_start);
                tv_share = (ImageView) view.findViewById(R.id.tv_share);
            } else if (viewType == ITEM_TYPE.ITEM_RECOMMEND_BIG.ordinal()) {
                rlItemRecommendAll = (RelativeLayout) view.findViewById(R.id.item_recommend_big_all_rl);
                rlItemRecommendClose = (RelativeLayout) view.findViewById(R.id.item_recommend_big_close_rl);
                tvItemRecommendTime = (TextView) view.findViewById(R.id.item_recommend_big_time_tv);
                tvItemRecommendTitle = (TextView) view.findViewById(R.id.item_recommend_big_title_tv);
                tvItemRecommendName = (TextView) view.findViewById(R.id.item_recommend_big_name_tv);
                tvItemRecommendPen = (TextView) view.findViewById(R.id.item_recommend_big_pen_tv);
                tvItemRecommendSelectLifeCoach = (TextView) view.findViewById(R.id.item_recommend_big_select_lifecoach_tv);
                ivItemRecommendLine = (ImageView) view.findViewById(R.id.item_recommend_big_line_iv);
                ivItemRecommendIcon = (ImageView) view.findViewById(R.id.item_recommend_big_icon_iv);
                ivItemRecommendLogo = (ImageView) view.findViewById(R.id.item_recommend_big_logo_iv);
                imageStart = (CheckBox) view.findViewById(R.id.tv_start);
                tv_share = (ImageView) view.findViewById(R.id.tv_share);
            } else if (viewType == ITEM_TYPE.ITEM_RECOMMEND_NOTE.ordinal()) {
                // The note layout fills only the note views, the swipe menu and a few shared ones;
                // bindHolder must send type "8" rows to noteSlideItem to avoid the unset article
                // views.
                tv_note_title = (TextView) view.findViewById(R.id.tv_note_title);
                ivItemRecommendLogo = (ImageView) view.findViewById(R.id.item_recommend_big_logo_iv);
                tv_note_content = (TextView) view.findViewById(R.id.tv_note_content);
                tvItemRecommendTime = (TextView) view.findViewById(R.id.item_recommend_big_time_tv);
                imageStart = (CheckBox) view.findViewById(R.id.tv_start);
                tv_share_note_icon = (ImageView) view.findViewById(R.id.tv_share_note_icon);
                ivItemRecommendIcon = (ImageView) view.findViewById(R.id.item_recommend_icon_iv);
                tvItemRecommendName = (TextView) view.findViewById(R.id.item_recommend_name_tv);
                sw_layout = (SwipeMenuLayout) view.findViewById(R.id.sw_layout);
            }
        }

        /**
         * Seeds the adapter's star state from the server the first time an article is bound:
         * getCollection() == 1 means collected.
         * The map is keyed by article id, and saveStartstatus flips it after each successful
         * request.
         */
        public void setOnSlideButtonClick(CheckBox imageStart, ImageView tv_share, final HomePageBean.ArticlesBean articlesBean) {
            if (!isStartMap.containsKey(articlesBean.getId())) {
                isStartMap.put(articlesBean.getId(), 1 == articlesBean.getCollection());
            }
            // Applied on every bind, because a recycled holder may have shown another article's
            // state.
            imageStart.setSelected(isStartMap.get(articlesBean.getId()));
            imageStart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setStartstatus(articlesBean);
                }
            });
            tv_share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    sharedthis(articlesBean);
                }
            });
        }

        /**
         * Fills a pushed-note row and wires its swipe menu. position is the adapter position
         * captured at bind time and is passed on to deletIdPush.
         */
        public void noteSlideItem(final int position, TextView tvItemRecommendTime, TextView tv_note_title, TextView tv_note_content, ImageView ivItemRecommendIcon, TextView tvItemRecommendName, final CheckBox isSelect, ImageView tv_share, ImageView ivItemRecommendLogo, final HomePageBean.ArticlesBean articlesBean) {
            tv_note_title.setText(articlesBean.getTitle());
            tv_note_content.setText(articlesBean.getAbstractTitle());
            tvItemRecommendName.setText(articlesBean.getRealName());
            tvItemRecommendTime.setText(articlesBean.getPushDateFlag());
            // Both images use the same rounded placeholder and error image.
            Glide.with(mContext)
                    .load(articlesBean.getUserIconUrl())
                    .placeholder(R.drawable.white_thumb_round_24dp)
                    .error(R.drawable.white_thumb_round_24dp)
                    .transform(new GlideRoundTransform(mContext))
                    .into(ivItemRecommendIcon);
            Glide.with(mContext)
                    .load(articlesBean.getLogoUrl())
                    .placeholder(R.drawable.white_thumb_round_24dp)
                    .error(R.drawable.white_thumb_round_24dp)
                    .transform(new GlideRoundTransform(mContext))
                    .into(ivItemRecommendLogo);

            // In note rows the tv_start box deletes: it closes the swipe menu first, then asks the
            // server to remove the push.
            isSelect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    sw_layout.smoothClose();
                    deletIdPush(articlesBean.getPush_id(), position);
                }
            });
            tv_share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    sw_layout.smoothClose();
                    sharedthis(articlesBean);

                }
            });
        }

        /**
         * Logged-out users (member id 0) go to the login screen. Otherwise the flag comes from the
         * box's current state: a selected box sends 0 to uncollect, an unselected one sends 1 to
         * collect. The box itself changes only when the server confirms.
         */
        public void setStartstatus(HomePageBean.ArticlesBean articlesBean2) {
            ZhugeUtils.count("首页-收藏");
            if (0 == CommonIntgerParameter.USER_MEMBER_ID) {
                Intent intent = new Intent(mContext, SyvonixLoginActivity.class);
                mContext.startActivity(intent);
            } else {
                if (imageStart.isSelected()) {
                    saveStartstatus(articlesBean2.getId(), 0);
                } else {
                    saveStartstatus(articlesBean2.getId(), 1);
                }
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("文章标题", mHeadText);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                ZhugeUtils.EventCount(jsonObject, "问答-问答详情页-收藏");
            }
        }

        /**
         * Deletes a pushed note on the server. Only on status 200 does it remove the row at adapter
         * position position2 and its entry from the local list. Any other status shows the server
         * message. Network errors are ignored.
         */
        public void deletIdPush(int push_id, final int position2) {
            APIManager.getApiManagerInstance().getHomeSildeDelete(new Observer<DeleteEntry>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(DeleteEntry deleteEntry) {

                    if (deleteEntry.getStatus() == 200) {
                        ZhugeUtils.count("首页-删除");
                        // Maps the captured adapter position to the list: in report mode position
                        // 4 is index 4, otherwise position 4 is index 2.
                        int index = listIndex(position2);
                        recommendBeanList.remove(index);
                        notifyItemRemoved(position2);
                        // Rows after the removed one are rebound so their click handlers capture
                        // the shifted positions; without it they would keep their old positions
                        // and act on the wrong index. Example outside report mode with 5 articles:
                        // deleting position 4 (index 2) leaves 4, and positions 4 and 5 are
                        // refreshed.
                        if (index != recommendBeanList.size()) {
                            notifyItemRangeChanged(position2, recommendBeanList.size() - index);
                        }
                    } else {
                        ToastUtil.showToast(mContext, deleteEntry.getMsg());
                    }
                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onComplete() {

                }
            }, push_id, CommonIntgerParameter.USER_MEMBER_ID);
        }

        /**
         * Sends the collect flag with the login token. On status 200 it flips the map entry for id
         * instead of setting it from i, shows a toast and updates this holder's box; other
         * statuses show the server message and keep the state; errors are only logged.
         */
        public void saveStartstatus(final String id, int i) {
            APIManager.getApiManagerInstance().getMyStartStatus(new Observer<Collectionentry>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(Collectionentry collectionentry) {
                    if (collectionentry.getStatus() == 200) {
                        if (isStartMap.get(id)) {
                            isStartMap.put(id, false);
                            Toast.makeText(mContext, "取消收藏", Toast.LENGTH_SHORT).show();
                        } else {
                            isStartMap.put(id, true);
                            Toast.makeText(mContext, "收藏成功", Toast.LENGTH_SHORT).show();
                        }
                        imageStart.setSelected(isStartMap.get(id));
                    } else {
                        Toast.makeText(mContext, collectionentry.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onError(Throwable e) {
                    LogUtil.e(e.toString());
                }

                @Override
                public void onComplete() {

                }
            }, BaseFragment.getLoginInfo().getData().getToken(), id, i);
        }

        /**
         * Stops with a toast if WeChat is not installed. Otherwise it stores the URL, icon bitmap
         * and title in holder fields and opens a SharedDialog whose two choices share to a chat or
         * to the timeline and then dismiss the dialog.
         */
        public void sharedthis(HomePageBean.ArticlesBean articlesBean) {
            ZhugeUtils.count("首页-分享");
            if (("8").equals(articlesBean.getType())) {
                isSlideShareNote = true;
            } else {
                isSlideShareNote = false;
            }
            final IWXAPI api = App.getApp().getApi();
            if (!api.isWXAppInstalled()) {
                Toast.makeText(mContext, "您没有安装微信", Toast.LENGTH_SHORT).show();
                return;
            }
            shareurl = articlesBean.getUrl();
            // A report link is rewritten by keeping everything before the first "report=" and
            // adding "report=100", so "p?a=2&report=1" becomes "p?a=2&report=100".
            if (shareurl.contains("report=1")) {
                shareurl = shareurl.split("report=")[0] + "report=100";
            }
            res = mContext.getResources();
            // The app icon is decoded on every share and sent as the link thumbnail.
            bmp = BitmapFactory.decodeResource(res, R.mipmap.icon);
            mHeadText = articlesBean.getTitle();
            mSharedDialog = new SharedDialog(mContext,
                    new SharedDialogClick() {
                        @Override
                        public void OnSharedWechat() {
                            // Notes go through home_shared_view with scene 0 for a chat and 1 for
                            // the timeline; articles are sent as a link with the fixed description
                            // and the icon.
                            if (isSlideShareNote) {
                                home_shared_view.initData(mContext, 0, articlesBean, api);
                            } else {
                                SharedUtils.share2Wechat(api, SendMessageToWX.Req.WXSceneSession, shareurl, mHeadText, "解锁DNA，发现你的独一无二和最佳生活方式", bmp);
                            }
                            mSharedDialog.dismiss();
                        }

                        @Override
                        public void OnSharedWechatMoments() {
                            if (isSlideShareNote) {
                                home_shared_view.initData(mContext, 1, articlesBean, api);
                            } else {
                                SharedUtils.share2Wechat(api, SendMessageToWX.Req.WXSceneTimeline, shareurl, mHeadText, "解锁DNA，发现你的独一无二和最佳生活方式", bmp);
                            }
                            mSharedDialog.dismiss();
                        }
                    });
            mSharedDialog.showDialog();
        }

        /**
         * Reads the article with the same offset as getItemViewType, then sends type "8" to
         * noteSlideItem and other types to the star/share wiring and setArticleView, whose false
         * argument picks the home-page branch of the row click.
         */
        public void bindHolder(int position) {
            final HomePageBean.ArticlesBean articlesBean;
            if (myReportIsOut) {
                articlesBean = recommendBeanList.get(position);
            } else {
                articlesBean = recommendBeanList.get(position - 2);
            }
            if (("8").equals(articlesBean.getType())) {
                noteSlideItem(position, tvItemRecommendTime, tv_note_title, tv_note_content, ivItemRecommendIcon, tvItemRecommendName, imageStart, tv_share_note_icon, ivItemRecommendLogo, articlesBean);
            } else {
                setOnSlideButtonClick(imageStart, tv_share, articlesBean);
                setArticleView(articlesBean, rlItemRecommendAll, rlItemRecommendClose, tvItemRecommendTime, tvItemRecommendTitle, tvItemRecommendName, tvItemRecommendPen, tvItemRecommendSelectLifeCoach, ivItemRecommendLine, ivItemRecommendIcon, ivItemRecommendLogo, position, false);
            }
        }
    }

    /**
     * Current text of the header message line; the message click handlers send it as the message
     * content in their analytics event.
     */
    private String textContent;

    // 头部日历与消息区的控件，由 HeaderViewHolder 赋值
    public MNCalendar mnCalendar;
    /**
     * All of these are null until the header holder is created; every method below that touches
     * them depends on that.
     */
    public TextView tv_date, mToday, mTextSigin, item_content, mTextTomrrom, mTextGetMore, tv_line_one, tv_left, tv_right, tv_sign;
    public CheckBox check_box;
    public LinearLayout ll_calendar, ll_two_button;
    public ImageView im_jiantou;
    public RelativeLayout rv_anim_down;


    /**
     * Built once (see onCreateViewHolder), and its constructor does all the work: it fills the
     * adapter-level header fields, picks the image and greeting from the hour, sets the tip text
     * and wires the header buttons. Since bindHolder is empty, later changes to the name, tip or
     * hour show only if a new header is inflated.
     */
    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        private ImageView ivItemHeaderSun, ivItemHeaderDynamic;
        private LinearLayoutCompat tvLinearLayoutCompat;
        private TextView tvItemHeaderSayHello, tvItemHeaderKnowLifeCoach, tvItemHeaderCollector, tvItemHeaderVoucher, tvItemHeaderTip;
        private int hour;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            ivItemHeaderSun = (ImageView) itemView.findViewById(R.id.item_header_sun_iv);
            tvLinearLayoutCompat = (LinearLayoutCompat) itemView.findViewById(R.id.ll_duihua);
            tv_date = (TextView) itemView.findViewById(R.id.tv_date);
            im_jiantou = (ImageView) itemView.findViewById(R.id.im_jiantou);
            ivItemHeaderDynamic = (ImageView) itemView.findViewById(R.id.item_header_dynamic_iv);
            mnCalendar = (MNCalendar) itemView.findViewById(R.id.mnCalendar);
            mToday = (TextView) itemView.findViewById(R.id.tv_to_today);
            item_content = (TextView) itemView.findViewById(R.id.item_content);

            tv_line_one = (TextView) itemView.findViewById(R.id.tv_line_one);
            tv_left = (TextView) itemView.findViewById(R.id.tv_left);
            tv_right = (TextView) itemView.findViewById(R.id.tv_right);
            tv_sign = (TextView) itemView.findViewById(R.id.tv_sign);
            item_content = (TextView) itemView.findViewById(R.id.item_content);
            ll_calendar = (LinearLayout) itemView.findViewById(R.id.ll_calendar);

            rv_anim_down = (RelativeLayout) itemView.findViewById(R.id.rv_anim_down);
            check_box = (CheckBox) itemView.findViewById(R.id.check_box);

            ll_two_button = (LinearLayout) itemView.findViewById(R.id.ll_two_button);


            tvItemHeaderSayHello = (TextView) itemView.findViewById(R.id.item_header_sayhello_tv);
            tvItemHeaderKnowLifeCoach = (TextView) itemView.findViewById(R.id.item_header_know_lifeCoach_tv);
            tvItemHeaderCollector = (TextView) itemView.findViewById(R.id.item_header_collector_tv);
            tvItemHeaderVoucher = (TextView) itemView.findViewById(R.id.item_header_voucher_tv);
            tvItemHeaderTip = (TextView) itemView.findViewById(R.id.item_header_tip_tv);

            mTextSigin = (TextView) itemView.findViewById(R.id.tv_everyday_sign);

            mTextTomrrom = (TextView) itemView.findViewById(R.id.tv_tomrror);
            mTextGetMore = (TextView) itemView.findViewById(R.id.tv_get_more);
            tvLinearLayoutCompat = (LinearLayoutCompat) itemView.findViewById(R.id.item_header_LinearLayout_tv);
            LogUtils.e("HeaderViewHolder>create>");
            // FormatDate.getHour() must return a whole-number string; this one value selects both
            // the image and the greeting.
            hour = Integer.parseInt(FormatDate.getHour());
            // The yue image covers hours 17 through 4 and the taiyang image hours 5 through 16;
            // hour 16 gives taiyang, hour 3 gives yue.
            if (hour >= 17) {
                ivItemHeaderSun.setImageResource(R.drawable.yue);
            } else if (hour >= 00 && hour < 05) {
                ivItemHeaderSun.setImageResource(R.drawable.yue);
            } else {
                ivItemHeaderSun.setImageResource(R.drawable.taiyang);
            }
            // Greeting buckets by hour: 19-23, 17-18, 14-16, 11-13, 9-10 and 5-8 each fill the
            // item_header_sayhello format with getName() and a time-of-day word; hours 0-4 get a
            // fixed line without the name. Hour 18 takes the 17-19 branch.
            if (hour >= 19) {
                tvItemHeaderSayHello.setText(String.format(mContext.getString(R.string.item_header_sayhello), getName(), "晚上好"));

            } else if (hour >= 17 && hour < 19) {
                tvItemHeaderSayHello.setText(String.format(mContext.getString(R.string.item_header_sayhello), getName(), "傍晚好"));

            } else if (hour >= 14 && hour < 17) {
                tvItemHeaderSayHello.setText(String.format(mContext.getString(R.string.item_header_sayhello), getName(), "下午好"));

            } else if (hour >= 11 && hour < 14) {
                tvItemHeaderSayHello.setText(String.format(mContext.getString(R.string.item_header_sayhello), getName(), "中午好"));

            } else if (hour >= 9 && hour < 11) {
                tvItemHeaderSayHello.setText(String.format(mContext.getString(R.string.item_header_sayhello), getName(), "上午好"));

            } else if (hour >= 5 && hour < 9) {
                tvItemHeaderSayHello.setText(String.format(mContext.getString(R.string.item_header_sayhello), getName(), "早上好"));

            } else {
                tvItemHeaderSayHello.setText("半夜不睡觉在干嘛呢？");
            }
            // The dynamic icon's background has to be an AnimationDrawable, or this cast throws;
            // the animation is started once, here.
            AnimationDrawable drawable = (AnimationDrawable) ivItemHeaderDynamic.getBackground();
            drawable.start();

            // A question from setSyvonixQuestionBean takes precedence over setSyvonixTip. An empty tip
            // leaves the layout's own text.
            if (syvonixQuestionBean == null) {
                if (!TextUtils.isEmpty(syvonixTip)) {
                    tvItemHeaderTip.setText(syvonixTip);
                }
            } else {
                tvItemHeaderTip.setText(syvonixQuestionBean.getQuestionName());
            }
            ivItemHeaderDynamic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Too-quick repeat taps return here before any analytics or navigation; the
                    // same guard opens each click handler below.
                    if (!FastClickUtils.isNotFastClick()) return;
                    ZhugeUtils.count("APP-首页-小水母ICON-计数");
                }
            });
            tvItemHeaderKnowLifeCoach.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!FastClickUtils.isNotFastClick()) return;
                    EventBus.getDefault().post(new EventBusTypeObject<String>(9012, ""));
                    Intent intent = new Intent();
                    // Logged-in users also get the loginInfo extra and the current activity is
                    // registered with ActivityManager; guests open the same page without either.
                    if (0 != CommonIntgerParameter.USER_MEMBER_ID) {
                        ActivityManager.addActivity((Activity) mContext);
                        intent.setClass(mContext, ProductInfoActivity.class);
                        intent.putExtra("loginInfo", loginInfo);
                        mContext.startActivity(intent);
                    } else {
                        intent.setClass(mContext, ProductInfoActivity.class);
                        mContext.startActivity(intent);
                    }
                }
            });
            tvItemHeaderCollector.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!FastClickUtils.isNotFastClick()) return;
                    EventBus.getDefault().post(new EventBusTypeObject<String>(9006, ""));
                    Intent intent = new Intent();
                    // The collector and voucher pages need a login; a member id of 0 opens
                    // SyvonixLoginActivity instead.
                    if (0 == CommonIntgerParameter.USER_MEMBER_ID) {
                        intent.setClass(mContext, SyvonixLoginActivity.class);
                        mContext.startActivity(intent);
                    } else {
                        intent.setClass(mContext, LoggerActivity.class);
                        intent.putExtra("loginInfo", loginInfo);
                        mContext.startActivity(intent);
                    }
                }
            });
            tvItemHeaderVoucher.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!FastClickUtils.isNotFastClick()) return;
                    EventBus.getDefault().post(new EventBusTypeObject<String>(9005, ""));
                    Intent intent = new Intent();
                    if (0 == CommonIntgerParameter.USER_MEMBER_ID) {
                        intent.setClass(mContext, SyvonixLoginActivity.class);
                        mContext.startActivity(intent);
                    } else {
                        intent.setClass(mContext, InspectionVoucherActivity.class);
                        intent.putExtra("loginInfo", loginInfo);
                        mContext.startActivity(intent);
                    }
                }
            });
        }

        /**
         * Does nothing; all header content is set in the constructor.
         */
        public void bindHolder() {

        }
    }

    /**
     * Expanding logs how the calendar was opened (the sign button if isOnclickSign is set, else
     * the pull-down button), shows a random tip and hides the message buttons. Collapsing fetches
     * the messages again, whose reply restores the buttons and title. Both paths end with the
     * height animation.
     */
    private void calendarChange(boolean isExpendCalendar) {
        this.isExpendCalendar = isExpendCalendar;
        final JSONObject jsonObject = new JSONObject();
        if (isExpendCalendar) {
            if (isOnclickSign) {
                try {
                    jsonObject.put("方式", "去签到");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Consumed here, so a later pull-down open is logged as such.
                isOnclickSign = false;
            } else {
                try {
                    jsonObject.put("方式", "下拉按钮");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            ZhugeUtils.EventCount(jsonObject, "日历-打开");
            item_content.setText(contentArr[new Random().nextInt(3)]);
            textContent = item_content.getText().toString();
            ll_two_button.setVisibility(View.GONE);
            tv_line_one.setVisibility(View.GONE);
            tv_sign.setVisibility(View.GONE);
        } else {
            getChatMessage();
        }
        showAnim(isExpendCalendar, ll_calendar, im_jiantou);
    }

    //获取消息
    public void getChatMessage() {
        // Fetches the member's chat message; only status 200 replies change the views, and errors
        // leave the previous state. 0 items hide every button, 1 item shows the single sign
        // button, 2 or more show left and right buttons for the first two items.
        APIManager.getApiManagerInstance().getGetChatMessageService(new Observer<MessageChatEntry>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(MessageChatEntry messageChatEntry) {
                if (messageChatEntry.getStatus() == 200) {
                    List<MessageChatEntry.ItemBeans> list = messageChatEntry.getData().getItem();
                    if (list == null || list.size() == 0) {
                        ll_two_button.setVisibility(View.GONE);
                        tv_sign.setVisibility(View.GONE);
                        tv_line_one.setVisibility(View.GONE);
                    } else {
                        if (list.size() == 1) {
                            ll_two_button.setVisibility(View.GONE);
                            tv_sign.setVisibility(View.VISIBLE);
                            tv_sign.setText(list.get(0).getContent());
                            // The single button is wired with isSign true, so its click marks a
                            // sign action and sends no reply.
                            setButtonClick(tv_sign, messageChatEntry.getData().getPush_id(), messageChatEntry.getData().getId(), list.get(0), list.get(0).getSmsg_response(), true);
                        } else {
                            ll_two_button.setVisibility(View.VISIBLE);
                            tv_line_one.setVisibility(View.VISIBLE);
                            tv_sign.setVisibility(View.GONE);
                            tv_left.setText(list.get(0).getContent());
                            tv_right.setText(list.get(1).getContent());
                            // With two choices each button sends its item as a reply through
                            // requestChatMessage.
                            setButtonClick(tv_left, messageChatEntry.getData().getPush_id(), messageChatEntry.getData().getId(), list.get(0), list.get(0).getSmsg_response(), false);
                            setButtonClick(tv_right, messageChatEntry.getData().getPush_id(), messageChatEntry.getData().getId(), list.get(1), list.get(1).getSmsg_response(), false);
                        }
                    }
                    // Checked when the reply arrives, so a calendar expanded while the request ran
                    // still gets a tip and hidden buttons; a collapsed one shows the message
                    // title.
                    if (isExpendCalendar) {
                        item_content.setText(contentArr[new Random().nextInt(3)]);
                        textContent = item_content.getText().toString();
                        ll_two_button.setVisibility(View.GONE);
                        tv_line_one.setVisibility(View.GONE);
                        tv_sign.setVisibility(View.GONE);
                    } else {
                        textContent = messageChatEntry.getData().getTitle();
                        item_content.setText(textContent);
                    }

                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        }, CommonIntgerParameter.USER_MEMBER_ID);
    }

    //刷新消息
    public void toRefreshMessage() {
        // Fetches again after a fixed 5000 ms. new Handler() binds to the calling thread's Looper,
        // so this must run on a thread that has one, usually the main thread.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                //execute the task
                getChatMessage();
            }
        }, 5000);

    }

    /**
     * 按钮点击事件
     */
    public void setButtonClick(final TextView tv_onclick, final String push_id, final String id, final MessageChatEntry.ItemBeans itemBeans, final String smsg_response, final boolean isSign) {
        // Sign path: checks check_box, hides the buttons and logs the current textContent, with no
        // server call. Reply path: shows the item's reply at once and hides the buttons, then
        // requestChatMessage sends the choice to the server.
        tv_onclick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isSign) {
                    isOnclickSign = true;
                    check_box.setChecked(true);
                    LogUtils.e("isExpendCalendar>555>" + isExpendCalendar);
                    ll_two_button.setVisibility(View.GONE);

                    tv_onclick.setVisibility(View.GONE);
                    tv_line_one.setVisibility(View.GONE);

                    try {
                        eventObject.put("消息内容", textContent);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    ZhugeUtils.EventCount(eventObject, "水母消息点击");
                } else {
                    item_content.setText(itemBeans.getSmsg_response());
                    textContent = itemBeans.getSmsg_response();
                    ll_two_button.setVisibility(View.GONE);
                    tv_line_one.setVisibility(View.GONE);
                    tv_sign.setVisibility(View.GONE);
                    requestChatMessage(push_id, itemBeans, id);
                }
            }
        });
    }

    /**
     * One JSON object reused by every message click event; each click overwrites its single key
     * before sending.
     */
    private JSONObject eventObject = new JSONObject();

    /**
     * 更新pushId
     */
    public void requestChatMessage(String push_id, final MessageChatEntry.ItemBeans itemBeans, String id) {
        // The id is sent as an Integer, so it must parse as one; a non-numeric or null id shows a
        // toast and sends no request.
        try {
            Integer.valueOf(id);
        } catch (Exception e) {
            Toast.makeText(mContext, "文章ID有误", Toast.LENGTH_LONG).show();
            LogUtils.e("文章ID有误>>" + id);
            return;
        }
        APIManager.getApiManagerInstance().getGetChatUpdateMessageService(new Observer<BaseBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseBean baseBean) {
                // On success the reply text that setButtonClick already showed is set again and
                // the click is logged; other statuses and errors leave that text in place.
                if (baseBean.getStatus() == 200) {
                    item_content.setText(itemBeans.getSmsg_response());
                    textContent = itemBeans.getSmsg_response();
                    ll_two_button.setVisibility(View.GONE);
                    tv_line_one.setVisibility(View.GONE);
                    tv_sign.setVisibility(View.GONE);
                    try {
                        eventObject.put("消息内容", textContent);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    ZhugeUtils.EventCount(eventObject, "水母消息点击");
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        }, CommonIntgerParameter.USER_MEMBER_ID, push_id, itemBeans.getId(), Integer.valueOf(id));
    }


    /**
     * Reads the isExpendCalendar field, not the parameter; calendarChange sets the field just
     * before calling, so both agree there. Expanding animates ll_calendar to 320 dp and collapsing
     * to 0, each over 500 ms with deceleration, and the arrow image is swapped.
     */
    public void showAnim(boolean isExpendCalendar, LinearLayout ll_calendar, ImageView im_jiantou) {
        if (this.isExpendCalendar) {
            ViewSizeChangeAnimation animation = new ViewSizeChangeAnimation(ll_calendar, DensityUtils.dp2px(ll_calendar.getContext(), 320));
            animation.setDuration(500);
            animation.setInterpolator(new DecelerateInterpolator());
            ll_calendar.startAnimation(animation);
            im_jiantou.setBackgroundResource(R.drawable.icon_shuidi_xiangshang);
        } else {
            ViewSizeChangeAnimation animation = new ViewSizeChangeAnimation(ll_calendar, DensityUtils.dp2px(ll_calendar.getContext(), 0));
            animation.setDuration(500);
            animation.setInterpolator(new DecelerateInterpolator());
            ll_calendar.startAnimation(animation);
            im_jiantou.setBackgroundResource(R.drawable.icon_down_jiantou);
        }
    }

    /**
     * Animates a view's layout height from its height when the animation starts to targetHeight by
     * rewriting LayoutParams.height on each frame.
     */
    public class ViewSizeChangeAnimation extends Animation {

        View view;
        int initialHeight;
        int targetHeight;

        public ViewSizeChangeAnimation(View view, int targetHeight) {
            this.view = view;
            this.targetHeight = targetHeight;

        }

        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t) {
            // Linear blend over the interpolated time: from 0 px to a target of 960 px, time 0.25
            // sets 240 px, and time 1 lands exactly on the target.
            view.getLayoutParams().height = initialHeight
                    + (int) ((targetHeight - initialHeight) * interpolatedTime);
            // Needed so the new LayoutParams.height takes effect in the next layout pass.
            view.requestLayout();
        }

        @Override
        public void initialize(int width, int height, int parentWidth, int parentHeight) {

            // The framework calls this before the first frame with the view's current height,
            // which becomes the start value.
            initialHeight = height;
            super.initialize(width, height, parentWidth, parentHeight);
        }

        @Override
        public boolean willChangeBounds() {
            // Tells the framework this animation changes the view's bounds.
            return true;
        }

    }


    /**
     * Both are read only in the HeaderViewHolder constructor; the question wins over the tip.
     */
    private HomePageBean.SyvonixQuestionBean syvonixQuestionBean;
    private String syvonixTip;

    /**
     * The row at position 1 outside report mode; it lists collector progress and offers buy, bind,
     * life-coach and video entries.
     */
    public class EmptyViewHolder extends RecyclerView.ViewHolder {
        private AppCompatTextView itemEmptyBuyTv, itemEmptyBindCollectorTv, itemEmptySelectLifeCoachTv, tv_bind_video;
        private HomePageCollectorAdapter mHomePageCollectorAdapter;
        private LinearLayoutManager mLinearLayoutManager;
        private RecyclerView itemCollectorProcessRv;
        private HomePageFragment.OnActivityResultCallBack resultCallBack;
        private TextView tvItemEmptySwitchLifeCoach;

        public EmptyViewHolder(View itemView) {
            super(itemView);
            tvItemEmptySwitchLifeCoach = (TextView) itemView.findViewById(R.id.item_empty_switch_lifeCoach_tv);
            itemCollectorProcessRv = (RecyclerView) itemView.findViewById(R.id.item_collector_process_rv);
            itemCollectorProcessRv.setFocusable(false);
            itemEmptyBuyTv = (AppCompatTextView) itemView.findViewById(R.id.item_empty_buy_tv);
            itemEmptyBindCollectorTv = (AppCompatTextView) itemView.findViewById(R.id.item_empty_bind_collector_tv);
            itemEmptySelectLifeCoachTv = (AppCompatTextView) itemView.findViewById(R.id.item_empty_select_lifecoach_tv);
            tv_bind_video = (AppCompatTextView) itemView.findViewById(R.id.item_bind_video_tv);
        }

        public void bindHolder() {
            // A new inner adapter and layout manager are made on every bind, so the inner list
            // follows the current sampleBeanList; a null list leaves it empty.
            mHomePageCollectorAdapter = new HomePageCollectorAdapter(mContext);
            mLinearLayoutManager = new LinearLayoutManager(mContext);
            itemCollectorProcessRv.setLayoutManager(mLinearLayoutManager);
            itemCollectorProcessRv.setAdapter(mHomePageCollectorAdapter);
            // The collector progress list is hidden for guests (member id 0).
            if (0 == CommonIntgerParameter.USER_MEMBER_ID) {
                itemCollectorProcessRv.setVisibility(View.GONE);
            } else {
                itemCollectorProcessRv.setVisibility(View.VISIBLE);
            }
            if (sampleBeanList != null) {
                mHomePageCollectorAdapter.setmList(sampleBeanList);
            }
            itemEmptyBuyTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!FastClickUtils.isNotFastClick()) return;
                    // Records the source page in ZhugeUtils and posts EventBus code 9013.
                    ZhugeUtils.setOperate(1);
                    ZhugeUtils.pre1 = "APP-首页";
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("交易路径", "APP-首页");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    ZhugeUtils.count("APP-首页-购买ICON-计数");
                    EventBus.getDefault().post(new EventBusTypeObject<String>(9013, ""));
                }
            });
            itemEmptyBindCollectorTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!FastClickUtils.isNotFastClick()) return;
                    UmengEventUtils.home_bindcollector(mContext);
                    ZhugeUtils.count("APP-首页-绑定采集器ICON-计数");
                    // Guests go to login. Logged-in users open the QR scanner if
                    // CommonUtil.isCameraCanUse() reports the camera usable; otherwise the camera
                    // permission is requested first.
                    if (0 != CommonIntgerParameter.USER_MEMBER_ID) {
                        if (CommonUtil.isCameraCanUse()) {
                            EventBus.getDefault().post(new EventBusTypeObject<String>(9007, ""));
                            Intent intent = new Intent(mContext, ScanQRCodeActivity.class);
                            mContext.startActivity(intent);
                        } else {
                            requestPermissions();

                        }

                    } else {
                        Intent intent = new Intent(mContext, SyvonixLoginActivity.class);
                        mContext.startActivity(intent);
                    }
                }
            });
            itemEmptySelectLifeCoachTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!FastClickUtils.isNotFastClick()) return;
                    ZhugeUtils.count("首页-了解生命教练");
                    UmengEventUtils.home_realizelifecoach(mContext);
                    EventBus.getDefault().post(new EventBusTypeObject<String>(9014, ""));
                    Intent intent = new Intent(mContext, LifeCoachActvity.class);
                    intent.putExtra("loginInfo", loginInfo);
                    intent.putExtra("type", 0);
                    intent.putExtra("myReportIsOut", myReportIsOut);
                    mContext.startActivity(intent);
                }
            });

            tvItemEmptySwitchLifeCoach.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!FastClickUtils.isNotFastClick()) return;
                    // mContext must implement HomePageFragment.OnActivityResultCallBack, or this
                    // cast throws ClassCastException; the callback is called with 1.
                    resultCallBack = (HomePageFragment.OnActivityResultCallBack) mContext;
                    resultCallBack.onActivityResult(1);
                }
            });


            tv_bind_video.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!FastClickUtils.isNotFastClick()) return;
                    ZhugeUtils.count("APP-首页-观看采样视频入口-点击");
                    UmengEventUtils.home_videoview(mContext);
                    Intent intent = new Intent(mContext, HomeCollectVideoActivity.class);
                    mContext.startActivity(intent);

                }
            });
        }
    }


    /**
     * Requests CAMERA with code 200 and shows AndPermission's rationale dialog when the system
     * asks for one; the result goes to the object passed to callback().
     */
    private void requestPermissions() {
        AndPermission.with(mContext.getApplicationContext())
                .permission(Permission.CAMERA).requestCode(REQUEST_CODE_PERMISSION_MULTI)
                .rationale(new RationaleListener() {
                    @Override
                    public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
                        AndPermission.rationaleDialog(mContext, rationale).show();
                    }
                })
                .callback(mContext).start();
    }

    @PermissionYes(REQUEST_CODE_PERMISSION_MULTI)
    private void getMultiYes(@NonNull List<String> grantPermissions) {
        // Devices flagged by CommonUtil.isSpecialPhone get a second isCameraCanUse check, and a
        // failed check shows a one-button notice instead of the scanner. Other devices post 9007
        // and open the scanner at once, as the bind button does.
        if (CommonUtil.isSpecialPhone) {
            if (CommonUtil.isCameraCanUse()) {
                EventBus.getDefault().post(new EventBusTypeObject<String>(9007, ""));
                Intent intent = new Intent(mContext, ScanQRCodeActivity.class);
                mContext.startActivity(intent);
            } else {
                CancelDialog dialog = new CancelDialog(mContext);
                dialog.setLeftBtnVisibility(false);
                dialog.setCancelBtnVisibility(false);
                dialog.setTitleText("提示");
                dialog.setContentText("无法获取摄像头数据，请检查是否已经打开摄像头权限");
                dialog.setRightBtnText("确定");
                dialog.show();
            }
        } else {
            EventBus.getDefault().post(new EventBusTypeObject<String>(9007, ""));
            Intent intent = new Intent(mContext, ScanQRCodeActivity.class);
            mContext.startActivity(intent);
        }
    }

    @PermissionNo(REQUEST_CODE_PERMISSION_MULTI)
    private void getMultiNo(@NonNull List<String> deniedPermissions) {
        // 用户否勾选了不再提示并且拒绝授予该权限，
        // 那么提示用户到设置中授权，
        if (AndPermission.hasAlwaysDeniedPermission(mContext, deniedPermissions)) {
            // The settings dialog is shown on SyvonixActivity.syvonixActivity with code 300; an
            // ordinary denial does nothing.
            AndPermission.defaultSettingDialog(SyvonixActivity.syvonixActivity, REQUEST_CODE_SETTING)
                    .setTitle("提示")
                    .setMessage(R.string.message_permission_failed)
                    .setPositiveButton("确定")
                    .setNegativeButton("取消", null)
                    .show();
        }
    }

    /**
     * Plain footer, the last report-mode row while more pages remain; it binds nothing.
     */
    public class FootViewHolder extends RecyclerView.ViewHolder {

        public FootViewHolder(View itemView) {
            super(itemView);
        }

        public void bindHolder() {

        }
    }

    /**
     * End row in report mode when the list has at most one article; both buttons open
     * LifeCoachActvity with type 1 and the report flag.
     */
    public class FinishViewHolder extends RecyclerView.ViewHolder {
        private AppCompatTextView itemCollectorFinishSelectTv, itemCollectorFinishSelectTopTv, itemCollectorFinishSelectBottomTv;

        public FinishViewHolder(View itemView) {
            super(itemView);
            itemCollectorFinishSelectTv = (AppCompatTextView) itemView.findViewById(R.id.item_collector_finish_select_tv);
            itemCollectorFinishSelectTopTv = (AppCompatTextView) itemView.findViewById(R.id.item_collector_finish_select_top_tv);
            itemCollectorFinishSelectBottomTv = (AppCompatTextView) itemView.findViewById(R.id.item_collector_finish_select_bottom_tv);
        }

        public void bindHolder() {
            // The title fills the item_header_title format with getName(), which is empty for
            // guests.
            itemCollectorFinishSelectTv.setText(String.format(mContext.getString(R.string.item_header_title), getName()));
            itemCollectorFinishSelectTopTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!FastClickUtils.isNotFastClick()) return;
                    UmengEventUtils.home_mylifecoach(mContext);
                    Intent intent = new Intent(mContext, LifeCoachActvity.class);
                    intent.putExtra("loginInfo", loginInfo);
                    intent.putExtra("type", 1);
                    intent.putExtra("myReportIsOut", myReportIsOut);
                    mContext.startActivity(intent);
                }
            });
            itemCollectorFinishSelectBottomTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!FastClickUtils.isNotFastClick()) return;
                    Intent intent = new Intent(mContext, LifeCoachActvity.class);
                    intent.putExtra("loginInfo", loginInfo);
                    intent.putExtra("type", 1);
                    intent.putExtra("myReportIsOut", myReportIsOut);
                    mContext.startActivity(intent);
                }
            });
        }
    }

    /**
     * Blank filler row for ITEM_NULL and for unknown view types.
     */
    public class NullViewHolder extends RecyclerView.ViewHolder {

        public NullViewHolder(View itemView) {
            super(itemView);
        }

        public void bindHolder() {

        }
    }

    /**
     * Returns the stored login name, or "" when logged out (member id 0), when loginInfo is null
     * or when the name is empty; callers format it straight into greetings and titles.
     */
    private String getName() {
        if (0 == CommonIntgerParameter.USER_MEMBER_ID) {
            return "";
        } else {
            if (loginInfo == null) {
                return "";
            } else if (!TextUtils.isEmpty(loginInfo.getData().getName())) {
                return loginInfo.getData().getName();
            } else {
                return "";
            }
        }
    }

    /**
     * Fills an article row and wires its three click targets. position is the adapter position
     * captured at bind time and is reused by the close handler; isFind picks the page the row
     * opens.
     */
    private void setArticleView(final HomePageBean.ArticlesBean articlesBean, RelativeLayout rlItemRecommendAll, RelativeLayout rlItemRecommendClose, TextView tvItemRecommendTime, TextView tvItemRecommendTitle,
                                TextView tvItemRecommendName, TextView tvItemRecommendPen, TextView tvItemRecommendSelectLifeCoach, ImageView ivItemRecommendLine,
                                ImageView ivItemRecommendIcon, final ImageView ivItemRecommendLogo, final int position, final boolean isFind) {

        tvItemRecommendPen.setText(String.format(mContext.getString(R.string.item_header_title), getName()));
        tvItemRecommendTime.setText(articlesBean.getPushDateFlag());
        tvItemRecommendTitle.setText(articlesBean.getTitle());
        tvItemRecommendName.setText(articlesBean.getRealName());
        // The pen line shows only at adapter position 1, that is the first article in report mode,
        // since position 1 is the collector row otherwise.
        tvItemRecommendPen.setVisibility(position == 1 ? View.VISIBLE : View.GONE);
        tvItemRecommendSelectLifeCoach.setVisibility(View.GONE);
        if (position != 1) {
            ivItemRecommendLine.setPadding(0, 0, 0, 0);
        }
        Glide.with(mContext)
                .load(articlesBean.getUserIconUrl())
                .placeholder(R.drawable.def_head)
                .error(R.drawable.def_head)
                .transform(new GlideCircleTransform(mContext))
                .into(ivItemRecommendIcon);

        // The logo is set as the view's background instead of its image, through a custom
        // ViewTarget; setBackground needs API 16, hence the RequiresApi mark.
        Glide.with(mContext).load(articlesBean.getLogoUrl()).centerCrop().into(new ViewTarget<View, GlideDrawable>(ivItemRecommendLogo) {

            @Override
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                ivItemRecommendLogo.setBackground(resource.getCurrent());
            }
        });
        rlItemRecommendAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!FastClickUtils.isNotFastClick()) return;
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("文章作者", articlesBean.getRealName());
                    jsonObject.put("文章类型", articlesBean.getType());
                    jsonObject.put("文章", articlesBean.getTitle());
                    jsonObject.put("文章ID", articlesBean.getId());
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                Intent intent = new Intent();
                // bindHolder passes false, so there the home branch runs: it posts 9000, resets
                // HomePageWebViewActivity.pageNum to 0 and adds the name extra. The find branch
                // opens ArticaleDetailWebViewActivity instead.
                if (isFind) {
                    ZhugeUtils.countBuy(jsonObject, "发现-文章点击");
                    UmengEventUtils.find_recommendclick(mContext);
                    intent.setClass(mContext, ArticaleDetailWebViewActivity.class);
                    intent.putExtra("type", 9);
                    intent.putExtra("url", articlesBean.getUrl());
                    intent.putExtra("headText", articlesBean.getTitle());
                    intent.putExtra("id", articlesBean.getId());

                } else {
                    ZhugeUtils.countBuy(jsonObject, "首页-文章点击");
                    UmengEventUtils.home_recommendclick(mContext);
                    EventBus.getDefault().post(new EventBusTypeObject<String>(9000, ""));
                    HomePageWebViewActivity.pageNum = 0;
                    intent.setClass(mContext, HomePageWebViewActivity.class);
                    intent.putExtra("url", articlesBean.getUrl());
                    intent.putExtra("type", 9);
                    intent.putExtra("id", articlesBean.getId());
                    intent.putExtra("headText", articlesBean.getTitle());
                    intent.putExtra("name", name);
                }
                mContext.startActivity(intent);
            }
        });
        rlItemRecommendClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!FastClickUtils.isNotFastClick()) return;
                UmengEventUtils.home_recommendclose(mContext);
                EventBus.getDefault().post(new EventBusTypeObject<String>(9001, ""));
                // The popup needs an Activity, so mContext is cast; unlikeReasionsBeanList
                // supplies its choices.
                FitPopupUtil popupUtils = new FitPopupUtil((Activity) mContext, unlikeReasionsBeanList);
                popupUtils.setOnClickListener(new FitPopupUtil.OnCommitClickListener() {
                    @Override
                    public void onClick(String tag, String reason) {
                        EventBus.getDefault().post(new EventBusTypeObject<String>(9002, ""));
                        // position is the adapter position captured when this row was bound;
                        // listIndex turns it into the list index, as bindHolder reads it.
                        Log.d(TAG, recommendBeanList.get(listIndex(position)).getId() + tag + reason + recommendBeanList.get(listIndex(position)).getTitle());
                        // The row goes away only after removeArticle's server reply; the tag is
                        // only logged.
                        removeArticle(recommendBeanList.get(listIndex(position)).getId(), reason, position);
                    }
                });
                popupUtils.showPopup(rlItemRecommendClose);
            }
        });
        tvItemRecommendSelectLifeCoach.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!FastClickUtils.isNotFastClick()) return;
                EventBus.getDefault().post(new EventBusTypeObject<String>(9014, ""));
                Intent intent = new Intent(mContext, LifeCoachActvity.class);
                intent.putExtra("loginInfo", loginInfo);
                intent.putExtra("type", 1);
                intent.putExtra("myReportIsOut", myReportIsOut);
                mContext.startActivity(intent);
            }
        });
    }

    /**
     * Sends the unlike reason. On status 200 it removes the article the same way as deletIdPush:
     * outside report mode with 5 articles, position 3 is index 1, 4 remain, and positions 3 to 5
     * are refreshed. Errors are only logged.
     */
    public void removeArticle(String id, String reason, final int position) {
        APIManager.getApiManagerInstance().unlikeReasions(new Observer<BaseBean>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onNext(@NonNull BaseBean baseBean) {
                if (baseBean.getStatus() == 200) {
                    int index = listIndex(position);
                    recommendBeanList.remove(index);
                    notifyItemRemoved(position);
                    if (index != recommendBeanList.size()) {
                        notifyItemRangeChanged(position, recommendBeanList.size() - index);
                    }
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                Log.d(TAG, "onError: " + e.toString());
            }

            @Override
            public void onComplete() {

            }
        }, id, String.valueOf(CommonIntgerParameter.USER_MEMBER_ID), reason);
    }

    /**
     * Buy banner holder: guests go to login, others to MallProductinfoActivity with a detail
     * address that ends in product_id; bindHolder does nothing.
     */
    public class ItemFootBuy extends RecyclerView.ViewHolder {

        private ImageView buy_and_experience;

        public ItemFootBuy(View itemView) {
            super(itemView);
            initView(itemView);
        }

        private void initView(View itemView) {

            buy_and_experience = (ImageView) itemView.findViewById(R.id.buy_and_experience);
            buy_and_experience.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!FastClickUtils.isNotFastClick()) return;
                    ZhugeUtils.count("首页-立即购买体验");
                    if (0 == CommonIntgerParameter.USER_MEMBER_ID) {
                        Intent intent = new Intent(mContext, SyvonixLoginActivity.class);
                        mContext.startActivity(intent);
                    } else {
                        Intent intent = new Intent(mContext, MallProductinfoActivity.class);
                        intent.putExtra("detailUrl", "https://mall.example/app/gdetail.html?product_id=" + product_id);
                        mContext.startActivity(intent);
                    }
                }
            });
        }

        public void bindHolder(int positon) {

        }
    }

    /**
     * Video entry row: its click logs the same events as the empty row's video button and opens
     * HomeCollectVideoActivity; the inner RecyclerView only gets a layout manager, and bindHolder
     * does nothing.
     */
    public class ItemVideoHolder extends RecyclerView.ViewHolder {

        private View videoview;
        private RecyclerView item_recommend_rv;


        public ItemVideoHolder(View itemView) {
            super(itemView);
            initView(itemView);
        }

        private void initView(View itemView) {

            videoview = itemView.findViewById(R.id.view_home_video);
            item_recommend_rv = (RecyclerView) itemView.findViewById(R.id.item_recommend_rv);
            item_recommend_rv.setLayoutManager(new LinearLayoutManager(mContext));
            videoview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!FastClickUtils.isNotFastClick()) return;
                    ZhugeUtils.count("APP-首页-观看采样视频入口-点击");
                    UmengEventUtils.home_videoview(mContext);
                    Intent intent = new Intent(mContext, HomeCollectVideoActivity.class);
                    mContext.startActivity(intent);
                }
            });
        }

        public void bindHolder(int positon) {

        }
    }


}
