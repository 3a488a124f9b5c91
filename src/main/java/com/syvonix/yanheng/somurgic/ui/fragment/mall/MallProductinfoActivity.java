/*
 * Shows one mall product as a web page in a WebView and connects the page to native screens for
 * login, cart, checkout, SKU choice, sample upgrade and sharing. onCreate binds the views,
 * registers for EventBus, and runs initView, which builds the page URL, sets up the WebView if
 * online, then loads the page. The page calls back through the Js2Android bridge. IsShowSkuEvent
 * pushes the chosen SKU back into the page. MyShopCarPresenter reloads the cart list on resume and
 * after an add, and showCarDataList turns the result into the cart badge. mProductid and selectId
 * are shared between the bridge, the event handler and the checkout intents.
 */
package com.syvonix.yanheng.somurgic.ui.fragment.mall;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syvonix.yanheng.somurgic.App;
import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.activity.FillOrderActivity;
import com.syvonix.yanheng.somurgic.api.bean.IsUpdataInfo;
import com.syvonix.yanheng.somurgic.api.common.CommonIntgerParameter;
import com.syvonix.yanheng.somurgic.api.manager.APIManager;
import com.syvonix.yanheng.somurgic.login.syvonix.SyvonixLoginActivity;
import com.syvonix.yanheng.somurgic.ui.CarCookieUtils;
import com.syvonix.yanheng.somurgic.ui.fragment.MallSkuActivity;
import com.syvonix.yanheng.somurgic.ui.fragment.mall.event.IsShowSkuEvent;
import com.syvonix.yanheng.somurgic.ui.invitation.InvitationActivity;
import com.syvonix.yanheng.somurgic.ui.mycar.MyShopCarActivity;
import com.syvonix.yanheng.somurgic.ui.mycar.MyShopCarContract;
import com.syvonix.yanheng.somurgic.ui.mycar.MyShopCarPresenter;
import com.syvonix.yanheng.somurgic.ui.mycar.entry.OrderDetailEntry;
import com.syvonix.yanheng.somurgic.ui.mycar.entry.ShopCarEntry;
import com.syvonix.yanheng.somurgic.ui.orderdetail.MyOrderDeailActivity;
import com.syvonix.yanheng.somurgic.utils.SharedUtils;
import com.syvonix.yanheng.somurgic.utils.SyvonixUtils;
import com.syvonix.yanheng.somurgic.utils.StatusBarUtils;
import com.syvonix.yanheng.somurgic.utils.WebViewSettingUtils;
import com.syvonix.yanheng.somurgic.utils.ZhugeUtils;
import com.syvonix.yanheng.somurgic.utils.content.NetworkState;
import com.syvonix.yanheng.somurgic.utils.dialog.shared.SharedDialog;
import com.syvonix.yanheng.somurgic.utils.dialog.shared.SharedDialogClick;
import com.syvonix.yanheng.somurgic.utils.log.LogUtil;
import com.syvonix.yanheng.somurgic.utils.manager.ActivityManager;
import com.syvonix.yanheng.somurgic.utils.view.BaseFragment;
import com.syvonix.yanheng.somurgic.widget.NoNetworkView;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.yuyh.library.imgsel.utils.LogUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 频道  商城商品信息界面
 */
public class MallProductinfoActivity extends FragmentActivity implements MyShopCarContract.View {
    private String TAG = "MallProductinfoActivity";
    @BindView(R.id.activity_find_webView_share)
    ImageView activity_find_webView_share;
    @BindView(R.id.im_my_shopcar)
    ImageView im_my_shopcar;
    @BindView(R.id.fragment_gene_messagenumber)
    TextView fragment_gene_messagenumber;
    @BindView(R.id.im_comment_back)
    ImageView infoTitle;
    @BindView(R.id.info_progressbar)
    ProgressBar infoProgressbar;
    @BindView(R.id.web_info)
    WebView webInfo;
    @BindView(R.id.info_network)
    NoNetworkView infoNetwork;
    /**
     * Product id from the intent; showSKU may overwrite it, and later buy, SKU and checkout
     * intents then parse the new value.
     */
    private String mProductid;
    /**
     * 判断从哪里去到的商品列表
     */
    private String from_qudao;
    /**
     * Built in initView and extended with user parameters in initWeb, so it must not be reloaded
     * before initWeb has run.
     */
    private String mUrl;
    private String is_pro;
    /**
     * Serves both as the page to load, when present, and as the link shared to WeChat.
     */
    private String detailUrl;

    private String mcontent;
    private String mtitle;
    private Context mContxt;

