/*
 * Lets the signed-in user change their password by requesting a verification code for their phone,
 * checking that code with the server, and then submitting the MD5 hash of the new password.
 * initData resolves the phone number, and the text watchers keep the confirm button enabled only
 * while the inputs are long enough. A confirm click runs checkPwd, then checkVerCode, then
 * updatePassword; that last call stores the hash under "password" and finishes the screen once the
 * server returns status 200. A single loading dialog spans this chain and is dismissed from the
 * network callbacks. startTimer runs a 60-second countdown on the code button, and onDestroy
 * cancels it.
 */
package com.syvonix.yanheng.somurgic.syvonix.module.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syvonix.yanheng.somurgic.App;
import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.api.bean.BaseBean;
import com.syvonix.yanheng.somurgic.api.bean.LoginInfo;
import com.syvonix.yanheng.somurgic.api.bean.UpdatePassword;
import com.syvonix.yanheng.somurgic.api.manager.APIManager;
import com.syvonix.yanheng.somurgic.utils.FastClickUtils;
import com.syvonix.yanheng.somurgic.utils.UserUtils;
import com.syvonix.yanheng.somurgic.utils.view.BaseActivity;
import com.syvonix.yanheng.somurgic.utils.view.BaseFragment;
import com.syvonix.yanheng.somurgic.view.LoadingDialog;
import com.syvonix.yanheng.somurgic.wxapi.util.MD5;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 修改密码界面
 */
public class UpdatePwdActivity extends BaseActivity {


    /**
     * ButterKnife.bind in onCreate fills these view fields through the generated binding class,
     * and unbind sets them back to null.
     */
    @BindView(R.id.back_imageview_activity_updatepwd)
    AppCompatImageView backImg;
    @BindView(R.id.phone_text_activity_inputexaminfo)
    AppCompatTextView phoneTv;
    @BindView(R.id.vercode_button_activity_inputexaminfo)
    AppCompatButton vercodeBtn;
    @BindView(R.id.vercode_edittext_activity_inputexaminfo)
    AppCompatEditText vercode;
    @BindView(R.id.vercodestatus_imageview_activity_inputexaminfo)
    AppCompatImageView vercodeStatusImg;
    @BindView(R.id.newpwd1_edittext_activity_inputexaminfo)
    AppCompatEditText newpwdEdt1;
    @BindView(R.id.newpwd2_edittext_activity_inputexaminfo)
    AppCompatEditText newpwdEdt2;
    @BindView(R.id.visible1_imageview_activity_inputexaminfo)
    AppCompatImageView visibleImg1;
    @BindView(R.id.visible2_imageview_activity_inputexaminfo)
    AppCompatImageView visibleImg2;
    @BindView(R.id.affirm_button_activity_inputexaminfo)
    AppCompatButton affirmBtn;


    /**
     * The three network calls share this dialog: each shows it before its request, and their
     * callbacks dismiss it.
     */
    private LoadingDialog mLoadingDialog;


    /**
     * These flags record whether each new-password field shows plain text; onViewClicked flips
     * them and sets the matching transformation method and icon.
     */
    private boolean isPwd1Visibly = false;
    private boolean isPwd2Visibly = false;

    private SharedPreferences sharedPreferences;

    /**
     * The full phone number is set once in initData and then read by every request and by the
     * enable check.
     */
    private String phone;


    /**
     * Starts this screen from any context with no extras, because initData works out the phone
     * number itself.
     */
    public static void actionUpdatePwdActivity(Context context){
        Intent intent = new Intent();
        intent.setClass(context,UpdatePwdActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_pwd);
        // Binding must come before initData, which writes into phoneTv.
        ButterKnife.bind(this);
        initData();
        initView();
        initListener();

    }

    /**
     * Looks up the phone number from the login info first and falls back to the "phone"
     * preference; a value that is empty or shorter than 7 characters is treated as unusable.
     */
    private void initData() {
        mLoadingDialog = new LoadingDialog(this);
        sharedPreferences = App.getApp().getSharedPreferences();

        phone = BaseFragment.getLoginInfo().getData().getMobile();
        if(TextUtils.isEmpty(phone)||phone.length()<7){
            phone = sharedPreferences.getString("phone","");
        }
        // If the value is still unusable, a toast asks the user to exit and retry, phone keeps
        // that value, and the masked label stays unset.
        if(TextUtils.isEmpty(phone)||phone.length()<7){
            Toast.makeText(UpdatePwdActivity.this,"环境异常，请退出重试",Toast.LENGTH_SHORT).show();
            return;
        }
        // Keeps the first 3 and last 4 characters, so "13812345678" becomes "138****5678"; the
        // 7-character minimum keeps both substrings in range, e.g. "1234567" gives "123****4567".
        String phoneString = phone.substring(0,3) + "****" + phone.substring(phone.length() -4, phone.length());
        phoneTv.setText(phoneString);
    }


