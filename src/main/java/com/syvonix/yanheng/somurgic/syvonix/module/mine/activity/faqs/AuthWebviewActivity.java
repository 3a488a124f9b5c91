/*
 * Shows a web page in an ObservableWebView inside a swipe-back activity, with a back button and a
 * share button. actionAuthWebviewActivity starts it with url and title extras. onCreate reads
 * these, or their saved-state copies, configures the WebView, calls CookieUtils.synCookies and
 * loads the url. Links on the same host as the start url open a new instance of this activity, so
 * same-host navigation stacks activities, while links to other hosts load in place. The back
 * button and the back key both go through finishWebActivity, which sets
 * HealthReportActivity.needRefresh on every path that finishes.
 */
package com.syvonix.yanheng.somurgic.syvonix.module.mine.activity.faqs;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.AppCompatImageView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syvonix.yanheng.somurgic.App;
import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.activity.BaseSwipeActivity;
import com.syvonix.yanheng.somurgic.api.bean.FindWebviewBackInfo;
import com.syvonix.yanheng.somurgic.api.common.CommonIntgerParameter;
import com.syvonix.yanheng.somurgic.syvonix.module.mine.healthexam.HealthReportActivity;
import com.syvonix.yanheng.somurgic.utils.CookieUtils;
import com.syvonix.yanheng.somurgic.utils.FastClickUtils;
import com.syvonix.yanheng.somurgic.utils.SharedUtils;
import com.syvonix.yanheng.somurgic.utils.dialog.shared.SharedDialog;
import com.syvonix.yanheng.somurgic.utils.dialog.shared.SharedDialogClick;
import com.syvonix.yanheng.somurgic.view.ObservableWebView;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.util.ArrayList;
import java.util.List;

public class AuthWebviewActivity extends BaseSwipeActivity {

    private final static String TAG = "AuthWebviewActivity";
    /**
     * Filled by ButterKnife.bind in onCreate; these ids must exist in
     * activity_webview_question_auth.
     */
    @BindView(R.id.activity_webView_question_auth_back)
    AppCompatImageView backImg;
    @BindView(R.id.share_iamgeview_activity_auth)
    AppCompatImageView shareImg;
    @BindView(R.id.activity_webView_auth)
    ObservableWebView questionNaireWebview;
    private  String title;
    private  String url;

    /**
     * Kept as a field because the dialog's own callbacks dismiss it through this reference.
     */
    private SharedDialog mSharedDialog;
    /**
     * Share thumbnail, decoded from R.mipmap.icon on each share click and read later by the dialog
     * callbacks.
     */
    private Bitmap bmp;
    private Resources res;
    /**
     * Used as a stack: addBackinfo pushes onto the end, and finishWebActivity reads and pops the
     * last element.
     */
    private List<FindWebviewBackInfo> backInfos = new ArrayList<>();

