/*
 * Shows a web page inside an in-app WebView and lets the user share the page now on screen to
 * WeChat. onCreate configures the WebView and takes the address from the launching intent, or from
 * saved state after recreation. It then installs a client that keeps every navigation inside the
 * view and records the URL and title of each page that finishes loading. The url and title fields
 * are shared by that client, by onSaveInstanceState and by the share dialog callbacks. The back
 * key walks back through WebView history before it falls through to closing the activity.
 */
package com.syvonix.yanheng.somurgic.syvonix.module.find;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syvonix.yanheng.somurgic.App;
import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.api.common.CommonIntgerParameter;
import com.syvonix.yanheng.somurgic.utils.FastClickUtils;
import com.syvonix.yanheng.somurgic.utils.SharedUtils;
import com.syvonix.yanheng.somurgic.utils.dialog.shared.SharedDialog;
import com.syvonix.yanheng.somurgic.utils.dialog.shared.SharedDialogClick;
import com.syvonix.yanheng.somurgic.utils.view.BaseActivity;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.openapi.IWXAPI;

/**
 * 找一找的二级详情页面
 */
public class FindWebViewActivity extends BaseActivity {
    @BindView(R.id.activity_find_back)
    AppCompatImageView activityFindBack;
    @BindView(R.id.activity_nickName_Text)
    AppCompatTextView activityNickNameText;
    @BindView(R.id.activity_find_RelativeLayout)
    RelativeLayout activityFindRelativeLayout;
    @BindView(R.id.activity_find_WebView)
    WebView activityFindWebView;
    @BindView(R.id.activity_find_webView_share)
    AppCompatImageView activityFindWebViewShare;


    /**
     * Taken from App in onCreate and handed to SharedUtils for both WeChat send variants.
     */
    private IWXAPI api;
    private Resources res;
    /**
     * Starts as the intent's "url" extra, is replaced by saved state after recreation, and is
     * replaced again on each finished page, so sharing and state saving use the latest loaded
     * page.
     */
    private String url;
    private String title;
    private SharedDialog mSharedDialog;
    private Bitmap bmp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_web_view);
        ButterKnife.bind(this);
        api = App.getApp().getApi();
        WebSettings webSettings = activityFindWebView.getSettings();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //   设置自动加载图片
            webSettings.setLoadsImagesAutomatically(true);
        } else {
            //    设置不自动加载图片
            webSettings.setLoadsImagesAutomatically(false);
        }
        webSettings.setSupportZoom(true);
        //支持多窗口和父窗口间通信
        webSettings.supportMultipleWindows();
        // 优先使用页面中的关键字聚焦
        webSettings.setNeedInitialFocus(true);
        //放大,缩小
        webSettings.setBuiltInZoomControls(true);
        // 打开新窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        //  自动加载图片
        webSettings.setLoadsImagesAutomatically(true);
        //解决网页自动缩放问题
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        //  是否支持使用javascript
        webSettings.setJavaScriptEnabled(true);
        //   是否支持部分的HTML5标签
        webSettings.setDomStorageEnabled(false);
        webSettings.setDatabaseEnabled(false);
        /*  关闭缓存*/
        webSettings.setAppCacheEnabled(false);
        webSettings.setDefaultTextEncodingName("utf-8");
        // Pins page text at 100 percent, so the rendered text size does not follow a text zoom
        // setting.
        webSettings.setTextZoom(100);
        Intent intent = getIntent();
        url = intent.getStringExtra("url");
        // After recreation the saved URL wins over the intent's, so the last finished page reloads
        // instead of the first one. The static member id is restored with it because static fields
        // are lost if the process was recreated.
        if (savedInstanceState != null) {
            CommonIntgerParameter.USER_MEMBER_ID = savedInstanceState.getInt("USER_MEMBER_ID");
            url = savedInstanceState.getString("url");
        }
        // If neither the intent nor saved state supplies "url", url is null at this point.
        activityFindWebView.loadUrl(url);
        activityFindWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        //   使浏览WebView加载链接不进入外部浏览器
        activityFindWebView.setWebViewClient(new WebViewClient() {
            // Loading the link in this same view and returning true keeps navigation inside the
            // activity instead of handing it to another app. The title read here still belongs to
            // the page being left.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                title = view.getTitle();
                // The parameter shadows the field; the field is updated once the page finishes
                // loading.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The title and URL recorded here are what a later share tap and
                // onSaveInstanceState will use.
                title = view.getTitle();
                FindWebViewActivity.this.url = url;
            }
        });

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Saved next to url so that onCreate can restore both together.
        outState.putInt("USER_MEMBER_ID", CommonIntgerParameter.USER_MEMBER_ID);
        outState.putString("url", url);
        super.onSaveInstanceState(outState);
    }

    /**
     * Only the first ACTION_DOWN of a back press is consumed, and only when the WebView has
     * history. Otherwise the event goes to the default handling, which closes the activity.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        /*  监听back键，点击回退*/
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN
                && event.getRepeatCount() == 0) {
            if (activityFindWebView.canGoBack()) {
                activityFindWebView.goBack();
                return true;
            }
        }
        return super.dispatchKeyEvent(event);
    }

    @OnClick({R.id.activity_find_back, R.id.activity_find_webView_share})
    public void onViewClicked(View view) {
        // Taps that FastClickUtils reports as too fast are ignored before any action.
        if (!FastClickUtils.isNotFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.activity_find_back:
                // Passing true also clears the WebView's disk cache before the activity finishes.
                activityFindWebView.clearCache(true);
                finish();
                break;
            case R.id.activity_find_webView_share:
                // The icon is decoded on each share tap and kept in bmp for the dialog callbacks.
                // Until the first page has finished loading, title is still null.
                res = this.getResources();
                bmp = BitmapFactory.decodeResource(res, R.mipmap.icon);
                // A new dialog is built on each tap. Both callbacks send the same url, title, text
                // and icon, differing only in the WeChat scene (chat session or Moments timeline),
                // and then dismiss it.
                mSharedDialog = new SharedDialog(this, new SharedDialogClick() {

                    @Override
                    public void OnSharedWechat() {
                        SharedUtils.share2Wechat(api, SendMessageToWX.Req.WXSceneSession, url, title, "解锁DNA，发现你的独一无二和最佳生活方式", bmp);
                        mSharedDialog.dismiss();
                    }

                    @Override
                    public void OnSharedWechatMoments() {
                        SharedUtils.share2Wechat(api, SendMessageToWX.Req.WXSceneTimeline, url, title, "解锁DNA，发现你的独一无二和最佳生活方式", bmp);
                        mSharedDialog.dismiss();
                    }
                });
                mSharedDialog.showDialog();
                break;
        }
    }
}
