/*
 * Hosts an upgrade page for the report inside a WebView, with its address built from the
 * "project_suite_id" extra of the launch intent. onCreate binds the views and then calls initView,
 * which sets the network status (configuring the WebView only when online) and loads the page. It
 * then sets up swipe-back and the title bar listener. The page drives the app through a JavaScript
 * bridge: one call opens AncestorActivity to show a sample report, and the other records purchase
 * analytics and opens FillOrderActivity. Links that are not https, or that point to another host,
 * go to outside apps instead of this WebView.
 */
package com.syvonix.yanheng.somurgic.ui.fragment.mall;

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

/**
 * Acts as its own swipe-back delegate, so the helper calls back into the onSwipeBackLayout methods
 * below.
 */
public class UpgradeMealAct extends FragmentActivity implements BGASwipeBackHelper.Delegate, View.OnClickListener {

    /**
     * Created in initSwipeBackFinish during onCreate. onSwipeBackLayoutExecuted dereferences it,
     * so it must exist before any swipe is completed.
     */
    protected BGASwipeBackHelper mSwipeBackHelper;

    @BindView(R.id.info_title)
    TitleBar infoTitle;
    @BindView(R.id.info_progressbar)
    ProgressBar infoProgressbar;
    @BindView(R.id.web_info)
    WebView webInfo;
    @BindView(R.id.info_network)
    NoNetworkView infoNetwork;

