/*
 * Collects a phone number and, depending on what the server reports for it, opens the password
 * screen, opens the verification-code screen or starts WeChat authorization. When the activity is
 * started with an "openid" extra, the Next button instead asks the server whether the number is
 * already bound to a WeChat account, and a confirm dialog offers to switch the binding. The text
 * watcher enables Next, checkPhone validates on click, and the API observers launch
 * InputPwdActivity or InputCodeActivity. Every onResume wipes stored credentials and static
 * session fields. A static list of live instances lets finishLoginActivity close every copy at
 * once.
 */
package com.syvonix.yanheng.somurgic.ui.login;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syvonix.yanheng.somurgic.App;
import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.api.bean.CheckPhoneExist;
import com.syvonix.yanheng.somurgic.api.bean.NewCodeEnumBean;
import com.syvonix.yanheng.somurgic.api.bean.common.BaseBean;
import com.syvonix.yanheng.somurgic.api.common.CommonIntgerParameter;
import com.syvonix.yanheng.somurgic.api.manager.APIManager;
import com.syvonix.yanheng.somurgic.login.syvonix.InputCodeActivity;
import com.syvonix.yanheng.somurgic.login.syvonix.InputPwdActivity;
import com.syvonix.yanheng.somurgic.syvonix.SyvonixActivity;
import com.syvonix.yanheng.somurgic.syvonix.module.find.FindFragment;
import com.syvonix.yanheng.somurgic.utils.FastClickUtils;
import com.syvonix.yanheng.somurgic.utils.JpushUtils;
import com.syvonix.yanheng.somurgic.utils.ZhugeUtils;
import com.syvonix.yanheng.somurgic.utils.content.AppVersion;
import com.syvonix.yanheng.somurgic.utils.content.NetworkState;
import com.syvonix.yanheng.somurgic.utils.content.ValidateUtils;
import com.syvonix.yanheng.somurgic.utils.dialog.net.NetErrorDialog;
import com.syvonix.yanheng.somurgic.utils.manager.ActivityManager;
import com.syvonix.yanheng.somurgic.utils.receiver.NetBroadCastReciver;
import com.syvonix.yanheng.somurgic.utils.view.BaseActivity;
import com.syvonix.yanheng.somurgic.utils.view.BaseFragment;
import com.syvonix.yanheng.somurgic.view.CancelDialog;
import com.syvonix.yanheng.somurgic.view.LoadingDialog;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.yuyh.library.imgsel.utils.LogUtils;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 手机输入页面
 */

public class SencondSyvonixLoginActivity extends BaseActivity {


    private static final String TAG = "SyvonixLoginActivity";
    @BindView(R.id.phone_editText_logininputphone)
    AppCompatEditText phoneEdt;
    @BindView(R.id.remove_button_logininputphone)
    AppCompatButton removeBtn;
    @BindView(R.id.next_button_logininputphone)
    AppCompatButton nextBtn;
    @BindView(R.id.touristIdentify_button_logininputphone)
    AppCompatButton touristIdentifyBtn;

    /**
     * Time of the previous isFastClick call. It is updated on every call, whether or not that
     * click was rejected.
     */
    private long lastClickTime;
    /**
     * Every instance is added here in initView and removed in onDestroy or by finishLoginActivity.
     */
    private static List<SencondSyvonixLoginActivity> mSyvonixLoginActivityList;
    private static SencondSyvonixLoginActivity mSyvonixLoginActivity;
    private LoadingDialog mLoadingDialog;
    /**
     * Created only when onCreate finds no network. Its non-null value is also the flag that
     * onResume and onPause use to decide whether the network receiver is registered.
     */
    private NetErrorDialog mNetErrorDialog;
    @BindView(R.id.rv_weixin_login)
    RelativeLayout mRlWexinLoginShow;
    /**
     * Empty unless the intent carried "openid". A non-empty value switches the Next button to the
     * WeChat binding check and changes how the back key is handled.
     */
    private String openid;
    private NetBroadCastReciver mNetBroadCastReciver;
    private IntentFilter mIntentFilter;

    private boolean isMobile, isOpenId;

    private final int MIN_DELAY_TIME = 1000;  // 两次点击间隔不能少于1000ms


