/*
 * Hosts a WebView page chosen by intent extras, with a title bar that darkens as the list scrolls,
 * a share button that sends the page to WeChat, and, for type 9, a switcher that reloads the
 * report for another sample. onCreate reads the extras, turns on JavaScript, DOM storage and a
 * cache-first mode, and loads either the "url" extra or, for type 8, an order-detail page. The
 * WebViewClient fills the share title and description when a page finishes and routes links by
 * prefix or scheme. The back key and the back button both use `from` to decide whether leaving
 * reopens TreeCollectorActivity.
 */
package com.syvonix.yanheng.somurgic.webview;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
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
import com.syvonix.yanheng.somurgic.api.bean.common.EventBusTypeObject;
import com.syvonix.yanheng.somurgic.api.bean.syvonix.FindArticaleSampleBean;
import com.syvonix.yanheng.somurgic.api.bean.syvonix.IsHaveSample;
import com.syvonix.yanheng.somurgic.api.common.CommonIntgerParameter;
import com.syvonix.yanheng.somurgic.api.common.CommonStringParameter;
import com.syvonix.yanheng.somurgic.api.dialog.CommonListDialog;
import com.syvonix.yanheng.somurgic.api.manager.APIManager;
import com.syvonix.yanheng.somurgic.syvonix.module.mine.activity.TreeCollectorActivity;
import com.syvonix.yanheng.somurgic.utils.FastClickUtils;
import com.syvonix.yanheng.somurgic.utils.SharedUtils;
import com.syvonix.yanheng.somurgic.utils.dialog.shared.SharedDialog;
import com.syvonix.yanheng.somurgic.utils.dialog.shared.SharedDialogClick;
import com.syvonix.yanheng.somurgic.utils.view.BaseActivity;
import com.syvonix.yanheng.somurgic.utils.view.BaseFragment;
import com.syvonix.yanheng.somurgic.view.ScrollListView;
import com.syvonix.yanheng.somurgic.wxapi.PayActivity;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WebViewActivity extends BaseActivity {
    private static final String TAG = "WebViewActivity";
    @BindView(R.id.activity_webView_back)
    AppCompatImageView activityWebViewBack;
    @BindView(R.id.activity_webView_text)
    AppCompatTextView activityWebViewText;
    @BindView(R.id.activity_webView_share)
    AppCompatImageView activityWebViewShare;
    @BindView(R.id.activity_webView)
    WebView activityWebView;
    @BindView(R.id.activity_scan_Title)
    RelativeLayout activityScanTitle;
    @BindView(R.id.activity_webview_single_name_iv)
    AppCompatImageView activityWebViewSingleNameIv;
    @BindView(R.id.activity_webview_single_name_tv)
    AppCompatTextView activityWebViewSingleNameTv;
    @BindView(R.id.activity_webview_check_single_name_rv)
    RelativeLayout activityWebViewCheckSingleNameRv;
    @BindView(R.id.activity_webView_slv)
    ScrollListView activityWebViewSlv;
    /**
     * Value of the "from" extra meaning that leaving this screen must start TreeCollectorActivity
     * on tab_type 0 instead of only finishing.
     */
    public static final int FROM_HOME_EVENT = 1000;
    private String baseUrl;
    private String intentFlag;
    private String url;
    /**
     * Read from the "from" extra with default 0 and compared with FROM_HOME_EVENT in each exit
     * path.
     */
    private int from;

    //分享时展示的本地图片
    private Resources res;
    /**
     * App icon decoded again on each share tap and sent as the share thumbnail.
     */
    private Bitmap bmp;
    //分享时所用的弹窗控件
    private SharedDialog mSharedDialog;
    /**
     * title and desc stay null until the first page finishes loading; the share dialog sends
     * whatever they hold at tap time.
     */
    private String title;
    private String desc;
    /**
     * The "type" extra kept as text, so an absent extra becomes "-1"; only dispatchKeyEvent
     * compares it, against "1".
     */
    private String type;
    /**
     * Filled by getFindArticaleSampleList and handed to the switcher dialog. It is created empty
     * in onCreate, so a dialog opened before the response arrives lists nothing.
     */
    private List<FindArticaleSampleBean.MemberSampleListBean> mSampleBeanList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_web_view);
        ButterKnife.bind(this);
        // Pairs with the unregister in onDestroy; onMessageEvent receives events only between the
        // two.
        EventBus.getDefault().register(this);
        mSampleBeanList = new ArrayList<>();

        intentFlag = getIntent().getStringExtra("urlflag");
        type = String.valueOf(getIntent().getIntExtra("type", -1));
        // "aboutme" hides the whole title bar and also stops shop links from opening PayActivity.
        if (TextUtils.equals(intentFlag, "aboutme")) {
            activityScanTitle.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(getIntent().getStringExtra("gene"))) {
            activityWebViewText.setText(getIntent().getStringExtra("gene"));
        }
        // Runs after the "gene" check, so for "problem" this fixed title replaces any "gene"
        // title.
        if (TextUtils.equals(intentFlag, "problem")) {
            activityWebViewText.setText("常见问题");
        }
        // The share button is visible only for type 9 or 1; for example, type 8 or an absent type
        // (-1) hides it.
        activityWebViewShare.setVisibility(getIntent().getIntExtra("type", -1) == 9 || getIntent().getIntExtra("type", -1) == 1 ? View.VISIBLE : View.GONE);

        WebSettings settings = activityWebView.getSettings();
        settings.setUseWideViewPort(true);  //将图片调整到适合webview的大小
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        // Uses a private "cache" directory for the app cache; LOAD_CACHE_ELSE_NETWORK serves
        // cached resources whenever present, even expired ones, and goes to the network otherwise.
        settings.setAppCachePath(this.getApplicationContext().getDir("cache",Context.MODE_PRIVATE).getPath());
        settings.setAppCacheEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        settings.setAllowFileAccess(true);
        settings.setTextZoom(100);  //屏幕适配，防止因为网站代码而更改了网页内容中的文字大小而出现布局方面bug

        from = getIntent().getIntExtra("from", 0);
        url = getIntent().getStringExtra("url");
        //订单详情页面特殊处理
        if (getIntent().getIntExtra("type", -1) == 8) {
            // For type 8 the "url" extra is ignored and the order code comes from the static
            // CommonStringParameter.PAY_ORDER_CODE, which must be set before this activity starts.
            activityWebView.loadUrl("https://yw.service.example:8500/2017/app/html/orderDetail.html?orderCode=" + CommonStringParameter.PAY_ORDER_CODE);
        } else {
            activityWebView.loadUrl(url);
        }
        activityWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);

        //type为9时加载可切换的报告用户列表，否则隐藏切换入口
        if (getIntent().getIntExtra("type", -1) == 9) {
            // Only type 9 requests the sample list; even then onNext hides the switcher if the
            // list comes back empty.
            getFindArticaleSampleList();
        } else {
            activityWebViewCheckSingleNameRv.setVisibility(View.GONE);
        }

        //监听webView的ScrollView的滑动事件
        activityWebViewSlv.setScrollViewListener(new ScrollListView.ScrollViewListener() {
            @Override
            public void onScrollChanged(ScrollListView scrollView, int x, int y, int oldx, int oldy) {
                // At the top (y of 0 or less) the alpha is 0, so the title background is fully
                // transparent whatever its colour channels are.
                if (y <= 0) {   //设置标题的背景颜色
                    activityScanTitle.setBackgroundColor(Color.argb(0, 227, 29, 26));
                } else if (y > 0 && y <= 300) { //滑动距离在300以内时，随着距离的增大，背景逐渐变得不透明
                    // Alpha rises linearly over the first 300 pixels: y = 150 gives scale 0.5 and
                    // alpha 127.5, cast to 127, a half-opaque black; from 301 on it stays 255.
                    float scale = (float) y / 300;
                    float alpha = (255 * scale);
                    // 只是layout背景透明
                    activityScanTitle.setBackgroundColor(Color.argb((int) alpha, 0, 0, 0));
                } else {
                    activityScanTitle.setBackgroundColor(Color.argb(255, 0, 0, 0));
                }
            }
        });
        //页面加载与跳转处理
        activityWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                //获取分享标题
                title = getIntent().getIntExtra("type", -1) == 9 ? getIntent().getStringExtra("headText") : getIntent().getStringExtra("headText") + "的基因检测结果";
                // For type 9 the share title is the "headText" extra as is and the description a
                // single space; other types append a suffix to "headText" and use a fixed
                // description. Both depend only on intent extras, so each finished page, including
                // in-page navigation, gives the same values.
                desc = getIntent().getIntExtra("type", -1) == 9 ? " " : "286项基因检测,来看看你的身体密码";
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Shop-prefixed links never load in the view. Unless the flag is "aboutme",
                // PayActivity is started with the order code and the price, product name and icon
                // extras. In both cases this activity finishes and the method returns false.
                if (url.startsWith("http://www.shop.example")) {
                    if (!TextUtils.equals(intentFlag, "aboutme")) {
                        Intent intent = new Intent(WebViewActivity.this, PayActivity.class);
                        intent.putExtra("order_code", CommonStringParameter.PAY_ORDER_CODE);
                        intent.putExtra("totalPrice", getIntent().getStringExtra("orderPay"));
                        intent.putExtra("product_name", getIntent().getStringExtra("product_name"));
                        intent.putExtra("product_icon", getIntent().getStringExtra("product_icon"));
                        startActivity(intent);
                    }
                    finish();
                } else {
                    // http and https links load into this same view; every other scheme returns
                    // true, so the WebView does not try to open it.
                    if (url.startsWith("http:") || url.startsWith("https:")) {
                        view.loadUrl(url);
                        return false;
                    }
                    //自定义需要的操作
                    if ("tel".equalsIgnoreCase(Uri.parse(url).getScheme())) {
                        // tel links get a confirmation dialog; any other non-web scheme is dropped
                        // without feedback.
                        showCustomDialog(url);
                    }
                    return true;
                }
                // Reached only from the shop-link branch above.
                return false;
            }
        });
    }

    /**
     * 用于打电话的弹窗
     */
    private void showCustomDialog(final String url) {
        // Dialing happens only on the positive button. The number on the dialog is fixed text,
        // while the number dialed comes from the tel link passed in.
        new AlertDialog.Builder(this).setIcon(R.mipmap.icon)//设置标题栏图标
                .setTitle(R.string.app_name)//设置标题内容
                .setMessage("4000-000-000")//设置提示内容
                .setPositiveButton("呼叫", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Uri uri = Uri.parse(url);
                        // Checks the scheme again so that only a tel URI is handed to ACTION_VIEW.
                        if (!"tel".equalsIgnoreCase(uri.getScheme())) {
                            return;
                        }
                        Intent intent = new Intent("android.intent.action.VIEW", uri);
                        startActivity(intent);
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            // Cancel adds nothing; the dialog's own dismissal on button press closes it.
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        }).show();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        //覆写back后退按钮的逻辑：按返回键时，判断能否后退，如果可以后退则后退没有求则关闭当前的activity
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0) {
            // 判断webview是否可以后退
            if (activityWebView.canGoBack()) {
                // For type 1 the page history is ignored: back leaves the screen even when the
                // page could go back, through TreeCollectorActivity when from is FROM_HOME_EVENT.
                if (TextUtils.equals(type, String.valueOf(1))) {
                    if (from == FROM_HOME_EVENT) {
                        Intent intent = new Intent(this, TreeCollectorActivity.class);
                        intent.putExtra("loginInfo", BaseFragment.getLoginInfo());
                        intent.putExtra("tab_type", 0);
                        startActivity(intent);
                        finish();
                    } else {
                        finish();
                    }
                } else {
                    //如果能就让webview后退同时不执行系统默认的后退键的操作，系统默认退出的当前的activity
                    activityWebView.goBack();
                }
            } else {
                // With no page history, back leaves the screen the same way as the title-bar back
                // button.
                if (from == FROM_HOME_EVENT) {
                    Intent intent = new Intent(this, TreeCollectorActivity.class);
                    intent.putExtra("loginInfo", BaseFragment.getLoginInfo());
                    intent.putExtra("tab_type", 0);
                    startActivity(intent);
                    finish();
                } else {
                    //如果不可以后退，就关闭当前的activity
                    finish();
                }
            }
            // Only the first ACTION_DOWN with repeat count 0 reaches here, and it is consumed so
            // the system's default back handling does not also run.
            return true;
        }
        // The remaining back events, such as ACTION_UP and repeats, are also reported as handled
        // without reaching super; all other keys go to the default dispatch.
        return event.getKeyCode() == KeyEvent.KEYCODE_BACK || super.dispatchKeyEvent(event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the register in onCreate so the bus no longer references or delivers to this
        // activity after destruction.
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.activity_webView_back, R.id.activity_webView_share, R.id.activity_webview_check_single_name_rv})
    public void onViewClicked(View view) {
        // When FastClickUtils rejects the click as too quick, none of the three views reacts.
        if (!FastClickUtils.isNotFastClick()) //过滤快速重复点击
            return;
        switch (view.getId()) {
            case R.id.activity_webView_back:
                // Same exit rule as the back key when the page has no history.
                if (from == FROM_HOME_EVENT) {
                    Intent intent = new Intent(this, TreeCollectorActivity.class);
                    intent.putExtra("loginInfo", BaseFragment.getLoginInfo());
                    intent.putExtra("tab_type", 0);
                    startActivity(intent);
                    finish();
                } else {
                    finish();
                }
                break;
            case R.id.activity_webView_share:
                final IWXAPI api = App.getApp().getApi();
                // Stops before decoding the icon or building the dialog when WeChat is not
                // installed.
                if (!api.isWXAppInstalled()) { //判断手机端是否安装微信
                    Toast.makeText(this, "您没有安装微信", Toast.LENGTH_SHORT).show();
                    return;
                }
                res = this.getResources();
                bmp = BitmapFactory.decodeResource(res, R.mipmap.icon);
                // Both dialog choices call share2Wechat with the same url, title, desc and icon
                // and differ only in scene: chat session or timeline. url is the "url" extra from
                // onCreate, not the page now shown, so type 8 or a switched sample still shares
                // that extra.
                mSharedDialog = new SharedDialog(this, new SharedDialogClick() {
                    @Override
                    public void OnSharedWechat() {  //点击分享到微信
                        //这里传0为分享到微信，1 为分享到朋友圈
                        SharedUtils.share2Wechat(api, SendMessageToWX.Req.WXSceneSession, url, title, desc, bmp);
                        mSharedDialog.dismiss();
                    }

                    @Override
                    public void OnSharedWechatMoments() {   //点击分享到朋友圈
                        //这里传0为分享到微信，1 为分享到朋友圈
                        SharedUtils.share2Wechat(api, SendMessageToWX.Req.WXSceneTimeline, url, title, desc, bmp);
                        mSharedDialog.dismiss();
                    }
                });
                mSharedDialog.showDialog();  //用于显示分享
                break;
            case R.id.activity_webview_check_single_name_rv:
                //跳转到dialog显示分享的用户名称列表
                activityWebViewSingleNameIv.setImageResource(R.drawable.qiehuan2);
                // The switcher icon becomes qiehuan2 while the dialog is open; picking an entry
                // restores qiehuan, and so does event 3001 in onMessageEvent.
                new CommonListDialog.Builder(this).setDialogTitle("更换报告用户").setSampleBeanList(mSampleBeanList).setOnCommonListDialogClickListener(new CommonListDialog.Builder.OnCommonListDialogClickListener() {
                    @Override
                    public void onClick(FindArticaleSampleBean.MemberSampleListBean sampleBean) {
                        //dialog列表点击事件
                        activityWebViewSingleNameIv.setImageResource(R.drawable.qiehuan);
                        // A real sample shows only the last character of its name and reloads the
                        // report with this page's "id" extra and the sample's sample_sn; for
                        // example, "ABC" shows "C". The two example reports only change the label,
                        // to their first character, and the page stays as it is.
                        if (!TextUtils.equals(sampleBean.getName(), "男性示例报告") && !TextUtils.equals(sampleBean.getName(), "女性示例报告")) {
                            activityWebViewSingleNameTv.setText(sampleBean.getName().substring(sampleBean.getName().length() - 1, sampleBean.getName().length()));
                            //切换当前显示的webview内容
                            activityWebView.loadUrl("http://yw.service.example/saas_service/article/toFind_home_page.shtml?id=" + getIntent().getStringExtra("id") + "&sample_sn=" + sampleBean.getSample_sn());
                        } else { //示例报告时只更新名称，不切换webview内容
                            activityWebViewSingleNameTv.setText(sampleBean.getName().substring(0, 1));
                        }
                    }
                }).create().show();
                break;
            default:
                break;
        }
    }

    /**
     * 网络请求  isHaveSample
     */
    private void isHaveSample() {
        // Asks for the samples of USER_MEMBER_ID. On status 200 it labels the switcher from the
        // first sample_list entry with the same rule as the dialog: last character for a real
        // name, first character for an example report.
        APIManager.getApiManagerInstance().isHaveSample(new Observer<IsHaveSample>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onNext(@NonNull IsHaveSample value) {
                if (value.getStatus() == 200) {
                    if (!TextUtils.equals(value.getData().getSample_list().get(0).getName(), "男性示例报告") && !TextUtils.equals(value.getData().getSample_list().get(0).getName(), "女性示例报告")) {
                        activityWebViewSingleNameTv.setText(value.getData().getSample_list().get(0).getName().substring(value.getData().getSample_list().get(0).getName().length() - 1, value.getData().getSample_list().get(0).getName().length()));
                    } else {
                        activityWebViewSingleNameTv.setText(value.getData().getSample_list().get(0).getName().substring(0, 1));
                    }
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                // Failures are only logged, and the label keeps its previous text.
                Log.d(TAG, "onError: ----->" + e.toString());
            }

            @Override
            public void onComplete() {

            }
        }, CommonIntgerParameter.USER_MEMBER_ID);
    }

    /**
     * 网络请求  getFindArticaleSampleList
     */
    private void getFindArticaleSampleList() {
        // Fetches the switchable samples for USER_MEMBER_ID once from onCreate, stores them for
        // the switcher dialog and sets the switcher label from the first entry.
        APIManager.getApiManagerInstance().getFindArticaleSampleList(new Observer<FindArticaleSampleBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(FindArticaleSampleBean value) {
                // A state other than 200 leaves the switcher visible with an empty list and no
                // label.
                if (value.getState() == 200) {
                    // Appends to the list object the dialog reads, so a dialog opened after this
                    // point shows these entries.
                    mSampleBeanList.addAll(value.getMemberSampleList());
                    // An empty list hides the switcher. Otherwise the first entry labels it: a
                    // real sample "XYZ" shows "Z", and the example report "女性示例报告" shows "女".
                    if (mSampleBeanList.size() > 0) {
                        if (!TextUtils.equals(value.getMemberSampleList().get(0).getName(), "男性示例报告") && !TextUtils.equals(value.getMemberSampleList().get(0).getName(), "女性示例报告")) {
                            activityWebViewSingleNameTv.setText(value.getMemberSampleList().get(0).getName().substring(value.getMemberSampleList().get(0).getName().length() - 1, value.getMemberSampleList().get(0).getName().length()));
                        } else {
                            activityWebViewSingleNameTv.setText(value.getMemberSampleList().get(0).getName().substring(0, 1));
                        }
                    } else {
                        activityWebViewCheckSingleNameRv.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // Errors are only logged, leaving the switcher visible with an empty list.
                Log.d(TAG, "onError: ----->" + e.toString());
            }

            @Override
            public void onComplete() {

            }
        }, CommonIntgerParameter.USER_MEMBER_ID);
    }

    /**
     * Priority 1 gives this subscriber the event before lower-priority subscribers, and
     * ThreadMode.MAIN makes the view updates run on the main thread.
     */
    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN) // 在主线程接收事件
    public void onMessageEvent(EventBusTypeObject sampleTypeObject) {
        // Message 3001 puts back the qiehuan icon that opening the switcher dialog replaced with
        // qiehuan2.
        if (sampleTypeObject.getEventBusMsg() == 3001) {
            activityWebViewSingleNameIv.setImageResource(R.drawable.qiehuan);
        }
    }
}