    /**
     * After every edit, each watcher recomputes whether the confirm button is enabled; the two
     * password watchers also show their eye icon only while their field has text.
     */
    private void initListener(){

        newpwdEdt1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if(newpwdEdt1.getText().length()>=1){
                    visibleImg1.setVisibility(View.VISIBLE);
                }else{
                    visibleImg1.setVisibility(View.GONE);
                }
                checkAffirmBtnClickAble();
            }
        });
        newpwdEdt2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if(newpwdEdt2.getText().length()>=1){
                    visibleImg2.setVisibility(View.VISIBLE);
                }else{
                    visibleImg2.setVisibility(View.GONE);
                }
                checkAffirmBtnClickAble();
            }
        });
        vercode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                checkAffirmBtnClickAble();
            }
        });

    }


    @OnClick({R.id.back_imageview_activity_updatepwd, R.id.vercode_button_activity_inputexaminfo, R.id.visible1_imageview_activity_inputexaminfo, R.id.visible2_imageview_activity_inputexaminfo, R.id.affirm_button_activity_inputexaminfo})
    public void onViewClicked(View view) {
        // Ignores the click when FastClickUtils reports a rapid repeat, which adds to the debounce
        // the binding class already applies.
        if(!FastClickUtils.isNotFastClick()){return;}
        switch (view.getId()) {
            case R.id.back_imageview_activity_updatepwd:
                finish();
                break;
            case R.id.vercode_button_activity_inputexaminfo:
                getVerCode();
                break;
            case R.id.visible1_imageview_activity_inputexaminfo:
                // When plain text is showing, switches back to masking with the hide icon;
                // otherwise switches to HideReturnsTransformationMethod, which shows the
                // characters, with the show icon.
                if(isPwd1Visibly){
                    isPwd1Visibly = false;
                    newpwdEdt1.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    visibleImg1.setImageResource(R.mipmap.icon_yincang);
                }else{
                    isPwd1Visibly = true;
                    newpwdEdt1.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    visibleImg1.setImageResource(R.mipmap.icon_xianshi);
                }
                // Puts the cursor back at the end of the text after the swap; any exception from
                // this is swallowed.
                try{
                    newpwdEdt1.setSelection(newpwdEdt1.getText().toString().length());
                }catch (Exception e){}
                break;
            case R.id.visible2_imageview_activity_inputexaminfo:
                if(isPwd2Visibly){
                    isPwd2Visibly = false;
                    newpwdEdt2.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    visibleImg2.setImageResource(R.mipmap.icon_yincang);
                }else{
                    isPwd2Visibly = true;
                    newpwdEdt2.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    visibleImg2.setImageResource(R.mipmap.icon_xianshi);
                }
                try{
                    newpwdEdt2.setSelection(newpwdEdt2.getText().toString().length());
                }catch (Exception e){}
                break;
            case R.id.affirm_button_activity_inputexaminfo:
                // Only the first field is hashed, because checkPwd has already checked that the
                // second field matches it; from here on, only the MD5 value travels to the server
                // and to preferences.
                String pwd = newpwdEdt1.getText().toString();
                if(checkPwd(pwd)) {
                    checkVerCode(MD5.getMd5Value(pwd));
                }
                break;
        }
    }

    /**
     * 检查确认按钮是否可点击
     */
    private void checkAffirmBtnClickAble() {
        String verCodeStr = vercode.getText().toString();
        String pwd1 = newpwdEdt1.getText().toString();
        String pwd2 = newpwdEdt2.getText().toString();
        if(TextUtils.isEmpty(pwd1)||TextUtils.isEmpty(pwd2)||TextUtils.isEmpty(verCodeStr)){
            affirmBtn.setEnabled(false);
            return;
        }
        // The button is enabled only when all three inputs have at least 6 characters and phone is
        // non-empty; for example, passwords "abcdef" with the code "12345" leave it disabled.
        if (pwd1.length() >= 6 && pwd2.length() >=6 && verCodeStr.length() >= 6){
            if(TextUtils.isEmpty(phone)){
                affirmBtn.setEnabled(false);
                return;
            }
            affirmBtn.setEnabled(true);
        }else{
            affirmBtn.setEnabled(false);
        }
    }


    /**
     * Runs only on confirm: it rejects more than 30 characters and any mismatch with the second
     * field, showing a toast for each, so lengths 6 to 30 pass because the button state already
     * enforces the minimum.
     */
    private boolean checkPwd(String pwd){

        if(pwd.length()>30){
            Toast.makeText(UpdatePwdActivity.this,"请设置30位以内的密码哦",Toast.LENGTH_LONG).show();
            return false;
        }
        if(!pwd.equals(newpwdEdt2.getText().toString())){
            Toast.makeText(UpdatePwdActivity.this,"两次输入密码不一致哦",Toast.LENGTH_LONG).show();
            return false;
        }
        return true;
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A back-key press finishes the screen directly, and the event is still passed on to
        // super.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            UpdatePwdActivity.this.finish();
        }
        return super.onKeyDown(keyCode, event);
    }


    private void getVerCode() {
        // Requests a code for phone; status 200 shows a success toast and starts the countdown,
        // while any other status shows the server's message.
        mLoadingDialog.show();
        APIManager.getApiManagerInstance().getVerCode(new Observer<BaseBean>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onNext(@NonNull BaseBean baseBean) {
                if(baseBean.getStatus()==200){
                    Toast.makeText(UpdatePwdActivity.this,"验证码发送成功，请注意查收",Toast.LENGTH_SHORT).show();
                    startTimer();
                }else{
                    Toast.makeText(UpdatePwdActivity.this,baseBean.getMsg(),Toast.LENGTH_SHORT).show();
                }
                mLoadingDialog.dismiss();
            }

            @Override
            public void onError(@NonNull Throwable e) {
                mLoadingDialog.dismiss();
                Toast.makeText(UpdatePwdActivity.this,"网络异常，请稍后重试",Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onComplete() {
                mLoadingDialog.dismiss();
            }
        },phone);
    }

    /**
     * 检查验证码
     */
    private void checkVerCode(final String pwd) {
        // Sends the typed code and phone, with an empty third argument; status 200 chains into
        // updatePassword without dismissing the dialog, so it stays up until that call's callbacks
        // close it.
        mLoadingDialog.show();
        APIManager.getApiManagerInstance().getRegisterInfo(new Observer<LoginInfo>() {

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(LoginInfo loginInfo) {
                // The status icon shows a tick when the code is accepted and a cross when it is
                // rejected.
                vercodeStatusImg.setVisibility(View.VISIBLE);
                if(loginInfo.getStatus()==200){//验证码校验成功
                    updatePassword(pwd);
                    vercodeStatusImg.setImageResource(R.mipmap.duigou);
                    // A successful check also refreshes the stored user info from the response.
                    UserUtils.updateUserInfo(loginInfo);
                }else{
                    vercodeStatusImg.setImageResource(R.mipmap.cha);
                    mLoadingDialog.dismiss();
                    Toast.makeText(UpdatePwdActivity.this,loginInfo.getMsg(),Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Throwable e) {
                Toast.makeText(UpdatePwdActivity.this,"网络异常，请稍后重试",Toast.LENGTH_SHORT).show();
                mLoadingDialog.dismiss();
            }

            // This callback leaves the dialog alone, because on success updatePassword still needs
            // it shown.
            @Override
            public void onComplete() {

            }
        },vercode.getText().toString(),phone,"");
    }


    /**
     * Submits phone and the hashed pwd; status 200 replaces the "password" preference with the
     * hash and finishes the screen, and any other status shows the server message and closes the
     * dialog.
     */
    private void updatePassword(final String pwd){
        APIManager.getApiManagerInstance().upDatePassword(new Observer<UpdatePassword>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onNext(@NonNull UpdatePassword updatePassword) {

                if(updatePassword.getStatus()==200){
                    Toast.makeText(UpdatePwdActivity.this,"密码修改成功",Toast.LENGTH_SHORT).show();
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    // The remove and the put are in the same editor, so the new hash is what apply
                    // saves.
                    editor.remove("password");
                    editor.putString("password",pwd);
                    editor.apply();
                    finish();
                }else{
                    Toast.makeText(UpdatePwdActivity.this,updatePassword.getMsg().toString(),Toast.LENGTH_SHORT).show();
                    mLoadingDialog.dismiss();
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                mLoadingDialog.dismiss();
                Toast.makeText(UpdatePwdActivity.this,"网络异常，请稍后重试",Toast.LENGTH_SHORT).show();

            }

            @Override
            public void onComplete() {
                mLoadingDialog.dismiss();
            }
        },phone,pwd);
    }


    /**
     * times holds the seconds left and goes back to 60 when a countdown ends, so the next one
     * starts full; mTimer keeps the newest Timer so onDestroy can cancel it.
     */
    private int times = 60;
    private Timer mTimer;
    private void startTimer() {
        // Posting to the button runs this setup on the UI thread; making the button unclickable
        // blocks new requests during the countdown.
        vercodeBtn.post(new Runnable() {
            @Override
            public void run() {
                vercodeBtn.setClickable(false);
                final Timer timer = new Timer();
                mTimer = timer;
                TimerTask timerTask = new TimerTask() {
                    @Override
                    public void run() {
                        // The TimerTask runs on the Timer's own thread, so every button change is
                        // posted back to the view.
                        vercodeBtn.post(new Runnable() {
                            @Override
                            public void run() {
                                vercodeBtn.setText(times + "s再次获取");
                            }
                        });
                        // Each tick decrements once; starting from 60, the 60th tick reaches 0,
                        // which resets times, re-enables the button with the resend text, and
                        // cancels this timer.
                        times--;
                        if(times<=0){
                            times = 60;
                            vercodeBtn.post(new Runnable() {
                                @Override
                                public void run() {
                                    vercodeBtn.setClickable(true);
                                    vercodeBtn.setText("重新发送");
                                }
                            });
                            timer.cancel();
                        }
                    }
                };
                // The first tick fires after 1000 ms and each later tick follows 1000 ms after the
                // one before.
                timer.schedule(timerTask,1000,1000);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so that no task posts to the button after the screen is destroyed.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        super.onDestroy();
    }

    /**
     * This method has no body; onCreate calls it between initData and initListener.
     */
    private void initView() {
    }

}
