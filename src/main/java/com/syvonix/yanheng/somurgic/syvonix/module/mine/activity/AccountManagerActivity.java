/*
 * Shows the account screen, where the user opens phone or password changes and binds or unbinds a
 * WeChat account. onCreate binds the views and builds the two reused dialogs, and onResume sets
 * the binding label from the global CommonIntgerParameter.OPEN_ID. The click handler ignores rapid
 * repeat taps. It reads that label to choose between a confirm-then-unbind path (cancelWeChat,
 * keyed by USER_MEMBER_ID) and a WeChat authorization request (loginToWeiXin). A successful unbind
 * clears OPEN_ID, the cached login info's open id and the label together, so later resumes and
 * clicks stay consistent.
 */
package com.syvonix.yanheng.somurgic.syvonix.module.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syvonix.yanheng.somurgic.App;
import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.api.bean.BaseBooleanBean;
import com.syvonix.yanheng.somurgic.api.common.CommonIntgerParameter;
import com.syvonix.yanheng.somurgic.api.manager.APIManager;
import com.syvonix.yanheng.somurgic.utils.FastClickUtils;
import com.syvonix.yanheng.somurgic.utils.view.BaseActivity;
import com.syvonix.yanheng.somurgic.utils.view.BaseFragment;
import com.syvonix.yanheng.somurgic.view.CancelNoTitleDialog;
import com.syvonix.yanheng.somurgic.view.LoadingDialog;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.yuyh.library.imgsel.utils.LogUtils;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

/**
 * 类名称: AccountManagerActivity
 * 类的描述: 账户管理
 */
public class AccountManagerActivity extends BaseActivity {
    /**
     * These views are filled by ButterKnife.bind in onCreate and are null before that call.
     */
    @BindView(R.id.back_imageview_activity_account)
    AppCompatImageView backImg;
    @BindView(R.id.account_update_phone)
    RelativeLayout account_update_phone;
    @BindView(R.id.updatepwd_view_activity_account)
    RelativeLayout uploadPwdView;
    @BindView(R.id.bindwechat_view_activity_account)
    RelativeLayout bindWechatView;
    @BindView(R.id.isbind_text_activity_account)
    AppCompatTextView isBindTv;

    /**
     * Both dialogs are built once in initData and reused on every click.
     */
    private CancelNoTitleDialog mCancelNoTitleDialog;//弹出对话框
    private LoadingDialog mLoadingDialog;//加载弹出框

