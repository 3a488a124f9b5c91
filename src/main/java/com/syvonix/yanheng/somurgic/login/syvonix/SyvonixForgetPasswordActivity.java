/*
 * Implements a password reset screen: the user enters a phone number, requests a verification
 * code, then submits that code with a new password. Tapping the code button validates the phone
 * number and calls APIManager. On a 200 status it stores the returned data in
 * status_verificationCodeData and starts a java.util.Timer that counts the button down once a
 * second. Tapping confirm checks each field in turn and compares the typed code with the stored
 * value before sending the phone and new password. On success it saves the phone and an MD5 of the
 * password to shared preferences and closes, while a network receiver is registered in onResume
 * and unregistered in onPause only when the network was down at creation.
 */
package com.syvonix.yanheng.somurgic.login.syvonix;

import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syvonix.yanheng.somurgic.App;
import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.api.bean.UpdatePassword;
import com.syvonix.yanheng.somurgic.api.bean.UpdatePasswordAndAchieveVerificationCodeInfo;
import com.syvonix.yanheng.somurgic.api.manager.APIManager;
import com.syvonix.yanheng.somurgic.utils.FastClickUtils;
import com.syvonix.yanheng.somurgic.utils.content.NetworkState;
import com.syvonix.yanheng.somurgic.utils.content.ValidateUtils;
import com.syvonix.yanheng.somurgic.utils.dialog.net.NetErrorDialog;
import com.syvonix.yanheng.somurgic.utils.receiver.NetBroadCastReciver;
import com.syvonix.yanheng.somurgic.utils.view.BaseActivity;
import com.syvonix.yanheng.somurgic.wxapi.util.MD5;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.util.Timer;
import java.util.TimerTask;

public class SyvonixForgetPasswordActivity extends BaseActivity {

    @BindView(R.id.forgetActivity_editText_phone)
    AppCompatEditText forgetActivityEditTextPhone;
    @BindView(R.id.forgetActivity_editText_VerificationCode)
    AppCompatEditText forgetActivityEditTextVerificationCode;
    @BindView(R.id.forgetActivity_Button_VerificationCode)
    AppCompatButton forgetActivityButtonVerificationCode;
    @BindView(R.id.forgetActivity_editText_passWord)
    AppCompatEditText forgetActivityEditTextPassWord;
    @BindView(R.id.forgetActivity_Button_success)
    AppCompatButton forgetActivityButtonSuccess;

