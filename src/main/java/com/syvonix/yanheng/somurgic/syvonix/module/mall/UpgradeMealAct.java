/*
 * Shows an upgrade offer page in a WebView and lets the page's script call back into the app to
 * open a sample report or start an order. onCreate binds the views and builds the start address
 * from the project_suite_id extra. It configures the WebView only when a network connection is
 * found, then loads the page. Navigation to https pages on the start address's host stays in the
 * WebView, while other links go to the system through an ACTION_VIEW intent. The screen can also
 * be closed by swiping from its left edge.
 */
package com.syvonix.yanheng.somurgic.syvonix.module.mall;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bingoogolapple.swipebacklayout.BGASwipeBackHelper;

import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.activity.FillOrderActivity;
import com.syvonix.yanheng.somurgic.syvonix.module.gene.AncestorActivity;
import com.syvonix.yanheng.somurgic.utils.ZhugeUtils;
import com.syvonix.yanheng.somurgic.utils.content.NetworkState;
import com.syvonix.yanheng.somurgic.widget.NoNetworkView;
import com.syvonix.yanheng.somurgic.widget.TitleBar;

import org.json.JSONException;
import org.json.JSONObject;


public class  UpgradeMealAct extends FragmentActivity implements BGASwipeBackHelper.Delegate, View.OnClickListener {

