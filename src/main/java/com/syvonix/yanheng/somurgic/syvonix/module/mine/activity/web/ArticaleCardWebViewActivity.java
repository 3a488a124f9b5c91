/*
 * Shows a web page in a WebView and restyles its title bar to match the kind of page shown.
 * onCreate reads the address, title and id from the Intent or saved state, configures the WebView,
 * registers two JavaScript bridges and loads the page after a short delay. A WebViewClient routes
 * each navigation. Some links open other screens or new instances of this activity. Others reload
 * in place after the title bar is switched between a fading report style and an opaque dark style.
 * A scroll callback then fades the report style in, and the toolbar offers WeChat sharing and a
 * dialog for switching samples, fed by a list fetched for the logged-in member.
 */
package com.syvonix.yanheng.somurgic.syvonix.module.mine.activity.web;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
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
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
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
import com.syvonix.yanheng.somurgic.api.bean.syvonix.FindArticaleSampleBean;
import com.syvonix.yanheng.somurgic.api.common.CommonIntgerParameter;
import com.syvonix.yanheng.somurgic.api.dialog.CommonListDialog;
import com.syvonix.yanheng.somurgic.api.manager.APIManager;
import com.syvonix.yanheng.somurgic.login.syvonix.SyvonixLoginActivity;
import com.syvonix.yanheng.somurgic.syvonix.module.mine.activity.TreeCollectorActivity;
import com.syvonix.yanheng.somurgic.syvonix.module.mine.activity.faqs.AnswerWebviewActivity;
import com.syvonix.yanheng.somurgic.syvonix.module.mine.activity.faqs.InputFAQsWebviewActivity;
import com.syvonix.yanheng.somurgic.utils.CookieUtils;
import com.syvonix.yanheng.somurgic.utils.FastClickUtils;
import com.syvonix.yanheng.somurgic.utils.SharedUtils;
import com.syvonix.yanheng.somurgic.utils.content.UmengEventUtils;
import com.syvonix.yanheng.somurgic.utils.dialog.shared.SharedDialog;
import com.syvonix.yanheng.somurgic.utils.dialog.shared.SharedDialogClick;
import com.syvonix.yanheng.somurgic.utils.view.BaseFragment;
import com.syvonix.yanheng.somurgic.view.ObservableWebView;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.zhuge.analysis.stat.ZhugeSDK;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

public class ArticaleCardWebViewActivity extends BaseSwipeActivity {


    @BindView(R.id.activity_webView_order_detail_back)
    AppCompatImageView activityWebViewOrderDetailBack;
    @BindView(R.id.activity_webView_order_detail_share_iv)
    AppCompatImageView activityWebViewOrderDetailShareIv;
    @BindView(R.id.activity_webView_order_detail_text)
    AppCompatTextView activityWebViewOrderDetailText;
    @BindView(R.id.activity_webView_order_detail_title_rvm)
    RelativeLayout activityWebViewOrderDetailTitleRv;
    @BindView(R.id.activity_webView_order_detail)
    ObservableWebView activityWebViewOrderDetail;
    @BindView(R.id.activity_webview_blank)
    RelativeLayout activityWebviewBlank;

    @BindView(R.id.activity_webview_order_detail_check_single_name_rv)
    RelativeLayout activityWebviewOrderDetailCheckSingleNameRv;
    @BindView(R.id.activity_webview_order_detail_single_name_tv)
    AppCompatTextView activityWebviewOrderDetailSingleNameTv;
    @BindView(R.id.activity_webview_order_detail_single_name_iv)
    ImageView activityWebviewOrderDetailSingleNameIv;

    /**
     * Log tag used only by the sample-list error callback.
     */
    private static final String TAG = "OrderWebViewActivity";
    /**
     * The address actually loaded and shared; it starts as the Intent address and is replaced when
     * the user switches to another sample.
     */
    private String mUrl = "";
    private SharedDialog mSharedDialog;
    /**
     * One timer shared by every delayed title-bar fade; it is cancelled in onDestroy so no queued
     * task touches views after the activity is gone.
     */
    private final Timer mTimer = new Timer();

