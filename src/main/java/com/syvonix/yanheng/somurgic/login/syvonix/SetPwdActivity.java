/*
 * Sets a password for a phone number that was verified earlier, in one of three modes chosen by
 * the "operateType" intent extra: reset, set with a skip link, or registration. onCreate reads the
 * extras before it picks the labels, and the confirm button stays disabled until the field holds
 * at least six characters. On confirm, the password is length-checked and hashed. Reset and set
 * modes then call updatePassword, which leads to getLoginInfo and then setFirstPage. Registration
 * calls getRegisterInfo. Every path that succeeds writes SharedPreferences and static
 * CommonIntgerParameter and BaseFragment state, then opens SyvonixActivity and finishes.
 */
package com.syvonix.yanheng.somurgic.login.syvonix;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syvonix.yanheng.somurgic.App;
import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.WelcomeActivity;
import com.syvonix.yanheng.somurgic.api.bean.LoginInfo;
import com.syvonix.yanheng.somurgic.api.bean.RegisterInfo;
import com.syvonix.yanheng.somurgic.api.bean.UpdatePassword;
import com.syvonix.yanheng.somurgic.api.bean.base.BaseBean;
import com.syvonix.yanheng.somurgic.api.common.CommonIntgerParameter;
import com.syvonix.yanheng.somurgic.api.manager.APIManager;
import com.syvonix.yanheng.somurgic.syvonix.SyvonixActivity;
import com.syvonix.yanheng.somurgic.ui.home.bean.HomeFirstPage;
import com.syvonix.yanheng.somurgic.utils.FastClickUtils;
import com.syvonix.yanheng.somurgic.utils.UserUtils;
import com.syvonix.yanheng.somurgic.utils.ZhugeUtils;
import com.syvonix.yanheng.somurgic.utils.view.BaseActivity;
import com.syvonix.yanheng.somurgic.utils.view.BaseFragment;
import com.syvonix.yanheng.somurgic.view.LoadingDialog;
import com.syvonix.yanheng.somurgic.wxapi.util.MD5;
import com.yuyh.library.imgsel.utils.LogUtils;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

/**
 * One screen serves all three modes, and the operateType field decides which request the confirm
 * button sends.
 */
public class SetPwdActivity extends BaseActivity {

    private static final String TAG = "SetPwdActivity";
    /**
     * These are the operateType values passed through the intent. Any value other than FORGET_PWD
     * or SET_PWD, including JUMP_PWD, is handled as registration.
     */
    public static final int FORGET_PWD = 1; // 重置密码
    public static final int SET_PWD = 2;   // 设置密码，可跳过
    public static final int JUMP_PWD = 3;

    @BindView(R.id.pwd_edittext_loginsetpwd)
    AppCompatEditText pwdEdt;
    @BindView(R.id.affirm_button_loginsetpwd)
    AppCompatButton affirmBtn;
    @BindView(R.id.tv_jump)
    AppCompatTextView textJump;  // 微信绑定的跳过
    @BindView(R.id.title_textview_loginsetpwd)
    AppCompatTextView titleTextView;
    private LoadingDialog mLoadingDialog;
    /**
     * phonePassWord holds the raw text only briefly inside onViewClicked. It is then overwritten
     * by its MD5.getMd5Value result, which every API call and the stored "password" key receive.
     */
    private String phoneNumber, phonePassWord;
    private SharedPreferences sharedPreferences;
    private int operateType;

