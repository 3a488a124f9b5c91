/*
 * Shows one article page in a WebView, with a comment bar, a favourite toggle, WeChat sharing and
 * a switcher for whose gene report the page shows. onCreate reads the URL from the intent, syncs
 * login cookies and loads the page after a short delay. The WebViewClient then sends almost every
 * tapped link to another activity instead of navigating in place. The page talks back through the
 * Js2Android bridge, whose calls reach the UI through the handler or runOnUiThread. The send
 * button calls the page's createComment with the typed text and any genes picked in the gene
 * search screen. The static member id in CommonIntgerParameter decides whether the user counts as
 * logged in, and the backInfos stack decides what the back key does.
 */
package com.syvonix.yanheng.somurgic.syvonix.module.mine.activity.web;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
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
import com.syvonix.yanheng.somurgic.syvonix.SyvonixActivity;
import com.syvonix.yanheng.somurgic.syvonix.module.mine.activity.faqs.AnswerWebviewActivity;
import com.syvonix.yanheng.somurgic.ui.gene.activity.GeneTreeSearchActivity;
import com.syvonix.yanheng.somurgic.ui.gene.entry.GeneResultBean;
import com.syvonix.yanheng.somurgic.ui.js.ArticaleJsObject;
import com.syvonix.yanheng.somurgic.ui.mystar.entry.Collectionentry;
import com.syvonix.yanheng.somurgic.utils.CookieUtils;
import com.syvonix.yanheng.somurgic.utils.FastClickUtils;
import com.syvonix.yanheng.somurgic.utils.SharedUtils;
import com.syvonix.yanheng.somurgic.utils.StatusBarUtils;
import com.syvonix.yanheng.somurgic.utils.SwitchWebIntentUtils;
import com.syvonix.yanheng.somurgic.utils.ZhugeUtils;
import com.syvonix.yanheng.somurgic.utils.content.UmengEventUtils;
import com.syvonix.yanheng.somurgic.utils.dialog.shared.SharedDialog;
import com.syvonix.yanheng.somurgic.utils.dialog.shared.SharedDialogClick;
import com.syvonix.yanheng.somurgic.utils.log.LogUtil;
import com.syvonix.yanheng.somurgic.utils.view.BaseFragment;
import com.syvonix.yanheng.somurgic.view.ObservableWebView;
import com.syvonix.yanheng.somurgic.webview.PhotoBrowserActivity;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.yuyh.library.imgsel.utils.LogUtils;
import com.zhuge.analysis.stat.ZhugeSDK;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Also listens for layout changes of the root view: a large growth of its bottom edge is read as
 * the soft keyboard closing, which resets the comment input.
 */
public class ArticaleDetailWebViewActivity extends BaseSwipeActivity implements View.OnLayoutChangeListener {
    private static final String TAG = "OrderWebViewActivity";
    @BindView(R.id.activity_webView_order_detail)
    ObservableWebView activityWebViewOrderDetail;
    @BindView(R.id.activity_webView_order_detail_back)
    AppCompatImageView activityWebViewOrderDetailBack;
    @BindView(R.id.activity_webView_order_detail_share_iv)
    AppCompatImageView activityWebViewOrderDetailShareIv;
    @BindView(R.id.activity_webView_order_detail_text)
    AppCompatTextView activityWebViewOrderDetailText;
    @BindView(R.id.activity_webview_order_detail_single_name_iv)
    ImageView activityWebviewOrderDetailSingleNameIv;
    @BindView(R.id.activity_webview_order_detail_single_name_tv)
    AppCompatTextView activityWebviewOrderDetailSingleNameTv;
    @BindView(R.id.activity_webview_order_detail_check_single_name_rv)
    RelativeLayout activityWebviewOrderDetailCheckSingleNameRv;
    @BindView(R.id.activity_webView_order_detail_title_rv)
    RelativeLayout activityWebViewOrderDetailTitleRv;
    @BindView(R.id.send_textview_activity_findarticale)
    AppCompatTextView sendTv;
    @BindView(R.id.bottom_input_layout)
    LinearLayout replyLayout;
    @BindView(R.id.reply_edittext_activity_findarticale)
    EditText replyEdit;
    @BindView(R.id.root_view_activity_artical)
    RelativeLayout rootView;
    @BindView(R.id.tv_start)
    CheckBox tv_start;
    @BindView(R.id.tv_share)
    ImageView tv_share;
    @BindView(R.id.update_select_tag)
    TextView update_select_tag;
    @BindView(R.id.sel_num_rl)
    LinearLayout sel_num_rl;
    @BindView(R.id.can_select_tag_num)
    TextView can_select_tag_num;
    @BindView(R.id.can_add_tag)
    TextView can_add_tag;
    private SharedDialog mSharedDialog;
    /**
     * When non-empty, link taps open the untouched URL rather than the cleaned-up targetUrl.
     */
    private String binner;
    /**
     * URL from the intent or the restored state; it is written back in onSaveInstanceState.
     */
    private String url;
    private String mHeadText;
    /**
     * Article id from the intent; it is put into rebuilt report URLs and passed on to every card
     * activity opened from here.
     */
    private String mId;
    /**
     * Set by the page through collectState; it stays null until the page reports it, and
     * setStartstatus sends it to the server.
     */
    private String articale_id;
    private String articalce_status;
    /**
     * Filled by getFindArticaleSampleList and handed to the user-switch dialog.
     */
    private List<FindArticaleSampleBean.MemberSampleListBean> mSampleBeanList;
    /**
     * 选择示例报告的名字
     */
    private String personName;

