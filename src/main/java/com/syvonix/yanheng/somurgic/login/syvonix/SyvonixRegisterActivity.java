/*
 * Registration screen that collects a phone number, an SMS verification code and a password.
 * Tapping the code button validates the phone, asks the server to send a code, keeps the returned
 * code locally, and locks the button behind a per-second countdown driven by a Timer. Tapping Next
 * validates every field, including comparing the typed code with the kept one, then MD5-hashes the
 * password and calls the register API. On success it saves the phone and the hashed password, sets
 * the global member id and opens AvatarActivity. The network receiver follows the same rule as the
 * login screen: it is registered in onResume and unregistered in onPause only if the device was
 * offline at creation.
 */
package com.syvonix.yanheng.somurgic.login.syvonix;

import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syvonix.yanheng.somurgic.App;
import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.api.bean.RegisterInfo;
import com.syvonix.yanheng.somurgic.api.bean.RegisterVerificationCode;
import com.syvonix.yanheng.somurgic.api.common.CommonIntgerParameter;
import com.syvonix.yanheng.somurgic.api.manager.APIManager;
import com.syvonix.yanheng.somurgic.utils.FastClickUtils;
import com.syvonix.yanheng.somurgic.utils.content.NetworkState;
import com.syvonix.yanheng.somurgic.utils.content.ValidateUtils;
import com.syvonix.yanheng.somurgic.utils.dialog.net.NetErrorDialog;
import com.syvonix.yanheng.somurgic.utils.manager.ActivityManager;
import com.syvonix.yanheng.somurgic.utils.receiver.NetBroadCastReciver;
import com.syvonix.yanheng.somurgic.utils.view.BaseActivity;
import com.syvonix.yanheng.somurgic.utils.view.BaseFragment;
import com.syvonix.yanheng.somurgic.wxapi.util.MD5;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 注册用户类 主要包括两种信息 一 手机号码+密码信息 二 手机验证码
 */
public class SyvonixRegisterActivity extends BaseActivity {

    /**
     * 注册当前类标示
     */
    private static final String TAG = "RegisterActivity";

    @BindView(R.id.registerActivity_editText_phone)
    AppCompatEditText registerActivityEditTextPhone;

    /**
     * 校验类型标签 区分注册与获取验证码
     */
    private static int TYPE_REGIST_USER_NUMBER = 1;
    /**
     * Passed to checkInfo: TYPE_GET_VERIFICATION_CODE (0) checks only the network and the phone,
     * while TYPE_REGIST_USER_NUMBER (1) also checks the code and the password.
     */
    private static int TYPE_GET_VERIFICATION_CODE = 0 ;
    @BindView(R.id.registerActivity_editText_passWord)
    AppCompatEditText registerActivityEditTextPassWord;
    @BindView(R.id.registerActivity_Button_VerificationCode)
    AppCompatButton registerActivityButtonVerificationCode;
    @BindView(R.id.registerActivity_editText_VerificationCode)
    AppCompatEditText registerActivityEditTextVerificationCode;
    @BindView(R.id.registerActivity_Button_next)
    AppCompatButton registerActivityButtonNext;

    /**
     * 当前注册的网络广播
     */
    private NetBroadCastReciver mNetBroadCastReciver;
    private IntentFilter mIntentFilter;
    private NetErrorDialog mNetErrorDialog;
    private String phoneNumber;       //用户填写的电话号码Edittext 对应String
    private String phonePassWord;      //用户填写的注册密码Edittext 对应String
    private SharedPreferences sharedPreferences; //存在用户的账号密码SharedPreferences

    /**
     * 服务端返回的验证码
     */
    private String status_verificationCodeData; //验证码类的内容

