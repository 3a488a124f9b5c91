/*
 * Shows a gene report web page in a WebView and turns taps inside it into native screens,
 * analytics events or a WeChat share dialog. onCreate picks a layout from the "zuyuan_from" extra
 * and reads the url and report extras. initWebView then sets up the WebView settings, two
 * JavaScript bridges, a WebViewClient that intercepts navigation and a scroll callback that fades
 * the title bar. murl follows the page being read and is what showShareDialog shares. The client,
 * the back handling and the scroll callback all toggle the same title background, blank spacer and
 * share button.
 */
package com.syvonix.yanheng.somurgic.syvonix.module.gene;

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
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.URLUtil;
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
import com.syvonix.yanheng.somurgic.activity.CommentWebviewActivity;
import com.syvonix.yanheng.somurgic.api.bean.common.EventBusTypeObject;
import com.syvonix.yanheng.somurgic.api.common.CommonIntgerParameter;
import com.syvonix.yanheng.somurgic.login.syvonix.SyvonixLoginActivity;
import com.syvonix.yanheng.somurgic.syvonix.ShowGeneItemRedEvent;
import com.syvonix.yanheng.somurgic.syvonix.ShowRedEvent;
import com.syvonix.yanheng.somurgic.syvonix.module.mine.activity.OrderActivity;
import com.syvonix.yanheng.somurgic.ui.UpdateTogetherWebviewActivity;
import com.syvonix.yanheng.somurgic.ui.gene.fragment.GeneFragment;
import com.syvonix.yanheng.somurgic.utils.FastClickUtils;
import com.syvonix.yanheng.somurgic.utils.SharedUtils;
import com.syvonix.yanheng.somurgic.utils.StatusBarUtils;
import com.syvonix.yanheng.somurgic.utils.ZhugeUtils;
import com.syvonix.yanheng.somurgic.utils.content.UmengEventUtils;
import com.syvonix.yanheng.somurgic.utils.dialog.shared.SharedDialog;
import com.syvonix.yanheng.somurgic.utils.dialog.shared.SharedDialogClick;
import com.syvonix.yanheng.somurgic.utils.manager.ActivityManager;
import com.syvonix.yanheng.somurgic.view.CancelNoTitleOrderDialog;
import com.syvonix.yanheng.somurgic.view.ObservableWebView;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.zhuge.analysis.stat.ZhugeSDK;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registered with the default EventBus and with ActivityManager in onCreate, so onDestroy must
 * unregister it from EventBus.
 */
public class GeneWebViewActivity extends BaseSwipeActivity {


    final static private String TAG = "GeneWebViewActivity";
    @BindView(R.id.activity_webview_gene_back)
    AppCompatImageView activityWebviewGeneBack;
    @BindView(R.id.activity_webview_gene_tv)
    AppCompatTextView activityWebviewGeneTv;
    @BindView(R.id.activity_webview_gene_share)
    AppCompatImageView activityWebviewGeneShare;
    @BindView(R.id.activity_webview_blank)
    RelativeLayout activityWebviewBlank;
    @BindView(R.id.activity_webview_gene)
    ObservableWebView activityWebviewGene;
    @BindView(R.id.activity_webview_home_page_title)
    RelativeLayout activityWebviewHomePageTitle;
    private String web_url;
    private String title;
    private String desc;
    private SharedDialog mSharedDialog;
    private Resources res;
    private Bitmap bmp;
    private String sample_sn; // 样本条形码