    /**
     * Start address; it is also the reference host for isAppPage, so it must be set before the
     * WebView client sees any navigation.
     */
    private String mUrl;
    @BindView(R.id.info_title)
    TitleBar infoTitle;
    @BindView(R.id.info_progressbar)
    ProgressBar infoProgressbar;
    @BindView(R.id.web_info)
    WebView webInfo;
    @BindView(R.id.info_network)
    NoNetworkView infoNetwork;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_productinfo_upsample);
        // Binding must come before initView, which reads the bound title, web view and network
        // view.
        ButterKnife.bind(this);
        initView();
        initSwipeBackFinish();
        initListener();
    }


    private void initView() {
        // Uri.encode escapes the id so that characters such as & or spaces cannot break the query
        // string.
        mUrl = "https://web.example/app/upgrade.html?project_suite_id=" + Uri.encode(getIntent().getStringExtra("project_suite_id"));

        infoTitle.setTitleTxt("祖源报告");
        infoTitle.setBackIma(R.drawable.order_fanhui);
        // Runs before loadUrl so that, when online, the settings, script bridge and clients are in
        // place for the first load.
        setNetworkStatus();
        webInfo.loadUrl(mUrl);
    }


    private void initListener() {
        infoTitle.setOnTitleClickListener(new TitleBar.OnTitleClickListener() {
            @Override
            public void onBackClick() {
                // Back in the title bar closes this screen; the right-side click does nothing.
                finish();
            }

            @Override
            public void onRinghtClick() {

            }
        });
    }

    private void initWeb() {

        WebSettings webSettings = webInfo.getSettings();
        webSettings.supportMultipleWindows();
        webSettings.setNeedInitialFocus(true);
        // 设置缩放
        webSettings.setSupportZoom(true);

        // 设置内置的缩放控件
        webSettings.setBuiltInZoomControls(true);

        // 自动加载图片
        webSettings.setLoadsImagesAutomatically(true);

        // 设置是否使用wide viewport meta tages
        webSettings.setUseWideViewPort(true);

        // 设置是否使用概览,overview mode
        webSettings.setLoadWithOverviewMode(true);

        // 设置js是否可用
        webSettings.setJavaScriptEnabled(true);

        // 设置JavaScript脚本是否可以打开新的窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        // 设置是否开启DOM Storage 接口
        webSettings.setDomStorageEnabled(false);

        // 设置是否开启数据库接口
         webSettings.setDatabaseEnabled(false);

        // 设置是否开启应用缓存接口
         webSettings.setAppCacheEnabled(false);

        // 设置默认的文档编码
        webSettings.setDefaultTextEncodingName("utf-8");

        // 设置应用缓存的路径
        webSettings.setAppCachePath(getApplicationContext().getDir("cache",
                Context.MODE_PRIVATE).getPath());

        // 设置应用缓存的模式
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // 设置是否允许访问文件
        webSettings.setAllowFileAccess(false);

        //设置字体的大小
        webSettings.setTextZoom(100);

        // Exposes Js2Android to page script under the name mJsBridge; the page can call only its
        // @JavascriptInterface methods.
        webInfo.addJavascriptInterface(new Js2Android(), "mJsBridge");
        webInfo.setWebViewClient(new WebViewClient() {

            // 用于处理页面跳转操作
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Same-host https links get the default handling, so they load inside this
                // WebView.
                if (isAppPage(url)) {
                    return super.shouldOverrideUrlLoading(view, url);
                }
                try {
                    // Any other address, including http on the same host, goes to whatever app
                    // handles it; if no app can, the exception is printed and the click is
                    // otherwise ignored.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
                return true;
            }
        });
        webInfo.setWebChromeClient(new WebChromeClient() {

            // 用于处理进度条的更新
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Load progress, from 0 to 100, drives the bar directly.
                infoProgressbar.setProgress(newProgress);
            }
        });
    }

    /**
     * A null link gives false. Otherwise the link must use https and its host must match the start
     * address's host, ignoring case. For example, another path on the same host stays in the app,
     * while the same path over http, or any page on another host, does not.
     */
    private boolean isAppPage(String url) {
        if (url == null) {
            return false;
        }
        Uri target = Uri.parse(url);
        Uri base = Uri.parse(mUrl);
        return "https".equalsIgnoreCase(target.getScheme())
                && base.getHost() != null
                && base.getHost().equalsIgnoreCase(target.getHost());
    }

    // 供网页 JS 调用的接口
    public class Js2Android {
        /**
         * Opens AncestorActivity with the two addresses from the page and an upgrade flag,
         * expecting a result under request code 1001, then counts the event.
         */
        @JavascriptInterface
        public void saReport(String url, String urlw) {
            Intent intent = new Intent();
            intent.putExtra("url", url);
            intent.putExtra("isUpgrade", true);
            intent.putExtra("urlw", urlw);
            intent.setClass(UpgradeMealAct.this, AncestorActivity.class);
            startActivityForResult(intent, 1001);
            ZhugeUtils.count("APP-基因-升级祖源报告-查看示例报告-计数");
        }

        /**
         * Records the purchase analytics, then opens FillOrderActivity with operation type 2, the
         * upgrade id and level type passed in by the page, and the sample_sn extra this screen was
         * started with.
         */
        @JavascriptInterface
        public void gotoStore(int upgradeId, int type) {
            ZhugeUtils.setOperate(4);
            ZhugeUtils.pre1 = "APP-祖源升级";
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("operat", "ancestor_update");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            ZhugeUtils.countBuy(jsonObject, "APP-基因-升级祖源报告-立即升级-计数");
            Intent intent = new Intent();

            //跳转方式
            intent.putExtra("operationType", 2);
            intent.putExtra("upgrade_id", upgradeId);
            //升级升哪个级别
            intent.putExtra("type", type);
            intent.putExtra("sample_sn", getIntent().getStringExtra("sample_sn"));
            intent.setClass(UpgradeMealAct.this, FillOrderActivity.class);
            startActivity(intent);
        }
    }


    private void setNetworkStatus() {
        // When offline, only the no-network view is shown and initWeb is skipped.
        if (!NetworkState.isNetworkConnected(this)) {
            infoNetwork.setVisibility(View.VISIBLE);
        } else {
            infoNetwork.setVisibility(View.GONE);
            initWeb();
        }
    }

    @Override
    public void onClick(View v) {
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results, including the one for request 1001, get only the default handling.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * ----------------------------滑动返回-----------------------------------------------------------------------------
     */

    protected BGASwipeBackHelper mSwipeBackHelper;

    @Override
    public boolean isSupportSwipeBack() {
        return true;
    }

    @Override
    public void onSwipeBackLayoutSlide(float slideOffset) {
    }

    @Override
    public void onSwipeBackLayoutCancel() {
    }

    @Override
    public void onSwipeBackLayoutExecuted() {
        // When the swipe completes, the helper carries out the backward navigation for this
        // screen.
        mSwipeBackHelper.swipeBackward();
    }

    private void initSwipeBackFinish() {
        mSwipeBackHelper = new BGASwipeBackHelper(UpgradeMealAct.this, this);
        mSwipeBackHelper.setSwipeBackEnable(true);
        // A swipe back starts only when the drag begins at the left edge.
        mSwipeBackHelper.setIsOnlyTrackingLeftEdge(true);
        mSwipeBackHelper.setIsWeChatStyle(true);
        mSwipeBackHelper.setShadowResId(R.drawable.bga_sbl_shadow);
        mSwipeBackHelper.setIsNeedShowShadow(true);
        // The shadow beside the sliding page keeps a fixed opacity instead of fading as the page
        // slides.
        mSwipeBackHelper.setIsShadowAlphaGradient(false);

    }


}