    /**
     * Puts url and title under the same keys onCreate reads back; context.startActivity is called
     * with no extra intent flags.
     */
    public static void actionAuthWebviewActivity(Context context, String url, String title) {
        Intent intent = new Intent();
        intent.setClass(context, AuthWebviewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview_question_auth);
        // Must follow setContentView so the bound views exist when ButterKnife looks them up.
        ButterKnife.bind(this);
        setStatusBarFull();
        title=getIntent().getStringExtra("title");
        url=getIntent().getStringExtra("url");

        // On recreation the saved values replace the intent extras. USER_MEMBER_ID is a static
        // field, so it is restored from the bundle too, and getInt yields 0 if the key was not
        // saved.
        if(savedInstanceState!=null){
            CommonIntgerParameter.USER_MEMBER_ID = savedInstanceState.getInt("USER_MEMBER_ID");
            url=savedInstanceState.getString("url");
            title=savedInstanceState.getString("title");
        }

        WebSettings settings = questionNaireWebview.getSettings();
        // setMixedContentMode exists only from Lollipop; compatibility mode lets an https page
        // load some http content.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        questionNaireWebview.getSettings().supportMultipleWindows();  //多窗口
        questionNaireWebview.getSettings().setNeedInitialFocus(true); //当webview调用requestFocus时为webview设置节点

        questionNaireWebview.getSettings().setSupportZoom(true); //支持缩放，默认为true。是下面那个的前提。
        questionNaireWebview.getSettings().setBuiltInZoomControls(true); //设置内置的缩放控件
        questionNaireWebview.getSettings().setLoadsImagesAutomatically(true); //支持自动加载图片
        questionNaireWebview.getSettings().setUseWideViewPort(true); //设置webview推荐使用的窗口，使html界面自适应屏幕
        questionNaireWebview.getSettings().setLoadWithOverviewMode(true); //设置webview加载的页面的模式，也设置为true
        questionNaireWebview.getSettings().setJavaScriptEnabled(true); //支持js
        questionNaireWebview.getSettings().setJavaScriptCanOpenWindowsAutomatically(true); //支持通过JS打开新窗口
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // DOM storage, web database and app cache are off, and the cache mode below is
        // LOAD_NO_CACHE, so each load goes to the network.
        settings.setDomStorageEnabled(false);
        settings.setDatabaseEnabled(false);
        settings.setAppCacheEnabled(false);
        settings.setDefaultTextEncodingName("utf-8");
        settings.setAppCachePath(getApplicationContext().getDir("cache", Context.MODE_PRIVATE).getPath());
        // 不使用缓存
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // 允许访问文件
        settings.setAllowFileAccess(true);
        // 设置字体大小100%
        questionNaireWebview.getSettings().setTextZoom(100);

        // Called before loadUrl with the start url and the member fields USER_MEMBER_ID (as a
        // string), USER_MEMBER_HURL and USER_MEMBER_NAME.
        CookieUtils.synCookies(AuthWebviewActivity.this, url, String.valueOf(CommonIntgerParameter.USER_MEMBER_ID),
                CommonIntgerParameter.USER_MEMBER_HURL, CommonIntgerParameter.USER_MEMBER_NAME);
        //问卷调查loadurl
        questionNaireWebview.loadUrl(url);

        questionNaireWebview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (!TextUtils.equals(Uri.parse(url).getHost(), Uri.parse(AuthWebviewActivity.this.url).getHost())) {
                    return false;
                }
                loadNewWebview(url);
                return true;
            }
        });
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Saves exactly the three keys that onCreate restores.
        outState.putInt("USER_MEMBER_ID", CommonIntgerParameter.USER_MEMBER_ID);
        outState.putString("url",url);
        outState.putString("title",title);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        // Blanks the page, clears history and detaches the WebView from its parent before destroy,
        // then nulls the field so the check above guards any later call.
        if (questionNaireWebview != null) {
            questionNaireWebview.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            questionNaireWebview.clearHistory();
            ((ViewGroup) questionNaireWebview.getParent()).removeView(questionNaireWebview);
            questionNaireWebview.destroy();
            questionNaireWebview = null;
        }
        super.onDestroy();
    }


    @OnClick({R.id.activity_webView_question_auth_back,R.id.share_iamgeview_activity_auth})
    public void onViewClicked(View view) {
        // Runs in addition to the debouncing already done by the binding's click listeners.
        if (!FastClickUtils.isNotFastClick()) {// 防止多次点击
            return;
        }
        switch (view.getId()) {
            case R.id.activity_webView_question_auth_back:
                finishWebActivity();
                break;
            case R.id.share_iamgeview_activity_auth:
                final IWXAPI api = App.getApp().getApi();
                // If the IWXAPI client reports the app as not installed, a toast is shown and no
                // dialog is built.
                if (!api.isWXAppInstalled()){
                    Toast.makeText(this, "您没有安装微信", Toast.LENGTH_SHORT).show();
                    return;
                }
                res= getResources();
                bmp = BitmapFactory.decodeResource(res,R.mipmap.icon);
                mSharedDialog = new SharedDialog(this, new SharedDialogClick() {
                    @Override
                    public void OnSharedWechat() {
                        // Shares questionNaireWebview.getUrl(), which is the page shown now and
                        // may differ from the start url after an in-place load of another host.
                        // The moments callback below differs only in using WXSceneTimeline instead
                        // of WXSceneSession.
                        SharedUtils.share2Wechat(api, SendMessageToWX.Req.WXSceneSession, questionNaireWebview.getUrl(), title,
                                "解锁DNA，知道你不知道的更大世界",bmp);
                        mSharedDialog.dismiss();
                    }
                    @Override
                    public void OnSharedWechatMoments() {
                        SharedUtils.share2Wechat(api, SendMessageToWX.Req.WXSceneTimeline, questionNaireWebview.getUrl(), title,
                                "解锁DNA，知道你不知道的更大世界",bmp);
                        mSharedDialog.dismiss();
                    }

                });
                mSharedDialog.showDialog();
                break;
        }
    }


    /**
     * Pushes an entry whose type finishWebActivity reads; type 1 makes the next back action finish
     * the activity instead of going back a page.
     */
    private void addBackinfo(String host, int type) {
        FindWebviewBackInfo backInfo = new FindWebviewBackInfo();
        backInfo.setName(host);
        backInfo.setType(type);
        backInfos.add(backInfo);
    }


    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only ACTION_DOWN of the back key is intercepted, and returning false keeps it from
        // reaching super.dispatchKeyEvent; all other events pass through.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            finishWebActivity();
            return false;
        }
        return super.dispatchKeyEvent(event);
    }


    //设置沉浸式
    private void setStatusBarFull() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }

    /**
     * If the WebView cannot go back, or backInfos is empty, the activity finishes. Otherwise the
     * last entry decides: type 1 finishes, any other type calls goBack, and that entry is popped
     * either way. With entries [type 1, type 0], the first back goes back a page and pops type 0,
     * and the second finishes.
     */
    private void finishWebActivity() {
        if (questionNaireWebview.canGoBack()) {
            if (backInfos.size() > 0) {
                if (backInfos.get(backInfos.size() - 1).getType() == 1) {
                    HealthReportActivity.needRefresh = true;
                    this.finish();
                } else {
                    questionNaireWebview.goBack();
                }
                // Also runs after finish(), since finish only schedules the activity's end and
                // this method keeps running.
                backInfos.remove(backInfos.size() - 1);
            } else {
                HealthReportActivity.needRefresh = true;
                this.finish();
            }
        } else {
            HealthReportActivity.needRefresh = true;
            this.finish();
        }
    }

    /**
     * Each same-host link opens another instance with the original title; nothing from the new
     * page is used as its title.
     */
    private void loadNewWebview(String url){
        AuthWebviewActivity.actionAuthWebviewActivity(this, url, title);
    }
}
