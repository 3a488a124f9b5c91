/*
 * Hosts one article page in a WebView and decides, link by link, whether a tapped URL opens
 * another activity, loads in place or closes this screen. onCreate configures the WebView, syncs
 * cookies and loads the URL from the intent or the saved state. It also records the entry page in
 * backInfos and installs the client, scroll and click hooks. Page JavaScript reaches the activity
 * through the mJsBridge object, whose methods hand work to the UI thread via the Handler or
 * runOnUiThread. Back presses go through finishWebActivity, which walks backInfos, and onDestroy
 * closes the ZhugeSDK track opened in onCreate.
 */
package com.syvonix.yanheng.somurgic.syvonix.module.home.web;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.CheckBox;
import android.widget.ImageView;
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
import com.syvonix.yanheng.somurgic.api.manager.APIManager;
import com.syvonix.yanheng.somurgic.login.syvonix.SyvonixLoginActivity;
import com.syvonix.yanheng.somurgic.ui.js.ArticaleJsObject;
import com.syvonix.yanheng.somurgic.ui.mystar.entry.Collectionentry;
import com.syvonix.yanheng.somurgic.ui.shareknowledge.ShareKnowledgeActivity;
import com.syvonix.yanheng.somurgic.ui.web.CommonWhiteWebViewActivity;
import com.syvonix.yanheng.somurgic.utils.CookieUtils;
import com.syvonix.yanheng.somurgic.utils.FastClickUtils;
import com.syvonix.yanheng.somurgic.utils.SharedUtils;
import com.syvonix.yanheng.somurgic.utils.SwitchWebIntentUtils;
import com.syvonix.yanheng.somurgic.utils.ZhugeUtils;
import com.syvonix.yanheng.somurgic.utils.content.SharedPreferencesUtils;
import com.syvonix.yanheng.somurgic.utils.content.UmengEventUtils;
import com.syvonix.yanheng.somurgic.utils.dialog.shared.SharedDialog;
import com.syvonix.yanheng.somurgic.utils.dialog.shared.SharedDialogClick;
import com.syvonix.yanheng.somurgic.utils.log.LogUtil;
import com.syvonix.yanheng.somurgic.utils.manager.ActivityManager;
import com.syvonix.yanheng.somurgic.utils.view.BaseFragment;
import com.syvonix.yanheng.somurgic.view.ObservableWebView;
import com.syvonix.yanheng.somurgic.webview.PhotoBrowserActivity;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.zhuge.analysis.stat.ZhugeSDK;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Relies on BaseSwipeActivity for mLoadingDialog, which onPageFinished dismisses once a page has
 * loaded.
 */
public class HomePageWebViewActivity extends BaseSwipeActivity {

    /**
     * Static, so it is shared by every instance; onCreate adds one each time an instance is
     * created.
     */
    public static int pageNum;
    @BindView(R.id.activity_webview_home_page_back)
    AppCompatImageView activityWebviewHomePageBack;
    @BindView(R.id.activity_webview_home_page_tv)
    AppCompatTextView activityWebviewHomePageTv;
    @BindView(R.id.activity_webview_home_page_share)
    AppCompatImageView activityWebviewHomePageShare;
    @BindView(R.id.activity_webview_home_page_title)
    RelativeLayout activityWebviewHomePageTitle;
    @BindView(R.id.activity_webview_blank)
    RelativeLayout activityWebviewBlank;
    @BindView(R.id.activity_webview_home_page)
    ObservableWebView activityWebviewHomePage;


    @BindView(R.id.home_to_share_iv)
    ImageView home_to_share_iv;
    @BindView(R.id.tv_start)
    CheckBox tv_start;

    @BindView(R.id.home_to_share_knowledge)
    ImageView home_to_share_knowledge;

    /**
     * Read from the "from_binner" extra; when it is non-empty, ordinary links load inside this
     * WebView instead of opening HomePageCardWebViewActivity.
     */
    private String binner;
    // 需要返回几次
    private List<FindWebviewBackInfo> backInfos = new ArrayList<>();

    private String id, url, headText, from_qudao;
    private int type;
    private String title;
    private String desc;
    private String name;
    /**
     * Reused by both share callbacks, so each share overwrites the same destination key before the
     * event is counted.
     */
    private JSONObject eventObject2 = new JSONObject();

