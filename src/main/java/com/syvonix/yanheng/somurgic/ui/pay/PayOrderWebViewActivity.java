/*
 * Shows a payment page by POSTing a partner id, request data and signature from the launching
 * intent's entry to a server URL inside a WebView. onCreate calls getIntentInfo. That method reads
 * the entry, serializes the three values to JSON with Gson, finds the WebView and passes it to
 * initWebview, which configures settings, starts the POST through showTypeWebview and attaches the
 * clients. When the page navigates to a URL under the shop prefix, the activity opens a success
 * screen and finishes; the static IS_ZHOUBIAN flag picks which one. Leaving through the back icon
 * or the back key runs updateOrder, which resets that flag, opens the order list and closes the
 * activities registered with ActivityManager.
 */
package com.syvonix.yanheng.somurgic.ui.pay;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.api.common.CommonIntgerParameter;
import com.syvonix.yanheng.somurgic.syvonix.module.mine.activity.OrderActivity;
import com.syvonix.yanheng.somurgic.ui.KeyBoardListener;
import com.syvonix.yanheng.somurgic.ui.pay.entry.PayPostUrlEntry;
import com.syvonix.yanheng.somurgic.ui.pay.entry.PayQijianEetry;
import com.syvonix.yanheng.somurgic.utils.log.LogUtil;
import com.syvonix.yanheng.somurgic.utils.manager.ActivityManager;
import com.syvonix.yanheng.somurgic.wxapi.PayActivity;
import com.yuyh.library.imgsel.utils.LogUtils;

import org.apache.http.entity.StringEntity;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

/**
 * 支付码支付页面
 */
public class PayOrderWebViewActivity extends Activity {
    /**
     * Assigned from the layout in getIntentInfo; onDestroy tears it down and sets it to null.
     */
    private WebView webView;
    private PayQijianEetry payQijianEetry;
    private int operationType;
    private Context mContxt;
    private JSONObject jsonObject;

    /**
     * Payment values copied from the entry's data and serialized together into postUrlJson.
     */
    private String partnerId;
    private String reqData;
    private String signature;

