/*
 * Shows one web page in an ObservableWebView inside a swipe-enabled screen, with a transparent,
 * tinted status bar. The URL comes from the "url" extra, or from saved state after a restart.
 * Session cookies are synced only when the page's host matches trustedHost. Every link the page
 * follows opens a new instance of this activity, which inherits the same trustedHost. The back key
 * and the back image both go through finishWebActivity, which uses WebView history and the
 * backInfos stack to decide between stepping back and closing.
 */
package com.syvonix.yanheng.somurgic.syvonix.module.mine.healthexam;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.activity.BaseSwipeActivity;
import com.syvonix.yanheng.somurgic.api.bean.FindWebviewBackInfo;
import com.syvonix.yanheng.somurgic.api.common.CommonIntgerParameter;
import com.syvonix.yanheng.somurgic.imagepicker.utils.SystemBarTintManager;
import com.syvonix.yanheng.somurgic.utils.CookieUtils;
import com.syvonix.yanheng.somurgic.utils.FastClickUtils;
import com.syvonix.yanheng.somurgic.view.ObservableWebView;

import java.util.ArrayList;
import java.util.List;

public class HealthExamWebViewActivity extends BaseSwipeActivity {
    private static final String TAG = "HealthReportWebViewActivity";
    @BindView(R.id.activity_webView_exam_report_back)
    AppCompatImageView backImg;
    @BindView(R.id.activity_webView_exam_report)
    ObservableWebView examreportWebview;
    @BindView(R.id.activity_webView_exam_report_text)
    AppCompatTextView titleTv;
    @BindView(R.id.activity_webView_exam_report_title_rv)
    RelativeLayout titleRelative;
    /**
     * Page loaded by this instance; the saved-state value, when present, replaces the intent
     * extra.
     */
    private  String url;
    /**
     * Host whose pages get cookies synced. It is taken from the "trustedHost" extra, or from the
     * host of url when no extra was passed.
     */
    private String trustedHost;
    /**
     * Stack of navigation records. finishWebActivity reads and pops only the last entry, and its
     * type decides whether back closes the screen.
     */
    private List<FindWebviewBackInfo> backInfos = new ArrayList<>();


