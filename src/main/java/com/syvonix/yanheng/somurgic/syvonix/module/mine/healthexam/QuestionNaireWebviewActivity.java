/*
 * Shows a questionnaire web page in a WebView whose url comes from the launching Intent, or from
 * saved state when the activity is recreated. onCreate configures the WebView, calls
 * CookieUtils.synAllCookies with that url and the member fields of CommonIntgerParameter, and then
 * loads the page. Links on the same host as the page open in HealthExamWebViewActivity; links to
 * any other host load in place. The toolbar back image and the hardware back key both go through
 * finishWebActivity, which either steps back in the page history or sets
 * HealthReportActivity.needRefresh and finishes.
 */
package com.syvonix.yanheng.somurgic.syvonix.module.mine.healthexam;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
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

public class QuestionNaireWebviewActivity extends BaseSwipeActivity{

    private static final String TAG = "HealthReportWebViewActivity";
    /**
     * Page url from the "url" extra or from saved state; shouldOverrideUrlLoading compares link
     * hosts against it and onSaveInstanceState writes it back out.
     */
    private String url;
    @BindView(R.id.activity_webView_question_naire_text)
    AppCompatTextView titleTv;
    @BindView(R.id.activity_webView_question_naire_back)
    AppCompatImageView backImg;
    @BindView(R.id.activity_webView_question_naire_title_rv)
    RelativeLayout titleRelative;
    @BindView(R.id.activity_webView_question_naire)
    ObservableWebView questionNaireWebview;

    /**
     * Stack that finishWebActivity reads from its end: a type-1 entry on top makes back finish the
     * activity instead of going back one page.
     */
    private List<FindWebviewBackInfo> backInfos = new ArrayList<FindWebviewBackInfo>();

    /**
     * Puts the url under the "url" extra, which is the key onCreate reads.
     */
    public static void actionQuestionNaireWebviewActivity(Context mContext, String url){
        Intent intent2=new Intent();
        intent2.setClass(mContext, QuestionNaireWebviewActivity.class);
        intent2.putExtra("url", url);
        mContext.startActivity(intent2);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview_question_naire);
        ButterKnife.bind(this);
        setStatusBarFull();
        url = getIntent().getStringExtra("url");
        // Saved state wins over the intent's url and restores the static member id, because static
        // fields start over when the process is recreated.
        if(null != savedInstanceState){
            CommonIntgerParameter.USER_MEMBER_ID  = savedInstanceState.getInt("USER_MEMBER_ID");
            url = savedInstanceState.getString("url");
        }
        WebSettings mWebSettings = questionNaireWebview.getSettings();
        // API 21 and up can load insecure resources into a secure page under WebView's
        // compatibility rules; earlier versions have no such setting.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mWebSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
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

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mWebSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // With DOM storage, database and app cache off and LOAD_NO_CACHE set below, each load
        // fetches the page from the network.
        mWebSettings.setDomStorageEnabled(false);
        mWebSettings.setDatabaseEnabled(false);
        mWebSettings.setAppCacheEnabled(false);// 不使用缓存
        mWebSettings.setDefaultTextEncodingName("utf-8");
        mWebSettings.setAppCachePath(getApplicationContext().getDir("cache",
                Context.MODE_PRIVATE).getPath());

        mWebSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        mWebSettings.setAllowFileAccess(true);
        //设置字体大小
        questionNaireWebview.getSettings().setTextZoom(100);
        // Runs before loadUrl, so it comes before the first page request, and it uses the member
        // id that may just have been restored from saved state.
        CookieUtils.synAllCookies(QuestionNaireWebviewActivity.this, url, String.valueOf(CommonIntgerParameter.USER_MEMBER_ID),
                CommonIntgerParameter.USER_MEMBER_HURL, CommonIntgerParameter.USER_MEMBER_NAME);
        questionNaireWebview.loadUrl(url);

        questionNaireWebview.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // The parameter url shadows the field, hence the outer-class reference. If the
                // page was opened on host A, a link to host B returns false and the WebView loads
                // it in place; a link to host A opens a new activity.
                if (!TextUtils.equals(Uri.parse(url).getHost(), Uri.parse(QuestionNaireWebviewActivity.this.url).getHost())) {
                    return false;
                }
                //链接在新页面中打开
                loadNewWebview(url);
                // True stops the WebView from loading the link itself, so this page stays where it
                // was.
                return true;
            }
        });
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
        if (questionNaireWebview != null) {
            // Blanks the page and clears history, then detaches the WebView from its parent before
            // destroy(), because a WebView must not be attached when it is destroyed; nulling the
            // field makes the null check skip any later pass.
            questionNaireWebview.loadDataWithBaseURL(null, "", "text/html",
                    "utf-8", null);
            questionNaireWebview.clearHistory();

            ((ViewGroup) questionNaireWebview.getParent()).removeView(questionNaireWebview);
            questionNaireWebview.destroy();
            questionNaireWebview = null;
        }
        super.onDestroy();
    }

    @OnClick({R.id.activity_webView_question_naire_back})
    public void onViewClicked(View view) {
        // The click is dropped when isNotFastClick() returns false.
        if (!FastClickUtils.isNotFastClick()) {
            return;
        }
        if (view.getId() == R.id.activity_webView_question_naire_back) {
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
        // Only the back key's ACTION_DOWN is handled here; its ACTION_UP and every other key event
        // go to the superclass.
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
        // Below API 21 the status bar is left unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(Color.TRANSPARENT);
            return;
        }
    }


    private void finishWebActivity() {
        // Three paths finish with needRefresh set: no page history, an empty backInfos, or a
        // type-1 entry on top; otherwise the WebView goes back one page. Example: canGoBack true
        // with types [0, 1] finishes; with [1, 0] it goes back and the list becomes [1].
        if (questionNaireWebview.canGoBack()) {
            if (backInfos.size() > 0) {
                if (backInfos.get(backInfos.size() - 1).getType() == 1) {
                    HealthReportActivity.needRefresh = true;
                    finish();
                } else {
                    questionNaireWebview.goBack();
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
     * The new activity opens on top of this one, which stays on the back stack.
     */
    private void loadNewWebview(String url){
        HealthExamWebViewActivity.actionHealthExamWebViewActivity(QuestionNaireWebviewActivity.this,url);
    }



}
