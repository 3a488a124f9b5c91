/*
 * Shows a specialist web page in a WebView and lets the page pick images from the device. Setup
 * follows the questionnaire screen: the url comes from the launching Intent or from saved state,
 * CookieUtils.synAllCookies runs before the first load, and back navigation goes through
 * finishWebActivity. Every link the page navigates to goes to loadNewWebview and opens in
 * HealthExamWebViewActivity. For file inputs, the WebChromeClient stores the WebView's callback in
 * uploadMessage or uploadMessageAboveL and starts an image chooser; onActivityResult then passes
 * the picked Uri or Uris back through that callback and clears it.
 */
package com.syvonix.yanheng.somurgic.syvonix.module.mine.healthexam;

import android.annotation.TargetApi;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.activity.BaseSwipeActivity;
import com.syvonix.yanheng.somurgic.api.bean.FindWebviewBackInfo;
import com.syvonix.yanheng.somurgic.api.common.CommonIntgerParameter;
import com.syvonix.yanheng.somurgic.utils.CookieUtils;
import com.syvonix.yanheng.somurgic.utils.FastClickUtils;
import com.syvonix.yanheng.somurgic.view.ObservableWebView;

import java.util.ArrayList;
import java.util.List;

public class SpecialistWebviewActivity extends BaseSwipeActivity {

    private static final String TAG = "SpecialistWebviewActivity";
    private String url;
    @BindView(R.id.activity_webView_specialist_text)
    AppCompatTextView titleTv;
    @BindView(R.id.activity_webView_specialist_back)
    AppCompatImageView backImg;
    @BindView(R.id.activity_webView_specialist_title_rv)
    RelativeLayout titleRelative;
    @BindView(R.id.activity_webView_specialist)
    ObservableWebView specialistWebview;

    /**
     * Stack that finishWebActivity reads from its end; a type-1 entry on top makes back finish
     * instead of going back.
     */
    private List<FindWebviewBackInfo> backInfos = new ArrayList<FindWebviewBackInfo>();
    /**
     * Kept from the moment the chooser opens until onActivityResult: uploadMessage for the older
     * single-Uri entry points, uploadMessageAboveL for onShowFileChooser. Each is nulled once its
     * value is delivered.
     */
    ValueCallback<Uri> uploadMessage;
    ValueCallback<Uri[]> uploadMessageAboveL;
    /**
     * Request code that matches the chooser's result in onActivityResult.
     */
    private final int FILE_CHOOSER_RESULT_CODE = 101;

    public static void actionSpecialistWebviewActivity(Context mContext, String url){
        Intent intent2=new Intent();
        intent2.setClass(mContext, SpecialistWebviewActivity.class);
        intent2.putExtra("url", url);
        mContext.startActivity(intent2);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview_specialist);
        ButterKnife.bind(this);
        setStatusBarFull();
        url = getIntent().getStringExtra("url");
        // Saved state wins over the intent's url and restores the static member id, because static
        // fields start over when the process is recreated.
        if(null != savedInstanceState){
            CommonIntgerParameter.USER_MEMBER_ID  = savedInstanceState.getInt("USER_MEMBER_ID");
            url = savedInstanceState.getString("url");
        }
        WebSettings mWebSettings = specialistWebview.getSettings();
        mWebSettings.supportMultipleWindows();
        // 请求焦点
        mWebSettings.setNeedInitialFocus(true);
        // 是否支持缩放
        mWebSettings.setSupportZoom(true);
        // 是否显示缩放按钮
        mWebSettings.setBuiltInZoomControls(true);
        // 加载图片 ，dont block net img resource for webview
        mWebSettings.setLoadsImagesAutomatically(true);
        //适应屏幕
        mWebSettings.setUseWideViewPort(true);
        mWebSettings.setLoadWithOverviewMode(true);
        mWebSettings.setJavaScriptEnabled(true);
        //设置默认窗口打开效果
        mWebSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        // API 21 and up can load insecure resources into a secure page under WebView's
        // compatibility rules.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mWebSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // With storage and app cache off and LOAD_NO_CACHE, each load fetches from the network.
        mWebSettings.setDomStorageEnabled(false);
        mWebSettings.setDatabaseEnabled(false);
        mWebSettings.setAppCacheEnabled(false);// 不使用缓存
        mWebSettings.setDefaultTextEncodingName("utf-8");
        mWebSettings.setAppCachePath(getApplicationContext().getDir("cache",
                Context.MODE_PRIVATE).getPath());

        mWebSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        mWebSettings.setAllowFileAccess(true);
        //设置字体大小
        specialistWebview.getSettings().setTextZoom(100);
        // Runs before loadUrl, so it comes before the first page request.
        CookieUtils.synAllCookies(SpecialistWebviewActivity.this, url, String.valueOf(CommonIntgerParameter.USER_MEMBER_ID),
                CommonIntgerParameter.USER_MEMBER_HURL, CommonIntgerParameter.USER_MEMBER_NAME);
        specialistWebview.loadUrl(url);

