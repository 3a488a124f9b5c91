/*
 * Shows an about/contact page or a help page from the "url" extra, titled according to the
 * "urlflag" extra. tel: links are passed to CallPhone instead of loading, and the back key steps
 * back through the page history before closing the screen.
 */
package com.syvonix.yanheng.somurgic.syvonix.module.mine.activity.web;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.api.common.CommonIntgerParameter;
import com.syvonix.yanheng.somurgic.utils.CookieUtils;
import com.syvonix.yanheng.somurgic.utils.content.CallPhone;
import com.syvonix.yanheng.somurgic.utils.view.BaseActivity;

/**
 * 关于我们 / 联系我们（"aboutme"）和帮助中心（"problem"）网页；页面里的电话链接打开拨号
 */
public class AboutOrCallWebViewActivity extends BaseActivity {

    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_or_call_webview);
        ImageView back = findViewById(R.id.about_call_back);
        TextView title = findViewById(R.id.about_call_title);
        webView = findViewById(R.id.about_call_webview);
        // Only "problem" gives the help title. Any other value, including a missing extra, shows
        // the contact title.
        title.setText("problem".equals(getIntent().getStringExtra("urlflag")) ? "帮助中心" : "联系我们");
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDefaultTextEncodingName("utf-8");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // The 4-character "tel:" prefix is stripped, so "tel:123" dials "123". Returning
                // true stops the WebView from loading the link, while false lets every other URL
                // load in place.
                if (url.startsWith("tel:")) {
                    CallPhone.call(url.substring(4), AboutOrCallWebViewActivity.this);
                    return true;
                }
                return false;
            }
        });
        String url = getIntent().getStringExtra("url");
        // Cookies are synced before loading so that the first request carries them.
        CookieUtils.synAllCookies(this, url, String.valueOf(CommonIntgerParameter.USER_MEMBER_ID),
                CommonIntgerParameter.USER_MEMBER_HURL, CommonIntgerParameter.USER_MEMBER_NAME);
        webView.loadUrl(url);
    }

    @Override
    public void onBackPressed() {
        // Back steps through pages opened inside the view first, and only closes the activity when
        // there is no history left.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