    /**
     * Set from page JavaScript through showGiftTips; when true, the title-bar share button opens
     * the knowledge-sharing screen instead of the share dialog.
     */
    private boolean mshowTag;
    /**
     * Becomes 1 once the share dialog path is reached and is reported as the "share" value when
     * the track ends in onDestroy.
     */
    private int haveShared = 0;

    private String shareurl = null;
    private Resources res;
    private Bitmap bmp;
    /**
     * Filled by collectState from the page; setStartstatus sends articale_id to the server, so a
     * tap before the page reports it sends null.
     */
    private String articale_id, articalce_status;

    private SharedDialog mSharedDialog;

    /**
     * Loaded from preferences with a default of true; toKnowledge writes false back, so the choice
     * persists across later pages.
     */
    private boolean isShowKnowledge;

    /**
     * Bridge calls arrive on a WebView background thread, so they post here and the view work runs
     * on the main thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // what 1 carries an image URL from noticeSaveImg and opens it in
                // PhotoBrowserActivity.
                case 1:
                    Intent intent = new Intent(getApplicationContext(), PhotoBrowserActivity.class);
                    intent.putExtra("imageurl", (String) msg.obj);
                    startActivity(intent);
                    break;
                // what 2 carries the collect status string from collectState; only "1" marks the
                // favourite box as selected.
                case 2:
                    if ("1".equals(msg.obj)) {
                        tv_start.setSelected(true);
                    } else {
                        tv_start.setSelected(false);
                    }
                default:
                    break;
            }

        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Counted before super.onCreate, so the count includes instances whose setup later fails.
        pageNum++;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview_home_page);
        ButterKnife.bind(this);
        ZhugeSDK.getInstance().startTrack("home_article");

        WebSettings s = activityWebviewHomePage.getSettings();
        activityWebviewHomePage.setBackgroundColor(ContextCompat.getColor(this, android.R.color.transparent));
        activityWebviewHomePage.setBackgroundResource(R.color.white);
        s.setSupportZoom(true);
        // Only queries the setting; it does not turn multiple-window support on.
        s.supportMultipleWindows();
        s.setNeedInitialFocus(true);
        s.setBuiltInZoomControls(true); //  设置显示缩放按钮
        s.setJavaScriptCanOpenWindowsAutomatically(true); //  支持通过JS打开新窗口
        s.setLoadsImagesAutomatically(true); //  支持自动加载图片
        // Mixed-content mode exists only from Lollipop, so older versions keep the platform
        // default.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            s.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        s.setUseWideViewPort(true);
        s.setLoadWithOverviewMode(true);

        s.setJavaScriptEnabled(true);
        //设置是否支持HTML5的一些特性,定位,数据库，webstorage，缓存等特性
        s.setDomStorageEnabled(false);
        //设置是否启用数据库
        s.setDatabaseEnabled(false);
        s.setAppCacheEnabled(false);//设置是否启用缓存
        s.setDefaultTextEncodingName("utf-8");//默认编码格式

        //设置缓存的文件路径
        s.setAppCachePath(getApplicationContext().getDir("cache", 0).getPath());
        // With no cache, every visit fetches the page again, so the page always reflects the
        // current server state.
        s.setCacheMode(WebSettings.LOAD_NO_CACHE); //  不缓存
        s.setAllowFileAccess(true);
        id = getIntent().getStringExtra("id");
        url = getIntent().getStringExtra("url");
        binner = getIntent().getStringExtra("from_binner");
        headText = getIntent().getStringExtra("headText");
        name = getIntent().getStringExtra("name");

        from_qudao = getIntent().getStringExtra("from_qudao");

        // -1 is the fallback when the caller passes no type.
        type = getIntent().getIntExtra("type", -1);

        // Activities opened from an outside channel are registered as the single intent activity;
        // the rest join the regular activity list, and onDestroy clears the intent activity in
        // both cases.
        if (from_qudao != null && !TextUtils.isEmpty(from_qudao)) {
            ActivityManager.setIntentActivity(this);
        } else {
            ActivityManager.addActivity(this);
        }

        // 恢复状态
        if (null != savedInstanceState) {

            // Saved state is applied after the intent extras, so after a process restart these
            // values replace what the intent held, including the shared member id.
            CommonIntgerParameter.USER_MEMBER_ID = savedInstanceState.getInt("USER_MEMBER_ID");
            id = savedInstanceState.getString("id");
            url = savedInstanceState.getString("url");

            headText = savedInstanceState.getString("headText");
            type = savedInstanceState.getInt("type");
            name = savedInstanceState.getString("name");

        }

        // && binds tighter than ||, so this reads (index.html with report=1) or rprtdetail.html;
        // url must be non-null here. Those report pages start with a fully transparent title bar
        // and no blank spacer, so content runs under the bar.
        if (url.contains("index.html") && url.contains("report=1") || url.contains("rprtdetail.html")) {

            activityWebviewHomePageTitle.getBackground().mutate().setAlpha(0);
            activityWebviewBlank.setVisibility(View.GONE);
        } else {

            activityWebviewHomePageTitle.getBackground().mutate().setAlpha(255);
            activityWebviewBlank.setVisibility(View.VISIBLE);
        }

        // Cookies are written before loadUrl so the first request already carries the member id,
        // avatar and name.
        CookieUtils.synAllCookies(this, url, String.valueOf(CommonIntgerParameter.USER_MEMBER_ID),
                CommonIntgerParameter.USER_MEMBER_HURL, CommonIntgerParameter.USER_MEMBER_NAME);// 刷新cookie
        // Registered under the name the page's own scripts call, mJsBridge; the script-side name
        // must match exactly.
        activityWebviewHomePage.addJavascriptInterface(new JavaScriptObject(this), "mJsBridge");
        activityWebviewHomePage.getSettings().setTextZoom(100);
        activityWebviewHomePage.loadUrl(url);

        // The starting page is recorded as type 1 so a back press from it finishes the activity
        // instead of stepping back in history.
        addBackinfo(null, 1);


        activityWebviewHomePage.setWebViewClient(new WebViewClient() {

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Share text is reset after every page load: the title comes from the intent
                // headText and the description is fixed.
                title = headText;
                desc = "解锁DNA，发现你的独一无二和最佳生活方式";
                mLoadingDialog.dimiss();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                LogUtil.e("shouldOverrideUrlLoading>>" + url);
                // Every branch returns true, so the WebView never follows a link by itself; this
                // method alone decides each navigation.
                if (SwitchWebIntentUtils.switchIntent(url, HomePageWebViewActivity.this)) {
                    return true;
                } else {
                    // Anything that is not http or https, such as custom app schemes not handled
                    // above, is swallowed.
                    if (!url.contains("http://") && !url.contains("https://")) {
                        return true;
                    }
                    if (url.contains("report=1") || url.contains("rprtdetail.html")) {

                        UmengEventUtils.home_genecrad(HomePageWebViewActivity.this);
                    }

                    // A purchase page is not shown here; event 500 is posted on the EventBus for
                    // other screens and this activity closes.
                    if (url.contains("servicebuy.html")) {
                        EventBus.getDefault().post(new EventBusTypeObject<>(500, "xx"));

                        finish();
                        return true;
                    }

                    // Report and recall links always open a new card activity, whatever binner
                    // holds.
                    if (url.contains("index.html") && url.contains("report=1")
                            || url.contains("rprtdetail.html") || url.contains("recall")) {

                        actionHomePageCardWebviewActivity(url);

                        return true;

                    } else {
                        if (TextUtils.isEmpty(binner)) {
                            actionHomePageCardWebviewActivity(url);
                        } else {
                            // In-place loads push a type 2 entry so the next back press uses
                            // goBack on the WebView rather than finishing.
                            addBackinfo(null, 2);
                            activityWebviewHomePage.loadUrl(url);
                        }

                    }


                    return true;
                }
            }
        });

        isShowKnowledge = (Boolean) SharedPreferencesUtils.get(getApplicationContext(), "isShowKnowledge", true);

        activityWebviewHomePage.setOnScrollChangedCallback(new ObservableWebView.OnScrollChangedCallback() {
            @Override
            public void onScroll(int x, int y) {
                // Fades the title bar only on report pages. For example, y = 50 gives alpha 0, y =
                // 200 gives 200 - 100 = 100, y = 354 gives 254, and from y = 355 on it stays at
                // 255, the maximum alpha.
                if (activityWebviewHomePage.getUrl().contains("index.html") && activityWebviewHomePage.getUrl().contains("report=1")
                        || activityWebviewHomePage.getUrl().contains("rprtdetail.html")) {

                    // 标题栏背景随滚动距离渐变
                    if (y < 100) {
                        activityWebviewHomePageTitle.getBackground().mutate().setAlpha(0);
                    } else if (y >= 100 && y < 355) {
                        activityWebviewHomePageTitle.getBackground().mutate().setAlpha(y - 100);
                    } else {
                        activityWebviewHomePageTitle.getBackground().mutate().setAlpha(255);
                    }

                }

            }
        });


        //引用支持javascript
        activityWebviewHomePage.getSettings().setJavaScriptEnabled(true);
        //添加ZhugeJS类的实例对象
        activityWebviewHomePage.addJavascriptInterface(new ZhugeSDK.ZhugeJS(), "zhugeTracker");

        // Logs the page title with ZhugeUtils, then opens knowledge sharing the same way the
        // knowledge button does.
        home_to_share_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                JSONObject object = new JSONObject();
                try {
                    object.put("文章标题", activityWebviewHomePage.getTitle());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                ZhugeUtils.countBuy(object, "【页面】首页文章-请朋友读页");
                toKnowledge();


            }
        });


        home_to_share_knowledge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toKnowledge();
            }
        });

    }


    /**
     * The id comes from the current URL's query string, so it may be null when the URL has no id
     * parameter.
     */
    private void toShareKnowledge(String id) {
        Intent intent = new Intent(this, ShareKnowledgeActivity.class);
        intent.putExtra("article_id", id);
        startActivity(intent);
    }


