/*
 * Shows a report page in a main web view and opens pages from other hosts in a second web view
 * that is made visible on demand. setUrl stores the page URL, usually before the view exists, and
 * the page loads 200 ms after onCreateView configures the main view. Both web views' link handlers
 * watch for the purchase page. Reaching it posts an event, sets result 1001 on the host activity
 * and finishes it. The host activity calls webBack on back presses to close the overlay first, and
 * onDestroy detaches and destroys both views.
 */
package com.syvonix.yanheng.somurgic.syvonix.module.gene;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.api.bean.common.EventBusTypeObject;

import org.greenrobot.eventbus.EventBus;

import java.util.Locale;

public class GeneStoryFragment extends Fragment {

    /**
     * This is the main report view. Its link handler decides which URLs stay here and which go to
     * m_gene_webView.
     */
    @BindView(R.id.fragment_gene_webView)
    WebView fragmentGeneWebView;
    /**
     * The page to show. It may be set before onCreateView, and in that case only the delayed load
     * in initWebView uses it.
     */
    private String url;
    private View view;
    /**
     * A second web view for pages outside the report's domain. webBack reads its visibility to
     * tell whether an overlay is open.
     */
    @BindView(R.id.m_gene_webView)
    WebView m_gene_webView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated without being attached, because the fragment manager adds the
        // returned view to the container.
        view = inflater.inflate(R.layout.fragment_web_view, container, false);
        ButterKnife.bind(this, view);
        initWebView();
        return view;
    }

    /**
     * Configures the main view, schedules its first load and installs the handler that routes
     * clicked links three ways.
     */
    private void initWebView() {
        WebSettings webSettings = fragmentGeneWebView.getSettings();
        webSettings.supportMultipleWindows();
        webSettings.setNeedInitialFocus(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(false);
        webSettings.setAppCacheEnabled(false);
        webSettings.setDefaultTextEncodingName("utf-8");
        // Points the cache path at the app's private "cache" directory, which getDir creates if it
        // is absent.
        webSettings.setAppCachePath(getActivity().getApplicationContext().getDir("cache",
                Context.MODE_PRIVATE).getPath());
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setAllowFileAccess(true);
        webSettings.setTextZoom(100);
        // The load runs 200 ms later instead of now, so a URL given through setUrl before the view
        // existed is still shown.
        fragmentGeneWebView.postDelayed(new Runnable() {
            @Override
            public void run() {
                fragmentGeneWebView.loadUrl(url);
            }
        }, 200);
        fragmentGeneWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // This is a plain substring test. Any URL that contains the purchase page name, in
                // its path or its query, posts an event with code 500 and ends the activity with
                // result 1001.
                if (url.contains(GeneConstants.buy)) {
                    EventBus.getDefault().post(new EventBusTypeObject<>(500, "xx"));
                    getActivity().setResult(1001);
                    getActivity().finish();
                    return true;
                } else if (isHelixlabHost(url)) {
                    view.loadUrl(url);
                    return true;
                } else {
                    // foreign pages open in the second web view
                    initWebViewArticle(url);
                    return true;
                }

            }
        });
    }

    /**
     * Accepts only http or https URLs whose host is the official server's parent domain or a
     * subdomain of it. With officialH5Server "//yw.helixlab.example", prefixing "https:" gives the
     * host "yw.helixlab.example", and dropping everything up to the first dot leaves
     * "helixlab.example". So "dev.helixlab.example" and "helixlab.example" pass, while
     * "xhelixlab.example" fails because the suffix test needs the leading dot. A missing scheme or
     * host returns false.
     */
    private static boolean isHelixlabHost(String url) {
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        String host = uri.getHost();
        if (scheme == null || host == null
                || !("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme))) {
            return false;
        }
        String server = Uri.parse("https:" + GeneConstants.officialH5Server).getHost();
        String domain = server.substring(server.indexOf('.') + 1).toLowerCase(Locale.ROOT);
        host = host.toLowerCase(Locale.ROOT);
        return host.equals(domain) || host.endsWith("." + domain);
    }

    /**
     * Shows the overlay and loads url into it. Its settings match the main view's except that DOM
     * storage is off.
     */
    private void initWebViewArticle(final String url) {
        m_gene_webView.setVisibility(View.VISIBLE);
        WebSettings webSettings = m_gene_webView.getSettings();
        webSettings.supportMultipleWindows();
        webSettings.setNeedInitialFocus(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setDomStorageEnabled(false);
        webSettings.setDatabaseEnabled(false);
        webSettings.setAppCacheEnabled(false);
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setAppCachePath(getActivity().getApplicationContext().getDir("cache",
                Context.MODE_PRIVATE).getPath());
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setAllowFileAccess(true);
        webSettings.setTextZoom(100);
        m_gene_webView.loadUrl(url);
        // Only the purchase page is intercepted here. Every other link, on any host, loads inside
        // the overlay.
        m_gene_webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //开始支付
                if (url.contains(GeneConstants.buy)) {
                    EventBus.getDefault().post(new EventBusTypeObject<>(500, "xx"));
                    getActivity().setResult(1001);
                    getActivity().finish();
                    return true;
                }
                view.loadUrl(url);
                return true;
            }
        });
    }


    /**
     * The activity calls this before the view exists, and then only the field is set. Once the
     * view is bound, the page is also loaded immediately.
     */
    public void setUrl(String url) {
        this.url = url;
        if (fragmentGeneWebView != null) {
            fragmentGeneWebView.loadUrl(url);
        }
    }

    /**
     * Returns true when no overlay is open, which tells the caller to finish. Otherwise it blanks,
     * clears and hides the overlay whatever its history, and returns false so the report page
     * stays.
     */
    public boolean webBack() {
        if (m_gene_webView.getVisibility() == View.GONE) {
            return true;
        } else {
            if (m_gene_webView.canGoBack()) {
                m_gene_webView.clearCache(true);
                m_gene_webView.clearHistory();
                // Loading an empty document drops the overlay's current page, so the overlay is
                // blank when it is next shown.
                m_gene_webView.loadDataWithBaseURL(null, "", "text/html", "utf-8",null);
                m_gene_webView.setVisibility(View.GONE);
                return false;
            } else {
                m_gene_webView.clearCache(true);
                m_gene_webView.clearHistory();
                m_gene_webView.loadDataWithBaseURL(null, "", "text/html", "utf-8",null);
                m_gene_webView.setVisibility(View.GONE);
                return false;
            }
        }
    }
    /**
     * Each web view is removed from its parent before destroy and then nulled. After that,
     * setUrl's null check skips the load.
     */
    @Override
    public void onDestroy() {
        if (fragmentGeneWebView != null){
            fragmentGeneWebView.loadDataWithBaseURL(null, "", "text/html", "utf-8",null);
            fragmentGeneWebView.clearHistory();
            ((ViewGroup)fragmentGeneWebView.getParent()).removeView(fragmentGeneWebView);
            fragmentGeneWebView.destroy();
            fragmentGeneWebView = null;
        }
        if (m_gene_webView != null){
            ((ViewGroup)m_gene_webView.getParent()).removeView(m_gene_webView);
            m_gene_webView.destroy();
            m_gene_webView = null;
        }
        super.onDestroy();

    }
}