    /**
     * Passes no "trustedHost" extra, so onCreate uses the host of this url as the trusted one.
     */
    public static void actionHealthExamWebViewActivity(Context context, String url) {
        Intent intent = new Intent();
        intent.setClass(context, HealthExamWebViewActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview_exam_report);
        ButterKnife.bind(this);
        setStatusBarFull();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            setTranslucentStatus(true);
        }
        SystemBarTintManager tintManager = new SystemBarTintManager(this);
        tintManager.setStatusBarTintEnabled(true);
        tintManager.setStatusBarTintResource(R.color.titleblack);
        url=getIntent().getStringExtra("url");
        // Android clears static fields when the process dies, so the global member id is restored
        // before the cookie sync below reads it.
        if (savedInstanceState!=null){
            CommonIntgerParameter.USER_MEMBER_ID= savedInstanceState.getInt("USER_MEMBER_ID");
            url=savedInstanceState.getString("url");
        }
        WebSettings webSettings = examreportWebview.getSettings();
        webSettings.supportMultipleWindows();
        webSettings.setNeedInitialFocus(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        // Keeps page text at 100 percent, whatever font scale the device uses.
        webSettings.setTextZoom(100);
        //支持js
        webSettings.setJavaScriptEnabled(true);
        //允许js弹出窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Lets an HTTPS page load some HTTP subresources, such as images, instead of blocking
            // all of them.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // DOM storage, database and app cache are all off, and LOAD_NO_CACHE sends every load to
        // the network.
        webSettings.setDomStorageEnabled(false);
        webSettings.setDatabaseEnabled(false);
        webSettings.setAppCacheEnabled(false);
        webSettings.setDefaultTextEncodingName("utf-8");
        String cacheDirPath = getApplicationContext().getDir("cache", Context.MODE_PRIVATE).getPath();
        webSettings.setAppCachePath(cacheDirPath);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setAllowFileAccess(true);
        trustedHost = getIntent().getStringExtra("trustedHost");
        if (trustedHost == null && url != null) {
            trustedHost = Uri.parse(url).getHost();
        }
        // TextUtils.equals tolerates null on either side, so a URL without a host does not throw
        // here.
        if (url != null && TextUtils.equals(trustedHost, Uri.parse(url).getHost())) {
            CookieUtils.synAllCookies(this,url,String.valueOf(CommonIntgerParameter.USER_MEMBER_ID),CommonIntgerParameter.USER_MEMBER_HURL,CommonIntgerParameter.USER_MEMBER_NAME);
        }
        examreportWebview.loadUrl(url);
        examreportWebview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // This parameter shadows the url field. Returning true stops the WebView from
                // navigating itself, so each followed link becomes a new activity instead of a
                // history entry.
                loadNewWebview(url);
                return true;
            }
        });
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Read back in onCreate, where it overrides the intent's url and the static member id.
        outState.putInt("USER_MEMBER_ID", CommonIntgerParameter.USER_MEMBER_ID);
        outState.putString("url",url);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        if (examreportWebview != null) {
            // The page is blanked and the history cleared first. The WebView is then removed from
            // its parent before destroy(), as the platform requires. The null check above prevents
            // a second teardown.
            examreportWebview.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            examreportWebview.clearHistory();
            ((ViewGroup) examreportWebview.getParent()).removeView(examreportWebview);
            examreportWebview.destroy();
            examreportWebview = null;
        }
        super.onDestroy();
    }

    @OnClick(R.id.activity_webView_exam_report_back)
    public void onViewClicked(View view) {
        // FastClickUtils returns false for a click too soon after the last one, and the click is
        // then ignored.
        if (!FastClickUtils.isNotFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.activity_webView_exam_report_back:
                finishWebActivity();
                break;
        }
    }

    /**
     * Records a visited URL with a type. An entry of type 1 makes the next back close the activity
     * instead of going back in the page.
     */
    private void addBackinfo(String url, int type) {
        FindWebviewBackInfo backInfo = new FindWebviewBackInfo();
        backInfo.setName(url);
        backInfo.setType(type);
        backInfos.add(backInfo);
    }


    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Handles only ACTION_DOWN, so one press runs finishWebActivity once. The matching
        // ACTION_UP still goes to super.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // 按下的如果是BACK
            finishWebActivity();
            return false;
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * 设置状态栏背景状态
     */
    private void setStatusBarFull() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.setStatusBarColor(Color.TRANSPARENT);
        }
    }

    /**
     * web页面退出
     */
    private void finishWebActivity() {
        // Without WebView history, or with an empty backInfos, the screen simply finishes.
        // Otherwise the last record decides, and it is popped either way. Example: with [type 1,
        // type 0], the first back calls goBack and leaves [type 1]; the second back finishes.
        if (examreportWebview.canGoBack()) {
            if (backInfos.size() > 0) { //有页面跳转记录
                if (backInfos.get(backInfos.size() - 1).getType() == 1) {
                    finish();
                } else {
                    examreportWebview.goBack();
                }
                backInfos.remove(backInfos.size() - 1);
            } else {
                finish();
            }
        } else {
            finish();
        }
    }

    @TargetApi(19)
    private void setTranslucentStatus(boolean on) {
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        if (on) {
            // OR sets only the translucent-status bit and AND-NOT clears only that bit, so the
            // other window flags are kept.
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }
    /**
     * Forwards the current trustedHost, so every screen in a chain compares hosts against the
     * first page's host, not its own.
     */
    private void loadNewWebview(String url) {
    Intent intent = new Intent();
    intent.setClass(HealthExamWebViewActivity.this, HealthExamWebViewActivity.class);
    intent.putExtra("url", url);
    intent.putExtra("trustedHost", trustedHost);
    startActivity(intent);
    }
}
