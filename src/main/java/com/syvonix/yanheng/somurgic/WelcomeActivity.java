/*
 * Picks the first screen at launch. With no stored member_id it opens the login screen at once;
 * otherwise it sends that id to the auto-login call. On a 200 answer it saves the returned user
 * data in several shared places and then opens the main screen. Before any of this it fires two
 * requests whose answers set static display flags. After starting the next screen it finishes
 * itself, so it does not stay in the back stack.
 */
package com.syvonix.yanheng.somurgic;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.syvonix.yanheng.somurgic.api.bean.JPushBean;
import com.syvonix.yanheng.somurgic.api.bean.LoginInfo;
import com.syvonix.yanheng.somurgic.api.bean.common.BaseBean;
import com.syvonix.yanheng.somurgic.api.common.CommonIntgerParameter;
import com.syvonix.yanheng.somurgic.api.manager.APIManager;
import com.syvonix.yanheng.somurgic.login.syvonix.SyvonixLoginActivity;
import com.syvonix.yanheng.somurgic.syvonix.SyvonixActivity;
import com.syvonix.yanheng.somurgic.utils.UserUtils;
import com.syvonix.yanheng.somurgic.utils.view.BaseFragment;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

/**
 * 启动页：没有保存的登录时进入登录页，有保存的 member_id 时自动登录后进入主页
 */
public class WelcomeActivity extends AppCompatActivity {
    private static final String TAG = "WelcomeActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before any branch, so the running flag is true whichever screen follows.
        App.setRunning(true);
        getShopSwitches();
        // A missing key reads as the empty string, which counts as logged out.
        String member_id = App.getApp().getSharedPreferences().getString("member_id", "");
        if (TextUtils.isEmpty(member_id)) {
            startActivity(new Intent(this, SyvonixLoginActivity.class));
            finish();
            // Returning here skips the auto-login request.
            return;
        }
        APIManager.getApiManagerInstance().getAutoLoginInfo(new Observer<LoginInfo>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onNext(@NonNull LoginInfo info) {
                if (info.getStatus() == 200) {
                    // All of these copies are written before SyvonixActivity is started, so they
                    // are in place when it is created.
                    CommonIntgerParameter.USER_MEMBER_ID = info.getData().getMember_id();
                    CommonIntgerParameter.USER_MEMBER_HURL = info.getData().getIcon();
                    CommonIntgerParameter.USER_MEMBER_NAME = info.getData().getName();
                    CommonIntgerParameter.USER_MEMBER_SEX = info.getData().getSex();
                    UserUtils.updateUserInfo(info);
                    App.upDateGroup(info.getData().getTestConfig().getTestName(), info.getData().getTestConfig().getId(), info.getData().getTestConfig().getProduct_id());
                    BaseFragment.setLoginInfo(info);
                    Intent intent = new Intent(WelcomeActivity.this, SyvonixActivity.class);
                    intent.putExtra("loginInfo", info);
                    // 推送打开的启动：主页再打开推送的文章
                    String jpushdata = getIntent().getStringExtra("jpushdata");
                    // Only launches that carry jpushdata get oprateType 8. The JSON is parsed into
                    // a JPushBean, and only its redirect_data is forwarded.
                    if (jpushdata != null) {
                        intent.putExtra("oprateType", 8);
                        intent.putExtra("jpushdata", new Gson().fromJson(jpushdata, JPushBean.class).getRedirect_data());
                    }
                    startActivity(intent);
                } else {
                    // A non-200 answer drops the stored member_id, so the next launch goes
                    // straight to login without a request.
                    App.getApp().getSharedPreferences().edit().remove("member_id").apply();
                    startActivity(new Intent(WelcomeActivity.this, SyvonixLoginActivity.class));
                }
                finish();
            }

            @Override
            public void onError(@NonNull Throwable e) {
                // 网络异常：主页在 onResume 中会再次自动登录
                Log.d(TAG, "onError: ----->" + e.toString());
                startActivity(new Intent(WelcomeActivity.this, SyvonixActivity.class));
                finish();
            }

            @Override
            public void onComplete() {

            }
        }, member_id);
    }

    /**
     * 商城是否显示周边商城和客服
     */
    private void getShopSwitches() {
        // Each switch is true only when the answer has status 200 and data true. On error the flag
        // keeps its current value.
        APIManager.getApiManagerInstance().isShowZhouBian(new SwitchObserver() {
            @Override
            public void onNext(@NonNull BaseBean baseBean) {
                CommonIntgerParameter.IS_ShOW_ZHOUBIAN = baseBean.getStatus() == 200 && baseBean.isData();
            }
        });
        APIManager.getApiManagerInstance().isShowKefu(new SwitchObserver() {
            @Override
            public void onNext(@NonNull BaseBean baseBean) {
                CommonIntgerParameter.IS_ShOW_KEFU = baseBean.getStatus() == 200 && baseBean.isData();
            }
        });
    }

    /**
     * Supplies the callbacks the two switch requests share, so each subclass only writes onNext.
     * Being static, it keeps no reference to the activity.
     */
    private abstract static class SwitchObserver implements Observer<BaseBean> {
        @Override
        public void onSubscribe(@NonNull Disposable d) {

        }

        @Override
        public void onError(@NonNull Throwable e) {
            Log.d(TAG, "onError: ----->" + e.toString());
        }

        @Override
        public void onComplete() {

        }
    }
}
