/*
 * Shows a gene report web page in a WebView with a title bar whose look follows the URL: a white
 * style for report pages and a black style otherwise. It also intercepts in-page navigation,
 * sending each link to analytics counters, other activities, a WeChat share dialog, the system
 * browser, or back into the same WebView. onCreate reads the intent extras, lets saved state
 * override them, and then calls initWebView. initWebView configures the WebView, adds the JS
 * bridges, syncs cookies, loads murl, and installs the WebViewClient and the scroll callback. The
 * field murl is shared state: navigation updates it, and the scroll fade and the share dialog read
 * it. The EventBus registration and analytics tracking started in onCreate are ended in onDestroy,
 * where the WebView is also torn down.
 */
package com.syvonix.yanheng.somurgic.syvonix.module.gene;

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
import com.syvonix.yanheng.somurgic.syvonix.module.mine.activity.TreeCollectorActivity;
import com.syvonix.yanheng.somurgic.syvonix.module.mine.activity.faqs.AnswerWebviewActivity;
import com.syvonix.yanheng.somurgic.syvonix.module.mine.activity.faqs.InputFAQsWebviewActivity;
import com.syvonix.yanheng.somurgic.syvonix.module.mine.activity.web.ArticaleDetailWebViewActivity;
import com.syvonix.yanheng.somurgic.utils.CookieUtils;
import com.syvonix.yanheng.somurgic.utils.FastClickUtils;
import com.syvonix.yanheng.somurgic.utils.SharedUtils;
import com.syvonix.yanheng.somurgic.utils.StatusBarUtils;
import com.syvonix.yanheng.somurgic.utils.ZhugeUtils;
import com.syvonix.yanheng.somurgic.utils.content.UmengEventUtils;
import com.syvonix.yanheng.somurgic.utils.dialog.shared.SharedDialog;
import com.syvonix.yanheng.somurgic.utils.dialog.shared.SharedDialogClick;
import com.syvonix.yanheng.somurgic.utils.log.LogUtil;
import com.syvonix.yanheng.somurgic.utils.view.BaseFragment;
import com.syvonix.yanheng.somurgic.view.ObservableWebView;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.yuyh.library.imgsel.utils.LogUtils;
import com.zhuge.analysis.stat.ZhugeSDK;

import java.net.URLDecoder;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * 基因检测webview
 */
