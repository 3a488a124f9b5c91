/*
 * Shows a product page inside a WebView with three actions: back, share to a WeChat chat or to
 * moments, and place an order. onCreate binds the views, registers with EventBus, starts Umeng
 * analytics and reads the login info from the intent. It then restores the static member id after
 * recreation and loads the page. The static CommonIntgerParameter.USER_MEMBER_ID is shared state:
 * it decides whether ordering opens NewBuyActivity or the login screen, and it is saved to and
 * restored from the instance-state bundle. The EventBus registration made in onCreate is undone in
 * onDestroy, and an event with message 2000 finishes the page.
 */
package com.syvonix.yanheng.somurgic.syvonix.module.mine.activity;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.KeyEvent;
import android.view.View;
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
import com.syvonix.yanheng.somurgic.api.common.CommonIntgerParameter;
import com.syvonix.yanheng.somurgic.login.syvonix.SyvonixLoginActivity;
import com.syvonix.yanheng.somurgic.syvonix.module.buy.NewBuyActivity;
import com.syvonix.yanheng.somurgic.utils.FastClickUtils;
import com.syvonix.yanheng.somurgic.utils.SharedUtils;
import com.syvonix.yanheng.somurgic.utils.StatusBarUtils;
import com.syvonix.yanheng.somurgic.utils.content.UmengEventUtils;
import com.syvonix.yanheng.somurgic.utils.dialog.shared.SharedDialog;
import com.syvonix.yanheng.somurgic.utils.dialog.shared.SharedDialogClick;
import com.syvonix.yanheng.somurgic.utils.manager.ActivityManager;
import com.syvonix.yanheng.somurgic.utils.view.BaseActivity;
import com.syvonix.yanheng.somurgic.utils.view.BaseFragment;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.umeng.analytics.MobclickAgent;
import com.umeng.analytics.game.UMGameAgent;
import com.umeng.commonsdk.UMConfigure;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 展示商品页
 */

public class ProductInfoActivity extends BaseActivity {


    @BindView(R.id.activity_details_back)
    AppCompatImageView activityDetailsBack;
    @BindView(R.id.activity_details_Text)
    AppCompatTextView activityDetailsText;
    @BindView(R.id.activity_details_Title)
    RelativeLayout activityDetailsTitle;
    @BindView(R.id.activity_details_webView)
    WebView activityDetailsWebView;
    @BindView(R.id.activity_fillOrder_placeOrder)
    AppCompatButton activityFillOrderPlaceOrder;
    @BindView(R.id.activity_lifeCoach_ParentRelativeLayout)
    RelativeLayout activityLifeCoachParentRelativeLayout;
    @BindView(R.id.activity_details_share)
    AppCompatImageView activityDetailsShare;

    /**
     * Taken from the intent's "loginInfo" extra, or rebuilt from the saved member id, and passed
     * on to NewBuyActivity when ordering.
     */
    private LoginInfo loginInfo;

    /**
     * Recreated on every share click; the dialog callbacks read mSharedDialog and bmp through
     * these fields, to dismiss the dialog and to attach the image.
     */
    private SharedDialog mSharedDialog;
    private Bitmap bmp;
    private Resources res;

    /**
     * Assigned in onCreate just before initWebView, which loads it.
     */
    private String url;

