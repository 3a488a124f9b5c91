/*
 * Shows one web page in a WebView under a custom header bar whose look depends on the URL: report
 * pages get a white header that fades in as the user scrolls, and other pages get an opaque black
 * one. onCreate reads url, type and headText from the intent or from saved state, styles the
 * header, syncs cookies, attaches the mJsBridge object and loads the page. The WebViewClient then
 * decides for each link whether to load it in place, start a new instance of this activity, hand
 * it to another screen or the system browser, or drop it. Each restyle sets the textColor flag,
 * which the scroll callback reads. The share button builds a WeChat share from the current URL and
 * from the title and desc filled in when a page finishes loading.
 */
package com.syvonix.yanheng.somurgic.syvonix.module.home.web;

import android.app.Activity;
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
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syvonix.yanheng.somurgic.App;
import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.activity.BaseSwipeActivity;
import com.syvonix.yanheng.somurgic.api.bean.FindWebviewBackInfo;
import com.syvonix.yanheng.somurgic.api.bean.common.EventBusTypeObject;
import com.syvonix.yanheng.somurgic.api.common.CommonIntgerParameter;
import com.syvonix.yanheng.somurgic.login.syvonix.SyvonixLoginActivity;
import com.syvonix.yanheng.somurgic.syvonix.module.mine.activity.TreeCollectorActivity;
import com.syvonix.yanheng.somurgic.syvonix.module.mine.activity.faqs.AnswerWebviewActivity;
import com.syvonix.yanheng.somurgic.syvonix.module.mine.activity.faqs.InputFAQsWebviewActivity;
import com.syvonix.yanheng.somurgic.ui.js.ArticaleJsObject;
import com.syvonix.yanheng.somurgic.utils.CookieUtils;
import com.syvonix.yanheng.somurgic.utils.FastClickUtils;
import com.syvonix.yanheng.somurgic.utils.SharedUtils;
import com.syvonix.yanheng.somurgic.utils.ZhugeUtils;
import com.syvonix.yanheng.somurgic.utils.content.UmengEventUtils;
import com.syvonix.yanheng.somurgic.utils.dialog.shared.SharedDialog;
import com.syvonix.yanheng.somurgic.utils.dialog.shared.SharedDialogClick;
import com.syvonix.yanheng.somurgic.utils.view.BaseFragment;
import com.syvonix.yanheng.somurgic.view.ObservableWebView;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Requires a "url" extra, or a saved "url" after recreation: onCreate calls url.contains without a
 * null check.
 */
public class HomePageCardWebViewActivity extends BaseSwipeActivity {

    /**
     * Address this instance was opened with. Link handling compares each link's host against it,
     * and sharing starts from it; in-place navigation does not change it.
     */
    private String url;
    private String title;
    /**
     * Share text, set only in onPageFinished, so it is null if the user shares before the first
     * page finishes loading.
     */
    private String desc;
    private Resources res;
    private Bitmap bmp;


    /**
     * Copy of url rewritten for sharing; the share dialog callbacks read it later.
     */
    private String shareurl = null;
    private SharedDialog mSharedDialog;
    /**
     * One timer for the delayed header fade; onDestroy cancels it so no pending task touches views
     * after teardown.
     */
    private final Timer mTimer = new Timer();

    @BindView(R.id.activity_webview_home_page_back)
    AppCompatImageView activityWebviewHomePageBack;
    @BindView(R.id.activity_webview_home_page_share)
    AppCompatImageView activityWebviewHomePageShare;
    @BindView(R.id.activity_webview_home_page_tv)
    AppCompatTextView activityWebviewHomePageTv;
    @BindView(R.id.activity_webview_home_page_title)
    RelativeLayout activityWebviewHomePageTitle;
    @BindView(R.id.activity_webview_blank)
    RelativeLayout activityWebviewBlank;
    @BindView(R.id.activity_webview_home_page)
    ObservableWebView activityWebviewHomePage;

