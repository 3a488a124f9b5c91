/*
 * Lets the user link a WeChat account for payments by sending a WeChat SDK authorisation request
 * from a single button. The reply is not handled here. Instead, onResume checks the shared
 * OPEN_ID, which this class reads but never writes. Once OPEN_ID is non-empty, onResume opens
 * PayAccountManagerActivity and closes this screen. Because onResume also runs on first display, a
 * user whose OPEN_ID is already set is forwarded at once.
 */
package com.syvonix.yanheng.somurgic.ui.withdraw.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syvonix.yanheng.somurgic.App;
import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.api.common.CommonIntgerParameter;
import com.syvonix.yanheng.somurgic.ui.CommenTitleActivity;
import com.syvonix.yanheng.somurgic.utils.StatusBarUtils;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.yuyh.library.imgsel.utils.LogUtils;

/**
 * 功能描述：绑定支付用户名 和微信login是一样的逻辑
 */

public class BindPayAccountActivity extends CommenTitleActivity {
    @BindView(R.id.bind_wechat)
    TextView bind_wechat;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_pay_account;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        setControl();
    }

    private void setControl() {
        bind_wechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loginToWeiXin();
            }
        });
    }

    private void initView() {
        ButterKnife.bind(this);
        StatusBarUtils.setFullAndTranslucent(this);
        setTitle("绑定支付用户");
    }

    private void loginToWeiXin() {
        IWXAPI mApi = App.getApp().getApi();
        LogUtils.e("application loginToWeiXin initWXAP" + mApi + " mApi.isWXAppInstalled()>>" + (mApi != null && mApi.isWXAppInstalled()));
        // The request is sent only when the API object exists and WeChat is installed. Otherwise a
        // toast is shown and nothing else changes, including the shared flag.
        if (mApi != null && mApi.isWXAppInstalled()) {
            CommonIntgerParameter.NEED_GO_LOGIN = 2;
            LogUtils.e("application loginToWeiXin initWXAP22" + mApi);
            // send oauth request
            final SendAuth.Req req = new SendAuth.Req();
            // Asks for the snsapi_userinfo scope, and the state string is sent along with the
            // request.
            req.scope = "snsapi_userinfo";
            req.state = "wechat_sdk_demo_test_neng";
            mApi.sendReq(req);
            LogUtils.e("application loginToWeiXin initWXAP33" + mApi);
        } else {
            Toast.makeText(this, "用户未安装微信", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!TextUtils.isEmpty(CommonIntgerParameter.OPEN_ID)) {
            Intent pay_account = new Intent(this, PayAccountManagerActivity.class);
            startActivity(pay_account);
            finish();
        }
    }
}
