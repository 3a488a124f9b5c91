/*
 * Shows gene reports in a WebView: samples are fetched from the server, one is loaded, and a label
 * opens a drop-down for switching samples. onCreateView inflates either the report layout or an
 * offline error layout. The report path binds views, reads the saved position and login, then
 * calls getData, whose callback fills isHaveSample and calls initWebView. The static
 * SAVE_GENE_POSITION is shared by the popup, getData and event 1001; its value -1 means no saved
 * choice, which getPosition turns into index 0. Report links tapped in the page are routed to
 * other activities, a share dialog or a fragment swap.
 */
package com.syvonix.yanheng.somurgic.syvonix.module.gene;

import static com.syvonix.yanheng.somurgic.api.common.CommonIntgerParameter.SAVE_GENE_POSITION;
import static com.syvonix.yanheng.somurgic.api.common.CommonIntgerParameter.USER_MEMBER_ID;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.ListViewCompat;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syvonix.yanheng.somurgic.App;
import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.activity.BindCollectorActivity;
import com.syvonix.yanheng.somurgic.activity.NetErrorPromptActivity;
import com.syvonix.yanheng.somurgic.api.bean.LoginInfo;
import com.syvonix.yanheng.somurgic.api.bean.common.EventBusTypeObject;
import com.syvonix.yanheng.somurgic.api.bean.syvonix.IsHaveSample;
import com.syvonix.yanheng.somurgic.api.manager.APIManager;
import com.syvonix.yanheng.somurgic.login.syvonix.SyvonixLoginActivity;
import com.syvonix.yanheng.somurgic.syvonix.SyvonixActivity;
import com.syvonix.yanheng.somurgic.syvonix.module.gene.adapter.PopupMenuAdapter;
import com.syvonix.yanheng.somurgic.syvonix.module.home.HomePageFragment;
import com.syvonix.yanheng.somurgic.syvonix.module.mine.activity.ProductInfoActivity;
import com.syvonix.yanheng.somurgic.utils.SharedUtils;
import com.syvonix.yanheng.somurgic.utils.content.NetworkState;
import com.syvonix.yanheng.somurgic.utils.content.UmengEventUtils;
import com.syvonix.yanheng.somurgic.utils.dialog.shared.SharedDialog;
import com.syvonix.yanheng.somurgic.utils.dialog.shared.SharedDialogClick;
import com.syvonix.yanheng.somurgic.utils.view.BaseFragment;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements AdapterView.OnItemClickListener, although the popup list installs its own anonymous
 * listener in showListPopupWindow.
 */
public class GeneFragment extends BaseFragment implements AdapterView.OnItemClickListener {
    private static final String TAG = "GeneFragment";

    @BindView(R.id.fragment_gene_back)
    AppCompatImageView fragmentGeneBack;
    @BindView(R.id.fragment_gene_man)
    AppCompatTextView fragmentGeneMan;
    @BindView(R.id.fragment_gene_Title)
    AppCompatTextView fragmentGeneTitle;
    @BindView(R.id.fragment_gene_woman)
    AppCompatTextView fragmentGeneWoman;
    @BindView(R.id.fragment_gene_webView)
    WebView fragmentGeneWebView;
    @BindView(R.id.fragment_gene_payCollector)
    AppCompatButton fragmentGenePayCollector;
    @BindView(R.id.fragment_gene_bindCollector)
    AppCompatButton fragmentGeneBindCollector;

    @BindView(R.id.fragment_gene_RelativeLayout)
    RelativeLayout fragmentGeneRelativeLayout;
    /**
     * Set only in the logged-in branch of getData, and only for a status-200 response; it keeps
     * the whole response, not just the list.
     */
    private IsHaveSample mSampleDate;
    private LoginInfo loginInfo;