    /**
     * Stack of navigation entries whose type (1 or another value) picks the header style restored
     * when an entry is popped; onCreate pushes one type-1 entry for the first page.
     */
    private List<FindWebviewBackInfo> backInfos = new ArrayList<>();
    private String headText;
    /**
     * 0 means the header text is drawn black (white header), 1 means white (black header); the
     * scroll callback keeps this colour while changing only the alpha.
     */
    private int textColor = 0;
    /**
     * Page kind from the intent; 9 and 10 change the share title and desc, and -1 means the extra
     * was absent.
     */
    private int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview_home_card_page);
        ButterKnife.bind(this);
        //android 5.0+安全策略会导致不能使用加载网络图片
        WebSettings webSettings = activityWebviewHomePage.getSettings();
        webSettings.setSupportZoom(true);
        webSettings.supportMultipleWindows();
        webSettings.setNeedInitialFocus(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadsImagesAutomatically(true);
        // Fixes text scale at 100% so the system font size setting does not reflow the page.
        webSettings.setTextZoom(100);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setJavaScriptEnabled(true);
        // 关闭DOM storage API 功能
        webSettings.setDomStorageEnabled(false);
        //关闭database storage API功能
        webSettings.setDatabaseEnabled(false);
        //关闭Application Cache功能
        webSettings.setAppCacheEnabled(false);
        webSettings.setDefaultTextEncodingName("utf-8");
        // 设置缓存路径
        String appCachePath = getApplicationContext().getDir("cache", Context.MODE_PRIVATE).getPath();
        webSettings.setAppCachePath(appCachePath);


        // Every load goes to the network, so after a cookie sync the page never comes from a stale
        // cached copy.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setAllowFileAccess(true);

        url = getIntent().getStringExtra("url");
        type = getIntent().getIntExtra("type", -1);

        headText = getIntent().getStringExtra("headText");
        // After recreation the saved values replace the intent extras, and the static member id is
        // put back before cookies are synced from it below.
        if (savedInstanceState != null) {
            CommonIntgerParameter.USER_MEMBER_ID = savedInstanceState.getInt("USER_MEMBER_ID");
            url = savedInstanceState.getString("url");
            headText = savedInstanceState.getString("headText");
            type = savedInstanceState.getInt("type");
        }
        if (!TextUtils.isEmpty(headText))
            activityWebviewHomePageTv.setText(headText);

        // Hides sharing for URLs containing any of these substrings; all other URLs show the share
        // button.
        if (url.contains("unknown.html") || url.contains("recall") || url.contains("black")) {
            activityWebviewHomePageShare.setVisibility(View.GONE);
        } else {
            activityWebviewHomePageShare.setVisibility(View.VISIBLE);
        }

        // Report pages: the header starts opaque white with dark icons and transparent text, and
        // the spacer under it is hidden so the page sits beneath the header. The timer is
        // scheduled before setBackgroundColor, but its task runs 400 ms later, so it clears the
        // alpha of the white background set here, leaving the header invisible until the user
        // scrolls.
        if ((url.contains("index.html") && url.contains("report=1")) || url.contains("rprtdetail.html")) {
            mTimer.schedule(new TimerTask() {
                public void run() {
                    runOnUiThread(new Runnable() {
                        public void run() {
                            // mutate() gives this view its own drawable state, so the alpha change
                            // does not spread to other users of the same drawable.
                            activityWebviewHomePageTitle.getBackground().mutate().setAlpha(0);
                        }
                    });
                }
            }, 400);

            activityWebviewBlank.setVisibility(View.GONE);
            activityWebviewHomePageTitle.setBackgroundColor(Color.rgb(255, 255, 255));
            textColor = 0;
            activityWebviewHomePageBack.setImageResource(R.drawable.icon_return);
            activityWebviewHomePageShare.setImageResource(R.mipmap.share_black);
            activityWebviewHomePageTv.setTextColor(Color.argb(0, 0, 0, 0));
        } else {
            // Other pages: an opaque black header with white text and light icons, and the spacer
            // is shown so the content starts below the header.
            textColor = 1;
            activityWebviewHomePageTitle.setBackgroundColor(Color.rgb(0, 0, 0));
            activityWebviewHomePageTv.setTextColor(Color.argb(255, 255, 255, 255));
            activityWebviewHomePageBack.setImageResource(R.drawable.order_fanhui);
            activityWebviewHomePageShare.setImageResource(R.drawable.fenxiang);
            activityWebviewHomePageTitle.getBackground().mutate().setAlpha(255);
            activityWebviewBlank.setVisibility(View.VISIBLE);
        }
        // Cookies are synced and the bridge is added before loadUrl, so the first request carries
        // the member cookies and the first page can already call mJsBridge.
        CookieUtils.synAllCookies(this, url, String.valueOf(CommonIntgerParameter.USER_MEMBER_ID), CommonIntgerParameter.USER_MEMBER_HURL, CommonIntgerParameter.USER_MEMBER_NAME);
        activityWebviewHomePage.addJavascriptInterface(new Js2Android(this), "mJsBridge");
        activityWebviewHomePage.loadUrl(url);
        // Base entry of backInfos; type 1 marks the black-header style.
        addBackinfo(null, 1);
        activityWebviewHomePage.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Type 9 uses headText alone as the title; every other type, including 10, appends
                // the same fixed suffix to headText.
                title = type == 9 ? headText : (headText + "的基因检测报告@示例科技");
                title = type == 10 ? (headText + "的基因检测报告@示例科技") : title;
                // The two desc strings differ only in a trailing full-width question mark, which
                // types 9 and 10 leave out.
                desc = ((type == 9 || type == 10) ? "看看基因测出来的 VS 你平时认识的，哪个更像TA" : "看看基因测出来的 VS 你平时认识的，哪个更像TA？");
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Links that are not http or https are consumed and go nowhere.
                if (!url.contains("http://") && !url.contains("https://")) {
                    return true;
                } else {
                    // Report links only fire an analytics event here; routing continues through
                    // the branches below.
                    if (url.contains("report=1") || url.contains("rprtdetail.html")) {
                        UmengEventUtils.home_genecrad(HomePageCardWebViewActivity.this);
                    }
                    // The family tree page opens in its own screen. The title is everything after
                    // the first "project_name=", URL-decoded, so for "t.html?project_name=A%20B"
                    // it is "A B"; any later parameters stay in that text.
                    if (url.contains("famyliTree.html")) {
                        Intent intent = new Intent();
                        String[] alerdyshare = url.split("project_name=");
                        if (alerdyshare != null && alerdyshare.length > 1) {
                            intent.putExtra("title", URLDecoder.decode(alerdyshare[1]));
                        }
                        intent.putExtra("url", url);
                        intent.putExtra("tab_type", 0);
                        intent.putExtra("loginInfo", BaseFragment.getLoginInfo());
                        intent.setClass(HomePageCardWebViewActivity.this, TreeCollectorActivity.class);
                        startActivityForResult(intent, 2002);
                        return true;
                    }
                    if (url.contains("answerDetail.html") || url.contains("answerList.html")) {
                        AnswerWebviewActivity.actionAnswerWebviewActivity(HomePageCardWebViewActivity.this, url);
                        return true;
                    } else if (url.contains("servicebuy.html")) {
                        EventBus.getDefault().post(new EventBusTypeObject(500, "xx"));
                        finish();
                    } else if (!TextUtils.equals(Uri.parse(url).getHost(), Uri.parse(HomePageCardWebViewActivity.this.url).getHost())) {
                        // A page of another site opens in the browser, away from this page's bridge.
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } else if (activityWebviewHomePage.getUrl().contains("//staging.example") || activityWebviewHomePage.getUrl().contains("//app.example")) {
                        // Same page path (text before "?", compared ignoring case) reloads in this
                        // WebView with the header restyled; a different path on these hosts starts
                        // a new instance through loadNewWebview.
                        if (url.split("\\?")[0].equalsIgnoreCase(activityWebviewHomePage.getUrl().split("\\?")[0])) {
                            if ((url.contains("index.html") && url.contains("report=1")) || url.contains("rprtdetail.html")) {
                                mTimer.schedule(new TimerTask() {
                                    public void run() {
                                        runOnUiThread(new Runnable() {
                                            public void run() {
                                                activityWebviewHomePageTitle.getBackground().mutate().setAlpha(0);
                                            }
                                        });
                                    }
                                }, 400);

                                activityWebviewBlank.setVisibility(View.GONE);
                                activityWebviewHomePageTitle.setBackgroundColor(Color.rgb(255, 255, 255));
                                textColor = 0;
                                activityWebviewHomePageBack.setImageResource(R.drawable.icon_return);
                                activityWebviewHomePageShare.setImageResource(R.mipmap.share_black);
                                activityWebviewHomePageTv.setTextColor(Color.argb(0, 0, 0, 0));
                            } else {
                                textColor = 1;
                                activityWebviewHomePageTitle.setBackgroundColor(Color.rgb(0, 0, 0));
                                activityWebviewHomePageTv.setTextColor(Color.argb(255, 255, 255, 255));
                                activityWebviewHomePageBack.setImageResource(R.drawable.order_fanhui);
                                activityWebviewHomePageShare.setImageResource(R.drawable.fenxiang);
                                activityWebviewHomePageTitle.getBackground().mutate().setAlpha(255);
                                activityWebviewBlank.setVisibility(View.VISIBLE);
                            }
                            view.loadUrl(url);
                        } else {
                            loadNewWebview(url);
                        }
                    } else {
                        // Any other same-host link from a page outside those hosts restyles the
                        // header with the same rules as onCreate and loads in place.
                        if ((url.contains("index.html") && url.contains("report=1")) || url.contains("rprtdetail.html")) {
                            mTimer.schedule(new TimerTask() {
                                public void run() {
                                    runOnUiThread(new Runnable() {
                                        public void run() {
                                            activityWebviewHomePageTitle.getBackground().mutate().setAlpha(0);
                                        }
                                    });
                                }
                            }, 400);
                            activityWebviewBlank.setVisibility(View.GONE);
                            activityWebviewHomePageTitle.setBackgroundColor(Color.rgb(255, 255, 255));
                            textColor = 0;
                            activityWebviewHomePageBack.setImageResource(R.drawable.icon_return);
                            activityWebviewHomePageShare.setImageResource(R.mipmap.share_black);
                            activityWebviewHomePageTv.setTextColor(Color.argb(0, 0, 0, 0));
                        } else {
                            textColor = 1;
                            activityWebviewHomePageTitle.setBackgroundColor(Color.rgb(0, 0, 0));
                            activityWebviewHomePageTv.setTextColor(Color.argb(255, 255, 255, 255));
                            activityWebviewHomePageBack.setImageResource(R.drawable.order_fanhui);
                            activityWebviewHomePageShare.setImageResource(R.drawable.fenxiang);
                            activityWebviewHomePageTitle.getBackground().mutate().setAlpha(255);
                            activityWebviewBlank.setVisibility(View.VISIBLE);
                        }
                        view.loadUrl(url);
                    }
                }
                // Every http(s) link is handled above, so the WebView itself never follows a link.
                return true;
            }
        });

        activityWebviewHomePage.setOnScrollChangedCallback(new ObservableWebView.OnScrollChangedCallback() {
            @Override
            public void onScroll(int l, final int t) {
                // Fades the header on pages whose current URL contains any of these substrings.
                // Below 100 px of scroll the alpha is 0; from 100 to 354 it is t - 100, so t = 200
                // gives 100; from 355 it is fully opaque.
                if ((activityWebviewHomePage.getUrl().contains("index.html") || activityWebviewHomePage.getUrl().contains("report=1") || activityWebviewHomePage.getUrl().contains("rprtdetail.html"))) {
                    if (t < 100) {
                        activityWebviewHomePageTitle.getBackground().mutate().setAlpha(0);
                        if (textColor == 0) {
                            activityWebviewHomePageTv.setTextColor(Color.argb(0, 0, 0, 0));
                        } else {
                            activityWebviewHomePageTv.setTextColor(Color.argb(0, 255, 255, 255));
                        }
                    } else if (t >= 100 && t < 355) {
                        activityWebviewHomePageTitle.getBackground().mutate().setAlpha(t - 100);
                        if (textColor == 0) {
                            activityWebviewHomePageTv.setTextColor(Color.argb(t - 100, 0, 0, 0));
                        } else {
                            activityWebviewHomePageTv.setTextColor(Color.argb(t - 100, 255, 255, 255));
                        }
                    } else {
                        activityWebviewHomePageTitle.getBackground().mutate().setAlpha(255);
                        if (textColor == 0) {
                            activityWebviewHomePageTv.setTextColor(Color.argb(255, 0, 0, 0));
                        } else {
                            activityWebviewHomePageTv.setTextColor(Color.argb(255, 255, 255, 255));
                        }
                    }
                }
            }
        });
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The static member id is saved too, because onCreate restores it before syncing cookies.
        outState.putInt("USER_MEMBER_ID", CommonIntgerParameter.USER_MEMBER_ID);
        outState.putString("url", url);
        outState.putString("headText", headText);
        outState.putInt("type", type);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        // The timer is cancelled first so a pending fade task cannot reach the header after the
        // WebView is gone.
        mTimer.cancel();
        if (activityWebviewHomePage != null) {
            // Blanks the page and clears history before detaching the view from its parent and
            // destroying it; the field is then nulled so nothing reuses the destroyed view.
            activityWebviewHomePage.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            activityWebviewHomePage.clearHistory();
            ((ViewGroup) activityWebviewHomePage.getParent()).removeView(activityWebviewHomePage);
            activityWebviewHomePage.destroy();
            activityWebviewHomePage = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Back key press closes the screen at once instead of stepping back through WebView
        // history; returning false stops the event from going further.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            finish();
            return false;
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * Pushes one entry onto backInfos; url may be null because only type is read when entries are
     * popped.
     */
    private void addBackinfo(String url, int type) {
        FindWebviewBackInfo findWebviewBackInfo = new FindWebviewBackInfo();
        findWebviewBackInfo.setName(url);
        findWebviewBackInfo.setType(type);
        backInfos.add(findWebviewBackInfo);
    }

    @OnClick({R.id.activity_webview_home_page_back, R.id.activity_webview_home_page_share})
    public void onViewClicked(View v) {
        // Clicks that come too soon after the previous one are dropped.
        if (!FastClickUtils.isNotFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.activity_webview_home_page_back:
                JSONObject param = new JSONObject();
                try {
                    // JSONObject.put declares JSONException, so the analytics parameter is built
                    // inside a try before the event is logged.
                    param.put("文章标题", headText);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                ZhugeUtils.countBuy(param, "首页-文章详情页-返回");
                finish();
                break;
            case R.id.activity_webview_home_page_share:
                IWXAPI api = App.getApp().getApi();
                // Sharing needs the WeChat app; otherwise a toast is shown and no dialog opens.
                if (api.isWXAppInstalled()) {
                    shareurl = url;
                    // Drops everything from "report=" and puts report=100 in its place:
                    // ".../index.html?report=1&x=2" becomes ".../index.html?report=100", so later
                    // parameters are lost.
                    if (shareurl.contains("report=1")) {
                        String[] splitsa = shareurl.split("report=");
                        shareurl = splitsa[0] + "report=100";
                    }
                    res = getResources();
                    bmp = BitmapFactory.decodeResource(res, R.mipmap.icon);
                    // Report pages share the title set in onPageFinished; any other page shares
                    // the WebView's current document title.
                    String shareTitle = activityWebviewHomePage.getTitle();
                    //设置分享标题
                    final String title = ((activityWebviewHomePage.getUrl().contains("&report=1") ||
                            activityWebviewHomePage.getUrl().contains("rprtdetail.html")) ? HomePageCardWebViewActivity.this.title : shareTitle);
                    // Both share targets send the same url, title, desc and app icon, differing
                    // only in the WeChat scene, and each closes the dialog afterwards.
                    mSharedDialog = new SharedDialog(HomePageCardWebViewActivity.this, new SharedDialogClick() {
                        @Override
                        public void OnSharedWechat() {
                            SharedUtils.share2Wechat(api, SendMessageToWX.Req.WXSceneSession, shareurl, title, desc, bmp);
                            mSharedDialog.dismiss();
                        }

                        @Override
                        public void OnSharedWechatMoments() {
                            SharedUtils.share2Wechat(api, SendMessageToWX.Req.WXSceneTimeline, shareurl, title, desc, bmp);
                            mSharedDialog.dismiss();
                        }
                    });
                    mSharedDialog.showDialog();
                } else {
                    Toast.makeText(HomePageCardWebViewActivity.this, "您没有安装微信", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * Pops the top entry of backInfos: a type-1 entry closes the screen, any other steps the
     * WebView back. The entry left on top then picks the header style, and an empty stack falls
     * back to the black style. If the WebView has no history or backInfos is empty, the screen
     * closes.
     */
    private void finishWebActivity() {
        if (activityWebviewHomePage.canGoBack()) {
            if (backInfos.size() > 0) {
                if (backInfos.get(backInfos.size() - 1).getType() == 1) {
                    finish();
                } else {
                    activityWebviewHomePage.goBack();
                }
                backInfos.remove(backInfos.size() - 1);
                if (backInfos.size() > 0) {
                    if (backInfos.get(backInfos.size() - 1).getType() == 1) {
                        activityWebviewHomePageTitle.setBackgroundColor(Color.rgb(0, 0, 0));
                        activityWebviewHomePageTv.setTextColor(Color.argb(255, 255, 255, 255));
                        textColor = 1;
                        activityWebviewHomePageBack.setImageResource(R.drawable.order_fanhui);
                        activityWebviewHomePageShare.setImageResource(R.drawable.fenxiang);
                        activityWebviewHomePageTitle.getBackground().mutate().setAlpha(255);
                        activityWebviewBlank.setVisibility(View.VISIBLE);
                    } else {
                        textColor = 0;
                        activityWebviewHomePageTitle.getBackground().mutate().setAlpha(0);
                        activityWebviewBlank.setVisibility(View.GONE);
                        activityWebviewHomePageTitle.setBackgroundColor(Color.rgb(255, 255, 255));
                        activityWebviewHomePageBack.setImageResource(R.drawable.icon_return);
                        activityWebviewHomePageShare.setImageResource(R.mipmap.share_black);
                        activityWebviewHomePageTv.setTextColor(Color.argb(0, 0, 0, 0));
                    }
                } else {
                    activityWebviewHomePageTitle.setBackgroundColor(Color.rgb(0, 0, 0));
                    activityWebviewHomePageTv.setTextColor(Color.argb(255, 255, 255, 255));
                    textColor = 1;
                    activityWebviewHomePageBack.setImageResource(R.drawable.order_fanhui);
                    activityWebviewHomePageShare.setImageResource(R.drawable.fenxiang);
                    activityWebviewHomePageTitle.getBackground().mutate().setAlpha(255);
                    activityWebviewBlank.setVisibility(View.VISIBLE);
                }
            } else {
                finish();
            }
        } else {
            finish();
        }
    }

    /**
     * Opens the link in a new instance with the same headText; type 10 becomes 9 there, so the
     * child uses headText alone as its share title.
     */
    private void loadNewWebview(String newUrl) {
        Intent intent = new Intent(HomePageCardWebViewActivity.this, HomePageCardWebViewActivity.class);
        intent.putExtra("type", type == 10 ? 9 : type);
        intent.putExtra("url", newUrl);
        intent.putExtra("headText", headText);
        startActivityForResult(intent, 2002);
    }

    public class Js2Android extends ArticaleJsObject {

        public Js2Android(Activity activity){
            super(activity);
        }

        @JavascriptInterface
        @Override
        public void goLogin() {
            Intent intent = new Intent();
            intent.setClass(HomePageCardWebViewActivity.this, SyvonixLoginActivity.class);
            startActivity(intent);
            finish();
        }

        @JavascriptInterface
        public void goAsk(String path){
            // path is appended to a fixed base address as given, without encoding.
            InputFAQsWebviewActivity.actionInputFAQsWebviewActivity(HomePageCardWebViewActivity.this, "https://app.example/mobile/app/" + path);
        }

        @JavascriptInterface
        public void goAnswerList(String path,String questionId) {
            // questionId goes into the query string unencoded, so a value containing "&" or "#"
            // would change the URL.
            AnswerWebviewActivity.actionAnswerWebviewActivity(HomePageCardWebViewActivity.this, "https://app.example/mobile/app/" + path + "?question_id=" + questionId);
        }
    }


}