    /**
     * Text typed into the code field; it is read only when Next is tapped, and the code checks
     * that use it run only for the register type.
     */
    private String phoneVerificationCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_syvonix_register);
        ButterKnife.bind(this);
        // Tracked so that ActivityManager.finishAll, which the login screen calls on resume, can
        // close this screen too.
        ActivityManager.addActivity(this);
        // The dialog is created only when offline at startup; onResume and onPause test it to keep
        // receiver registration paired.
        if(!NetworkState.isNetworkConnected(getApplicationContext())){
            mNetErrorDialog = new NetErrorDialog(this);
        }
        sharedPreferences = App.getApp().getSharedPreferences();

        registerActivityEditTextPassWord.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.e("输入过程中执行该方法", "文字变化");
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
                Log.e("输入前确认执行该方法", "开始输入");
            }

            @Override
            public void afterTextChanged(Editable s) {
                Log.e("输入结束执行该方法", "输入结束");
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        if(mNetErrorDialog!=null){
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
        if(mNetErrorDialog!=null){
            unregisterReceiver(mNetBroadCastReciver);
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels the countdown so its timer thread stops posting updates to the button once the
        // screen is gone.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        super.onDestroy();
    }


    @OnClick({R.id.registerActivity_Button_VerificationCode, R.id.registerActivity_Button_next})
    public void onViewClicked(View view) {
        if(!FastClickUtils.isNotFastClick()){
            return;
        }
        switch (view.getId()) {
            case R.id.registerActivity_Button_VerificationCode:
                // Requesting a code reads only the phone; Next reads all three fields before
                // validating.
                phoneNumber = registerActivityEditTextPhone.getText().toString();
                if (checkInfo(TYPE_GET_VERIFICATION_CODE)) {
                    getRegisterVerifiacationCode();
                }
                break;
            case R.id.registerActivity_Button_next:
                phoneNumber = registerActivityEditTextPhone.getText().toString();
                phonePassWord = registerActivityEditTextPassWord.getText().toString();
                phoneVerificationCode = registerActivityEditTextVerificationCode.getText().toString();
                if (checkInfo(TYPE_REGIST_USER_NUMBER)) {
                    // Hashing happens after validation, so the six-character minimum applies to
                    // the plain text, and only the hash is sent to the server and stored.
                    phonePassWord = MD5.getMd5Value(phonePassWord);
                    getRegisterInfo();
                }
                break;
        }
    }
    /**
     * 参数为校验类型：注册 或 获取验证码
     * */
    private boolean checkInfo(int mizeCheck) {
        if(!NetworkState.isNetworkConnected(this)){
            Toast.makeText(this,"网络异常，请用户检查网络后再次登录",Toast.LENGTH_SHORT).show();
            return  false ;
        }
        if (TextUtils.isEmpty(phoneNumber)) {
            Toast.makeText(this, "手机号码不能为空", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (!ValidateUtils.isMobileNO(phoneNumber)) {
            Toast.makeText(this, "手机号有误,请检查后请重新输入", Toast.LENGTH_SHORT).show();
            return false;
        }
        if(TextUtils.isEmpty(phoneVerificationCode)&&mizeCheck==TYPE_REGIST_USER_NUMBER){
            Toast.makeText(this, "验证码不能为空", Toast.LENGTH_SHORT).show();
            return false ;
        }
        if(!TextUtils.equals(phoneVerificationCode,status_verificationCodeData)&&mizeCheck==TYPE_REGIST_USER_NUMBER){
            Toast.makeText(this, "验证码有误,请检查后请重新输入", Toast.LENGTH_SHORT).show();
            return false ;
        }
        if(mizeCheck == TYPE_REGIST_USER_NUMBER) {
            if (TextUtils.isEmpty(phonePassWord)) {
                Toast.makeText(this, "用户密码不能为空", Toast.LENGTH_SHORT).show();
                return false;
            }
            // Example: "12345" (5 characters) is rejected and "123456" is accepted.
            if (phonePassWord.length() < 6) {
                Toast.makeText(this, "用户密码不能小于6位", Toast.LENGTH_SHORT).show();
                return false;
            }
        }
        return true;
    }



    /**
     * 获取验证码
     */
    private void getRegisterVerifiacationCode() {
        // Sends the phone number to the server. A status-200 reply keeps the returned code and
        // starts the countdown; any other status shows the server message; a network error shows a
        // generic failure toast.
        APIManager.getApiManagerInstance().setRegisterVerificationCode(new Observer<RegisterVerificationCode>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onNext(@NonNull final RegisterVerificationCode registerVerificationCode) {
                if (registerVerificationCode.getStatus() == 200) {
                    Toast.makeText(SyvonixRegisterActivity.this, "验证码已发送", Toast.LENGTH_SHORT).show();
                    // The server's code is kept as a string and compared in checkInfo against what
                    // the user types.
                    status_verificationCodeData = registerVerificationCode.getData().toString();
                    // View changes are posted to the button's UI thread; the timer tasks below run
                    // on the Timer's own thread, so they post as well.
                    registerActivityButtonVerificationCode.post(new Runnable() {
                        @Override
                        public void run() {
                            registerActivityButtonVerificationCode.setClickable(false);
                            // The first tick comes after 1 s and the rest every 1 s; the field
                            // keeps the latest timer so onDestroy can cancel it.
                            final Timer timer = new Timer();
                            mCountDownTimer = timer;
                            timer.schedule(new TimerTask() {
                                @Override
                                public void run() {
                                    registerActivityButtonVerificationCode.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            registerActivityButtonVerificationCode.setText(times + "秒后重新获取");
                                        }
                                    });
                                    // Example: times starts at 60 and drops by one per tick, so
                                    // after about 61 ticks it reaches -1. It is then reset to 60,
                                    // the button is re-enabled with its original label, and the
                                    // timer stops. Because times is a field, this reset is what
                                    // lets the next countdown start from 60.
                                    times--;
                                    if (times < 0) {
                                        times = 60;
                                        registerActivityButtonVerificationCode.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                registerActivityButtonVerificationCode.setClickable(true);
                                                registerActivityButtonVerificationCode.setText("获取验证码");
                                            }
                                        });
                                        timer.cancel();
                                    }
                                }
                            }, 1000, 1000);
                        }
                    });
                } else {
                    Toast.makeText(SyvonixRegisterActivity.this, registerVerificationCode.getMsg(), Toast.LENGTH_SHORT).show();

                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                Toast.makeText(SyvonixRegisterActivity.this, "获取验证码失败，请稍后重试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onComplete() {

            }
        }, phoneNumber);

    }
    /**
     * Seconds left in the countdown; it is shared by all countdowns and reset to 60 only when one
     * finishes.
     */
    private int times = 60;
    private Timer mCountDownTimer;
    /**
     * 注册用户
     */
    private void getRegisterInfo() {
        APIManager.getApiManagerInstance().getRegisterInfo(new Observer<RegisterInfo>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
            }

            @Override
            public void onNext(@NonNull RegisterInfo registerInfo) {
                Log.d(TAG, "onNext: " + registerInfo.getStatus());
                if (registerInfo.getStatus() == 200) {
                    SharedPreferences.Editor edit = App.getApp().getSharedPreferences().edit();
                    edit.putString("phone", phoneNumber);
                    edit.putString("password", phonePassWord);
                    edit.apply( ) ;
                    CommonIntgerParameter.USER_MEMBER_ID = registerInfo.getData().getMember_id() ;
                    Intent goA = new Intent(SyvonixRegisterActivity.this, AvatarActivity.class);
                    goA.putExtra("registerInfo", registerInfo);
                    // Set before the next screen starts so fragments reload their data for the
                    // newly registered user.
                    BaseFragment.setIsRefresh(true);
                    startActivity(goA);
                } else {
                    Toast.makeText(SyvonixRegisterActivity.this, registerInfo.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                Toast.makeText(SyvonixRegisterActivity.this, "注册失败，请稍后重试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onComplete() {

            }
        }, phoneNumber, phonePassWord);
    }
}
