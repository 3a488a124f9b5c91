/*
 * Login screen. On creation it shows a fixed toast, registers itself in a static field and with
 * ActivityManager, and, when a network is available, asks the server whether this app version must
 * update, starting a forced update dialog if so. Taps on forget-password, register and login go
 * through onViewClicked. That method skips fast repeats, then either opens another screen and
 * finishes, or checks the phone and password locally before calling the login API. A successful
 * login stores the phone, an MD5 of the password and the user name in the app's shared
 * preferences, sets the global member id, posts an EventBus event with code 10000, and opens the
 * main screen with the LoginInfo attached.
 */
package com.syvonix.yanheng.somurgic.login;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syvonix.yanheng.somurgic.App;
import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.api.bean.CheckVersionInfo;
import com.syvonix.yanheng.somurgic.api.bean.LoginInfo;
import com.syvonix.yanheng.somurgic.api.bean.common.EventBusTypeObject;
import com.syvonix.yanheng.somurgic.api.common.CommonIntgerParameter;
import com.syvonix.yanheng.somurgic.api.manager.APIManager;
import com.syvonix.yanheng.somurgic.syvonix.SyvonixActivity;
import com.syvonix.yanheng.somurgic.utils.FastClickUtils;
import com.syvonix.yanheng.somurgic.utils.UserUtils;
import com.syvonix.yanheng.somurgic.utils.content.AppVersion;
import com.syvonix.yanheng.somurgic.utils.content.NetworkState;
import com.syvonix.yanheng.somurgic.utils.content.ValidateUtils;
import com.syvonix.yanheng.somurgic.utils.manager.ActivityManager;
import com.syvonix.yanheng.somurgic.utils.view.BaseActivity;
import com.syvonix.yanheng.somurgic.visioncheck.CustomVersionDialogActivity;
import com.syvonix.yanheng.somurgic.visioncheck.DemoService;
import com.syvonix.yanheng.somurgic.visioncheck.core.AllenChecker;
import com.syvonix.yanheng.somurgic.visioncheck.core.VersionParams;
import com.syvonix.yanheng.somurgic.wxapi.util.MD5;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

/**
 * 登录界面
 */
public class LoginActivity extends BaseActivity {
    private static final String TAG = "SyvonixLoginActivity";
    @BindView(R.id.loginActivity_ImageView_back)
    AppCompatButton loginActivityImageViewBack;
    @BindView(R.id.loginActivity_ImageView_phone)
    AppCompatImageView loginActivityImageViewPhone;
    @BindView(R.id.loginActivity_editText_phoneName)
    AppCompatEditText loginActivityEditTextPhoneName;
    @BindView(R.id.loginActivity_ImageView_passWord)
    AppCompatImageView loginActivityImageViewPassWord;
    @BindView(R.id.loginActivity_editText_passWord)
    AppCompatEditText loginActivityEditTextPassWord;
    @BindView(R.id.loginActivity_Button_login)
    AppCompatButton loginActivityButtonLogin;
    @BindView(R.id.loginActivity_TextView_forgetPassword)
    AppCompatTextView loginActivityTextViewForgetPassword;
    @BindView(R.id.loginActivity_TextView_register)
    AppCompatTextView loginActivityTextViewRegister;
    @BindView(R.id.loginActivity_textView_passWord)
    AppCompatTextView loginActivityTextViewPassWord;
    /**
     * Taken from the App singleton in onCreate; the login callback writes through it, so it must
     * be set before any login response arrives.
     */
    private SharedPreferences sharedPreferences;
    /**
     * 当前Activity
     */
    public static LoginActivity loginActivity;
    /**
     * Client type passed to checkVersion together with the version name; fixed at 0 here.
     */
    public final int client = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Views must be bound before any field annotated with BindView is used, so binding comes
        // before the rest of setup.
        ButterKnife.bind(this);
        gotoWork();
        // Set after gotoWork, so the static reference holds this instance from here until
        // onDestroy clears it.
        loginActivity = this;
        ActivityManager.addActivity(LoginActivity.this);

        sharedPreferences = App.getApp().getSharedPreferences();
        Log.d(TAG, "onCreate: " + AppVersion.getAppVersionName(this));