    /**
     * The URL actually loaded; choosing another report user rewrites it, and sharing derives
     * shareurl from it.
     */
    private String mUrl = "";
    //分享的url
    private String shareurl;
    private Resources res;
    private Bitmap bmp;
    /**
     * Back-navigation stack read by finishWebActivity: an entry of type 1 makes back close the
     * activity.
     */
    private List<FindWebviewBackInfo> backInfos = new ArrayList<>();
    /**
     * Set to 1 once sharing gets past the WeChat-installed check.
     */
    private int haveShared = 0;//是否分享过


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview_order_detail);
        ButterKnife.bind(this);
        //数据采集
        ZhugeSDK.getInstance().startTrack("find_article");


        try {
            // On Samsung devices the keyboard pans the window instead of resizing it; any
            // exception from this is ignored so startup goes on.
            if ("samsung".equalsIgnoreCase(Build.MANUFACTURER)){
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
            }

        }catch (Exception e){}
        // A member id of 0 means nobody is logged in, which is also the check used before
        // favouriting.
        if (CommonIntgerParameter.USER_MEMBER_ID == 0){
            replyEdit.setHint("登录后评论");
        }
        StatusBarUtils.setColor(this, getResources().getColor(R.color.gic_title_242c));
        mSampleBeanList = new ArrayList<>();
        // Only attaches a no-op checked listener; the star's state is kept through setSelected,
        // not the checked flag.
        saveStart();
        url = getIntent().getStringExtra("url");
        LogUtils.e("发现的url>>" + url);
        mUrl = url;
        mHeadText = getIntent().getStringExtra("headText");
        binner = getIntent().getStringExtra("from_binner");
        mId = getIntent().getStringExtra("id");
        // Restored values replace the intent extras, and the saved member id is written back into
        // the shared static field.
        if (savedInstanceState != null) {
            //恢复被销毁前保存的状态
            CommonIntgerParameter.USER_MEMBER_ID = savedInstanceState.getInt("USER_MEMBER_ID");
            url = savedInstanceState.getString("url");
            mHeadText = savedInstanceState.getString("mHeadText");
            mId = savedInstanceState.getString("mId");
        }
        // The report-user list is fetched only for logged-in users; otherwise the switcher row
        // stays hidden.
        if (CommonIntgerParameter.USER_MEMBER_ID != 0) {
            getFindArticaleSampleList();
        } else {
            activityWebviewOrderDetailCheckSingleNameRv.setVisibility(View.GONE);
        }
        WebSettings settings = activityWebViewOrderDetail.getSettings();
        settings.supportMultipleWindows();
        settings.setNeedInitialFocus(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        // DOM storage, database storage and the app cache are all off, and LOAD_NO_CACHE makes
        // every load go to the network.
        settings.setDomStorageEnabled(false);// 关闭 DOM storage API 功能
        settings.setDatabaseEnabled(false);   //关闭 database storage API 功能
        settings.setAppCacheEnabled(false);
        settings.setDefaultTextEncodingName("utf-8");//设置编码格式
        settings.setAppCachePath(getApplicationContext().getDir("cache", 0).getPath());
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setAllowFileAccess(true);// 允许访问文件
        // The page reaches the @JavascriptInterface methods of Js2Android under the name
        // mJsBridge.
        activityWebViewOrderDetail.addJavascriptInterface(new Js2Android(this), "mJsBridge");//设置JS接口
        activityWebViewOrderDetail.getSettings().setTextZoom(100);
        String hurl = CommonIntgerParameter.USER_MEMBER_HURL;
        // Cookies for the member are set for mUrl before the delayed load below, so the first
        // request already carries them.
        CookieUtils.synAllCookies(this, mUrl, String.valueOf(CommonIntgerParameter.USER_MEMBER_ID), hurl, CommonIntgerParameter.USER_MEMBER_NAME);
        // The load is posted 200 ms later instead of running at once.
        activityWebViewOrderDetail.postDelayed(new Runnable() {
            @Override
            public void run() {
                activityWebViewOrderDetail.loadUrl(mUrl);
            }
        }, 200);
        //埋点
        JSONObject object = new JSONObject();
        try {
            object.put("文章标题", mHeadText);
        } catch (Exception e) {
            e.printStackTrace();
        }
        ZhugeUtils.countBuy(object, "【页面】发现-文章详情页");

        //发现页面轮转，顶部颜色变化
        if (mUrl.contains("index.html") && mUrl.contains("report=1") || mUrl.contains("rprtdetail.html")) {
            activityWebViewOrderDetailTitleRv.getBackground().mutate().setAlpha(0);
        } else if (mUrl.contains("from=push")){
            replyLayout.setVisibility(View.GONE);
        } else {
            activityWebViewOrderDetailTitleRv.getBackground().mutate().setAlpha(255);
        }

        // Returning true stops the WebView from loading the link itself. Only the four analytics
        // markers below return false and navigate in place; every other link is handed to another
        // screen.
        activityWebViewOrderDetail.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                LogUtil.e("shouldOverrideUrlLoading>>" + url + ">>>" + view.getTitle());
                // A link that the shared switcher maps to a native screen is fully handled there.
                if(SwitchWebIntentUtils.switchIntent(url, ArticaleDetailWebViewActivity.this)){
                    return true;
                }
                // The four checks below only log an analytics event for a tapped area and then let
                // the WebView load the link normally.
                if (url.contains("data=%7B%22area%22%3A%22scienceBasisTab%22%7D")) {//科学依据
                    UmengEventUtils.gene_sciencebasistab(ArticaleDetailWebViewActivity.this);
                    return false;
                }
                if (url.contains("data=%7B%22area%22%3A%22nextItem%22%7D")) {
                    UmengEventUtils.gene_nextItem(ArticaleDetailWebViewActivity.this);
                    return false;
                }
                if (url.contains("data=%7B%22area%22%3A%22referenc%22%7D")) {//参考文献
                    UmengEventUtils.gene_references(ArticaleDetailWebViewActivity.this);
                    return false;
                }
                if (url.contains("data=%7B%22area%22%3A%22geneSite%22%7D")) {
                    UmengEventUtils.gene_geneSite(ArticaleDetailWebViewActivity.this);
                    return false;
                }
                String targetUrl = url;//临时URL变量地址，不传递，
                // Removes the fixed article-path prefix and the encoded trailing marker, so prefix
                // + "abc" + marker becomes "abc"; the raw url is kept for the binner case.
                if (url.contains("http://dev.example/saas_service/article/%E2%80%9C") ||
                        url.contains("%E2%80%9D")) {
                    targetUrl = url.replace("http://dev.example/saas_service/article/%E2%80%9C", "")
                            .replace("%E2%80%9D", "");
                }
                // A purchase link posts event code 500 on the EventBus and closes this screen, so
                // whoever listens for it can take over.
                if (url.contains("servicebuy.html")) {
                    EventBus.getDefault().post(new EventBusTypeObject(500, "xx"));
                    finish();
                    return true;
                }
                if (targetUrl.contains("login")) {
                    Intent intent = new Intent();
                    intent.setClass(ArticaleDetailWebViewActivity.this, SyvonixLoginActivity.class);
                    startActivity(intent);
                    return true;
                }
                if (targetUrl.contains("answerDetail.html")) {
                    // SyvonixActivity's static instance is used as the context for the answer
                    // screen, not this activity.
                    AnswerWebviewActivity.actionAnswerWebviewActivity(SyvonixActivity.syvonixActivity, targetUrl);
                    return true;
                }
                // Report pages are logged as a gene-card tap before they open in a new card
                // activity.
                if (targetUrl.contains("index.html") && targetUrl.contains("report=1") || targetUrl.contains("rprtdetail.html")) {
                    UmengEventUtils.find_genecard(ArticaleDetailWebViewActivity.this);
                    loadNewWebview(targetUrl);
                    return true;
                }
                // Any other link also opens in a new card activity, so this WebView's own history
                // grows only through the four analytics links.
                if (TextUtils.isEmpty(binner)) {
                    loadNewWebview(targetUrl);
                } else {
                    loadNewWebview(url);
                }
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Closes the loading dialog that the base activity holds once any page finishes.
                mLoadingDialog.dimiss();
            }
        });


        // The title bar fades in with scrolling only while the current URL contains "&report=1".
        activityWebViewOrderDetail.setOnScrollChangedCallback(new ObservableWebView.OnScrollChangedCallback() {
            @Override
            public void onScroll(int x, int y) {
                if (!activityWebViewOrderDetail.getUrl().contains("&report=1")) {
                    return;
                }
                // Alpha is y - 100 between 100 and 354, so y = 200 gives 100 and y = 354 gives
                // 254; from 355 up it is 255, which keeps the fade continuous.
                if (y < 100) {//0~100，0
                    activityWebViewOrderDetailTitleRv.getBackground().mutate().setAlpha(0);
                } else if (y >= 100 && y < 355) {//100~355,0-255，刨除边界100
                    activityWebViewOrderDetailTitleRv.getBackground().mutate().setAlpha(y - 100);
                } else {//355以上，255
                    activityWebViewOrderDetailTitleRv.getBackground().mutate().setAlpha(255);
                }
            }
        });


        replyEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The send label turns dark once there is at least one character and light grey
                // when the box is empty.
                if (replyEdit.getText().length()>=1){
                    sendTv.setTextColor(Color.rgb(77, 77, 77));
                }else{
                    sendTv.setTextColor(Color.rgb(226, 226, 226));
                }


            }
        });



        // Uses the display height; a quarter of it, for example 480 on a 1920 px screen, is the
        // bottom-edge growth onLayoutChange treats as the keyboard closing.
        screenHeight = this.getWindowManager().getDefaultDisplay().getHeight(); //获取屏幕高度
        keyHeight = screenHeight/4;//弹起高度阈值为屏幕高度的1/4


        showKeyBoardListener();


        //数据采集
        activityWebViewOrderDetail.getSettings().setJavaScriptEnabled(true);
        // A second JS interface, zhugeTracker, lets the page send analytics events on its own.
        activityWebViewOrderDetail.addJavascriptInterface(new ZhugeSDK.ZhugeJS(), "zhugeTracker");

        can_add_tag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toGeneSearch();
            }
        });
        update_select_tag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toGeneSearch();
            }
        });
        rootView.addOnLayoutChangeListener(this);

    }

    /**
     * Passes the current selection, so the search screen starts with the genes already chosen; the
     * result comes back in onActivityResult under SELECT_LIST.
     */
    private void toGeneSearch() {
        Intent intent = new Intent(ArticaleDetailWebViewActivity.this, GeneTreeSearchActivity.class);
        intent.putExtra("from", SELECT_LIST);
        intent.putExtra("selectList", (Serializable) selectList);
        startActivityForResult(intent, SELECT_LIST);
    }

    /**
     * The star flips only after the server confirms in saveStartstatus: a selected star sends 0 to
     * remove the favourite, otherwise 1 adds it; logged-out users go to login instead.
     */
    @OnClick(R.id.tv_start)
    public void setStartstatus() {

        JSONObject object = new JSONObject();
        try {
            object.put("文章标题", mHeadText);
        } catch (Exception e) {
            e.printStackTrace();
        }
        ZhugeUtils.countBuy(object, "发现-文章详情页-收藏");
        if (CommonIntgerParameter.USER_MEMBER_ID == 0) {//0未登录
            startActivity(new Intent(ArticaleDetailWebViewActivity.this, SyvonixLoginActivity.class));
        } else {
            if (tv_start.isSelected()) {
                saveStartstatus(articale_id, 0);
            } else {
                saveStartstatus(articale_id, 1);
            }
        }

    }


    private static final int SELECT_LIST = 1000;
    private List<GeneResultBean> selectList = new ArrayList<>();

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == SELECT_LIST) {
                // An empty or null result brings back share and favourite and hides the send
                // button; otherwise the count row shows "N selected genes" and send replaces share
                // and favourite.
                selectList = (List<GeneResultBean>) data.getSerializableExtra("res_list");
                if (selectList == null || selectList.size() == 0) {
                    sel_num_rl.setVisibility(View.GONE);
                    can_add_tag.setVisibility(View.GONE);
                    sendTv.setVisibility(View.GONE);
                    tv_share.setVisibility(View.VISIBLE);
                    tv_start.setVisibility(View.VISIBLE);
                    sendTv.setTextColor(Color.rgb(226, 226, 226));
                } else {
                    can_add_tag.setVisibility(View.GONE);
                    sel_num_rl.setVisibility(View.VISIBLE);
                    can_select_tag_num.setText("已选择" + selectList.size() + "个基因");
                    sendTv.setVisibility(View.VISIBLE);
                    tv_share.setVisibility(View.GONE);
                    tv_start.setVisibility(View.GONE);
                    sendTv.setTextColor(Color.rgb(77, 77, 77));

                }
            }
        }

    }

    /**
     * 保存收藏状态
     */
    public void saveStartstatus(final String articleId, int status) {
        APIManager.getApiManagerInstance().getMyStartStatus(new Observer<Collectionentry>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Collectionentry collectionentry) {

                if (collectionentry.getStatus() == 200) {
                    tv_start.setSelected(!tv_start.isSelected());
                    if (tv_start.isSelected()) {
                        Toast.makeText(getApplicationContext(), "收藏成功", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(getApplicationContext(), "取消收藏", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(getApplicationContext(), collectionentry.getMessage(), Toast.LENGTH_SHORT).show();
                }


            }

            @Override
            public void onError(Throwable e) {
                LogUtil.e(e.toString());
            }

            @Override
            public void onComplete() {

            }
        }, BaseFragment.getLoginInfo().getData().getToken(), articleId, status);
    }


    /**
     * Keeps the member id, URL, head text and article id so onCreate can restore them after the
     * process is recreated.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putInt("USER_MEMBER_ID", CommonIntgerParameter.USER_MEMBER_ID);
        outState.putString("url", url);
        outState.putString("mHeadText", mHeadText);
        outState.putString("mId", mId);
        super.onSaveInstanceState(outState);
    }

    /**
     * Logs the back event, then empties the WebView, clears its history, detaches it from its
     * parent and destroys it, in that order. The field is then nulled, which makes the null check
     * skip this block on a second call.
     */
    @Override
    protected void onDestroy() {

        JSONObject object = new JSONObject();
        try {
            object.put("文章标题", mHeadText);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ZhugeUtils.countBuy(object, "首页-文章详情页-返回");
        if (activityWebViewOrderDetail != null) {
            activityWebViewOrderDetail.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            activityWebViewOrderDetail.clearHistory();
            ((ViewGroup) activityWebViewOrderDetail.getParent()).removeView(activityWebViewOrderDetail);
            activityWebViewOrderDetail.destroy();
            activityWebViewOrderDetail = null;
        }

        super.onDestroy();
    }

    /**
     * Gives the star a listener that does nothing.
     */
    public void saveStart() {
        tv_start.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            }
        });

    }

    /**
     * Sharing stops with a toast if WeChat is not installed. Otherwise it builds the link, falls
     * back to the page title when there is no head text, and opens a dialog for sharing to a
     * WeChat chat or to Moments with the app icon as thumbnail.
     */
    @OnClick(R.id.tv_share)
    public void sharedthis() {
        JSONObject object = new JSONObject();
        try {
            object.put("文章标题", mHeadText);
        } catch (Exception e) {
            e.printStackTrace();
        }
        ZhugeUtils.countBuy(object, "发现-文章详情页-分享");

        final IWXAPI api = App.getApp().getApi();
        boolean result = api.isWXAppInstalled();
        if (!result) {
            Toast.makeText(this, "您没有安装微信", Toast.LENGTH_SHORT).show();
            return;
        }
        haveShared = 1;

        ZhugeUtils.count("APP-发现-文章分享-计数");
        UmengEventUtils.find_share(this);

        shareurl = mUrl;
        // Everything from "report=" on is replaced by "report=100", so "a.html?id=5&report=1&x=2"
        // becomes "a.html?id=5&report=100" and any later parameters are dropped.
        if (shareurl.contains("report=1")) {
            shareurl = shareurl.split("report=")[0] + "report=100";
        }
        res = this.getResources();
        bmp = BitmapFactory.decodeResource(res, R.mipmap.icon);
        if (TextUtils.isEmpty(mHeadText)) {
            mHeadText = activityWebViewOrderDetail.getTitle();
        }
        mSharedDialog = new SharedDialog(this, new SharedDialogClick() {

            @Override
            public void OnSharedWechat() {//点击了微信好友
                SharedUtils.share2Wechat(api, SendMessageToWX.Req.WXSceneSession, shareurl, mHeadText, "解锁DNA，发现你的独一无二和最佳生活方式", bmp);
                mSharedDialog.dismiss();
            }

            @Override
            public void OnSharedWechatMoments() {//点击了微信朋友圈
                SharedUtils.share2Wechat(api, SendMessageToWX.Req.WXSceneTimeline, shareurl, mHeadText, "解锁DNA，发现你的独一无二和最佳生活方式", bmp);
                mSharedDialog.dismiss();
            }

        });
        mSharedDialog.showDialog();
    }


    @OnClick({R.id.activity_webView_order_detail_share_iv,
            R.id.send_textview_activity_findarticale,
            R.id.activity_webview_order_detail_check_single_name_rv,
            R.id.activity_webView_order_detail_back})
    public void onViewClicked(View view) {
        // Taps that FastClickUtils counts as too fast are ignored.
        if (!FastClickUtils.isNotFastClick()) return;//防止快速点击
        switch (view.getId()) {
            case R.id.send_textview_activity_findarticale:
                // Sending needs either typed text or at least one selected gene.
                if (replyEdit.getText().length() > 0 || selectList != null && selectList.size() > 0) {
                    Gson gson = new Gson();
                    LogUtil.e("dev", gson.toJson(selectList));
                    if (selectList.size() > 0) {//即带评论也帯基因

                        if (replyEdit.getText().toString().length() > 0) {
                            // The text is made safe for a single-quoted JS literal: newlines
                            // become <br>, backslashes are doubled and quotes escaped, so "it's"
                            // becomes it\'s. The genes go as a JSON array in the second argument.
                            activityWebViewOrderDetail.loadUrl("javascript:createComment('"
                                    + replyEdit.getText().toString().replace("\n", "<br>").replaceAll("\\\\", "\\\\\\\\").replace("'", "\\'")
                                    + "','" + gson.toJson(selectList) + "')");
                        } else {//无评论
                            // Genes without text call createComment with the gene JSON as its only
                            // argument.
                            activityWebViewOrderDetail.loadUrl("javascript:createComment('"
                                    + gson.toJson(selectList)
                                    + "')");
                        }
                    } else {//有评论，无基因
                        // Text without genes passes an empty string as the second argument.
                        activityWebViewOrderDetail.loadUrl("javascript:createComment('"
                                + replyEdit.getText().toString().replace("\n", "<br>").replaceAll("\\\\", "\\\\\\\\").replace("'", "\\'")
                                + "','')");
                    }
                    // The gene selection is cleared after each send, so the next comment starts
                    // with no genes.
                    selectList.clear();
                    sel_num_rl.setVisibility(View.GONE);
                    can_add_tag.setVisibility(View.GONE);
                }
                break;
            case R.id.activity_webView_order_detail_back:
                finishWebActivity();
                break;
            case R.id.activity_webview_order_detail_check_single_name_rv:
                // The arrow icon changes while the dialog is open and changes back when a user is
                // picked.
                activityWebviewOrderDetailSingleNameIv.setImageResource(R.drawable.qiehuan2);
                new CommonListDialog.Builder(this)
                        .setDialogTitle("更换报告用户")
                        .setSampleBeanList(mSampleBeanList)
                        .setOnCommonListDialogClickListener(new CommonListDialog.Builder.OnCommonListDialogClickListener() {
                            @Override
                            public void onClick(FindArticaleSampleBean.MemberSampleListBean bean) {
                                activityWebviewOrderDetailSingleNameIv.setImageResource(R.drawable.qiehuan);
                                // The two sample reports show only their first character, and the
                                // page is not reloaded for them.
                                if (TextUtils.equals(bean.getName(), "男性示例报告") || TextUtils.equals(bean.getName(), "女性示例报告")) {//男性or女性
                                    String name = bean.getName().substring(0, 1);
                                    addBackinfo(name, 1);//记录退出操作
                                    activityWebviewOrderDetailSingleNameTv.setText(name);
                                    personName = bean.getName();
                                } else {
                                    // Other users show only the last character of their name, so
                                    // long names never overflow the title.
                                    String name = bean.getName().substring(bean.getName().length() - 1, bean.getName().length());//避免长名字的省略
                                    addBackinfo(name, 1);//记录退出操作
                                    activityWebviewOrderDetailSingleNameTv.setText(name);
                                    personName = bean.getName();
                                    String urld = "";
                                    if (!TextUtils.isEmpty(mUrl) && mUrl.contains("?")) {
                                        // Keeps the path before '?' and rebuilds the query, so
                                        // "x.html?a=1" with id 7, sample S1 and member 42 becomes
                                        // "x.html?id=7&sample_sn=S1&member_id=42"; cookies are
                                        // synced for that URL before it loads.
                                        urld = mUrl.split("\\?")[0] + "?id=" + mId + "&sample_sn=" + bean.getSample_sn()
                                                + "&member_id=" + CommonIntgerParameter.USER_MEMBER_ID;
                                        mUrl = urld;
                                    }
                                    CookieUtils.synAllCookies(ArticaleDetailWebViewActivity.this, urld, String.valueOf(CommonIntgerParameter.USER_MEMBER_ID), CommonIntgerParameter.USER_MEMBER_HURL, CommonIntgerParameter.USER_MEMBER_NAME);
                                    activityWebViewOrderDetail.loadUrl(urld);
                                    mUrl = urld;
                                }
                            }
                        })
                        .create()
                        .show();
                break;
            case R.id.activity_webView_order_detail_share_iv:

                break;
            default:
        }
    }

    /**
     * 添加回退栈记录
     */
    private void addBackinfo(String res, int type) {
        FindWebviewBackInfo findWebviewBackInfo = new FindWebviewBackInfo();
        findWebviewBackInfo.setName(res);
        findWebviewBackInfo.setType(type);
        backInfos.add(findWebviewBackInfo);
    }

    /**
     * 获取示例列表
     */
    private void getFindArticaleSampleList() {
        APIManager.getApiManagerInstance().getFindArticaleSampleList(new Observer<FindArticaleSampleBean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(FindArticaleSampleBean findArticaleSampleBean) {
                if (findArticaleSampleBean.getState() == 200) {
                    mSampleBeanList.addAll(findArticaleSampleBean.getMemberSampleList());

                    if (mSampleBeanList.size() > 0) {
                        if (TextUtils.equals(findArticaleSampleBean.getMemberSampleList().get(0).getName(), "男性示例报告")
                                || TextUtils.equals(findArticaleSampleBean.getMemberSampleList().get(0).getName(), "女性示例报告")) {//男性or女性
                            String name = findArticaleSampleBean.getMemberSampleList().get(0).getName().substring(0, 1);
                            addBackinfo(name, 1);//记录退出操作
                            activityWebviewOrderDetailSingleNameTv.setText(name);
                            personName = findArticaleSampleBean.getMemberSampleList().get(0).getName();
                        } else {
                            List<FindArticaleSampleBean.MemberSampleListBean> list = new ArrayList<>();
                            if (findArticaleSampleBean.getMemberSampleList() != null) {
                                for (int i = 0; i < findArticaleSampleBean.getMemberSampleList().size(); i++) {
                                    if (findArticaleSampleBean.getMemberSampleList().get(i).getState() == 4) {
                                        list.add(findArticaleSampleBean.getMemberSampleList().get(i));
                                    }
                                }
                            }
                            if (list != null && list.size() > 0) {
                                String name = list.get(0).getName();
                                personName = name;
                                if (!TextUtils.isEmpty(name)) {
                                    String res = list.get(0).getName().substring(list.get(0).getName().length() - 1, list.get(0).getName().length());//如果名字非常长，则省略
                                    addBackinfo(res, 1);//记录退出操作
                                    activityWebviewOrderDetailSingleNameTv.setText(res);
                                } else {
                                    addBackinfo("我", 1);//记录退出操作
                                    activityWebviewOrderDetailSingleNameTv.setText("我");
                                }
                            } else {
                                activityWebviewOrderDetailCheckSingleNameRv.setVisibility(View.GONE);
                            }
                        }
                    } else {//示例列表为空时，隐藏掉名字的切换
                        activityWebviewOrderDetailCheckSingleNameRv.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // Failures are only logged, so the switcher keeps whatever it showed before.
                Log.d(TAG, "onError: ----->" + e.toString());
            }

            @Override
            public void onComplete() {
            }
        }, CommonIntgerParameter.USER_MEMBER_ID);

    }


    /**
     * 拦截返回键事件
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if ((event.getKeyCode() == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            finishWebActivity();
            return false;
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * 设置状态栏颜色
     */
    private void setStatusBarFull() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {//状态栏透明
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }

    /**
     * 结束web页面
     */
    private void finishWebActivity() {
        if (activityWebViewOrderDetail.canGoBack()) {
            if (backInfos.size() > 0) {
                if (backInfos.get(backInfos.size() - 1).getType() == 1) {
                    finish();
                } else {
                    activityWebViewOrderDetail.goBack();//返回上一页面
                }
                backInfos.remove(backInfos.size() - 1);//删除该栈
                if (backInfos.size() > 0) {
                    if (backInfos.get(backInfos.size() - 1).getType() == 1) {
                        activityWebViewOrderDetailTitleRv.getBackground().mutate().setAlpha(255);
                    } else {
                        activityWebViewOrderDetailTitleRv.getBackground().mutate().setAlpha(0);
                    }
                } else {
                    activityWebViewOrderDetailTitleRv.getBackground().mutate().setAlpha(255);
                }
            } else {
                finish();
            }
        } else {
            finish();
        }
    }

    /**
     * Created on the main thread, so bridge calls that arrive on the WebView's own thread are
     * handled on the UI thread. what 0 opens the image viewer with the image URL, and what 1 sets
     * the star from status "1" or anything else.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    //跳转到查看大图界面
                    Intent intent = new Intent(getApplicationContext(), PhotoBrowserActivity.class);
                    intent.putExtra("imageurl", (String) msg.obj);
                    startActivity(intent);
                    break;
                case 1:
                    if ("1".equals(msg.obj)){
                        tv_start.setSelected(true);

                    }else {
                        tv_start.setSelected(false);

                    }
                    break;

            }
        }
    };

    public class Js2Android extends ArticaleJsObject {
        public Js2Android(Activity activity) { super(activity);}

        /**
         * 长按图片JS方法
         */
        @JavascriptInterface
        public void noticeSaveImg(String imgUrl) {
            // Sent as message 0, so the image viewer is started from the UI thread.
            handler.sendMessage(handler.obtainMessage(0, imgUrl));
        }

        @JavascriptInterface
        public void isShowCard(final String type) {
            // Changes the view on the UI thread, since bridge calls do not arrive on it.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if ("1".equals(type)){
                        can_add_tag.setVisibility(View.GONE);
                    }else {
                        can_add_tag.setVisibility(View.GONE);
                    }
                }
            });


        }

        /**
         * 显示评论的操作栏
         */
        @Override
        protected void showPanelView() {
            replyLayout.setVisibility(View.VISIBLE);
        }

        /**
         * 隐藏评论的操作栏
         */
        @Override
        protected void hidePanelView() {
            replyLayout.setVisibility(View.GONE);
        }

        /**
         * 设置输入框提示
         */
        @Override
        protected void setHint(String value) {

            replyEdit.setHint(value);
            sel_num_rl.setVisibility(View.GONE);
            can_add_tag.setVisibility(View.GONE);

        }

        /**
         * 输入框获取焦点
         */
        @Override
        protected void clearFocus() {
            // Makes the input focusable in touch mode and gives it focus.
            replyEdit.setFocusable(true);
            replyEdit.setFocusableInTouchMode(true);
            replyEdit.requestFocus();
        }

        /**
         * 清空输入框
         */
        @Override
        protected void clearETInput() {
            replyEdit.setText("");
            replyEdit.setHint("我要说两句");
            // Also calls the page's clearTarget, so the page drops the comment it was replying to.
            activityWebViewOrderDetail.loadUrl("javascript:clearTarget()");
        }

        @JavascriptInterface
        public void collectState(String articale_id, final String status) {
            LogUtil.e("collectState" + articale_id + "status>>" + status);
            ArticaleDetailWebViewActivity.this.articale_id = articale_id;
            ArticaleDetailWebViewActivity.this.articalce_status = status;
            handler.sendMessage(handler.obtainMessage(1, status));

        }
    }

    /**
     * 加载新的页面
     */
    private void loadNewWebview(String targetUrl) {
        Intent intent = new Intent(ArticaleDetailWebViewActivity.this, ArticaleCardWebViewActivity.class);
        intent.putExtra("type", 9);
        intent.putExtra("url", targetUrl);
        intent.putExtra("headText", personName);
        intent.putExtra("id", mId);
        startActivity(intent);
    }



    /**
     * 输入框弹起监听
     */

    public void showKeyBoardListener() {
        replyEdit.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                //获取当前界面可视部分
                getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
                //获取屏幕的高度
                int screenHeight = getWindow().getDecorView().getRootView().getHeight();
                //此处就是用来获取键盘的高度的， 在键盘没有弹出的时候 此高度为0 键盘弹出的时候为一个正数
                int heightDifference = screenHeight - r.bottom;
                LogUtil.e("Keyboard Size" + heightDifference+"selectList>>"+ selectList.size());
                if (heightDifference != 0) {
                    if (heightDifference > 50 && heightDifference < 300) {
                        sendTv.setVisibility(View.GONE);
                        tv_share.setVisibility(View.VISIBLE);
                        tv_start.setVisibility(View.VISIBLE);

                    } else {
                        sendTv.setVisibility(View.VISIBLE);
                        tv_share.setVisibility(View.GONE);
                        tv_start.setVisibility(View.GONE);
                    }
                } else {
                    sendTv.setVisibility(View.GONE);
                    tv_share.setVisibility(View.VISIBLE);
                    tv_start.setVisibility(View.VISIBLE);
                }

                if (selectList != null && selectList.size() > 0) {
                    sendTv.setVisibility(View.VISIBLE);
                    tv_share.setVisibility(View.GONE);
                    tv_start.setVisibility(View.GONE);
                }



            }
        });
    }


    /**
     * 点击空白处收起软键盘
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getCurrentFocus() != null) {
            InputMethodManager manager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            LogUtil.e("tester>>收起");
            return manager.hideSoftInputFromWindow(
                    this.getCurrentFocus().getWindowToken(), 0);
        }
        return super.onTouchEvent(event);
    }

    /**
     * Set in onCreate; showKeyBoardListener uses its own local of the same name instead.
     */
    private int screenHeight = 0;//屏幕高度
    /**
     * A quarter of screenHeight, set in onCreate.
     */
    private int keyHeight = 0; //软件盘弹起后所占高度

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Both bottoms must be non-zero, which skips the first layout. A rise bigger than
        // keyHeight, for example from 1000 to 1800 against 480, counts as the keyboard closing and
        // clears the page's reply target, the text and the hint.
        if (oldBottom != 0 && bottom != 0 && (bottom - oldBottom > keyHeight)) {
            //输入法收起
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    activityWebViewOrderDetail.loadUrl("javascript:clearTarget()");
                    replyEdit.setText("");
                    replyEdit.setHint("我要说两句");
                }
            });

        }
    }


}
