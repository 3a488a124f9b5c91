/*
 * Registration screen where the user asks for an SMS verification code for a phone number, then
 * registers with that number, a password and the received code. A successful code request stores
 * the server's code in status_verificationCodeData. It also starts a Timer that counts down on the
 * button once per second through the shared times field, then restores the button. The register
 * tap compares the entered code with that stored value, checks password length and phone format,
 * then calls the register API; on status 200 it opens PerfectInformationActivity and finishes.
 * onDestroy cancels any running timer.
 */
package com.syvonix.yanheng.somurgic.login;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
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
import com.syvonix.yanheng.somurgic.api.manager.APIManager;
import com.syvonix.yanheng.somurgic.utils.FastClickUtils;
import com.syvonix.yanheng.somurgic.utils.content.ValidateUtils;
import com.syvonix.yanheng.somurgic.utils.view.BaseActivity;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 注册界面
 */
public class RegisterActivity extends BaseActivity {
    private static final String TAG = "RegisterActivity";

    @BindView(R.id.activity_register_back)
    AppCompatImageView activityRegisterBack;
    @BindView(R.id.activity_register_EditText_phoneNumber)
    AppCompatEditText activityRegisterEditTextPhoneNumber;
    @BindView(R.id.activity_register_EditText_passWord)
    AppCompatEditText activityRegisterEditTextPassWord;
    @BindView(R.id.activity_register_EditText_verificationCode)
    AppCompatEditText activityRegisterEditTextVerificationCode;
    @BindView(R.id.activity_register_Button_VerificationCode)
    AppCompatButton activityRegisterButtonVerificationCode;
    @BindView(R.id.activity_register_Button_register)
    AppCompatButton activityRegisterButtonRegister;
    private SharedPreferences sharedPreferences;
    /**
     * Holds the code from the last successful request as a string; it is null until then, so the
     * register check cannot pass before a code has been received.
     */
    private String status_verificationCodeData;
    /**
     * Seconds left in the countdown; the timer thread reads and decrements it, and resets it to 60
     * once it drops below 0.
     */
    private int times = 60;
    /**
     * A new Timer is assigned on each successful code request, and onDestroy cancels the one this
     * field holds at that time.
     */
    private Timer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);

        sharedPreferences = App.getApp().getSharedPreferences();

        // The watcher only logs each phase of editing; it neither validates nor changes the input.
        activityRegisterEditTextPhoneNumber.addTextChangedListener(new TextWatcher() {
            // 输入过程中执行的方法
            @Override
            public void onTextChanged(CharSequence str, int start, int begin, int count) {
                Log.e("输入过程中执行该方法", "文字变化");
                str.length();
            }

            // 输入前确认执行该方法
            @Override
            public void beforeTextChanged(CharSequence str, int start, int before, int count) {
                Log.e("输入前确认执行该方法", "开始输入");
            }

            // 输入结束执行该方法
            @Override
            public void afterTextChanged(Editable editable) {
                Log.e("输入结束执行该方法", "输入结束");
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // timer stays null until a code request succeeds, hence the check; cancel stops the
        // countdown task from running after the activity is destroyed.
        if (timer != null) {
            timer.cancel();
        }
    }


    @OnClick({R.id.activity_register_back, R.id.activity_register_Button_VerificationCode, R.id.activity_register_Button_register})
    public void onViewClicked(View view) {
        // Repeated fast taps are dropped here, so one tap sends at most one code or register
        // request.
        if (!FastClickUtils.isNotFastClick()) {
            return;
        }

        // Both fields are read once before the switch, so each branch works on the text present at
        // tap time.
        final String phoneNumber = activityRegisterEditTextPhoneNumber.getText().toString();
        String passWord = activityRegisterEditTextPassWord.getText().toString();
        sharedPreferences.edit();
        switch (view.getId()) {
            case R.id.activity_register_back:
                finish();
                break;
            case R.id.activity_register_Button_VerificationCode:
                // 发送手机验证码：输入手机号码，点击发送验证码，调用验证码接口
                if (ValidateUtils.isMobileNO(phoneNumber)) {

                    // The code request is sent only for a number accepted by
                    // ValidateUtils.isMobileNO; other input gets the toast in the else branch.
                    APIManager.getApiManagerInstance().setRegisterVerificationCode(new Observer<RegisterVerificationCode>() {
                        @Override
                        public void onSubscribe(@NonNull Disposable d) {

                        }

                        @Override
                        public void onNext(@NonNull RegisterVerificationCode registerVerificationCode) {

                            if (registerVerificationCode.getStatus() == 200) {
                                // getData is turned into a string, so the register check compares
                                // the user's text with that string form.
                                status_verificationCodeData = registerVerificationCode.getData().toString();
                                Toast.makeText(RegisterActivity.this, "验证码已发送", Toast.LENGTH_SHORT).show();
                                //验证码已发送，按钮禁止点击
                                activityRegisterButtonVerificationCode.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Runs on the UI thread through post; disabling clicks
                                        // stops a second code request while the countdown runs.
                                        activityRegisterButtonVerificationCode.setClickable(false);
                                        timer = new Timer();
                                        // First run after 1000 ms, then every 1000 ms. With times
                                        // at 60 the button shows 60 down to 0 over 61 ticks; on
                                        // the tick that shows 0, times becomes -1, is reset to 60
                                        // and the button is restored.
                                        timer.schedule(new TimerTask() {
                                            @Override
                                            public void run() {
                                                // Copied into a final local because the posted
                                                // Runnable runs later on the UI thread, after the
                                                // timer thread has already decremented times.
                                                final int current = times;
                                                activityRegisterButtonVerificationCode.post(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        activityRegisterButtonVerificationCode.setText(current + "秒后重新获取");
                                                    }
                                                });
                                                times--;

                                                if (times < 0) {
                                                    times = 60;
                                                    activityRegisterButtonVerificationCode.post(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            activityRegisterButtonVerificationCode.setClickable(true);
                                                            activityRegisterButtonVerificationCode.setText("获取验证码");
                                                        }
                                                    });
                                                    // Cancelling from inside the task stops later runs;
                                                    // times is already back at 60 for the next request.
                                                    timer.cancel();
                                                }
                                            }
                                        }, 1000, 1000);
                                    }
                                });
                            } else {
                                // A non-200 status shows the server message; concatenating with an
                                // empty string prints a null msg as the text null instead of
                                // throwing.
                                Toast.makeText(RegisterActivity.this, "" + registerVerificationCode.getMsg(), Toast.LENGTH_SHORT).show();
                            }

                        }

                        @Override
                        public void onError(@NonNull Throwable e) {
                            // On failure the button stays clickable, so the user can request a
                            // code again.
                            Toast.makeText(RegisterActivity.this, "验证码获取失败，请稍后重试", Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onComplete() {

                        }
                    }, phoneNumber);


                } else {
                    Toast.makeText(this, "手机号码不存在，请重新输入！！！", Toast.LENGTH_SHORT).show();
                }

                break;


            case R.id.activity_register_Button_register:
                sharedPreferences.getString("verificationCodeData_register", "");


                String verificationCode = activityRegisterEditTextVerificationCode.getText().toString();
                // An empty code, or any code that differs from the stored one (including when none
                // was received), ends at the generic bad-input toast at the bottom.
                if (!(TextUtils.isEmpty(verificationCode)) && verificationCode.equals(status_verificationCodeData)) {
                    //判断密码是否为空或者长度是否合法
                    if (TextUtils.isEmpty(passWord) || passWord.length() < 6) {
                        // The password needs at least 6 characters; for example, 5 characters
                        // leads to this toast.
                        Toast.makeText(this, "为用户安全考虑，请输入密码长度不少于六位！！！", Toast.LENGTH_SHORT).show();
                    } else {

                        // The phone format is checked again at register time, separately from the
                        // check made when the code was requested.
                        if (ValidateUtils.isMobileNO(phoneNumber)) {

                            APIManager.getApiManagerInstance().getRegisterInfo(new Observer<RegisterInfo>() {
                                @Override
                                public void onSubscribe(@NonNull Disposable d) {

                                }

                                @Override
                                public void onNext(@NonNull RegisterInfo registerInfo) {

                                    Log.d(TAG, "onNext: " + registerInfo.getStatus());

                                    if (registerInfo.getStatus() == 200) {

                                        // finally runs whether or not reading msg throws, so on
                                        // status 200 the success toast, the move to
                                        // PerfectInformationActivity and finish always happen; a
                                        // readable server msg is shown first.
                                        try {
                                            String msg = registerInfo.getMsg().toString();
                                            if (msg != null) {
                                                Toast.makeText(RegisterActivity.this, msg, Toast.LENGTH_SHORT).show();
                                            } else {
                                                Toast.makeText(RegisterActivity.this, "注册成功！！！", Toast.LENGTH_SHORT).show();
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        } finally {
                                            Toast.makeText(RegisterActivity.this, "注册成功！！！", Toast.LENGTH_SHORT).show();
                                            startActivity(new Intent(RegisterActivity.this, PerfectInformationActivity.class));
                                            finish();
                                        }
                                    } else {
                                        // Non-200 responses show the server's msg and keep all
                                        // entered fields so the user can retry.
                                        Toast.makeText(RegisterActivity.this, "" + registerInfo.getMsg(), Toast.LENGTH_SHORT).show();
                                    }
                                }

                                @Override
                                public void onError(@NonNull Throwable e) {
                                    // On error the user stays on this screen with the phone,
                                    // password and code still filled in.
                                    Toast.makeText(RegisterActivity.this, "注册失败，请稍后重试", Toast.LENGTH_SHORT).show();
                                }

                                @Override
                                public void onComplete() {

                                }
                            }, phoneNumber, passWord);

                        } else
                            Toast.makeText(this, "手机号错误，请用户检查后输入！！！", Toast.LENGTH_SHORT).show();
                    }
                } else
                    Toast.makeText(this, "用户信息有误，请检查后请重新输入！！！", Toast.LENGTH_SHORT).show();

                break;
        }
    }
}
