/*
 * Shows a health report page in a WebView under a title bar that fades in as the page scrolls, and
 * turns the page's links and JavaScript calls into app navigation. onCreate takes the address from
 * the launching intent, or from saved state after recreation, configures the WebView, picks one of
 * two title styles from the address, and loads the page. The WebViewClient chooses where each
 * clicked link goes: a report card screen, an outside viewer, or a new instance of this activity.
 * Back handling goes through finishWebActivity, which reads the backInfos stack to decide between
 * going back in the page and closing the screen.
 */
package com.syvonix.yanheng.somurgic.syvonix.module.mine.healthexam;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.URLUtil;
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
import com.syvonix.yanheng.somurgic.api.bean.base.BaseBean;
import com.syvonix.yanheng.somurgic.api.common.CommonIntgerParameter;
import com.syvonix.yanheng.somurgic.api.manager.APIManager;
import com.syvonix.yanheng.somurgic.syvonix.module.gene.GeneWebViewCardActivity;
import com.syvonix.yanheng.somurgic.utils.CookieUtils;
import com.syvonix.yanheng.somurgic.utils.FastClickUtils;
import com.syvonix.yanheng.somurgic.utils.IntentUtils;
import com.syvonix.yanheng.somurgic.utils.StatusBarUtils;
import com.syvonix.yanheng.somurgic.utils.dialog.custom.BindHintDialog;
import com.syvonix.yanheng.somurgic.utils.log.LogUtil;
import com.syvonix.yanheng.somurgic.view.ObservableWebView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 *  健康检测报告页面
 */
public class HealthReportWebViewActivity extends BaseSwipeActivity {

    @BindView(R.id.activity_webView_health_report)
    ObservableWebView healthreportWebview;
    /**
     * Page address for this screen; it is also the reference host that shouldOverrideUrlLoading
     * compares clicked links against.
     */
    private String url;
    private static final String TAG = "HealthReportWebViewActivity";

    @BindView(R.id.activity_webView_health_report_back)
    AppCompatImageView backImg;
    @BindView(R.id.activity_webView_health_report_text)
    AppCompatTextView titleTv;
    @BindView(R.id.activity_webView_health_report_title_rv)
    RelativeLayout titleRelative;
    /**
     * Stack of back-step markers; finishWebActivity reads and pops the last entry on each back
     * action, and addBackinfo pushes entries.
     */
    private List<FindWebviewBackInfo> backInfos = new ArrayList<>();

