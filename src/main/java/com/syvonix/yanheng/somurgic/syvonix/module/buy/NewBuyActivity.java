/*
 * Shows the full-screen purchase web page and turns taps on two service pages into native order
 * screens. The login info from the incoming intent is kept and sent along with each order request.
 * The WebViewClient checks the end of every URL the page navigates to against the BuyConstants
 * suffixes. onDestroy blanks and detaches the WebView before the activity goes away.
 */
package com.syvonix.yanheng.somurgic.syvonix.module.buy;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.activity.FillOrderActivity;
import com.syvonix.yanheng.somurgic.api.bean.LoginInfo;
import com.syvonix.yanheng.somurgic.utils.StatusBarUtils;
import com.syvonix.yanheng.somurgic.utils.view.BaseActivity;

public class NewBuyActivity extends BaseActivity {
    @BindView(R.id.fragment_buy_web)
    WebView fragmentBuyWeb;
    /**
     * Read from the incoming intent; it is null when the caller set no such extra, and it is
     * forwarded unchanged.
     */
    private LoginInfo mLoginInfo;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mLoginInfo = (LoginInfo) getIntent().getSerializableExtra("loginInfo");
        setContentView(R.layout.activity_new_buy);
        StatusBarUtils.setFullAndTranslucent(this);
        ButterKnife.bind(this);

        WebSettings webSettings = fragmentBuyWeb.getSettings();
        webSettings.setSupportZoom(true);
        webSettings.supportMultipleWindows();
        webSettings.setNeedInitialFocus(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setAllowFileAccess(true);
        webSettings.setTextZoom(100);
        fragmentBuyWeb.loadUrl("https://web.example:8500/2017/app/html/new_buy.html");
        fragmentBuyWeb.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // A URL ending in service1.html opens the order screen with type 3, and one ending
                // in service2.html with type 1; for example a link to .../service2.html starts
                // FillOrderActivity with type 1 and that full URL. Returning true stops the
                // WebView from loading the page itself.
                if (url.endsWith(BuyConstants.source)) {
                    Intent intent = new Intent(NewBuyActivity.this, FillOrderActivity.class);
                    intent.putExtra("type", 3);
                    intent.putExtra("loginInfo", mLoginInfo);
                    intent.putExtra("url", url);
                    startActivity(intent);
                    return true;
                }

                if (url.endsWith(BuyConstants.lifeCoach)) {
                    Intent intent = new Intent(NewBuyActivity.this, FillOrderActivity.class);
                    intent.putExtra("type", 1);
                    intent.putExtra("loginInfo", mLoginInfo);
                    intent.putExtra("url", url);
                    startActivity(intent);
                    return true;
                }
                // Any other URL returns false, so the WebView loads it as usual.
                return false;
            }
        });
    }

    @OnClick({R.id.head_left_view})
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onDestroy() {
        if (fragmentBuyWeb != null) {
            // Blanks the page and clears history, then removes the view from its parent before
            // destroy, so the layout no longer holds it.
            fragmentBuyWeb.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            fragmentBuyWeb.clearHistory();
            ((ViewGroup) fragmentBuyWeb.getParent()).removeView(fragmentBuyWeb);
            fragmentBuyWeb.destroy();
            fragmentBuyWeb = null;
        }
        super.onDestroy();
    }
}
