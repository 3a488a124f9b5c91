/*
 * Shows a question-and-answer or agreement web page inside a WebView and joins it to native
 * controls: a reply box, a favorite toggle, WeChat sharing and a picker that switches which
 * member's report card the page shows. The page talks back through the Js2Android bridge. Bridge
 * calls post messages to the handler, which opens the image viewer or sets the favorite checkbox.
 * Native actions go back to the page by running javascript: URLs such as createComment, changeCard
 * and clearTarget. Links the page opens are sent to a report screen, to an outside app, back into
 * this page, or to a new instance of this activity. A global-layout listener and a root
 * layout-change listener both track the soft keyboard: one swaps the send button for the share and
 * favorite buttons, and the other resets the reply box when the keyboard closes.
 */
package com.syvonix.yanheng.somurgic.syvonix.module.mine.activity.faqs;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syvonix.yanheng.somurgic.App;
import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.activity.BaseSwipeActivity;
import com.syvonix.yanheng.somurgic.api.bean.syvonix.FindArticaleSampleBean;
import com.syvonix.yanheng.somurgic.api.common.CommonIntgerParameter;
import com.syvonix.yanheng.somurgic.api.dialog.CommonListDialog;
import com.syvonix.yanheng.somurgic.api.manager.APIManager;
import com.syvonix.yanheng.somurgic.login.syvonix.SyvonixLoginActivity;
import com.syvonix.yanheng.somurgic.syvonix.module.gene.GeneWebViewCardActivity;
import com.syvonix.yanheng.somurgic.ui.js.ArticaleJsObject;
import com.syvonix.yanheng.somurgic.ui.mystar.entry.Collectionentry;
import com.syvonix.yanheng.somurgic.utils.CookieUtils;
import com.syvonix.yanheng.somurgic.utils.FastClickUtils;
import com.syvonix.yanheng.somurgic.utils.SharedUtils;
import com.syvonix.yanheng.somurgic.utils.StatusBarUtils;
import com.syvonix.yanheng.somurgic.utils.ZhugeUtils;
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

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class AnswerWebviewActivity extends BaseSwipeActivity implements View.OnLayoutChangeListener {
    private static final String TAG = "AnswerWebviewActivity";
    @BindView(R.id.activity_webview_activity_answer)
    ObservableWebView webview;
    @BindView(R.id.share_iamgeview_activity_answer)
    AppCompatImageView shareImageview;
    @BindView(R.id.name_textview_activity_answer)
    AppCompatTextView nameTv;
    @BindView(R.id.back_iamgeview_activity_answer)
    AppCompatImageView backImageView;
    @BindView(R.id.title_textview_activity_answer)
    AppCompatTextView titleTv;
    @BindView(R.id.blank_layout_activity_answer)
    LinearLayout blankLayout;
    /**
     * The address this instance was opened with. Its host decides which clicked links stay in the
     * app, and it is saved across state restore.
     */
    private String url;
    private String title_content;
    private String shareurl;
    private PopupWindow mPopup;
    private Bitmap bmp;
    private SharedDialog mSharedDialog;
    private Resources res;
    public static boolean needRefresh;
    /**
     * Members' samples for the report picker. onNext of getFindArticaleSampleList appends to it,
     * and showListPopupWindow passes it to the dialog.
     */
    private List<FindArticaleSampleBean.MemberSampleListBean> mSampleBeanList;
    @BindView(R.id.root_view_activity_answer)
    RelativeLayout rootView;
    // 屏幕高度
    private int screenHeight = 0;
    // 软件盘弹起后所占高度阀值
    private int keyHeight = 0;
    @BindView(R.id.send_textview_activity_findarticale)
    AppCompatTextView sendTv;
    @BindView(R.id.reply_edittext_activity_findarticale)
    EditText replyEdit;
    @BindView(R.id.bottom_input_layout)
    LinearLayout replyLayout;
    @BindView(R.id.tv_start)
    CheckBox tv_start;//是否收藏
    @BindView(R.id.tv_share)
    ImageView tv_share;
    /**
     * Article id and favorite status as last reported by the page through collectState.
     * articale_id stays null until the page makes that call.
     */
    private String articale_id,articalce_status;
    /**
     * Brings bridge calls onto the thread that built the activity, because WebView runs
     * JavascriptInterface methods on its own background thread and views may only be touched from
     * the UI thread. what 0 carries an image address for the photo browser; what 1 carries the
     * favorite flag, where only "1" counts as favorited.
     */
    private Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 0:
                    Intent intent = new Intent(getApplicationContext(), PhotoBrowserActivity.class);
                    intent.putExtra("imageurl", (String) msg.obj);
                    startActivity(intent);
                    break;
                case 1:
                    if ("1".equals((String)msg.obj)) {
                        tv_start.setSelected(true);

                    } else {
                        tv_start.setSelected(false);


                    }
                    break;
            }
        }
    };

    /**
     * Entry point used by other screens and by this one for new links. Only "url" is put in the
     * intent, so title_content read in onCreate is null on this path.
     */
    public static void actionAnswerWebviewActivity(Context context, String url) {
        Intent intent = new Intent();
        intent.setClass(context, AnswerWebviewActivity.class);
        intent.putExtra("url", url);
        LogUtils.e("问答的>>>" + url);
        context.startActivity(intent);
    }

    /**
     * Works out the keyboard height as the root view's height minus the bottom of the visible
     * frame. Example: root 1920 and visible bottom 1080 give 840, which is at least 300, so only
     * the send button shows. A height of 0 counts as closed. So does any height from 51 to 299,
     * taken as system bars rather than a keyboard. When closed, share shows only if the URL, with
     * spaces removed, has APP_share=true.
     */
    public void showKeyBoardListener() {
        replyEdit.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
                // 软键盘占用的高度
                int keyboardHeight = getWindow().getDecorView().getRootView().getHeight() - rect.bottom;
                LogUtil.e("Keyboard Size" + keyboardHeight);
                if (keyboardHeight != 0 && (keyboardHeight <= 50 || keyboardHeight >= 300)) {
                    sendTv.setVisibility(View.VISIBLE);
                    tv_share.setVisibility(View.GONE);
                    tv_start.setVisibility(View.GONE);
                } else {
                    sendTv.setVisibility(View.GONE);
                    if (url.replaceAll(" ", "").contains("APP_share=true")) {
                        tv_share.setVisibility(View.VISIBLE);
                    } else {
                        tv_share.setVisibility(View.GONE);
                    }
                    tv_start.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind must run before any view field is used. The instance is kept in
        // tmpAnswerWebviewActivity so goAnswerPage can publish it later.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview_answer);
        ButterKnife.bind(this);
        tmpAnswerWebviewActivity = this;
        try {
            if ("samsung".equalsIgnoreCase(Build.MANUFACTURER)) {
                this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
            }
        } catch (Exception e){
        }

        // A member id of 0 means nobody is logged in. Several methods here branch on that.
        if (CommonIntgerParameter.USER_MEMBER_ID==0){
            replyEdit.setHint("登录后评论");
        }

        StatusBarUtils.setColor(this,getResources().getColor(R.color.titleblack));
        url = getIntent().getStringExtra("url");
        title_content = getIntent().getStringExtra("title_content");

        // After process death the static member id and the URL are taken from the saved bundle, so
        // the page reloads as the same user.
        if (savedInstanceState != null) {
            CommonIntgerParameter.USER_MEMBER_ID = savedInstanceState.getInt("USER_MEMBER_ID");
            url = savedInstanceState.getString("url");
        }
        if (url.contains("agreement.html")) {
            titleTv.setText("水母基因");
        } else {
            titleTv.setText("问答");
        }


        // initData reads url, so url must be resolved first.
        initData();
        WebSettings webSetting = webview.getSettings();
        webSetting.supportMultipleWindows();
        webSetting.setNeedInitialFocus(true);
        webSetting.setSupportZoom(true);
        webSetting.setBuiltInZoomControls(true);
        webSetting.setLoadsImagesAutomatically(true);
        webSetting.setUseWideViewPort(true);
        webSetting.setLoadWithOverviewMode(true);
        webSetting.setJavaScriptEnabled(true);
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSetting.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        //关闭本地缓存
        webSetting.setDomStorageEnabled(false);
        webSetting.setDatabaseEnabled(false);
        webSetting.setAppCacheEnabled(false);
        webSetting.setDefaultTextEncodingName("utf-8");
        String appCacheDir = this.getApplicationContext().getDir("cache", Context.MODE_PRIVATE).getPath();
        webSetting.setAppCachePath(appCacheDir);
        webSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSetting.setAllowFileAccess(true);
        webSetting.setTextZoom(100);
        // Cookies are synced and the mJsBridge interface is added before loadUrl, so the first
        // page load already sees the login token and the bridge.
        CookieUtils.synTokenCookies(this, url);
        webview.addJavascriptInterface(new AnswerWebviewActivity.Js2Android(this), "mJsBridge");
        webview.loadUrl(url);
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Report-detail links open in the gene card screen, with report=1 added and
                // personName as the heading. Example: a link ending rprtdetail.html?personName=X
                // opens a card headed X.
                if (url.contains("rprtdetail.html")) {
                    Intent intent = new Intent(AnswerWebviewActivity.this, GeneWebViewCardActivity.class);
                    intent.putExtra("type", 1);
                    intent.putExtra("url", url + "&report=1");
                    intent.putExtra("headText", Uri.parse(url).getQueryParameter("personName"));
                    intent.putExtra("gene", Uri.parse(url).getQueryParameter("personName"));
                    startActivity(intent);
                    return true;

                } else {
                    // Links to any other host go to whatever outside app handles ACTION_VIEW. If
                    // nothing can, the exception is dropped and the link is still consumed.
                    if (!TextUtils.equals(Uri.parse(url).getHost(), Uri.parse(AnswerWebviewActivity.this.url).getHost())) {
                        try {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                        } catch (Exception e) {

                        }
                        return true;
                    }
                    try {

                        // Compares the parts before "?". Example: answerDetail.html?id=1 to
                        // answerDetail.html?id=2 reloads in place, while a different page path
                        // opens a new activity. If the current URL is null the exception is
                        // swallowed and the link falls through to a new activity.
                        String perfixUrl = url.split("\\?")[0];
                        String anPerfix = AnswerWebviewActivity.this.webview.getUrl().split("\\?")[0];

                        // 同一页面只是参数不同时在当前页面加载
                        if (perfixUrl.equals(anPerfix)) {
                            view.loadUrl(url);
                            return true;
                        }

                    } catch (Exception e) {

                    }

                    loadNewWebview(url);
                    return true;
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
            public void afterTextChanged(Editable editable) {
                // Dark grey when the reply box has text, light grey when it is empty, as a hint
                // that sending is possible.
                if (replyEdit.getText().length() >= 1) {
                    sendTv.setTextColor(Color.rgb(77, 77, 77));
                } else {
                    sendTv.setTextColor(Color.rgb(226, 226, 226));
                }
            }
        });
        // The layout-change listener compares heights against keyHeight, which initData has
        // already set.
        rootView.addOnLayoutChangeListener(this);
        showKeyBoardListener();
        webview.getSettings().setJavaScriptEnabled(true);
        webview.addJavascriptInterface(new ZhugeSDK.ZhugeJS(), "zhugeTracker");

    }

    /**
     * 点击收藏 按钮
     */
    @OnClick(R.id.tv_start)
    public void setStartstatus() {
        // Not logged in: open login and change nothing. Otherwise the request asks for the
        // opposite of the current state, 0 to remove and 1 to add. The checkbox only flips after
        // the server confirms, in saveStartstatus.
        if (CommonIntgerParameter.USER_MEMBER_ID == 0) {
            LogUtil.e("setStartstatus>>SyvonixLoginActivity");
            startActivity(new Intent(this, SyvonixLoginActivity.class));
            return;
        }
        if (tv_start.isSelected()) {
            saveStartstatus(articale_id, 0);
        } else {
            saveStartstatus(articale_id,1);
        }
        // An analytics event tagged with the page's current title.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("文章标题", webview.getTitle());
        } catch (Exception e) {
            e.printStackTrace();
        }
        ZhugeUtils.EventCount(jsonObject,"问答-问答详情页-收藏");
    }

    /**
     * 收藏
     *
     * @param artical_id
     * @param isstatus
     */
    public void saveStartstatus(String artical_id, final int isstatus) {
        // On status 200 the checkbox is flipped locally rather than set from the server response,
        // then the toast follows the new state. Any other status shows the server's message, and a
        // failed request shows a generic retry toast. Neither changes the checkbox. The token
        // comes from the stored login info, so this needs a logged-in user.
        APIManager.getApiManagerInstance().getMyStartAnsStatus(new Observer<Collectionentry>() {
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
                    Toast.makeText(getApplicationContext(),collectionentry.getMessage(),Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Throwable e) {
                Toast.makeText(getApplicationContext(), "操作失败，请稍后重试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onComplete() {

            }
        }, BaseFragment.getLoginInfo().getData().getToken(), artical_id, isstatus);

    }
    @Override
    protected void onResume() {
        super.onResume();
        // Clears the static reference that goAnswerPage set, so once this screen is back in front
        // the input page no longer sees it.
        AnswerWebviewActivity.mAnswerWebviewActivity = null;
    }


    private void initData() {
        mSampleBeanList = new ArrayList<>();
        // Only answer-detail pages show the report-user label and load the sample list.
        if (url.contains("answerDetail.html")) {
            nameTv.setVisibility(View.VISIBLE);
            getFindArticaleSampleList();
        } else {
            nameTv.setVisibility(View.GONE);
        }
        /*屏幕高度*/
        screenHeight = this.getWindowManager().getDefaultDisplay().getHeight();
        /*弹起高度为屏幕高度的1/4*/
        keyHeight = screenHeight / 4;
    }
    private void getFindArticaleSampleList() {
        // Without a login there are no samples, so the label is hidden and no request is made.
        if (CommonIntgerParameter.USER_MEMBER_ID == 0) {
            nameTv.setVisibility(View.GONE);
            return;
        }
        APIManager.getApiManagerInstance().getFindArticaleSampleList(new Observer<FindArticaleSampleBean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(FindArticaleSampleBean findArticaleSampleBean) {
                // If the first sample is one of the two sample reports, the label shows its first
                // character. Otherwise the label shows the last character of the first sample
                // whose state is 4, "我" if that name is empty, and hides if no sample has state 4.
                // Example: a state-4 sample named "ABC" shows "C". Results are appended, so the
                // list holds every response received.
                if (findArticaleSampleBean.getState() == 200) {
                    mSampleBeanList.addAll(findArticaleSampleBean.getMemberSampleList());
                    if (mSampleBeanList.size() > 0) {
                        if (TextUtils.equals(findArticaleSampleBean.getMemberSampleList().get(0).getName(), "男性示例报告")||
                                TextUtils.equals(findArticaleSampleBean.getMemberSampleList().get(0).getName(), "女性示例报告")){
                            String newName = findArticaleSampleBean.getMemberSampleList().get(0).getName().substring(0, 1);
                            nameTv.setText(newName);
                        } else{
                            List<FindArticaleSampleBean.MemberSampleListBean> mList = new ArrayList<>();
                            if (findArticaleSampleBean.getMemberSampleList()!=null) {
                                for (int i = 0; i < findArticaleSampleBean.getMemberSampleList().size(); i++) {
                                    if (findArticaleSampleBean.getMemberSampleList().get(i).getState()==4) {
                                        mList.add(findArticaleSampleBean.getMemberSampleList().get(i));
                                    }
                                }
                            }
                            if (mList != null && mList.size() > 0) {
                                String name = mList.get(0).getName();
                                if (!TextUtils.isEmpty(name)) {
                                    String newName = mList.get(0).getName().substring(mList.get(0).getName().length() - 1, mList.get(0).getName().length());
                                    nameTv.setText(newName);
                                } else {
                                    nameTv.setText("我");
                                }
                            } else {
                                nameTv.setVisibility(View.GONE);
                            }
                        }

                    } else {
                        nameTv.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // Errors are only logged. The label keeps whatever visibility initData gave it.
                Log.d(TAG, "onError: ----->"+e.toString());
            }

            @Override
            public void onComplete() {

            }
        }, CommonIntgerParameter.USER_MEMBER_ID);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        //将成员变量保存到bundle中
        outState.putInt("USER_MEMBER_ID", CommonIntgerParameter.USER_MEMBER_ID);
        outState.putString("url", url);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        if (webview != null) {
            // Loads an empty page and clears history first. The view is then detached from its
            // parent before destroy, so the layout no longer holds it, and the field is nulled.
            webview.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webview.clearHistory();

            ((ViewGroup) webview.getParent()).removeView(webview);
            webview.destroy();
            webview = null;
        }
        super.onDestroy();
    }

    @OnClick({R.id.send_textview_activity_findarticale, R.id.back_iamgeview_activity_answer, R.id.share_iamgeview_activity_answer, R.id.name_textview_activity_answer})
    public void onViewClicked(View view) {
        // Taps that FastClickUtils treats as too quick are dropped.
        if (!  FastClickUtils.isNotFastClick()) return;
        switch (view.getId()) {
            case R.id.back_iamgeview_activity_answer:
                finish();
                break;

            case R.id.name_textview_activity_answer:

                showListPopupWindow();
                break;
            case R.id.send_textview_activity_findarticale:
                if (replyEdit.getText().length() > 0) {
                    // Sends the reply as a single-quoted JavaScript string. Newlines become <br>.
                    // Backslashes are doubled before quotes are escaped, so the added quote
                    // backslashes are not doubled again. Example: it's becomes
                    // createComment('it\'s'). An empty box sends nothing.
                    webview.loadUrl("javascript:createComment(" + "'" + replyEdit.getText().toString().replace("\n", "<br>").replaceAll("\\\\", "\\\\\\\\").replace("'", "\\'") + "'" + ")");
                }
                break;
        }
    }

    private void showListPopupWindow() {
        new CommonListDialog.Builder(this)
                .setDialogTitle("更换报告用户")
                .setSampleBeanList(mSampleBeanList)
                .setOnCommonListDialogClickListener(new CommonListDialog.Builder.OnCommonListDialogClickListener() {
                    @Override
                    public void onClick(FindArticaleSampleBean.MemberSampleListBean bean) {
                        // Picking one of the two sample reports only changes the label. Picking a
                        // real member also shows the last character of the name, tells the page to
                        // switch card by sample number and logs an analytics event.
                        if (TextUtils.equals(bean.getName(), "男性示例报告")||
                                TextUtils.equals(bean.getName(), "女性示例报告")) {
                            String newName = bean.getName().substring(0, 1);
                            nameTv.setText(newName);
                        } else {
                            String newName = bean.getName().substring(bean.getName().length() - 1, bean.getName().length());
                            nameTv.setText(newName);
                            webview.loadUrl("javascript:changeCard(" + "'" + bean.getSample_sn() + "'" + ")");
                            JSONObject jsonObject = new JSONObject();
                            try {
                                jsonObject.put("文章标题", webview.getTitle());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            ZhugeUtils.EventCount(jsonObject,"问答-问答详情页-切换报告");
                        }
                    }
                })
                .create()
                .show();
    }

    @OnClick(R.id.tv_share)
    public void sharedthis() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("文章标题", webview.getTitle());
        } catch (Exception e) {
            e.printStackTrace();
        }
        ZhugeUtils.EventCount(jsonObject,"问答-问答详情页-分享");
        // Stops with a toast if WeChat is not installed. Otherwise it shares the page's current
        // URL and title, a fixed description and the app icon. The dialog's two buttons pick a
        // direct chat or moments, and each closes the dialog after sending.
        final IWXAPI api = App.getApp().getApi();
        if (!api.isWXAppInstalled()) {
            Toast.makeText(this, "您没有安装微信", Toast.LENGTH_SHORT).show();
            return;
        }
        shareurl = webview.getUrl();
        res = getResources();
        bmp = BitmapFactory.decodeResource(res, R.mipmap.icon);
        mSharedDialog = new SharedDialog(this, new SharedDialogClick() {
            @Override
            public void OnSharedWechat() {
                SharedUtils.share2Wechat(api, SendMessageToWX.Req.WXSceneSession, shareurl, webview.getTitle(), "解锁DNA，知道你不知道的更大世界", bmp);
                mSharedDialog.dismiss();
            }

            @Override
            public void OnSharedWechatMoments() {
                SharedUtils.share2Wechat(api, SendMessageToWX.Req.WXSceneTimeline, shareurl, webview.getTitle(), "解锁DNA，知道你不知道的更大世界", bmp);
                mSharedDialog.dismiss();
            }
        });
        mSharedDialog.showDialog();
    }
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Back closes the screen at once instead of stepping back through the WebView's history.
        if ((event.getKeyCode() == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            finish();//直接退出
            return false;
        }
        return super.dispatchKeyEvent(event);

    }

    private void setStatusBarFull() {

        // The status bar color can only be set on Lollipop and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }

    /**
     * Each new page gets its own activity on the back stack, so Back returns to the previous page.
     */
    private void loadNewWebview(String url) {
        AnswerWebviewActivity.actionAnswerWebviewActivity(this, url);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // Touches that reach the activity while a view has focus hide the keyboard, and the result
        // of that request is returned as the event result.
        if (getCurrentFocus() != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            return inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // A shrink larger than keyHeight means the keyboard opened, and nothing is done. A growth
        // larger than keyHeight means it closed, so the reply target, the text and the hint are
        // reset. Example: keyHeight 480, oldBottom 1000, bottom 1800: growth of 800, so reset.
        // Zero bottoms are skipped because they come from the first layout pass.
        if (oldBottom != 0 && bottom != 0 && (oldBottom - bottom > keyHeight)) {
        } else if (oldBottom != 0 && bottom != 0 && (bottom - oldBottom > keyHeight)) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    webview.loadUrl("javascript:clearTarget()");
                    replyEdit.setText("");
                    replyEdit.setHint("我要说两句");
                }
            });
        }
    }

    /**
     * Static handle to an instance. goAnswerPage sets it just before opening the input page, and
     * onResume clears it.
     */
    public static AnswerWebviewActivity mAnswerWebviewActivity;
    private AnswerWebviewActivity tmpAnswerWebviewActivity;

    /**
     * Bridge object given to the page as mJsBridge. It fills in the panel, hint, input and focus
     * hooks of ArticaleJsObject with this screen's reply views, and adds its own page-callable
     * methods.
     */
    public class Js2Android extends ArticaleJsObject {
        public Js2Android(Activity activity) {
            super(activity);
        }

        @Override
        protected void hidePanelView() {
            replyLayout.setVisibility(View.GONE);
        }

        @Override
        protected void showPanelView() {
            replyLayout.setVisibility(View.VISIBLE);
        }

        @JavascriptInterface
        //查看图片
        public void noticeSaveImg(String baseImg) {
            // Posted to the handler because this runs on the WebView's JavaScript thread and
            // starting an activity belongs on the UI thread.
            handler.sendMessage(handler.obtainMessage(0,baseImg));

        }
        @Override
        protected void setHint(String intro) {
            replyLayout.setVisibility(View.VISIBLE);
            replyEdit.setHint(intro);
        }

        @Override
        protected void clearETInput() {
            // Resets the reply state on both sides: the page drops its reply target and the native
            // box goes back to its default hint.
            webview.loadUrl("javascript:clearTarget()");
            replyEdit.setText("");
            replyEdit.setHint("我要说两句");
        }

        @JavascriptInterface
        public void goAnswerPage(String url) {
            // Publishes this instance through the static field before opening the question-input
            // page, which gets the page's relative path added to the fixed base address.
            AnswerWebviewActivity.mAnswerWebviewActivity = tmpAnswerWebviewActivity;
            InputFAQsWebviewActivity.actionInputFAQsWebviewActivity(AnswerWebviewActivity.this, "https://app.example/h5/app/" + url);
        }

        @JavascriptInterface
        public void goAuthentication(String authName, String authUrl) {
            AuthWebviewActivity.actionAuthWebviewActivity(AnswerWebviewActivity.this, authName, authUrl);

        }

        @JavascriptInterface
        public void goAgreement(String url) {
            // Opens the relative path as a new instance of this activity. An agreement.html
            // address gets the other title in onCreate.
            AnswerWebviewActivity.actionAnswerWebviewActivity(AnswerWebviewActivity.this, "https://app.example/h5/app/" + url);
        }

        @Override
        protected void clearFocus() {
            // Makes the reply box focusable, including in touch mode, then asks for focus.
            replyEdit.setFocusable(true);
            replyEdit.setFocusableInTouchMode(true);
            replyEdit.requestFocus();
        }

        @JavascriptInterface
        public void collectState(String articalId, String isNow) {
            LogUtil.e("collectState" + articalId + "status>>" + isNow);//articalId文章id//isNow是否收藏状态 “1”已收藏 "0"未收藏
            // Keeps the id and flag for the favorite button, then posts the flag so the checkbox
            // is updated on the UI thread.
            articale_id = articalId;
            articalce_status = isNow;
            handler.sendMessage(handler.obtainMessage(1,isNow));
        }

    }
}
