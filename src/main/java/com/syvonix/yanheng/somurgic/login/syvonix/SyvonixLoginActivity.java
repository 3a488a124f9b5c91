/*
 * Login entry screen that offers three ways in: WeChat authorization, phone login on a separate
 * screen, or visitor entry. Every time it resumes, it wipes stored credentials and the global
 * session fields in CommonIntgerParameter and finishes the main screen and the screens tracked by
 * ActivityManager, so returning here works as a logout. Each instance adds itself to a static list
 * in initView and removes itself in onDestroy, which lets finishLoginActivity close every open
 * copy from elsewhere. The network-change receiver is registered in onResume and unregistered in
 * onPause, but only when the device was offline when the screen was created. When openid is empty,
 * the back key exits the whole process on a second press within two seconds, unless the screen was
 * opened with comeFlag "BuyFragment".
 */
package com.syvonix.yanheng.somurgic.login.syvonix;

import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syvonix.yanheng.somurgic.App;
import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.api.bean.base.BaseBean;
import com.syvonix.yanheng.somurgic.api.common.CommonIntgerParameter;
import com.syvonix.yanheng.somurgic.api.manager.APIManager;
import com.syvonix.yanheng.somurgic.syvonix.SyvonixActivity;
import com.syvonix.yanheng.somurgic.syvonix.module.find.FindFragment;
import com.syvonix.yanheng.somurgic.ui.home.bean.HomeFirstPage;
import com.syvonix.yanheng.somurgic.ui.login.SencondSyvonixLoginActivity;
import com.syvonix.yanheng.somurgic.utils.FastClickUtils;
import com.syvonix.yanheng.somurgic.utils.JpushUtils;
import com.syvonix.yanheng.somurgic.utils.UserUtils;
import com.syvonix.yanheng.somurgic.utils.ZhugeUtils;
import com.syvonix.yanheng.somurgic.utils.content.AppVersion;
import com.syvonix.yanheng.somurgic.utils.content.NetworkState;
import com.syvonix.yanheng.somurgic.utils.dialog.net.NetErrorDialog;
import com.syvonix.yanheng.somurgic.utils.manager.ActivityManager;
import com.syvonix.yanheng.somurgic.utils.receiver.NetBroadCastReciver;
import com.syvonix.yanheng.somurgic.utils.view.BaseActivity;
import com.syvonix.yanheng.somurgic.utils.view.BaseFragment;
import com.syvonix.yanheng.somurgic.view.LoadingDialog;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tendcloud.appcpa.TalkingDataAppCpa;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * somur的登陆界面类
 */

public class SyvonixLoginActivity extends BaseActivity {

    private static final String TAG = "SyvonixLoginActivity";

    private NetBroadCastReciver mNetBroadCastReciver;
    private IntentFilter mIntentFilter;
    private NetErrorDialog mNetErrorDialog;
    private boolean isMobile;
    private boolean isOpenId ;
    /**
     * Shared by every instance: initView adds each new one and onDestroy removes it, so the list
     * holds the copies that are created and not yet destroyed.
     */
    private static List<SyvonixLoginActivity> mSyvonixLoginActivityList;
    private static SyvonixLoginActivity mSyvonixLoginActivity ;
    /**
     * 登陆加载中Adialog
     */
    private LoadingDialog mLoadingDialog ;

    /**
     * openid
     */
    private String openid;

    /**
     * Finishes each tracked instance and then empties the list; an exception from any single
     * finish is swallowed so the loop still reaches the rest.
     */
    public static void finishLoginActivity() {
        if (mSyvonixLoginActivityList != null) {
            for (int i = 0; i < mSyvonixLoginActivityList.size(); i++) {
                try {
                    mSyvonixLoginActivityList.get(i).finish();
                } catch (Exception e) {
                }
            }
            mSyvonixLoginActivityList.clear();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first_login);
        ButterKnife.bind(this);
        initView();
        Log.d(TAG, "onCreate: "+ AppVersion.getAppVersionName(this));

        // The error dialog exists only if the device was offline at creation, and its presence
        // alone decides whether onResume registers and onPause unregisters the network receiver.
        if(!NetworkState.isNetworkConnected(getApplicationContext())){
            mNetErrorDialog = new NetErrorDialog(this);
        }
        ZhugeUtils.count("【页面】注册登录页");

    }
    private final int MIN_DELAY_TIME =  1000 ;
    private long lastClickTime;
    /**
     * Records this instance as the current one, adds it to the shared list, and creates the
     * loading dialog that loginToWeiXin shows and onPause dismisses.
     */
    private void initView() {
        mSyvonixLoginActivity = this ;
        if (mSyvonixLoginActivityList == null) {
            mSyvonixLoginActivityList = new ArrayList<>();
        }
        mSyvonixLoginActivityList.add(this);
        mLoadingDialog = new LoadingDialog(this) ;
    }



