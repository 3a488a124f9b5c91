/*
 * Shows one banner image and routes taps on it to a destination chosen by the banner's type. The
 * view inflates a layout holding one ImageView, sizes that image from the screen width and loads
 * the banner's image URL into it with Glide. setLength should be called before setdataShow,
 * because the stored item count picks the sizing branch. A tap first passes a fast-click check and
 * records an analytics event with the banner title. It then starts an activity or posts an
 * EventBus message, and several types open SyvonixLoginActivity instead when no member id is set.
 */
package com.syvonix.yanheng.somurgic.syvonix.module.find;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.activity.CommentWebviewActivity;
import com.syvonix.yanheng.somurgic.api.bean.common.EventBusTypeObject;
import com.syvonix.yanheng.somurgic.api.common.CommonIntgerParameter;
import com.syvonix.yanheng.somurgic.login.syvonix.SyvonixLoginActivity;
import com.syvonix.yanheng.somurgic.syvonix.SyvonixActivity;
import com.syvonix.yanheng.somurgic.syvonix.entry.FindBinnerEntry;
import com.syvonix.yanheng.somurgic.syvonix.module.home.web.HomePageWebViewActivity;
import com.syvonix.yanheng.somurgic.syvonix.module.mine.activity.InspectionVoucherActivity;
import com.syvonix.yanheng.somurgic.syvonix.module.mine.activity.OrderActivity;
import com.syvonix.yanheng.somurgic.syvonix.module.mine.activity.TreeCollectorActivity;
import com.syvonix.yanheng.somurgic.syvonix.module.mine.activity.faqs.AnswerResultActivity;
import com.syvonix.yanheng.somurgic.syvonix.module.mine.activity.faqs.AnswerWebviewActivity;
import com.syvonix.yanheng.somurgic.syvonix.module.mine.activity.web.ArticaleDetailWebViewActivity;
import com.syvonix.yanheng.somurgic.ui.UpdateTogetherWebviewActivity;
import com.syvonix.yanheng.somurgic.ui.company.CompanyWelfareShopActivity;
import com.syvonix.yanheng.somurgic.ui.fragment.mall.MallProductinfoActivity;
import com.syvonix.yanheng.somurgic.ui.invitation.InvitationActivity;
import com.syvonix.yanheng.somurgic.ui.product.skulib.sku.utils.ScreenUtils;
import com.syvonix.yanheng.somurgic.ui.shareknowledge.ShareKnowledgeScheduleActivity;
import com.syvonix.yanheng.somurgic.utils.FastClickUtils;
import com.syvonix.yanheng.somurgic.utils.ZhugeUtils;
import com.syvonix.yanheng.somurgic.utils.log.LogUtil;
import com.syvonix.yanheng.somurgic.utils.view.BaseFragment;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class FindHeadbinnerView extends LinearLayout {
    @BindView(R.id.round_im_binner)
    ImageView im_viewpager;
    /**
     * Context from the constructor; used for screen measurements, Glide loads and starting
     * activities.
     */
    private Context mContext;
    /**
     * Banner item count stored by setLength; it stays 0 until set, which selects the multi-item
     * sizing branch.
     */
    private int msize;

    public FindHeadbinnerView(Context context) {
        super(context);
        mContext = context;
        initView(context);

    }

    public FindHeadbinnerView(Context context, @android.support.annotation.Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView(context);
    }

    public void initView(Context context) {
        // Inflates into this layout itself, so bind(this) can find the ImageView among its
        // children.
        inflate(context, R.layout.include_find_head_view_layout, this);
        ButterKnife.bind(this);

    }


    /**
     * Sizes the image from the screen width, loads the image URL and installs a click listener
     * that captures data; each call replaces the previous listener.
     */
    public void setdataShow(FindBinnerEntry.DataBean.ImgsBean data) {
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) im_viewpager.getLayoutParams(); //取控件当前的布局参数
        // Used only in the multi-item branch; on a 1080 px screen at density 3 this is 1080 - 240
        // = 840 px.
        int width = ScreenUtils.getScreenWidth(mContext) - ScreenUtils.dp2PxInt(mContext, 80);
        // A single banner is widened to the screen minus 60 dp, offset 30 dp from the left and
        // centred; its height stays as the layout sets it. On the same screen: width 1080 - 180 =
        // 900 px, margin 90 px.
        if (msize == 1) {
            linearParams.width = ScreenUtils.getScreenWidth(mContext) - ScreenUtils.dp2PxInt(mContext, 60);
            linearParams.leftMargin = ScreenUtils.dp2PxInt(mContext, 30);
            linearParams.gravity = Gravity.CENTER_HORIZONTAL;
            Glide.with(mContext).load(data.getImg_url()).centerCrop().into(im_viewpager);
        } else {
            // Only the height is changed here, with a width to height ratio of 2.11; for 840 px
            // the height is (int) (840 / 2.11) = 398 px.
            linearParams.height = (int) (width / 2.11);
            Glide.with(mContext).load(data.getImg_url()).centerCrop().into(im_viewpager);
        }
        im_viewpager.setLayoutParams(linearParams);//使设置好的布局参数应用到控件
        im_viewpager.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps that come too quickly after the previous one are ignored, which keeps one
                // tap from opening a screen twice.
                if (FastClickUtils.isNotFastClick()) {
                    setIntenLink(data);
                }

            }
        });
    }

    /**
     * Records the analytics event first, then dispatches on the banner type; each case returns,
     * and an unlisted type only records the event.
     */
    public void setIntenLink(FindBinnerEntry.DataBean.ImgsBean data) {
        String link_url = data.getLink_url();
        JSONObject jsonObject = new JSONObject();
        // JSONObject.put declares JSONException; it is caught and printed, so a failure here still
        // lets the navigation go ahead.
        try {
            jsonObject.put("内容", data.getTitle());
        } catch (Exception e) {
            e.printStackTrace();
        }
        ZhugeUtils.FAQCount(jsonObject, "发现-发现-BANNER");
        // Shared blank intent; cases 5, 10, 11 and 13 fill it with setClass, while the other cases
        // replace it or build their own.
        Intent intent = new Intent();
        LogUtil.e("type>intent>" + data.getType());
        switch (data.getType()) {
            case 22: //更新
                // Needs a logged-in member; otherwise the login screen opens instead of the update
                // page.
                if (CommonIntgerParameter.USER_MEMBER_ID != 0) {
                    intent = new Intent(mContext, UpdateTogetherWebviewActivity.class);
                    // link_url is appended as the value of the product_id query parameter.
                    intent.putExtra("url", "https://web.example/mobile/app/upgradepkg.html?product_id=" + data.getLink_url());
                    intent.putExtra("title", "");
                    mContext.startActivity(intent);
                } else {
                    Intent intentH = new Intent(mContext, SyvonixLoginActivity.class);
                    mContext.startActivity(intentH);
                }
                return;
            case 1: //发现页文章1
                intent = new Intent(mContext, HomePageWebViewActivity.class);
                intent.putExtra("url", data.getLink_url());
                intent.putExtra("from_binner", "from_binner");
                intent.putExtra("headText", data.getTitle());
                LogUtil.e("type>>首页文章1");
                if (intent != null) {
                    mContext.startActivity(intent);
                }
                return;
            case 2: //发现页文章2
                // Opens the article detail screen with the link, the title and an id taken from
                // the link's query part.
                intent = new Intent(mContext, ArticaleDetailWebViewActivity.class);
                intent.putExtra("url", data.getLink_url());
                intent.putExtra("from_binner", "from_binner");
                intent.putExtra("headText", data.getTitle());
                // The id is the text between the first '=' and the next '&' after it, or up to the
                // end when there is no such '&'. Example: "page?id=42&x=1" gives "42".
                if (link_url.indexOf("&", link_url.indexOf("=") + 1) >= 0) {
                    intent.putExtra("id", link_url.substring(link_url.indexOf("=") + 1, link_url.indexOf("&", link_url.indexOf("=") + 1)));
                } else {
                    intent.putExtra("id", link_url.substring(link_url.indexOf("=") + 1, link_url.length()));
                }
                // The type extra is fixed at 9 for banners of this type.
                intent.putExtra("type", 9);
                if (link_url.indexOf("&", link_url.indexOf("=") + 1) >= 0) {
                    intent.putExtra("id", link_url.substring(link_url.indexOf("=") + 1, link_url.indexOf("&", link_url.indexOf("=") + 1)));
                } else {
                    intent.putExtra("id", link_url.substring(link_url.indexOf("=") + 1, link_url.length()));
                }
                LogUtil.e("type>>发现页面2");
                if (intent != null) {
                    mContext.startActivity(intent);
                }
                return;
            case 3: //企健网
                intent = new Intent(mContext, CompanyWelfareShopActivity.class);
                LogUtil.e("type>>企健网商城3");
                if (intent != null) {
                    mContext.startActivity(intent);
                }
                return;
            case 5: //跳转分享之旅
                // Same blank intent either way: only the target class depends on whether a member
                // id is set.
                if (CommonIntgerParameter.USER_MEMBER_ID != 0) {
                    intent.setClass(mContext, ShareKnowledgeScheduleActivity.class);
                    //分享之旅点击
                } else {
                    intent.setClass(mContext, SyvonixLoginActivity.class);
                }
                mContext.startActivity(intent);
                return;
            case 6: //问答
                // Types 6 to 9 start nothing here; they post EventBus messages 2201, 600, 9013 and
                // 2203, each with an empty payload.
                EventBus.getDefault().post(new EventBusTypeObject<>(2201, ""));
                return;
            case 7: //检查券
                EventBus.getDefault().post(new EventBusTypeObject<>(600, ""));
                return;
            case 8:
                EventBus.getDefault().post(new EventBusTypeObject<>(9013, ""));
                return;
            case 9:
                EventBus.getDefault().post(new EventBusTypeObject<>(2203, ""));
                return;
            case 10: //检单券
                // Reversed test compared with the other cases: a member id of 0 sends the user to
                // log in, otherwise the voucher screen opens on tab 0 with the stored login.
                if (CommonIntgerParameter.USER_MEMBER_ID == 0) {
                    intent.setClass(mContext, SyvonixLoginActivity.class);
                } else {
                    intent.putExtra("tab_type", 0);
                    intent.putExtra("loginInfo", BaseFragment.getLoginInfo());
                    intent.setClass(mContext, InspectionVoucherActivity.class);
                }
                mContext.startActivity(intent);
                return;
            case 11: //webview
                intent.putExtra("title", data.getTitle());
                intent.putExtra("url", link_url);
                // The from extra is 1000 for this type; type 14 opens the same activity with an
                // empty title and no from extra.
                intent.putExtra("from", 1000);
                intent.setClass(mContext, CommentWebviewActivity.class);
                mContext.startActivity(intent);
                return;
            case 12: //跳转到商城商品详情
                 Intent intentMall = new Intent(mContext, MallProductinfoActivity.class);
                // The banner link is passed as the product detail URL.
                intentMall.putExtra("detailUrl", link_url);
                mContext.startActivity(intentMall);
                return;
            case 13: //舌诊报告结算H5页面
                // The link is handed to AnswerResultActivity under the url key.
                intent.putExtra("url", link_url);
                intent.setClass(mContext, AnswerResultActivity.class);
                mContext.startActivity(intent);
                return;
            case 14: //独立H5
                Intent intentIndepen = new Intent(getContext(),CommentWebviewActivity.class);
                intentIndepen.putExtra("title", "");
                intentIndepen.putExtra("url", link_url);
                mContext.startActivity(intentIndepen);
                return;
            case 15: //体质辨识结果
                // Cases 15 and 16 launch through SyvonixActivity.syvonixActivity instead of mContext.
                AnswerWebviewActivity.actionAnswerWebviewActivity(SyvonixActivity.syvonixActivity, link_url);
                return;
            case 16: //产品服务的
                AnswerWebviewActivity.actionAnswerWebviewActivity(SyvonixActivity.syvonixActivity, link_url);
                return;
            case 17: //艾力体的
                 // Logged-in members get TreeCollectorActivity on tab 1 with the stored login;
                 // others get the login screen.
                 if (CommonIntgerParameter.USER_MEMBER_ID != 0) {
                    intent = new Intent(mContext, TreeCollectorActivity.class);
                    intent.putExtra("loginInfo", BaseFragment.getLoginInfo());
                    intent.putExtra("tab_type", 1);

                } else {
                    intent = new Intent(mContext, SyvonixLoginActivity.class);
                }

                mContext.startActivity(intent);
                return;
            case 18: //订单
                // Logged-in members get the order list with the stored login; others get the login
                // screen.
                if (CommonIntgerParameter.USER_MEMBER_ID != 0) {
                    intent = new Intent(mContext, OrderActivity.class);
                    intent.putExtra("loginInfo", BaseFragment.getLoginInfo());
                    intent.setClass(mContext, OrderActivity.class);
                } else {
                    intent = (new Intent(mContext, SyvonixLoginActivity.class));
                }

                mContext.startActivity(intent);
                return;
            case 19: //发起分享社区活动
                if (CommonIntgerParameter.USER_MEMBER_ID != 0) {
                    Intent intentIn = new Intent(mContext,InvitationActivity.class);
                    // link_url carries the activity id for InvitationActivity.
                    intentIn.putExtra("activity_id", link_url);
                    mContext.startActivity(intentIn);
                    //发起
                } else {
                    Intent intentH = new Intent(mContext,SyvonixLoginActivity.class);
                    mContext.startActivity(intentH);
                }
               return;
            default:
                return;
        }
    }


    /**
     * Only the value 1 changes the sizing in setdataShow, so this must be called before it.
     */
    public void setLength(int size) {
        msize = size;
    }
}