    /**
     * A member id of 0 means no one is signed in, so the user is sent to the login screen and
     * nothing is saved.
     */
    @OnClick(R.id.tv_start)
    public void setStartstatus() {
        if (CommonIntgerParameter.USER_MEMBER_ID == 0) {
            Intent intent = new Intent(this, SyvonixLoginActivity.class);
            startActivity(intent);
            return;
        }
        // Sends the opposite of the current state: a selected box requests status 0 (remove) and
        // an unselected one requests 1 (add).
        if (tv_start.isSelected()) {
            saveStartstatus(articale_id, 0);
        } else {
            saveStartstatus(articale_id, 1);
        }
        JSONObject object = new JSONObject();
        try {
            object.put("文章标题", headText);
        } catch (Exception e) {
            e.printStackTrace();
        }
        ZhugeUtils.EventCount(object, "首页-文章详情页-收藏");
    }


    /**
     * The box is flipped only after the server answers with status 200, so a failed request leaves
     * the UI as it was; errors are ignored without a message. The token is read from the stored
     * login info at call time.
     */
    public void saveStartstatus(final String art, final int status) {

        APIManager.getApiManagerInstance().getMyStartStatus(new Observer<Collectionentry>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Collectionentry myStarEntry) {

                if (myStarEntry.getStatus() == 200) {
                    // Toggles rather than setting from status, so it assumes the box still shows
                    // the state it had when the request was sent.
                    tv_start.setSelected(!tv_start.isSelected());
                    if (tv_start.isSelected()) {
                        Toast.makeText(getApplicationContext(), "收藏成功", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(getApplicationContext(), "取消收藏", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(getApplicationContext(), myStarEntry.getMessage(), Toast.LENGTH_SHORT).show();

                }

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        }, BaseFragment.getLoginInfo().getData().getToken(), art, status);
    }


    /**
     * Writes the same keys onCreate reads back, so a recreated activity reloads the same URL with
     * the same header text and type.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {

        outState.putInt("USER_MEMBER_ID", CommonIntgerParameter.USER_MEMBER_ID);
        outState.putString("name", name);
        outState.putString("id", id);
        outState.putString("url", url);
        outState.putString("headText", headText);
        outState.putInt("type", type);
        super.onSaveInstanceState(outState);
    }

    public class JavaScriptObject extends ArticaleJsObject {
        public JavaScriptObject(Activity context) {
            super(context);
        }

        @JavascriptInterface
        public void noticeSaveImg(String strurl) {
            handler.sendMessage(handler.obtainMessage(1, strurl));

        }

        @JavascriptInterface
        public void collectState(String article_id, String status) {
            LogUtil.e("collectState" + article_id + "status>>" + status);
            // Both values are stored before the message is posted, so articale_id is ready for the
            // next collect tap.
            articale_id = article_id;
            articalce_status = status;
            handler.sendMessage(handler.obtainMessage(2, status));
        }

        @JavascriptInterface
        public void lifeCoachHeadClick(String user_id) {

            // The user id from the page is appended to the coach intro URL and shown in
            // CommonWhiteWebViewActivity with an empty title.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Intent intent = new Intent(HomePageWebViewActivity.this, CommonWhiteWebViewActivity.class);
                    intent.putExtra("url", "https://web.example/app/app/introLc.html?user_id=" + user_id);
                    intent.putExtra("title", "");
                    startActivity(intent);

                }
            });

        }

        @JavascriptInterface
        public void showGiftTips(boolean b) {
            // Stored outside the Runnable so sharedthis sees the latest value even if the UI
            // update has not run yet.
            mshowTag = b;

            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (mshowTag) {
                        home_to_share_iv.setVisibility(View.GONE);
                        if (isShowKnowledge) {
                            home_to_share_knowledge.setVisibility(View.GONE);
                        } else {
                            home_to_share_knowledge.setVisibility(View.GONE);

                        }

                    } else {
                        home_to_share_iv.setVisibility(View.GONE);
                    }
                }
            });

        }
    }


    /**
     * The ended track carries the article id, header text and share flag, closing the
     * "home_article" track started in onCreate.
     */
    @Override
    protected void onDestroy() {
        JSONObject object = new JSONObject();

        try {
            object.put("id", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            object.put("title", headText);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            object.put("share", "" + haveShared);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ZhugeSDK.getInstance().endTrack("home_article", object);


        // Loading empty content, clearing history and detaching the view before destroy stops the
        // page's work before the WebView is released; the field is then nulled.
        if (activityWebviewHomePage != null) {
            activityWebviewHomePage.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            //清除历史记录
            activityWebviewHomePage.clearHistory();

            ((ViewGroup) activityWebviewHomePage.getParent()).removeView(activityWebviewHomePage);
            activityWebviewHomePage.destroy();
            activityWebviewHomePage = null;
        }
        home_to_share_knowledge.getVisibility();

        super.onDestroy();
        // Clears the intent activity regardless of which list onCreate registered this instance
        // in.
        ActivityManager.setIntentActivity(null);

        LogUtil.e("intentMallActivity>33");
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {

        // Only the key-down of Back is handled here and then reported as not consumed; other keys
        // and the key-up go to the normal dispatch.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            finishWebActivity();
            return false;
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * type 1 marks a page whose back press finishes the activity, type 2 one whose back press
     * calls goBack; tit is stored as the entry name.
     */
    private void addBackinfo(String tit, int type) {

        FindWebviewBackInfo findWebviewBackInfo = new FindWebviewBackInfo();
        findWebviewBackInfo.setName(tit);
        findWebviewBackInfo.setType(type);
        backInfos.add(findWebviewBackInfo);

    }


    @OnClick({R.id.activity_webview_home_page_back, R.id.activity_webview_home_page_share})
    public void onViewClicked(View view) {
        // Quick repeated taps are dropped before any tracking or navigation runs.
        if (!FastClickUtils.isNotFastClick()) {
            return;
        }

        // Both title-bar ids are bound here, but only the back id has a case; the share id is
        // handled by sharedthis.
        switch (view.getId()) {
            case R.id.activity_webview_home_page_back:
                JSONObject object = new JSONObject();
                try {
                    object.put("文章标题", title);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                ZhugeUtils.EventCount(object, "【页面】-首页-文章详情页-返回");
                finishWebActivity();
                break;
        }
    }

    /**
     * Reports the tap, then either opens knowledge sharing when the page asked for it or builds
     * the share dialog.
     */
    @OnClick(R.id.activity_webview_home_page_share)
    public void sharedthis() {
        JSONObject object = new JSONObject();

            try {
                object.put("文章标题", title);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            ZhugeUtils.EventCount(object, "首页-文章详情页-分享");


         if(mshowTag){
             toKnowledge();
        } else {

            IWXAPI api = App.getApp().getApi();
            // Without the app installed the share cannot be sent, so the user gets a toast and no
            // dialog.
            if (!api.isWXAppInstalled()) {
                Toast.makeText(this, "您没有安装微信", Toast.LENGTH_SHORT).show();
                return;
            }

            shareurl = url;

            if (shareurl == null) {
                return;
            }

            // Replaces report=1 and everything after it, e.g. "a.html?id=5&report=1&x=2" becomes
            // "a.html?id=5&report=100".
            if (shareurl.contains("report=1")) {

                shareurl = shareurl.split("report=")[0] + "report=100";

            }

            haveShared = 1;
            res = this.getResources();
            bmp = BitmapFactory.decodeResource(res, R.mipmap.icon);

            // Keeps the title from the last page load and falls back to the WebView's document
            // title only when it is null or empty.
            if (null != title && !TextUtils.isEmpty(title)) {

            } else {
                title = activityWebviewHomePage.getTitle();
            }

            mSharedDialog = new SharedDialog(this, new SharedDialogClick() {

                @Override
                public void OnSharedWechat() {
                    try {
                        eventObject2.put("去向", "微信好友");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    ZhugeUtils.EventCount(eventObject2, "分享");

                    // WXSceneSession sends to one chat; the moments callback uses WXSceneTimeline
                    // with the same URL, title, text and icon.
                    SharedUtils.share2Wechat(api, SendMessageToWX.Req.WXSceneSession, shareurl, title, desc, bmp);
                    mSharedDialog.dismiss();
                }

                @Override
                public void OnSharedWechatMoments() {
                    try {
                        eventObject2.put("去向", "朋友圈");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    ZhugeUtils.EventCount(eventObject2, "分享");

                    SharedUtils.share2Wechat(api, SendMessageToWX.Req.WXSceneTimeline, shareurl, title, desc, bmp);
                    mSharedDialog.dismiss();
                }
            });

            mSharedDialog.showDialog();
        }
    }

    /**
     * Hides the knowledge button and stores false, so the onCreate of later article screens reads
     * false from preferences.
     */
    private void toKnowledge() {
        //分享知识
        Uri uri = Uri.parse(url);

        // Shadows the id field: the article id is taken from the current URL, not from the intent
        // extra.
        String id = uri.getQueryParameter("id");


        toShareKnowledge(id);
        home_to_share_knowledge.setVisibility(View.GONE);
        isShowKnowledge = false;
        SharedPreferencesUtils.put(getApplicationContext(), "isShowKnowledge", isShowKnowledge);
    }

    /**
     * 返回网页返回 结束
     */
    private void finishWebActivity() {
        // Example: entries [1, 2] after one in-place link. Back calls goBack, pops to [1], and the
        // type 1 top restores the opaque title bar and spacer. The next back sees type 1 and
        // finishes. With no WebView history or an empty list, the activity finishes at once.
        if (activityWebviewHomePage.canGoBack()) {
            if (backInfos.size() > 0) {
                if (backInfos.get(backInfos.size() - 1).getType() == 1) {
                    finish();
                } else {
                    activityWebviewHomePage.goBack();
                }

                // Popped after the action so the list keeps matching the WebView history as the
                // user walks back.
                backInfos.remove(backInfos.size() - 1);

                if (backInfos.size() > 0) {
                    // A type 1 top gets the opaque title and spacer; a type 2 top gets the
                    // transparent title, matching report pages loaded in place.
                    if (backInfos.get(backInfos.size() - 1).getType() == 1) {

                        activityWebviewHomePageTitle.getBackground().mutate().setAlpha(255);
                        activityWebviewBlank.setVisibility(View.VISIBLE);
                    } else {
                        activityWebviewHomePageTitle.getBackground().mutate().setAlpha(0);
                        activityWebviewBlank.setVisibility(View.GONE);
                    }
                } else {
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
     * 跳转web
     *
     * @param url
     */
    private void actionHomePageCardWebviewActivity(String url) {

        // Type 10 and the activity's name extra, passed as headText, tell the card screen how to
        // show the linked page.
        Intent intent = new Intent(HomePageWebViewActivity.this, HomePageCardWebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("type", 10);
        intent.putExtra("headText", name);
        startActivity(intent);


    }


}
