/*
 * Runs the screen where the user types a verification code sent to a phone number, for password
 * reset, password setup, binding a phone to an openid, and older accounts that have no password.
 * Callers start it through the two static helpers, which pack the phone, any code already issued,
 * the openid, the operate type and the switch flag into intent extras. initData reads these and
 * either requests a code or only starts the 60-second resend countdown. The resend button picks a
 * request method from operateType and openid. When input is complete, the typed code is checked in
 * one of two ways: the forget and register paths compare it locally with verificationCodeData,
 * while the openid and no-password paths send it to the server. After that, user data is stored in
 * SharedPreferences and CommonIntgerParameter statics, and the user moves on to SetPwdActivity or
 * SyvonixActivity.
 */
package com.syvonix.yanheng.somurgic.login.syvonix;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syvonix.yanheng.ConfigType;
import com.syvonix.yanheng.somurgic.App;
import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.api.bean.LoginInfo;
import com.syvonix.yanheng.somurgic.api.bean.RegisterVerificationCode;
import com.syvonix.yanheng.somurgic.api.bean.UpdatePasswordAndAchieveVerificationCodeInfo;
import com.syvonix.yanheng.somurgic.api.bean.WeiXinPhoneCodeEntry;
import com.syvonix.yanheng.somurgic.api.common.CommonIntgerParameter;
import com.syvonix.yanheng.somurgic.api.manager.APIManager;
import com.syvonix.yanheng.somurgic.syvonix.SyvonixActivity;
import com.syvonix.yanheng.somurgic.ui.integration.TaskUtils;
import com.syvonix.yanheng.somurgic.utils.FastClickUtils;
import com.syvonix.yanheng.somurgic.utils.UserUtils;
import com.syvonix.yanheng.somurgic.utils.view.BaseActivity;
import com.syvonix.yanheng.somurgic.utils.view.BaseFragment;
import com.syvonix.yanheng.somurgic.view.IdentifyingCodeView;
import com.syvonix.yanheng.somurgic.view.LoadingDialog;
import com.tendcloud.appcpa.TalkingDataAppCpa;
import com.umeng.analytics.MobclickAgent;
import com.yuyh.library.imgsel.utils.LogUtils;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class InputCodeActivity extends BaseActivity implements IdentifyingCodeView.InputCompleteListener {


    /**
     * Used as the log tag in setLoginInfo.
     */
    private static final String TAG = "SyvonixLoginActivity";
    @BindView(R.id.identifyingcodeview_logininputcode)
    IdentifyingCodeView identifyingCodeView;
    @BindView(R.id.resend_textview_logininputcode)
    AppCompatButton resendTextView;
    @BindView(R.id.phone_button_logininputcode)
    AppCompatTextView phoneTextView;
    private long firstTime = 0;
    private String phoneNumber;
    /**
     * Code returned by the server in the forget-password and register flows, or passed in by the
     * caller. inputComplete compares the typed code against it, and the countdown sets it to ""
     * when it expires.
     */
    private String verificationCodeData;
    /**
     * Values of operateType; FORGET_PWD is also the default when the intent has no operateType
     * extra.
     */
    public static final int FORGET_PWD = 1;
    public static final int SET_PWD = 2;
    public static final int WEIXIN_CODE = 3;
    public static final int OLD_USE_NO_PASSWORD_CODE = 4;

    /**
     * Seconds left on the resend countdown, counted down by the timer thread. It is reset to 60
     * only when it drops below zero, so each new countdown starts from 60.
     */
    private int times = 60;
    private String openid;
    private int operateType;
    private SharedPreferences sharedPreferences;
    private LoadingDialog mLoadingDialog;
    private boolean isSwitchPhone;
    /**
     * Latest countdown timer, held so onDestroy can cancel it.
     */
    private Timer mTimer;

    /**
     * Starts the non-openid flows. A non-empty verificationCodeData means a code was already sent,
     * so the new screen only runs the countdown.
     */
    public static void actionInputCodeActivity(Context context, String phonenum, String verificationCodeData, int type) {
        Intent intent = new Intent();
        intent.setClass(context, InputCodeActivity.class);
        intent.putExtra("phone", phonenum);
        intent.putExtra("verificationCodeData", verificationCodeData);
        intent.putExtra("operateType", type);
        context.startActivity(intent);
    }

    /**
     * Starts the openid binding flow with operateType WEIXIN_CODE. isSwitchPhone true makes the
     * new screen request a code itself; false means a code is assumed already sent.
     */
    public static void actionInputCodeWexinActivity(Context context, String openid, String phone, boolean isSwitchPhone) {
        Intent intent = new Intent();
        intent.setClass(context, InputCodeActivity.class);
        intent.putExtra("phone", phone);
        intent.putExtra("openid", openid);
        intent.putExtra("operateType", WEIXIN_CODE);
        intent.putExtra("isSwitch", isSwitchPhone);
        context.startActivity(intent);
    }


    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_inputcode);
        // Views must be bound first, because initData and initView both use them.
        ButterKnife.bind(this);
        initData();
        initView();
    }

    /**
     * Chooses the opening action from the extras. Examples: a non-empty code starts the countdown;
     * an empty code with FORGET_PWD requests one; WEIXIN_CODE with an openid requests a code only
     * if isSwitch is set; OLD_USE_NO_PASSWORD_CODE only counts down. Any other case, such as
     * SET_PWD with no code, does nothing and leaves resend enabled.
     */
    private void initData() {
        sharedPreferences = App.getApp().getSharedPreferences();
        mLoadingDialog = new LoadingDialog(this);
        phoneNumber = getIntent().getStringExtra("phone");
        verificationCodeData = getIntent().getStringExtra("verificationCodeData");
        openid = getIntent().getStringExtra("openid");
        operateType = getIntent().getIntExtra("operateType", FORGET_PWD);
        isSwitchPhone = getIntent().getBooleanExtra("isSwitch", false);
        identifyingCodeView.setInputCompleteListener(this);
        if (!TextUtils.isEmpty(verificationCodeData)) {
            startTimer();
        } else {
            if (operateType == FORGET_PWD) {
                getForgetPwdVerifiacationCode();
            } else if (operateType == WEIXIN_CODE && !TextUtils.isEmpty(openid)) {
                if (isSwitchPhone) {
                    getWexinPhoneCode();
                } else {
                    startTimer();
                }
            } else if (operateType == OLD_USE_NO_PASSWORD_CODE) {
                //没有存密码的老用户
                startTimer();
            }
        }
    }


    /**
     * The no-password flow uses the same phone-code endpoint as the openid flow, keyed only by
     * phoneNumber.
     */
    private void sendCodeWithOldUserNoPassword() {
        getRegisterWeixinPhoneCode();
    }

    /**
     * Focuses the code field and keeps the soft keyboard shown as soon as the screen opens.
     */
    private void initView() {
        phoneTextView.setText(phoneNumber);
        identifyingCodeView.getEditText().setFocusable(true);
        identifyingCodeView.getEditText().setFocusableInTouchMode(true);
        identifyingCodeView.getEditText().requestFocus();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so its task no longer posts updates to views of a destroyed
        // activity.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        super.onDestroy();
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Finishes on back press and still passes the key to super.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.resend_textview_logininputcode})
    public void onViewClicked(View view) {
        // Drops taps that FastClickUtils treats as too rapid, so one tap does not send several
        // code requests.
        if (!FastClickUtils.isNotFastClick())
            return;
        if (view.getId() == R.id.resend_textview_logininputcode) {
            // Resend routing: FORGET_PWD uses the reset endpoint. OLD_USE_NO_PASSWORD_CODE with no
            // openid uses the phone-code endpoint. Any other type goes to the register endpoint
            // when openid is empty, or the phone-code endpoint otherwise; SET_PWD, for example,
            // falls through to the register endpoint.
            if (operateType == FORGET_PWD) {
                getForgetPwdVerifiacationCode();
            } else if (operateType == OLD_USE_NO_PASSWORD_CODE && TextUtils.isEmpty(openid)) {
                sendCodeWithOldUserNoPassword();
            } else {
                if (TextUtils.isEmpty(openid)) {
                    getRegisterVerifiacationCode();
                } else {
                    getWexinPhoneCode();
                }
            }
        }
    }


    /**
     * Public entry to the openid phone-code request.
     */
    public void getWexinPhoneCode() {
        getRegisterWeixinPhoneCode();
    }

    /**
     * 获取注册时微信登录的验证码
     */
    private void getRegisterWeixinPhoneCode() {
        // The loading dialog is dismissed in onNext, onError and onComplete, so it closes whether
        // the request succeeds, fails or ends.
        mLoadingDialog.show();
        APIManager.getApiManagerInstance().getWeixinPhoneRegisterCode(new Observer<WeiXinPhoneCodeEntry>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onNext(@NonNull WeiXinPhoneCodeEntry codeEntry) {
                LogUtils.d("getRegisterWeixinPhoneCode>openid>>>" + openid + "codeEntry.getStatus()>>" + codeEntry.getStatus());
                // Status 200 means the code was sent. This path stores no code locally, because
                // the code is later verified by the server, so only the countdown starts.
                if (codeEntry.getStatus() == 200) {
                    Toast.makeText(InputCodeActivity.this, "验证码已发送", Toast.LENGTH_SHORT).show();
                    startTimer();
                } else {
                    LogUtils.d("getRegisterWeixinPhoneCode>openid>>>" + openid + " else codeEntry.getStatus()>>" + codeEntry.getStatus());
                    // On failure, the server message is shown and the countdown does not start, so
                    // resend stays clickable.
                    Toast.makeText(InputCodeActivity.this, codeEntry.getMsg(), Toast.LENGTH_SHORT).show();
                }
                mLoadingDialog.dismiss();
            }

            @Override
            public void onError(@NonNull Throwable e) {
                mLoadingDialog.dismiss();
                Toast.makeText(InputCodeActivity.this, "网络异常，请用户稍后再试 ", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onComplete() {
                mLoadingDialog.dismiss();
            }
        }, phoneNumber);
    }

    /**
     * 获取忘记密码验证码
     */
    private void getForgetPwdVerifiacationCode() {
        mLoadingDialog.show();
        APIManager.getApiManagerInstance().upDatePasswordAndAchieveVerificationCodeInfo(new Observer<UpdatePasswordAndAchieveVerificationCodeInfo>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onNext(@NonNull UpdatePasswordAndAchieveVerificationCodeInfo verificationCode) {
                // On 200, getData() is kept as a string for the local check in inputComplete, and
                // the countdown starts.
                if (verificationCode.getStatus() == 200) {
                    verificationCodeData = verificationCode.getData().toString();
                    Toast.makeText(InputCodeActivity.this, "验证码已发送", Toast.LENGTH_SHORT).show();
                    startTimer();
                } else {
                    // On a non-200 status, no code is stored and the countdown does not start.
                    Toast.makeText(InputCodeActivity.this, verificationCode.getMsg(), Toast.LENGTH_SHORT).show();
                }
                mLoadingDialog.dismiss();
            }

            @Override
            public void onError(@NonNull Throwable e) {
                mLoadingDialog.dismiss();
                Toast.makeText(InputCodeActivity.this, "网络异常，请用户稍后再试 ", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onComplete() {
                mLoadingDialog.dismiss();
            }
        }, phoneNumber);
    }

    /**
     * 获取注册验证码
     */
    private void getRegisterVerifiacationCode() {
        mLoadingDialog.show();

        APIManager.getApiManagerInstance().setRegisterVerificationCode(new Observer<RegisterVerificationCode>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onNext(@NonNull RegisterVerificationCode verificationCode) {
                // Same handling as the reset request: on 200, the returned data becomes
                // verificationCodeData for local comparison.
                if (verificationCode.getStatus() == 200) {
                    Toast.makeText(InputCodeActivity.this, "验证码已发送", Toast.LENGTH_SHORT).show();
                    verificationCodeData = verificationCode.getData().toString();
                    startTimer();
                } else {
                    Toast.makeText(InputCodeActivity.this, verificationCode.getMsg(), Toast.LENGTH_SHORT).show();
                }
                mLoadingDialog.dismiss();
            }

            @Override
            public void onError(@NonNull Throwable e) {
                mLoadingDialog.dismiss();
                Toast.makeText(InputCodeActivity.this, "网络异常，请用户稍后再试 ", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onComplete() {
                mLoadingDialog.dismiss();
            }
        }, phoneNumber);
    }

    /**
     * @Description 开始倒计时
     */
    private void startTimer() {

        // Posting to the button runs setClickable and timer creation on the UI thread. The
        // TimerTask runs on the Timer's own thread, so every view change inside it is posted back.
        resendTextView.post(new Runnable() {
            @Override
            public void run() {
                // Disables resend for the whole countdown, so it cannot be pressed again while the
                // countdown runs.
                resendTextView.setClickable(false);
                final Timer timer = new Timer();
                mTimer = timer;
                TimerTask timerTask = new TimerTask() {
                    @Override
                    public void run() {
                        // Copies times into a final local before the decrement below, so the
                        // posted runnable shows this tick's value and not a later one.
                        final int seconds = times;
                        resendTextView.post(new Runnable() {
                            @Override
                            public void run() {
                                resendTextView.setText(seconds + "秒后重新获取");
                            }
                        });
                        times--;
                        // Trace: the first tick at 1 s shows 60, and tick 61 at 61 s shows 0 and
                        // leaves times at -1. That resets times to 60, re-enables resend and stops
                        // the timer.
                        if (times < 0) {
                            times = 60;
                            resendTextView.post(new Runnable() {
                                @Override
                                public void run() {
                                    // Clearing the stored code makes any later typed code fail the
                                    // local comparison until a new code is fetched.
                                    verificationCodeData = "";
                                    identifyingCodeView.clearAllText();
                                    resendTextView.setClickable(true);
                                    resendTextView.setText("重新发送");
                                }
                            });
                            //停止timer
                            timer.cancel();
                        }
                    }
                };

                // The first tick comes one second after scheduling, then one tick per second.
                timer.schedule(timerTask, 1000, 1000);
            }
        });


    }


    @Override
    public void deleteContent() {

    }

    /**
     * Called by IdentifyingCodeView once every digit is entered. A non-empty openid takes
     * precedence over operateType.
     */
    @Override
    public void inputComplete() {
        if (!TextUtils.isEmpty(openid)) {//微信绑定手机号
            virtifyCodeWexinBindPhone();
        } else {
            if (operateType == OLD_USE_NO_PASSWORD_CODE) {   //如果是老用户没有密码，由服务器验证（含重新发送的验证码）
                virtifyCodeNoPassword();
            } else if (TextUtils.isEmpty(identifyingCodeView.getTextContent()) || !identifyingCodeView.getTextContent().equals(verificationCodeData)) {
                Toast.makeText(this, "验证码错误，请重新输入", Toast.LENGTH_LONG).show();
            } else {
                // Passes the current operateType on, so SetPwdActivity can tell reset from setup.
                SetPwdActivity.actionSetPwdActivity(InputCodeActivity.this, phoneNumber, operateType);
                finish();
            }
        }
    }

    /**
     * 验证微信绑定手机号码
     */
    private void virtifyCodeWexinBindPhone() {
        // Sends the typed code, phone and openid to the server, with no loading dialog. A null
        // result is ignored.
        LogUtils.d("virtifyCodeWexinBindPhone>openid>>>" + openid);
        APIManager.getApiManagerInstance().getRegisterInfo(new Observer<LoginInfo>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(LoginInfo registerInfo) {
                if (registerInfo != null) {
                    if (registerInfo.getStatus() == 200) {
                        setLoginInfo(registerInfo);
                        // Runs after setLoginInfo, which may already have started the next screen
                        // and finished this one.
                        TaskUtils.taskTodo(ConfigType.GLWX);
                    } else {
                        Toast.makeText(InputCodeActivity.this, registerInfo.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                Toast.makeText(InputCodeActivity.this, "服务器异常", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onComplete() {
            }
        }, identifyingCodeView.getTextContent(), phoneNumber, openid);
    }

    /**
     * 验证没有密码的用户验证码
     */
    private void virtifyCodeNoPassword() {
        // The server checks the typed code for an account with no password, so resent codes work
        // without any local copy.
        APIManager.getApiManagerInstance().getLoginCodeInfo(new Observer<LoginInfo>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(LoginInfo registerInfo) {
                LogUtils.e("registerInfo:getStatus>>" + registerInfo.getStatus() + "<getData>>>," + registerInfo.getData() + "getStatus>>," + registerInfo.getStatus());
                if (registerInfo.getStatus() == 200) {
                    // Switches to SET_PWD before navigating, so SetPwdActivity opens in
                    // password-setup mode.
                    operateType = SET_PWD;

                    if (registerInfo.getData() != null) {
                        // Stores the same user fields as setLoginInfo, but leaves out the password
                        // check and registration counting.
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        editor.putString("phone", phoneNumber);
                        editor.putString("username", registerInfo.getData().getName());
                        editor.putString("des", registerInfo.getData().getDes());
                        editor.putString("member_id", registerInfo.getData().getMember_id() + "");
                        editor.apply();
                        CommonIntgerParameter.USER_MEMBER_ID = registerInfo.getData().getMember_id() != 0 ?
                                registerInfo.getData().getMember_id() : 0;
                        CommonIntgerParameter.USER_MEMBER_NAME = registerInfo.getData().getName();
                        CommonIntgerParameter.USER_MEMBER_HURL = registerInfo.getData().getIcon();
                        CommonIntgerParameter.SAVE_GENE_POSITION = -1;//设置当前底部导航栏的基因分析为-1
                        CommonIntgerParameter.USER_MEMBER_SEX = registerInfo.getData().getSex();
                        CommonIntgerParameter.OPEN_ID = (String) registerInfo.getData().getOpen_id();
                        UserUtils.updateUserInfo(registerInfo);
                    }
                    // Navigates on status 200 even when getData() is null; in that case nothing is
                    // stored.
                    SetPwdActivity.actionSetPwdActivity(InputCodeActivity.this, phoneNumber, operateType);
                    finish();
                } else {
                    Toast.makeText(InputCodeActivity.this, registerInfo.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Throwable e) {
                Toast.makeText(InputCodeActivity.this, "服务器异常", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onComplete() {
            }
        }, identifyingCodeView.getTextContent(), phoneNumber);
    }


    /**
     * On status 200 with data, this saves the user to preferences, CommonIntgerParameter and
     * UserUtils, records a registration, then routes by password. On 200 with null data, nothing
     * happens and the screen stays open. Any other status shows the server message.
     */
    public void setLoginInfo(LoginInfo registerInfo) {
        if (registerInfo.getStatus() == 200) {

            if (registerInfo.getData() != null) {
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putString("phone", phoneNumber);
                editor.putString("username", registerInfo.getData().getName());
                editor.putString("des", registerInfo.getData().getDes());
                editor.putString("member_id", registerInfo.getData().getMember_id() + "");
                editor.apply();
                CommonIntgerParameter.USER_MEMBER_ID = registerInfo.getData().getMember_id() != 0 ?
                        registerInfo.getData().getMember_id() : 0;
                CommonIntgerParameter.USER_MEMBER_NAME = registerInfo.getData().getName();
                CommonIntgerParameter.USER_MEMBER_HURL = registerInfo.getData().getIcon();
                UserUtils.updateUserInfo(registerInfo);

                CommonIntgerParameter.SAVE_GENE_POSITION = -1;//设置当前底部导航栏的基因分析为-1
                CommonIntgerParameter.USER_MEMBER_SEX = registerInfo.getData().getSex();
                CommonIntgerParameter.OPEN_ID = (String) registerInfo.getData().getOpen_id();

                String userPwd = registerInfo.getData().getPassword();
                // Runs after USER_MEMBER_ID is set, so the registration event carries the new
                // member id.
                registerUmengCount();
                // An empty password sends the user to set one; otherwise the user goes to the main
                // screen.
                if (TextUtils.isEmpty(userPwd)) {//跳转账户设置密码
                    LogUtils.d(TAG, "setLoginInfo>>");
                    SetPwdActivity.actionSetPwdActivity(InputCodeActivity.this, phoneNumber, SET_PWD);
                    finish();
                } else {
                    Intent intent = new Intent(this, SyvonixActivity.class);
                    // Sending LoginInfo as an extra requires it to be Serializable or Parcelable.
                    // It is also handed to BaseFragment statics, with a refresh flag, for the
                    // fragments of the next screen.
                    intent.putExtra("loginInfo", registerInfo);
                    BaseFragment.setLoginInfo(registerInfo);
                    BaseFragment.setIsRefresh(true);
                    startActivity(intent);
                    finish();
                }
            }


        } else {
            Toast.makeText(this, registerInfo.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 统计注册
     */
    public void registerUmengCount() {
        Map<String, String> mapRegister = new HashMap<>();
        mapRegister.put("userid", "YOUR_UMENG_APP_ID");
        MobclickAgent.onEvent(this, "__register", mapRegister);// 用户注册。
        TalkingDataAppCpa.onRegister(CommonIntgerParameter.USER_MEMBER_ID + "");
    }
}
