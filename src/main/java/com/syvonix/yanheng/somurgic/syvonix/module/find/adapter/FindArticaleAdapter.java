/*
 * Drives the Find screen's list: position 0 is a header with an image carousel, a horizontal FAQ
 * strip and a notice bar, and the remaining positions hold article rows plus a closing footer. The
 * host supplies data through setters: banner images, FAQ navigation entries, the notice entry and
 * the article list. Only setMessageBeanList refreshes the list itself. The header's bindHolder
 * reads the banner, FAQ and notice fields at bind time, so they must be set before the header is
 * bound. Tapping the notice bar routes to a screen or an EventBus code chosen by the notice type,
 * reports an analytics event, and asks the server to hide the notice.
 */
package com.syvonix.yanheng.somurgic.syvonix.module.find.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.activity.CommentWebviewActivity;
import com.syvonix.yanheng.somurgic.api.bean.BaseBean;
import com.syvonix.yanheng.somurgic.api.bean.FindAricaleBean;
import com.syvonix.yanheng.somurgic.api.bean.FindFAQSBean;
import com.syvonix.yanheng.somurgic.api.bean.LoginInfo;
import com.syvonix.yanheng.somurgic.api.bean.common.EventBusTypeObject;
import com.syvonix.yanheng.somurgic.api.common.CommonIntgerParameter;
import com.syvonix.yanheng.somurgic.api.manager.APIManager;
import com.syvonix.yanheng.somurgic.login.syvonix.SyvonixLoginActivity;
import com.syvonix.yanheng.somurgic.syvonix.SyvonixActivity;
import com.syvonix.yanheng.somurgic.syvonix.entry.FindBinnerEntry;
import com.syvonix.yanheng.somurgic.syvonix.module.find.FindEnterActivity;
import com.syvonix.yanheng.somurgic.syvonix.module.find.FindHeadbinnerView;
import com.syvonix.yanheng.somurgic.syvonix.module.find.NavigationActivity;
import com.syvonix.yanheng.somurgic.syvonix.module.gene.GeneWebViewActivity;
import com.syvonix.yanheng.somurgic.syvonix.module.home.web.HomePageWebViewActivity;
import com.syvonix.yanheng.somurgic.syvonix.module.mine.activity.InspectionVoucherActivity;
import com.syvonix.yanheng.somurgic.syvonix.module.mine.activity.OrderActivity;
import com.syvonix.yanheng.somurgic.syvonix.module.mine.activity.TreeCollectorActivity;
import com.syvonix.yanheng.somurgic.syvonix.module.mine.activity.faqs.AnswerResultActivity;
import com.syvonix.yanheng.somurgic.syvonix.module.mine.activity.faqs.AnswerWebviewActivity;
import com.syvonix.yanheng.somurgic.syvonix.module.mine.activity.web.ArticaleCardWebViewActivity;
import com.syvonix.yanheng.somurgic.syvonix.module.mine.activity.web.ArticaleDetailWebViewActivity;
import com.syvonix.yanheng.somurgic.ui.company.CompanyWelfareShopActivity;
import com.syvonix.yanheng.somurgic.ui.fragment.mall.MallProductinfoActivity;
import com.syvonix.yanheng.somurgic.ui.invitation.InvitationActivity;
import com.syvonix.yanheng.somurgic.ui.product.skulib.sku.utils.ScreenUtils;
import com.syvonix.yanheng.somurgic.ui.shareknowledge.ShareKnowledgeScheduleActivity;
import com.syvonix.yanheng.somurgic.utils.StringUtils;
import com.syvonix.yanheng.somurgic.utils.ZhugeUtils;
import com.syvonix.yanheng.somurgic.utils.log.LogUtil;
import com.syvonix.yanheng.somurgic.utils.view.BaseFragment;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Adapter whose item count is always one more than the article list, the extra slot being the
 * header at position 0.
 */
