/*
 * Resets a password by phone number in two steps. The code button validates the number and asks
 * the server for a verification code. On status 200 it keeps the code from the reply and disables
 * the button for a one-second-tick countdown on a Timer. The submit button checks the typed code
 * against that stored code, then the phone number and the password length, and sends the update.
 * On status 200 it saves the phone and the MD5 of the password to shared preferences, records an
 * analytics login event and opens SyvonixActivity. Submitting before a code has been fetched is
 * rejected, and onDestroy stops any running countdown.
 */
package com.syvonix.yanheng.somurgic.login;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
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
import com.syvonix.yanheng.somurgic.syvonix.SyvonixActivity;
import com.syvonix.yanheng.somurgic.utils.FastClickUtils;
import com.syvonix.yanheng.somurgic.utils.content.ValidateUtils;
import com.syvonix.yanheng.somurgic.utils.view.BaseActivity;
import com.syvonix.yanheng.somurgic.wxapi.util.MD5;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class ForgetPasswordActivity extends BaseActivity {
    @BindView(R.id.activity_forget_EditText_phoneNumber)
    AppCompatEditText activityForgetEditTextPhoneNumber;
    @BindView(R.id.activity_forget_EditText_passWord)
    AppCompatEditText activityForgetEditTextPassWord;
    @BindView(R.id.activity_forget_EditText_verificationCode)
    AppCompatEditText activityForgetEditTextVerificationCode;
    @BindView(R.id.activity_forget_Button_VerificationCode)
    AppCompatButton activityForgetButtonVerificationCode;
    @BindView(R.id.activity_forget_Button_register)
    AppCompatButton activityForgetButtonRegister;
    @BindView(R.id.activity_forget_back)
    AppCompatImageView activityForgetBack;


    /**
     * Null until a code request succeeds, which makes the comparison on submit fail before then.
     */
    private String status_verificationCodeData;
    private SharedPreferences sharedPreferences;
    /**
     * Seconds left in the countdown, decremented on the timer thread and reset to 60 when the
     * countdown ends.
     */
    private int times = 60;
    /**
     * Only the most recently started timer is kept here for onDestroy to cancel.
     */
    private Timer countdownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_password);
        ButterKnife.bind(this);

        sharedPreferences = App.getApp().getSharedPreferences();

    }


    @OnClick({R.id.activity_forget_back, R.id.activity_forget_Button_VerificationCode, R.id.activity_forget_Button_register})
    public void onViewClicked(View view) {
        if (!FastClickUtils.isNotFastClick()) {
            return;
        }
        // Both values are read before the switch and declared final so the anonymous observers
        // below can capture them.
        final String mobile = activityForgetEditTextPhoneNumber.getText().toString();
        final String password = activityForgetEditTextPassWord.getText().toString();

        switch (view.getId()) {
            case R.id.activity_forget_back:
                finish();
                break;
            case R.id.activity_forget_Button_VerificationCode:
                if (ValidateUtils.isMobileNO(mobile)) {
                    APIManager.getApiManagerInstance().upDatePasswordAndAchieveVerificationCodeInfo(new Observer<UpdatePasswordAndAchieveVerificationCodeInfo>() {
                        @Override
                        public void onSubscribe(@NonNull Disposable d) {
                        }

                        @Override
                        public void onNext(@NonNull UpdatePasswordAndAchieveVerificationCodeInfo verificationCodeInfo) {
                            // A reply with any other status is ignored with no toast, and the
                            // button stays usable.
                            if (verificationCodeInfo.getStatus() == 200) {
                                status_verificationCodeData = verificationCodeInfo.getData().toString();
                                Toast.makeText(ForgetPasswordActivity.this, "验证码已发送", Toast.LENGTH_SHORT).show();
                                //修改按钮的文字
                                activityForgetButtonVerificationCode.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Blocks a second request while the countdown runs.
                                        activityForgetButtonVerificationCode.setClickable(false);
                                        final Timer timer = new Timer();
                                        countdownTimer = timer;
                                        // The first tick comes after one second and the rest
                                        // follow every second on the Timer's own thread, which is
                                        // why each UI change is posted back to the button.
                                        timer.schedule(new TimerTask() {
                                            @Override
                                            public void run() {
                                                activityForgetButtonVerificationCode.post(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        activityForgetButtonVerificationCode.setText(times + "秒后重新获取");
                                                    }
                                                });
                                                // Starting from 60, the 61st tick takes times to -1,
                                                // which resets it to 60 for the next request,
                                                // restores the button and cancels this timer.
                                                times--;
                                                if (times < 0) {
                                                    times = 60;
                                                    activityForgetButtonVerificationCode.post(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            activityForgetButtonVerificationCode.setClickable(true);
                                                            activityForgetButtonVerificationCode.setText("获取验证码");
                                                        }
                                                    });
                                                    timer.cancel();

                                                }
                                            }
                                        }, 1000, 1000);
                                    }
                                });
                            }
                        }

                        @Override
                        public void onError(@NonNull Throwable e) {
                            // Because the countdown never started, the button stays clickable for
                            // a retry.
                            Toast.makeText(ForgetPasswordActivity.this, "获取验证码失败，请检查网络后重试", Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onComplete() {

                        }
                    }, mobile);
                } else {
                    Toast.makeText(this, "手机号码不存在，请重新输入！！！", Toast.LENGTH_SHORT).show();
                }


                break;
            case R.id.activity_forget_Button_register:
                final String verificationCode = activityForgetEditTextVerificationCode.getText().toString();

                // An empty code is rejected here, and so is any code when none has been fetched,
                // because equals(null) is false.
                if (TextUtils.isEmpty(verificationCode) || !verificationCode.equals(status_verificationCodeData)) {
                    Toast.makeText(this, "用户信息有误，请检查后请重新输入！！！", Toast.LENGTH_SHORT).show();
                } else {
                    if (ValidateUtils.isMobileNO(mobile)) {
                        // Passwords must be at least 6 characters, so "12345" is refused and
                        // "123456" is sent.
                        if (!TextUtils.isEmpty(password) && password.length() >=6) {
                            APIManager.getApiManagerInstance().upDatePassword(new Observer<UpdatePassword>() {
                                @Override
                                public void onSubscribe(@NonNull Disposable d) {

                                }

                                @Override
                                public void onNext(@NonNull UpdatePassword updatePassword) {
                                    // A non-200 reply sends the user to RegisterActivity instead
                                    // of logging in.
                                    if (updatePassword.getStatus() == 200 ){
                                        try{
                                            // The server's message is shown when present,
                                            // otherwise a default success text.
                                            String msg = updatePassword.getMsg() != null ? updatePassword.getMsg().toString() : null;
                                            if (msg!= null){
                                                Toast.makeText(ForgetPasswordActivity.this, msg, Toast.LENGTH_SHORT).show();
                                            }else {
                                                Toast.makeText(ForgetPasswordActivity.this, "密码修改成功！！！", Toast.LENGTH_SHORT).show();
                                            }
                                        }catch (Exception e){
                                            e.printStackTrace();
                                        }finally {
                                            // Being in finally, the saving and navigation still
                                            // run if the toast code throws, so every 200 reply
                                            // stores the credentials.
                                            SharedPreferences.Editor edit = sharedPreferences.edit();
                                            // The Editor applies all removals before all puts when
                                            // it commits, so the new values put below survive
                                            // these removes.
                                            edit.remove("phone");
                                            edit.remove("password");
                                            edit.putString("phone", mobile);
                                            // Only the MD5 digest of the password is stored, under
                                            // the key "password".
                                            edit.putString("password", MD5.getMd5Value(password));
                                            edit.apply();

                                            UmengLoginCount();

                                            startActivity(new Intent(ForgetPasswordActivity.this, SyvonixActivity.class));
                                            finish();
                                        }
                                    }else {
                                        // Leaving through finish means the back button does not
                                        // return to this screen.
                                        startActivity(new Intent(ForgetPasswordActivity.this, RegisterActivity.class));
                                        finish();
                                    }


                                }

                                @Override
                                public void onError(@NonNull Throwable e) {
                                    Toast.makeText(ForgetPasswordActivity.this, "密码修改失败，请检查网络后重试", Toast.LENGTH_SHORT).show();
                                }

                                @Override
                                public void onComplete() {

                                }
                            }, mobile, password);
                        } else if (password.length() < 6) {
                            Toast.makeText(this, "为保证用户安全，请密码设置为至少6位！！！", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(this, "手机号有误，请用户检查后输入！！！", Toast.LENGTH_SHORT).show();
                    }
                }


                break;
        }
    }
    @Override
    protected void onDestroy() {
        // Cancelling stops further ticks from posting to the button after the activity is gone.
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * Reports the Umeng event "__login" with a userid attribute, so a successful reset is counted
     * as a login.
     */
    public void UmengLoginCount() {
        Map<String ,String> map = new HashMap<>();
        map.put("userid","YOUR_UMENG_USER_ID");
        MobclickAgent.onEvent(ForgetPasswordActivity.this,"__login",map);
    }

}