    @Override
    protected void onResume() {
        super.onResume();
        // A new receiver is built on every resume, and onPause unregisters it under the same
        // condition, so registrations stay paired.
        if(mNetErrorDialog!=null){
            mNetBroadCastReciver = new NetBroadCastReciver(mNetErrorDialog);
            mIntentFilter = new IntentFilter();
            mIntentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            mIntentFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
            mIntentFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
            registerReceiver(mNetBroadCastReciver, mIntentFilter);
        }
        // This runs on every resume, not only the first one, so coming back from the phone login
        // screen or from WeChat wipes the session again.
        clearLoginInfo();
        SyvonixActivity.finishSyvonixActivity();
        ActivityManager.finishAll();
        FindFragment.clear();
    }
    /**
     * 清除登陆信息
     */
    public void clearLoginInfo() {
        SharedPreferences sharedPreferences = App.getApp().getSharedPreferences();
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.remove("phone");//手机号
        edit.remove("password");//用户登录密码
        edit.remove("username");
        edit.remove("des");
        edit.remove("member_id");
        // apply commits to disk in the background, but the in-memory preferences drop the removed
        // keys at once, so later reads in the same process already see them gone.
        edit.apply( ) ;
        JpushUtils.deleteAlias(1);//删除极光别名
        CommonIntgerParameter.USER_MEMBER_ID = 0 ;
        CommonIntgerParameter.USER_MEMBER_NAME = null ;
        CommonIntgerParameter.USER_MEMBER_HURL = null ;
        CommonIntgerParameter.SAVE_GENE_POSITION = -1 ;
        CommonIntgerParameter.USER_MEMBER_SEX = 0 ;
        CommonIntgerParameter.OPEN_ID = "" ;
        CommonIntgerParameter.USER_PAY_TYPE = "0" ;
        CommonIntgerParameter.NEED_GO_LOGIN = 1 ;
        UserUtils.claerCompany();
        BaseFragment.clearLoginInfo();

    }
    /**
     * On ACTION_DOWN it hides the soft keyboard when an EditText has focus and the touch falls
     * outside it, then dispatches normally. Other actions go to the window first and fall back to
     * onTouchEvent.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // 获得当前得到焦点的View
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            // A true result implies v is a non-null EditText, so v.getWindowToken() below is safe
            // to call.
            if (isShouldHideInput(v, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        // 必不可少，否则所有的组件都不会有TouchEvent了
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    /**
     * The bounds are strict, so a touch exactly on an edge counts as outside. Example: an EditText
     * at window position (100,400) sized 300x80 spans x 100..400 and y 400..480; a touch at
     * (50,450) is outside and returns true, while one at (200,450) returns false.
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = { 0, 0 };
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        }
        // 如果焦点不是EditText则忽略，这个发生在视图刚绘制完，第一个焦点不在EditText上，和用户用轨迹球选择其他的焦点
        return false;
    }

    @Override
    protected void onPause() {
        // Dismissing here keeps the spinner from loginToWeiXin from still showing when the user
        // comes back after leaving the screen.
        mLoadingDialog.dismiss();
        super.onPause();
        if(mNetErrorDialog!=null){
            unregisterReceiver(mNetBroadCastReciver);
        }
    }

    @Override
    protected void onDestroy() {
        // The current-instance reference is cleared only if it still points here, so a newer
        // instance's reference survives.
        if (mSyvonixLoginActivityList != null) {
            mSyvonixLoginActivityList.remove(this);
        }
        if (mSyvonixLoginActivity == this) {
            mSyvonixLoginActivity = null;
        }
        super.onDestroy();
    }

    /**
     * Time of the last back press that showed the exit toast; it starts at 0, so the first press
     * always shows the toast.
     */
    private long firstTime = 0;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back-key handling applies only while openid is empty; otherwise the default behaviour
        // runs.
        if (TextUtils.isEmpty(openid)) {
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
                String comeFlag = getIntent().getStringExtra("comeFlag");
                if (TextUtils.equals(comeFlag, "BuyFragment")) {
                    finish();
                } else {
                    long secondTime = System.currentTimeMillis();
                    // Example: a press at t=10000 ms shows the toast and sets firstTime to 10000;
                    // a press at 11500 (gap 1500 ≤ 2000) exits; a press at 12500 instead (gap
                    // 2500) shows the toast again.
                    if (secondTime - firstTime > 2000) {
                        Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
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

    @OnClick({R.id.bt_login_weixin, R.id.bt_login_phone, R.id.touristIdentify_button_logininputphone})
    public void onViewClicked(View view) {
        // Rapid repeat taps are dropped before any branch runs.
        if(!FastClickUtils.isNotFastClick()){
            return;
        }
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.bt_login_weixin:
                ZhugeUtils.count("注册登录页-微信登录");
                loginToWeiXin();
                break;
            case R.id.bt_login_phone:
                startActivity(new Intent(this, SencondSyvonixLoginActivity.class));
                break;

            case R.id.touristIdentify_button_logininputphone:
                ZhugeUtils.count("注册登录页-游客登录");
                String comeFlag = getIntent().getStringExtra("comeFlag");
                // A visitor who came from the purchase flow just returns there; otherwise the
                // visitor home page is loaded.
                if (TextUtils.equals(comeFlag, "BuyFragment")) {
                    finish();
                } else {
                    setFirstPage();
                }
                break;
        }
    }

    /**
     * 游客查看
     */
    private void setFirstPage() {
        String channel;
        channel = App.getApp().getChannel();
        if(TextUtils.isEmpty(channel)){
            channel = "syvonix";
        }
        APIManager.getApiManagerInstance().selectFirstPage(new Observer<BaseBean<HomeFirstPage>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseBean<HomeFirstPage> homeFirstPageBaseBean) {
                Intent intent = new Intent();
                UmengLoginCount();
                SyvonixActivity.isVisitor = true;
                intent.setClass(SyvonixLoginActivity.this, SyvonixActivity.class);
                if (homeFirstPageBaseBean.getStatus() == 200) {
                    intent.putExtra("homeFirstPage", homeFirstPageBaseBean.getData());

                }
                startActivity(intent);
                finish();
            }

            @Override
            public void onError(Throwable e) {
                Intent intent = new Intent();
                UmengLoginCount();
                SyvonixActivity.isVisitor = true;
                intent.setClass(SyvonixLoginActivity.this, SyvonixActivity.class);
                startActivity(intent);
                finish();
            }

            @Override
            public void onComplete() {

            }
        }, channel);


    }

    /**
     * 微信登陆
     */
    private void loginToWeiXin() {
        mLoadingDialog.show();
        IWXAPI mIWXAPI = App.getApp().getApi();
        if (mIWXAPI != null && mIWXAPI.isWXAppInstalled()) {
            CommonIntgerParameter.NEED_GO_LOGIN = 1 ;
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "wechat_sdk_demo_test_neng";
            mIWXAPI.sendReq(req);

        } else {
            if (mIWXAPI == null || !mIWXAPI.isWXAppInstalled()) {
                mLoadingDialog.dismiss();
                Toast.makeText(this, "用户未安装微信", Toast.LENGTH_SHORT).show();
            }
        }
    }
    /**
     * 登陆友盟统计用户
     */
    public void UmengLoginCount() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("userid", "YOUR_UMENG_USER_ID");
        //登陆
        MobclickAgent.onEvent(this, "__login", map);//"__register" ,"__login"固定
        TalkingDataAppCpa.onLogin(CommonIntgerParameter.USER_MEMBER_ID+"");
    }

}
