/*
 * Shows the bound payment account's name and phone, taken from the stored login info, and lets the
 * user unbind WeChat. onCreate must bind the views and read the data before initView fills the
 * text. It must also build the dialog before setControl wires the button to it. Confirming the
 * dialog checks the member id and calls the unbind API. On status 200 it clears the open id both
 * in the shared field and in the login info, then opens BindPayAccountActivity.
 */
package com.syvonix.yanheng.somurgic.ui.withdraw.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.api.bean.BaseBooleanBean;
import com.syvonix.yanheng.somurgic.api.common.CommonIntgerParameter;
import com.syvonix.yanheng.somurgic.api.manager.APIManager;
import com.syvonix.yanheng.somurgic.ui.CommenTitleActivity;
import com.syvonix.yanheng.somurgic.utils.view.BaseFragment;
import com.syvonix.yanheng.somurgic.view.CancelDialog;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

/**
 * 功能描述：支付账号管理
 */

public class PayAccountManagerActivity extends CommenTitleActivity {
    @BindView(R.id.pay_manager_wechat_unbind)
    TextView pay_manager_wechat_unbind;//解除绑定
    @BindView(R.id.pay_manager_wechat_name)
    TextView pay_manager_wechat_name;//用户名
    @BindView(R.id.pay_manager_wechat_phone)
    TextView pay_manager_wechat_phone;//手机号
    /**
     * initData reads these from the login info and initView displays them, so initData must run
     * first.
     */
    private String mPhone;
    private String mName;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_account_manager;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initData();
        initView();
        initDialog();
        setControl();
    }

    private void initData() {
        mPhone = BaseFragment.getLoginInfo().getData().getMobile();
        mName = BaseFragment.getLoginInfo().getData().getName();
    }

    private void setControl() {
        pay_manager_wechat_unbind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cancelDialog.show();
            }
        });
    }

    /**
     * initDialog builds this, and onCreate runs initDialog before setControl, so the dialog exists
     * by the time the unbind button can be tapped.
     */
    private CancelDialog cancelDialog;

    private void initDialog() {
        cancelDialog = new CancelDialog(this);
        cancelDialog.setTitleText("确认解除绑定吗?");
        cancelDialog.setContentText("解除绑定后会影响余额提现而且无法恢复，请谨慎操作。");
        cancelDialog.setRightBtnText("确定");
        cancelDialog.setLeftBtnText("取消");
        cancelDialog.setRightBtnClickListener(new CancelDialog.onRightBtnClcikListener() {
            @Override
            public void onRightBtnClcik() {
                cancelBind();
            }
        });
    }

    private void cancelBind() {
        try {
            // A member id of 0 sends no request and only shows the error toast. Any exception
            // while checking or starting the request shows the same toast.
            if (CommonIntgerParameter.USER_MEMBER_ID == 0) {
                Toast.makeText(PayAccountManagerActivity.this, "环境异常，请退出重试", Toast.LENGTH_SHORT).show();
            } else {
                cancelWeChat();
            }
        } catch (Exception e) {
            Toast.makeText(PayAccountManagerActivity.this, "环境异常，请退出重试", Toast.LENGTH_SHORT).show();
        }
    }

    //解除微信绑定
    private void cancelWeChat() {
        // The member id is sent as text, so 1024 becomes "1024".
        APIManager.getApiManagerInstance().cancelWeChat(new Observer<BaseBooleanBean>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
            }

            @Override
            public void onNext(@NonNull BaseBooleanBean baseBooleanBean) {
                // Only status 200 counts as success; any other status shows the server's message.
                if (baseBooleanBean.getStatus() == 200) {
                    Toast.makeText(PayAccountManagerActivity.this, "解除微信绑定成功", Toast.LENGTH_SHORT).show();
                    // OPEN_ID is cleared first so that BindPayAccountActivity's onResume does not
                    // forward straight back to this screen.
                    CommonIntgerParameter.OPEN_ID = "";
                    // If reading the login info throws, the exception is swallowed and the
                    // navigation below is skipped as well. This screen is not finished in either
                    // case.
                    try {
                        BaseFragment.getLoginInfo().getData().setOpen_id("");
                        Intent pay_account = new Intent(PayAccountManagerActivity.this, BindPayAccountActivity.class);
                        startActivity(pay_account);
                    } catch (Exception e) {
                    }
                } else {
                    Toast.makeText(PayAccountManagerActivity.this, baseBooleanBean.getMsg(), Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onError(@NonNull Throwable e) {
                // A transport failure only shows a toast and leaves the binding state unchanged.
                Toast.makeText(PayAccountManagerActivity.this, "网络异常，请稍后重试", Toast.LENGTH_SHORT).show();

            }

            @Override
            public void onComplete() {

            }
        }, CommonIntgerParameter.USER_MEMBER_ID + "");
    }

    private void initView() {
        pay_manager_wechat_name.setText(mName);
        pay_manager_wechat_phone.setText(mPhone);
    }
}