    /**
     * Server address the form body is POSTed to.
     */
    private String url;
    /**
     * Gson JSON of partnerId, reqData and signature; it must be built before showTypeWebview reads
     * it.
     */
    private String postUrlJson;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before getIntentInfo, because getIntentInfo looks up the WebView
        // with findViewById.
        setContentView(R.layout.activity_pay_order_web_view);
        getIntentInfo();
        // Registers this activity so that ActivityManager.finishAll in updateOrder also closes it.
        ActivityManager.addActivity(this);
        ButterKnife.bind(this);
        KeyBoardListener.getInstance(PayOrderWebViewActivity.this).init();
    }

    public void getIntentInfo() {
        Intent intent1 = getIntent();
        String title = intent1.getStringExtra("title");
        // Defaults to 1 when the extra is missing.
        operationType = getIntent().getIntExtra("operationType", 1);
        // The intent must carry this entry with non-null data, because the four reads below
        // dereference it without a check.
        payQijianEetry = (PayQijianEetry) intent1.getSerializableExtra("payQijianEetry");

        url = payQijianEetry.getData().getServerUrl();
        reqData = payQijianEetry.getData().getReqData();
        signature = payQijianEetry.getData().getSignature();
        partnerId = payQijianEetry.getData().getPartnerId();

        PayPostUrlEntry postUrlEntry = new PayPostUrlEntry();
        postUrlEntry.setPartnerId(partnerId);
        postUrlEntry.setReqData(reqData);
        postUrlEntry.setSignature(signature);
        Gson gson = new Gson();
        // Set here, ahead of initWebview, because initWebview immediately posts this JSON.
        postUrlJson = gson.toJson(postUrlEntry);

        setTitle(title);
        webView = (WebView) findViewById(R.id.webview);
        initWebview(webView);
        mContxt = this;
    }

    private void initWebview(WebView webView) {
        WebSettings webSettings = webView.getSettings();
        webSettings.setSupportZoom(true);//使页面支持缩放
        webSettings.supportMultipleWindows();
        webSettings.setNeedInitialFocus(true);//当webview调用requestFocus时为webview设置节点
        webSettings.setBuiltInZoomControls(true);//设置是否显示缩放工具，设置为true就是放大缩小的按钮出现了
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);//设置js可以直接打开窗口，如window.open()，默认为false
        webSettings.setLoadsImagesAutomatically(true);  //支持自动加载图片
        webSettings.setUseWideViewPort(true);//打开特殊的布局
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setJavaScriptEnabled(true); //支持javascript
        webSettings.setDomStorageEnabled(false);
        webSettings.setDefaultTextEncodingName("utf-8");//设置编码
        webSettings.setAppCacheEnabled(false);//是否使用缓存
        webSettings.setTextZoom(100); //解决字体过大的问题
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);//不使用缓存
        // The POST starts before the WebViewClient and WebChromeClient below are attached.
        showTypeWebview(webView, url);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                LogUtil.e("WebViewClient onPageStarted>> " + url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                LogUtil.e("WebViewClient onPageFinished>> " + url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Any URL that starts with the shop prefix ends the payment. It opens a success
                // screen and closes this page.
                if (url.startsWith("https://shop.example/")) {
                    Intent intent = null;  //周边
                    // When IS_ZHOUBIAN is true, this opens PaySuccess and clears the flag;
                    // otherwise it opens PaySuccessfulActivity.
                    if (CommonIntgerParameter.IS_ZHOUBIAN) {
                        intent = new Intent();
                        intent.setComponent(new ComponentName("com.syvonix.yanheng.somurgic", "com.syvonix.yanheng.somurgic.ui.pay.PaySuccess"));
                        CommonIntgerParameter.IS_ZHOUBIAN = false;
                        LogUtil.e("resp.errCodeif BaseResp.ErrCode.ERR_OK");
                    } else {
                        intent = new Intent();
                        intent.setComponent(new ComponentName("com.syvonix.yanheng.somurgic", "com.syvonix.yanheng.somurgic.syvonix.module.mine.activity.PaySuccessfulActivity"));
                        LogUtil.e("resp.errCodeelse BaseResp.ErrCode.ERR_OK");
                    }
                    // Passes the static PayActivity.operationType, not this activity's own
                    // operationType field.
                    intent.putExtra("operationType", PayActivity.operationType);
                    startActivity(intent);
                    PayOrderWebViewActivity.this.finish();
                }
                // Returning false lets the WebView keep loading the URL itself, even after the
                // success screen has been started.
                return false;
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                LogUtil.e("onProgressChanged>> " + newProgress);
                super.onProgressChanged(view, newProgress);
            }
        });

    }

    /**
     * The back icon takes the same route as the back key: it refreshes the order list and closes
     * this page.
     */
    @OnClick(R.id.im_comment_back)
    public void finishThis() {
        updateOrder();
        finish();
    }


    public void showTypeWebview(WebView webView, String url) {
        String postData = "params=" + postUrlJson;
        // WebView.postUrl expects a form-urlencoded body, where '+' decodes as a space, so each
        // '+' in the JSON becomes %2B; for example "ab+c=" turns into "ab%2Bc=", and no other
        // character is escaped.
        postData = postData.replaceAll("\\+", "%2B");
        try {
            StringEntity stringEntity = new StringEntity(postData, "UTF-8");
            // Only the entity's UTF-8 bytes are handed to postUrl; the content type set here is
            // not part of those bytes.
            stringEntity.setContentType("application/json");
            webView.postUrl(url, EntityUtils.toByteArray(stringEntity));
        } catch (Exception e) {
            // On failure the stack trace is printed and no page is loaded, but the log line below
            // still runs.
            e.printStackTrace();
        }
        LogUtils.e("showTypeWebview>>" + url + "postUrlJson>>" + postData);
    }

    @Override
    public void onBackPressed() {
        // super finishes the activity first; updateOrder then opens the order list and closes the
        // tracked activities.
        super.onBackPressed();
        updateOrder();
    }

    @Override
    protected void onDestroy() {
        // The field is null when getIntentInfo never reached the lookup.
        if (webView != null) {
            webView.loadUrl("about:blank");
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webView.clearHistory();
            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }

    public void updateOrder() {
        // Clears the flag so that a later success without a fresh flag opens
        // PaySuccessfulActivity.
        CommonIntgerParameter.IS_ZHOUBIAN = false;
        Intent intent = new Intent(PayOrderWebViewActivity.this, OrderActivity.class);
        // Marker extra whose value equals its key.
        intent.putExtra("update_order", "update_order");
        startActivity(intent);
        // Closes every activity registered with ActivityManager, including this one, which was
        // registered in onCreate.
        ActivityManager.finishAll();
        this.finish();
    }
}
