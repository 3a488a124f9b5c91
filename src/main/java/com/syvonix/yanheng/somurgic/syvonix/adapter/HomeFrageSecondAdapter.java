/*
 * Binds home-page article items into a list that uses two row layouts, a small one for view type 1
 * and a large one for view type 2. convert looks up each layout's own views by ID and passes them
 * to one shared binder. The binder fills in the text, loads two images with Glide and attaches
 * click handlers. Clicking a row records analytics and opens one of two web screens, chosen by the
 * article's type. Login info is read once when the adapter is built, while name and the report
 * flag are set from outside and read later, when rows are clicked.
 */
package com.syvonix.yanheng.somurgic.syvonix.adapter;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.api.bean.HomePageBean;
import com.syvonix.yanheng.somurgic.api.bean.LoginInfo;
import com.syvonix.yanheng.somurgic.api.bean.common.EventBusTypeObject;
import com.syvonix.yanheng.somurgic.api.common.CommonIntgerParameter;
import com.syvonix.yanheng.somurgic.syvonix.module.home.LifeCoachActvity;
import com.syvonix.yanheng.somurgic.syvonix.module.home.web.HomePageWebViewActivity;
import com.syvonix.yanheng.somurgic.syvonix.module.mine.activity.web.ArticaleDetailWebViewActivity;
import com.syvonix.yanheng.somurgic.utils.FastClickUtils;
import com.syvonix.yanheng.somurgic.utils.ZhugeUtils;
import com.syvonix.yanheng.somurgic.utils.content.UmengEventUtils;
import com.syvonix.yanheng.somurgic.utils.view.BaseFragment;
import com.syvonix.yanheng.somurgic.utils.view.GlideCircleTransform;
import com.syvonix.yanheng.somurgic.utils.view.GlideRoundTransform;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class HomeFrageSecondAdapter extends BaseMultiItemQuickAdapter<HomePageBean.ArticlesBean, BaseViewHolder> {

    /**
     * Read once in the constructor. getName uses it for the header text, and it is passed to the
     * life coach screen as an extra.
     */
    private LoginInfo loginInfo;
    /**
     * Stays null until setName is called. It is sent only as the "name" extra to
     * HomePageWebViewActivity; the header text comes from getName instead.
     */
    private String name;
    /**
     * Passed unchanged to LifeCoachActvity under the "myReportIsOut" extra.
     */
    private boolean myReportIsOut;

    public HomeFrageSecondAdapter(@Nullable List<HomePageBean.ArticlesBean> data) {
        super(data);
        loginInfo = BaseFragment.getLoginInfo();
        // View type 1 maps to the small layout and view type 2 to the big one, so each item's type
        // must be one of these values to get a layout.
        addItemType(1, R.layout.item_recommend);
        addItemType(2, R.layout.item_recommend_big);
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setMyReportIsOut(boolean myReportIsOut) {
        this.myReportIsOut = myReportIsOut;
    }


    @Override
    protected void convert(BaseViewHolder helper, HomePageBean.ArticlesBean item) {
        // Both cases end up in setArticleView; only the view IDs they look up differ.
        switch (helper.getItemViewType()) {
            case 1:
                //小推荐
                initRecommend(helper, item);
                break;
            case 2:
                //大推荐
                initBigRecommend(helper, item);
                break;
        }
    }

    private void initBigRecommend(BaseViewHolder helper, HomePageBean.ArticlesBean item) {
        RelativeLayout recommendLl = helper.getView(R.id.item_recommend_big_all_rl);
        RelativeLayout closeRecommendRl = helper.getView(R.id.item_recommend_big_close_rl);
        TextView timeTv = helper.getView(R.id.item_recommend_big_time_tv);
        TextView titleTv = helper.getView(R.id.item_recommend_big_title_tv);
        TextView nameTv = helper.getView(R.id.item_recommend_big_name_tv);
        TextView penNameTv = helper.getView(R.id.item_recommend_big_pen_tv);
        TextView selectLifeCoachTv = helper.getView(R.id.item_recommend_big_select_lifecoach_tv);
        ImageView lineIv = helper.getView(R.id.item_recommend_big_line_iv);
        ImageView headIv = helper.getView(R.id.item_recommend_big_icon_iv);
        ImageView logoIv = helper.getView(R.id.item_recommend_big_logo_iv);
        // Hidden on every bind, since this holder may be a recycled one.
        closeRecommendRl.setVisibility(View.GONE);
        // The layout position lets setArticleView style the row at position 1 differently from all
        // the others.
        setArticleView(item, recommendLl, closeRecommendRl, timeTv,titleTv,nameTv,penNameTv,selectLifeCoachTv,lineIv,headIv,logoIv,helper.getLayoutPosition());
    }

    private void initRecommend(BaseViewHolder helper, HomePageBean.ArticlesBean item) {
        RelativeLayout recommendLl = helper.getView(R.id.item_recommend_all_rl);
        RelativeLayout closeRecommendRl = helper.getView(R.id.item_recommend_close_rl);
        TextView timeTv = helper.getView(R.id.item_recommend_time_tv);
        TextView titleTv = helper.getView(R.id.item_recommend_title_tv);
        TextView nameTv = helper.getView(R.id.item_recommend_name_tv);
        TextView penNameTv = helper.getView(R.id.item_recommend_pen_tv);
        TextView selectLifeCoachTv = helper.getView(R.id.item_recommend_select_lifecoach_tv);
        ImageView lineIv = helper.getView(R.id.item_recommend_line_iv);
        ImageView headIv = helper.getView(R.id.item_recommend_icon_iv);
        ImageView logoIv = helper.getView(R.id.item_recommend_logo_iv);
        closeRecommendRl.setVisibility(View.GONE);
        setArticleView(item, recommendLl, closeRecommendRl, timeTv,titleTv,nameTv,penNameTv,selectLifeCoachTv,lineIv,headIv,logoIv,helper.getLayoutPosition());
    }

    private void setArticleView(HomePageBean.ArticlesBean object, RelativeLayout recommendLl, RelativeLayout closeRecommendRl,
                                TextView timeTv, TextView titleTv, TextView nameTv, TextView penNameTv, TextView selectLifeCoachTv,
                                ImageView lineIv, ImageView headIv, ImageView logoIv,int oldPosition) {
        // The header format string is filled with getName(), which gives an empty string when no
        // member is logged in.
        penNameTv.setText(String.format(mContext.getString(R.string.item_header_title), getName()));
        timeTv.setText(object.getPushDateFlag());
        titleTv.setText(object.getTitle());
        nameTv.setText(object.getRealName());

        // Only the row at layout position 1 shows the header and keeps the divider's padding. For
        // example, position 1 shows penNameTv, while position 3 hides it and sets lineIv's padding
        // to 0,0,0,0.
        penNameTv.setVisibility(oldPosition == 1 ? View.VISIBLE : View.GONE);
        // Hidden for every row, whatever the article data.
        selectLifeCoachTv.setVisibility(View.GONE);
        if (oldPosition != 1) {
            lineIv.setPadding(0, 0, 0, 0);
        }
        // The author icon is cropped to a circle, and def_head is shown if loading fails.
        Glide.with(mContext)
                .load(object.getUserIconUrl())
                .error(R.drawable.def_head)//异常时候显示的图片
                .transform(new BitmapTransformation[]{new GlideCircleTransform(mContext)})
                .into(headIv);
        // The logo gets rounded corners, and picture_def is shown both while loading and on
        // failure.
        Glide.with(mContext)
                .load(object.getLogoUrl())
                .placeholder(R.drawable.picture_def)//加载成功前显示的图片
                .error(R.drawable.picture_def)//加载错误后显示的图片
                .transform(new BitmapTransformation[]{new GlideRoundTransform(mContext)})
                .into(logoIv);
        //点击推荐，跳到详情,或者文章,发现
        recommendLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Repeated taps are ignored while FastClickUtils reports a fast click.
                if (!FastClickUtils.isNotFastClick()) return;
                JSONObject jsonObject = new JSONObject();
                // If a put fails, the exception is only printed and navigation still goes ahead,
                // with whatever fields were already added.
                try {
                    jsonObject.put("文章作者", object.getRealName());
                    jsonObject.put("文章类型", object.getType());
                    jsonObject.put("文章", object.getTitle());
                    jsonObject.put("文章ID", object.getId());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                Intent intent = new Intent();
                // The string comparison makes a null type fall into the home branch. Type "2"
                // opens the article detail screen with discovery analytics, and any other value
                // opens the home web page.
                if ("2".equals(object.getType())) {
                    //发现
                    ZhugeUtils.countBuy(jsonObject, "发现-文章点击");
                    UmengEventUtils.find_recommendclick(mContext);
                    intent.setClass(mContext, ArticaleDetailWebViewActivity.class);
                    intent.putExtra("type", 9);
                    intent.putExtra("url", object.getUrl());
                    intent.putExtra("headText", object.getTitle());
                    intent.putExtra("id", object.getId());
                } else {
                    //首页
                    ZhugeUtils.countBuy(jsonObject, "首页-文章点击");
                    UmengEventUtils.home_recommendclick(mContext);
                    // Event 9000 is posted before the screen opens. The static pageNum is reset to
                    // 0 so that HomePageWebViewActivity starts from its first page.
                    EventBus.getDefault().post(new EventBusTypeObject<>(9000, ""));
                    HomePageWebViewActivity.pageNum = 0;
                    intent.setClass(mContext, HomePageWebViewActivity.class);
                    intent.putExtra("url", object.getUrl());
                    intent.putExtra("type", 9);
                    intent.putExtra("id", object.getId());
                    intent.putExtra("headText", object.getTitle());
                    intent.putExtra("name", name);
                }
                // Both branches launch through mContext, using the class and extras set above.
                mContext.startActivity(intent);
            }
        });

        //选择生活导师
        selectLifeCoachTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!FastClickUtils.isNotFastClick()) return;
                //选择生活导师
                EventBus.getDefault().post(new EventBusTypeObject<>(9014, ""));
                Intent intent = new Intent(mContext, LifeCoachActvity.class);
                intent.putExtra("loginInfo", loginInfo);
                // The coach screen is always opened with type 1, along with the stored login info
                // and report flag.
                intent.putExtra("type", 1);
                intent.putExtra("myReportIsOut", myReportIsOut);
                mContext.startActivity(intent);
            }
        });
    }

    /**
     * Returns "" when USER_MEMBER_ID is 0, when loginInfo is null, or when the stored name is
     * empty, and otherwise returns the name. For example, a member ID of 5 with the name "Li"
     * gives "Li", while an ID of 0 gives "" even if a name is stored. loginInfo.getData() must not
     * be null once loginInfo itself is present.
     */
    private String getName() {
        if (CommonIntgerParameter.USER_MEMBER_ID == 0) {
            return "";
        } else {
            if (loginInfo == null) return "";
            if (!TextUtils.isEmpty(loginInfo.getData().getName())) {
                return loginInfo.getData().getName();
            } else {
                return "";
            }
        }
    }
}