        specialistWebview.setWebViewClient(new WebViewClient(){
            // No host check here: every link on any host goes to loadNewWebview, and returning
            // true keeps this page where it is.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //链接在新页面中打开
                loadNewWebview(url);
                return true;
            }
        });

        specialistWebview.setWebChromeClient(new WebChromeClient() {

            // 旧版 WebView 的文件选择回调
            public void openFileChooser(ValueCallback<Uri> uploadMsg) {
                // Neither openFileChooser variant is part of WebChromeClient's public API, so
                // there is no @Override; older WebView versions call them by signature. Both store
                // the single-Uri callback and open the chooser.
                uploadMessage = uploadMsg;
                openImageChooserActivity();
            }

            // For Lollipop 5.0+ Devices
            public boolean onShowFileChooser(WebView mWebView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                // Returning true takes over the request, so the callback must get exactly one
                // onReceiveValue call, null included, which onActivityResultAboveL makes.
                uploadMessageAboveL = filePathCallback;
                openImageChooserActivity();
                return true;
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                uploadMessage = uploadMsg;
                openImageChooserActivity();
            }
        });
    }

    private void openImageChooserActivity() {
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("image/*");
        startActivityForResult(Intent.createChooser(i, "Image Chooser"), FILE_CHOOSER_RESULT_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == FILE_CHOOSER_RESULT_CODE) {
            // With no callback pending, the result is ignored.
            if (null == uploadMessage && null == uploadMessageAboveL) return;
            // Null when the user cancels or no intent comes back; only the single-Uri path uses
            // it.
            Uri result = intent == null || resultCode != SpecialistWebviewActivity.RESULT_OK ? null : intent.getData();
            // If both callbacks are set, only the array callback is answered and uploadMessage
            // stays pending.
            if (uploadMessageAboveL != null) {
                onActivityResultAboveL(requestCode, resultCode, intent);
            } else if (uploadMessage != null) {
                uploadMessage.onReceiveValue(result);
                uploadMessage = null;
            }
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void onActivityResultAboveL(int requestCode, int resultCode, Intent intent) {
        if (requestCode != FILE_CHOOSER_RESULT_CODE || uploadMessageAboveL == null)
            return;
        // Stays null on cancel or a null intent, and null is still delivered so the WebView's
        // request ends.
        Uri[] results = null;
        if (resultCode == RESULT_OK) {
            if (intent != null) {
                String dataString = intent.getDataString();
                ClipData clipData = intent.getClipData();
                // A multi-select fills one slot per ClipData item, but a non-null data string then
                // replaces that array with a single Uri. Example: two clip items and no data
                // string give an array of 2; any data string gives an array of 1.
                if (clipData != null) {
                    results = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        results[i] = item.getUri();
                    }
                }
                if (dataString != null)
                    results = new Uri[]{Uri.parse(dataString)};
            }
        }
        // Answered and cleared on every path past the guard, so a later file input can open the
        // chooser again.
        uploadMessageAboveL.onReceiveValue(results);
        uploadMessageAboveL = null;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Written before super so both values are in the Bundle that onCreate reads back.
        outState.putInt("USER_MEMBER_ID", CommonIntgerParameter.USER_MEMBER_ID);
        outState.putString("url", url);
        super.onSaveInstanceState(outState);
    }
    @Override
    protected void onDestroy() {
        if (specialistWebview != null) {
            // Blanks the page and clears history, then detaches the WebView before destroy(),
            // because a WebView must not be attached when it is destroyed.
            specialistWebview.loadDataWithBaseURL(null, "", "text/html",
                    "utf-8", null);
            specialistWebview.clearHistory();

            ((ViewGroup) specialistWebview.getParent()).removeView(specialistWebview);
            specialistWebview.destroy();
            specialistWebview = null;
        }
        super.onDestroy();
    }

    @OnClick(R.id.activity_webView_specialist_back)
    public void onViewClicked(View view) {
        // The click is dropped when isNotFastClick() returns false.
        if (!FastClickUtils.isNotFastClick()) {
            return;
        }
        if (view.getId() == R.id.activity_webView_specialist_back) {
            finishWebActivity();//添加返回功能。
        }
    }

    private void addBackinfo(String backName, int type){
        FindWebviewBackInfo infos = new FindWebviewBackInfo();
        infos.setName(backName);
        infos.setType(type);
        backInfos.add(infos);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only the back key's ACTION_DOWN is handled here; everything else goes to the superclass.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            finishWebActivity();//添加返回功能。
            return false;
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * 设置状态栏全透明
     */
    private void setStatusBarFull() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(Color.TRANSPARENT);
            return;
        }
    }


    private void finishWebActivity() {
        // Finishes with needRefresh set when there is no history, backInfos is empty, or its top
        // entry has type 1; otherwise it goes back one page. Example: types [0, 1] finish, while
        // [1, 0] go back and leave [1].
        if (specialistWebview.canGoBack()) {
            if (backInfos.size() > 0) {
                if (backInfos.get(backInfos.size() - 1).getType() == 1) {
                    HealthReportActivity.needRefresh = true;
                    finish();
                } else {
                    specialistWebview.goBack();
                }
                // The top entry is popped whether the activity finished or went back.
                backInfos.remove(backInfos.size() - 1);
            } else {
                HealthReportActivity.needRefresh = true;
                finish();
            }

        } else {
            HealthReportActivity.needRefresh = true;
            finish();
        }
    }



    /**
     * Every link opens in a HealthExamWebViewActivity above this one; it gets the member cookies
     * only when the link stays on this page's host.
     */
    private void loadNewWebview(String url){
        Intent intent = new Intent(SpecialistWebviewActivity.this, HealthExamWebViewActivity.class);
        intent.putExtra("url", url);
        // getHost() returns null when the page url has no host part, and the extra is then null.
        intent.putExtra("trustedHost", Uri.parse(SpecialistWebviewActivity.this.url).getHost());
        startActivity(intent);
    }



}
