/*
 * Shows an ancestry report in a WebView, lets the user switch which sample's report is shown, and
 * turns every link the page tries to open into an app action. onCreate reads the intent and any
 * saved state. It then either loads the given url at once (sex given or upgrade mode) or first
 * asks the server for the user's samples through sampleChanger, which fills the selectable list
 * and starts initWebView. initWebView loads the current url after a short delay and routes each
 * navigation to another screen, a share dialog, the browser, or closing. Page script calls back
 * through JavaScriptObject, and onDestroy reports the chosen sample over EventBus before tearing
 * down the WebView.
 */
package com.syvonix.yanheng.somurgic.syvonix.module.gene;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.ListViewCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.URLUtil;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.PopupWindow;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syvonix.yanheng.somurgic.App;
import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.activity.BaseSwipeActivity;
import com.syvonix.yanheng.somurgic.api.bean.LoginInfo;
import com.syvonix.yanheng.somurgic.api.bean.common.EventBusTypeObject;
import com.syvonix.yanheng.somurgic.api.bean.syvonix.IsHaveSample;
import com.syvonix.yanheng.somurgic.api.common.CommonIntgerParameter;
import com.syvonix.yanheng.somurgic.api.manager.APIManager;
import com.syvonix.yanheng.somurgic.login.syvonix.SyvonixLoginActivity;
import com.syvonix.yanheng.somurgic.syvonix.ShowRedEvent;
import com.syvonix.yanheng.somurgic.syvonix.module.gene.adapter.PopupMenuAdapter;
import com.syvonix.yanheng.somurgic.syvonix.module.mine.activity.OrderActivity;
import com.syvonix.yanheng.somurgic.ui.UpdateTogetherWebviewActivity;
import com.syvonix.yanheng.somurgic.ui.hpv.GeneSelectListDialog;
import com.syvonix.yanheng.somurgic.utils.FastClickUtils;
import com.syvonix.yanheng.somurgic.utils.SharedUtils;
import com.syvonix.yanheng.somurgic.utils.StatusBarUtils;
import com.syvonix.yanheng.somurgic.utils.ZhugeUtils;
import com.syvonix.yanheng.somurgic.utils.dialog.shared.SharedDialog;
import com.syvonix.yanheng.somurgic.utils.dialog.shared.SharedDialogClick;
import com.syvonix.yanheng.somurgic.utils.log.LogUtil;
import com.syvonix.yanheng.somurgic.utils.manager.ActivityManager;
import com.syvonix.yanheng.somurgic.utils.view.BaseFragment;
import com.syvonix.yanheng.somurgic.view.CancelNoTitleOrderDialog;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.zhuge.analysis.stat.ZhugeSDK;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AncestorActivity extends BaseSwipeActivity {

    private static final String TAG = "AncestorActivity";

    @BindView(R.id.fragment_gene_back)
    AppCompatImageView fragmentGeneBack;
    @BindView(R.id.fragment_gene_Title)
    AppCompatTextView fragmentGeneTitle;
    @BindView(R.id.fragment_gene_man)
    AppCompatTextView fragmentGeneMan;
    @BindView(R.id.fragment_gene_webView)
    WebView fragmentGeneWebView;
    /**
     * url is the page the WebView loads; showDialog replaces it when a sample is chosen, and it is
     * saved across recreation. titleshare is only filled when a share link is intercepted.
     */
    private String title, url, urlwo, titleshare;
    private boolean isUpgrade;
    private String sample_sn, typename, typegene;
    /**
     * Index 0 is the male label and index 1 the female one; sampleChanger picks one by the saved
     * position to build the header when the user has no samples.
     */
    private String[] sexArry = new String[]{"男", "女"};
    /**
     * Sex from the intent: 2 selects the female sample report, any other positive value the male
     * one, and 0 or less means the samples must be fetched first.
     */
    private int sex;
    /**
     * Last position chosen in the popup list, -1 until one is picked; getCheckPosition maps it
     * into the full sample list.
     */
    private int check = -1;
    /**
     * isHaveSample holds only the samples offered for switching, filled by sampleChanger; until
     * the sample request answers it is empty, so the switch dialog opens with no entries before
     * then.
     */
    private List<IsHaveSample.DataBean.SampleListBean> isHaveSample = new ArrayList<>();//能点击
    /**
     * Full, unfiltered sample list from the server, used to turn a position in the filtered list
     * into a position in this one.
     */
    private List<IsHaveSample.DataBean.SampleListBean> isHaveSampleTitle = new ArrayList<>();//标题
    private LoginInfo loginInfo;
    private String order_id;
    private GeneSelectListDialog.Builder dialog;
    /**
     * Sample number last picked in the switch dialog; it stays empty if none was picked and is
     * posted as is in onDestroy.
     */
    private String is_select_sample_sn = "";

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ancestor);
        StatusBarUtils.setFullAndTranslucent(this);
        ButterKnife.bind(this);

        typename = getIntent().getStringExtra("typename");
        title = getIntent().getStringExtra("title");
        url = getIntent().getStringExtra("url");
        urlwo = getIntent().getStringExtra("urlw");
        sample_sn = getIntent().getStringExtra("sample_sn");
        isUpgrade = getIntent().getBooleanExtra("isUpgrade", false);
        order_id = getIntent().getStringExtra("order_id");
        sex = getIntent().getIntExtra("sex", 0);
        loginInfo = (LoginInfo) getIntent().getSerializableExtra("loginInfo");
        ActivityManager.addActivity(this);

        // On recreation the saved copies replace the intent values, because url, title and sex may
        // have changed while the user switched samples.
        if (savedInstanceState != null) {
            //重新获取url
            url = savedInstanceState.getString("url");
            title = savedInstanceState.getString("mHeadText");
            isUpgrade = savedInstanceState.getBoolean("isUpgrade");
            sex = savedInstanceState.getInt("sex");
            // The static member id is restored here. If it is non-zero, a LoginInfo carrying only
            // that id is rebuilt and handed to BaseFragment; a zero id leaves loginInfo as read
            // from the intent.
            CommonIntgerParameter.USER_MEMBER_ID = savedInstanceState.getInt("USER_MEMBER_ID");
            if (CommonIntgerParameter.USER_MEMBER_ID != 0) {
                LoginInfo.DataBean dataBean = new LoginInfo.DataBean();
                dataBean.setMember_id(CommonIntgerParameter.USER_MEMBER_ID);
                loginInfo = new LoginInfo();
                loginInfo.setData(dataBean);
                BaseFragment.setLoginInfo(loginInfo);
            }
        }
        // A positive sex means a fixed sample report, so the switch button is hidden and the page
        // loads at once without asking the server for samples.
        if (sex > 0) {
            fragmentGeneMan.setVisibility(View.GONE);
            if (sex == 2) {
                fragmentGeneTitle.setText("女性示例报告");
            } else {
                fragmentGeneTitle.setText("男性示例报告");
            }
            initWebView();
        } else {

            if (isUpgrade) {
                initWebView();
                if (sex == 1) {
                    fragmentGeneMan.setText("男");
                    fragmentGeneTitle.setText("男性示例报告");
                } else {
                    fragmentGeneMan.setText("女");
                    fragmentGeneTitle.setText("女性示例报告");
                }
            } else {
                // Without a sex or upgrade flag, the samples are fetched first and sampleChanger
                // starts the page. The switch button shows the title's last character; a null or
                // empty title makes substring throw, which is caught and leaves the header as
                // already set.
                sampleChanger();
                try {
                    fragmentGeneTitle.setText(title);
                    fragmentGeneMan.setText(title.substring(title.length() - 1));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }
    }


    /**
     * Opens the sample picker over the given list; a pick rebuilds url for that sample, reloads
     * the page and updates the header and switch button.
     */
    public void showDialog(List<IsHaveSample.DataBean.SampleListBean> isHaveSample) {
        dialog = new GeneSelectListDialog.Builder(this);
        ZhugeUtils.count("基因-HPV页-切换用户");
        dialog.setDialogTitle("更换报告用户").setSampleBeanList(isHaveSample).setOnCommonListDialogClickListener(new GeneSelectListDialog.Builder.OnCommonListDialogClickListener() {
            @Override public void onClick(IsHaveSample.DataBean.SampleListBean sampleBean) {
                try {
                    // A null or empty name throws here, and the button then reads the literal text
                    // "null".
                    fragmentGeneMan.setText(sampleBean.getName().substring(0, 1));
                } catch (Exception e) {
                    fragmentGeneMan.setText("null");
                }
                // The url is rebuilt from the fixed report page each time, e.g. sample "S1" with
                // member id 42 gives the page followed by sample_sn=S1&member_id=42.
                url = "https://reports.example:8500/2017/app15/html/ancestor_new.html?";
                url += "sample_sn=" + sampleBean.getSample_sn() + "&member_id=" + CommonIntgerParameter.USER_MEMBER_ID;
                // The delayed task reads the field url when it runs. The null check covers the
                // activity being destroyed within the 200 ms, since onDestroy sets the field to
                // null.
                fragmentGeneWebView.postDelayed(new Runnable() {
                    @Override public void run() {
                        if (fragmentGeneWebView != null) {
                            fragmentGeneWebView.loadUrl(url);
                        }
                    }
                }, 200);

                // Replaces the first-letter label set above with the last character of the sample
                // name.
                fragmentGeneMan.setText(sampleBean.getName().substring(sampleBean.getName().length() - 1));
                fragmentGeneTitle.setText(sampleBean.getName());
                // Kept for onDestroy, which posts it so listeners learn which sample was last
                // shown.
                is_select_sample_sn = sampleBean.getSample_sn();
            }
        }).create().show();
    }

    /**
     * These keys must match those read back in onCreate.
     */
    @Override protected void onSaveInstanceState(Bundle outState) {
        outState.putInt("USER_MEMBER_ID", CommonIntgerParameter.USER_MEMBER_ID);
        outState.putString("url", url);
        outState.putString("urlwo", urlwo);
        outState.putString("mHeadText", title);
        outState.putBoolean("isUpgrade", isUpgrade);
        outState.putInt("sex", sex);
        super.onSaveInstanceState(outState);
    }

    /**
     * The share title is whatever the header shows now, so after a switch it is the chosen
     * sample's name.
     */
    private String getShareTitle() {
        return fragmentGeneTitle.getText().toString();
    }


    @OnClick({ R.id.fragment_gene_man, R.id.fragment_gene_back })
    public void onViewClicked(View view) {
        // FastClickUtils drops rapid repeated taps, so a double tap cannot open two dialogs or
        // finish twice.
        if (!FastClickUtils.isNotFastClick()) return;
        switch (view.getId()) {
            case R.id.fragment_gene_man:
                showDialog(isHaveSample);
                break;
            case R.id.fragment_gene_back:
                finish();
                break;
        }
    }


    /**
     * Applies the WebView settings, schedules a delayed load of the current url, and registers the
     * bridges and the navigation handler. It is called from onCreate or from the sampleChanger
     * callbacks. The whole body is skipped once onDestroy has cleared the field.
     */
    private void initWebView() {

        if (fragmentGeneWebView != null) {

            final WebView webView = fragmentGeneWebView;
            WebSettings webSetting = webView.getSettings();
            webSetting.setSupportZoom(true);
            webSetting.supportMultipleWindows();
            webSetting.setNeedInitialFocus(true);
            webSetting.setBuiltInZoomControls(true);
            webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
            webSetting.setLoadsImagesAutomatically(true);
            webSetting.setUseWideViewPort(true);
            webSetting.setLoadWithOverviewMode(true);
            webSetting.setJavaScriptEnabled(true);
            // A fixed text zoom of 100 keeps page fonts at the page's own size whatever the system
            // font scale is.
            fragmentGeneWebView.getSettings().setTextZoom(100);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // From Lollipop on, mixed content is blocked by default; compatibility mode lets a
                // secure page load some insecure resources such as images.
                webSetting.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            }
            // DOM storage, databases, the app cache and the HTTP cache are all off, so each load
            // fetches the report fresh from the server.
            webSetting.setDomStorageEnabled(false);
            webSetting.setDatabaseEnabled(false);
            webSetting.setAppCacheEnabled(false);
            webSetting.setDefaultTextEncodingName("utf-8");
            webSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);
            // The load is delayed by 200 ms and reads the field url when it runs, so a url changed
            // in the meantime is the one loaded.
            webView.postDelayed(new Runnable() {
                @Override public void run() {
                    if (fragmentGeneWebView != null) {
                        fragmentGeneWebView.loadUrl(url);
                    }
                }
            }, 200);
            // Page script reaches syvonixBuyLock and redPoint through the name mJsBridge.
            fragmentGeneWebView.addJavascriptInterface(new JavaScriptObject(this), "mJsBridge");
            webView.setWebViewClient(new WebViewClient() {

                // Every branch returns true, so the WebView never navigates by itself; each link
                // becomes an activity, a dialog, the browser or a close. The parameter url shadows
                // the field url inside this method.
                @Override public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    String giveTitle = getShareTitle();
                    // Source pages open in GeneViewPagerActivity with request code 1001, so
                    // onActivityResult can close this screen too when that one reports 1001.
                    if (url.contains("source.html")) {
                        Intent it = new Intent(AncestorActivity.this, GeneViewPagerActivity.class);
                        it.putExtra("url", url);
                        it.putExtra("headText", giveTitle);
                        startActivityForResult(it, 1001);

                        return true;
                    } else {

                        if (url.contains("servicebuy.html")) {
                            // A purchase link posts an EventBus event of type 500 and closes this
                            // screen instead of opening the page.
                            EventBus.getDefault().post(new EventBusTypeObject<>(500, "xx"));
                            finish();
                            return true;
                        }

                        if (url.contains("plugin_share.html")) {
                            // Sharing needs the WeChat app; without it a toast is shown and the
                            // link is still consumed.
                            final IWXAPI api = App.getApp().getApi();
                            if (!api.isWXAppInstalled()) {
                                Toast.makeText(AncestorActivity.this, "您没有安装微信,无法分享", Toast.LENGTH_SHORT).show();
                                return true;
                            }


                            // An empty header gives the default report title; a header "A" gives
                            // "A" plus the fixed report suffix.
                            if (TextUtils.isEmpty(giveTitle)) {
                                titleshare = "基因检测报告";
                            } else {
                                titleshare = giveTitle + "的基因检测报告@星海基因";
                            }

                            // The app icon is decoded once and used as the share thumbnail for
                            // either target.
                            final Bitmap bm = BitmapFactory.decodeResource(getResources(), R.mipmap.icon);

                            ZhugeUtils.count("APP-基因-祖源报告-分享-计数");
                            SharedDialog sharedDialog = new SharedDialog(AncestorActivity.this, new SharedDialogClick() {

                                @Override public void OnSharedWechat() {
                                    // Here url is the intercepted share link from the parameter,
                                    // not the field, so that link is what gets shared.
                                    SharedUtils.share2Wechat(api, SendMessageToWX.Req.WXSceneSession, url, titleshare, "看看基因测出来的 VS 你平时认识的，哪个更像TA？", bm);
                                }

                                @Override public void OnSharedWechatMoments() {
                                    SharedUtils.share2Wechat(api, SendMessageToWX.Req.WXSceneTimeline, url, titleshare, "看看基因测出来的 VS 你平时认识的，哪个更像TA？", bm);
                                }
                            });
                            sharedDialog.showDialog();
                            return true;
                        }

                        // Only http or https links are compared; a link to a host other than the
                        // current page's opens in the browser.
                        if (URLUtil.isNetworkUrl(url) && !TextUtils.equals(Uri.parse(url).getHost(), Uri.parse(view.getUrl()).getHost())) {
                            // A page of another site opens in the browser, not on a report page
                            // with its bridges.
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                            return true;
                        }
                        // Known ancestry pages get a fixed label; if a url holds both names, the
                        // y_none label wins because it is checked last. Any other link falls back
                        // to the current header text.
                        String gene = null;
                        if (url.contains("nation_ele.html")) {
                            gene = "祖源构成";
                        }
                        if (url.contains("y_none.html")) {
                            gene = "父系祖源";
                        }
                        // Same-site pages open in GeneWebViewActivity with request code 1001, so a
                        // child reporting 1001 also closes this screen.
                        Intent it = new Intent(AncestorActivity.this, GeneWebViewActivity.class);
                        it.putExtra("type", 1);
                        it.putExtra("url", url);
                        it.putExtra("headText", giveTitle);
                        it.putExtra("zuyuan_from", "zuyuan_from");
                        it.putExtra("gene", TextUtils.isEmpty(gene) ? fragmentGeneTitle.getText().toString() : gene);
                        startActivityForResult(it, 1001);

                        return true;
                    }
                }

                @Override public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                }
            });

            // Registers the analytics bridge under zhugeTracker on every call.
            WebSettings webSettings = fragmentGeneWebView.getSettings();
            webSettings.setJavaScriptEnabled(true);
            fragmentGeneWebView.addJavascriptInterface(new ZhugeSDK.ZhugeJS(), "zhugeTracker");
        }
    }

    /**
     * Object exposed to page script; it holds the activity as context for the order dialog.
     */
    public class JavaScriptObject {
        Context mContxt;

        public JavaScriptObject(Context context) {
            this.mContxt = context;
        }

        /**
         * 购买：已有订单时提示前往订单列表，否则打开升级购买页
         */
        @JavascriptInterface public void syvonixBuyLock() {
            // Bridge methods are called off the UI thread, so building and showing the dialog is
            // moved to the UI thread.
            runOnUiThread(new Runnable() {
                @Override public void run() {
                    // An order id that is empty or "0" means there is no order yet, so the upgrade
                    // purchase page opens instead of the dialog.
                    if (!TextUtils.isEmpty(order_id) && !order_id.equals("0")) {
                        CancelNoTitleOrderDialog dialog = new CancelNoTitleOrderDialog(mContxt);
                        dialog.setContentTextCenter();
                        dialog.setRightText("确定");
                        dialog.setContentText("您的订单列表中已经存在此订单，请前往查看～");
                        dialog.setLeftText("取消");
                        dialog.setRightBtnClickListener(new CancelNoTitleOrderDialog.onRightBtnClcikListener() {
                            @Override public void onRightBtnClcik() {
                                // Confirming opens the orders screen, or login when there is no
                                // member id, and then closes this screen.
                                intentOreder();
                                finish();
                            }
                        });
                        dialog.show();
                    } else {
                        intentHtmlBuyUpdate();
                    }
                }
            });
        }

        /**
         * 红点提示
         */
        @JavascriptInterface public void redPoint() {
            // Posted straight from the bridge thread, without moving to the UI thread.
            EventBus.getDefault().post(new ShowRedEvent());
        }
    }

    /**
     * Asks the server which samples the user has, fills isHaveSample for the switch dialog, and
     * starts the WebView. A logged-in user is queried with the stored member id; otherwise member
     * id 0 and a stricter filter are used.
     */
    private void sampleChanger() {
        if (loginInfo != null) {
            APIManager.getApiManagerInstance().isHaveSample(new Observer<IsHaveSample>() {
                @Override public void onSubscribe(@NonNull Disposable d) {

                }

                @Override public void onNext(@NonNull IsHaveSample isHaveSample) {
                    // A status other than 200 is ignored, so on this path no page is loaded.
                    if (isHaveSample.getStatus() == 200) {
                        isHaveSampleTitle.clear();
                        List<IsHaveSample.DataBean.SampleListBean> list = isHaveSample.getData().getSample_list();
                        isHaveSampleTitle.addAll(list);
                        for (int i = 0; i < list.size(); i++) {
                            // A sample is switchable if its suite id is 103 or 106, or if its
                            // is_zy flag is set. The full list is kept separately in
                            // isHaveSampleTitle.
                            if (list.get(i).getProject_suite_id() == 103 || list.get(i).getProject_suite_id() == 106 || list.get(i).isIs_zy()) {
                                AncestorActivity.this.isHaveSample.add(list.get(i));
                            }
                        }
                        if (isHaveSample.getData().getSample_list() != null && isHaveSample.getData().getSample_list().size() > 0) {
                            initWebView();
                            try {
                                // SAVE_GENE_POSITION is a position in the full list. Its sample
                                // number is looked up in the filtered list, with the last match
                                // winning and 0 used when none matches; an out-of-range position
                                // throws and is caught.
                                if (CommonIntgerParameter.SAVE_GENE_POSITION != -1) {
                                    String sample_sn = list.get(CommonIntgerParameter.SAVE_GENE_POSITION).getSample_sn();
                                    int i = 0;
                                    if (!TextUtils.isEmpty(sample_sn) && AncestorActivity.this.isHaveSample.size() > 0) {
                                        for (int z = 0; z < AncestorActivity.this.isHaveSample.size(); z++) {
                                            if (TextUtils.equals(sample_sn, AncestorActivity.this.isHaveSample.get(z).getSample_sn())) {
                                                i = z;
                                            }
                                        }
                                    }
                                    if (AncestorActivity.this.isHaveSample.get(i).getName().contains("性示例报告")) {
                                    }
                                } else {
                                    if (TextUtils.equals(AncestorActivity.this.isHaveSample.get(0).getName(), "男性示例报告") || TextUtils.equals(AncestorActivity.this.isHaveSample.get(0).getName(), "女性示例报告")) {
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            try {
                                if (CommonIntgerParameter.SAVE_GENE_POSITION != -1) {
                                    // With no samples the header is a sample report label picked
                                    // by the saved position, e.g. position 1 gives the female
                                    // label. A position of 2 or more throws and is caught, and
                                    // finally loads the page either way.
                                    fragmentGeneTitle.setText(sexArry[CommonIntgerParameter.SAVE_GENE_POSITION] + "性示例报告");
                                } else {
                                    fragmentGeneTitle.setText(sexArry[0] + "性示例报告");
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            } finally {
                                try {
                                    initWebView();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                }

                // Errors are only logged, so the WebView is not started on this path.
                @Override public void onError(@NonNull Throwable e) {
                    Log.d(TAG, "onError: ----->" + e.toString());
                }

                @Override public void onComplete() {

                }
            }, CommonIntgerParameter.USER_MEMBER_ID);
        } else {
            // Without login the request uses member id 0, and only suite 103 samples whose show
            // field is not "NO" become switchable.
            APIManager.getApiManagerInstance().isHaveSample(new Observer<IsHaveSample>() {
                @Override public void onSubscribe(@NonNull Disposable d) {

                }

                @Override public void onNext(@NonNull IsHaveSample isHaveSample) {
                    if (isHaveSample.getStatus() == 200) {

                        List<IsHaveSample.DataBean.SampleListBean> list = isHaveSample.getData().getSample_list();
                        for (int i = 0; i < list.size(); i++) {
                            if (list.get(i).getProject_suite_id() == 103 && !TextUtils.equals("NO", list.get(i).getShow())) {
                                AncestorActivity.this.isHaveSample.add(list.get(i));
                            }
                        }
                        // Both outcomes of is_have_sample start the WebView.
                        if (isHaveSample.getData().getIs_have_sample() > 0) {
                            initWebView();
                            if (!AncestorActivity.this.isHaveSample.isEmpty() && (TextUtils.equals(AncestorActivity.this.isHaveSample.get(0).getName(), "男性示例报告") || TextUtils.equals(AncestorActivity.this.isHaveSample.get(0).getName(), "女性示例报告"))) {
                            }
                        } else {
                            initWebView();
                            if (CommonIntgerParameter.SAVE_GENE_POSITION == -1 || isUpgrade) {
                                if (!AncestorActivity.this.isHaveSample.isEmpty() && (TextUtils.equals(AncestorActivity.this.isHaveSample.get(0).getName(), "男性示例报告") || TextUtils.equals(AncestorActivity.this.isHaveSample.get(0).getName(), "女性示例报告"))) {
                                }
                            }
                        }
                    }
                }

                @Override public void onError(@NonNull Throwable e) {
                    Log.d(TAG, "onError: ----->" + e.toString());
                }

                @Override public void onComplete() {

                }
            }, 0);
        }
    }

    /**
     * Turns a position in the filtered list into the position of the same sample number in the
     * full list. For example, with full list [A, B, C] and filtered [B, C], position 1 (C) returns
     * 2. With no match it returns 0; with an empty full list the position comes back unchanged.
     * The last match wins on duplicates.
     */
    private int getCheckPosition(int position) {
        String sample_sn = isHaveSample.get(position).getSample_sn();
        if (isHaveSampleTitle.size() == 0) {
            return position;
        } else {
            int pos = 0;
            for (int i = 0; i < isHaveSampleTitle.size(); i++) {
                if (TextUtils.equals(isHaveSampleTitle.get(i).getSample_sn(), sample_sn)) {
                    pos = i;
                }
            }
            return pos;
        }
    }

    /**
     * 创建PopupWindow
     */
    private void showListPopupWindow() {
        // 将布局文件转化成View对象，作为PopupWindow的内容
        View view = (LayoutInflater.from(this)).inflate(R.layout.listview_gene_layout, null);
        // 创建PopupWindow对象，指定宽度和高度
        final PopupWindow window = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置背景颜色
        window.setBackgroundDrawable(new ColorDrawable(0x00000000));
        // 设置可以获取焦点
        window.setFocusable(true);
        // 设置可以触摸弹出框以外的区域
        window.setOutsideTouchable(true);
        // The list is filled only when there are switchable samples; otherwise the popup shows an
        // empty list.
        final ListViewCompat listViewGene = (ListViewCompat) view.findViewById(R.id.gene_listView);
        if (isHaveSample != null && isHaveSample.size() > 0) {
            final PopupMenuAdapter adapter = new PopupMenuAdapter(this);
            adapter.add(isHaveSample);
            listViewGene.setAdapter(adapter);
            listViewGene.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if (!FastClickUtils.isNotFastClick()) return;

                    //如果 click样本报告 会记住position顺序次序
                    Log.d(TAG, "onItemClick:----->" + position);
                    // In upgrade mode the pick is not remembered. Otherwise the full-list position
                    // goes into the static SAVE_GENE_POSITION, which sampleChanger reads the next
                    // time this screen opens.
                    if (!isUpgrade) {
                        check = getCheckPosition(position);
                        CommonIntgerParameter.SAVE_GENE_POSITION = check;
                    }
                    // The newer sample url is preferred, and the older one is used when it is
                    // empty.
                    String sample_url = TextUtils.isEmpty(isHaveSample.get(position).getSample_url_new()) ? isHaveSample.get(position).getSample_url() : isHaveSample.get(position).getSample_url_new();

                    // The sample url points at the items page, so its page name is swapped for the
                    // ancestry page before loading.
                    fragmentGeneWebView.loadUrl(sample_url.replace("geneticItems.html", "ancestor.html"));

                    if (TextUtils.equals(isHaveSample.get(position).getName(), "男性示例报告") || TextUtils.equals(isHaveSample.get(position).getName(), "女性示例报告")) {
                    }
                    window.dismiss();
                }
            });
            // The adapter gets the last chosen position, -1 if none has been chosen yet.
            adapter.setPosition(check);
        }
        // The showAsDropDown overload with a gravity argument exists only from KitKat on, so on
        // older devices the popup is not shown at all.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.showAsDropDown(fragmentGeneMan, -100, 0, Gravity.RIGHT);
        }
    }

    /**
     * A child opened with request 1001 that finishes with result 1001 closes this screen as well.
     */
    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1001 && resultCode == 1001) {
            finish();
        }
    }

    @Override protected void onDestroy() {
        LogUtil.e("ances onDestroy>11>" + is_select_sample_sn);
        // Event type 1001 carries the sample picked in the dialog, or an empty string if none was
        // picked.
        EventBus.getDefault().post(new EventBusTypeObject<>(1001, is_select_sample_sn));
        if (fragmentGeneWebView != null) {
            // The page is blanked, its history cleared and the view detached before destroy.
            // Setting the field to null makes pending delayed loads and later initWebView calls do
            // nothing.
            fragmentGeneWebView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            fragmentGeneWebView.clearHistory();
            ((ViewGroup) fragmentGeneWebView.getParent()).removeView(fragmentGeneWebView);
            fragmentGeneWebView.destroy();
            fragmentGeneWebView = null;
        }
        EventBus.getDefault().post(new ShowRedEvent());
        super.onDestroy();
    }


    /**
     * Opens the upgrade purchase page for the sample number from the intent, with an empty title.
     */
    public void intentHtmlBuyUpdate() {
        Intent it = new Intent(this, UpdateTogetherWebviewActivity.class);
        it.putExtra("url", "https://reports.example/mobile_app/app/upgradepkg.html");
        it.putExtra("title", "");
        it.putExtra("sample_sn", sample_sn);
        startActivity(it);
    }


    /**
     * A non-zero member id means a logged-in user, so the orders screen opens; otherwise the login
     * screen opens.
     */
    private void intentOreder() {
        Intent it = new Intent();
        if (CommonIntgerParameter.USER_MEMBER_ID != 0) {
            it.setClass(this, OrderActivity.class);
            startActivity(it);
        } else {
            it.setClass(this, SyvonixLoginActivity.class);
            startActivity(it);
        }
    }
}
