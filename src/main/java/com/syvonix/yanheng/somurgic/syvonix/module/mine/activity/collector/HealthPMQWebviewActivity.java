/*
 * Shows one web page in a full-screen WebView, for a URL passed in the launch intent. onCreate
 * binds the views, restores the URL and the shared member id after recreation, configures the
 * WebView, syncs cookies for the URL and then loads it. Links on the same host as that URL open a
 * fresh instance of this activity through the static launcher, while links to other hosts load in
 * place. The back key and the back image both finish the activity, and onDestroy tears the WebView
 * down.
 */
package com.syvonix.yanheng.somurgic.syvonix.module.mine.activity.collector;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.AppCompatImageView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.activity.BaseSwipeActivity;
import com.syvonix.yanheng.somurgic.api.common.CommonIntgerParameter;
import com.syvonix.yanheng.somurgic.utils.CookieUtils;
import com.syvonix.yanheng.somurgic.utils.FastClickUtils;
import com.syvonix.yanheng.somurgic.view.ObservableWebView;

public class HealthPMQWebviewActivity extends BaseSwipeActivity {

    private static final String TAG = HealthPMQWebviewActivity.class.getSimpleName();
    @BindView(R.id.activity_webview_activity_health_pmq)
    ObservableWebView webview;
    @BindView(R.id.back_iamgeview_activity_health_pmq)
    AppCompatImageView backImageView;

    /**
     * URL the page was opened with; the link filter compares each clicked host against it, and it
     * is saved across recreation.
     */
    private String url;

    /**
     * Puts the URL under the extra key "url", the same key onCreate reads back.
     */
    public static void actionHealthPMQWebviewActivity(Context context,String url) {
        Intent intent = new Intent();
        intent.setClass(context, HealthPMQWebviewActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview_health_pmq);
        ButterKnife.bind(this);
        setStatusBarFull();
        //重建时从savedInstanceState恢复用户ID和url
        url = getIntent().getStringExtra("url");
        // After recreation the saved values win over the intent: url is replaced and the static
        // USER_MEMBER_ID is put back, since the cookie sync below reads it.
        if (savedInstanceState!=null){
            CommonIntgerParameter.USER_MEMBER_ID = savedInstanceState.getInt("USER_MEMBER_ID");
            url =  savedInstanceState.getString("url");
        }

        WebSettings webSettings = webview.getSettings();
        webSettings.supportMultipleWindows();
        webSettings.setNeedInitialFocus(true);
        webSettings.setSupportZoom(true); // 支持缩放：默认为true。
        webSettings.setBuiltInZoomControls(true); // 设置内置的缩放控件。若为false，则该WebView不可缩放
        webSettings.setLoadsImagesAutomatically(true); // 设置载入图片
        webSettings.setUseWideViewPort(true); // 可任意比例缩放
        webSettings.setLoadWithOverviewMode(true); // setUseWideViewport方法设置webview推荐使用的窗口。setLoadWithOverviewMode方法是设置webview加载的页面的模式
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webSettings.setDomStorageEnabled(false);
        webSettings.setDatabaseEnabled(false);
        webSettings.setAppCacheEnabled(false);
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setAppCachePath(getApplicationContext().getDir("cache", Context.MODE_PRIVATE).getPath());
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setAllowFileAccess(true);
        webSettings.setTextZoom(100);
        //同步Cookie
        CookieUtils.synCookies(this, url, String.valueOf(CommonIntgerParameter.USER_MEMBER_ID), CommonIntgerParameter.USER_MEMBER_HURL, CommonIntgerParameter.USER_MEMBER_NAME);
        //加载url
        webview.loadUrl(url);
        // Decides per navigation: a null host, or a host that differs (ignoring case) from the
        // host of the activity's own url, returns false so the WebView loads it here. A same-host
        // link returns true and opens in a new activity instance instead. For example, with the
        // page on host A, a link to host A starts a new activity, while a link to host B replaces
        // the page in this WebView.
        webview.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // 根据业务的需求可以重写 false:表示当前 url 还是用当前的 webview 来加载 true:表示自己来处理 url
                //当前Url，在开始加载前调用，返回true表示由你自己定义如何加载此URL，返回false表示当前WebView处理URL
                String host = Uri.parse(url).getHost();
                // HealthPMQWebviewActivity.this.url is the field; the method parameter of the same
                // name shadows it.
                if (host == null || !host.equalsIgnoreCase(Uri.parse(HealthPMQWebviewActivity.this.url).getHost())) {
                    return false;
                }
                loadNewWebview(url);
                return true;
            }
        });
    }

    /**
     * 加载新的web
     */
    private void loadNewWebview(String url) {
        // Each same-host link stacks another instance on top of this one, so the back key returns
        // through them one at a time.
        HealthPMQWebviewActivity.actionHealthPMQWebviewActivity(this,url);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The static member id is saved along with the url so onCreate can restore both.
        outState.putInt("USER_MEMBER_ID", CommonIntgerParameter.USER_MEMBER_ID);
        outState.putString("url", url);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        // Blanks the page and clears history, then removes the WebView from its parent before
        // destroy(), since a WebView should leave the view hierarchy first; nulling the field
        // guards against a second pass.
        if (webview != null) {
            webview.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webview.clearHistory();
            ((ViewGroup) webview.getParent()).removeView(webview);
            webview.destroy();
            webview = null;
        }
        super.onDestroy();
    }

    @OnClick(R.id.back_iamgeview_activity_health_pmq)
    public void onViewClicked(View view) {
        // 点击时间限制
        if (!FastClickUtils.isNotFastClick()) {
            // Drops the click when isNotFastClick reports false, so rapid repeats do not run
            // finish again.
            return;
        }
        if (view.getId() == R.id.back_iamgeview_activity_health_pmq) {
            finish();
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // On back-key down the activity finishes and false is returned without calling super, so
        // the WebView never steps back through its own history; key-up and all other keys go to
        // super.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            finish();
            return false;
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     *  沉浸式全屏
     */
    private void setStatusBarFull() {
        // A transparent status bar can only be set from Lollipop on; older versions keep the
        // theme's bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }
}
