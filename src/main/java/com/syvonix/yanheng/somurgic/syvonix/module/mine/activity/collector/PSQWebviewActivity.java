/*
 * Shows a web page in a WebView, using the URL and sample number that the static launcher puts in
 * the intent. onCreate reads the URL, sets a fixed title, configures the view, syncs the current
 * member's cookies and loads the page. The page calls back through an object registered as
 * "mJsBridge". One callback ends the flow: it posts an event, opens the success screen with the
 * sample number and closes the activities ActivityManager tracks. The other opens one of three
 * bundled agreement pages. onDestroy blanks the WebView, detaches it and destroys it.
 */
package com.syvonix.yanheng.somurgic.syvonix.module.mine.activity.collector;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.activity.CommentWebviewActivity;
import com.syvonix.yanheng.somurgic.api.bean.common.EventBusTypeObject;
import com.syvonix.yanheng.somurgic.api.common.CommonIntgerParameter;
import com.syvonix.yanheng.somurgic.syvonix.module.mine.activity.BindSuccessfulActivity;
import com.syvonix.yanheng.somurgic.ui.CommenTitleActivity;
import com.syvonix.yanheng.somurgic.utils.CookieUtils;
import com.syvonix.yanheng.somurgic.utils.manager.ActivityManager;

import org.greenrobot.eventbus.EventBus;

public class PSQWebviewActivity extends CommenTitleActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_webview_xie_yi;
    }

    /**
     * Fills the two extras this activity reads: "url" is loaded at once, while "sample_sn" is only
     * read later, when the page reports success, and is passed on to the success screen.
     */
    public static void actionPSQWebviewActivity(Context mContext, String url,String sample_sn) {
        Intent intent = new Intent();
        intent.setClass(mContext, PSQWebviewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("sample_sn", sample_sn);
        mContext.startActivity(intent);
    }

    private WebView webView;
    /**
     * Copy of the "url" extra, read before initWebview so that cookie sync and loading both use
     * the same value; null if the extra was not supplied.
     */
    String url;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Has to follow super.onCreate, since getIntentInfo looks up the WebView by id in the
        // activity's view hierarchy.
        getIntentInfo();
    }

    public void getIntentInfo() {
        url = getIntent().getStringExtra("url");
        setTitle("完善个人信息");
        webView = (WebView) findViewById(R.id.webview);
        initWebview(webView);
    }

    private void initWebview(WebView wv) {
        WebSettings webSetting = wv.getSettings();
        webSetting.setSupportZoom(true);
        webSetting.supportMultipleWindows();
        webSetting.setNeedInitialFocus(true);
        webSetting.setBuiltInZoomControls(true);
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
        webSetting.setLoadsImagesAutomatically(true);
        webSetting.setUseWideViewPort(true);
        webSetting.setLoadWithOverviewMode(true);
        webSetting.setUseWideViewPort(true);
        webSetting.setJavaScriptEnabled(true);
        webSetting.setDomStorageEnabled(false);
        webSetting.setDefaultTextEncodingName("utf-8");
        webSetting.setAppCacheEnabled(false);
        webSetting.setTextZoom(100);
        webSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Cookies for the member id, head URL and name are synced for this URL before loadUrl is
        // issued on the next line.
        CookieUtils.synAllCookies(this, url, String.valueOf(CommonIntgerParameter.USER_MEMBER_ID), CommonIntgerParameter.USER_MEMBER_HURL, CommonIntgerParameter.USER_MEMBER_NAME);
        showTypeWebview(wv, url);
        wv.addJavascriptInterface(new JavaScriptObject(this), "mJsBridge");
        wv.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets the WebView load every navigation itself, so links stay
                // inside this screen.
                return false;
            }
        });

    }

    public void showTypeWebview(WebView wv, String url) {
        wv.loadUrl(url);
    }

    public class JavaScriptObject {
        Context mContxt;

        public JavaScriptObject(Context aContext) {
            mContxt = aContext;
        }


        @JavascriptInterface
        public void goSuccessPage() {
            // Sends type code 9015 with an empty payload to the default EventBus before any screen
            // is closed.
            EventBus.getDefault().post(new EventBusTypeObject<>(9015, ""));
            Intent intent= new Intent(PSQWebviewActivity.this, BindSuccessfulActivity.class);
            // Forwards the sample number from the launching intent; null if the launcher gave
            // none.
            intent.putExtra("sample_sn", getIntent().getStringExtra("sample_sn"));
            startActivity(intent);
            // Starts the success screen first, then closes the activities ActivityManager tracks,
            // then calls finish() on this one as well.
            ActivityManager.finishAll();
            finish();
        }
        @JavascriptInterface
        public void goAgreement(int selectType){
            Intent intent = new Intent(PSQWebviewActivity.this, CommentWebviewActivity.class);
            //文案:1是服务协议,2是隐私声明,3是数据保护协议
            switch (selectType){
                case 1:
                    intent.putExtra("title",  "服务协议");
                    intent.putExtra("url", "file:///android_asset/negotiate.html");
                    startActivity(intent);
                    break;
                case 2:
                    intent.putExtra("title",  "隐私声明");
                    intent.putExtra("url", "file:///android_asset/privacyProtocol.html");
                    startActivity(intent);
                    break;

                case 3:
                    intent.putExtra("title",  "数据保护协议");
                    intent.putExtra("url", "file:///android_asset/dataProtocol.html");
                    startActivity(intent);
                    break;
                default:
                    break;
            }
        }


    }


    @Override
    protected void onDestroy() {
        // Skips teardown when the view was never found or was already released.
        if (webView != null) {
            // Loads a blank page and then empty HTML to replace the current content, and clears
            // the history, before the view is destroyed.
            webView.loadUrl("about:blank");
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webView.clearHistory();
            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
            // Dropping the reference makes the null check skip teardown on any later pass.
            webView = null;
        }
        super.onDestroy();
    }
}