    private Resources res;
    private Bitmap bmp;
    /**
     * The Intent (or restored) address. The initial title-bar styling and the share-icon
     * visibility test it, and it is what onSaveInstanceState keeps.
     */
    private String url;
    private String shareurl;
    private String title;
    /**
     * Share title used for report pages, derived from title in onCreate.
     */
    private String mHeadText;
    /**
     * Name labels appended by addBackinfo; nothing here clears it, so repeated picks accumulate.
     */
    private List<FindWebviewBackInfo> backInfos = new ArrayList<>();
    /**
     * Samples returned for the member, shown by the switch-user dialog; it stays empty until the
     * request succeeds.
     */
    private List<FindArticaleSampleBean.MemberSampleListBean> mSampleBeanList;
    private String mId;
    /**
     * Title text colour mode read by the scroll callback: 0 means black text (report style), 1
     * means white text (dark style).
     */
    private int textColor = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview_order_detailm);
        ButterKnife.bind(this);
        setStatusBarFull();
        mSampleBeanList = new ArrayList<>();
        url = getIntent().getStringExtra("url");
        mUrl = url;
        title = getIntent().getStringExtra("headText");
        mId = getIntent().getStringExtra("id");
        // On re-creation the saved values override the Intent ones, and the static member id is
        // restored because later requests and URLs read it.
        if (savedInstanceState != null) {
            CommonIntgerParameter.USER_MEMBER_ID = savedInstanceState.getInt("USER_MEMBER_ID");
            url = savedInstanceState.getString("url");
            title = savedInstanceState.getString("mHeadText");
            mId = savedInstanceState.getString("mId");
        }
        activityWebViewOrderDetailShareIv.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(title)) {

            activityWebViewOrderDetailText.setText(title);
        }
        // With no title a fixed default share title is used; otherwise the title is combined with
        // a fixed suffix.
        if (TextUtils.isEmpty(title)) {

            mHeadText = "男性示例报告的基因检测报告@星河基因";
        } else {

            mHeadText = title + "的基因检测报告" + '@' + "星河基因";
        }
        // The page is never cached (no-cache mode, storage and app cache off), so each load
        // fetches fresh content with the cookies synced just below.
        WebSettings settings = activityWebViewOrderDetail.getSettings();
        settings.supportMultipleWindows();
        //允许webview获取焦点
        settings.setNeedInitialFocus(true);
        //是否可以缩放，默认true
        settings.setSupportZoom(true);
        //是否显示缩放按钮，默认false
        settings.setBuiltInZoomControls(true);
        //设置加载网页图片的方式，true为所有网页图片resume加载
        settings.setLoadsImagesAutomatically(true);

        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setJavaScriptEnabled(true);

        settings.setJavaScriptCanOpenWindowsAutomatically(true);

        //5.0以上开启混合模式加载
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        settings.setDomStorageEnabled(false);
        settings.setDatabaseEnabled(false);
        settings.setAppCacheEnabled(false);
        settings.setDefaultTextEncodingName("utf-8");
        settings.setAppCachePath(getApplicationContext().getDir("cache",0).getPath());
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setAllowFileAccess(true);
        settings.setTextZoom(100);

        // 同步登录用户的 Cookie
        CookieUtils.synAllCookies(this, mUrl, String.valueOf(CommonIntgerParameter.USER_MEMBER_ID), CommonIntgerParameter.USER_MEMBER_HURL,
                CommonIntgerParameter.USER_MEMBER_NAME);

        // The page reaches Js2Android as the global mJsBridge.
        activityWebViewOrderDetail.addJavascriptInterface(new Js2Android(), "mJsBridge");

        // The load is posted 200 ms later, so it runs after onCreate returns and both JavaScript
        // interfaces, including the one added at the end, are already registered.
        activityWebViewOrderDetail.postDelayed(new Runnable() {

            @Override
            public void run() {
                activityWebViewOrderDetail.loadUrl(mUrl);
            }
        }, 200);
        // Because && binds tighter than ||, this matches index.html carrying report=1, or any of
        // the other named pages on its own.
        if (mUrl.contains("index.html") && mUrl.contains("report=1") || url.contains("rprtdetail.html") || url.contains("reportpro.html") || url.contains("siteDetail.html") || mUrl.contains("unknown.html")) {

            // Report style: the background is first set to opaque white, then a timer thread fades
            // it to alpha 0 after 400 ms. runOnUiThread is needed because views may only be
            // changed on the main thread.
            mTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            activityWebViewOrderDetailTitleRv.getBackground().mutate().setAlpha(0);
                        }
                    });

                }
            }, 400);
            activityWebViewOrderDetailTitleRv.setBackgroundColor(Color.rgb(255, 255, 255));
            activityWebViewOrderDetailBack.setImageResource(R.drawable.icon_return);
            activityWebViewOrderDetailShareIv.setImageResource(R.mipmap.share_black);
            // Title text starts fully transparent; the scroll callback fades it in.
            activityWebViewOrderDetailText.setTextColor(Color.argb(0, 0, 0, 0));
            textColor = 0;
            if (url.contains("reportpro.html")) {
                activityWebviewBlank.setVisibility(View.VISIBLE);
            } else {
                activityWebviewBlank.setVisibility(View.GONE);
            }

            // Site-detail pages show no title text, and the blank view is made visible again even
            // though the branch above hid it.
            if (url.contains("siteDetail.html")) {

                activityWebViewOrderDetailText.setText("");
                activityWebviewBlank.setVisibility(View.VISIBLE);
            }

        } else {
            activityWebViewOrderDetailTitleRv.setBackgroundColor(Color.rgb(0, 0, 0));
            activityWebViewOrderDetailText.setTextColor(Color.argb(255, 255, 255, 255));
            textColor = 1;
            activityWebViewOrderDetailBack.setImageResource(R.drawable.order_fanhui);
            activityWebViewOrderDetailShareIv.setImageResource(R.drawable.fenxiang);
            activityWebViewOrderDetailTitleRv.getBackground().mutate().setAlpha(255);
            activityWebviewBlank.setVisibility(View.VISIBLE);
        }

        // The share icon is hidden on a few page kinds; these tests run after the styling above,
        // so they decide the final visibility.
        if (mUrl.contains("unknown.html") || url.contains("recall") || url.contains("black") || url.contains("siteDetail")) {
            activityWebViewOrderDetailShareIv.setVisibility(View.GONE);
        } else {
            activityWebViewOrderDetailShareIv.setVisibility(View.VISIBLE);
        }

        // A member id of 0 is treated as not logged in, and no sample list is fetched.
        if (CommonIntgerParameter.USER_MEMBER_ID != 0) {
            getFindArticaleSampleList();
        }

        // Inside this client, url is the navigation target and hides the field of the same name.
        activityWebViewOrderDetail.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                //科学依据
                if (url.contains("data=%7B%22area%22%3A%22scienceBasisTab%22%7D")) {
                    UmengEventUtils.gene_sciencebasistab(ArticaleCardWebViewActivity.this);
                    return false;
                }
                //下个项目
                if (url.contains("data=%7B%22area%22%3A%22nextItem%22%7D")) {
                    UmengEventUtils.gene_nextItem(ArticaleCardWebViewActivity.this);
                    return false;
                }
                //参考
                if (url.contains("data=%7B%22area%22%3A%22referenc%22%7D")) {
                    UmengEventUtils.gene_references(ArticaleCardWebViewActivity.this);
                    return false;
                }
                //基因位点
                if (url.contains("data=%7B%22area%22%3A%22geneSite%22%7D")) {
                    UmengEventUtils.gene_geneSite(ArticaleCardWebViewActivity.this);
                    return false;
                }

                // newUrl is url with a fixed article prefix and a trailing encoded character
                // removed. The login and report-page tests use it, while the other branches keep
                // the raw url.
                String newUrl = url;
                if (url.contains("http://dev.genereport.example/saas_service/article/%E2%80%9C") || url.contains("%E2%80%9D")) {

                    newUrl = url.replace("http://dev.genereport.example/saas_service/article/%E2%80%9C", "").replace("%E2%80%9D", "");
                }

                // Family-tree links open TreeCollectorActivity for a result with request code
                // 2002. The title is the URL-decoded text after project_name=, so
                // '...?project_name=My%20Tree' gives 'My Tree'.
                if (url.contains("famyliTree.html")) {
                    Intent intent = new Intent();
                    String titles = url;
                    String[] spit = titles.split("project_name=");
                    if (spit != null && spit.length > 1) {
                        String title = spit[1];
                        title = URLDecoder.decode(title);
                        intent.putExtra("title", title);
                    }
                    intent.putExtra("url", url);
                    intent.putExtra("tab_type", 0);
                    intent.putExtra("loginInfo", BaseFragment.getLoginInfo());
                    intent.setClass(ArticaleCardWebViewActivity.this, TreeCollectorActivity.class);
                    startActivityForResult(intent, 2002);
                } else if (url.contains("answerDetail.html") || url.contains("answerList.html")) {
                    AnswerWebviewActivity.actionAnswerWebviewActivity(ArticaleCardWebViewActivity.this, url);
                } else if (url.contains("servicebuy.html")) {
                    EventBus.getDefault().post(new EventBusTypeObject<String>(500, "xx"));
                    finish();

                } else if (newUrl.contains("login")) {
                    Intent intentMain = new Intent();
                    intentMain.setClass(ArticaleCardWebViewActivity.this, SyvonixLoginActivity.class);
                    startActivity(intentMain);
                } else if (newUrl.contains("index.html") && newUrl.contains("report=1") || newUrl.contains("rprtdetail.html") || newUrl.contains("reportpro.html")) {

                    //服务页跳到报告页，在报告页有在跳到报告页
                    UmengEventUtils.find_genecard(ArticaleCardWebViewActivity.this);

                    loadNewWebview(newUrl);

                } else if (activityWebViewOrderDetail.getUrl().contains("//dev.genereport.example") || activityWebViewOrderDetail.getUrl().contains("//h5.genereport.example")) {
                    if (url.split("\\?")[0].equalsIgnoreCase(activityWebViewOrderDetail.getUrl().split("\\?")[0])) {

                        // Same restyling as onCreate, chosen for the target address before it is
                        // loaded in place.
                        if (url.contains("index.html") && url.contains("report=1") || url.contains("rprtdetail.html") || url.contains("reportpro.html")) {

                            mTimer.schedule(new TimerTask() {
                                @Override
                                public void run() {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            activityWebViewOrderDetailTitleRv.getBackground().mutate().setAlpha(0);
                                        }
                                    });

                                }
                            }, 400);
                            activityWebViewOrderDetailTitleRv.setBackgroundColor(Color.rgb(255, 255, 255));
                            activityWebViewOrderDetailBack.setImageResource(R.drawable.icon_return);
                            activityWebViewOrderDetailShareIv.setImageResource(R.mipmap.share_black);
                            activityWebViewOrderDetailText.setTextColor(Color.argb(0, 0, 0, 0));
                            textColor = 0;
                            if (url.contains("reportpro.html")) {
                                activityWebviewBlank.setVisibility(View.VISIBLE);
                            } else {
                                activityWebviewBlank.setVisibility(View.GONE);
                            }


                        } else {
                            activityWebViewOrderDetailTitleRv.setBackgroundColor(Color.rgb(0, 0, 0));
                            activityWebViewOrderDetailText.setTextColor(Color.argb(255, 255, 255, 255));
                            textColor = 1;
                            activityWebViewOrderDetailBack.setImageResource(R.drawable.order_fanhui);
                            activityWebViewOrderDetailShareIv.setImageResource(R.drawable.fenxiang);
                            activityWebViewOrderDetailTitleRv.getBackground().mutate().setAlpha(255);
                            activityWebviewBlank.setVisibility(View.VISIBLE);
                        }
                        view.loadUrl(url);

                    } else {

                        loadNewWebview(url);

                    }
                } else {
                    if (url.contains("index.html") && url.contains("report=1") || url.contains("rprtdetail.html") || url.contains("reportpro.html")) {

                        mTimer.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        activityWebViewOrderDetailTitleRv.getBackground().mutate().setAlpha(0);
                                    }
                                });

                            }
                        }, 400);
                        activityWebViewOrderDetailTitleRv.setBackgroundColor(Color.rgb(255, 255, 255));
                        activityWebViewOrderDetailBack.setImageResource(R.drawable.icon_return);
                        activityWebViewOrderDetailShareIv.setImageResource(R.mipmap.share_black);
                        activityWebViewOrderDetailText.setTextColor(Color.argb(0, 0, 0, 0));
                        textColor = 0;
                        if (url.contains("reportpro.html")) {
                            activityWebviewBlank.setVisibility(View.VISIBLE);
                        } else {
                            activityWebviewBlank.setVisibility(View.GONE);
                        }


                    } else {

                        activityWebViewOrderDetailTitleRv.setBackgroundColor(Color.rgb(0, 0, 0));
                        activityWebViewOrderDetailText.setTextColor(Color.argb(255, 255, 255, 255));
                        textColor = 1;
                        activityWebViewOrderDetailBack.setImageResource(R.drawable.order_fanhui);
                        activityWebViewOrderDetailShareIv.setImageResource(R.drawable.fenxiang);
                        activityWebViewOrderDetailTitleRv.getBackground().mutate().setAlpha(255);
                        activityWebviewBlank.setVisibility(View.VISIBLE);
                    }
                    view.loadUrl(url);
                }
                // Every branch past the analytics checks consumes the navigation.
                return true;
            }
        });

        //设置监听器
        activityWebViewOrderDetail.setOnScrollChangedCallback(new ObservableWebView.OnScrollChangedCallback() {
            @Override
            public void onScroll(int x, int y) {
                //y为滚动距离,0 表示页面顶部
                if (!activityWebViewOrderDetail.getUrl().contains("&report=1")) {
                    return;
                }
                // Fade mapping: y below 100 gives alpha 0, y from 100 to 354 gives alpha y-100,
                // and above that 255. For example, y=200 gives bar and text alpha 100, in black or
                // white according to textColor.
                if (y < 100) {
                    activityWebViewOrderDetailTitleRv.getBackground().mutate().setAlpha(0);
                    if (textColor == 0) {

                        activityWebViewOrderDetailText.setTextColor(Color.argb(0, 0, 0, 0));
                    } else {
                        activityWebViewOrderDetailText.setTextColor(Color.argb(0, 255, 255, 255));
                    }
                } else if (y >= 100 && y < 355) {
                    activityWebViewOrderDetailTitleRv.getBackground().mutate().setAlpha(y - 100);
                    if (textColor == 0) {

                        activityWebViewOrderDetailText.setTextColor(Color.argb(y - 100, 0, 0, 0));
                    } else {
                        activityWebViewOrderDetailText.setTextColor(Color.argb(y - 100, 255, 255, 255));
                    }
                } else {
                    activityWebViewOrderDetailTitleRv.getBackground().mutate().setAlpha(255);
                    if (textColor == 0) {

                        activityWebViewOrderDetailText.setTextColor(Color.argb(255, 0, 0, 0));
                    } else {
                        activityWebViewOrderDetailText.setTextColor(Color.argb(255, 255, 255, 255));
                    }
                }
            }
        });

        // The analytics SDK's JavaScript bridge is exposed to the page as zhugeTracker.
        activityWebViewOrderDetail.addJavascriptInterface(new ZhugeSDK.ZhugeJS(), "zhugeTracker");
    }

    /**
     * Stores the static member id along with the Intent values so onCreate can restore them. Note
     * that title is written under the key "mHeadText".
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putInt("USER_MEMBER_ID", CommonIntgerParameter.USER_MEMBER_ID);
        outState.putString("url", url);
        outState.putString("mHeadText", title);
        outState.putString("mId", mId);

        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        // Cancelling first stops pending fade tasks from posting work against views being torn
        // down.
        mTimer.cancel();
        if (activityWebViewOrderDetail != null) {
            // Blanks the page and history, then detaches the WebView from its parent before
            // destroy(). The field is nulled so the null check guards any second pass.
            activityWebViewOrderDetail.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            activityWebViewOrderDetail.clearHistory();

            ((ViewGroup) activityWebViewOrderDetail.getParent()).removeView(activityWebViewOrderDetail);
            activityWebViewOrderDetail.destroy();
            activityWebViewOrderDetail = null;

        }

        super.onDestroy();
    }


    /**
     * Appends one label and type pair; duplicates are kept.
     */
    private void addBackinfo(String name, int type) {
        FindWebviewBackInfo findWebviewBackInfo = new FindWebviewBackInfo();
        findWebviewBackInfo.setName(name);
        findWebviewBackInfo.setType(type);
        backInfos.add(findWebviewBackInfo);
    }

    /**
     * Fetches the member's samples for the static member id and sets the one-character name badge
     * from the result.
     */
    private void getFindArticaleSampleList() {

        APIManager.getApiManagerInstance().getFindArticaleSampleList(new Observer<FindArticaleSampleBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(FindArticaleSampleBean findArticaleSampleBean) {

                // Only state 200 is processed. An empty list leaves the badge unchanged, and
                // errors are only logged.
                if (findArticaleSampleBean.getState() == 200) {
                    mSampleBeanList.addAll(findArticaleSampleBean.getMemberSampleList());
                    if (mSampleBeanList.size() > 0) {
                        // If the first entry is one of the two built-in sample-report names, its
                        // first character becomes the badge.
                        if (TextUtils.equals(findArticaleSampleBean.getMemberSampleList().get(0).getName(), "男性示例报告") || TextUtils.equals(findArticaleSampleBean.getMemberSampleList().get(0).getName(), "女性示例报告")) {
                            String substring = findArticaleSampleBean.getMemberSampleList().get(0).getName().substring(0, 1);
                            addBackinfo(substring, 1);
                            activityWebviewOrderDetailSingleNameTv.setText(substring);
                        } else {
                            // Otherwise only samples with state 4 are considered, and the last
                            // character of the first such name is shown. For example, "Lin" shows
                            // "n"; an empty name shows a fixed one-character default.
                            List<FindArticaleSampleBean.MemberSampleListBean> stateLists = new ArrayList<>();
                            if (findArticaleSampleBean.getMemberSampleList() != null) {
                                for (int i = 0; i < findArticaleSampleBean.getMemberSampleList().size(); i++) {
                                    if (findArticaleSampleBean.getMemberSampleList().get(i).getState() == 4) {
                                        stateLists.add(findArticaleSampleBean.getMemberSampleList().get(i));
                                    }
                                }
                            }
                            if (stateLists != null && stateLists.size() > 0) {
                                String name = stateLists.get(0).getName();
                                if (!TextUtils.isEmpty(name)) {
                                    String substring = name.substring(stateLists.get(0).getName().length() - 1, stateLists.get(0).getName().length());
                                    addBackinfo(substring, 1);
                                    activityWebviewOrderDetailSingleNameTv.setText(substring);
                                } else {

                                    addBackinfo("我", 1);
                                    activityWebviewOrderDetailSingleNameTv.setText("我");
                                }
                            }
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                Log.d(TAG, "onError: ----->" + e.toString());
            }

            @Override
            public void onComplete() {

            }
        }, CommonIntgerParameter.USER_MEMBER_ID);
    }

    /**
     * One handler for back, share and switch-user clicks; the fast-click guard drops taps that
     * come too soon after the previous one.
     */
    @OnClick({R.id.activity_webView_order_detail_back, R.id.activity_webView_order_detail_share_iv, R.id.activity_webview_order_detail_check_single_name_rv})
    public void onViewClicked(View view) {
        // 防止快速点击造成打开多个窗口
        if (!FastClickUtils.isNotFastClick()) {
            return;
        }

        switch (view.getId()) {
            case R.id.activity_webView_order_detail_back:
                finish();
                break;
            case R.id.activity_webView_order_detail_share_iv:
                // Sharing requires WeChat to be installed; otherwise a toast is shown and nothing
                // else happens.
                final IWXAPI api = App.getApp().getApi();
                if (!api.isWXAppInstalled()) {
                    Toast.makeText(this, "您没有安装微信", Toast.LENGTH_SHORT).show();
                    return;
                }
                UmengEventUtils.find_share(ArticaleCardWebViewActivity.this);
                shareurl = mUrl;
                // The report flag is rewritten to 100 and anything after it is dropped. For
                // example, 'p.html?id=3&report=1&x=2' becomes 'p.html?id=3&report=100'.
                if (shareurl.contains("report=1")) {

                    String[] newshare = shareurl.split("report=");
                    shareurl = newshare[0] + "report=100";
                }
                res = getResources();
                bmp = BitmapFactory.decodeResource(res, R.mipmap.icon);
                String titile = activityWebViewOrderDetail.getTitle();
                String finalShareTitle;

                // Report pages share the prepared mHeadText, and other pages share the title the
                // WebView reports for the loaded page.
                if (activityWebViewOrderDetail.getUrl().contains("&report=1") || activityWebViewOrderDetail.getUrl().contains("rprtdetail.html") || url.contains("reportpro.html")) {

                    finalShareTitle = mHeadText;
                } else {
                    finalShareTitle = titile;
                }


                // Both dialog choices send the same link, title, caption and icon bitmap. They
                // differ only in the WeChat scene (chat or timeline), and each dismisses the
                // dialog afterwards.
                mSharedDialog = new SharedDialog(this, new SharedDialogClick() {
                    @Override
                    public void OnSharedWechat() {
                        SharedUtils.share2Wechat(api, SendMessageToWX.Req.WXSceneSession,
                                shareurl, finalShareTitle,
                                "看看基因测出来的 VS 你平时认识的，哪个更像TA？", bmp);
                        mSharedDialog.dismiss();
                    }

                    @Override
                    public void OnSharedWechatMoments() {
                        SharedUtils.share2Wechat(api, SendMessageToWX.Req.WXSceneTimeline,
                                shareurl, finalShareTitle,
                                "看看基因测出来的 VS 你平时认识的，哪个更像TA？", bmp);
                        mSharedDialog.dismiss();
                    }
                });
                mSharedDialog.showDialog();
                break;

            case R.id.activity_webview_order_detail_check_single_name_rv:
                //点击切换到选择姓名（每个人对应姓名）
                activityWebviewOrderDetailSingleNameIv.setImageResource(R.drawable.qiehuan2);
                new CommonListDialog.Builder(this)
                        .setDialogTitle("更换报告用户")
                        .setSampleBeanList(mSampleBeanList)
                        .setOnCommonListDialogClickListener(new CommonListDialog.Builder.OnCommonListDialogClickListener() {
                            @Override
                            public void onClick(FindArticaleSampleBean.MemberSampleListBean chooseSample) {
                                activityWebviewOrderDetailSingleNameIv.setImageResource(R.drawable.qiehuan);
                                // Picking a built-in sample report only changes the badge to its
                                // first character; the page is not reloaded.
                                if (TextUtils.equals(chooseSample.getName(), "男性示例报告") || TextUtils.equals(chooseSample.getName(), "女性示例报告")) {


                                    //把字替换成名字（每个人对应姓名）
                                    String substring = chooseSample.getName().substring(0, 1);
                                    addBackinfo(substring, 1);
                                    activityWebviewOrderDetailSingleNameTv.setText(substring);
                                } else {
                                    //添加到标签
                                    String substring = chooseSample.getName().substring(chooseSample.getName().length() - 1, chooseSample.getName().length());
                                    addBackinfo(substring, 1);
                                    activityWebviewOrderDetailSingleNameTv.setText(substring);

                                    String loadWeb = "";
                                    //id和sample_sn
                                    if (!TextUtils.isEmpty(mUrl)) {
                                        if (mUrl.contains("?")) {
                                            loadWeb = mUrl.split("\\?")[0] + "?id=" + mId + "&" + "sample_sn=" + chooseSample.getSample_sn()
                                                    + "&member_id=" + CommonIntgerParameter.USER_MEMBER_ID;
                                            mUrl = loadWeb;
                                        }
                                    }
                                    activityWebViewOrderDetail.loadUrl(loadWeb);
                                    mUrl = loadWeb;

                                }

                            }
                        })
                        .create()
                        .show();
                break;
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Back finishes the activity on key-down without stepping back through the WebView
        // history, and returns false for that event.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            finish();
            return false;
        }
        return super.dispatchKeyEvent(event);
    }

    //根据系统版本设置状态栏
    private void setStatusBarFull() {
        // The status bar is made transparent only on API 21 and above, where setStatusBarColor
        // exists; older versions keep the default.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {//21表示5.0
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }

    /**
     * Opens another instance of this activity for url, carrying over the current title and mId so
     * that its share title and sample-switch URLs match this one.
     */
    private void loadNewWebview(String url) {
        Intent intent = new Intent(this, ArticaleCardWebViewActivity.class);
        intent.putExtra("type", 9);
        intent.putExtra("url", url);
        intent.putExtra("headText", title);
        intent.putExtra("siteDetail", "siteDetail.html");
        intent.putExtra("id", mId);
        startActivity(intent);
    }

    /**
     * 提供给网页调用的方法,用于打开新的页面
     * 注意：标识 @JavascriptInterface api level 17 以上的使用
     */
    public class Js2Android {

        @JavascriptInterface
        public void goAnswerList(String path, String question_id) {
            // Builds the answer-list address from a fixed base plus the page-supplied path and
            // question id, then opens it in the answer activity.
            String trueUrl = "https://h5.genereport.example/syvonix_app/app/" + path + "?question_id=" + question_id;
            AnswerWebviewActivity.actionAnswerWebviewActivity(ArticaleCardWebViewActivity.this, trueUrl);
        }


        @JavascriptInterface
        public void goAsk(String path) {
            // Same fixed base plus path, opened in the question-input activity.
            String trueUrl = "https://h5.genereport.example/syvonix_app/app/" + path;
            InputFAQsWebviewActivity.actionInputFAQsWebviewActivity(ArticaleCardWebViewActivity.this, trueUrl);
        }


        @JavascriptInterface
        public void goLogin() {
            Intent intentMain = new Intent();
            intentMain.setClass(ArticaleCardWebViewActivity.this, SyvonixLoginActivity.class);
            startActivity(intentMain);
            finish();
        }

    }

}
