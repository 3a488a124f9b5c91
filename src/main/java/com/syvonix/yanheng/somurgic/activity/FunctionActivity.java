/*
 * Opens the page named by the "url" extra in a WebView with JavaScript and DOM storage enabled,
 * and shows the page's own title in the header. Before loading, CookieUtils writes the member id,
 * USER_MEMBER_HURL and USER_MEMBER_NAME from CommonIntgerParameter as cookies for that URL. Back
 * moves through the page history before it leaves the screen.
 */
package com.syvonix.yanheng.somurgic.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.api.common.CommonIntgerParameter;
import com.syvonix.yanheng.somurgic.utils.CookieUtils;
import com.syvonix.yanheng.somurgic.utils.view.BaseActivity;

/**
 * 我的页面活动菜单的网页（"url"，由 getMineMenu 下发）
 */
public class FunctionActivity extends BaseActivity {

    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_function);
        ImageView back = findViewById(R.id.function_back);
        final TextView title = findViewById(R.id.function_title);
        webView = findViewById(R.id.function_webview);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // an outside browser.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String text) {
                title.setText(text);
            }
        });
        String url = getIntent().getStringExtra("url");
        // Without a URL there is nothing to show, so the screen closes before any cookie is
        // written or page loaded.
        if (url == null) {
            finish();
            return;
        }
        // Cookies are synced before loadUrl so that the first request already carries the member
        // values.
        CookieUtils.synAllCookies(this, url, String.valueOf(CommonIntgerParameter.USER_MEMBER_ID),
                CommonIntgerParameter.USER_MEMBER_HURL, CommonIntgerParameter.USER_MEMBER_NAME);
        webView.loadUrl(url);
    }

    @Override
    public void onBackPressed() {
        // Back steps through the page history first. It closes the activity only when there is no
        // earlier page.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