        // Without a connection the version check is skipped and only a toast is shown; nothing in
        // this class retries it later.
        if (!NetworkState.isNetworkConnected(getApplicationContext())) {
            Toast.makeText(this, "网络异常，请用户检查网络后再次登录！！！", Toast.LENGTH_SHORT).show();
        } else {
            APIManager.getApiManagerInstance().checkVersion(new Observer<CheckVersionInfo>() {
                @Override
                public void onSubscribe(@NonNull Disposable d) {

                }

                @Override
                public void onNext(@NonNull CheckVersionInfo checkVersionInfo) {
                    // Only status 200 with is_update equal to 1 starts the update flow; any other
                    // status or flag, or an error (onError is empty), leaves the login screen
                    // usable as it is.
                    if (checkVersionInfo.getStatus() == 200) {
                        if (checkVersionInfo.getData().getIs_update() == 1) {
                            VersionParams.Builder builder = new VersionParams.Builder()
                                    .setRequestUrl("http://www.baidu.com")
                                    .setService(DemoService.class)
                                    .setForceRedownload(true)
                                    .setCustomDownloadActivityClass(CustomVersionDialogActivity.class);


                            // Any running DemoService is stopped, and the static fields on
                            // CustomVersionDialogActivity are set, before AllenChecker starts, so
                            // the dialog opened by that check sees forced mode and index 2.
                            stopService(new Intent(LoginActivity.this, DemoService.class));
                            CustomVersionDialogActivity.isForceUpdate = true;
                            CustomVersionDialogActivity.customVersionDialogIndex = 2;
                            AllenChecker.startVersionCheck(LoginActivity.this, builder.build());
                        }
                    }
                }

                @Override
                public void onError(@NonNull Throwable e) {

                }

                @Override
                public void onComplete() {

                }
            }, client, AppVersion.getAppVersionName(this));
        }


    }

    @Override
    protected void onDestroy() {
        // Cleared only when the static field still points to this instance, so a newer
        // LoginActivity created before this one is destroyed keeps its reference.
        if (loginActivity == this) {
            loginActivity = null;
        }
        super.onDestroy();
    }

    /**
     * Called from onCreate; it only delegates to gotoShool, which shows a long toast using the
     * application context.
     */
    public void gotoWork() {

        gotoShool();

    }

    public void gotoShool() {
        // 去上学
        Toast.makeText(getApplicationContext(), "去上学", Toast.LENGTH_LONG).show();

    }


    @OnClick({R.id.loginActivity_TextView_forgetPassword, R.id.loginActivity_TextView_register, R.id.loginActivity_Button_login})
    public void onViewClicked(View view) {
        // Returns early when FastClickUtils reports a repeated tap, so a double tap cannot open
        // two screens or send two login requests.
        if (!FastClickUtils.isNotFastClick()) {
            return;
        }
        Intent intent = new Intent();
        switch (view.getId()) {

            case R.id.loginActivity_TextView_forgetPassword:
                // 找回密码
                intent.setClass(LoginActivity.this, ForgetPasswordActivity.class);
                startActivity(intent);
                // Finishing removes the login screen from the back stack, so going back from the
                // opened screen does not return here.
                finish();
                break;
            case R.id.loginActivity_TextView_register:
                // 注册新用户
                intent.setClass(LoginActivity.this, RegisterActivity.class);
                startActivity(intent);
                finish();
                break;
            case R.id.loginActivity_Button_login:
                // 登录
                final String phoneNumber = getPhoneNumber();
                final String passWord = getPassWord();
                // The phone must be non-empty and pass ValidateUtils.isMobileNO; the password is
                // then checked only for length, e.g. "12345" (5 characters) is rejected and
                // "123456" is sent.
                if (!(TextUtils.isEmpty(phoneNumber)) && ValidateUtils.isMobileNO(phoneNumber)) {
                    if (TextUtils.isEmpty(passWord) || passWord.length() < 6) {
                        Toast.makeText(this, "用户密码有误，请检查后请重新输入！！！", Toast.LENGTH_SHORT).show();
                    } else {
                        // The plain password is sent to the API, while only its MD5 value is
                        // stored locally after success.
                        APIManager.getApiManagerInstance().getLoginInfo(new Observer<LoginInfo>() {
                            @Override
                            public void onSubscribe(@NonNull Disposable d) {

                            }

                            @Override
                            public void onNext(@NonNull LoginInfo loginInfo) {

                                if (loginInfo.getStatus() == 200) {

                                    //储存登录信息数据

                                    SharedPreferences.Editor edit = sharedPreferences.edit();
                                    // Saved under the keys phone, password and username; apply
                                    // writes asynchronously, so starting the main screen is not
                                    // held up by disk writes.
                                    edit.putString("phone", phoneNumber);
                                    edit.putString("password", MD5.getMd5Value(passWord));
                                    edit.putString("username", loginInfo.getData().getName());
                                    edit.apply();

                                    // The member id goes into a static field, and UserUtils is
                                    // updated with the same LoginInfo both before and after the
                                    // event is posted.
                                    CommonIntgerParameter.USER_MEMBER_ID = loginInfo.getData().getMember_id();
                                    UserUtils.updateUserInfo(loginInfo);

                                    // Posted on the default EventBus with code 10000 and an empty
                                    // payload, after the member id is set, so any subscriber
                                    // handling it already sees the new id.
                                    EventBus.getDefault().post(new EventBusTypeObject<>(10000, ""));


                                    UserUtils.updateUserInfo(loginInfo);
                                    //跳转到主界面
                                    Intent intent = new Intent(LoginActivity.this, SyvonixActivity.class);
                                    // LoginInfo travels as an intent extra, so its type must be
                                    // Serializable or Parcelable for this putExtra call to
                                    // compile.
                                    intent.putExtra("loginInfo", loginInfo);
                                    startActivity(intent);
                                    finish();

                                } else {
                                    // A non-200 status shows the server's msg text and keeps the
                                    // user on this screen.
                                    Toast.makeText(LoginActivity.this, loginInfo.getMsg(), Toast.LENGTH_SHORT).show();
                                }

                            }

                            @Override
                            public void onError(@NonNull Throwable e) {
                                Log.e(TAG, "login onError: ", e);
                                Toast.makeText(LoginActivity.this, "网络异常，请用户检查网络后再次登录！！！", Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onComplete() {


                            }
                        }, phoneNumber, passWord);

                    }
                } else {

                    // When the phone check fails, a missing network is reported first; otherwise
                    // the generic bad-input toast is shown.
                    if (!NetworkState.isNetworkConnected(this.getApplicationContext())) {
                        Toast.makeText(this, "网络异常，请用户检查网络后再次登录！！！", Toast.LENGTH_SHORT).show();
                    } else
                        Toast.makeText(this, "用户信息有误，请检查后请重新输入！！！", Toast.LENGTH_SHORT).show();

                }
                break;
        }
    }


    /**
     * Both getters read the EditText text on every call, so an empty field yields an empty string,
     * never null.
     */
    public String getPhoneNumber() {
        return loginActivityEditTextPhoneName.getText().toString();
    }

    public String getPassWord() {
        return loginActivityEditTextPassWord.getText().toString();
    }


}
