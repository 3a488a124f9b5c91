/*
 * Shows an HPV report page in a WebView and lets the page's JavaScript trigger native actions.
 * onCreate inflates the layout, reads the "title" and "url" extras in initView, wires the back
 * button, then configures the WebView, syncs cookies for the url and schedules the load. The page
 * calls the Js2Android methods through the "mJsBridge" object to scan a sample code, open an order
 * detail or open PDFs in RemotePDFActivity. onDestroy tears the WebView down and nulls the field,
 * which the delayed load checks.
 */
package com.syvonix.yanheng.somurgic.ui.hpv;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.URLUtil;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.activity.BaseSwipeActivity;
import com.syvonix.yanheng.somurgic.api.bean.common.EventBusTypeObject;
import com.syvonix.yanheng.somurgic.api.common.CommonIntgerParameter;
import com.syvonix.yanheng.somurgic.ui.js.ArticaleJsObject;
import com.syvonix.yanheng.somurgic.ui.pdf.RemotePDFActivity;
import com.syvonix.yanheng.somurgic.utils.CookieUtils;
import com.syvonix.yanheng.somurgic.utils.FastClickUtils;
import com.syvonix.yanheng.somurgic.utils.PhoneUtil;
import com.syvonix.yanheng.somurgic.utils.StatusBarUtils;
import com.syvonix.yanheng.somurgic.utils.ZhugeUtils;
import com.syvonix.yanheng.somurgic.utils.camera.CommonUtil;
import com.syvonix.yanheng.somurgic.utils.manager.ActivityManager;
import com.syvonix.yanheng.somurgic.view.ScrollListView;
import com.syvonix.yanheng.somurgic.zxing.activity.ScanQRCodeActivity;

import org.greenrobot.eventbus.EventBus;