    private String murl; //网页地址
    /**
     * Appended to the upgrade page query in intentHtmlBuyUpdate; it is 107 when the intent carries
     * no "product_id".
     */
    private int product_id;
    /**
     * Reused by both share callbacks, each of which overwrites the same destination key before
     * counting the event.
     */
    private JSONObject eventObject = new JSONObject();
    /**
     * Rebuilt from murl each time showShareDialog runs, and read only by the share callbacks.
     */
    private String shareurl = murl;
    private String color;
    private String order_id;
    /**
     * Entry source; the value "zuyuan_from" selects the alternate layout and the simpler title
     * fade in the scroll callback.
     */
    private String from;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before setContentView because it decides which layout is inflated.
        from = getIntent().getStringExtra("zuyuan_from");
        if ("zuyuan_from".equals(from)) {
            setContentView(R.layout.activity_zuyuan_zuxi_layout);
        } else {
            setContentView(R.layout.activity_gene_web_view);
        }
        StatusBarUtils.setFullAndTranslucent(this);
        ZhugeSDK.getInstance().startTrack("gene_reportlist");
        // Binding must come after setContentView so the @BindView fields resolve against the
        // chosen layout; initWebView relies on those fields.
        ButterKnife.bind(this);
        // Paired with the unregister call in onDestroy.
        EventBus.getDefault().register(GeneWebViewActivity.this);
        murl = getIntent().getStringExtra("url");
        color = getIntent().getStringExtra("color");
        order_id = getIntent().getStringExtra("order_id");
        sample_sn = getIntent().getStringExtra("sample_sn");
        product_id = getIntent().getIntExtra("product_id", 107);
        if (!TextUtils.isEmpty(getIntent().getStringExtra("gene"))) {
            activityWebviewGeneTv.setText(getIntent().getStringExtra("gene"));
        }
        Log.d(TAG, "onCreate: " + getIntent().getStringExtra("url"));
        // The title is the share headline; with a headText of "A" it becomes "A的基因检测报告@示例实验室".
        if (TextUtils.isEmpty(getIntent().getStringExtra("headText"))) {
            title = "基因检测报告";
        } else {
            title = getIntent().getStringExtra("headText") + "的基因检测报告@示例实验室";
        }
        web_url = getIntent().getStringExtra("url");
        // Share description sent with the title and the app icon thumbnail.
        desc = "看看基因测出来的 VS 你平时认识的，哪个更像TA？";
        initWebView();
        ActivityManager.addActivity(GeneWebViewActivity.this);
    }

    private void initWebView() {
        WebSettings settings = activityWebviewGene.getSettings();
        settings.setSupportZoom(true);
        settings.supportMultipleWindows();
        settings.setNeedInitialFocus(true);
        settings.setBuiltInZoomControls(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true); // 缩放至屏幕大小
        settings.setJavaScriptEnabled(true);
        activityWebviewGene.getSettings().setTextZoom(100);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // With DOM storage, database and app cache off and LOAD_NO_CACHE set, each load goes to
        // the network rather than to stored copies.
        settings.setDomStorageEnabled(false);
        settings.setDatabaseEnabled(false);
        settings.setAppCacheEnabled(false);
        settings.setDefaultTextEncodingName("utf-8");// 设置编码
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        activityWebviewGene.loadUrl(getIntent().getStringExtra("url"));
        activityWebviewGene.reload();
        // Page script can call the @JavascriptInterface methods of JavaScriptObject through the
        // name "mJsBridge".
        activityWebviewGene.addJavascriptInterface(new JavaScriptObject(GeneWebViewActivity.this), "mJsBridge");
        //从不同区域过来的标题颜色
        if (murl.contains("&report=1") || murl.contains("rprtdetail.html")) {
            activityWebviewHomePageTitle.getBackground().mutate().setAlpha(0);
            activityWebviewGeneShare.setVisibility(View.VISIBLE);
            activityWebviewBlank.setVisibility(View.GONE);
        } else {
            activityWebviewHomePageTitle.getBackground().mutate().setAlpha(255);
            activityWebviewGeneShare.setVisibility(View.GONE);
            activityWebviewBlank.setVisibility(View.VISIBLE);
        }
        // These two pages show the share button whichever branch ran above.
        if (murl.contains("nation_ele.html") || murl.contains("y_none.html")) {
            activityWebviewGeneShare.setVisibility(View.VISIBLE);
        }
        activityWebviewGene.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, final String url) {
                // murl follows navigations except analytics markers, the share trigger and area
                // markers, so a later share still uses the page being read.
                if (!url.contains("syvonix://log") && !url.contains("plugin_share.html") && !url.contains("data=%7B%22area%22")) {
                    murl = url;
                }
                // Each area marker only fires its Umeng event and returns true, which cancels the
                // navigation and leaves the current page in place.
                if (url.contains("data=%7B%22area%22%3A%22scienceBasisTab%22%7D")) { //报告科学依据区域
                    UmengEventUtils.gene_sciencebasistab(GeneWebViewActivity.this);
                    return true;
                }
                if (url.contains("data=%7B%22area%22%3A%22nextItem%22%7D")) { //下一个基因
                    // The navigation is cancelled, so murl is reset to the page still on screen.
                    murl = view.getUrl();
                    UmengEventUtils.gene_nextItem(GeneWebViewActivity.this);
                    return true;
                }
                if (url.contains("data=%7B%22area%22%3A%22referenc%22%7D")) { //参考文献
                    UmengEventUtils.gene_references(GeneWebViewActivity.this);
                    return true;
                }
                if (url.contains("data=%7B%22area%22%3A%22geneSite%22%7D")) { //基因位点
                    UmengEventUtils.gene_geneSite(GeneWebViewActivity.this);
                    return true;
                }
                if (url.contains("source.html")) {
                    // Source pages open in a pager activity, carrying this screen's own headText.
                    Intent pic_intent = new Intent(GeneWebViewActivity.this, GeneViewPagerActivity.class);
                    pic_intent.putExtra("url", url);
                    pic_intent.putExtra("headText", getIntent().getStringExtra("headText"));
                    startActivity(pic_intent);
                    return true;
                }
                /*
                 *点击分享按钮的时候进行分享
                 */
                if (url.contains("plugin_share.html")) {
                    showShareDialog();
                    return true;
                }
                /*
                 *方案页点击一键升级跳转到购买方案页面
                 */
                if (url.contains("servicebuy.html")) {
                    // Posts a type-500 event, sets result 1001 and finishes, so the buy flow is
                    // handled outside this screen.
                    UmengEventUtils.gene_buy(GeneWebViewActivity.this);
                    EventBus.getDefault().post(new EventBusTypeObject<>(500, "xx"));
                    setResult(1001);
                    finish();
                    return true;
                }
                if (URLUtil.isNetworkUrl(url) && !TextUtils.equals(Uri.parse(url).getHost(), Uri.parse(view.getUrl()).getHost())) {
                    // A page of another site opens in the browser, away from this page's bridges.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    return true;
                }
                /*
                 * 报告页在新页面中打开
                 */
                if (url.contains("&report=1") || url.contains("rprtdetail.html") || url.contains("recall") || url.contains("reportpro.html")) {
                    loadNewWebview(url);
                    return true;
                }
                /*
                 * 隐藏分享按钮
                 */
                activityWebviewHomePageTitle.getBackground().mutate().setAlpha(255);
                activityWebviewBlank.setVisibility(View.VISIBLE);
                if (url.contains("toAppReportNew15.shtml")) {
                    activityWebviewGeneShare.setVisibility(View.GONE);
                } else {
                    activityWebviewGeneShare.setVisibility(View.VISIBLE);
                }

                // Loading the URL by hand and returning true keeps the navigation inside this
                // WebView.
                view.loadUrl(url);
                return true;
            }
        });
        activityWebviewGene.setOnScrollChangedCallback(new ObservableWebView.OnScrollChangedCallback() {
            @Override
            public void onScroll(int l, int t) {
                /*
                 * 针对 zuyuan_from 来源的页面进行的处理
                 */
                if ("zuyuan_from".equals(from)) {
                    // On the "zuyuan_from" layout only report pages fade the title bar; other
                    // pages keep whatever alpha was set last.
                    if (!activityWebviewGene.getUrl().contains("&report=1") && !activityWebviewGene.getUrl().contains("rprtdetail.html"))
                        return;
                    // The alpha rises linearly with scroll offset t; for example t = 200 gives 200
                    // - 100 = 100 out of 255, and from 355 on it stays opaque.
                    if (t < 100) {
                        activityWebviewHomePageTitle.getBackground().mutate().setAlpha(0);
                    } else if (t < 355 && t >= 100) {
                        activityWebviewHomePageTitle.getBackground().mutate().setAlpha(t - 100);
                    } else {
                        activityWebviewHomePageTitle.getBackground().mutate().setAlpha(255);
                    }
                } else {
                    // alpha is negative near the top. At t = 40 it is -60, so the back icon gets
                    // alpha 60 / 100 = 0.6 and the status icons stay light.
                    int alpha = t - 100;

                    if (alpha < 0) {
                        activityWebviewGeneBack.setBackgroundResource(R.drawable.order_fanhui);
                        activityWebviewGeneBack.setAlpha(Math.abs(alpha) / 100f);
                        StatusBarUtils.setDarkStatusIcon(false, GeneWebViewActivity.this);
                    }
                    if (t < 100) {
                        StatusBarUtils.setDarkStatusIcon(false, GeneWebViewActivity.this);
                        activityWebviewGeneBack.setBackgroundResource(R.drawable.order_fanhui);
                        activityWebviewHomePageTitle.getBackground().mutate().setAlpha(0);
                        activityWebviewHomePageTitle.setBackgroundColor(Color.argb(0, 255, 255, 255));
                    } else if (t < 355 && t >= 100) {
                        activityWebviewGeneBack.setAlpha(alpha / 100f);
                        activityWebviewHomePageTitle.setBackgroundColor(Color.argb(alpha, 255, 255, 255));
                        StatusBarUtils.setDarkStatusIcon(true, GeneWebViewActivity.this);
                    } else {
                        StatusBarUtils.setDarkStatusIcon(true, GeneWebViewActivity.this);
                        activityWebviewGeneBack.setBackgroundResource(R.drawable.icon_return);
                        activityWebviewGeneBack.setAlpha(alpha);
                        activityWebviewHomePageTitle.setBackgroundColor(Color.argb(255, 255, 255, 255));
                    }
                }
            }
        });
        activityWebviewGene.getSettings().setJavaScriptEnabled(true);
        // A second bridge, "zhugeTracker", lets page script send events to the Zhuge SDK.
        activityWebviewGene.addJavascriptInterface(new ZhugeSDK.ZhugeJS(), "zhugeTracker");

    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Back is handled on ACTION_DOWN. It steps back through WebView history before finishing,
        // and returns false without passing the down event to super.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                if (activityWebviewGene.canGoBack()) {
                    // The title state is chosen from the URL being left, read before goBack runs.
                    if (!activityWebviewGene.getUrl().contains("&report=1") && !activityWebviewGene.getUrl().contains("rprtdetail.html")) {
                        activityWebviewHomePageTitle.getBackground().mutate().setAlpha(0);
                        activityWebviewBlank.setVisibility(View.GONE);
                    } else {
                        activityWebviewHomePageTitle.getBackground().mutate().setAlpha(255);
                        activityWebviewBlank.setVisibility(View.VISIBLE);
                    }

                    activityWebviewGene.goBack();
                    // After going back the share button is hidden whatever page comes back.
                    activityWebviewGeneShare.setVisibility(View.GONE);
                } else {
                    finish();
                }
                return false;
            }
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventBusTypeObject event) {
        event.getEventBusMsg();
    }


    /**
     * Its annotated methods are called from page script, not from the UI thread, so anything that
     * touches views is posted with runOnUiThread.
     */
    public class JavaScriptObject {
        Context mContxt;

        public JavaScriptObject(Context context) {
            mContxt = context;
        }

        @JavascriptInterface
        public void syvonixBuyLock() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // An empty order_id or "0" means there is no existing order, so the upgrade
                    // page opens. Otherwise a dialog points the user to the order list.
                    if (TextUtils.isEmpty(order_id) || order_id.equals("0")) {
                        intentHtmlBuyUpdate();
                    } else {
                        CancelNoTitleOrderDialog dialog = new CancelNoTitleOrderDialog(mContxt);
                        dialog.setContentTextCenter();
                        dialog.setRightText("确定");
                        dialog.setContentText("您的订单列表中已经存在此订单，请前往查看～");
                        dialog.setLeftText("取消");
                        dialog.setRightBtnClickListener(new CancelNoTitleOrderDialog.onRightBtnClcikListener() {
                            @Override
                            public void onRightBtnClcik() {
                                // Confirming opens the orders screen, or the login screen, and
                                // closes this one.
                                intentOreder();
                                finish();
                            }
                        });
                        dialog.show();
                    }
                }
            });
        }

        @JavascriptInterface
        public void redPoint() {
            // Posts a ShowGeneItemRedEvent straight from the page's call; it touches no views.
            EventBus.getDefault().post(new ShowGeneItemRedEvent());
        }

        @JavascriptInterface
        public void goArticle(String url) {
            // Opens the given URL in a separate web screen titled "阅读指南".
            Intent intent = new Intent(mContxt, CommentWebviewActivity.class);
            intent.putExtra("url", url);
            intent.putExtra("title", "阅读指南");
            startActivity(intent);
        }

        @JavascriptInterface
        public void goSiteDetail(String url) {
            // Same as goArticle but passes no title extra.
            Intent intent = new Intent(mContxt, CommentWebviewActivity.class);
            intent.putExtra("url", url);
            startActivity(intent);
        }
    }

    @OnClick({R.id.activity_webview_gene_back, R.id.activity_webview_gene_share})
    public void onViewClicked(View view) {
        // Rapid repeat taps are dropped before either button is handled.
        if (!FastClickUtils.isNotFastClick()) return;
        switch (view.getId()) {
            case R.id.activity_webview_gene_back:
                // Mirrors the back-key handling in dispatchKeyEvent so the on-screen back button
                // and the hardware key behave the same.
                if (activityWebviewGene.canGoBack()) {
                    if (!activityWebviewGene.getUrl().contains("&report=1") && !activityWebviewGene.getUrl().contains("rprtdetail.html")) {
                        activityWebviewHomePageTitle.getBackground().mutate().setAlpha(0);
                        activityWebviewBlank.setVisibility(View.GONE);
                    } else {
                        activityWebviewHomePageTitle.getBackground().mutate().setAlpha(255);
                        activityWebviewBlank.setVisibility(View.VISIBLE);
                    }

                    activityWebviewGene.goBack();
                    activityWebviewGeneShare.setVisibility(View.GONE);
                } else {
                    finish();
                }

                break;
            case R.id.activity_webview_gene_share:
                showShareDialog();
                break;
        }
    }

    private void showShareDialog() {
        final IWXAPI api = App.getApp().getApi();
        // Without WeChat installed a toast is shown and no dialog opens.
        if (!api.isWXAppInstalled()) {
            Toast.makeText(GeneWebViewActivity.this, "您没有安装微信", Toast.LENGTH_SHORT).show();
            return;
        }
        res = getResources();
        // The app icon is decoded as the share thumbnail each time the dialog is opened.
        bmp = BitmapFactory.decodeResource(res, R.mipmap.icon);
        shareurl = murl;
        if (murl.contains("report=1")) {
            shareurl = murl.split("report=")[0] + "report=100";
        }
        mSharedDialog = new SharedDialog(this, new SharedDialogClick() {
            @Override
            public void OnSharedWechat() {

                try {
                    // Records the destination for the "分享" event before the message is sent to a
                    // WeChat chat.
                    eventObject.put("去向", "微信好友");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                ZhugeUtils.EventCount(eventObject, "分享");
                SharedUtils.share2Wechat(api, SendMessageToWX.Req.WXSceneSession, shareurl, title, desc, bmp);
                mSharedDialog.dismiss();
            }

            @Override
            public void OnSharedWechatMoments() {
                try {
                    eventObject.put("去向", "朋友圈");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                ZhugeUtils.EventCount(eventObject, "分享");
                // Same as the chat share but targets the Moments timeline scene.
                SharedUtils.share2Wechat(api, SendMessageToWX.Req.WXSceneTimeline, shareurl, title, desc, bmp);
                mSharedDialog.dismiss();

            }
        });
        mSharedDialog.showDialog();
    }

    @Override
    protected void onDestroy() {
        JSONObject braodLengthJson = new JSONObject();
        // Ends the "gene_reportlist" track begun in onCreate, with an empty property object.
        ZhugeSDK.getInstance().endTrack("gene_reportlist", braodLengthJson);
        if (activityWebviewGene != null) {
            // The WebView is blanked, its history cleared and it is detached from its parent
            // before destroy, then the field is nulled.
            activityWebviewGene.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            activityWebviewGene.clearHistory();
            ((ViewGroup) activityWebviewGene.getParent()).removeView(activityWebviewGene);
            activityWebviewGene.destroy();
            activityWebviewGene = null;
        }
        // ShowRedEvent is posted before this activity unregisters from EventBus.
        EventBus.getDefault().post(new ShowRedEvent());
        EventBus.getDefault().unregister(GeneWebViewActivity.this);
        super.onDestroy();

    }


    private void loadNewWebview(String url) {
        // Request code 2002. headText and gene both come from the static GeneFragment.mTitle, not
        // from this screen's intent.
        Intent intent = new Intent(GeneWebViewActivity.this, GeneWebViewCardActivity.class);
        intent.putExtra("type", 1);
        intent.putExtra("url", url);
        intent.putExtra("headText", GeneFragment.mTitle);
        intent.putExtra("gene", GeneFragment.mTitle);
        intent.putExtra("sample_sn", sample_sn);
        startActivityForResult(intent, 2002);
    }

    public void intentHtmlBuyUpdate() {
        Intent intent = new Intent(GeneWebViewActivity.this, UpdateTogetherWebviewActivity.class);
        // The product is passed as the product_id query value, for example product_id=107 when
        // none was supplied.
        intent.putExtra("url", "https://upgrade.example/app/upgradepkg.html?product_id=" + product_id);
        intent.putExtra("title", "");
        intent.putExtra("sample_sn", sample_sn);
        startActivity(intent);
    }

    private void intentOreder() {
        Intent intent = new Intent();
        // A USER_MEMBER_ID of 0 is treated as signed out, so the login screen opens instead of the
        // order list.
        if (CommonIntgerParameter.USER_MEMBER_ID != 0) {
            intent.setClass(GeneWebViewActivity.this, OrderActivity.class);
            startActivity(intent);
        } else {
            intent.setClass(GeneWebViewActivity.this, SyvonixLoginActivity.class);
            startActivity(intent);
        }
    }

}