    /**
     * The verifyPhoneNumber and operateType arguments become the "phone" and "operateType" extras
     * that initData reads back.
     */
    public static void actionSetPwdActivity(Context context, String verifyPhoneNumber, int operateType) {
        Intent intent = new Intent();
        intent.setClass(context, SetPwdActivity.class);
        intent.putExtra("phone", verifyPhoneNumber);
        intent.putExtra("operateType", operateType);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_login_setpwd);
        ButterKnife.bind(this);
        // Callbacks in updatePassword and getLoginInfo write through this field, so it must be
        // assigned before any click can fire.
        sharedPreferences = App.getApp().getSharedPreferences();
        // initData must run before initView, because initView branches on the operateType that
        // initData reads from the intent.
        initData();
        initView();
    }

    private void initView() {
        // The button starts disabled, and only the text watcher below enables it. This is the only
        // minimum-length rule: five characters leave it disabled, six enable it.
        affirmBtn.setEnabled(false);

        if (operateType == FORGET_PWD) {
            titleTextView.setText("重置密码");
            pwdEdt.setHint("设置密码（6位及以上）");
            affirmBtn.setText("完成");
            textJump.setVisibility(View.GONE);

            ZhugeUtils.count("【页面】重置密码页");
        } else if(operateType == SET_PWD){
            // SET_PWD is the only mode that shows the skip link. updatePassword later reads that
            // visibility to choose its success message.
            setPassWord();
        }else{
            titleTextView.setText("设置密码");
            pwdEdt.setHint("设置密码（6位及以上）");
            affirmBtn.setText("注册");
            textJump.setVisibility(View.GONE);
        }
        pwdEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The watcher checks the whole field length after every edit, so pasting or
                // deleting text also flips the button; for example, deleting back to five
                // characters disables it again.
                if (pwdEdt.getText().length() >= 6) {
                    affirmBtn.setEnabled(true);
                } else {
                    affirmBtn.setEnabled(false);
                }
            }
        });

        pwdEdt.setFocusable(true);
        pwdEdt.setFocusableInTouchMode(true);
        pwdEdt.requestFocus();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    public void setPassWord(){
        titleTextView.setText("设置密码");
        pwdEdt.setHint("设置密码（6位及以上）");
        affirmBtn.setText("注册");
        textJump.setVisibility(View.VISIBLE);
    }

    private void initData() {
        mLoadingDialog = new LoadingDialog(SetPwdActivity.this);
        phoneNumber = getIntent().getStringExtra("phone");
        // When the extra is absent, the default of 1 makes the screen behave as FORGET_PWD.
        operateType = getIntent().getIntExtra("operateType", 1);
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
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The activity finishes on the key-down of Back, and the super call still receives the
        // event afterwards.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    private long firstTime = 0;

    @OnClick({R.id.affirm_button_loginsetpwd, R.id.tv_jump})
    public void onViewClicked(View view) {
        // Clicks for which FastClickUtils.isNotFastClick returns false are dropped before any work
        // or request starts.
        if (!FastClickUtils.isNotFastClick()) return;

        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.affirm_button_loginsetpwd:
                phonePassWord = pwdEdt.getText().toString();

                // This enforces the upper bound only; for example, 31 characters show this toast
                // and nothing is sent. The check must come before the hashing below, which
                // replaces the text.
                if (phonePassWord.length() > 30) {
                    Toast.makeText(SetPwdActivity.this, "请设置30位以内的密码哦", Toast.LENGTH_LONG).show();
                    return;
                }
                ZhugeUtils.count("重置密码页-确定");
                phonePassWord = MD5.getMd5Value(phonePassWord);
                if(operateType == FORGET_PWD){
                    updatePassword();

                }else if(operateType == SET_PWD){
                    // SET_PWD reaches the same updatePassword request as FORGET_PWD through
                    // weixinSetPassWordSuccess. Only the success toast differs between the two
                    // modes.
                    weixinSetPassWordSuccess();
                }else{
                    getRegisterInfo();
                }

                break;
            case R.id.tv_jump:
                weiXinJumptoLogin();
                break;

            default:
                break;
        }
    }

    /**
     * 跳过设置密码：验证码登录时已保存 member_id，由启动页自动登录进入主页
     */
    private void weiXinJumptoLogin() {
        // No request is sent and stored preferences are left as they are; the screen is simply
        // replaced by WelcomeActivity.
        startActivity(new Intent(this, WelcomeActivity.class));
        finish();
    }

    private void weixinSetPassWordSuccess(){
        updatePassword();
    }

    private void getRegisterInfo() {
        mLoadingDialog.show();
        APIManager.getApiManagerInstance().getRegisterInfo(new Observer<RegisterInfo>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onNext(@NonNull RegisterInfo registerInfo) {
                Log.d(TAG, "onNext: " + registerInfo.getStatus());
                // Status 200 means success. The phone, hashed password and des are saved, and the
                // open id and member id go into static fields. Any other status shows the server
                // message and leaves the user on this screen to retry.
                if (registerInfo.getStatus() == 200) {
                    SharedPreferences sharedPreferences = App.getApp().getSharedPreferences();
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putString("phone", phoneNumber);
                    editor.putString("password", phonePassWord);
                    editor.putString("des", registerInfo.getData().getDes());
                    CommonIntgerParameter.OPEN_ID = registerInfo.getData().getOpen_id();
                    editor.apply();
                    CommonIntgerParameter.USER_MEMBER_ID = registerInfo.getData().getMember_id();
                    // The refresh flag is set before SyvonixActivity opens, so its fragments can
                    // see that a new account is in place.
                    BaseFragment.setIsRefresh(true);
                    Intent intent = new Intent();
                    intent.setClass(SetPwdActivity.this, SyvonixActivity.class);
                    startActivity(intent);
                    finish();
                } else {
                    Toast.makeText(SetPwdActivity.this, registerInfo.getMsg(), Toast.LENGTH_SHORT).show();
                }
                // The dialog is dismissed in both branches, so a rejected registration does not
                // leave it on screen.
                mLoadingDialog.dismiss();
            }

            @Override
            public void onError(@NonNull Throwable e) {
                mLoadingDialog.dismiss();
            }

            @Override
            public void onComplete() {
                mLoadingDialog.dismiss();
            }
        }, phoneNumber, phonePassWord);
    }

    private void updatePassword() {
        mLoadingDialog.show();
        APIManager.getApiManagerInstance().upDatePassword(new Observer<UpdatePassword>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onNext(@NonNull UpdatePassword info) {
                if (info.getStatus() == 200) {
                    try {
                        String msg = info.getMsg().toString();
                        if (msg != null) {
                            Toast.makeText(SetPwdActivity.this, msg, Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        // Only SET_PWD makes the skip link visible, so GONE here means reset mode.
                        // Reset mode shows the "changed" message, and set mode shows the "set"
                        // message.
                        if (textJump.getVisibility() == View.GONE) {
                            Toast.makeText(SetPwdActivity.this, "密码修改成功", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(SetPwdActivity.this, "设置密码成功", Toast.LENGTH_LONG).show();
                        }

                        // The stored credentials are replaced with the new phone and hash, so
                        // later logins that read these keys use the new password.
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        editor.remove("phone");
                        editor.remove("password");
                        editor.putString("phone", phoneNumber);
                        editor.putString("password", phonePassWord);
                        editor.apply();
                        // This logs in with the new credentials. The loading dialog is left
                        // showing, because getLoginInfo never shows it and only dismisses it.
                        getLoginInfo();
                    }
                } else {
                    Toast.makeText(SetPwdActivity.this, info.getMsg().toString(), Toast.LENGTH_SHORT).show();
                    // On failure, the dialog is closed here because the success path above leaves
                    // that to getLoginInfo.
                    mLoadingDialog.dismiss();
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                mLoadingDialog.dismiss();
                Toast.makeText(SetPwdActivity.this, "网络异常，请稍后重试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onComplete() {
                mLoadingDialog.dismiss();
            }
        }, phoneNumber, phonePassWord);
    }

    /**
     * 获取登陆后的返回消息
     */
    private void getLoginInfo() {
        APIManager.getApiManagerInstance().getLoginInfo(new Observer<LoginInfo>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onNext(@NonNull LoginInfo info) {
                if (info.getStatus() == 200) {
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putString("phone", info.getData().getMobile());
                    // The current field text is hashed again. This matches phonePassWord as long
                    // as the field has not been edited since the click.
                    editor.putString("password", MD5.getMd5Value(pwdEdt.getText().toString()));
                    editor.putString("username", info.getData().getName());
                    editor.putString("des", info.getData().getDes());
                    LogUtils.e("getLoginInfo>>>" + info.getData().getMember_id());
                    // The numeric id is stored as text; for example, 123 is stored as "123".
                    editor.putString("member_id", info.getData().getMember_id() + "");
                    editor.apply();
                    CommonIntgerParameter.USER_MEMBER_ID = info.getData().getMember_id() == 0 ? 0 : info.getData().getMember_id();
                    CommonIntgerParameter.USER_MEMBER_NAME = info.getData().getName();
                    CommonIntgerParameter.USER_MEMBER_HURL = info.getData().getIcon();
                    // The saved position is reset to -1 on every successful login through this
                    // screen.
                    CommonIntgerParameter.SAVE_GENE_POSITION = -1;
                    CommonIntgerParameter.USER_MEMBER_SEX = info.getData().getSex();
                    CommonIntgerParameter.OPEN_ID = (String) info.getData().getOpen_id();
                    UserUtils.updateUserInfo(info);
                    // The test configuration returned by login is passed to App.upDateGroup as a
                    // name, id and product id.
                    App.upDateGroup(info.getData().getTestConfig().getTestName(), info.getData().getTestConfig().getId(), info.getData().getTestConfig().getProduct_id());
                    // setFirstPage performs the navigation. The dismiss below runs as soon as
                    // setFirstPage returns, even while its own request may still be pending.
                    setFirstPage(info);
                } else {
                    Toast.makeText(SetPwdActivity.this, info.getMsg(), Toast.LENGTH_SHORT).show();
                }
                mLoadingDialog.dismiss();
            }

            @Override
            public void onError(@NonNull Throwable e) {
                Log.d(TAG, "onError: ----->" + e.toString());
                mLoadingDialog.dismiss();
                Toast.makeText(SetPwdActivity.this, "网络异常，请稍后重试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onComplete() {
                mLoadingDialog.dismiss();
            }
        }, phoneNumber, phonePassWord);
    }

    /**
     * 设置首页
     */
    private void setFirstPage(final LoginInfo loginInfo) {
        // Calling equals on the literal means a null openPage falls through to the direct
        // navigation branch.
        if ("2".equals(loginInfo.getData().getOpenPage())) {
            String channel = App.getApp().getChannel();

            if (TextUtils.isEmpty(channel)) {
                // When the app reports no channel, the first-page request uses "syvonix" instead.
                channel = "syvonix";
            }

            APIManager.getApiManagerInstance().selectFirstPage(new Observer<BaseBean<HomeFirstPage>>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(BaseBean<HomeFirstPage> homeFirstPageBaseBean) {
                    Intent intent = new Intent(SetPwdActivity.this, SyvonixActivity.class);
                    intent.putExtra("loginInfo", loginInfo);

                    // The home page data is attached only on status 200. Any other status still
                    // navigates, just without that extra.
                    if (homeFirstPageBaseBean.getStatus() == 200) {
                        intent.putExtra("homeFirstPage", homeFirstPageBaseBean.getData());
                    }

                    LogUtils.d(TAG, "getLoginInfo>>" + loginInfo.getData().getIcon() + "::" + loginInfo.getData().getName());
                    BaseFragment.setLoginInfo(loginInfo);
                    BaseFragment.setIsRefresh(true);
                    startActivity(intent);
                    finish();
                }

                @Override
                public void onError(Throwable e) {
                    // On a network error, the screen still navigates with only the login info, so
                    // the user is never left on this screen after logging in.
                    Intent intent = new Intent(SetPwdActivity.this, SyvonixActivity.class);
                    intent.putExtra("loginInfo", loginInfo);
                    BaseFragment.setLoginInfo(loginInfo);
                    BaseFragment.setIsRefresh(true);
                    startActivity(intent);
                    finish();
                }

                @Override
                public void onComplete() {

                }
            }, channel);
        } else {
            // When openPage is anything other than "2", no first-page request is made and
            // navigation happens immediately.
            Intent intent = new Intent(this, SyvonixActivity.class);
            intent.putExtra("loginInfo", loginInfo);
            BaseFragment.setLoginInfo(loginInfo);
            BaseFragment.setIsRefresh(true);
            startActivity(intent);
            finish();
        }
    }

}
