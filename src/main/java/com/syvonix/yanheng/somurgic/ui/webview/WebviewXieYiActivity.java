/*
 * Shows a web page named by the launching intent, titled from the intent, in a WebView with
 * JavaScript on and caching off. getIntentInfo reads the extras and then calls initWebview.
 * initWebview syncs report cookies for the URL, schedules the load and registers a JavaScript
 * bridge named mJsBridge. Back presses and finish both step back through the WebView history
 * first, so the screen closes only when no history is left. When the page calls goSuccessPage, the
 * bridge hands off to a main-thread handler, which posts an event and closes the screen directly.
 */
package com.syvonix.yanheng.somurgic.ui.webview;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.api.bean.common.EventBusTypeObject;
import com.syvonix.yanheng.somurgic.api.common.CommonIntgerParameter;
import com.syvonix.yanheng.somurgic.ui.CommenTitleActivity;
import com.syvonix.yanheng.somurgic.ui.gene.fragment.GeneFragment;
import com.syvonix.yanheng.somurgic.utils.CookieUtils;
import com.syvonix.yanheng.somurgic.utils.log.LogUtil;

import org.greenrobot.eventbus.EventBus;

public class WebviewXieYiActivity extends CommenTitleActivity {
    /**
     * getIntentInfo fills url and sample_sn from the intent before it calls initWebview, and
     * initWebview uses both.
     */
    String url;
    WebView webView;
    String sample_sn;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_webview_xie_yi;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        getIntentInfo();

    }

    @Override
    public void finish() {
        // A call to finish only steps back while the page has history. For example, after one link
        // is followed, the first finish returns to the start page and the second closes the
        // screen.
        if (webView != null && webView.canGoBack()){
            webView.goBack();
        }else{
        super.finish();}
    }

    public void getIntentInfo() {

        Intent intent = getIntent();
        String title = intent.getStringExtra("title");
        url = intent.getStringExtra("url");
        sample_sn=intent.getStringExtra("sample_sn");
        // Book-title brackets are stripped, so a title of 《协议》 becomes 协议. A null title skips the
        // check and is passed on unchanged.
        if (title!=null&&title.contains("《")) {
            setTitle(title.replace("《", "").replace("》", ""));
        }else{
            setTitle(title);
        }
        webView = (WebView) findViewById(R.id.webview);
        initWebview(webView);
    }

    private void initWebview(WebView webView) {
         WebSettings settings =webView.getSettings();
        settings.setSupportZoom(true);
        settings.supportMultipleWindows();// 多窗口
        settings.setNeedInitialFocus(true);//当webview调用requestFocus时为webview设置节点
        settings.setBuiltInZoomControls(true); // 设置支持缩放
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setUseWideViewPort(true);//将图片调整到适合webview的大小
        settings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        settings.setUseWideViewPort(true);
        settings.setJavaScriptEnabled(true); //开启javascript
        settings.setDomStorageEnabled(false);
        settings.setDefaultTextEncodingName("utf-8");//设置加载编码
        settings.setAppCacheEnabled(false);
        settings.setTextZoom(100);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);

            // Cookies for the URL are written before the load is scheduled. The call passes the
            // member id as text, sample_sn from the intent and the two static GeneFragment values.
            CookieUtils.synAllReportCookies(this, url, CommonIntgerParameter.USER_MEMBER_ID + "", "", sample_sn, GeneFragment.isManOrWan + "", GeneFragment.isGENE, "");
        // The load is only posted here and runs about 200 ms later, so the bridge and
        // WebViewClient set on the next lines are in place before the page starts loading.
        showTypeWebview(webView, url);
        webView.addJavascriptInterface(new JavaScriptObject(this), "mJsBridge");
        webView.setWebViewClient(new WebViewClient() {
            // Returning false makes this WebView load every link itself rather than handing it to
            // another app.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // 返回false，由当前WebView加载
                return false;
            }
        });

    }
    public void showTypeWebview(final WebView mWebView, final String url) {
        mWebView.postDelayed(new Runnable() {
            @Override
            public void run() {
                mWebView.loadUrl(url);
            }
        }, 200);
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes to the previous page while there is one; otherwise the normal key handling
        // runs.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            // Teardown runs in this order: blank the page, clear history, detach the view from its
            // parent, then destroy it. The field is then nulled so the null check in finish sees
            // no view.
            webView.loadUrl("about:blank");
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webView.clearHistory();
            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
            webView = null;
        }

        super.onDestroy();
    }

    public class JavaScriptObject {

        Context mContxt;

        public JavaScriptObject(Context mContxt) {
            super();
            this.mContxt = mContxt;
        }

        @JavascriptInterface
        public void goSuccessPage() {
            LogUtil.e("goSuccessPage>success>");
            handler.sendEmptyMessage(0);
        }
    }
    /**
     * The handler binds to the main thread's looper, because field initialisers run while the
     * activity is constructed on the main thread.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            // Posts an event of type 9015 with an empty string payload before closing.
            EventBus.getDefault().post(new EventBusTypeObject<String>(
                    9015, ""));
            // Calls the base finish directly and skips the override above, so the screen closes
            // even when the WebView still has history.
            WebviewXieYiActivity.super.finish();
            super.handleMessage(msg);
        }
    };
}
