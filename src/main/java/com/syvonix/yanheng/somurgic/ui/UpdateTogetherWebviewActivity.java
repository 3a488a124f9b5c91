/*
 * Shows an upgrade page in a WebView and passes purchase requests from the page to the native
 * order screen. onCreate reads the title, url, sample_sn and open_app extras and records a click
 * event. It then configures the WebView, syncs cookies for url through CookieUtils.synAllCookies,
 * loads url, and exposes Js2Android to the page as mJsBridge. When the page calls upProductBuy,
 * FillOrderActivity opens with the chosen product and the intent's sample_sn. Leaving the page
 * also opens SyvonixActivity unless open_app was supplied.
 */
package com.syvonix.yanheng.somurgic.ui;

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
import android.webkit.JavascriptInterface;
import android.webkit.URLUtil;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.activity.FillOrderActivity;
import com.syvonix.yanheng.somurgic.api.common.CommonIntgerParameter;
import com.syvonix.yanheng.somurgic.syvonix.SyvonixActivity;
import com.syvonix.yanheng.somurgic.ui.js.ArticaleJsObject;
import com.syvonix.yanheng.somurgic.utils.CookieUtils;
import com.syvonix.yanheng.somurgic.utils.StatusBarUtils;
import com.syvonix.yanheng.somurgic.utils.StringUtils;
import com.syvonix.yanheng.somurgic.utils.SwitchWebIntentUtils;
import com.syvonix.yanheng.somurgic.utils.manager.ActivityManager;
import com.syvonix.yanheng.somurgic.utils.view.BaseActivity;
import com.syvonix.yanheng.somurgic.utils.view.BaseFragment;
import com.syvonix.yanheng.somurgic.view.ScrollListView;
import com.tendcloud.appcpa.TalkingDataAppCpa;