public class FindArticaleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = "FindArticaleAdapter";

    public final static int TYPE_ANS = 1;
    public final static int TYPE_NORMAL = 2;
    public final static int TYPE_FOOTER = 3;
    public final static int TYPE_EMPTY = 4;
    private static final int TIME = 2000;
    /**
     * View type of the header row at position 0. getItemViewType returns only this, TYPE_NORMAL or
     * TYPE_FOOTER.
     */
    public static final int TYPE_PAY = 0;
    private int itemPosition = 0;
    /**
     * Used to inflate article rows and as the start point for every activity launched from the
     * header, rows and notice bar.
     */
    private Context mContext;
    private OnItemClickListener onItemClickListener;
    /**
     * Title view from the most recently created header holder. It stays null until a header holder
     * has been built.
     */
    private TextView article_textview_find;
    private Handler mHandler = new Handler();
    /**
     * Article rows, read by position in onBindViewHolder. It must not be null, because
     * getItemCount calls size() on it.
     */
    private List<FindAricaleBean.FindPageListBean> mMessageBeanList = new ArrayList<>();
    /**
     * Banner entries for the header carousel. A null value makes bindHolder stop before it sets up
     * the FAQ strip and the notice bar.
     */
    private List<FindBinnerEntry.DataBean.ImgsBean> mBannerUrls;
    private List<FindFAQSBean.Navigation> navigation;
    /**
     * Written by BannerViewHolder.createView and read by onBind, so it holds the carousel page
     * view created last.
     */
    FindHeadbinnerView xgenePagerView;
    private LoginInfo mLoginInfo;
    /**
     * Notice data for the header bar. It is read without a null check when the header binds.
     */
    private FindBinnerEntry mFindBinnerEntry;

    public FindArticaleAdapter(Context context) {
        this.mContext = context;
    }

    public void setmLoginInfo(LoginInfo mLoginInfo) {
        this.mLoginInfo = mLoginInfo;
    }

    /**
     * Stores the list reference itself. The carousel setup may append to this same list when it
     * holds exactly two entries.
     */
    public void addBannerUrl(List<FindBinnerEntry.DataBean.ImgsBean> bannerUrls) {
        this.mBannerUrls = bannerUrls;
    }

    /**
     * Stores the FAQ entries and does not notify. The header picks them up the next time it binds.
     */
    public void setFaqList(List<FindFAQSBean.Navigation> list) {
        this.navigation = list;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    /**
     * Replaces the article list and redraws every row, header included. With n entries the adapter
     * then reports n + 1 items.
     */
    public void setMessageBeanList(List<FindAricaleBean.FindPageListBean> messageBeanList) {
        this.mMessageBeanList = messageBeanList;
        notifyDataSetChanged();
    }

    /**
     * The header layout is used for TYPE_PAY and item_foot for TYPE_FOOTER. Every other type,
     * TYPE_NORMAL included, gets an article row.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_PAY) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.include_head_findaritle, parent, false);
            HeadViewHolder headViewHolder = new HeadViewHolder(view);
            return headViewHolder;
        } else if (viewType == TYPE_FOOTER) {
            return new FootViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_foot, parent, false));
        }
        return new ItemViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_find_articale, parent, false));
    }

    /**
     * Position 0 is checked first, so an empty list (count 1) yields only the header. With 3
     * entries the count is 4: position 0 is the header, positions 1 and 2 are articles and
     * position 3 is the footer.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_PAY;
        } else if (position + 1 == getItemCount()) {
            return TYPE_FOOTER;
        }
        return TYPE_NORMAL;
    }

    /**
     * Returns the header's title view so the host can reach it. The result is null if no header
     * holder exists yet.
     */
    public TextView getTitleView() {
        return article_textview_find;
    }

    public void setTitleView(TextView article_textview_find) {
        this.article_textview_find = article_textview_find;
    }

    /**
     * Must be called before the header binds with non-empty banners, since setOnIntentLabaActivity
     * dereferences this entry.
     */
    public void setFindBinnerEntry(FindBinnerEntry mFindBinnerEntry) {
        this.mFindBinnerEntry = mFindBinnerEntry;
    }

    /**
     * Shows the notice bar unless has_notice is the string "0", then fills its text from the
     * notice content. A tap first runs the notice's link action and then asks the server to hide
     * the notice.
     */
    public void setOnIntentLabaActivity(LinearLayout linearLayout, TextView tvContent) {
        if ("0".equals(mFindBinnerEntry.getData().getHas_notice())) {
            linearLayout.setVisibility(View.GONE);
        } else {
            linearLayout.setVisibility(View.VISIBLE);
        }
        tvContent.setText(mFindBinnerEntry.getData().getNot_img().getContent());
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setIntenLink(linearLayout, mFindBinnerEntry);
                hideLaba(linearLayout, mFindBinnerEntry);
            }
        });
    }

    /**
     * Sends the notice's carousel id and the current member id to the hideNotice API. The bar is
     * hidden only when a response with status 200 arrives. An error or any other status leaves it
     * visible.
     */
    public void hideLaba(final LinearLayout linearLayout, FindBinnerEntry mFindBinnerEntry) {
        APIManager.getApiManagerInstance().hideNotice(new Observer<BaseBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseBean baseBean) {
                if (baseBean.getStatus() == 200) {
                    linearLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        }, mFindBinnerEntry.getData().getNot_img().getProduct_carousel_id(), CommonIntgerParameter.USER_MEMBER_ID);
    }

    /**
     * Turns the notice's type into navigation and records which type was tapped. A null notice
     * just hides the bar, and the method returns without logging anything.
     */
    public void setIntenLink(LinearLayout linearLayout, FindBinnerEntry mFindBinnerEntry) {
        FindBinnerEntry.DataBean.NotImgBean notImg = mFindBinnerEntry.getData().getNot_img();
        if (notImg == null) {
            linearLayout.setVisibility(View.GONE);
            return;
        }
        String link_url = notImg.getLink_url();
        Intent intent = new Intent();
        // Collects the analytics label of the chosen type. The event is sent after the switch even
        // for types with no case, in which case the object stays empty.
        JSONObject object = new JSONObject();
        // Types 6 to 9 only post an EventBus code and start no activity here, while the other
        // cases start a screen. Where a case checks USER_MEMBER_ID, 0 means not logged in and
        // leads to SyvonixLoginActivity instead.
        switch (notImg.getType()) {
            case 6:  //基因
                try {
                    object.put("通知类型", "基因");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                EventBus.getDefault().post(new EventBusTypeObject<>(2201, ""));
                break;
            case 7:   //家族树
                try {
                    object.put("通知类型", "家族树");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                EventBus.getDefault().post(new EventBusTypeObject<>(600, ""));
                break;
            case 8:  //商城
                try {
                    object.put("通知类型", "商城");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                EventBus.getDefault().post(new EventBusTypeObject<>(9013, ""));
                break;
            case 9:  //我的页
                try {
                    object.put("通知类型", "我的");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                EventBus.getDefault().post(new EventBusTypeObject<>(2203, ""));
                break;
            case 10:   //优惠券
                try {
                    object.put("通知类型", "优惠券");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                //跳转优惠券
                if (CommonIntgerParameter.USER_MEMBER_ID == 0) {
                    intent.setClass(mContext, SyvonixLoginActivity.class);
                } else {
                    intent.putExtra("tab_type", 0);
                    intent.putExtra("loginInfo", BaseFragment.getLoginInfo());
                    intent.setClass(mContext, InspectionVoucherActivity.class);
                }
                mContext.startActivity(intent);
                break;
            // Opens the home-page article web view with the link as url and the notice title as
            // header text. No login check is made.
            case 1:    //1.首页文章  ------->通知-首页文章
                try {
                    object.put("通知类型", "首页文章");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                Intent intent1 = new Intent(mContext, HomePageWebViewActivity.class);
                intent1.putExtra("url", link_url);
                intent1.putExtra("from_binner", "from_binner");
                intent1.putExtra("headText", notImg.getTitle());
                LogUtil.e("type>>首页文章1");
                if (intent1 != null) {
                    mContext.startActivity(intent1);
                }
                break;
            case 2:   //2.发现文章   ---->通知-发现文章
                try {
                    object.put("通知类型", "发现页文章");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Discovery article: the link, the notice title and type 9 are passed to the
                // article detail web view together with the article id taken from the link.
                Intent intent2 = new Intent(mContext, ArticaleDetailWebViewActivity.class);
                intent2.putExtra("url", notImg.getLink_url());
                intent2.putExtra("from_binner", "from_binner");
                intent2.putExtra("headText", notImg.getTitle());
                // The article id is the text between the first '=' and the next '&' after it. For
                // example, "a?id=42&b=1" gives "42" and "a?id=42" gives "42". With no '=' in the
                // link the whole link is used. link_url must not be null here.
                if (link_url.indexOf("&", link_url.indexOf("=") + 1) >= 0) {
                    intent2.putExtra("id", link_url.substring(link_url.indexOf("=") + 1, link_url.indexOf("&", link_url.indexOf("=") + 1)));
                } else {
                    intent2.putExtra("id", link_url.substring(link_url.indexOf("=") + 1, link_url.length()));
                }
                // The same id is computed and stored a second time below. The second putExtra
                // overwrites the first with an identical value.
                intent2.putExtra("type", 9);
                if (link_url.indexOf("&", link_url.indexOf("=") + 1) >= 0) {
                    intent2.putExtra("id", link_url.substring(link_url.indexOf("=") + 1, link_url.indexOf("&", link_url.indexOf("=") + 1)));
                } else {
                    intent2.putExtra("id", link_url.substring(link_url.indexOf("=") + 1, link_url.length()));
                }
                LogUtil.e("type>>发现页面2");
                if (intent2 != null) {
                    mContext.startActivity(intent2);
                }
                break;
            case 3:    //3.企健  ------>通知-企健
                // Opens the company shop without a login check. Here the analytics label is added
                // after the activity is started, not before.
                Intent intent3 = new Intent(mContext, CompanyWelfareShopActivity.class);
                LogUtil.e("type>>企健网商城3");
                if (intent3 != null) {
                    mContext.startActivity(intent3);
                }
                try {
                    object.put("通知类型", "企健网商城");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case 5:  //5.基因页面   ------>通知-5:基因页面
                try {
                    object.put("通知类型", "基因页面");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // A logged-in user goes to the knowledge-sharing schedule screen and no link is
                // passed along.
                Intent intent5 = new Intent();
                if (CommonIntgerParameter.USER_MEMBER_ID != 0) {
                    intent5.setClass(mContext, ShareKnowledgeScheduleActivity.class);
                } else {
                    intent5.setClass(mContext, SyvonixLoginActivity.class);
                }
                mContext.startActivity(intent5);
                break;
            case 11:   //玩转家庭树
                try {
                    object.put("通知类型", "玩转家庭树");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Opens the shared web view activity with the notice title, the link and a "from"
                // marker of 1000.
                intent.putExtra("title", notImg.getTitle());
                intent.putExtra("url", link_url);
                intent.putExtra("from", 1000);
                intent.setClass(mContext, CommentWebviewActivity.class);
                mContext.startActivity(intent);
                break;
            case 12:   //商品详情页
                try {
                    object.put("通知类型", "商品详情页");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The link is passed as the product's detailUrl, and no login check is made.
                Intent intentProduct = new Intent(mContext, MallProductinfoActivity.class);
                intentProduct.putExtra("detailUrl", link_url);
                mContext.startActivity(intentProduct);
                break;
            case 13:   //single 单个测评
                try {
                    object.put("通知类型", "单个测评详情页");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The url extra is put on this first intent only. When the user is logged out the
                // intent is replaced, so the login screen does not receive the link.
                Intent intent133 = new Intent();
                intent133.putExtra("url", link_url);
                //登录
                if (CommonIntgerParameter.USER_MEMBER_ID == 0) {
                    intent133 = new Intent(mContext, SyvonixLoginActivity.class);
                } else {
                    //测评结果页面
                    intent133.setClass(mContext, AnswerResultActivity.class);
                }
                mContext.startActivity(intent133);
                break;
            case 14:   //一般H5页面
                try {
                    object.put("通知类型", "一般H5页面");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // A plain web page opens in the shared web view with an empty title.
                Intent intent14 = new Intent(mContext, CommentWebviewActivity.class);
                intent14.putExtra("title", "");
                intent14.putExtra("url", link_url);
                mContext.startActivity(intent14);
                break;
            case 15: //单个问题回答
                try {
                    object.put("通知类型", "单个问题回答");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Starts from the static SyvonixActivity.syvonixActivity instead of mContext, so it
                // uses whatever that field holds at tap time.
                AnswerWebviewActivity.actionAnswerWebviewActivity(SyvonixActivity.syvonixActivity, link_url);
                break;
            case 16:
                try {
                    object.put("通知类型", "单个问题回答答案");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                AnswerWebviewActivity.actionAnswerWebviewActivity(SyvonixActivity.syvonixActivity, link_url);
                break;
            case 17:
                try {
                    object.put("通知类型", "我的采集器");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                //从通知进入我的采集器
                Intent intent17 = null;
                if (CommonIntgerParameter.USER_MEMBER_ID != 0) {
                    intent17 = new Intent(mContext, TreeCollectorActivity.class);
                    intent17.putExtra("loginInfo", BaseFragment.getLoginInfo());
                    //采集器
                    intent17.putExtra("tab_type", 1);
                } else {
                    intent17 = new Intent(mContext, SyvonixLoginActivity.class);
                }
                mContext.startActivity(intent17);
                break;
            case 18:
                try {
                    object.put("通知类型", "我的订单");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // A logged-in user goes to the order list with the login info attached.
                Intent intent18 = null;
                if (CommonIntgerParameter.USER_MEMBER_ID != 0) {
                    intent18 = new Intent(mContext, OrderActivity.class);
                    intent18.putExtra("loginInfo", BaseFragment.getLoginInfo());
                    intent18.setClass(mContext, OrderActivity.class);
                } else {
                    intent18 = new Intent(mContext, SyvonixLoginActivity.class);
                }
                mContext.startActivity(intent18);
                break;
            case 19:
                try {
                    object.put("通知类型", "老友邀请");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (CommonIntgerParameter.USER_MEMBER_ID != 0) {
                    // The link field is sent as the invitation's activity id, not as a URL.
                    Intent intent19 = new Intent(mContext, InvitationActivity.class);
                    //活动id
                    intent19.putExtra("activity_id", link_url);
                    mContext.startActivity(intent19);

                } else {
                    //没有登录
                    Intent intent191 = new Intent(mContext, SyvonixLoginActivity.class);
                    mContext.startActivity(intent191);
                }
                break;

            case 20:
                try {
                    object.put("通知类型", "项目二级列表页");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (CommonIntgerParameter.USER_MEMBER_ID != 0) {
                    // A logged-in user opens the link in the gene web view.
                    Intent intent20 = new Intent(mContext, GeneWebViewActivity.class);
                    intent20.putExtra("url", link_url);
                    mContext.startActivity(intent20);
                } else {
                    //未登录
                    Intent intent201 = new Intent(mContext, SyvonixLoginActivity.class);
                    mContext.startActivity(intent201);
                }
                break;
            case 21:  //卡片报告详情
                try {
                    object.put("通知类型", "卡片报告详情");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (CommonIntgerParameter.USER_MEMBER_ID != 0) {
                    // A logged-in user opens the card report web view with type 9, the notice
                    // title and an empty id.
                    Intent intent21 = new Intent(mContext, ArticaleCardWebViewActivity.class);
                    intent21.putExtra("url", link_url);
                    intent21.putExtra("type", 9);
                    intent21.putExtra("url", link_url);
                    intent21.putExtra("headText", notImg.getTitle());
                    intent21.putExtra("id", "");
                    mContext.startActivity(intent21);
                } else {
                    //未登录
                    Intent intent211 = new Intent(mContext, SyvonixLoginActivity.class);
                    mContext.startActivity(intent211);
                }
                break;
        }
        // Runs after every branch, including unmatched types, so each tap on the notice produces
        // one analytics event.
        ZhugeUtils.EventCount(object, "首页-点击首页顶部消息通知");
    }

    /**
     * 头部广告轮播
     */
    public void setHeadViewpagerBinnerInit(MZBannerView viewpagerBinner, List<FindBinnerEntry.DataBean.ImgsBean> list) {
        // A two-entry list is extended in place, so [A, B] becomes [A, B, A, B]. That shared list
        // now has four entries and is not extended again on later binds.
        if (list.size() == 2) {
            list.add(2, list.get(0));
            list.add(3, list.get(1));
        }
        viewpagerBinner.setPages(list, new MZHolderCreator<BannerViewHolder>() {
            @Override
            public BannerViewHolder createViewHolder() {
                return new BannerViewHolder();
            }
        });
        // With more than one page the carousel starts on page index 1, keeps 3 pages off screen
        // and begins autoplay. A single page turns looping off and does not start autoplay.
        if (list.size() > 1) {
            viewpagerBinner.getViewPager().setCurrentItem(1);
            viewpagerBinner.getViewPager().setOffscreenPageLimit(3);
            viewpagerBinner.start();
        } else {
            viewpagerBinner.setCanLoop(false);
        }

    }

    /**
     * Hides the FAQ strip when there are no entries. Otherwise it lays the entries out
     * horizontally with a new FindFAQHeadAdapter on every header bind.
     */
    public void setHeadFaqList(RecyclerView faqList) {
        if (navigation == null || navigation.size() == 0) {
            faqList.setVisibility(View.GONE);
            return;
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        faqList.setLayoutManager(layoutManager);
        FindFAQHeadAdapter findFAQHeadAdapter = new FindFAQHeadAdapter(R.layout.item_faq_head, navigation);
        findFAQHeadAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                FindFAQSBean.Navigation navigation1 = navigation.get(position);
                // Type 2 opens FindEnterActivity. Every other type opens NavigationActivity and
                // first sends an analytics event carrying the entry's title.
                if (navigation1.getType() == 2) {
                    Intent intent = new Intent(mContext, FindEnterActivity.class);
                    intent.putExtra("title", navigation1.getTitle());
                    intent.putExtra("id", navigation1.getId());
                    mContext.startActivity(intent);
                } else {
                    Intent intent = new Intent(mContext, NavigationActivity.class);
                    intent.putExtra("id", navigation1.getId());
                    intent.putExtra("title", navigation1.getTitle());
                    JSONObject object = new JSONObject();
                    try {
                        object.put("标题", navigation.get(position).getTitle());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    ZhugeUtils.EventCount(object, "发现-问答-ICON点击");
                    mContext.startActivity(intent);
                }
            }
        });
        // Nested scrolling is turned off only for four or fewer entries. Longer strips keep it.
        if (navigation.size() <= 4) {
            faqList.setNestedScrollingEnabled(false);
        }
        faqList.setAdapter(findFAQHeadAdapter);
    }

    /**
     * Receives the bound position and the article at that index when an article row is tapped.
     */
    public interface OnItemClickListener {
        void onItemClick(int position, FindAricaleBean.FindPageListBean findPageListBean);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Layout position of the holder, used for the time, counters and click target. Title,
        // summary and images below use the bind position instead.
        int pos = getRealPosition(holder);
        if (holder instanceof ItemViewHolder) {
            ItemViewHolder viewHolder = (ItemViewHolder) holder;
            // The article is read at the adapter position itself. Position p shows list entry p,
            // so entry 0 and any entry at or after the footer position do not appear as rows.
            viewHolder.itemFindArticaleTitleTv.setText(mMessageBeanList.get(position).getTitle());
            if (!TextUtils.isEmpty(mMessageBeanList.get(pos).getCreate_time())) {
                viewHolder.itemFindArticaleTimeTv.setText(" • " + StringUtils.formatStringTime(mMessageBeanList.get
                        (pos).getCreate_time()) + " • ");
            } else {
                viewHolder.itemFindArticaleTimeTv.setText("");
            }
            viewHolder.tv_title_des.setText(mMessageBeanList.get(position).getContent());
            //获取图片进行设置高度
            double sale = 1.72d;//宽 /高
            AppCompatImageView imageView = viewHolder.itemFindArticalePicIv;
            int screenWidth = ScreenUtils.getScreenWidth(mContext);
            int imageWidth = screenWidth - ScreenUtils.dp2PxInt(mContext, 32.0F);
            RelativeLayout.LayoutParams cd = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
            // For a 1080 px screen at density 3, 32dp is 96 px, so the width is 984 and the height
            // is (int)(984 / 1.72) = 572 px. The cast requires the image's parent to be a
            // RelativeLayout.
            cd.height = (int) (imageWidth / sale);
            imageView.setLayoutParams(cd);

            Glide.with(mContext).load(mMessageBeanList.get(position).getLogo_url()).placeholder(R.drawable
                    .icon_gray_bg).error(R.drawable.icon_gray_bg).into(imageView);
            // The corner tip icon is loaded and shown only when the article has a non-empty icon
            // URL. Otherwise it is hidden, so a recycled row does not keep an old icon.
            if (!TextUtils.isEmpty(
                    mMessageBeanList.get(position).getIcon())) {
                Glide.with(mContext).load(mMessageBeanList.get(position).getIcon()).into(viewHolder.im_right_tips);
                viewHolder.im_right_tips.setVisibility(View.VISIBLE);
            } else {
                viewHolder.im_right_tips.setVisibility(View.GONE);
            }

            // Without a listener the method returns here. The click handler is not set and the
            // comment and read counters below are not touched.
            if (onItemClickListener == null) {
                return;
            }
            // The click passes the position captured at bind time and the entry at that index.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onItemClick(pos, mMessageBeanList.get(pos));
                }
            });

            // Each counter starts hidden. It is shown only when its value is non-empty and not
            // "0". For "0" the text is still set but stays hidden, and an empty value leaves the
            // old text in place.
            viewHolder.commentsView.setVisibility(View.GONE);
            if (!StringUtils.isEmpty(mMessageBeanList.get(pos).getTotal_comments_cnt())) {
                if (!mMessageBeanList.get(pos).getTotal_comments_cnt().equals("0")) {//不为0
                    viewHolder.commentsView.setVisibility(View.VISIBLE);
                }
                viewHolder.commentsView.setText(mMessageBeanList.get(pos).getTotal_comments_cnt());
            }
            viewHolder.scanView.setVisibility(View.GONE);
            if (!StringUtils.isEmpty(mMessageBeanList.get(pos).getTotal_read_cnt())) {
                if (!mMessageBeanList.get(pos).getTotal_read_cnt().equals("0")) {//不为0
                    viewHolder.scanView.setVisibility(View.VISIBLE);
                }
                viewHolder.scanView.setText(mMessageBeanList.get(pos).getTotal_read_cnt());
            }

        } else if (holder instanceof HeadViewHolder) {
            ((HeadViewHolder) holder).bindHolder();
        }

    }

    /**
     * Returns the holder's layout position, which can differ from the bind position while adapter
     * updates are pending.
     */
    public int getRealPosition(RecyclerView.ViewHolder holder) {
        return holder.getLayoutPosition();
    }

    /**
     * The extra item is the header. The footer occupies the last list index and is not added
     * separately.
     */
    @Override
    public int getItemCount() {
        return mMessageBeanList.size() + 1;
    }

    /**
     * normal类型的ViewHolder
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        private ImageView im_right_tips;
        private AppCompatTextView itemFindArticaleTitleTv;
        private AppCompatTextView itemFindArticaleTimeTv;
        private AppCompatImageView itemFindArticalePicIv;
        private AppCompatTextView scanView;
        private AppCompatTextView commentsView;
        private AppCompatTextView tv_title_des;

        /**
         * Looks up the article row's views once so onBindViewHolder can reuse them.
         */
        public ItemViewHolder(View itemView) {
            super(itemView);
            itemFindArticaleTitleTv = itemView.findViewById(R.id.item_find_articale_title_tv);
            im_right_tips = itemView.findViewById(R.id.im_right_tips);
            itemFindArticaleTimeTv = itemView.findViewById(R.id.item_find_articale_time_tv);
            itemFindArticalePicIv = itemView.findViewById(R.id.item_find_articale_pic_iv);
            scanView = itemView.findViewById(R.id.item_find_articale_scan_tv);
            commentsView = itemView.findViewById(R.id.item_find_articale_comment_tv);
            tv_title_des = itemView.findViewById(R.id.tv_title_des);
        }
    }

    /**
     * 头部ViewHolder
     */
    public class HeadViewHolder extends RecyclerView.ViewHolder {
        private MZBannerView viewPager;
        private LinearLayout ll_laba_intent;
        private TextView tv_laba_content;
        private RecyclerView recyclerView_faq;

        /**
         * Caches the header's views and hides the carousel indicator. The adapter-level title view
         * is also replaced with this header's title.
         */
        public HeadViewHolder(final View itemView) {
            super(itemView);
            viewPager = itemView.findViewById(R.id.vp_main_pager);
            ll_laba_intent = itemView.findViewById(R.id.ll_laba_intent);
            tv_laba_content = itemView.findViewById(R.id.tv_laba_content);
            article_textview_find = itemView.findViewById(R.id.article_textview_find);
            setTitleView(article_textview_find);
            recyclerView_faq = itemView.findViewById(R.id.FAQ_head_rv);
            viewPager.setIndicatorVisible(false);
        }

        /**
         * Sets up the carousel, the FAQ strip and the notice bar from the adapter's current fields
         * on every header bind.
         */
        public void bindHolder() {
            LogUtil.e("HeadViewHolder>>111");
            List<String> strings = new ArrayList<>();
            // A null banner list ends the bind here, so the FAQ strip and notice bar are not set
            // up either. An empty list only hides the carousel and goes on.
            if (mBannerUrls == null) {
                LogUtil.e("findAricaleBean>>22");
                return;
            }
            if (mBannerUrls != null && mBannerUrls.size() != 0) {
                for (FindBinnerEntry.DataBean.ImgsBean bean : mBannerUrls) {
                    if (bean != null) {
                        strings.add(bean.getImg_url());
                    }
                }
                // The list reference itself is passed, so the two-entry extension changes
                // mBannerUrls.
                setHeadViewpagerBinnerInit(viewPager, mBannerUrls);
            } else {
                viewPager.setVisibility(View.GONE);
            }

            setHeadFaqList(recyclerView_faq);
            // Needs mFindBinnerEntry and its notice entry to be non-null at this point.
            setOnIntentLabaActivity(ll_laba_intent, tv_laba_content);

        }
    }

    /**
     * 底部FootViewHolder
     */
    class FootViewHolder extends RecyclerView.ViewHolder {
        /**
         * The footer only shows item_foot and binds no data.
         */
        public FootViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * 头部广告的ViewHolder
     */
    public class BannerViewHolder implements MZViewHolder<FindBinnerEntry.DataBean.ImgsBean> {

        /**
         * Each carousel page gets a new FindHeadbinnerView, which is also stored in the
         * adapter-wide field.
         */
        @Override
        public View createView(Context context) {
            // 返回页面布局
            xgenePagerView = new FindHeadbinnerView(context);
            return xgenePagerView;
        }

        /**
         * Fills the page through the adapter-wide field, so the data goes to whichever page view
         * createView made last.
         */
        @Override
        public void onBind(Context context, int i, FindBinnerEntry.DataBean.ImgsBean data) {
            xgenePagerView.setdataShow(data);
        }
    }

}