    private SharedDialog mSharedDialog;
    private Resources res;
    private Bitmap bmp;
    private IWXAPI api;
    private MyShopCarPresenter myShopCarPresenter;
    /**
     * SKU selection last received through IsShowSkuEvent; it stays empty until the first event and
     * is passed on to MallSkuActivity.
     */
    private String selectId = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind must come before initView, which reads and hides the bound views.
        setContentView(R.layout.activity_productinfo);
        ButterKnife.bind(this);// 初始化注解
        // Registration must last until onDestroy, or isUpdateShowSku receives no SKU selections.
        EventBus.getDefault().register(this);
        api = App.getApp().getApi();
        mContxt = this;
        /** 设置状态栏透明 */
        StatusBarUtils.setFullAndTranslucent(this);
        initView();

        // Created after initView, so no cart request can go out while the page is still being set
        // up.
        myShopCarPresenter = new MyShopCarPresenter(this);
        initListener();
    }

    private void initView() {
        mProductid = getIntent().getStringExtra("product_id");
        from_qudao = getIntent().getStringExtra("from_qudao");
        is_pro = getIntent().getStringExtra("is_pro");
        detailUrl = getIntent().getStringExtra("detailUrl");

        mtitle = getIntent().getStringExtra("title");
        mcontent = getIntent().getStringExtra("content");

        // A detailUrl containing "true" switches the toolbar from cart mode to share mode. A null
        // or absent URL keeps cart mode.
        if (detailUrl != null && detailUrl.contains("true")) {
            activity_find_webView_share.setVisibility(View.VISIBLE);
            im_my_shopcar.setVisibility(View.GONE);
        } else {
            activity_find_webView_share.setVisibility(View.GONE);
            im_my_shopcar.setVisibility(View.VISIBLE);
        }

        // 不在A/B组时隐藏购物车
        if (!SyvonixUtils.isGrouopAorB()) {
            im_my_shopcar.setVisibility(View.GONE);
            fragment_gene_messagenumber.setVisibility(View.GONE);
        }

        // With no detailUrl the page falls back to the product detail address with the product id.
        // It already has a query string, so initWeb can append with "&".
        if (TextUtils.isEmpty(detailUrl)) {
            mUrl = "https://mall.example/mall_app/app/gdetail.html?product_id=" + mProductid;
        } else {
            mUrl = detailUrl;
        }

        // Activities opened with a non-empty from_qudao are registered with setIntentActivity, and
        // all others with addActivity.
        if (from_qudao != null && !TextUtils.isEmpty(from_qudao)) {
            ActivityManager.setIntentActivity(this);
        } else {
            ActivityManager.addActivity(this);
        }
        LogUtil.d(TAG, mUrl);
        // Must run before loadUrl so that the bridge, settings, query parameters and cookies are
        // in place for the first load. When offline, the unmodified mUrl is loaded.
        setNetworkStatus();
        webInfo.loadUrl(mUrl);
        LogUtil.e("MallProductinfoActivity>>initView>>");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the cart on every return to the screen, for example after checkout or leaving
        // the cart, so the badge stays current.
        myShopCarPresenter.getMyCarList();
    }

    @OnClick(R.id.im_my_shopcar)
    public void intentToShopCar(View view) {
        // A member id of 0 means nobody is logged in, so the login screen opens instead of the
        // cart.
        if (CommonIntgerParameter.USER_MEMBER_ID == 0) {
            Intent intent = new Intent(mContxt, SyvonixLoginActivity.class);
            mContxt.startActivity(intent);
        } else {
            startActivity(new Intent(this, MyShopCarActivity.class));
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Cleared on every destroy, whichever ActivityManager call initView made.
        ActivityManager.setIntentActivity(null);
    }

    private void initListener() {
        infoTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    @OnClick(R.id.activity_find_webView_share)
    public void sharedProductInfo() {
        // The icon bitmap is decoded again on each click and used as the share thumbnail.
        res = getResources();
        bmp = BitmapFactory.decodeResource(res, R.mipmap.icon);
        mSharedDialog = new SharedDialog(MallProductinfoActivity.this, new SharedDialogClick() {

            @Override
            public void OnSharedWechat() {
                // The same link, title and content go to a chat session here and to the Moments
                // timeline below, and the dialog is closed after each.
                SharedUtils.share2Wechat(api, SendMessageToWX.Req.WXSceneSession, detailUrl, mtitle, mcontent, bmp);
                mSharedDialog.dismiss();
            }

            @Override
            public void OnSharedWechatMoments() {
                SharedUtils.share2Wechat(api, SendMessageToWX.Req.WXSceneTimeline, detailUrl, mtitle, mcontent, bmp);
                mSharedDialog.dismiss();
            }
        });
        mSharedDialog.showDialog();
    }

    /**
     * 初始化web
     */
    private void initWeb() {
        // Page script reaches the Js2Android methods under the name "mJsBridge".
        webInfo.addJavascriptInterface(new Js2Android(), "mJsBridge");
        WebViewSettingUtils.setWebSetting(webInfo, MallProductinfoActivity.this);
        if (!TextUtils.isEmpty(mUrl)) {
            // For example "...?product_id=12" becomes
            // "...?product_id=12&user_type=<type>&tag_name=<type id>", and cookies are then synced
            // for that final URL.
            mUrl += "&user_type=" + CommonIntgerParameter.USER_TYPE + "&tag_name=" + CommonIntgerParameter.USER_TYPE_ID;
            CarCookieUtils.synAllCookies(this, mUrl, String.valueOf(CommonIntgerParameter.USER_MEMBER_ID),
                    CommonIntgerParameter.USER_MEMBER_HURL, CommonIntgerParameter.USER_MEMBER_NAME);
        }
        webInfo.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                LogUtils.e("VISTON >>ADD url>>>" + url);
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
        webInfo.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // The page's load percentage, 0 to 100, drives the progress bar directly.
                infoProgressbar.setProgress(newProgress);
            }
        });
    }

    /**
     * Methods the loaded page calls through "mJsBridge". Each one checks login state or starts a
     * request before opening a native screen.
     */
    public class Js2Android {

        @JavascriptInterface
        public void syvonixBuy() {
            // Either missing login info or a zero member id counts as logged out.
            if (BaseFragment.getLoginInfo() == null || CommonIntgerParameter.USER_MEMBER_ID == 0) {
                Intent intent = new Intent();
                intent.setClass(MallProductinfoActivity.this, SyvonixLoginActivity.class);
                MallProductinfoActivity.this.startActivity(intent);
            } else {
                Intent intent = new Intent();
                // 立即购买
                intent.putExtra("type", Integer.valueOf(mProductid));
                intent.putExtra("product_id", Integer.valueOf(mProductid));
                intent.setClass(MallProductinfoActivity.this, FillOrderActivity.class);
                JSONObject properties = new JSONObject();
                // Each property is put in its own try block, so one failed put does not drop the
                // others.
                try {
                    properties.put("交易路径", ZhugeUtils.pre1);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                try {
                    properties.put("商品ID", ZhugeUtils.productid);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                try {
                    properties.put("商品名称", ZhugeUtils.productname);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The event name joins pre1 and pre2 with dashes and appends "立即购买". For example,
                // pre1 "a" and pre2 "b" give "a-b-立即购买".
                ZhugeUtils.countBuy(properties, ZhugeUtils.pre1 + "-" + ZhugeUtils.pre2 + "-立即购买");
                MallProductinfoActivity.this.startActivity(intent);
            }

        }

        //成功添加购物车
        @JavascriptInterface
        public void successAdd() {
            // Called by the page after it adds to the cart. Reloading the list updates the badge
            // through showCarDataList.
            myShopCarPresenter.getMyCarList();
        }

        //登录
        @JavascriptInterface
        public void tologin() {
            Intent intent = new Intent(mContxt, SyvonixLoginActivity.class);
            mContxt.startActivity(intent);
        }

        //立即购买
        @JavascriptInterface
        public void atOnceBuy() {
            // Buys with null for the second argument and the current member id. Only status 200
            // opens the order detail with the returned entry; any other status and any error show
            // the same failure toast.
            APIManager.getApiManagerInstance().buyShopCarListService(new Observer<OrderDetailEntry>() {
                @Override
                public void onSubscribe(Disposable d) {
                }

                @Override
                public void onNext(OrderDetailEntry orderDetailEntry) {
                    if (orderDetailEntry.getStatus() == 200) {
                        Intent intent = new Intent(mContxt, MyOrderDeailActivity.class);
                        intent.putExtra("detailEntry", orderDetailEntry);
                        startActivity(intent);
                    } else {
                        Toast.makeText(mContxt, "购买失败，请稍后重试", Toast.LENGTH_LONG).show();
                    }
                }

                @Override
                public void onError(Throwable e) {
                    Toast.makeText(mContxt, "购买失败，请稍后重试", Toast.LENGTH_LONG).show();
                }

                @Override
                public void onComplete() {
                }
            }, null, CommonIntgerParameter.USER_MEMBER_ID);
        }

        //升级样本
        @JavascriptInterface
        public void upgradePatch(String product_id) {
            // product_id must parse as an integer, because isHaveUpgrade converts it with
            // Integer.valueOf.
            isHaveUpgrade(product_id);
        }


        //sku页面
        @JavascriptInterface
        public void showSKU(int skuID) {
            // A skuID of 0 keeps the current product. Any other value replaces mProductid for this
            // and all later bridge calls.
            if (skuID != 0) {
                mProductid = skuID + "";
            }
            if (CommonIntgerParameter.USER_MEMBER_ID == 0) {
                startActivity(new Intent(mContxt, SyvonixLoginActivity.class));
            } else {
                Intent intent = new Intent(mContxt, MallSkuActivity.class);
                LogUtil.e("viston>11>selectId" + selectId + ">>pos>>");
                intent.putExtra("selectId", selectId);
                intent.putExtra("product_id", Integer.valueOf(mProductid));
                startActivity(intent);
                //禁止滑动
                overridePendingTransition(0, 0);
            }

        }

        //分享好友
        @JavascriptInterface
        public void toShare() {
            // Invitation needs a logged-in member, and otherwise the login screen opens.
            if (CommonIntgerParameter.USER_MEMBER_ID != 0) {
                Intent intent = new Intent(mContxt, InvitationActivity.class);
                mContxt.startActivity(intent);
            } else {
                Intent intent = new Intent(mContxt, SyvonixLoginActivity.class);
                mContxt.startActivity(intent);
            }
        }
    }

    @Override
    public void showCarDataList(ShopCarEntry shopCarEntry) {
        // The badge shows the number of cart entries and is hidden when there are none.
        if (shopCarEntry.getData().size() == 0) {
            fragment_gene_messagenumber.setVisibility(View.GONE);
        } else {
            fragment_gene_messagenumber.setText(shopCarEntry.getData().size() + "");
            fragment_gene_messagenumber.setVisibility(View.VISIBLE);
        }


        // 不在A/B组时隐藏购物车
        if (!SyvonixUtils.isGrouopAorB()) {
            im_my_shopcar.setVisibility(View.GONE);
            fragment_gene_messagenumber.setVisibility(View.GONE);
        }
    }

    @Override
    public void showCarDataListFail() {

    }

    @Override
    public void refreshList() {

    }

    private void setNetworkStatus() {

        // When offline, the NoNetworkView is shown and initWeb is skipped.
        if (!NetworkState.isNetworkConnected(this)) {
            infoNetwork.setVisibility(View.VISIBLE);
        } else {
            infoNetwork.setVisibility(View.GONE);
            initWeb();
        }
    }

    /**
     * Delivered on the main thread, as needed to call loadUrl on the WebView.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, priority = 1)
    public void isUpdateShowSku(IsShowSkuEvent event) {
        selectId = event.sku_select;
        // Hands the selection to the page. For example, sku_select "7" runs
        // javascript:appNoticeSku('7').
        webInfo.loadUrl("javascript:appNoticeSku('" + selectId + "')");
        LogUtil.e("viston>00>selectId" + selectId + ">>pos>>");
    }


    /**
     * 判断是否有可升级的样本
     */
    private void isHaveUpgrade(final String product_id) {
        // Asks whether the member has an upgradable sample for this product. Only status 200 goes
        // on to switchIntent; other statuses and errors end with no feedback.
        APIManager.getApiManagerInstance().getUpgradeSample(new Observer<IsUpdataInfo>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(IsUpdataInfo isUpdataInfo) {
                if (isUpdataInfo.getStatus() == 200) {
                    boolean isUpdate = isUpdataInfo.getData().isShow();
                    switchIntent(isUpdate, product_id);
                }
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        }, CommonIntgerParameter.USER_MEMBER_ID, Integer.valueOf(product_id));
    }


    private void switchIntent(boolean isUpgrade, String product_id) {
        Intent intent = new Intent(mContxt, FillOrderActivity.class);
        // When nothing can be upgraded, a toast is shown and no screen opens.
        if (!isUpgrade) {
            Toast.makeText(mContxt, "很抱歉，你现在没有可升级的样本", Toast.LENGTH_LONG).show();
            return;
        }
        // Products 10 and 31 open checkout with operationType 2 and only "type". For example, "31"
        // gives operationType 2 and type 31.
        if (Integer.parseInt(product_id) == 10 || Integer.parseInt(product_id) == 31) {
            intent.putExtra("operationType", 2);
            intent.putExtra("type", Integer.parseInt(product_id));
            mContxt.startActivity(intent);
        } else {
            // All other products open checkout with operationType 0, upgrade_id -1, and the id as
            // both "type" and "product_id".
            intent.putExtra("operationType", 0);
            intent.putExtra("upgrade_id", -1);
            intent.putExtra("type", Integer.parseInt(product_id));
            intent.putExtra("product_id", Integer.parseInt(product_id));
            intent.setClass(mContxt, FillOrderActivity.class);
            mContxt.startActivity(intent);
        }
    }

}
