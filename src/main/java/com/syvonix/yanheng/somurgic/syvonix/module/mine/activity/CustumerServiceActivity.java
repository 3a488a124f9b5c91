/*
 * Shows a customer service screen with three rows: one opens an in-app chat session built from the
 * logged-in user's profile, one opens a help web page (or a network error screen when offline),
 * and one opens a contact web page. onCreate binds the rows and attaches their listeners. The help
 * and contact rows ignore rapid repeat taps through FastClickUtils. The chat row does not do this.
 */
package com.syvonix.yanheng.somurgic.syvonix.module.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.udesk.UdeskSDKManager;
import cn.udesk.config.UdeskConfig;

import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.activity.NetErrorPromptActivity;
import com.syvonix.yanheng.somurgic.api.common.CommonIntgerParameter;
import com.syvonix.yanheng.somurgic.syvonix.module.mine.activity.web.AboutOrCallWebViewActivity;
import com.syvonix.yanheng.somurgic.ui.CommenTitleActivity;
import com.syvonix.yanheng.somurgic.utils.FastClickUtils;
import com.syvonix.yanheng.somurgic.utils.StatusBarUtils;
import com.syvonix.yanheng.somurgic.utils.ZhugeUtils;
import com.syvonix.yanheng.somurgic.utils.content.NetworkState;
import com.syvonix.yanheng.somurgic.utils.content.UmengEventUtils;
import com.syvonix.yanheng.somurgic.utils.view.BaseFragment;

import java.util.HashMap;
import java.util.Map;

public class CustumerServiceActivity extends CommenTitleActivity {

    @BindView(R.id.lv_customer)
    LinearLayout lvCustomer;
    @BindView(R.id.lv_help)
    LinearLayout lvHelp;
    @BindView(R.id.lv_help_contract)
    LinearLayout lv_help_contract;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_customerservice;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The annotated row fields stay null until this call, so initListener must run after it.
        ButterKnife.bind(this);
        setTitle("客户服务");
        initListener();
        StatusBarUtils.setDarkStatusIcon(true, this);
    }

    private void initListener() {
        // Unlike the other two rows, this one has no fast-click guard, so quick repeated taps can
        // start the chat more than once.
        lvCustomer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initUsdesk();
            }
        });

        lvHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isNotFastClick returning false means the tap came too soon after the previous
                // one, and the tap is ignored.
                if (!FastClickUtils.isNotFastClick()){
                    return;
                }
                Intent intent = new Intent();
                // Both analytics counts fire before the network check, so offline taps are counted
                // too.
                ZhugeUtils.count("APP-我的-客户服务-帮助中心-计数");
                UmengEventUtils.my_question(CustumerServiceActivity.this);
                // The target web activity reads the page to show from the "url" extra and a mode
                // from "urlflag"; when offline, the error prompt activity is opened instead.
                if (NetworkState.isNetworkConnected(CustumerServiceActivity.this)) {
                    intent.setClass(CustumerServiceActivity.this, AboutOrCallWebViewActivity.class);
                    //通过intent开启另一个activity
                    intent.putExtra("urlflag", "problem");
                    intent.putExtra("url", "http://support.example/hc_mobile/category/42779");
                    CustumerServiceActivity.this.startActivity(intent);
                } else {
                    intent.setClass(CustumerServiceActivity.this, NetErrorPromptActivity.class);
                    CustumerServiceActivity.this.startActivity(intent);
                }
            }
        });

        lv_help_contract.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!FastClickUtils.isNotFastClick()){
                    return;
                }
                toContactActivity();
            }
        });
    }

    /**
     * Builds the chat configuration and enters the chat. The user's identity token comes from the
     * global member id, and the profile fields come from the stored login info.
     */
    public void initUsdesk() {
        String imToken ;//登陆 im 唯一标识，必填项
        Map<String, String> info = new HashMap<String, String>();
        //用户自定义字段，字段内容放入到info中即可，选填项
        //将设置参数传递给sdk
        UdeskConfig.Builder mBuilder = new UdeskConfig.Builder();
        // For example, a member id of 57 gives the token "member_id57"; a member id of 0 still
        // gives "member_id0".
        imToken = "member_id" + CommonIntgerParameter.USER_MEMBER_ID;
        // If the login info or its data is missing, the exception is swallowed and the chat opens
        // without the fields not yet put; a failure on the mobile number still keeps the nickname
        // already added.
        try {
            info.put("nick_name", BaseFragment.getLoginInfo().getData().getNickname());
            info.put("cellphone", BaseFragment.getLoginInfo().getData().getMobile());
            mBuilder.setCustomerUrl(BaseFragment.getLoginInfo().getData().getIcon());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Placed outside the try block so the token is always sent, even when the profile fields
        // could not be read.
        info.put("sdk_token",imToken);
        mBuilder.setDefualtUserInfo(info);
        mBuilder.setAgentId("YOUR_UDESK_AGENT_ID",false);
        UdeskSDKManager.getInstance().entryChat(this,mBuilder.build(), imToken);
    }


    /**
     * Opens the shared web activity in its "aboutme" mode. Unlike the help row, it does not check
     * the network first.
     */
    private void toContactActivity() {
        Intent intent = new Intent(this, AboutOrCallWebViewActivity.class);
        intent.putExtra("urlflag", "aboutme");
        intent.putExtra("url", "https://app.example:8500/2017/app15/html/aboutMe.html");
        startActivity(intent);
    }
}
