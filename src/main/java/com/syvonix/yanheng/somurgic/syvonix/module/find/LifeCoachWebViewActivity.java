/*
 * Shows a web page for one life coach and lets a logged-in member select or drop that coach, or
 * share the page to WeChat. onCreate reads the member id, coach id, share link and button flag
 * from the launching intent, replaces them with saved values after recreation, and decides whether
 * the subscribe bar is shown. It then asks the server for the current subscription state, and
 * configures and loads the WebView. The isCheck flag and the button label track that state
 * together, and a successful toggle request flips both. onDestroy cancels the pending status
 * request, clears cookies and tears the WebView down.
 */
package com.syvonix.yanheng.somurgic.syvonix.module.find;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syvonix.yanheng.somurgic.App;
import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.api.bean.LoginInfo;
import com.syvonix.yanheng.somurgic.api.bean.common.EventBusTypeObject;
import com.syvonix.yanheng.somurgic.api.bean.syvonix.CheckLifeCoach;
import com.syvonix.yanheng.somurgic.api.bean.syvonix.IsCheckLifeCoach;
import com.syvonix.yanheng.somurgic.api.common.CommonIntgerParameter;
import com.syvonix.yanheng.somurgic.api.manager.APIManager;
import com.syvonix.yanheng.somurgic.login.syvonix.SyvonixLoginActivity;
import com.syvonix.yanheng.somurgic.syvonix.module.mine.activity.ProductInfoActivity;
import com.syvonix.yanheng.somurgic.utils.FastClickUtils;
import com.syvonix.yanheng.somurgic.utils.SharedUtils;
import com.syvonix.yanheng.somurgic.utils.content.UmengEventUtils;
import com.syvonix.yanheng.somurgic.utils.dialog.shared.SharedDialog;
import com.syvonix.yanheng.somurgic.utils.dialog.shared.SharedDialogClick;
import com.syvonix.yanheng.somurgic.utils.view.BaseActivity;
import com.syvonix.yanheng.somurgic.utils.view.BaseFragment;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

public class LifeCoachWebViewActivity extends BaseActivity {

    private static final String TAG = "LifeCoachWebViewActivit";
    @BindView(R.id.activity_lifeCoach_back)
    AppCompatImageView activityLifeCoachBack;
    @BindView(R.id.activity_nickName_share)
    AppCompatImageView activityNickNameShare;
    @BindView(R.id.activity_headPortrait_RelativeLayout)
    RelativeLayout activityHeadPortraitRelativeLayout;
    @BindView(R.id.activity_headPortrait_Button_complete)
    AppCompatTextView activityHeadPortraitButtonComplete;
    @BindView(R.id.activity_lifeCoach_ParentRelativeLayout)
    RelativeLayout activityLifeCoachParentRelativeLayout;
    @BindView(R.id.activity_lifeCoach_webView)
    WebView activityLifeCoachWebView;
    private String url;
    private LoginInfo loginInfo;