    /**
     * Holds the code data from the last successful code request as a string; it stays null until
     * then, so confirm fails the code check if no code was fetched.
     */
    private String status_verificationCodeData;
    /**
     * Created only in onCreate when the network is not connected; its non-null value is what makes
     * onResume register and onPause unregister the receiver, keeping the two calls paired.
     */
    private NetErrorDialog mNetErrorDialog;
    private NetBroadCastReciver mNetBroadCastReciver;
    private IntentFilter mIntentFilter;
    /**
     * Seconds left in the countdown, read and decremented by the timer thread; it is reset to 60
     * once it drops below zero.
     */
    private int times = 60;//倒计时时间
    /**
     * Refers to the timer most recently started, so onDestroy can cancel it and stop its
     * background ticks after the activity goes away.
     */
    private Timer mTimer;
    /**
     * 重置密码界面
     *
     * @param savedInstanceState
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_syvonix_forget_password);
        // Binding must follow setContentView so the annotated fields are looked up in the inflated
        // layout.
        ButterKnife.bind(this);
        //检查网络是否关闭
        if (!NetworkState.isNetworkConnected(getApplicationContext())) {
            mNetErrorDialog = new NetErrorDialog(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A new receiver and filter are built on each resume, and onPause unregisters that same
        // instance, so each register has a matching unregister.
        if (mNetErrorDialog != null) {
            //实例化广播过滤器和接收器
            mNetBroadCastReciver = new NetBroadCastReciver(mNetErrorDialog);
            mIntentFilter = new IntentFilter();
            //添加要过滤的广播
            mIntentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            mIntentFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
            mIntentFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
            //注册广播接收
            registerReceiver(mNetBroadCastReciver, mIntentFilter);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mNetErrorDialog != null) {
            //有广播注册的则在结束时结束该广播,防止内存泄露
            unregisterReceiver(mNetBroadCastReciver);
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops the Timer thread so it no longer posts text changes to the button after
        // destruction.
        if (mTimer != null) {
            mTimer.cancel();
        }
        super.onDestroy();
    }

    @OnClick({R.id.forgetActivity_Button_VerificationCode, R.id.forgetActivity_Button_success})
    public void onViewClicked(View view) {
        // Taps are dropped when FastClickUtils.isNotFastClick reports false, so rapid repeats do
        // not send duplicate requests.
        if (!FastClickUtils.isNotFastClick()) return;
        switch (view.getId()) {
            case R.id.forgetActivity_Button_VerificationCode://获取按钮监听事件
                final String phone = forgetActivityEditTextPhone.getText().toString();
                // Empty input and a badly formed number each get their own toast, and no request
                // is sent.
                if (!TextUtils.isEmpty(phone)) {
                    if (ValidateUtils.isMobileNO(phone)) {
                        //手机号格式正确
                        APIManager.getApiManagerInstance().upDatePasswordAndAchieveVerificationCodeInfo(new Observer<UpdatePasswordAndAchieveVerificationCodeInfo>() {
                            @Override
                            public void onSubscribe(@NonNull Disposable d) {

                            }

                            @Override
                            public void onNext(@NonNull UpdatePasswordAndAchieveVerificationCodeInfo updatePasswordAndAchieveVerificationCodeInfo) {
                                // Any status other than 200 produces no toast and leaves the
                                // button and the stored code unchanged.
                                if (updatePasswordAndAchieveVerificationCodeInfo.getStatus() == 200) {
                                    // Overwrites any earlier value, so only the code from the
                                    // latest successful request is accepted on confirm.
                                    status_verificationCodeData = updatePasswordAndAchieveVerificationCodeInfo.getData().toString();
                                    Toast.makeText(SyvonixForgetPasswordActivity.this, "验证码已发送", Toast.LENGTH_SHORT).show();
                                    //定时器：按钮倒计时
                                    forgetActivityButtonVerificationCode.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            forgetActivityButtonVerificationCode.setClickable(false);
                                            // A fresh Timer is made for each successful request;
                                            // the final local lets the task cancel its own timer.
                                            final Timer timer = new Timer();
                                            mTimer = timer;
                                            timer.schedule(new TimerTask() {
                                                @Override
                                                public void run() {
                                                    // The TimerTask runs on the Timer's thread, so the
                                                    // current count is copied and the text change is
                                                    // posted to the UI thread. For example, the first
                                                    // tick after 1 s shows 60 and sets times to 59. The
                                                    // tick that shows 0 sets times to -1, which resets
                                                    // it to 60, re-enables the button and cancels the
                                                    // timer: 61 ticks over about 61 seconds.
                                                    final int current = times;
                                                    forgetActivityButtonVerificationCode.post(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            forgetActivityButtonVerificationCode.setText(current + "秒后重新获取");
                                                        }
                                                    });
                                                    times--;
                                                    // Resetting times here lets the next request start
                                                    // the countdown again from 60.
                                                    if (times < 0) {
                                                        times = 60;
                                                        forgetActivityButtonVerificationCode.post(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                forgetActivityButtonVerificationCode.setClickable(true);
                                                                forgetActivityButtonVerificationCode.setText("获取验证码");
                                                            }
                                                        });
                                                        timer.cancel();//销毁定时器
                                                    }
                                                }
                                            }, 1000, 1000);
                                        }
                                    });
                                }
                            }

                            @Override
                            public void onError(@NonNull Throwable e) {
                                // Only a failed request shows this toast; a response with another
                                // status stays silent.
                                Toast.makeText(SyvonixForgetPasswordActivity.this, "获取验证码失败，请检查网络", Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onComplete() {

                            }
                        }, phone);

                    } else {
                        Toast.makeText(this, "手机号格式错误", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(this, "请输入手机号", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.forgetActivity_Button_success://确定按钮监听事件
                // Inputs are held in finals because the observer callbacks below use them after
                // this method returns.
                final SharedPreferences preferences = App.getApp().getSharedPreferences();
                //获取用户输入的手机号
                final String mobilePhoneNumber = forgetActivityEditTextPhone.getText().toString();
                //获取新密码
                final String newPasswordData = forgetActivityEditTextPassWord.getText().toString();
                //获取用户输入的验证码
                final String verificationCodeData = forgetActivityEditTextVerificationCode.getText().toString();

                // Checks run in this order: phone present, phone format, code present, code
                // matches, password present, length at least 6. The first failure shows its toast
                // and stops, and only when all pass is upDatePassword called.
                if (!TextUtils.isEmpty(mobilePhoneNumber)) {
                    if (ValidateUtils.isMobileNO(mobilePhoneNumber)) {
                        if (!TextUtils.isEmpty(verificationCodeData)) {
                            // Compared with the code from the last successful request; if none was
                            // fetched the stored value is null and equals returns false.
                            if (verificationCodeData.equals(status_verificationCodeData)) {
                                if (!TextUtils.isEmpty(newPasswordData)) {
                                    // Length counts characters, so "12345" is rejected and
                                    // "123456" passes.
                                    if (newPasswordData.length() >= 6) {
                                        APIManager.getApiManagerInstance().upDatePassword(new Observer<UpdatePassword>() {
                                            @Override
                                            public void onSubscribe(@NonNull Disposable d) {

                                            }

                                            @Override
                                            public void onNext(@NonNull UpdatePassword updatePassword) {
                                                if (updatePassword.getStatus() == 200) {
                                                    // The finally block runs whether or not reading msg
                                                    // throws, so a 200 status always ends in the success
                                                    // toast, the preference update and finish.
                                                    try {
                                                        String msg = updatePassword.getMsg().toString();
                                                        if (msg != null) {
                                                            Toast.makeText(SyvonixForgetPasswordActivity.this, msg, Toast.LENGTH_SHORT).show();
                                                        }
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    } finally {
                                                        Toast.makeText(SyvonixForgetPasswordActivity.this, "密码修改成功", Toast.LENGTH_SHORT).show();
                                                        // Stores the phone as typed and the MD5 of the new
                                                        // password under "phone" and "password" in one
                                                        // editor; apply writes them asynchronously.
                                                        SharedPreferences.Editor editor = preferences.edit();
                                                        editor.remove("phone");
                                                        editor.remove("password");
                                                        editor.putString("phone", mobilePhoneNumber);
                                                        editor.putString("password", MD5.getMd5Value(newPasswordData));
                                                        editor.apply();
                                                        finish();
                                                    }
                                                } else {
                                                    // A response with a status other than 200 reports
                                                    // failure and keeps the screen open.
                                                    Toast.makeText(SyvonixForgetPasswordActivity.this, "密码修改失败", Toast.LENGTH_SHORT).show();
                                                }

                                            }

                                            @Override
                                            public void onError(@NonNull Throwable e) {
                                                Toast.makeText(SyvonixForgetPasswordActivity.this, "密码修改失败，请检查网络", Toast.LENGTH_SHORT).show();
                                            }

                                            @Override
                                            public void onComplete() {

                                            }
                                        }, mobilePhoneNumber, newPasswordData);
                                    } else {
                                        Toast.makeText(this, "密码有误，请密码设置为至少6位", Toast.LENGTH_SHORT).show();
                                    }
                                } else {
                                    Toast.makeText(this, "密码为空，请用户检查后请重新输入", Toast.LENGTH_SHORT).show();
                                }

                            } else {
                                Toast.makeText(this, "验证码有误，请检查后请重新输入", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(this, "验证码为空，请用户检查后请重新输入", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(this, "手机号有误，请用户检查后输入", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(this, "请输入手机号", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }
}