public class GeneWebViewCardActivity extends BaseSwipeActivity {
    /**
     * Title text; shows the gene id when one is passed in, and its alpha follows the scroll fade
     * on report pages.
     */
    @BindView(R.id.activity_webview_gene_tv)
    AppCompatTextView activityWebviewGeneTv;
    private static final String TAG = "GeneWebViewActivity";
    /**
     * The URL treated as the current page: it starts from the "url" extra, is replaced by most
     * intercepted navigations, and becomes the share link.
     */
    private String murl;
    @BindView(R.id.activity_webview_gene)
    ObservableWebView activityWebviewGene;
    @BindView(R.id.activity_webview_gene_back)
    AppCompatImageView activityWebviewGeneBack;
    @BindView(R.id.activity_webview_gene_share)
    AppCompatImageView activityWebviewGeneShare;
    @BindView(R.id.activity_webview_home_page_title)
    RelativeLayout activityWebviewHomePageTitle;
    @BindView(R.id.activity_webview_blank)
    RelativeLayout activityWebviewBlank;
    /**
     * Field initializers run in order and murl has no initializer, so this starts null;
     * showShareDialog assigns it before any share callback reads it.
     */
    private String shareurl = this.murl;
    private Bitmap bmp;
    private String desc;
    private Resources res;
    private SharedDialog mSharedDialog;
    private String gene = "";//基因id
    private String share = "";//是否跳过来的分享
    private String title;
    private String headText = "";//标题名称
    private String sample_sn = "";//样本编号
    /**
     * Defaults to 1 when neither the extra nor the saved state supplies it.
     */
    private int operateType = 1;
    /**
     * 0 means black title text (white bar style) and 1 means white text (black bar style); the
     * scroll callback uses it to pick the RGB while fading alpha.
     */
    private int textColor = 0;
    /**
     * Non-empty only in an instance started by loadNewWebview; it hides the share button and
     * forces the white style.
     */
    private String wenxianUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gene_card_web_view);
        //状态栏设为黑色
        StatusBarUtils.setColor(this, getResources().getColor(R.color.black));
        ButterKnife.bind(this);
        // Paired with unregister in onDestroy; events arrive in onMessageEvent.
        EventBus.getDefault().register(this);
        // Paired with endTrack under the same event name in onDestroy.
        ZhugeSDK.getInstance().startTrack("gene_report");
        murl = getIntent().getStringExtra("url");
        sample_sn = getIntent().getStringExtra("sample_sn");
        gene = getIntent().getStringExtra("gene");
        share = getIntent().getStringExtra("share");
        wenxianUrl = getIntent().getStringExtra("wenxianUrl");
        // A child page opened through loadNewWebview carries wenxianUrl, so no share button is
        // offered there.
        if (!TextUtils.isEmpty(wenxianUrl)) {
            activityWebviewGeneShare.setVisibility(View.GONE);
        } else {
            activityWebviewGeneShare.setVisibility(View.VISIBLE);
        }
        headText = getIntent().getStringExtra("headText");
        operateType = getIntent().getIntExtra("operateType", 1);

        // Restored values override the extras read above. sample_sn, share and wenxianUrl are not
        // saved, so they always come from the intent. The static member id is restored because
        // static fields return to their defaults when the process is recreated.
        if (savedInstanceState != null) {
            CommonIntgerParameter.USER_MEMBER_ID = savedInstanceState.getInt("USER_MEMBER_ID");
            murl = savedInstanceState.getString("murl");
            gene = savedInstanceState.getString("gene");
            headText = savedInstanceState.getString("headText");
            operateType = savedInstanceState.getInt("operateType", 1);
        }
        // Without a gene id the text view keeps the text from the layout.
        if (!TextUtils.isEmpty(gene))
            activityWebviewGeneTv.setText(gene);
        Log.d(TAG, "onCreate: " + murl);
        // Used as the share title on report pages; for example, headText "X" gives
        // "X的基因检测报告@示例基因".
        if (TextUtils.isEmpty(headText)) {
            title = "基因检测报告";
        } else {
            title = headText + "的基因检测报告@示例基因";
        }
        desc = "看看基因测出来的 VS 你平时认识的，哪个更像TA？";
        LogUtil.e("gene_web", murl);
        // murl must be non-null here, since initWebView calls murl.contains right after loading
        // it.
        initWebView();
        // Exposes the analytics SDK's JavaScript tracker to pages under the name zhugeTracker.
        activityWebviewGene.addJavascriptInterface(new ZhugeSDK.ZhugeJS(), "zhugeTracker");
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Keys and defaults must match the ones onCreate reads back.
        outState.putInt("USER_MEMBER_ID", CommonIntgerParameter.USER_MEMBER_ID);
        outState.putString("murl", murl);
        outState.putString("gene", gene);
        outState.putString("headText", headText);
        outState.putInt("operateType", operateType);
        super.onSaveInstanceState(outState);
    }

    private void initWebView() {
        WebSettings mwebSetting = activityWebviewGene.getSettings();
        mwebSetting.setSupportZoom(true);
        mwebSetting.supportMultipleWindows();
        mwebSetting.setNeedInitialFocus(true);
        mwebSetting.setBuiltInZoomControls(true);

        mwebSetting.setJavaScriptCanOpenWindowsAutomatically(true);

        mwebSetting.setLoadsImagesAutomatically(true);
        mwebSetting.setUseWideViewPort(true);
        mwebSetting.setLoadWithOverviewMode(true);
        mwebSetting.setJavaScriptEnabled(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mwebSetting.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // With all local storage off and LOAD_NO_CACHE below, each page load is fetched from the
        // network.
        mwebSetting.setDomStorageEnabled(false);//关闭本地DOM存储
        mwebSetting.setDatabaseEnabled(false);   //关闭数据库存储
        mwebSetting.setAppCacheEnabled(false);//关闭应用程序缓存

        mwebSetting.setDefaultTextEncodingName("utf-8");

        mwebSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);
        mwebSetting.setTextZoom(100);
        //android与js交互返回数据
        activityWebviewGene.addJavascriptInterface(new Js2Android(), "mJsBridge");
        // Runs before loadUrl so that whatever it syncs for murl, the member id and the sample
        // number are in place for the first request.
        CookieUtils.synAllReportCookies(this, murl, "" + CommonIntgerParameter.USER_MEMBER_ID, "", sample_sn, null, null, "");
        activityWebviewGene.loadUrl(murl);
        LogUtil.d("gene_web", murl);
        // White style applies to URLs with "&report=1", rprtdetail.html or reportpro.html, and to
        // child pages with wenxianUrl. It uses a transparent bar, dark icons, invisible text and
        // textColor 0, and shows the blank view only for reportpro.html. Any other URL gets an
        // opaque black bar, white icons and text, and textColor 1.
        if (murl.contains("&report=1") || murl.contains("rprtdetail.html") || murl.contains("reportpro.html") || !TextUtils.isEmpty(wenxianUrl)) {
            activityWebviewHomePageTitle.getBackground().mutate().setAlpha(0);
            activityWebviewHomePageTitle.setBackgroundColor(Color.rgb(255, 255, 255));
            activityWebviewGeneBack.setImageResource(R.drawable.icon_return);
            activityWebviewGeneShare.setImageResource(R.mipmap.share_black);
            activityWebviewGeneTv.setTextColor(Color.argb(0, 0, 0, 0));
            textColor = 0;
            if (murl.contains("reportpro.html")) {
                activityWebviewBlank.setVisibility(View.VISIBLE);
            } else {
                activityWebviewBlank.setVisibility(View.GONE);
            }
        } else {
            activityWebviewHomePageTitle.setBackgroundColor(Color.rgb(0, 0, 0));
            activityWebviewGeneBack.setImageResource(R.drawable.order_fanhui);
            activityWebviewGeneShare.setImageResource(R.drawable.fenxiang);
            activityWebviewGeneTv.setTextColor(Color.argb(255, 255, 255, 255));
            textColor = 1;
            activityWebviewHomePageTitle.getBackground().mutate().setAlpha(255);
            activityWebviewBlank.setVisibility(View.VISIBLE);
        }
        activityWebviewGene.setWebViewClient(new WebViewClient() {
            //页面加载完成后隐藏加载框
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // mLoadingDialog comes from the base activity and is dismissed each time a page
                // finishes.
                mLoadingDialog.dimiss();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Log, share-plugin and area-event URLs are signals rather than pages, so murl
                // keeps pointing at the real page for them. The area events carry a
                // percent-encoded JSON object with an "area" field, such as scienceBasisTab.
                if (!url.contains("syvonix://log") && !url.contains("plugin_share.html") && !url.contains("data=%7B%22area%22")) {
                    murl = url;
                }
                //点击科学依据 计数
                if (url.contains("data=%7B%22area%22%3A%22scienceBasisTab%22%7D")) {
                    ZhugeUtils.count("APP-基因-基因报告-科学依据-计数");
                    UmengEventUtils.gene_sciencebasistab(GeneWebViewCardActivity.this);
                    return true;
                }
                //下一项
                if (url.contains("data=%7B%22area%22%3A%22nextItem%22%7D")) {
                    //重置当前murl
                    murl = view.getUrl();
                    UmengEventUtils.gene_nextItem(GeneWebViewCardActivity.this);
                    return true;
                }
                if (url.contains("data=%7B%22area%22%3A%22referenc%22%7D")) {
                    UmengEventUtils.gene_references(GeneWebViewCardActivity.this);
                    return true;
                }
                if (url.contains("data=%7B%22area%22%3A%22geneSite%22%7D")) {
                    UmengEventUtils.gene_geneSite(GeneWebViewCardActivity.this);
                    return true;
                }
                //新页面，跳转，然后返回
                if (url.contains("source.html")) {
                    // Opens a separate pager activity for the source page, with the same header
                    // name; this WebView stays where it was.
                    Intent intent = new Intent(GeneWebViewCardActivity.this, GeneViewPagerActivity.class);
                    intent.putExtra("url", url);
                    intent.putExtra("headText", headText);
                    startActivity(intent);
                    return true;
                }
                //分享
                if (url.contains("plugin_share.html")) {
                    showShareDialog();
                    return true;
                }
                //家族树模块
                if (url.contains("famyliTree.html")) {
                    ZhugeUtils.count("APP-基因-基因报告-家族树-计数");
                    Intent intent = new Intent();
                    String[] split = url.split("project_name=");
                    if (split != null && split.length > 1) {
                        //有汉字编码
                        URLDecoder.decode(split[1]);
                    }
                    // The full URL is passed on, not the decoded project name. Request code 2002
                    // is shared with loadNewWebview.
                    intent.putExtra("url", url);
                    intent.putExtra("tab_type", 0);
                    intent.putExtra("loginInfo", BaseFragment.getLoginInfo());
                    intent.setClass(GeneWebViewCardActivity.this, TreeCollectorActivity.class);

                    // Returns true even when the fast-click guard skips the start, so the WebView
                    // never loads the tree page itself.
                    if (FastClickUtils.isNotFastClick()) {
                        startActivityForResult(intent, 2002);
                    }
                    return true;
                }
                //跳转问答so资料
                if (url.contains("answerDetail.html") || url.contains("answerList.html")) {
                    AnswerWebviewActivity.actionAnswerWebviewActivity(GeneWebViewCardActivity.this, url);
                    return true;
                }
                // Purchase link: posts event code 500, hands result 1001 to the caller and closes
                // this screen instead of loading the page.
                if (url.contains("servicebuy.html")) {
                    //埋点购买
                    UmengEventUtils.gene_buy(GeneWebViewCardActivity.this);
                    EventBus.getDefault().post(new EventBusTypeObject<>(500, "xx"));
                    setResult(1001);
                    finish();
                    return true;
                }
                // A network URL whose host differs from the current page's goes to an external app
                // through ACTION_VIEW. For example, a link from app.genereport.example to any
                // other host leaves the WebView.
                if (URLUtil.isNetworkUrl(url) && !TextUtils.equals(Uri.parse(url).getHost(), Uri.parse(activityWebviewGene.getUrl()).getHost())) {
                    // A page of another site opens in the browser, away from this page's bridges.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    return true;
                }
                // On the two report hosts, only the part before the query decides whether a link
                // stays here. Same page with a new query is restyled and loaded in place; any
                // other page opens a new activity.
                if (activityWebviewGene.getUrl().contains("//dev.genereport.example") || activityWebviewGene.getUrl().contains("//app.genereport.example")) {

                    String url1 = url.split("\\?")[0];
                    String url2 = activityWebviewGene.getUrl().split("\\?")[0];
                    if (url1.equalsIgnoreCase(url2)) {//代表在当前网页加载

                        // For most links murl already equals url at this point, set at the top of
                        // this method, so both checks test the target page.
                        if (url.contains("&report=1") || url.contains("rprtdetail.html") || murl.contains("reportpro.html")) {
                            activityWebviewHomePageTitle.getBackground().mutate().setAlpha(0);
                            activityWebviewHomePageTitle.setBackgroundColor(Color.rgb(255, 255, 255));
                            activityWebviewGeneBack.setImageResource(R.drawable.icon_return);
                            activityWebviewGeneShare.setImageResource(R.mipmap.share_black);
                            activityWebviewGeneTv.setTextColor(Color.argb(0, 0, 0, 0));
                            textColor = 0;
                            if (murl.contains("reportpro.html")) {
                                activityWebviewBlank.setVisibility(View.VISIBLE);
                            } else {
                                activityWebviewBlank.setVisibility(View.GONE);
                            }
                        } else {
                            activityWebviewHomePageTitle.setBackgroundColor(Color.rgb(0, 0, 0));
                            activityWebviewGeneBack.setImageResource(R.drawable.order_fanhui);
                            activityWebviewGeneShare.setImageResource(R.drawable.fenxiang);
                            activityWebviewGeneTv.setTextColor(Color.argb(255, 255, 255, 255));
                            textColor = 1;
                            activityWebviewHomePageTitle.getBackground().mutate().setAlpha(255);
                            activityWebviewBlank.setVisibility(View.VISIBLE);
                        }
                        view.loadUrl(url);

                    } else {
                        if (url.contains("artdetail")) {//如果是热门文章详情，需要一个上一级activity
                            Intent intent = new Intent(GeneWebViewCardActivity.this, ArticaleDetailWebViewActivity.class);
                            intent.putExtra("url", url);
                            intent.putExtra("headText", headText);
                            // The id is the text after the first '=', up to the first '&' when
                            // that comes after the '='. For example, "...artdetail.html?id=42&f=1"
                            // gives "42" and "...artdetail.html?id=42" also gives "42". With
                            // neither '=' nor '&' present, both indexes are -1 and the whole URL
                            // is used.
                            String aid = url.substring(url.indexOf("=") + 1, url.indexOf("&") > url.indexOf("=") ? url.indexOf("&") : url.length());
                            intent.putExtra("id", aid);
                            startActivity(intent);
                        } else {
                            //重开一个新的activity
                            if (url.contains("TPMT")) {//如果是TPMT，需要分享
                                // Only TPMT pages pass "share" to the new instance; other pages
                                // pass an empty string.
                                loadNewWebview(url, "share");
                            } else {
                                loadNewWebview(url, "");
                            }
                        }
                    }
                } else {
                    // Pages outside the report hosts load in this WebView. Both branches show the
                    // white bar with dark icons; this one keeps the blank view visible and leaves
                    // textColor as it was.
                    if (!url.contains("&report=1") && !url.contains("rprtdetail.html") && !murl.contains("reportpro.html")) {
                        activityWebviewHomePageTitle.setBackgroundColor(Color.rgb(0, 0, 0));
                        activityWebviewHomePageTitle.getBackground().mutate().setAlpha(0);
                        activityWebviewHomePageTitle.setBackgroundColor(Color.rgb(255, 255, 255));
                        activityWebviewGeneBack.setImageResource(R.drawable.icon_return);
                        activityWebviewGeneShare.setImageResource(R.mipmap.share_black);
                        activityWebviewGeneTv.setTextColor(Color.argb(0, 0, 0, 0));
                        activityWebviewBlank.setVisibility(View.VISIBLE);
                    } else {
                        activityWebviewHomePageTitle.getBackground().mutate().setAlpha(0);
                        activityWebviewHomePageTitle.setBackgroundColor(Color.rgb(255, 255, 255));
                        activityWebviewGeneBack.setImageResource(R.drawable.icon_return);
                        activityWebviewGeneShare.setImageResource(R.mipmap.share_black);
                        activityWebviewGeneTv.setTextColor(Color.argb(0, 0, 0, 0));
                        textColor = 0;
                        if (murl.contains("reportpro.html")) {
                            activityWebviewBlank.setVisibility(View.VISIBLE);
                        } else {
                            activityWebviewBlank.setVisibility(View.GONE);
                        }
                    }
                    view.loadUrl(url);
                }
                // Every path returns true, so the WebView never navigates by itself; each load in
                // this method is an explicit view.loadUrl.
                return true;
            }

        });
        activityWebviewGene.setOnScrollChangedCallback(new ObservableWebView.OnScrollChangedCallback() {
            @Override
            public void onScroll(int dx, int dy) {
                //Y轴滑动距离在[100,355)区间内，标题栏alpha值[0,255]渐变
                if (!((activityWebviewGene.getUrl().contains("&report=1") || activityWebviewGene.getUrl().contains("rprtdetail.html")) && !murl.contains("reportpro.html"))) {
                    return;
                }
                if (dy < 100) {
                    activityWebviewHomePageTitle.getBackground().mutate().setAlpha(0);
                    if (textColor == 0) {
                        activityWebviewGeneTv.setTextColor(Color.argb(0, 0, 0, 0));
                    } else {
                        activityWebviewGeneTv.setTextColor(Color.argb(0, 255, 255, 255));
                    }
                } else if (dy >= 100 && dy < 355) {
                    activityWebviewHomePageTitle.getBackground().mutate().setAlpha(dy - 100);
                    if (textColor == 0) {
                        activityWebviewGeneTv.setTextColor(Color.argb(dy - 100, 0, 0, 0));
                    } else {
                        activityWebviewGeneTv.setTextColor(Color.argb(dy - 100, 255, 255, 255));
                    }
                } else {
                    activityWebviewHomePageTitle.getBackground().mutate().setAlpha(255);
                    if (textColor == 0) {
                        activityWebviewGeneTv.setTextColor(Color.argb(255, 0, 0, 0));
                    } else {
                        activityWebviewGeneTv.setTextColor(Color.argb(255, 255, 255, 255));
                    }
                }
            }
        });
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Back closes the activity at once instead of stepping back through WebView history. Only
        // ACTION_DOWN triggers it; the matching up event reaches super.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                finish();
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
    public void onMessageEvent(EventBusTypeObject object) {
        object.getEventBusMsg();
    }

    @OnClick({R.id.activity_webview_gene_back, R.id.activity_webview_gene_share})
    public void onViewClicked(View view) {
        // One fast-click guard covers both buttons.
        if (!FastClickUtils.isNotFastClick()) return;
        switch (view.getId()) {
            case R.id.activity_webview_gene_back:
                finish();
                break;
            case R.id.activity_webview_gene_share:
                ZhugeUtils.count("APP-基因-基因报告-分享-计数");
                showShareDialog();
                break;
        }
    }

    private void showShareDialog() {
        final IWXAPI api = App.getApp().getApi();
        // Without WeChat installed, only a toast is shown and no dialog opens.
        if (!api.isWXAppInstalled()) {
            Toast.makeText(GeneWebViewCardActivity.this, "您没有安装微信", Toast.LENGTH_SHORT)
                    .show();
            return;
        }
        res = getResources();
        bmp = BitmapFactory.decodeResource(res, R.mipmap.icon);
        // Falls back to the WebView's current URL when murl is empty.
        if (TextUtils.isEmpty(murl)) murl = activityWebviewGene.getUrl();
        LogUtils.e("intentUrl>>murl>>>" + murl);
        //分享url
        shareurl = murl;
        final String shareTitle = activityWebviewGene.getTitle();
        final String finalShareTitle;
        // Report pages share the title built in onCreate; any other page shares the WebView's own
        // page title. This choice is fixed when the dialog is created.
        if (activityWebviewGene.getUrl().contains("&report=1") || activityWebviewGene.getUrl().contains("rprtdetail.html") || murl.contains("reportpro.html")) {
            finalShareTitle = title;
        } else {
            finalShareTitle = shareTitle;
        }

        // Each option sends the same link, title, text and icon, to a chat or to Moments, then
        // dismisses the dialog.
        mSharedDialog = new SharedDialog(this, new SharedDialogClick() {
            @Override
            public void OnSharedWechat() {
                SharedUtils.share2Wechat(api, SendMessageToWX.Req.WXSceneSession, shareurl,
                        finalShareTitle, desc, bmp);
                mSharedDialog.dismiss();
            }

            @Override
            public void OnSharedWechatMoments() {
                SharedUtils.share2Wechat(api, SendMessageToWX.Req.WXSceneTimeline, shareurl,
                        finalShareTitle, desc, bmp);
                mSharedDialog.dismiss();
            }
        });

        mSharedDialog.showDialog();
    }

    @Override
    protected void onDestroy() {
        JSONObject object = new JSONObject();
        // Ends the tracking begun in onCreate, with an empty property object.
        ZhugeSDK.getInstance().endTrack("gene_report", object);
        // Teardown order: load empty content, clear history, detach from the parent, destroy, then
        // drop the reference. The null check covers a WebView already released.
        if (activityWebviewGene != null) {
            activityWebviewGene.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            activityWebviewGene.clearHistory();
            ((ViewGroup) activityWebviewGene.getParent()).removeView(activityWebviewGene);
            activityWebviewGene.destroy();
            activityWebviewGene = null;
        }
        // Must match the register call in onCreate.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void loadNewWebview(String url, String share) {
        // The child receives the URL as wenxianUrl too, so its onCreate hides the share button and
        // applies the white style.
        wenxianUrl = new String(url);
        Intent intent = new Intent(GeneWebViewCardActivity.this, GeneWebViewCardActivity.class);
        intent.putExtra("type", 1);
        intent.putExtra("url", url);
        intent.putExtra("headText", headText);
        intent.putExtra("share", share);
        intent.putExtra("gene", gene);
        intent.putExtra("wenxianUrl", wenxianUrl);
        startActivityForResult(intent, 2002);
    }

    public class Js2Android {
        /**
         * So资料问题列表
         */
        @JavascriptInterface
        public void goAnswerList(String path, String qid) {//TODO 注意方法名
            // Opens the question list at a fixed base path. For example, path "list.html" and qid
            // "7" give ".../report_app/app/list.html?question_id=7"; neither value is encoded.
            AnswerWebviewActivity.actionAnswerWebviewActivity(GeneWebViewCardActivity.this, "https://app.genereport.example/report_app/app/" + path + "?question_id=" + qid);
        }

        @JavascriptInterface
        public void goAsk(String path) {//TODO 注意方法名
            // Opens the question input page at the fixed base path plus the given path.
            InputFAQsWebviewActivity.actionInputFAQsWebviewActivity(GeneWebViewCardActivity.this, "https://app.genereport.example/report_app/app/" + path);
        }

        @JavascriptInterface
        public void goLogin() {//TODO 注意方法名
            // Opens the login screen and closes this report screen.
            Intent intent = new Intent();
            intent.setClass(GeneWebViewCardActivity.this, SyvonixLoginActivity.class);
            startActivity(intent);
            finish();
        }

        /**
         * 跳入原文
         *
         * @param url
         */
        @JavascriptInterface
        public void goArticle(String url) {
            // Opens the given URL in the comment web activity; goSiteDetail below does the same.
            Intent intent = new Intent(GeneWebViewCardActivity.this, CommentWebviewActivity.class);
            intent.putExtra("url", url);
            startActivity(intent);
        }

        /**
         * 跳入原文
         *
         * @param url
         */
        @JavascriptInterface
        public void goSiteDetail(String url) {
            Intent intent = new Intent(GeneWebViewCardActivity.this, CommentWebviewActivity.class);
            intent.putExtra("url", url);
            startActivity(intent);
        }
    }

}
