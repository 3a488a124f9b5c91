/*
 * Applies one set of WebSettings and cookie rules to the WebView it is given. It changes only
 * settings and the shared CookieManager and loads nothing itself.
 */
package com.syvonix.yanheng.somurgic.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * 加载 H5 页面的 WebView 的通用设置：开启 JS 与本地存储、按屏宽缩放、不随系统字体缩放、接受 cookie。
 */
public class WebViewSettingUtils {

    @SuppressLint("SetJavaScriptEnabled")
    public static void setWebSetting(WebView webView, Context context) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        // Lets page scripts open new windows, such as through window.open, without a user gesture.
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setDomStorageEnabled(true);
        // DOM storage and the database switch let pages keep data locally across loads.
        settings.setDatabaseEnabled(true);
        settings.setUseWideViewPort(true);
        // Together these honor a page's viewport meta tag and zoom out so the page's width fits
        // the screen.
        settings.setLoadWithOverviewMode(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setDefaultTextEncodingName("utf-8");
        settings.setTextZoom(100);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Lets an https page load some http subresources, such as images, under the platform's
            // compatibility rules.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            // From Lollipop on third-party cookies are off by default, so they are switched on for
            // this WebView.
            CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
        }
        CookieManager.getInstance().setAcceptCookie(true);
    }
}
