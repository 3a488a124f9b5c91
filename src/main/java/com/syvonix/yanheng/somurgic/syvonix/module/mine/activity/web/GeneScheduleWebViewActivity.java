/*
 * Shows a sample progress page in a WebView and lets that page open native screens through a
 * JavaScript bridge named mJsBridge. The page URL comes from the intent and is also passed to
 * CookieUtils.synAllCookies. When the page calls sendState, a return-info or success screen opens
 * with the intent's sample_sn, and returning from either screen reloads the page. When the page
 * calls toPdf, the URL is stored and a Handler opens the PDF viewer. onDestroy clears pending
 * messages, then the bridge, then the WebView.
 */
package com.syvonix.yanheng.somurgic.syvonix.module.mine.activity.web;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.api.common.CommonIntgerParameter;
import com.syvonix.yanheng.somurgic.ui.js.ArticaleJsObject;
import com.syvonix.yanheng.somurgic.ui.pdf.RemotePDFActivity;
import com.syvonix.yanheng.somurgic.ui.subscribe.SubscribeReturnActivity;
import com.syvonix.yanheng.somurgic.ui.subscribe.SubscribeSuccessActivity;
import com.syvonix.yanheng.somurgic.utils.CookieUtils;
import com.syvonix.yanheng.somurgic.utils.view.BaseActivity;

public class GeneScheduleWebViewActivity extends BaseActivity {

    @BindView(R.id.activity_webview_gene_schedule_tv)
    AppCompatTextView activityWebviewGeneScheduleTv;
    @BindView(R.id.activity_webview_gene_schedule_share)
    AppCompatImageView activityWebviewGeneScheduleShare;
    @BindView(R.id.activity_webview_gene_schedule)
    WebView activityWebviewGeneSchedule;
    private Context mContxt;
    /**
     * Request code shared by both screens that sendState opens; onActivityResult reloads the page
     * for it whatever the result code.
     */
    public static int REFRESH_VIEW = 1000;
    private String sample_sn;
    @BindView(R.id.activity_webview_gene_schedule_title)
    RelativeLayout activityWebviewGeneScheduleTitle;
    @BindView(R.id.activity_webview_gene_schedule_back)
    AppCompatImageView activityWebviewGeneScheduleBack;
    /**
     * Written by toPdf and read when handler's message runs; only the latest value is kept, so two
     * quick calls can both open whichever URL was stored last.
     */
    private String mPdfUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview_gene_schedule);
        ButterKnife.bind(this);
        activityWebviewGeneScheduleTv.setText("样本进度");
        WebSettings webSettings = activityWebviewGeneSchedule.getSettings();
        webSettings.supportMultipleWindows();
        webSettings.setNeedInitialFocus(true);
        webSettings.setSupportZoom(true);//是否可以缩放
        webSettings.setBuiltInZoomControls(true);//显示缩放按钮
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // DOM storage, database and app cache are off and the cache mode is LOAD_NO_CACHE, so each
        // load fetches the page from the network.
        webSettings.setDomStorageEnabled(false);//DOM Storage
        webSettings.setDatabaseEnabled(false);
        webSettings.setAppCacheEnabled(false);
        webSettings.setDefaultTextEncodingName("utf-8");
        String appCachePath = getApplicationContext().getDir("cache", Context.MODE_PRIVATE).getPath();
        webSettings.setAppCachePath(appCachePath);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setAllowFileAccess(true);
        activityWebviewGeneSchedule.getSettings().setTextZoom(100);// 将网页设置为“标准”的字体大小
        // The delayed runnable cannot run before onCreate returns, so the cookie sync, the
        // WebViewClient and the mJsBridge interface set up below are all in place before the first
        // request.
        activityWebviewGeneSchedule.postDelayed(new Runnable() {
            @Override
            public void run() {
                activityWebviewGeneSchedule.loadUrl(getIntent().getStringExtra("url"));
            }
        }, 200);

        sample_sn = getIntent().getStringExtra("sample_sn");

        activityWebviewGeneSchedule.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                // This one fixed URL closes the screen; both branches return false, so the WebView
                // still loads the URL itself.
                if (TextUtils.equals("http://www.genetest.example/", s)) {
                    finish();
                    return false;
                }
                return false;
            }
        });

        CookieUtils.synAllCookies(
                this,
                getIntent().getStringExtra("url"),
                String.valueOf(CommonIntgerParameter.USER_MEMBER_ID),
                CommonIntgerParameter.USER_MEMBER_HURL,
                CommonIntgerParameter.USER_MEMBER_NAME);

        activityWebviewGeneSchedule.addJavascriptInterface(new Js2Android(this), "mJsBridge");

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both screens opened by sendState use this code, so coming back from either one reloads
        // the progress page.
        if (requestCode == REFRESH_VIEW) {
            activityWebviewGeneSchedule.reload();
        }
    }

    @Override
    protected void onDestroy() {
        // Dropping queued messages first keeps a pending toPdf from starting the PDF viewer after
        // teardown; the bridge goes before the WebView is destroyed, and super runs last.
        handler.removeCallbacksAndMessages(null);
        activityWebviewGeneSchedule.removeJavascriptInterface("mJsBridge");
        activityWebviewGeneSchedule.destroy();
        super.onDestroy();
    }

    public class Js2Android extends ArticaleJsObject {

        public Js2Android(Activity activity) {
            super(activity);
            GeneScheduleWebViewActivity.this.mContxt = activity;
        }
        @JavascriptInterface
        public void sendState(String type) {
            if ("1".equals(type)) { // 去填写回寄信息
                Intent i = new Intent(GeneScheduleWebViewActivity.this, SubscribeReturnActivity.class);
                i.putExtra("sample_sn", GeneScheduleWebViewActivity.this.sample_sn);
                i.putExtra("from", 2000);
                GeneScheduleWebViewActivity.this.startActivityForResult(i, REFRESH_VIEW);
            } else {
                Intent i = new Intent(GeneScheduleWebViewActivity.this, SubscribeSuccessActivity.class);
                i.putExtra("from", 2000);
                i.putExtra("sample_sn", GeneScheduleWebViewActivity.this.sample_sn);
                GeneScheduleWebViewActivity.this.startActivityForResult(i, REFRESH_VIEW);
            }
        }

        @JavascriptInterface
        public void toPdf(String value) {
            if (value != null && !TextUtils.isEmpty(value)) {
                GeneScheduleWebViewActivity.this.mPdfUrl = value;
                GeneScheduleWebViewActivity.this.handler.sendEmptyMessage(0);
            }
        }

    }

    /**
     * Created during activity construction on the main thread, so the no-argument constructor ties
     * it to the main looper; it ignores the message and opens RemotePDFActivity with mPdfUrl.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Intent pdf = new Intent(mContxt, RemotePDFActivity.class);
            pdf.putExtra("pdf_url", mPdfUrl);
            mContxt.startActivity(pdf);
        }

    };

    @OnClick(R.id.activity_webview_gene_schedule_back)
    public void onViewClicked() {
        finish();
    }

}