    /**
     * 跳转到报告详情
     *
     * @param context 上下文
     * @param url     网址
     */
    public static void actionHealthReportWebViewActivity(Context context, String url) {
        // The address travels as the "url" extra, which onCreate reads back.
        Intent intent = new Intent();
        intent.setClass(context, HealthReportWebViewActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview_health_report);
        ButterKnife.bind(this);
        StatusBarUtils.setColor(this, getResources().getColor(R.color.gic_title));

        // The agreement request starts before the page loads, and its result arrives independently
        // of it.
        initAgreement();
        url = getIntent().getStringExtra("url");
        // After recreation, the saved address overrides the intent extra, and the saved member ID
        // is written back into the shared static field.
        if (savedInstanceState != null) {
            CommonIntgerParameter.USER_MEMBER_ID = savedInstanceState.getInt("USER_MEMBER_ID");
            url = savedInstanceState.getString("url");
        }
        WebSettings webSettings = healthreportWebview.getSettings();
        webSettings.supportMultipleWindows();
        webSettings.setNeedInitialFocus(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webSettings.setDomStorageEnabled(false);
        webSettings.setDatabaseEnabled(false);
        webSettings.setAppCacheEnabled(false);
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setAppCachePath(this.getApplicationContext()
                .getDir("cache", Context.MODE_PRIVATE).getPath());
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setAllowFileAccess(true);
        webSettings.setTextZoom(100);
        // Exposes Js2Android to page scripts under the name mJsBridge.
        healthreportWebview.addJavascriptInterface(new Js2Android(), "mJsBridge");

        // Addresses containing "back=black" get a white bar with a dark icon and a title taken
        // from the "title" query parameter, starting fully transparent. Any other address gets a
        // dark bar with no title.
        if (url.contains("back=black")) {
            titleRelative.setBackgroundColor(Color.rgb(255, 255, 255));
            backImg.setImageResource(R.drawable.icon_return);
            titleTv.setVisibility(View.VISIBLE);
            titleTv.setText(Uri.parse(url).getQueryParameter("title"));
            titleTv.setTextColor(Color.argb(0, 30, 32, 39));
        } else {
            titleRelative.setBackgroundColor(Color.rgb(30, 32, 39));
            backImg.setImageResource(R.drawable.order_fanhui);
            titleTv.setVisibility(View.GONE);
        }
        // mutate() gives this view its own drawable state, so setting alpha 0 here and in onScroll
        // does not change other views that share the same background.
        titleRelative.getBackground().mutate().setAlpha(0);
        // Runs before loadUrl, so whatever it prepares for this address and member is in place for
        // the first request.
        CookieUtils.synAllCookies(this, url, String.valueOf(CommonIntgerParameter.USER_MEMBER_ID),
                CommonIntgerParameter.USER_MEMBER_HURL, CommonIntgerParameter.USER_MEMBER_NAME);
        healthreportWebview.loadUrl(url);
        healthreportWebview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Report links open GeneWebViewCardActivity with type 1, and the "project_name"
                // query value becomes both the header text and the gene extra.
                if ((url.contains("index.html") && url.contains("report=1")) || url.contains("rprtdetail.html")) {
                    Intent intent = new Intent(HealthReportWebViewActivity.this, GeneWebViewCardActivity.class);
                    intent.putExtra("type", 1);
                    intent.putExtra("url", url);
                    intent.putExtra("headText", Uri.parse(url).getQueryParameter("project_name"));
                    intent.putExtra("gene", Uri.parse(url).getQueryParameter("project_name"));
                    startActivity(intent);
                } else {
                    LogUtil.e("HealthReportWebViewActivity>url>>>>>");
                    // This one fixed address is handed to whatever app handles ACTION_VIEW for it
                    // instead of loading in the WebView.
                    if (url.equals("http://sj.qq.com/myapp/detail.htm?apkName=com.syvonix.yanheng.somurgic")) {
                        Uri uri = Uri.parse("http://sj.qq.com/myapp/detail.htm?apkName=com.syvonix.yanheng.somurgic");
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(intent);
                    } else {
                        String host = Uri.parse(url).getHost();
                        // A null host, or a host that differs from the original page's host,
                        // counts as another site. If the original address has no host,
                        // equalsIgnoreCase(null) is false, so every link takes this branch.
                        if (host == null || !host.equalsIgnoreCase(Uri.parse(HealthReportWebViewActivity.this.url).getHost())) {
                            if (URLUtil.isNetworkUrl(url)) {
                                // A page of another site opens in the browser, away from this page's bridge.
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                                return true;
                            }
                            // A non-network link to another site returns false, so the WebView
                            // loads it itself.
                            return false;
                        }
                        // Same-host links open a fresh screen instead of navigating here, so this
                        // page stays in the back stack.
                        loadNewWebview(url);
                    }
                }
                // Returning true keeps this WebView on the current page for every case handled
                // above.
                return true;
            }
        });
        healthreportWebview.setOnScrollChangedCallback(new ObservableWebView.OnScrollChangedCallback() {
            @Override
            public void onScroll(int dx, int dy) {
                // The bar fades in linearly over the dy range 100 to 354. For example, dy 200
                // gives alpha 100 for both the background and the visible title text. Below 100
                // the bar is clear, and from 355 up it is opaque.
                if (dy < 100) {
                    if (titleTv.getVisibility() == View.VISIBLE) {
                        titleTv.setTextColor(Color.argb(0, 30, 32, 39));
                    }
                    titleRelative.getBackground().mutate().setAlpha(0);
                } else if (dy >= 100 && dy < 355) {
                    if (titleTv.getVisibility() == View.VISIBLE) {
                        titleTv.setTextColor(Color.argb(dy - 100, 30, 32, 39));
                    }
                    titleRelative.getBackground().mutate().setAlpha(dy - 100);
                } else {
                    if (titleTv.getVisibility() == View.VISIBLE) {
                        titleTv.setTextColor(Color.argb(255, 30, 32, 39));
                    }
                    titleRelative.getBackground().mutate().setAlpha(255);
                }
            }
        });
    }

    /**
     * 显示绑定提示弹框
     */
    private void initAgreement() {
        // Asks the agreement service about the current member. The bind hint dialog appears only
        // when the status is 200, the data is true and the activity is not finishing. Errors are
        // ignored.
        APIManager.getApiManagerInstance().getAgreeementService(new Observer<BaseBean<Boolean>>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(BaseBean<Boolean> baseBean) {
                if (baseBean.getStatus() == 200) {
                    if (baseBean.getData() && !isFinishing()) {
                        BindHintDialog.builder builder = new BindHintDialog.builder(HealthReportWebViewActivity.this);
                        builder.create().show();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {

            }
        }, CommonIntgerParameter.USER_MEMBER_ID);

    }

    @Override
    protected void onSaveInstanceState(Bundle icicle) {
        // These are the two values onCreate restores when savedInstanceState is not null.
        icicle.putInt("USER_MEMBER_ID", CommonIntgerParameter.USER_MEMBER_ID);
        icicle.putString("url", url);
        super.onSaveInstanceState(icicle);
    }

    @Override
    protected void onDestroy() {
        if (healthreportWebview != null) {
            // Loads a blank page and clears history first. Removing the view from its parent
            // before destroy() detaches it from the window before the WebView is torn down.
            healthreportWebview.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            healthreportWebview.clearHistory();
            ((ViewGroup) healthreportWebview.getParent()).removeView(healthreportWebview);
            healthreportWebview.destroy();
            healthreportWebview = null;
        }
        super.onDestroy();
    }

    @OnClick({R.id.activity_webView_health_report_back})
    public void onViewClicked(View view) {
        // Returns early when FastClickUtils reports a click that came too soon after the last one.
        if (!FastClickUtils.isNotFastClick()) return;
        if (view.getId() == R.id.activity_webView_health_report_back) {
            finishWebActivity();
        }
    }

    /**
     * Page scripts call these methods through mJsBridge on a thread owned by the WebView, not the
     * UI thread.
     */
    public class Js2Android {
        /**
         * 查看检测详情
         *
         * @param id 详情ID
         */
        @JavascriptInterface
        public void goCheckDetail(String id) {
            // The page-supplied id is appended unchanged as the record_id query value of the
            // checklist page.
            HealthExamWebViewActivity.actionHealthExamWebViewActivity(HealthReportWebViewActivity.this, "https://reports.example/app/app/checklist.html?record_id=" + id);
        }

        /**
         * 健康专家服务
         */
        @JavascriptInterface
        public void goService() {
            SpecialistWebviewActivity.actionSpecialistWebviewActivity(HealthReportWebViewActivity.this, "http://support.example/im_client/?web_plugin_id=WEB_PLUGIN_ID&agent_id=AGENT_ID&language=zh-cn&channel=APP");
        }

        @JavascriptInterface
        public void goCheckList() {
            ExamReportListActivity.actionExamReportListActivity(HealthReportWebViewActivity.this);
        }

        /**
         * 购买升级套餐
         */
        @JavascriptInterface
        public void toBuyUpPackges(String h, String cancel_url) {
            // Both arguments are ignored, and the upgrade flow opens the same way whatever the
            // page passes.
            IntentUtils.toUpdataAll(HealthReportWebViewActivity.this);
        }

        /**
         * @param content {标题名}
         */
        @JavascriptInterface
        public void setTitle(final String content) {
            // Posted to the UI thread because the bridge call arrives off it. The title changes
            // only in the "back=black" style, where titleTv is visible.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (titleTv.getVisibility() == View.VISIBLE) {
                        titleTv.setText(content);
                    }
                }
            });
        }
    }


    /**
     * 添加返回信息类型
     * @param name
     * @param type
     */
    private void addBackinfo(String name, int type) {
        // Pushes a marker onto backInfos. Type 1 makes the next back action close the screen.
        FindWebviewBackInfo findWebviewBackInfo = new FindWebviewBackInfo();
        findWebviewBackInfo.setName(name);
        findWebviewBackInfo.setType(type);
        backInfos.add(findWebviewBackInfo);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Back key-down events go to finishWebActivity and never reach the default dispatch.
        // Key-up and all other events pass through unchanged.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            //按返回键操作
            finishWebActivity();
            return false;
        } else {
            return super.dispatchKeyEvent(event);
        }
    }


    /**
     * 状态栏全透明
     */
    private void setStatusBarFull() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }

    /**
     * 关闭页面
     */
    private void finishWebActivity() {
        // Closes the screen when the WebView has no history or backInfos is empty. Otherwise the
        // top marker decides: type 1 closes, any other type goes back one page, and the marker is
        // popped either way. For example, with markers [1, 0], the first back goes back a page and
        // the second back closes.
        if (healthreportWebview.canGoBack()) {
            if(backInfos.size() > 0) {
                if(backInfos.get(backInfos.size() -1).getType() == 1){
                    finish();
                }else {
                    healthreportWebview.goBack();
                }
                backInfos.remove(backInfos.size() -1);
            }else {
                finish();
            }
        } else {
            finish();
        }
    }

    /**
     * 加载新网页
     *
     * @param url
     */
    private void loadNewWebview(String url) {
        // Starts another instance of this activity with the new address and leaves the current one
        // running.
        actionHealthReportWebViewActivity(this, url);
    }
}
