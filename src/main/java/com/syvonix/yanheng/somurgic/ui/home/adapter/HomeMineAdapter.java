/*
 * Renders the "mine" page as a list of groups, each shown as a titled row holding a three-column
 * grid of tiles drawn by HomeMineGvAdapter. convert sets a row's top view, divider and bottom
 * margin from its layout position and group title. It then gives the inner grid a fresh adapter
 * whose click handler switches on the tapped tile's funcType. For most types the handler records
 * an analytics count and sends a user with USER_MEMBER_ID 0 to login; otherwise it opens the
 * matching screen through an Intent on mContext.
 */
package com.syvonix.yanheng.somurgic.ui.home.adapter;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.activity.CommentWebviewActivity;
import com.syvonix.yanheng.somurgic.api.bean.common.EventBusTypeObject;
import com.syvonix.yanheng.somurgic.api.common.CommonIntgerParameter;
import com.syvonix.yanheng.somurgic.login.syvonix.SyvonixLoginActivity;
import com.syvonix.yanheng.somurgic.syvonix.SyvonixActivity;
import com.syvonix.yanheng.somurgic.syvonix.module.message.MessageListActivity;
import com.syvonix.yanheng.somurgic.syvonix.module.mine.activity.CustumerServiceActivity;
import com.syvonix.yanheng.somurgic.syvonix.module.mine.activity.InspectionVoucherActivity;
import com.syvonix.yanheng.somurgic.syvonix.module.mine.activity.RedPacketListActivity;
import com.syvonix.yanheng.somurgic.syvonix.module.mine.activity.UserSettingActivity;
import com.syvonix.yanheng.somurgic.syvonix.module.mine.activity.faqs.MyFAQsActivity;
import com.syvonix.yanheng.somurgic.ui.CarCookieUtils;
import com.syvonix.yanheng.somurgic.ui.exchange.ExchangeShopActivity;
import com.syvonix.yanheng.somurgic.ui.home.bean.HomeMineBeanGroup;
import com.syvonix.yanheng.somurgic.ui.shareknowledge.ShareKnowledgeScheduleActivity;
import com.syvonix.yanheng.somurgic.utils.FullyGridLayoutManager;
import com.syvonix.yanheng.somurgic.utils.ZhugeUtils;
import com.syvonix.yanheng.somurgic.utils.content.UmengEventUtils;
import com.syvonix.yanheng.somurgic.utils.view.BaseFragment;
import com.syvonix.yanheng.somurgic.utils.view.ScreenUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class HomeMineAdapter extends BaseQuickAdapter<HomeMineBeanGroup, BaseViewHolder>{

    public HomeMineAdapter(int layoutResId, @Nullable List<HomeMineBeanGroup> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final HomeMineBeanGroup item) {
        helper.setText(R.id.item_mine_tv, item.getShowText());
        RecyclerView recyclerView = (RecyclerView) helper.getView(R.id.item_mine_gv);
        View topView = helper.getView(R.id.item_home_top_view);
        View line = helper.getView(R.id.tv_line);
        // Only the row at layout position 1 shows the top view and the divider; every other row
        // hides both, which undoes any state left on a recycled view.
        if(helper.getLayoutPosition() ==1){
            topView.setVisibility(View.VISIBLE);
            line.setVisibility(View.VISIBLE);
        }else {
            topView.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
        }
        // With exactly three groups, position 2 gets its divider back after the reset above. With
        // four groups, for example, position 2 has none.
        if(getData().size() == 3){
            if(helper.getLayoutPosition() ==2){
                line.setVisibility(View.VISIBLE);
            }
        }
        // Position 2, and any group titled 我的工具, gets a 20dp bottom margin under its grid; a
        // reused row of any other group gets it back to none.
        if(helper.getLayoutPosition() == 2 || "我的工具".equals(item.getShowText())){
            // The cast requires the grid's parent to be a LinearLayout; any other parent's params
            // would throw ClassCastException here.
            LinearLayout.LayoutParams linearLayoutParams = (LinearLayout.LayoutParams) recyclerView.getLayoutParams();
            linearLayoutParams.setMargins(0, 0, 0, ScreenUtils.dip2px(mContext,20));
            recyclerView.setLayoutParams(linearLayoutParams);
        }else {
            LinearLayout.LayoutParams linearLayoutParams = (LinearLayout.LayoutParams) recyclerView.getLayoutParams();
            linearLayoutParams.setMargins(0, 0, 0, 0);
            recyclerView.setLayoutParams(linearLayoutParams);
        }
        // A new layout manager and grid adapter are built on every bind, so a recycled row always
        // shows this group's tiles rather than the last group's.
        recyclerView.setLayoutManager(new FullyGridLayoutManager(mContext, 3));
        HomeMineGvAdapter adapter = new HomeMineGvAdapter(R.layout.item_home_mine_gv, item.getHomeMineBeans());
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Position indexes the same list that was handed to the grid adapter, so it picks
                // the tapped tile of this captured group.
                int type = item.getHomeMineBeans().get(position).getFuncType();
                switch (type){
                    case 1001:
                        ZhugeUtils.count("我的-我的-积分明细");
                        // A member id of 0 counts as logged out. For example, with id 0 a tap on
                        // 1001 opens the login screen, and with any other id it opens the exchange
                        // shop.
                        if(CommonIntgerParameter.USER_MEMBER_ID == 0){
                            toLoginIn();
                        }else{
                            toIntegralShopActivity();
                        }
                        break;
                    case 1002:
                        ZhugeUtils.count("APP-我的-我的优惠券-计数");
                        UmengEventUtils.my_inspectionvoucher(mContext);
                        // Event 9005 is posted before the login check, so it goes out whether or
                        // not the user is logged in.
                        EventBus.getDefault().post(new EventBusTypeObject<>(9005, ""));
                        if(CommonIntgerParameter.USER_MEMBER_ID == 0){
                            toLoginIn();
                        }else{
                            toCouponActivity();
                        }
                        break;
                    case 1003:
                        ZhugeUtils.count("我的-发红包");
                        UmengEventUtils.my_redpacket(mContext);
                        if(CommonIntgerParameter.USER_MEMBER_ID == 0){
                            toLoginIn();
                        }else{
                            // Event 9009 is posted only for logged-in users, just before the red
                            // packet screen opens.
                            EventBus.getDefault().post(new EventBusTypeObject<>(9009, ""));
                            toRedActivity();
                        }
                        break;

                    case 1004:
                        ZhugeUtils.count("我的-我的邀请");
                        if(CommonIntgerParameter.USER_MEMBER_ID == 0){
                            toLoginIn();
                        }else{
                            toInviteActivity();
                        }
                        break;

                    case 1005:
                        ZhugeUtils.count("我的-我的问答");
                        if(CommonIntgerParameter.USER_MEMBER_ID == 0){
                            toLoginIn();
                        }else{
                            toAnswerActivity();
                        }
                        break;

                    case 1006:
                        ZhugeUtils.count("我的-我的收藏");
                        if(CommonIntgerParameter.USER_MEMBER_ID == 0){
                            toLoginIn();
                        }
                        break;

                    // Settings and customer service open with no login check.
                    case 1007:
                        toSettingActivity();
                        break;
                    case 1008:
                        toServerActivity();
                        break;
                }
            }
        });
        recyclerView.setAdapter(adapter);
    }


    private void toSettingActivity() {
        Intent intent = new Intent(mContext, UserSettingActivity.class);
        mContext.startActivity(intent);
    }

    /**
     * The count lives inside this method rather than in the switch, so every call records it.
     */
    private void toServerActivity() {
        ZhugeUtils.count("APP-我的-客户服务-计数");
        Intent intent = new Intent(mContext, CustumerServiceActivity.class);
        mContext.startActivity(intent);
    }

    private void toMessageActivity() {
        MessageListActivity.actionMessageListActivity(mContext, "我的-消息中心");
    }

    /**
     * Opens the member's FAQs screen.
     */
    private void toAnswerActivity() {
        // The role comes from the static SyvonixActivity.memberRole, read at tap time.
        MyFAQsActivity.actionMyFAQsActivity(mContext, SyvonixActivity.memberRole);
    }

    private void toInviteActivity() {
        Intent intent = new Intent(mContext, ShareKnowledgeScheduleActivity.class);
        mContext.startActivity(intent);
    }

    private void toRedActivity() {
        Intent intent = new Intent(mContext, RedPacketListActivity.class);
        // The member id comes from BaseFragment's login info rather than USER_MEMBER_ID; a null
        // login info or null data here would throw NullPointerException.
        intent.putExtra("memberId",BaseFragment.getLoginInfo().getData().getMember_id());
        mContext.startActivity(intent);
    }

    private void toCouponActivity (){
        Intent intent = new Intent(mContext, InspectionVoucherActivity.class);
        // Tab 0 and the whole login info object are passed as extras for the voucher screen.
        intent.putExtra("tab_type", 0);
        intent.putExtra("loginInfo", BaseFragment.getLoginInfo());
        mContext.startActivity(intent);
    }
    private void toIntegralActivity (){
        Intent intent = new Intent(mContext, CommentWebviewActivity.class);
        intent.putExtra("title", "积分明细");

        CarCookieUtils.synAllCookies(mContext,
                "https://app.example/h5/app/inteDetail.html",
                String.valueOf(CommonIntgerParameter.USER_MEMBER_ID), CommonIntgerParameter.USER_MEMBER_HURL, CommonIntgerParameter.USER_MEMBER_NAME);
        intent.putExtra("url", "https://app.example/h5/app/inteDetail.html");
        mContext.startActivity(intent);
    }
    private void toIntegralShopActivity (){
        Intent intent = new Intent(mContext, ExchangeShopActivity.class);
        mContext.startActivity(intent);
    }


    /**
     * Only starts the login screen; nothing is finished, so Back returns the user to this page.
     */
    private void toLoginIn(){
        Intent intent = new Intent(mContext, SyvonixLoginActivity.class);
        mContext.startActivity(intent);
    }
}
