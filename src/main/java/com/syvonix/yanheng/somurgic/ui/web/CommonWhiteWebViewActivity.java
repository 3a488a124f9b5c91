/*
 * Shows a titled page in a WebView under a white status bar and routes back navigation to the
 * previous web page, to TreeCollectorActivity, or out of the screen. onCreate binds views and
 * reads the title, url and from extras in initView, attaches the back button listener, then
 * configures the WebView, syncs the user's cookies for the url and loads it 200 ms later. The from
 * extra decides where leaving goes: FROM_HOME_EVENT opens TreeCollectorActivity on its first tab
 * before finishing, any other value just finishes. onDestroy tears the WebView down and nulls the
 * field the delayed load checks.
 */
package com.syvonix.yanheng.somurgic.ui.web;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.api.common.CommonIntgerParameter;
import com.syvonix.yanheng.somurgic.syvonix.module.mine.activity.TreeCollectorActivity;
import com.syvonix.yanheng.somurgic.ui.CarCookieUtils;
import com.syvonix.yanheng.somurgic.utils.StatusBarUtils;
import com.syvonix.yanheng.somurgic.utils.view.BaseActivity;
import com.syvonix.yanheng.somurgic.utils.view.BaseFragment;
import com.syvonix.yanheng.somurgic.view.ScrollListView;

public class CommonWhiteWebViewActivity extends BaseActivity {
    /**
     * Value of the from extra that makes leaving this screen open TreeCollectorActivity instead of
     * just closing.
     */
    public static final int FROM_HOME_EVENT=1000;


    private AppCompatImageView backview;
    private AppCompatTextView titleView;
    private String title;
    private String url;
    private View rootView;
    private ScrollListView scrollListView;
    private int from;
    private WebView webview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_white_web);
        // The light status bar flag, which darkens status bar text, exists from API 23, hence the
        // version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarUtils.setColor(CommonWhiteWebViewActivity.this,getResources().getColor(R.color.color_white));
            // 白色状态栏黑色文字
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        }
        // initView must precede initWebview, which uses the url read there.
        initView();
        initListener();
        initWebview();
    }

    private void initListener() {
        backview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The toolbar back button leaves the screen directly, without walking the
                // WebView's page history.
                if (from==FROM_HOME_EVENT){
                    Intent intent=new Intent(CommonWhiteWebViewActivity.this, TreeCollectorActivity.class);
                    // The login info and tab_type 0 are handed to TreeCollectorActivity; finish
                    // then removes this screen from the stack.
                    intent.putExtra("loginInfo",BaseFragment.getLoginInfo());
                    intent.putExtra("tab_type",0);
                    startActivity(intent);
                    finish();
                }else {
                    finish();
                }
            }
        });
    }

    private void initView() {
        backview = findViewById(R.id.activity_webView_back);
        titleView = findViewById(R.id.activity_webView_text);
        rootView = findViewById(R.id.activity_scan_Title);
        webview = (WebView) findViewById(R.id.webview_video);
        scrollListView = findViewById(R.id.activity_webView_order_detail_slv);
        title = getIntent().getStringExtra("title");
        // Defaults to 0 when absent, which takes the plain finish path.
        from = getIntent().getIntExtra("from", 0);
        // The title extra must be present, since contains is called on it; book-title brackets are
        // stripped, so 《用户协议》 becomes 用户协议.
        if (title.contains("《")){
            title = title.replace("《", "");
            title = title.replace("》", "");
        }
        titleView.setText(title);
        url = getIntent().getStringExtra("url");
    }

    private void initWebview() {
        WebSettings webSettings = this.webview.getSettings();
        webSettings.setSupportZoom(true);
        webSettings.supportMultipleWindows();//多窗口
        webSettings.setNeedInitialFocus(true);//当webview调用requestFocus时为webview设置节点
        webSettings.setBuiltInZoomControls(true);//support zoom
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);//允许js弹窗
        webSettings.setLoadsImagesAutomatically(true);//支持自动加载图片
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);//将图片调整到适合webView的大小
        webSettings.setJavaScriptEnabled(true);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Lets an https page load http subresources in compatibility mode; the setting exists
            // only from API 21.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webSettings.setDomStorageEnabled(false);
        webSettings.setDefaultTextEncodingName("utf-8");//设置编码格式

        webSettings.setAppCacheEnabled(false);
        webSettings.setTextZoom(100);//避免字体根据系统而产生缩放
        // Cookies are written before the delayed loadUrl so the first request carries the user id,
        // avatar URL and name.
        CarCookieUtils.synAllCookies(this, url,
                String.valueOf(CommonIntgerParameter.USER_MEMBER_ID),
                CommonIntgerParameter.USER_MEMBER_HURL,
                CommonIntgerParameter.USER_MEMBER_NAME);
        // The load runs 200 ms later; the null check skips it if onDestroy has already destroyed
        // and cleared the WebView.
        webview.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (webview != null) {
                    webview.loadUrl(url);
                }
            }
        }, 200);

        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String webUrl) {
                // Returning false keeps link navigation inside this WebView.
                return false;
            }
        });

    }


    @Override
    protected void onDestroy() {
        if (webview != null) {
            // The WebView is blanked, its history cleared and it is detached from its parent
            // before destroy, then the field is nulled so a pending load runnable does nothing.
            webview.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webview.clearHistory();
            ((ViewGroup) webview.getParent()).removeView(webview);
            webview.destroy();
            webview = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only the first back key-down acts: it steps back in page history when possible,
        // otherwise leaves the screen the same way as the toolbar back button.
        if ((event.getKeyCode() == KeyEvent.KEYCODE_BACK)
                && (event.getAction() == KeyEvent.ACTION_DOWN)
                && (event.getRepeatCount() == 0)) {
            if (!webview.canGoBack()) {
                if (from==FROM_HOME_EVENT){
                    Intent intent=new Intent(CommonWhiteWebViewActivity.this, TreeCollectorActivity.class);
                    intent.putExtra("loginInfo",BaseFragment.getLoginInfo());
                    intent.putExtra("tab_type",0);
                    startActivity(intent);
                    finish();
                }else {
                    finish();
                }
            } else {
                webview.goBack();
            }
            // Consumes this key-down; the else branch below also returns true for back key-ups and
            // repeats without dispatching them, while other keys go through normal dispatch.
            return true;
        } else
            return event.getKeyCode() == KeyEvent.KEYCODE_BACK || super.dispatchKeyEvent(event);
    }
}
