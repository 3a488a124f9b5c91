/*
 * Hosts a web page in a WebView and turns its JavaScript calls into native screens. onCreateView
 * inflates and binds the layout, and onViewCreated then configures the WebView, loads the page and
 * forwards its scroll position to the event bus. The page calls jumpBanner or jumpDetail on the
 * bridge object named mJsBridge. These calls store a target URL, title and content in the
 * fragment's fields and send a message whose handler starts MallProductinfoActivity with those
 * extras. onDestroyView tears the WebView down before unbinding the views.
 */
package com.syvonix.yanheng.somurgic.ui.fragment.mall;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.ui.fragment.mall.event.UpdateWebEvent;
import com.syvonix.yanheng.somurgic.view.ObservableWebView;
import com.yuyh.library.imgsel.utils.LogUtils;

import org.greenrobot.eventbus.EventBus;

public class AroundShopFragment extends Fragment {

    private Unbinder unbinder;
    @BindView(R.id.web_around_shop)
    ObservableWebView webView;
    /**
     * The bridge methods write the target URL, title and content, and handler reads them. Each
     * bridge call sets all three before sending its message, so the handler sees one matching set.
     */
    private String mURL;
    private String mtitle;
    private String mcontent;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initWebview();

    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_around_shop, container, false);

        // The unbinder is kept so onDestroyView can release the bound views after the WebView is
        // destroyed.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }


    public void initWebview() {
        WebSettings ws = webView.getSettings();
        ws.supportMultipleWindows();
        ws.setNeedInitialFocus(true);
        ws.setSupportZoom(true);
        ws.setBuiltInZoomControls(true);
        ws.setLoadsImagesAutomatically(true);
        ws.setUseWideViewPort(true);
        ws.setLoadWithOverviewMode(true);
        ws.setJavaScriptEnabled(true);
        // 设置可以通过js打开新窗口
        ws.setJavaScriptCanOpenWindowsAutomatically(true);

        // setMixedContentMode exists only from API 21, hence the version check; compatibility mode
        // lets a secure page load some insecure content.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ws.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        ws.setDomStorageEnabled(false);
        ws.setDatabaseEnabled(false);
        ws.setAppCacheEnabled(false);
        ws.setDefaultTextEncodingName("utf-8");
        // 设置应用缓存存储路径
        ws.setAppCachePath(getContext().getApplicationContext().getDir("cache", 0).getPath());
        ws.setCacheMode(WebSettings.LOAD_NO_CACHE);
        ws.setAllowFileAccess(true);
        // Exposes JavaScriptObject to page scripts as mJsBridge; it is registered before the
        // loadUrl below so the page loaded there can reach it.
        webView.addJavascriptInterface(new JavaScriptObject(getActivity()), "mJsBridge");
        ws.setTextZoom(100);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                LogUtils.e("viston>url>>" + url);
                // Returning false lets the WebView load every link itself; the override only logs
                // the URL.
                return false;
            }
        });
        webView.loadUrl("https://yw.syvonix.com/syvonix_app/app/roundP.html");
        setwebViewListener();
    }

    public void setwebViewListener() {
        webView.setOnOverScrolledCallback(new ObservableWebView.OnOverScrolledCallback() {

            @Override
            public void onScroll(int dy, int scrollY) {
                // Each scroll reports the current vertical offset to event bus subscribers as an
                // UpdateWebEvent.
                EventBus.getDefault().post(new UpdateWebEvent(scrollY));
            }
        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Empties the page, drops history, detaches the WebView from its parent and destroys it;
        // nulling the field makes any later pass skip the block. Detaching assumes the view still
        // has a parent.
        if (webView != null) {
            webView.loadUrl("about:blank");
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webView.clearHistory();
            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
            webView = null;
        }
        unbinder.unbind();
    }

    /**
     * Bridge methods run on a WebView thread rather than the main thread, so they only record data
     * and leave the UI work to handler.
     */
    public class JavaScriptObject {
        Context mContxt;

        public JavaScriptObject(Context act) {
            this.mContxt = act;
        }

        @JavascriptInterface
        public void jumpBanner(String title, String content, String urlString) {
            mURL = urlString;
            mtitle = title;
            mcontent = content;
            LogUtils.e("viston>url>>" + mURL);
            handler.sendEmptyMessage(0);
        }


        @JavascriptInterface
        public void successAdd() {

        }

        @JavascriptInterface
        public void atOnceBuy() {

        }

        @JavascriptInterface
        public void jumpDetail(String url) {
            // Logs the previous mURL before it is replaced. A path without "http" is made absolute
            // by prefixing the site base, e.g. "/app/d.html" becomes the base followed by
            // "/app/d.html". Title and content are cleared, so the detail screen receives null for
            // both.
            LogUtils.e("viston>url22>>" + mURL);
            if (!url.contains("http")) {
                url = "https://yw.syvonix.com/syvonix_app" + url;
            }
            mURL = url;
            mtitle = null;
            mcontent = null;
            handler.sendEmptyMessage(0);
        }
    }


    /**
     * Built with the looper of the thread that constructs the fragment, normally the main thread,
     * so startActivity runs there. It ignores the message contents and reads the three fields.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            Intent intent = new Intent(getActivity(), MallProductinfoActivity.class);
            intent.putExtra("detailUrl", mURL);
            intent.putExtra("title", mtitle);
            intent.putExtra("content", mcontent);
            startActivity(intent);
        }
    };

}