public class UpdateTogetherWebviewActivity extends BaseActivity {
    private android.support.v7.widget.AppCompatImageView backview;
    private String title;
    private String url;
    private String sample_sn;
    private android.support.v7.widget.AppCompatTextView titleView;
    private android.view.View rootView;
    private com.syvonix.yanheng.somurgic.view.ScrollListView scrollListView;
    private String open_app;
    private WebView webview;
    private Context mContxt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_video);
        StatusBarUtils.setFullAndTranslucent(this);
        StatusBarUtils.setDarkStatusIcon(true, this);
        initView();
        initListener();
        initWebview();
        // Registers with ActivityManager only after the views, listeners and WebView are set up.
        ActivityManager.addActivity(this);
    }

    private void initListener() {
        backview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backHome();
            }
        });
    }

    // 返回首页
    public void backHome() {
        // When open_app is empty, SyvonixActivity is started with BaseFragment's refresh flag
        // raised beforehand. In every case this page then finishes.
        if (StringUtils.isEmpty(open_app)) {//非外部打开时回到首页
            Intent intent_none = new Intent(this, SyvonixActivity.class);
            BaseFragment.setIsRefresh(true);
            startActivity(intent_none);
        }
        finish();

    }

    @Override
    public void onBackPressed() {
        // The default back handling runs first, then backHome, so the back key and the back icon
        // lead to the same place.
        super.onBackPressed();
        backHome();
    }

    private void initView() {
        backview = (AppCompatImageView) findViewById(R.id.activity_webView_back);
        titleView = (AppCompatTextView) findViewById(R.id.activity_webView_text);
        rootView = findViewById(R.id.activity_scan_Title);
        webview = (WebView) findViewById(R.id.webview_video);
        scrollListView = (ScrollListView) findViewById(R.id.activity_webView_order_detail_slv);
        title = getIntent().getStringExtra("title");
        sample_sn = getIntent().getStringExtra("sample_sn");
        open_app = getIntent().getStringExtra("open_app");
        titleView.setText(title);
        url = getIntent().getStringExtra("url");

        // Records a click event for this page with the member id, the TalkingData device id, the
        // platform and the url, passing null for the remaining slots.
        SwitchWebIntentUtils.onclickButtonInfo(11, CommonIntgerParameter.USER_MEMBER_ID, "升级页面-提交订单", null, null, null, null, TalkingDataAppCpa.getDeviceId(this), "android", null, url);
    }

    private void initWebview() {
        WebSettings settings = webview.getSettings();
        //支持缩放
        settings.setSupportZoom(true);
        //支持弹出多窗口
        settings.supportMultipleWindows();
        //设置获得焦点
        settings.setNeedInitialFocus(true);
        //设置缩放图标
        settings.setBuiltInZoomControls(true);
        //允许JS自动打开窗口
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        // 是否支持使用图片资源
        settings.setLoadsImagesAutomatically(true);
        //设置由于内容大小调整WebView
        settings.setUseWideViewPort(true);
        /**
         * 设置此属性，可任意比例缩放
         */
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        settings.setJavaScriptEnabled(true);
        //允许混合内容
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // From Lollipop on, mixed content is blocked by default. Compatibility mode lets a
            // secure page still load some plain-HTTP resources.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        settings.setDomStorageEnabled(false);
        settings.setDefaultTextEncodingName("utf-8");
        // 缓存
        settings.setAppCacheEnabled(false);
        settings.setTextZoom(100);

        //动态设置cookie的内容
        String photo_url = CommonIntgerParameter.USER_MEMBER_HURL;
        // Cookies for url are synced from the member fields of CommonIntgerParameter before
        // loadUrl, so the first page request can already carry them.
        String member_id = String.valueOf(CommonIntgerParameter.USER_MEMBER_ID);
        String username = CommonIntgerParameter.USER_MEMBER_NAME;
        CookieUtils.synAllCookies(this, url, member_id, photo_url, username);

        webview.loadUrl(url);
        //对外部提供接口
        webview.addJavascriptInterface(new Js2Android(this), "mJsBridge");
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String articleUrl) {
                // URLUtil.isNetworkUrl limits this to http and https links. Such a link is handed
                // to the browser only when its host differs from the host of url; same-host links
                // and other schemes return false so the WebView loads them itself.
                if (URLUtil.isNetworkUrl(articleUrl) && !TextUtils.equals(Uri.parse(articleUrl).getHost(), Uri.parse(url).getHost())) {
                    // A page of another site opens in the browser, away from this page's bridge.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(articleUrl)));
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Bridge object the page calls as mJsBridge. The constructor stores the activity in the outer
     * mContxt field, which upProductBuy uses to start the order screen.
     */
    public class Js2Android extends ArticaleJsObject {
        /**
         * Instantiates a new JavaScript object.
         *
         * @param context the context
         */
        public Js2Android(Activity context) {
            super(context);
            mContxt = context;
        }

        /**
         * Runs when page JavaScript calls it. The order screen receives operation type 0,
         * upgrade_id -1, the product, this page's sample_sn and the is_pro flag. Afterwards a view
         * of the upgrade package is recorded with TalkingDataAppCpa.
         */
        @JavascriptInterface
        public void upProductBuy(String product_id, String price) {
            Intent mintent = new Intent();
            mintent.putExtra("operationType", 0);
            mintent.putExtra("upgrade_id", -1);
            // product_id arrives as a string. Integer.valueOf throws NumberFormatException unless
            // it is a plain integer such as "12", and in that case no order screen opens.
            mintent.putExtra("product_id", Integer.valueOf(product_id));
            mintent.putExtra("sample_sn", sample_sn);
            mintent.putExtra("is_pro", "show_pro");
            mintent.setClass(mContxt, FillOrderActivity.class);
            mContxt.startActivity(mintent);

            // 统计升级包浏览
            TalkingDataAppCpa.onViewItem("107", "升级包", "升级包", 99);
        }
    }
}