    /**
     * Samples from the last status-200 response. It starts empty, so lookups made before the first
     * response find no entries. Each entry supplies a display name and one or two report URLs.
     */
    private List<IsHaveSample.DataBean.SampleListBean> isHaveSample = new ArrayList<>();
    /**
     * position is the index initWebView loads and starts at 0. check is the row the popup
     * highlights and stays -1 until the user picks one.
     */
    private int position, check = -1;
    private boolean isFirst = true;
    /**
     * The host activity, cast in onAttach; the offline refresh button passes code 2 to it.
     */
    private HomePageFragment.OnActivityResultCallBack resultCallBack;
    /**
     * Backs getInstance, so repeated calls return the same fragment object.
     */
    private static GeneFragment mGeneFragment = null;
    /**
     * Kept between taps so showListPopupWindow can tell whether its popup is still showing.
     */
    private PopupWindow mPopup;

    /**
     * Labels for the two sexes, indexed by SAVE_GENE_POSITION when the user has no samples of
     * their own: index 0 gives the male label and index 1 the female label.
     */
    private String[] sexArry = new String[]{"男", "女"};

    public GeneFragment() {
        // Required empty public constructor
    }

    /**
     * Creates the shared instance lazily on the first call and returns that same object
     * afterwards.
     */
    public static GeneFragment getInstance() {
        if (mGeneFragment == null) {
            mGeneFragment = new GeneFragment();
        }
        return mGeneFragment;
    }

    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);
        try {
            resultCallBack = (HomePageFragment.OnActivityResultCallBack) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implementOnActivityResultCallBack");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Re-runs the loading steps on the existing views: it rereads the position, refreshes the
     * login and fetches the samples again. It neither inflates nor binds, so it works on the views
     * bound by an earlier setConvertView.
     */
    public void setRefresh() {
        getPosition();
        loginInfo = getLoginInfo();
        getData();
    }

    /**
     * Turns the shared saved index into a list index: -1 (nothing saved) becomes 0, and any other
     * value is used as it is, so 2 stays 2.
     */
    private void getPosition() {
        if (SAVE_GENE_POSITION == -1) {
            position = 0;
        } else {
            position = SAVE_GENE_POSITION;
        }
    }

    /**
     * The root returned by onCreateView: either the report layout or the offline error layout.
     */
    private View view;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The shared instance can pass through onCreateView more than once, and EventBus rejects a
        // second registration of the same subscriber. So it registers only when not already
        // registered; onDestroyView undoes this.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Without a connection the report layout is never inflated or bound, so the @BindView
        // fields stay unset and only the error layout's views are wired up.
        if (NetworkState.isNetworkConnected(getActivity())) {
            setConvertView(inflater, container);
        } else {
            view = inflater.inflate(R.layout.network_err_layout, container, false);
            NetErrorViewHolder netErrorViewHolder = new NetErrorViewHolder(view);
            netErrorViewHolder.fragmentNewWorkTitle.setText("基因");
            // The HTML markup colors the network-settings words of the message. A tap anywhere on
            // the text opens the network prompt screen.
            netErrorViewHolder.fragmentBaseNetWorkError.setText(Html.fromHtml("网络丢失！可能是您的<font color='#0E86FF'>网络设置</font>未开启"));
            netErrorViewHolder.fragmentBaseNetWorkError.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), NetErrorPromptActivity.class);
                    startActivity(intent);
                }
            });
            netErrorViewHolder.fragmentBaseRefresh.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The fragment does not reload itself; it passes code 2 to the host, which
                    // decides how to retry.
                    resultCallBack.onActivityResult(2);
                }
            });
        }
        return view;
    }

    /**
     * Order matters here. Views must be bound before getData, because its callback writes to them,
     * and getPosition must run first so initWebView loads the right sample.
     */
    private void setConvertView(LayoutInflater inflater, ViewGroup container) {
        view = inflater.inflate(R.layout.fragment_gene, container, false);
        ButterKnife.bind(this, view);
        getPosition();
        loginInfo = getLoginInfo();
        getData();
    }

    /**
     * 是否有样本数据
     */
    private void getData() {
        // Both branches send the same request with USER_MEMBER_ID and act only on status 200.
        // Other statuses leave the screen unchanged, and errors are only logged.
        if (loginInfo != null) {
            APIManager.getApiManagerInstance().isHaveSample(new Observer<IsHaveSample>() {
                @Override
                public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {
                }

                @Override
                public void onNext(@io.reactivex.annotations.NonNull IsHaveSample isHaveSample) {
                    isFirst = true;
                    if (isHaveSample.getStatus() == 200) {
                        mSampleDate = isHaveSample;
                        // Replaces the sample list that initWebView then reads at position.
                        GeneFragment.this.isHaveSample = isHaveSample.getData().getSample_list();
                        // A positive is_have_sample means the user has samples of their own, and
                        // their names label the screen. Zero takes the else branch, where the
                        // labels come from sexArry.
                        if (isHaveSample.getData().getIs_have_sample() > 0) {
                            initWebView();
                            // Any exception here, such as a bad index or an unbound view, is only
                            // printed, and the labels keep their old text.
                            try {
                                fragmentGeneBindCollector.setVisibility(View.GONE);
                                fragmentGenePayCollector.setVisibility(View.GONE);
                                fragmentGeneRelativeLayout.setVisibility(View.GONE);
                                // For a user's own sample the label shows the last character of
                                // its name, so a four-character name shows its character at index
                                // 3. For either of the two sample-report names it shows the first
                                // character, which is the sex.
                                if (SAVE_GENE_POSITION != -1) {
                                    if (!TextUtils.equals(GeneFragment.this.isHaveSample.get(SAVE_GENE_POSITION).getName(), "男性示例报告") && !TextUtils.equals(GeneFragment.this.isHaveSample.get(SAVE_GENE_POSITION).getName(), "女性示例报告"))
                                        fragmentGeneMan.setText(GeneFragment.this.isHaveSample.get(SAVE_GENE_POSITION).getName().substring(GeneFragment.this.isHaveSample.get(SAVE_GENE_POSITION).getName().length() - 1, GeneFragment.this.isHaveSample.get(SAVE_GENE_POSITION).getName().length()));
                                    else
                                        fragmentGeneMan.setText(GeneFragment.this.isHaveSample.get(SAVE_GENE_POSITION).getName().substring(0, 1));
                                    fragmentGeneTitle.setText(GeneFragment.this.isHaveSample.get(SAVE_GENE_POSITION).getName());
                                } else {
                                    if (!TextUtils.equals(GeneFragment.this.isHaveSample.get(0).getName(), "男性示例报告") && !TextUtils.equals(GeneFragment.this.isHaveSample.get(0).getName(), "女性示例报告"))
                                        fragmentGeneMan.setText(GeneFragment.this.isHaveSample.get(0).getName().substring(GeneFragment.this.isHaveSample.get(0).getName().length() - 1, GeneFragment.this.isHaveSample.get(0).getName().length()));
                                    else
                                        fragmentGeneMan.setText(GeneFragment.this.isHaveSample.get(0).getName().substring(0, 1));
                                    fragmentGeneTitle.setText(GeneFragment.this.isHaveSample.get(0).getName());
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        } else {
                            try {
                                fragmentGeneBindCollector.setVisibility(View.GONE);
                                fragmentGenePayCollector.setVisibility(View.GONE);
                                fragmentGeneRelativeLayout.setVisibility(View.GONE);
                                // Here SAVE_GENE_POSITION indexes the two-entry sexArry, so only 0
                                // and 1 give a label; any other value throws into the catch below.
                                if (SAVE_GENE_POSITION != -1) {
                                    fragmentGeneMan.setText(sexArry[SAVE_GENE_POSITION]);
                                    fragmentGeneTitle.setText(sexArry[SAVE_GENE_POSITION] + "性示例报告");
                                } else {
                                    fragmentGeneMan.setText(sexArry[0]);
                                    fragmentGeneTitle.setText(sexArry[0] + "性示例报告");
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            } finally {
                                // Runs in finally so the report still loads when setting the
                                // labels failed; failures of initWebView itself are caught
                                // separately.
                                try {
                                    initWebView();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                }

                @Override
                public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                    Log.d(TAG, "onError: ----->" + e.toString());
                }

                @Override
                public void onComplete() {
                }
            }, USER_MEMBER_ID);
        } else {
            // Without a login the saved position is ignored, and the labels always come from the
            // first sample.
            APIManager.getApiManagerInstance().isHaveSample(new Observer<IsHaveSample>() {
                @Override
                public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {

                }

                @Override
                public void onNext(@io.reactivex.annotations.NonNull IsHaveSample isHaveSample) {
                    if (isHaveSample.getStatus() == 200) {
                        GeneFragment.this.isHaveSample = isHaveSample.getData().getSample_list();
                        // Both arms load the report and set the labels the same way; they differ
                        // only in the visibility step after them.
                        if (isHaveSample.getData().getIs_have_sample() > 0) {
                            initWebView();
                            if (!TextUtils.equals(GeneFragment.this.isHaveSample.get(0).getName(), "男性示例报告") && !TextUtils.equals(GeneFragment.this.isHaveSample.get(0).getName(), "女性示例报告"))
                                fragmentGeneMan.setText(GeneFragment.this.isHaveSample.get(0).getName().substring(GeneFragment.this.isHaveSample.get(0).getName().length() - 1, GeneFragment.this.isHaveSample.get(0).getName().length()));
                            else
                                fragmentGeneMan.setText(GeneFragment.this.isHaveSample.get(0).getName().substring(0, 1));
                            fragmentGeneTitle.setText(GeneFragment.this.isHaveSample.get(0).getName());
                        } else {
                            initWebView();
                            if (!TextUtils.equals(GeneFragment.this.isHaveSample.get(0).getName(), "男性示例报告") && !TextUtils.equals(GeneFragment.this.isHaveSample.get(0).getName(), "女性示例报告"))
                                fragmentGeneMan.setText(GeneFragment.this.isHaveSample.get(0).getName().substring(GeneFragment.this.isHaveSample.get(0).getName().length() - 1, GeneFragment.this.isHaveSample.get(0).getName().length()));
                            else
                                fragmentGeneMan.setText(GeneFragment.this.isHaveSample.get(0).getName().substring(0, 1));
                            fragmentGeneTitle.setText(GeneFragment.this.isHaveSample.get(0).getName());
                        }
                        // The buttons and layout are hidden only when there are no samples; with
                        // samples their visibility is left as the layout set it.
                        if (isHaveSample.getData().getIs_have_sample() == 0) {
                            fragmentGeneBindCollector.setVisibility(View.GONE);
                            fragmentGenePayCollector.setVisibility(View.GONE);
                            fragmentGeneRelativeLayout.setVisibility(View.GONE);
                        }
                    }
                }

                @Override
                public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                    Log.d(TAG, "onError: ----->" + e.toString());
                }

                @Override
                public void onComplete() {
                }
            }, USER_MEMBER_ID);
        }
    }

    @Override
    public void onDestroyView() {
        // Pairs with the conditional register in onCreateView.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @OnClick({R.id.fragment_gene_back, R.id.fragment_gene_man, R.id.fragment_gene_bindCollector, R.id.fragment_gene_payCollector})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fragment_gene_back:
                // Back steps through the WebView's history and does nothing on its first page.
                if (fragmentGeneWebView.canGoBack()) fragmentGeneWebView.goBack();
                break;
            case R.id.fragment_gene_man:
                showListPopupWindow();
                break;
            case R.id.fragment_gene_bindCollector:
                // Each collector button first posts its own event code (9008 for bind, 9007 for
                // pay) and then navigates. Subscribers therefore see the tap even when the user is
                // sent to log in.
                EventBus.getDefault().post(new EventBusTypeObject<>(9008, ""));
                // getLoginInfo is read afresh rather than using the cached loginInfo, so a login
                // made since the last fetch is picked up.
                if (getLoginInfo() != null) {
                    Intent bindCollector = new Intent(getActivity(), BindCollectorActivity.class);
                    bindCollector.putExtra("loginInfo", getLoginInfo());
                    startActivity(bindCollector);
                } else {
                    Intent intent = new Intent(getActivity(), SyvonixLoginActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.fragment_gene_payCollector:
                EventBus.getDefault().post(new EventBusTypeObject<>(9007, ""));
                if (getLoginInfo() != null) {
                    Intent payCollector = new Intent(getActivity(), ProductInfoActivity.class);
                    // Opens the product page with a fixed service-page URL and the current login
                    // info.
                    payCollector.putExtra("url", "http://app.genereport.example:8081/2017/app/html/service.html");
                    payCollector.putExtra("loginInfo", getLoginInfo());
                    startActivity(payCollector);
                } else {
                    Intent intent = new Intent(getActivity(), SyvonixLoginActivity.class);
                    startActivity(intent);
                }
                break;
        }
    }

    private void initWebView() {
        // Does nothing until view binding has run, because the WebView field is set only by
        // ButterKnife in setConvertView.
        if (null != fragmentGeneWebView) {
            WebSettings webSetting = fragmentGeneWebView.getSettings();
            webSetting.setSupportZoom(true);
            webSetting.supportMultipleWindows();  //多窗口
            webSetting.setNeedInitialFocus(true); //获得焦点
            webSetting.setBuiltInZoomControls(true);
            webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
            webSetting.setLoadsImagesAutomatically(true);  //支持自动加载图片
            webSetting.setUseWideViewPort(true);
            webSetting.setLoadWithOverviewMode(true);
            webSetting.setJavaScriptEnabled(true);
            webSetting.setDomStorageEnabled(false);  //不启用DOM storage API
            webSetting.setDatabaseEnabled(false);
            webSetting.setAppCacheEnabled(false);
            // Caching is switched off at several levels (cache mode, DOM storage, database, app
            // cache), so each load fetches the report again.
            webSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);
            webSetting.setDefaultTextEncodingName("utf-8"); //编码
            String appCacheDir = getActivity().getApplicationContext().getDir("cache", Context.MODE_PRIVATE).getPath();  //设置应用缓存路径
            webSetting.setAppCachePath(appCacheDir);
            webSetting.setAllowFileAccess(true);
            // Uses sample_url_new and falls back to sample_url when the new one is null or empty.
            // position must be a valid index into isHaveSample, which holds only after a response
            // with a non-empty list.
            String url = TextUtils.isEmpty(isHaveSample.get(position).getSample_url_new()) ? isHaveSample.get(position).getSample_url() : isHaveSample.get(position).getSample_url_new();
            fragmentGeneWebView.loadUrl(url);
            fragmentGeneWebView.setWebViewClient(new WebViewClient() {
                // Returning true for every URL keeps the WebView from navigating on its own:
                // report links are dispatched below and any other link is dropped.
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // Only http links on the two report hosts are handled; https links and other
                    // hosts fail isReportUrl.
                    if (isReportUrl(url)) {
                        // The buy page is not opened here; the host activity swaps in its
                        // BuyFragment instead.
                        if (url.contains("servicebuy.html")) {
                            ((SyvonixActivity) getActivity()).transformFragment("BuyFragment");
                        } else {
                            // The header text for the opened screens is the selected sample's
                            // name, or the first sample's name when no position is saved.
                            String name = "";
                            if (isHaveSample != null) {
                                if (SAVE_GENE_POSITION != -1) {
                                    name = isHaveSample.get(SAVE_GENE_POSITION).getName();
                                } else {
                                    name = isHaveSample.get(0).getName();
                                }
                            }
                            if (url.contains("source.html")) {
                                Intent intent = new Intent(getActivity(), GeneViewPagerActivity.class);
                                intent.putExtra("url", url);
                                intent.putExtra("headText", name);
                                getActivity().startActivity(intent);
                            } else if (url.contains("plugin_share.html")) {
                                IWXAPI api = App.getApp().getApi();
                                // Without the messaging app installed, the share is cancelled with
                                // a toast, and the link is still consumed.
                                if (!api.isWXAppInstalled()) {
                                    Toast.makeText(getActivity(), "您没有安装微信,无法分享", Toast.LENGTH_SHORT).show();
                                    return true;
                                }
                                // The title joins the current report title with a fixed suffix.
                                // The app icon is decoded once, and both share targets use that
                                // bitmap.
                                final String title = fragmentGeneTitle.getText().toString() + "的基因检测报告@示例科技";
                                final Bitmap bmp = BitmapFactory.decodeResource(getActivity().getResources(), R.mipmap.icon);
                                SharedDialog mSharedDialog = new SharedDialog(getActivity(), new SharedDialogClick() {
                                    @Override
                                    public void OnSharedWechat() {
                                        // WXSceneSession sends to a single chat and
                                        // WXSceneTimeline posts to the feed; both share the tapped
                                        // URL itself.
                                        SharedUtils.share2Wechat(api, SendMessageToWX.Req.WXSceneSession, url, title, "看看基因测出来的 VS 你平时认识的，哪个更像TA？", bmp);
                                    }

                                    @Override
                                    public void OnSharedWechatMoments() {
                                        SharedUtils.share2Wechat(api, SendMessageToWX.Req.WXSceneTimeline, url, title, "看看基因测出来的 VS 你平时认识的，哪个更像TA？", bmp);
                                    }
                                });
                                mSharedDialog.showDialog();
                            } else if (url.contains("ancestor.html")) {
                                Intent intent = new Intent(getActivity(), AncestorActivity.class);
                                intent.putExtra("url", url);
                                intent.putExtra("headText", name);
                                intent.putExtra("loginInfo", getLoginInfo());
                                getActivity().startActivity(intent);
                            } else {
                                // Any other report link opens GeneWebViewActivity. For two known
                                // pages typeName replaces the report title in the gene extra; if a
                                // URL matched both, the later y_none check would win.
                                String typeName = null;
                                if (url.contains("nation_ele.html"))
                                    typeName = "族系图谱";
                                if (url.contains("y_none.html")) {
                                    typeName = "父系祖源";
                                }
                                Intent intent = new Intent(getActivity(), GeneWebViewActivity.class);
                                intent.putExtra("type", 1);
                                intent.putExtra("url", url);
                                intent.putExtra("headText", name);
                                intent.putExtra("gene", TextUtils.isEmpty(typeName) ? fragmentGeneTitle.getText().toString() : typeName);
                                getActivity().startActivity(intent);
                            }
                        }
                    }
                    return true;
                }
            });
        }
    }


    private static boolean isReportUrl(String url) {
        // Null URLs are rejected before parsing. The scheme and host are compared ignoring case,
        // so an upper-case scheme or host also passes.
        if (url == null) {
            return false;
        }
        Uri uri = Uri.parse(url);
        String host = uri.getHost();
        return "http".equalsIgnoreCase(uri.getScheme())
                && ("dev.genereport.example".equalsIgnoreCase(host) || "app.genereport.example".equalsIgnoreCase(host));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    //下拉菜单
    private void showListPopupWindow() {
        // A tap while the popup shows closes it. Otherwise a new popup is built on each tap, so
        // the list reflects the current samples.
        if (null != mPopup && mPopup.isShowing()) {
            mPopup.dismiss();
            mPopup = null;
        } else {
            //实例化一个ContentView
            LayoutInflater mLayoutInflater = (LayoutInflater) getActivity()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View layout = mLayoutInflater.inflate(R.layout.listview_gene_layout, null);
            mPopup = new PopupWindow(layout,
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // A non-null background together with outside-touchable lets taps outside the popup
            // dismiss it; focusable lets it receive key events such as back.
            mPopup.setBackgroundDrawable(new ColorDrawable(0));
            mPopup.setFocusable(true);
            mPopup.setOutsideTouchable(true);
            ListViewCompat myListView = (ListViewCompat) layout.findViewById(R.id.gene_listView);
            // With no samples the list gets no adapter, so the popup opens empty.
            if (isHaveSample != null && isHaveSample.size() > 0) {
                PopupMenuAdapter adapter = new PopupMenuAdapter(getActivity());
                adapter.add(isHaveSample);
                myListView.setAdapter(adapter);
                myListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        Log.d(TAG, "onItemClick:----->" + position);
                        // The choice goes into check, for highlighting next time, and into the
                        // shared SAVE_GENE_POSITION, which getData, link handling and event 1001
                        // read.
                        check = position;
                        SAVE_GENE_POSITION = check;
                        String url = TextUtils.isEmpty(isHaveSample.get(position).getSample_url_new()) ? isHaveSample.get(position).getSample_url() : isHaveSample.get(position).getSample_url_new();
                        fragmentGeneWebView.loadUrl(url);
                        if (!TextUtils.equals(isHaveSample.get(position).getName(), "男性示例报告") && !TextUtils.equals(isHaveSample.get(position).getName(), "女性示例报告")) {
                            // UmengEventUtils.gene_userselect is called only when a user's own
                            // sample is picked, not for the two sample reports.
                            UmengEventUtils.gene_userselect(getActivity());
                            fragmentGeneMan.setText(isHaveSample.get(position).getName().substring(isHaveSample.get(position).getName().length() - 1, isHaveSample.get(position).getName().length()));
                        } else
                            fragmentGeneMan.setText(isHaveSample.get(position).getName().substring(0, 1));
                        fragmentGeneTitle.setText(isHaveSample.get(position).getName());
                        // Updates the field initWebView reads, so a later reload stays on this
                        // sample.
                        GeneFragment.this.position = position;
                        mPopup.dismiss();
                    }
                });
                // Marks the previously chosen row, or no row while check is still -1.
                adapter.setPosition(check);
            }
            //Android 4.4以上版本
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                mPopup.showAsDropDown(fragmentGeneMan, -100, 0, 5);
            }
        }
    }

    /**
     * Runs on the main thread because it touches views. Event 1001 redisplays the sample at
     * SAVE_GENE_POSITION the same way a popup pick does, but it changes neither position nor
     * check.
     */
    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventBusTypeObject eventBusTypeObject) {
        switch (eventBusTypeObject.getEventBusMsg()) {
            case 1001:
                String url = TextUtils.isEmpty(isHaveSample.get(SAVE_GENE_POSITION).getSample_url_new()) ? isHaveSample.get(SAVE_GENE_POSITION).getSample_url() : isHaveSample.get(SAVE_GENE_POSITION).getSample_url_new();
                fragmentGeneWebView.loadUrl(url);
                if (!TextUtils.equals(isHaveSample.get(SAVE_GENE_POSITION).getName(), "男性示例报告") && !TextUtils.equals(isHaveSample.get(SAVE_GENE_POSITION).getName(), "女性示例报告"))
                    fragmentGeneMan.setText(isHaveSample.get(SAVE_GENE_POSITION).getName().substring(isHaveSample.get(SAVE_GENE_POSITION).getName().length() - 1, isHaveSample.get(SAVE_GENE_POSITION).getName().length()));
                else
                    fragmentGeneMan.setText(isHaveSample.get(SAVE_GENE_POSITION).getName().substring(0, 1));
                fragmentGeneTitle.setText(isHaveSample.get(SAVE_GENE_POSITION).getName());
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Toast.makeText(getActivity(), position + "", Toast.LENGTH_SHORT).show();
    }

    /**
     * Holds the offline layout's views; its constructor binds them through the generated binding
     * class, and only the offline path of onCreateView creates one.
     */
    static class NetErrorViewHolder {
        @BindView(R.id.fragment_newWork_Title)
        AppCompatTextView fragmentNewWorkTitle;
        @BindView(R.id.fragment_base_Refresh)
        AppCompatButton fragmentBaseRefresh;
        @BindView(R.id.fragment_base_NetWorkError)
        AppCompatTextView fragmentBaseNetWorkError;

        NetErrorViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
