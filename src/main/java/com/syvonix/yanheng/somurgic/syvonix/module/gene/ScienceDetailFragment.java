/*
 * Hosts a web page inside a fragment. onCreateView inflates the layout, binds the WebView,
 * configures it and loads the stored url. setUrl works before or after the view exists: before, it
 * only stores the url for the first load, and after, it also loads it at once. Link clicks stay in
 * the same WebView, except a url containing servicebuy.html, which posts an event and closes the
 * host activity with result 1001. onDestroy blanks, detaches and destroys the WebView.
 */
package com.syvonix.yanheng.somurgic.syvonix.module.gene;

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

public class ScienceDetailFragment extends Fragment {
    private View view;
    /**
     * Holds the latest url from setUrl; initWebView loads it, so it should be set before the view
     * is created if the first page is to show it.
     */
    private String url;
    @BindView(R.id.fragment_gene_webView)
    WebView fragmentGeneWebView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_web_view, container, false);
        // Binding must come before initWebView, because it fills fragmentGeneWebView, which
        // initWebView uses at once.
        ButterKnife.bind(this, view);
        initWebView();
        return view;
    }

    private void initWebView() {
        WebSettings webSetting = fragmentGeneWebView.getSettings();
        webSetting.setSupportZoom(true);
        webSetting.supportMultipleWindows();
        webSetting.setNeedInitialFocus(true);
        webSetting.setBuiltInZoomControls(true);
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
        webSetting.setLoadsImagesAutomatically(true);
        webSetting.setUseWideViewPort(true);
        webSetting.setLoadWithOverviewMode(true);
        webSetting.setJavaScriptEnabled(true);
        webSetting.setDomStorageEnabled(false);
        webSetting.setDatabaseEnabled(false);
        webSetting.setAppCacheEnabled(false);
        webSetting.setDefaultTextEncodingName("utf-8");
        // 不使用缓存
        webSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);
        fragmentGeneWebView.getSettings().setTextZoom(100);
        fragmentGeneWebView.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //在当前的webview中跳转到新的url
                if (url.contains("servicebuy.html")){
                    // A matching url is never loaded: an event with code 500 is posted, and the
                    // host activity ends with result code 1001 for whoever started it for a
                    // result.
                    EventBus.getDefault().post(new EventBusTypeObject<>(500,"xx"));
                    getActivity().setResult(1001);
                    getActivity().finish();
                }else{
                    view.loadUrl(url);
                }
                // Returning true marks every url as handled here, so the WebView does not load it
                // itself; the else branch already did.
                return true;
            }
        });
        // Loads whatever url setUrl stored before the view existed.
        fragmentGeneWebView.loadUrl(url);
    }

    public void setUrl(String url) {
        this.url = url;
        // Before onCreateView, and after onDestroy nulls the field, the url is only stored and
        // nothing loads.
        if(fragmentGeneWebView!=null){
            fragmentGeneWebView.loadUrl(url);
        }
    }

    @Override
    public void onDestroy() {
        if (fragmentGeneWebView != null) {
            // Replacing the page with empty content first stops the current page before the view
            // is removed from its parent and destroyed.
            fragmentGeneWebView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            fragmentGeneWebView.clearHistory();
            ((ViewGroup) fragmentGeneWebView.getParent()).removeView(fragmentGeneWebView);
            fragmentGeneWebView.destroy();
            // Clearing the field makes a later setUrl or onDestroy skip the destroyed WebView.
            fragmentGeneWebView = null;
        }
        super.onDestroy();
    }
}