    /**
     * Static entry point for closing every live instance of this screen at once.
     */
    public static void finishLoginActivity() {
        if (mSyvonixLoginActivityList != null) {
            for (int i = 0; i < mSyvonixLoginActivityList.size(); i++) {
                try {
                    // finish() only schedules destruction, so onDestroy does not remove entries
                    // from the list while this index loop runs.
                    mSyvonixLoginActivityList.get(i).finish();
                } catch (Exception e) {
                }
            }
            // Clearing after the loop means the later onDestroy calls find nothing to remove, so
            // those removals do nothing.
            mSyvonixLoginActivityList.clear();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_inputphone);
        ButterKnife.bind(this);
        // initView must run before getLoginIntent, because getLoginIntent dismisses
        // mLoadingDialog, which initView creates.
        initView();
        Log.d(TAG, "onCreate: " + AppVersion.getAppVersionName(this));

        // The network state is checked only once, here. If the device was online at creation, no
        // dialog exists and no receiver is ever registered.
        if (!NetworkState.isNetworkConnected(getApplicationContext())) {
            mNetErrorDialog = new NetErrorDialog(this);
        }
        ZhugeUtils.count("【页面】注册登录页");
        getLoginIntent();

    }

    /**
     * Reads the launch extras and sets the visibility of the WeChat row. The visitor button ends
     * up hidden on both branches.
     */
    public void getLoginIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            openid = intent.getStringExtra("openid");
            // Copies openid into the static parameter, but onResume runs after onCreate and resets
            // that static value to an empty string in clearLoginInfo. Later code in this class
            // reads the instance field instead.
            CommonIntgerParameter.OPEN_ID = openid;
            isMobile = intent.getBooleanExtra("isMobile", false);
            isOpenId = intent.getBooleanExtra("isOpenid", false);
            LogUtils.d("getLoginIntent>>" + isOpenId);
            if (!TextUtils.isEmpty(openid)) {//微信授权回来的
                mRlWexinLoginShow.setVisibility(View.GONE);
                touristIdentifyBtn.setVisibility(View.GONE);
                // Reaching this branch means WeChat authorization has returned. This closes the
                // loading dialog that loginToWeiXin left open while the WeChat app was in front.
                mLoadingDialog.dismiss();
            } else {
                touristIdentifyBtn.setVisibility(View.GONE);
                mRlWexinLoginShow.setVisibility(View.VISIBLE);
            }

        }
    }

    /**
     * 初始化
     */
    private void initView() {
        // Next starts disabled, and only the text watcher below enables it, when exactly 11
        // characters are entered.
        nextBtn.setEnabled(false);
        if (mSyvonixLoginActivityList == null) {
            mSyvonixLoginActivityList = new ArrayList<>();
        }
        mSyvonixLoginActivityList.add(this);
        mLoadingDialog = new LoadingDialog(this);
        // Waits 200 ms before showing the soft keyboard on the phone field. Cancelling inside
        // run() stops the Timer's thread after this single task.
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            public void run() {
                timer.cancel();
                InputMethodManager inputMethodManager = (InputMethodManager) phoneEdt
                        .getContext().getSystemService(
                                Context.INPUT_METHOD_SERVICE);
                inputMethodManager.showSoftInput(phoneEdt, 0);
            }
        }, 200);

        phoneEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The clear button is shown only while there is text. Clearing the field through
                // it hides the button again via this same watcher.
                if (phoneEdt.getText().length() > 0) {
                    removeBtn.setVisibility(View.VISIBLE);
                } else {
                    removeBtn.setVisibility(View.GONE);
                }

                // Length alone decides here. For example, 10 characters leave Next disabled, 11
                // enable it, and 12 disable it again. The number format is checked later in
                // checkPhone.
                if (phoneEdt.getText().length() == 11) {
                    ZhugeUtils.count("注册登录页-输入手机号");
                    nextBtn.setEnabled(true);
                } else {
                    nextBtn.setEnabled(false);
                }
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Registration and the matching unregister in onPause are both guarded by the same
        // mNetErrorDialog check, so they stay paired.
        if (mNetErrorDialog != null) {
            mNetBroadCastReciver = new NetBroadCastReciver(mNetErrorDialog);
            mIntentFilter = new IntentFilter();
            mIntentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            mIntentFilter.addAction("android.net.wifi.WIFI_STATE_CHANGED");
            mIntentFilter.addAction("android.net.wifi.STATE_CHANGE");
            registerReceiver(mNetBroadCastReciver, mIntentFilter);
        }
        // Runs on every resume, not just the first, so returning to this screen always removes the
        // saved login. The static finish and clear helpers that follow are also called on each
        // resume.
        clearLoginInfo();
        SyvonixActivity.finishSyvonixActivity();
        ActivityManager.finishAll();
        FindFragment.clear();
    }

    /**
     * Removes five stored preference keys, deletes the push alias and resets the static user
     * fields to their logged-out values. BaseFragment's own copy of the login state is cleared
     * last.
     */
    public void clearLoginInfo() {
        SharedPreferences.Editor editor = App.getApp().getSharedPreferences().edit();
        editor.remove("phone");
        editor.remove("password");
        editor.remove("username");
        editor.remove("des");
        editor.remove("member_id");
        // apply() writes the removals asynchronously. Reads made through the same
        // SharedPreferences object already see them.
        editor.apply();
        JpushUtils.deleteAlias(1);
        CommonIntgerParameter.USER_MEMBER_ID = 0;
        CommonIntgerParameter.USER_MEMBER_NAME = null;
        CommonIntgerParameter.USER_MEMBER_HURL = null;
        CommonIntgerParameter.SAVE_GENE_POSITION = -1;
        CommonIntgerParameter.USER_MEMBER_SEX = 0;
        CommonIntgerParameter.OPEN_ID = "";
        CommonIntgerParameter.USER_PAY_TYPE = "0";
        CommonIntgerParameter.NEED_GO_LOGIN = 1;

        BaseFragment.clearLoginInfo();
    }

    /**
     * On a touch down outside the focused EditText, hides the soft keyboard and then dispatches
     * the event as usual. Every other action goes to the window first and falls back to
     * onTouchEvent.
     */
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            // The down event is always passed on, so tapping a button outside the field both hides
            // the keyboard and triggers the button.
            return super.dispatchTouchEvent(ev);
        }
        // 必不可少，否则所有的组件都不会有TouchEvent了
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        // Reached only when no view in the window consumed the event.
        return onTouchEvent(ev);
    }

    /**
     * Returns true only when v is an EditText and the touch lies outside its rectangle in window
     * coordinates.
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            // The strict comparisons treat the border as outside. For example, a field at left 40,
            // top 300, width 600 and height 120 spans x 40 to 640 and y 300 to 420. A touch at
            // (100, 500) fails y < 420, so the method returns true. A touch exactly at x = 40 also
            // returns true.
            return !(event.getX() > left) || !(event.getX() < right)
                    || !(event.getY() > top) || !(event.getY() < bottom);
        }
        // 如果焦点不是EditText则忽略，这个发生在视图刚绘制完，第一个焦点不在EditText上，和用户用轨迹球选择其他的焦点
        return false;
    }

    @Override
    protected void onPause() {
        // Dismissing here keeps the loading dialog from staying open while another activity, such
        // as WeChat or the next login step, is in front.
        mLoadingDialog.dismiss();
        super.onPause();
        if (mNetErrorDialog != null) {
            unregisterReceiver(mNetBroadCastReciver);
        }
    }

    @Override
    protected void onDestroy() {
        // Drops this instance from the static list so that finishLoginActivity does not hold or
        // finish an already destroyed screen.
        if (mSyvonixLoginActivityList != null) {
            mSyvonixLoginActivityList.remove(this);
        }
        super.onDestroy();
    }

    private long firstTime = 0;
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The special back handling applies only when there is no openid. On the WeChat-bound
        // screen, back goes straight to the default handling.
        if (TextUtils.isEmpty(openid)) {
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
                String comeFlag = getIntent().getStringExtra("comeFlag");
                // When opened from "BuyFragment", the screen finishes itself, and the event then
                // still reaches super.onKeyDown at the end of the method.
                if (TextUtils.equals(comeFlag, "BuyFragment")) {
                    finish();
                } else {
                    if (TextUtils.isEmpty(openid)) {
                        return super.onKeyDown(keyCode, event);
                    }
                    long secondTime = System.currentTimeMillis();
                    if ((secondTime - firstTime) > 2 * 1000) {
                        Toast.makeText(SencondSyvonixLoginActivity.this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                        firstTime = secondTime;
                        return true;
                    } else {
                        App.setRunning(false);
                        System.exit(0);
                    }
                }
            }
        }
        return super.onKeyDown(keyCode, event);

    }


    @OnClick({R.id.touristIdentify_button_logininputphone, R.id.remove_button_logininputphone, R.id.next_button_logininputphone, R.id.image_weix_login})
    public void onViewClicked(View view) {
        // FastClickUtils applies its own throttle to all four buttons before any branch runs. The
        // Next branch adds a second check through isFastClick.
        if (!FastClickUtils.isNotFastClick()) {
            return;
        }
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.touristIdentify_button_logininputphone:
                ZhugeUtils.count("注册登录页-游客登录");
                String comeFlag = getIntent().getStringExtra("comeFlag");
                // Coming from "BuyFragment" just closes this screen. Otherwise the global visitor
                // flag is set before SyvonixActivity is opened.
                if (TextUtils.equals(comeFlag, "BuyFragment")) {
                    finish();
                } else {
                    SyvonixActivity.isVisitor = true;
                    intent.setClass(this, SyvonixActivity.class);
                    startActivity(intent);
                    finish();
                }


                break;
            case R.id.remove_button_logininputphone:
                // Clearing the text triggers the watcher, which hides this button and disables
                // Next.
                phoneEdt.setText("");
                break;
            case R.id.next_button_logininputphone:
                // The visitor flag is reset even if the click is then dropped as too fast.
                SyvonixActivity.isVisitor = false;
                if (isFastClick()) {
                    return;
                }
                ZhugeUtils.count("注册登录页-下一步");
                if (checkPhone()) {
                    // The instance openid decides the check: an ordinary account lookup when it is
                    // empty, or the WeChat binding lookup when the screen was opened after WeChat
                    // authorization.
                    if (TextUtils.isEmpty(openid)) {
                        LogUtils.d("if checkPhone>openid>>>" + openid);
                        checkNewPhoneIsExist();
                    } else {
                        LogUtils.d("else checkPhone>openid>>>" + openid);
                        checkWexinPhoneExist();
                    }
                }
                break;
            case R.id.image_weix_login:
                ZhugeUtils.count("注册登录页-微信登录");
                loginToWeiXin();
                break;
            default:
                break;
        }
    }

    private void loginToWeiXin() {
        // The dialog is shown before the API is checked. It is dismissed below when WeChat is
        // unavailable, otherwise by getLoginIntent or onPause.
        mLoadingDialog.show();
        //微信登录
        IWXAPI api = App.getApp().getApi();
        //判断手机是否安装微信
        if (api != null && api.isWXAppInstalled()) {
            CommonIntgerParameter.NEED_GO_LOGIN = 1;
            // send oauth request
            final SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "wechat_sdk_demo_test_neng";
            api.sendReq(req);
        } else if (api == null || !api.isWXAppInstalled()) {
            mLoadingDialog.dismiss();
            Toast.makeText(this, "用户未安装微信", Toast.LENGTH_SHORT).show();

        }

    }


    /**
     * 验证：微信登录绑定手机号
     */
    public void checkWexinPhoneExist() {
        // No loading dialog is shown for this call. A response whose status is not 200, or a
        // failed request, produces no message.
        APIManager.getApiManagerInstance().checkWeixinPhoneCodeExist(new Observer<BaseBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseBean checkPhoneExist) {

                // The data field holds a boolean. True means the number is already bound, which
                // leads to the switch-binding dialog. False means a code was sent and the flow
                // goes straight to code entry.
                final boolean isBind = checkPhoneExist.isData();
                LogUtils.d("checkWexinPhoneExist>isBind>" + isBind + ">>msg>>" + checkPhoneExist.getMsg() + "checkPhoneExist.getstatus()>>" + checkPhoneExist.getStatus() + ">>openid_>>" + openid + ">>phone>>" + phoneEdt.getText().toString());
                if (checkPhoneExist.getStatus() == 200) {
                    //绑定
                    if (isBind) {
                        ifSwitchBindPhoneWithWexin(phoneEdt.getText().toString());
                    } else {
                        Toast.makeText(SencondSyvonixLoginActivity.this, "验证码已发送", Toast.LENGTH_SHORT).show();
                        // Passes false as the last argument, while the confirm path in
                        // ifSwitchBindPhoneWithWexin passes true for the same screen.
                        InputCodeActivity.actionInputCodeWexinActivity(SencondSyvonixLoginActivity.this, openid, phoneEdt.getText().toString(), false);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        }, phoneEdt.getText().toString(), openid);
    }

    /**
     * 是否切换绑定手机
     *
     * @param phoneEdt 手机号
     */
    private void ifSwitchBindPhoneWithWexin(String phoneEdt) {

        // The parameter shadows the field phoneEdt, so the confirm listener reaches the field
        // through SencondSyvonixLoginActivity.this. It therefore reads the text current at the
        // moment of the click.
        final CancelDialog mCancelDialog = new CancelDialog(this);
        // The dialog is shown first and its text and buttons are filled in afterwards. The left
        // button only closes it, leaving the user on this screen to type another number.
        mCancelDialog.show();
        mCancelDialog.setContentTextHtml("手机号已和另一微信号绑定，是否将当前微信绑定至<font color='#0E86FF'>" + phoneEdt + "</font>");
        mCancelDialog.setTitleText("绑定提示");
        mCancelDialog.setLeftBtnText("重输手机号");
        mCancelDialog.setRightBtnText("确认切换");
        mCancelDialog.setLeftBtnClickListener(new CancelDialog.onLeftBtnClcikListener() {
            @Override
            public void onLeftBtnClcik() {
                mCancelDialog.dismiss();
            }
        });
        mCancelDialog.setRightBtnClickListener(new CancelDialog.onRightBtnClcikListener() {
            @Override
            public void onRightBtnClcik() {
                // Passes true as the last argument, whereas a number that is not yet bound goes to
                // the same screen with false.
                InputCodeActivity.actionInputCodeWexinActivity(SencondSyvonixLoginActivity.this, openid, SencondSyvonixLoginActivity.this.phoneEdt.getText().toString(), true);

                mCancelDialog.dismiss();
            }
        });


    }

    /**
     * 确认切换
     */
    private void ConfirmHandoff() {
        checkWexinPhoneExist();
    }



    /**
     * 验证手机号
     */
    private void checkPhoneIsExist() {
        mLoadingDialog.show();
        APIManager.getApiManagerInstance().checkPhoneExist(new Observer<CheckPhoneExist>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onNext(@NonNull CheckPhoneExist checkPhoneExist) {
                if (checkPhoneExist.getStatus() == 200) {
                    if ("203".equals(checkPhoneExist.getData().getState())) {
                        InputPwdActivity.actionInputPwdActivity(SencondSyvonixLoginActivity.this, phoneEdt.getText().toString());
                    } else if ("201".equals(checkPhoneExist.getData().getState())) {
                        if (TextUtils.isEmpty(checkPhoneExist.getData().getDate())) {
                            Toast.makeText(SencondSyvonixLoginActivity.this, "验证码获取失败，请稍后重试", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(SencondSyvonixLoginActivity.this, "验证码已发送到您手机", Toast.LENGTH_SHORT).show();
                            InputCodeActivity.actionInputCodeActivity(SencondSyvonixLoginActivity.this,
                                    phoneEdt.getText().toString(), checkPhoneExist.getData().getDate(), 2);
                        }
                    } else if (!TextUtils.isEmpty(checkPhoneExist.getData().getDate())) {
                        Toast.makeText(SencondSyvonixLoginActivity.this, "验证码已发送到您手机", Toast.LENGTH_SHORT).show();
                        InputCodeActivity.actionInputCodeActivity(SencondSyvonixLoginActivity.this,
                                phoneEdt.getText().toString(), checkPhoneExist.getData().getDate(), 1);
                    } else {
                        Toast.makeText(SencondSyvonixLoginActivity.this, "账号异常，请联系客服", Toast.LENGTH_SHORT).show();
                    }
                } else {  //错误的信息
                    try {
                        Toast.makeText(SencondSyvonixLoginActivity.this, checkPhoneExist.getMsg().toString(), Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {
                        Toast.makeText(SencondSyvonixLoginActivity.this, "网络环境异常，请稍后重试", Toast.LENGTH_SHORT).show();
                    }

                }
                mLoadingDialog.dismiss();
            }

            @Override
            public void onError(@NonNull Throwable e) {
                Log.d(TAG, "onError: ----->" + e.toString());
                mLoadingDialog.dismiss();
                Toast.makeText(SencondSyvonixLoginActivity.this, "网络异常，请稍后重试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onComplete() {

                mLoadingDialog.dismiss();

            }
        }, phoneEdt.getText().toString());
    }


    /**
     * 验证手机号
     */
    private void checkNewPhoneIsExist() {
        mLoadingDialog.show();
        // Shows the loading dialog, then routes by the enum in the response. On error only a toast
        // is shown. Every outcome dismisses the dialog.
        APIManager.getApiManagerInstance().checkNewPhoneExist(new Observer<NewCodeEnumBean>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onNext(@NonNull NewCodeEnumBean checkPhoneExist) {

                // When the response is null, the user gets no message and only the dialog is
                // dismissed.
                if (checkPhoneExist != null) {
                    if (checkPhoneExist.getStatus() == 200) {
                        LogUtils.d("checkNewPhoneIsExist" + checkPhoneExist.getData());
                        LogUtils.d("checkNewPhoneIsExist" + checkPhoneExist.getStatus());
                        // The YOUMIMA value leads to password entry. MEIMIMA and WEIZHUCE both
                        // open code entry with an empty date string and mode 4.
                        switch (checkPhoneExist.getData()) {
                            case YOUMIMA:
                                InputPwdActivity.actionInputPwdActivity(SencondSyvonixLoginActivity.this, phoneEdt.getText().toString());
                                LogUtils.d("checkNewPhoneIsExist YOUMIMA");
                                break;
                            case MEIMIMA:
                                InputCodeActivity.actionInputCodeActivity(SencondSyvonixLoginActivity.this,
                                        SencondSyvonixLoginActivity.this.phoneEdt.getText().toString(), "", 4);
                                LogUtils.d("checkNewPhoneIsExist MEIMIMA");
                                Toast.makeText(SencondSyvonixLoginActivity.this, "验证码已发送到您手机", Toast.LENGTH_SHORT).show();

                                break;
                            case WEIZHUCE:
                                InputCodeActivity.actionInputCodeActivity(SencondSyvonixLoginActivity.this,
                                        SencondSyvonixLoginActivity.this.phoneEdt.getText().toString(), "", 4);
                                LogUtils.d("checkNewPhoneIsExist WEIZHUCE");
                                Toast.makeText(SencondSyvonixLoginActivity.this, "验证码已发送到您手机", Toast.LENGTH_SHORT).show();
                                break;
                        }
                        ZhugeUtils.count("【页面】验证手机号页");
                    } else {
                        // When the status is not 200, the server's message is shown as it is.
                        Toast.makeText(SencondSyvonixLoginActivity.this, checkPhoneExist.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                }

                // Dismissing here, in onError and in onComplete means whichever callback arrives
                // first closes the dialog, and the later calls do nothing visible.
                mLoadingDialog.dismiss();
            }

            @Override
            public void onError(@NonNull Throwable e) {
                Log.d(TAG, "onError: ----->" + e.toString());
                mLoadingDialog.dismiss();
                Toast.makeText(SencondSyvonixLoginActivity.this, "网络异常，请稍后重试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onComplete() {

                mLoadingDialog.dismiss();

            }
        }, phoneEdt.getText().toString());
    }

    /**
     * Runs its checks in order and stops at the first failure with a toast: no network, then an
     * empty field, then the format test in ValidateUtils.
     */
    private boolean checkPhone() {
        if (!NetworkState.isNetworkConnected(this)) {
            Toast.makeText(this, "网络异常，请用户检查网络后再次登录", Toast.LENGTH_SHORT).show();
            return false;
        }

        // Next is enabled only at 11 characters, so this mostly guards callers other than the
        // button.
        if (TextUtils.isEmpty(phoneEdt.getText().toString())) {
            Toast.makeText(this, "手机号码不能为空", Toast.LENGTH_SHORT).show();
            return false;
        }

        if (!ValidateUtils.isMobileNO(phoneEdt.getText().toString())) {
            Toast.makeText(this, "手机号格式不对，确认后再试试", Toast.LENGTH_SHORT).show();
            return false;
        }

        return true;
    }


    /**
     * Returns true when less than MIN_DELAY_TIME has passed since the previous call. Because
     * lastClickTime starts at 0, the first call always returns false.
     */
    public boolean isFastClick() {
        long time = System.currentTimeMillis();
        boolean flag = (time - lastClickTime < MIN_DELAY_TIME);  // 判断是否是快速点击
        // The time is stored even when the click is rejected, so a steady tapping rhythm keeps
        // being blocked. For example, taps at 0, 500 and 1300 ms give false, then true (500 <
        // 1000), then true again (800 < 1000).
        lastClickTime = time;        // 新的一个开始
        return flag;
    }


}