    /**
     * Static launcher that passes no extras, so the screen needs no input data.
     */
    public static void actionAccountManagerActivity(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, AccountManagerActivity.class);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account);
        // Binding must happen before initData, initView and onResume, because onResume writes to
        // isBindTv.
        ButterKnife.bind(this);
        initData();
        initView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume, so a change to OPEN_ID made while the screen was hidden shows
        // up on return. A null or empty value reads as unbound.
        if (TextUtils.isEmpty(CommonIntgerParameter.OPEN_ID)) {
            isBindTv.setText("未绑定");
        } else {
            isBindTv.setText("已绑定");
        }
    }

    private void initData() {
        mCancelNoTitleDialog = new CancelNoTitleDialog(AccountManagerActivity.this);
        mLoadingDialog = new LoadingDialog(AccountManagerActivity.this);
    }

    private void initView() {

    }

    @OnClick({R.id.back_imageview_activity_account, R.id.bindwechat_view_activity_account, R.id.updatepwd_view_activity_account, R.id.account_update_phone})
    public void onViewClicked(View view) {
        // The tap is dropped when FastClickUtils reports it as a fast repeat.
        if (!FastClickUtils.isNotFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.back_imageview_activity_account:
                finish();
                break;
            case R.id.account_update_phone:
                Intent intent = new Intent(AccountManagerActivity.this, UpdatePhoneOneActivity.class);
                // The extra "from" = 1001 is read by the next screen; nothing here uses it.
                intent.putExtra("from", 1001);
                startActivity(intent);
                break;
            case R.id.updatepwd_view_activity_account:
                UpdatePwdActivity.actionUpdatePwdActivity(AccountManagerActivity.this);
                break;
            case R.id.bindwechat_view_activity_account:
                // Bind state is taken from the label text, not from OPEN_ID directly. This relies
                // on onResume and cancelWeChat keeping the label in sync.
                if ("已绑定".equals(isBindTv.getText().toString())) {
                    mCancelNoTitleDialog.setContentText("确认解除微信绑定吗？");
                    mCancelNoTitleDialog.setContentTextCenter();
                    mCancelNoTitleDialog.setLeftText("再考虑下");
                    mCancelNoTitleDialog.setRightText("我决定了");
                    // The listener is replaced on each tap because the same dialog instance is
                    // reused.
                    mCancelNoTitleDialog.setRightBtnClickListener(new CancelNoTitleDialog.onRightBtnClcikListener() {
                        @Override
                        public void onRightBtnClcik() {
                            try {
                                // A member id of 0 stops the request and shows a retry toast. Any
                                // exception thrown while starting the unbind shows the same toast.
                                if (CommonIntgerParameter.USER_MEMBER_ID== 0) {
                                    Toast.makeText(AccountManagerActivity.this, "环境异常，请退出重试", Toast.LENGTH_SHORT).show();
                                } else {
                                    cancelWeChat();
                                }
                            } catch (Exception e) {
                                Toast.makeText(AccountManagerActivity.this, "环境异常，请退出重试", Toast.LENGTH_SHORT).show();
                            }

                        }
                    });
                    mCancelNoTitleDialog.show();
                } else {
                    loginToWeiXin();
                }
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back presses finish the activity here, and the event is still passed to super.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }


    //解除微信绑定
    private void cancelWeChat() {
        // The loading dialog is shown before the request. onNext, onError and onComplete each
        // dismiss it, so every way the call ends hides it.
        mLoadingDialog.show();
        APIManager.getApiManagerInstance().cancelWeChat(new Observer<BaseBooleanBean>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onNext(@NonNull BaseBooleanBean baseBooleanBean) {
                // Only status 200 counts as success; any other status shows the server's message
                // instead.
                if (baseBooleanBean.getStatus() == 200) {
                    Toast.makeText(AccountManagerActivity.this, "解除微信绑定成功", Toast.LENGTH_SHORT).show();
                    // The global id is cleared so the next onResume shows unbound. The cached
                    // login info is cleared in a try block that ignores any exception from that
                    // call chain, so the label update below still runs.
                    CommonIntgerParameter.OPEN_ID = "";
                    try {
                        BaseFragment.getLoginInfo().getData().setOpen_id("");
                    } catch (Exception e) {

                    }
                    isBindTv.setText("未绑定");
                } else {
                    Toast.makeText(AccountManagerActivity.this, baseBooleanBean.getMsg(), Toast.LENGTH_SHORT).show();
                }
                mLoadingDialog.dismiss();
            }

            @Override
            public void onError(@NonNull Throwable e) {
                mLoadingDialog.dismiss();
                Toast.makeText(AccountManagerActivity.this, "网络异常，请稍后重试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onComplete() {
                mLoadingDialog.dismiss();
            }
        }, CommonIntgerParameter.USER_MEMBER_ID + "");
    }

    //微信登陆
    private void loginToWeiXin() {
        IWXAPI mApi = App.getApp().getApi();
        // Logs the API instance and whether WeChat is installed before the check below.
        LogUtils.e("application loginToWeiXin initWXAP" + mApi + " mApi.isWXAppInstalled()>>" + (mApi != null && mApi.isWXAppInstalled()));
        // Both a non-null API and an installed WeChat app are needed. Otherwise the user only gets
        // a toast.
        if (mApi != null && mApi.isWXAppInstalled()) {
            // NEED_GO_LOGIN is set to 2 before the request is sent; this class does not read it.
            CommonIntgerParameter.NEED_GO_LOGIN = 2;
            LogUtils.e("application loginToWeiXin initWXAP22" + mApi);
            SendAuth.Req req = new SendAuth.Req();
            // The "snsapi_userinfo" scope asks the user to authorize access to their WeChat
            // profile.
            req.scope = "snsapi_userinfo";
            req.state = "wechat_sdk_demo_test_neng";
            // The auth response does not come back to this activity. The label only changes when
            // onResume next reads OPEN_ID.
            mApi.sendReq(req);
            LogUtils.e("application loginToWeiXin initWXAP33" + mApi);
        } else {
            Toast.makeText(AccountManagerActivity.this, "用户未安装微信", Toast.LENGTH_SHORT).show();
        }

    }
}