    /**
     * True when the server reports that the member has chosen this coach; set by the status query
     * in onCreate and inverted after each successful toggle.
     */
    private boolean isCheck;
    /**
     * Coach id from the intent, 1118481 when the extra is missing; every server call in this class
     * is skipped while it holds that value.
     */
    private int lc_id;
    private String share_url;
    private SharedDialog mSharedDialog;
    private Resources res;
    private Bitmap bmp;
    /**
     * -1 when the intent lacks the extra; 0 hides the subscribe bar, and any other value shows it
     * for a member with a nonzero id.
     */
    private int isShowButton;
    /**
     * Holds the status query's subscription so onDestroy can cancel it before the views it updates
     * go away.
     */
    private final CompositeDisposable mDisposables = new CompositeDisposable();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_life_coach_web_view);
        ButterKnife.bind(this);

        // Intent values come first, so that on a fresh start they are the ones the visibility
        // check and server query below use.
        loginInfo = (LoginInfo) getIntent().getSerializableExtra("loginInfo");
        lc_id = getIntent().getIntExtra("lc_id", 1118481);
        share_url = getIntent().getStringExtra("share_url");
        isShowButton = getIntent().getIntExtra("isShowButton", -1);

        // 跳转页面的url
        url = getIntent().getStringExtra("url");

        // After recreation the bundled values written by onSaveInstanceState replace the intent's,
        // including the static member id shared with the rest of the app.
        if (savedInstanceState != null) {
            share_url = savedInstanceState.getString("share_url");
            isShowButton = savedInstanceState.getInt("isShowButton");
            lc_id = savedInstanceState.getInt("lc_id");
            CommonIntgerParameter.USER_MEMBER_ID = savedInstanceState.getInt("USER_MEMBER_ID");
            // A member id of 0 counts as no member: no LoginInfo is rebuilt, and the bar below
            // stays hidden; otherwise a LoginInfo holding only the id is built and handed to
            // BaseFragment.
            if (CommonIntgerParameter.USER_MEMBER_ID != 0) {
                LoginInfo.DataBean data = new LoginInfo.DataBean();
                data.setMember_id(CommonIntgerParameter.USER_MEMBER_ID);

                loginInfo = new LoginInfo();
                loginInfo.setData(data);
                BaseFragment.setLoginInfo(loginInfo);
            }
        }
        Log.d(TAG, "onCreate: " + lc_id);

        // The bar is shown only when a member id is set and isShowButton is not 0; for example id
        // 57 with isShowButton -1 (extra absent) shows it, while id 0 hides it whatever the flag.
        if (CommonIntgerParameter.USER_MEMBER_ID == 0) {
            activityHeadPortraitRelativeLayout.setVisibility(View.GONE);
        } else if (isShowButton == 0) {
            activityHeadPortraitRelativeLayout.setVisibility(View.GONE);
        } else {
            activityHeadPortraitRelativeLayout.setVisibility(View.VISIBLE);
        }
        // Asks whether this member has chosen this coach; data 0 sets the select label and data 1
        // the cancel label, while any other status or data leaves the layout's label and isCheck
        // false, and errors are only logged.
        if (lc_id != 1118481) {
            APIManager.getApiManagerInstance().isCheckLifeCoach(new Observer<IsCheckLifeCoach>() {
                @Override
                public void onSubscribe(@NonNull Disposable d) {
                    mDisposables.add(d);
                }

                @Override
                public void onNext(@NonNull IsCheckLifeCoach checkLifeCoach) {
                    if (checkLifeCoach.getStatus() == 200) {
                        Log.d(TAG, "onNext: " + checkLifeCoach.getData());
                        if (checkLifeCoach.getData() == 0) {
                            isCheck = false;
                            activityHeadPortraitButtonComplete.setText("选为我的LifeCoach");
                        } else if (checkLifeCoach.getData() == 1) {
                            isCheck = true;
                            activityHeadPortraitButtonComplete.setText("取消订阅");
                        }
                    }
                }

                @Override
                public void onError(@NonNull Throwable e) {
                    Log.d(TAG, "onError: ----->" + e.toString());
                }

                @Override
                public void onComplete() {

                }
            }, CommonIntgerParameter.USER_MEMBER_ID, lc_id);
        }
        // The WebView is set up last, after ButterKnife has bound activityLifeCoachWebView.
        initWebView();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Each key written here is read back by onCreate when the activity is recreated with this
        // bundle.
        outState.putInt("USER_MEMBER_ID", CommonIntgerParameter.USER_MEMBER_ID);
        outState.putInt("lc_id", lc_id);
        outState.putString("url", url);
        outState.putString("share_url", share_url);
        outState.putInt("isShowButton", isShowButton);
        super.onSaveInstanceState(outState);
    }

    @OnClick({R.id.activity_lifeCoach_back, R.id.activity_headPortrait_Button_complete, R.id.activity_nickName_share})
    public void onViewClicked(View view) {
        // Clicks that FastClickUtils judges too close to the previous one are dropped for all
        // three views.
        if (!FastClickUtils.isNotFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.activity_headPortrait_Button_complete:
                // The selection event is recorded only when the button currently offers selecting,
                // not when it offers cancelling.
                if ("选为我的LifeCoach".equals(activityHeadPortraitButtonComplete.getText().toString())) {
                    UmengEventUtils.home_selectmylifecoach(LifeCoachWebViewActivity.this);
                }

                // With a real coach id the toggle request goes out; with the default id the login
                // screen opens instead.
                if (lc_id != 1118481) {
                    APIManager.getApiManagerInstance().checkLifeCoach(new Observer<CheckLifeCoach>() {
                        @Override
                        public void onSubscribe(@NonNull Disposable d) {
                        }

                        @Override
                        public void onNext(@NonNull CheckLifeCoach checkLifeCoach) {
                            if (checkLifeCoach.getStatus() == 200) {
                                // Event 3002 is posted to other EventBus subscribers, then label
                                // and isCheck are flipped together so they keep agreeing; e.g.
                                // isCheck true becomes false with the select label shown.
                                EventBus.getDefault().post(new EventBusTypeObject<String>(3002, ""));

                                if (isCheck) {
                                    activityHeadPortraitButtonComplete.setText("选为我的LifeCoach");
                                    isCheck = false;
                                } else {
                                    activityHeadPortraitButtonComplete.setText("取消订阅");
                                    isCheck = true;
                                }
                            } else {
                                // Any status other than 200 only shows a toast; label and isCheck
                                // stay as they were.
                                Toast.makeText(LifeCoachWebViewActivity.this, "选择失败", Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onError(@NonNull Throwable e) {
                            Log.d(TAG, "onError: ----->" + e.toString());
                        }

                        @Override
                        public void onComplete() {

                        }
                    }, CommonIntgerParameter.USER_MEMBER_ID, lc_id);
                } else {
                    startActivity(new Intent(LifeCoachWebViewActivity.this, SyvonixLoginActivity.class));
                }

                break;
            case R.id.activity_lifeCoach_back:
                finish();
                break;
            case R.id.activity_nickName_share:

                final IWXAPI api = App.getApp().getApi();
                // Without WeChat installed the click ends with a toast and no dialog is built.
                if (!api.isWXAppInstalled()) {
                    Toast.makeText(this, "您没有安装微信", Toast.LENGTH_SHORT).show();
                    return;
                }
                UmengEventUtils.share_lc(LifeCoachWebViewActivity.this);
                // The app icon is decoded on every share click and passed as the thumbnail to both
                // share targets.
                res = getResources();
                bmp = BitmapFactory.decodeResource(res, R.mipmap.icon);
                // Both dialog callbacks share the same link, title and description, differing only
                // in scene (chat or timeline), and each dismisses the dialog afterwards.
                mSharedDialog = new SharedDialog(LifeCoachWebViewActivity.this, new SharedDialogClick() {
                    @Override
                    public void OnSharedWechat() {
                        SharedUtils.share2Wechat(api, SendMessageToWX.Req.WXSceneSession, share_url, "用你的基因，为你量身设计健康生活方案", "水母基因生命教练，健康生活从未如此简单！", bmp);
                        mSharedDialog.dismiss();
                    }

                    @Override
                    public void OnSharedWechatMoments() {
                        SharedUtils.share2Wechat(api, SendMessageToWX.Req.WXSceneTimeline, share_url, "用你的基因，为你量身设计健康生活方案", "水母基因生命教练，健康生活从未如此简单！", bmp);
                        mSharedDialog.dismiss();
                    }
                });
                mSharedDialog.showDialog();
                break;
            default:
                break;
        }
    }

    private void showCustomDialog() {
        final Dialog dialog = new Dialog(this, R.style.Theme_Light_Dialog);
        View view = LayoutInflater.from(this).inflate(R.layout.fragment_bottom_layout, null);
        BottomViewHolder holder = new BottomViewHolder(view);
        final Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM); // 此处可以设置dialog显示的位置
        window.setWindowAnimations(R.style.dialogBottomStyle);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        dialog.setContentView(view);
        dialog.show();

        holder.fragmentBottomPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(LifeCoachWebViewActivity.this, ProductInfoActivity.class);
                intent.putExtra("url", "https://service.example:8500/2017/app/html/service.html");
                intent.putExtra("loginInfo", loginInfo);
                startActivity(intent);
                dialog.dismiss();
            }
        });

        holder.fragmentBottomSee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Holds the two buttons of the bottom sheet layout; ButterKnife fills them through the
     * generated BottomViewHolder binding.
     */
    static class BottomViewHolder {
        @BindView(R.id.fragment_bottom_see)
        AppCompatButton fragmentBottomSee;
        @BindView(R.id.fragment_bottom_pay)
        AppCompatButton fragmentBottomPay;

        BottomViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    private void initWebView() {
        WebSettings settings = activityLifeCoachWebView.getSettings();

        // Automatic image loading is on from API 19; below it, images load once the page finishes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            settings.setLoadsImagesAutomatically(true);
        } else {
            settings.setLoadsImagesAutomatically(false);
        }

        //告诉WebView启用JavaScript执行。默认的是false。
        settings.setJavaScriptEnabled(true);

        // The page's viewport meta tag is honoured instead of laying out at the WebView's own
        // width.
        settings.setUseWideViewPort(true);

        //设置是否允许webview使用localStorage
        settings.setDomStorageEnabled(true);

        // Network images are not blocked, so they appear whenever automatic image loading is on.
        settings.setBlockNetworkImage(false);

        settings.setAllowFileAccess(false);      //不允许访问本地文件（assets 和 res 资源仍可加载）

        // Database storage and the app cache are enabled, and LOAD_DEFAULT lets cached responses
        // be used as their HTTP cache headers allow.
        settings.setDatabaseEnabled(true);
        settings.setAppCacheEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);

        // 加载需要显示的网页
        activityLifeCoachWebView.loadUrl(url);
        // 设置Web视图
        activityLifeCoachWebView.setWebViewClient(new WebViewClient() {
            // Every link the page follows is loaded in this same WebView, and returning true stops
            // the system from handing it to another app.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // On devices below API 19 images were held back at setup; the first finished page
                // turns them on, and they stay on for later pages.
                if (!view.getSettings().getLoadsImagesAutomatically()) {
                    view.getSettings().setLoadsImagesAutomatically(true);
                }
            }
        });
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getAction() == 4) {
            finish();
        }

        return super.dispatchKeyEvent(event);
    }

    @Override
    protected void onDestroy() {
        // Cancelling first keeps the status reply from setting text on a view of an activity that
        // is being destroyed.
        mDisposables.dispose();
        super.onDestroy();
        // CookieSyncManager must have createInstance called before getInstance; all stored cookies
        // are then removed and synced, so web login state does not carry over to the next visit.
        CookieSyncManager.createInstance(this);
        CookieManager.getInstance().removeAllCookie();
        CookieSyncManager.getInstance().sync();
        // Both clients are detached and JavaScript turned off before the cache is cleared and the
        // WebView destroyed, so the page can no longer call back into this activity.
        activityLifeCoachWebView.setWebChromeClient(null);
        activityLifeCoachWebView.setWebViewClient(null);
        activityLifeCoachWebView.getSettings().setJavaScriptEnabled(false);
        activityLifeCoachWebView.clearCache(true);
        activityLifeCoachWebView.destroy();
    }
}