public class HPVReportWebviewActivity extends BaseSwipeActivity {
    private WebView webview;
    private String url;
    private Context mContxt;
    private String title;
    private AppCompatTextView titleView;
    private com.syvonix.yanheng.somurgic.view.ScrollListView scrollListView;
    private AppCompatTextView tv_title;
    private AppCompatImageView icon_finish;
    private RelativeLayout rl_hpv_bg;
    private View rootView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview_report_hpv);
        StatusBarUtils.setFullAndTranslucent(this);
        StatusBarUtils.setDarkStatusIcon(true, this);
        initView();
        initListener();
        initWebview();

        ActivityManager.addActivity(this);
    }

    private void initListener() {
        icon_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initView() {
        icon_finish = (AppCompatImageView) findViewById(R.id.icon_finish);
        rl_hpv_bg = (RelativeLayout) findViewById(R.id.rl_hpv_bg);
        tv_title = (AppCompatTextView) findViewById(R.id.tv_title);
        titleView = (AppCompatTextView) findViewById(R.id.activity_webView_text);
        rootView = findViewById(R.id.activity_scan_Title);
        webview = (WebView) findViewById(R.id.webview_video);
        scrollListView = (com.syvonix.yanheng.somurgic.view.ScrollListView) findViewById(R.id.activity_webView_order_detail_slv);
        title = getIntent().getStringExtra("title");
        url = getIntent().getStringExtra("url");
        //hpv详情第一页不用显示标题
        if (!TextUtils.isEmpty(title)) {
            // With a non-empty title the header gets a solid dark background and the order_fanhui
            // back icon; with a null or empty title the layout's defaults stay.
            rl_hpv_bg.setBackgroundColor(0xff2b2c35);
            icon_finish.setImageResource(R.drawable.order_fanhui);
        }
    }

    private void initWebview() {
        //设置WebView属性，能够执行Javascript脚本
        //WebView加载web资源
        WebSettings settings = webview.getSettings();
        settings.setSupportZoom(true);
        settings.supportMultipleWindows();
        settings.setNeedInitialFocus(true);
        settings.setBuiltInZoomControls(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        settings.setJavaScriptEnabled(true);
        // Mixed-content mode exists only from API 21, hence the version check; in compatibility
        // mode an https page may still load some http content.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        settings.setDomStorageEnabled(true);
        settings.setDefaultTextEncodingName("utf-8");
        settings.setAppCacheEnabled(false);
        settings.setTextZoom(100);
        // The load runs 200 ms later on the main thread, so it always happens after initWebview
        // finishes, including the bridge setup, the client setup and the cookie sync. The null
        // check covers the activity being destroyed within those 200 ms, since onDestroy sets
        // webview to null.
        webview.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (webview != null) {
                    webview.loadUrl(url);
                }
            }
        }, 200);
        //定义js调用Android的对象，并且暴露给js，让js可以对映到Js2Android对象中。
        webview.addJavascriptInterface(new Js2Android(this), "mJsBridge");
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Hosts are compared as exact strings against the url the activity started with,
                // so a subdomain counts as another host. Returning true cancels the load here,
                // while same-host links and non-network schemes return false and stay in this
                // WebView.
                if (URLUtil.isNetworkUrl(url) && !TextUtils.equals(Uri.parse(url).getHost(), Uri.parse(HPVReportWebviewActivity.this.url).getHost())) {
                    // A page of another site opens in the browser, away from this page's bridge.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    return true;
                }
                return false;
            }

        });
        // The cookies are written for url with the member fields from CommonIntgerParameter. This
        // runs before the delayed loadUrl, so the first request already carries them.
        CookieUtils.synAllCookies(this, url, String.valueOf(CommonIntgerParameter.USER_MEMBER_ID),
                CommonIntgerParameter.USER_MEMBER_HURL,
                CommonIntgerParameter.USER_MEMBER_NAME);
    }

    @Override
    protected void onDestroy() {
        // Loading empty content and clearing history stops the current page. The WebView is then
        // removed from its parent before destroy, and the field is nulled so the pending load
        // runnable does nothing.
        if (webview != null) {
            //加载null内容
            webview.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            //清除历史记录
            webview.clearHistory();
            ((ViewGroup) webview.getParent()).removeView(webview);
            webview.destroy();
            webview = null;

        }
        super.onDestroy();
    }


    /**
     * An inner class, so its methods can start activities from this activity. The constructor
     * stores the context in the outer mContxt field, which every bridge method uses.
     */
    public class Js2Android extends ArticaleJsObject {
        public Js2Android(Activity context) {
            super(context);
            mContxt = context;
        }

        @JavascriptInterface
        public void bindHpvSn() {
            if (FastClickUtils.isNotFastClick()) {
                if (CommonUtil.isCameraCanUse()) {
                    // Event type 9007 is posted before the scanner starts. Without camera access
                    // the method only asks for permissions, and the page must call again
                    // afterwards.
                    EventBus.getDefault().post(new EventBusTypeObject<String>(9007, ""));
                    Intent intent = new Intent(mContxt, ScanQRCodeActivity.class);
                    startActivity(intent);
                } else {
                    PhoneUtil.requestPermissions(mContxt);
                }
            }
        }

        @JavascriptInterface
        public void toBuyHPV(String snCode) {
            if (FastClickUtils.isNotFastClick()) {
                HpvUtils.intentOrderDetail(mContxt, snCode);

            }
        }

        @JavascriptInterface
        public void viewReportPdf(String urlpdf) {
            // Both PDF methods count an event and open RemotePDFActivity with the given URL under
            // "pdf_url"; unlike the two methods above, they have no fast-click guard.
            ZhugeUtils.count("HPV-详情页-查看原始报告");
            Intent intent = new Intent();
            intent.setClass(mContxt, RemotePDFActivity.class);
            intent.putExtra("pdf_url", urlpdf);
            mContxt.startActivity(intent);

        }

        @JavascriptInterface
        public void viewNoticePdf(String urlpdf) {
            ZhugeUtils.count("HPV-详情页-知情同意书");
            Intent intent = new Intent();
            intent.setClass(mContxt, RemotePDFActivity.class);
            intent.putExtra("pdf_url", urlpdf);
            mContxt.startActivity(intent);

        }
    }

}
