/*
 * Second login step: takes a phone number from the "phone" extra, lets the user type a password,
 * and sends the phone with the MD5 value of that password to the login API. The login button stays
 * disabled until the field holds at least six characters. On status 200 the response is written to
 * shared preferences, to static fields of CommonIntgerParameter and to BaseFragment, and
 * SyvonixActivity is started with the LoginInfo as an extra. Any other status shows the server
 * message. A network-change receiver runs between onResume and onPause only when the network was
 * down at creation.
 */
package com.syvonix.yanheng.somurgic.login.syvonix;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syvonix.yanheng.somurgic.App;
import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.api.bean.LoginInfo;
import com.syvonix.yanheng.somurgic.api.common.CommonIntgerParameter;
import com.syvonix.yanheng.somurgic.api.manager.APIManager;
import com.syvonix.yanheng.somurgic.calendar.calendarlibrary.utils.ToastUtil;
import com.syvonix.yanheng.somurgic.syvonix.SyvonixActivity;
import com.syvonix.yanheng.somurgic.utils.FastClickUtils;
import com.syvonix.yanheng.somurgic.utils.UserUtils;
import com.syvonix.yanheng.somurgic.utils.ZhugeUtils;
import com.syvonix.yanheng.somurgic.utils.content.AppVersion;
import com.syvonix.yanheng.somurgic.utils.content.NetworkState;
import com.syvonix.yanheng.somurgic.utils.dialog.net.NetErrorDialog;
import com.syvonix.yanheng.somurgic.utils.receiver.NetBroadCastReciver;
import com.syvonix.yanheng.somurgic.utils.view.BaseActivity;
import com.syvonix.yanheng.somurgic.utils.view.BaseFragment;
import com.syvonix.yanheng.somurgic.view.LoadingDialog;
import com.syvonix.yanheng.somurgic.wxapi.util.MD5;
import com.tendcloud.appcpa.TalkingDataAppCpa;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

/**
 * 输入密码
 */

public class InputPwdActivity extends BaseActivity {
    private static final String TAG = "SyvonixLoginActivity";

    @BindView(R.id.back_imageview_logininputpwd)
    AppCompatImageView backImageView;

    @BindView(R.id.pwd_edittext_logininputpwd)
    AppCompatEditText pwdEdt;

    @BindView(R.id.login_button_logininputpwd)
    AppCompatButton loginBtn;

    @BindView(R.id.forgetpwd_button_logininputpwd)
    AppCompatButton forgetPwdBtn;

    /**
     * Created only when onCreate finds no network; whether it is null decides if onResume
     * registers the receiver and onPause unregisters it.
     */
    private NetErrorDialog mNetErrorDialog;
    /**
     * Built anew on each resume around mNetErrorDialog, so each registration pairs with one
     * unregister in onPause.
     */
    private NetBroadCastReciver mNetBroadCastReciver;
    private IntentFilter mIntentFilter;

    private LoadingDialog mLoadingDialog;

    private SharedPreferences sharedPreferences;

    /**
     * Read from the "phone" extra in initData and null if the caller gave none; sent to the login
     * API and handed on to the code screen on forgot-password.
     */
    private String phoneNumber;

    /**
     * 页面跳转action
     *
     * @param context
     * @param phone   手机号
     */
    public static void actionInputPwdActivity(Context context, String phone) {
        // The "phone" key must match the one initData reads back.
        Intent intent = new Intent();
        intent.setClass(context, InputPwdActivity.class);
        intent.putExtra("phone", phone);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_inputpwd);

        ButterKnife.bind(this);

        mLoadingDialog = new LoadingDialog(this);

        sharedPreferences = App.getApp().getSharedPreferences();
        ZhugeUtils.count("【页面】输入密码页");
        Log.d(TAG, "onCreate: " + AppVersion.getAppVersionName(this));

        // Must run before any click, because getLoginInfo and the forgot-password branch both read
        // phoneNumber.
        initData();

        // The check runs once: if the network is up at creation, no dialog or receiver is set up
        // for this screen even if it drops later.
        if (!NetworkState.isNetworkConnected(getApplicationContext())) {
            mNetErrorDialog = new NetErrorDialog(this);
        }

        pwdEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Six characters is the threshold. For example, with "abcde" the button is
                // disabled, and typing "f" enables it and logs an event. The event fires again on
                // every later edit while the length stays at six or more.
                if (pwdEdt.getText().length() >= 6) {
                    loginBtn.setEnabled(true);
                    ZhugeUtils.count("输入密码页-输入密码");
                } else {
                    loginBtn.setEnabled(false);
                }
            }
        });
    }

    private void initData() {
        phoneNumber = getIntent().getStringExtra("phone");
    }


    @Override
    protected void onResume() {
        super.onResume();
        //网络
        if (mNetErrorDialog != null) {
            mNetBroadCastReciver = new NetBroadCastReciver(mNetErrorDialog);

            mIntentFilter = new IntentFilter();
            mIntentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            mIntentFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
            mIntentFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
            registerReceiver(mNetBroadCastReciver, mIntentFilter);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Same null check as onResume, so unregister is only called for a receiver that was
        // registered.
        if (mNetErrorDialog != null) {
            unregisterReceiver(mNetBroadCastReciver);
        }
    }

    /**
     * 返回键按下时关闭页面
     *
     * @param keyCode
     * @param event
     * @return
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // finish() only marks the activity to close; the event still goes to the superclass, whose
        // default back handling ends it as well.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.back_imageview_logininputpwd, R.id.login_button_logininputpwd,
            R.id.forgetpwd_button_logininputpwd})
    public void onViewClicked(View view) {
        //防止快速重复点击
        if (!FastClickUtils.isNotFastClick()) {
            return;
        }

        Intent intent = new Intent();
        // Clicks that FastClickUtils reports as too close to the previous one never reach this
        // switch.
        switch (view.getId()) {
            case R.id.back_imageview_logininputpwd:
                finish();
                break;
            case R.id.login_button_logininputpwd:
                ZhugeUtils.count("输入密码页-登陆");
                getLoginInfo();
                break;
            case R.id.forgetpwd_button_logininputpwd:
                ZhugeUtils.count("输入密码页-忘记密码");
                // Passes the phone number, an empty string and 1 to InputCodeActivity, then closes
                // this screen so it does not stay on the back stack.
                InputCodeActivity.actionInputCodeActivity(this, phoneNumber, "", 1);
                finish();
                break;
        }
    }

    /*
        获取登录信息
     */
    private void getLoginInfo() {
        // Every observer callback dismisses this dialog, so it closes whether the request
        // succeeds, fails or completes.
        mLoadingDialog.show();
        // The observer comes first, then the phone number and the MD5 value of the typed password
        // as request arguments.
        APIManager.getApiManagerInstance().getLoginInfo(new Observer<LoginInfo>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onNext(@NonNull LoginInfo loginInfo) {

                if (loginInfo.getStatus() == 200) {

                    // Runs before USER_MEMBER_ID is reassigned below, so TalkingData receives the
                    // member id held before this response.
                    UmengLoginCount();

                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putString("phone", loginInfo.getData().getMobile());
                    // Stores the MD5 value of the field's current text, the same value sent to the
                    // API, not the plain password.
                    editor.putString("password", MD5.getMd5Value(pwdEdt.getText().toString()));
                    editor.putString("username", loginInfo.getData().getName());
                    editor.putString("des", loginInfo.getData().getDes());
                    // Concatenating with an empty string stores the numeric member id as a string.
                    editor.putString("member_id", "" + loginInfo.getData().getMember_id());
                    editor.apply();

                    CommonIntgerParameter.USER_MEMBER_ID = (loginInfo.getData().getMember_id() == 0) ? 0 : loginInfo.getData().getMember_id();
                    CommonIntgerParameter.USER_MEMBER_NAME = loginInfo.getData().getName();
                    CommonIntgerParameter.USER_MEMBER_HURL = loginInfo.getData().getIcon();

                    // Reset to -1 on every successful login.
                    CommonIntgerParameter.SAVE_GENE_POSITION = -1;

                    CommonIntgerParameter.USER_MEMBER_SEX = loginInfo.getData().getSex();
                    // getOpen_id's result is cast to String, so a value of any other type throws
                    // ClassCastException here.
                    CommonIntgerParameter.OPEN_ID = (String) loginInfo.getData().getOpen_id();

                    UserUtils.updateUserInfo(loginInfo);

                    // Requires getTestConfig() to be non-null; its name, id and product id go to
                    // App.upDateGroup.
                    App.upDateGroup(loginInfo.getData().getTestConfig().getTestName(), loginInfo.getData().getTestConfig()
                            .getId(), loginInfo.getData().getTestConfig().getProduct_id());


                    Intent intent = new Intent(InputPwdActivity.this, SyvonixActivity.class);
                    intent.putExtra("loginInfo", loginInfo);
                    // The same LoginInfo is set statically on BaseFragment and its refresh flag is
                    // raised before the main screen starts.
                    BaseFragment.setLoginInfo(loginInfo);
                    BaseFragment.setIsRefresh(true);
                    startActivity(intent);
                    finish();


                } else {
                    ToastUtil.showToast(InputPwdActivity.this, loginInfo.getMsg());

                }
                mLoadingDialog.dismiss();
            }

            @Override
            public void onError(@NonNull Throwable e) {
                Log.d(TAG, "onError: ----->" + e.toString());
                mLoadingDialog.dismiss();
                Toast.makeText(InputPwdActivity.this, "网络异常，请稍后重试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onComplete() {
                mLoadingDialog.dismiss();
            }
        }, phoneNumber, MD5.getMd5Value(pwdEdt.getText().toString()));
    }

    /**
     * Sends the current USER_MEMBER_ID, turned into a string, to TalkingData's login counter.
     */
    public void UmengLoginCount() {
        TalkingDataAppCpa.onLogin(CommonIntgerParameter.USER_MEMBER_ID + "");
    }

}