    /**
     * setContentView must run before ButterKnife.bind, because binding looks the views up in the
     * window and throws if any required id is missing.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commodity_details);
        // 设置沉浸式和浸透状态栏
        StatusBarUtils.setFullAndTranslucent(this);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);

        ActivityManager.addActivity(this);

        UMConfigure.setLogEnabled(true);
        UMGameAgent.init(this);

        loginInfo = (LoginInfo) getIntent().getSerializableExtra("loginInfo");

        // Runs only on recreation from saved state. The member id saved in onSaveInstanceState is
        // written back to the static field. With a saved id of 42, a LoginInfo holding only member
        // id 42 replaces the intent value and is handed to BaseFragment. A saved 0 leaves the
        // intent's loginInfo as it was.
        if (null != savedInstanceState) {
            CommonIntgerParameter.USER_MEMBER_ID = savedInstanceState.getInt("USER_MEMBER_ID");
            if (CommonIntgerParameter.USER_MEMBER_ID != 0) {
                LoginInfo.DataBean bean = new LoginInfo.DataBean();
                bean.setMember_id(CommonIntgerParameter.USER_MEMBER_ID);
                loginInfo = new LoginInfo();
                loginInfo.setData(bean);
                BaseFragment.setLoginInfo(loginInfo);
            }
        }

        url = "https://shop.example:8500/2017/app/html/service.html";
        initWebView();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Saves the static member id so that onCreate can restore it when the activity is
        // recreated.
        outState.putInt("USER_MEMBER_ID", CommonIntgerParameter.USER_MEMBER_ID);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with MobclickAgent.onPause in onPause for Umeng session tracking.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only the first key-down of a back press is handled here. While the WebView has history,
        // it steps back one page and consumes the event. With no history, or for key-up and
        // repeats, the default handling runs and the back press reaches the activity.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN
                && event.getRepeatCount() == 0) {
            if (activityDetailsWebView.canGoBack()) {
                activityDetailsWebView.goBack();
                return true;
            }
        }
        return super.dispatchKeyEvent(event);
    }

    @OnClick({R.id.activity_details_back, R.id.activity_details_share, R.id.activity_fillOrder_placeOrder})
    public void onViewClicked(View view) {

        // Drops the click when FastClickUtils reports it as too soon after an earlier one; this
        // check comes on top of the debouncing listener set up by the view binding.
        if (!FastClickUtils.isNotFastClick())
            return;

        switch (view.getId()) {
            case R.id.activity_details_back:
                finish();
                break;

            case R.id.activity_details_share: {
                final IWXAPI api = App.getApp().getApi();
                // Without the WeChat app installed, a toast is shown and no dialog is opened.
                if (!api.isWXAppInstalled()) {
                    Toast.makeText(this, "您没有安装微信", Toast.LENGTH_SHORT).show();
                    return;
                }

                UmengEventUtils.share_buy(this);

                // The icon bitmap is decoded again on every share click and kept in bmp for the
                // dialog callbacks.
                res = this.getResources();
                bmp = BitmapFactory.decodeResource(res, R.mipmap.icon);
                mSharedDialog = new SharedDialog(this, new SharedDialogClick() {
                    @Override
                    public void OnSharedWechat() {
                        // Both callbacks send the same link, title, description and image and
                        // differ only in the scene: WXSceneSession shares to a chat,
                        // WXSceneTimeline to moments.
                        SharedUtils.share2Wechat(api, SendMessageToWX.Req.WXSceneSession,
                                "https://shop.example:8500/2017/app/html/goodshare.html",
                                "用你的基因，为你量身设计健康生活方案",
                                "星辰健康生命教练，健康生活从未如此简单！",
                                bmp);
                        mSharedDialog.dismiss();
                    }

                    @Override
                    public void OnSharedWechatMoments() {
                        SharedUtils.share2Wechat(api, SendMessageToWX.Req.WXSceneTimeline,
                                "https://shop.example:8500/2017/app/html/goodshare.html",
                                "用你的基因，为你量身设计健康生活方案",
                                "星辰健康生命教练，健康生活从未如此简单！",
                                bmp);
                        mSharedDialog.dismiss();
                    }
                });
                mSharedDialog.showDialog();
            }
            break;

            case R.id.activity_fillOrder_placeOrder:
                UmengEventUtils.buy(this);
                UmengEventUtils.immediatelyBuy(this);


                // A non-zero member id is treated as logged in and opens NewBuyActivity with the
                // current loginInfo; 0 sends the user to the login screen instead.
                if (CommonIntgerParameter.USER_MEMBER_ID != 0) {
                    Intent intent = new Intent(this, NewBuyActivity.class);
                    intent.putExtra("loginInfo", loginInfo);
                    startActivity(intent);
                } else {
                    startActivity(new Intent(this, SyvonixLoginActivity.class));
                }
                break;
        }
    }

    /**
     * 初始化WebView
     */
    private void initWebView() {

        // JavaScript is enabled for the loaded page, pinch zoom is allowed without on-screen zoom
        // buttons, and a text zoom of 100 leaves the page's font size unchanged.
        WebSettings webSettings = activityDetailsWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setSupportZoom(true);//是否支持网页拉伸缩放
        webSettings.setBuiltInZoomControls(false);//是否有缩放图标
        webSettings.setTextZoom(100);//页面字体缩放系数,100表示不缩放

        //加载一个网页:
        activityDetailsWebView.loadUrl(url);
        //设置一个WebViewClient,让链接在当前WebView中打开
        activityDetailsWebView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return false;
            }
        });
    }

    /**
     * Unregisters the subscription made in onCreate, so EventBus no longer holds this activity
     * once it is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 注销EventBus
        EventBus.getDefault().unregister(this);
    }

    //EventBus通知接受事件，收到事件2000后关闭本页面
    @Subscribe(threadMode = ThreadMode.MAIN, priority = 1)
    public void onMessageEvent(EventBusTypeObject eventBusTypeObject) {
        // Priority 1 delivers this ahead of default-priority subscribers in the same thread mode;
        // events carrying any other message value are ignored.
        if (eventBusTypeObject.getEventBusMsg() == 2000) {
            finish();
        }
    }
}