    /**
     * Set in initView. Its host is the only one the WebView client keeps in-app.
     */
    private String mUrl;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_productinfo_upsample);
        // Must run after setContentView so the bound views exist, and before initView, which uses
        // them.
        ButterKnife.bind(this);
        initView();
        initSwipeBackFinish();
        initListener();
    }

    private void initView() {
        // For extra "42" the result is ...upgrade.html?project_suite_id=42. A missing extra is
        // concatenated as the text "null".
        mUrl = "https://mall.example/shop_app/app/upgrade.html?project_suite_id=" + getIntent().getStringExtra("project_suite_id");
        infoTitle.setTitleTxt("祖源报告");
        infoTitle.setBackIma(R.drawable.order_fanhui);
        // Runs before loadUrl so the settings, bridge and clients from initWeb are in place when
        // the page starts loading.
        setNetworkStatus();
        webInfo.loadUrl(mUrl);
    }

    @Override
    public void onClick(View v) {

    }


    private void initListener() {
        infoTitle.setOnTitleClickListener(new TitleBar.OnTitleClickListener() {
            @Override
            public void onBackClick() {
                // The title bar back button closes this screen the same way a finished swipe does.
                finish();
            }

            @Override
            public void onRinghtClick() {

            }
        });
    }

    private void initWeb() {
        WebSettings webSetting = webInfo.getSettings();
        webSetting.supportMultipleWindows();
        //是否需要初次聚焦
        webSetting.setNeedInitialFocus(true);
        //支持缩放，必须设置
        webSetting.setSupportZoom(true);
        webSetting.setBuiltInZoomControls(true);
        webSetting.setLoadsImagesAutomatically(true);
        //自适应分辨率
        webSetting.setUseWideViewPort(true);
        // Together with the wide viewport, this fits the page width to the screen.
        webSetting.setLoadWithOverviewMode(true);

        //javascript支持
        webSetting.setJavaScriptEnabled(true);
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);

        //关闭 DOM storage
        webSetting.setDomStorageEnabled(false);

        //关闭数据库支持
        webSetting.setDatabaseEnabled(false);

        //关闭应用缓存
        webSetting.setAppCacheEnabled(false);

        //设置默认编码
        webSetting.setDefaultTextEncodingName("utf-8");

        //设置应用缓存的路径，
        webSetting.setAppCachePath(getApplicationContext().
                getDir("cache", Context.MODE_PRIVATE).getPath());

        //设置缓存加载模式：不使用缓存
        webSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);

        webSetting.setAllowFileAccess(false);
        //设置Web字体
        webSetting.setTextZoom(100);

        // Exposes the bridge to page scripts as window.mJsBridge. Only the methods annotated with
        // @JavascriptInterface can be called from the page.
        webInfo.addJavascriptInterface(new Js2Android(), "mJsBridge");

        webInfo.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Uri target = Uri.parse(url);
                if (!"https".equals(target.getScheme()) || target.getHost() == null
                        || !target.getHost().equals(Uri.parse(mUrl).getHost())) {
                    try {
                        // If no app can open the link, the exception is caught and the link is
                        // dropped, because true is still returned.
                        startActivity(new Intent(Intent.ACTION_VIEW, target));
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                    return true;
                }
                // Same-host https links fall through to the default handling, so the WebView loads
                // them itself.
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
        webInfo.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // The progress value (0 to 100) feeds the bar directly.
                infoProgressbar.setProgress(newProgress);
            }
        });

    }

    /**
     * Bridge object whose methods page scripts call. WebView invokes them on its own thread, not
     * the UI thread.
     */
    public class Js2Android {
        @JavascriptInterface
        public void saReport(String url, String urlw) {
            Intent intent = new Intent();
            intent.putExtra("url", url);
            intent.putExtra("isUpgrade", true);
            intent.putExtra("urlw", urlw);
            intent.setClass(UpgradeMealAct.this, AncestorActivity.class);
            // onActivityResult below only delegates to super, so request code 1001 gets no
            // specific handling.
            startActivityForResult(intent, 1001);

            // app基因--升级祖源报告--计数
            ZhugeUtils.count("APP-基因-升级祖源报告-查看示例报告-计数");
        }

        @JavascriptInterface
        public void gotoStore(int upgrade_id, int type) {
            Intent intent = new Intent();

            // APP-祖源升级
            ZhugeUtils.setOperate(4);
            // Sets a static field on ZhugeUtils, shared by every user of that class.
            ZhugeUtils.pre1 = "APP-祖源升级";
            JSONObject ancestorJo = new JSONObject();
            // put declares a checked exception that must be caught, even with this constant key
            // and value.
            try {
                ancestorJo.put("operat", "ancestor_update");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            ZhugeUtils.countBuy(ancestorJo,"APP-基因-升级祖源报告-立即升级-计数");


            // Operation type 2 tags this order as an upgrade.
            intent.putExtra("operationType", 2);
            intent.putExtra("upgrade_id", upgrade_id);
            intent.putExtra("type", type);
            // Forwards the sample number this activity was launched with. If that extra was
            // absent, the value is null.
            intent.putExtra("sample_sn", getIntent().getStringExtra("sample_sn"));
            intent.setClass(UpgradeMealAct.this, FillOrderActivity.class);
            startActivity(intent);
        }
    }


    /**
     * 根据网络设置状态
     */
    private void setNetworkStatus() {
        //判断网络是否链接 未链接就把空数据view 展示出来
        if (!NetworkState.isNetworkConnected(this)) {
            // When offline, the placeholder view is shown and initWeb is skipped, so the WebView
            // keeps its default settings, with no bridge or clients.
            infoNetwork.setVisibility(View.VISIBLE);
        } else {
            infoNetwork.setVisibility(View.GONE);
            // Online: the placeholder is hidden and the WebView is fully configured before
            // initView loads the page.
            initWeb();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public boolean isSupportSwipeBack() {
        // Swipe-back is always allowed on this screen.
        return true;
    }

    @Override
    public void onSwipeBackLayoutExecuted() {
        // A completed swipe hands off to the helper, which closes the activity.
        mSwipeBackHelper.swipeBackward();
    }

    @Override
    public void onSwipeBackLayoutSlide(float slideOffset) {

    }

    @Override
    public void onSwipeBackLayoutCancel() {

    }

    private void initSwipeBackFinish() {
        // The activity passes itself as both host and delegate. The settings below enable
        // left-edge-only, WeChat-style swiping with a fixed-alpha shadow.
        mSwipeBackHelper = new BGASwipeBackHelper(this, this);

        // 设置滑动返回是否可用
        mSwipeBackHelper.setSwipeBackEnable(true);
        // 设置是否仅仅跟踪左侧边缘的滑动返回
        mSwipeBackHelper.setIsOnlyTrackingLeftEdge(true);
        // 设置是否是微信滑动返回样式
        mSwipeBackHelper.setIsWeChatStyle(true);
        // 设置阴影资源 id
        mSwipeBackHelper.setShadowResId(R.drawable.bga_sbl_shadow);
        // 设置是否显示滑动返回的阴影效果
        mSwipeBackHelper.setIsNeedShowShadow(true);
        // 设置阴影区域的透明度是否根据滑动的距离渐变
        mSwipeBackHelper.setIsShadowAlphaGradient(false);
    }

}
