/*
 * Shows a gene product page in a WebView and links its JavaScript to native purchase, cart, login,
 * sharing and image screens. onViewCreated creates the cart presenter, configures the WebView,
 * syncs member cookies and loads a product URL built from the static CommonIntgerParameter values,
 * then registers for event bus events; onDestroyView undoes this. Page links are sent to a
 * separate web activity, and page scrolls go out as UpdateWebEvent. SKU choices come back as
 * IsShowSkuEvent and are pushed into the page. Bridge calls that need the main thread go through
 * handler or handler2, and the cart count reaches the host through UpdateCountLister.
 */
package com.syvonix.yanheng.somurgic.ui.fragment.mall;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.syvonix.yanheng.somurgic.App;
import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.api.common.CommonIntgerParameter;
import com.syvonix.yanheng.somurgic.api.manager.APIManager;
import com.syvonix.yanheng.somurgic.login.syvonix.SyvonixLoginActivity;
import com.syvonix.yanheng.somurgic.syvonix.module.mine.activity.web.ArticaleCardWebViewActivity;
import com.syvonix.yanheng.somurgic.ui.CarCookieUtils;
import com.syvonix.yanheng.somurgic.ui.fragment.MallSkuActivity;
import com.syvonix.yanheng.somurgic.ui.fragment.mall.event.IsShowBuyEvent;
import com.syvonix.yanheng.somurgic.ui.fragment.mall.event.IsShowSkuEvent;
import com.syvonix.yanheng.somurgic.ui.fragment.mall.event.UpdateWebEvent;
import com.syvonix.yanheng.somurgic.ui.invitation.InvitationActivity;
import com.syvonix.yanheng.somurgic.ui.js.ArticaleJsObject;
import com.syvonix.yanheng.somurgic.ui.mycar.MyShopCarContract;
import com.syvonix.yanheng.somurgic.ui.mycar.MyShopCarPresenter;
import com.syvonix.yanheng.somurgic.ui.mycar.entry.OrderDetailEntry;
import com.syvonix.yanheng.somurgic.ui.mycar.entry.ShopCarEntry;
import com.syvonix.yanheng.somurgic.ui.orderdetail.MyOrderDeailActivity;
import com.syvonix.yanheng.somurgic.utils.SwitchWebIntentUtils;
import com.syvonix.yanheng.somurgic.utils.WebViewSettingUtils;
import com.syvonix.yanheng.somurgic.utils.ZhugeUtils;
import com.syvonix.yanheng.somurgic.utils.log.LogUtil;
import com.syvonix.yanheng.somurgic.utils.view.BaseFragment;
import com.syvonix.yanheng.somurgic.view.ObservableWebView;
import com.syvonix.yanheng.somurgic.webview.PhotoBrowserActivity;
import com.tendcloud.appcpa.TalkingDataAppCpa;
import com.umeng.analytics.MobclickAgent;
import com.yuyh.library.imgsel.utils.LogUtils;
import com.zhuge.analysis.stat.ZhugeSDK;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/*
* 基因产品
* */

public class GeneMallFragment extends BaseFragment implements MyShopCarContract.View {
    View view;
    private Unbinder unbinder;
    @BindView(R.id.web_around_shop)
    ObservableWebView webView;
    /**
     * Set by the bridge constructor to the hosting activity. Bridge callbacks and both handlers
     * use it for intents, toasts and analytics.
     */
    private Context mContxt;
    private MyShopCarPresenter myShopCarPresenter;
    /**
     * Receives the cart item count from showCarDataList; it must be set through
     * setUpdateCountListener before any cart response arrives.
     */
    private UpdateCountLister mUpdateCountListener;
    private int product_id;
    /**
     * Callback through which the host receives the number of items in the cart.
     */
    public interface UpdateCountLister{
        void update(int count);
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initWebview();
        // Registered here and unregistered at the start of onDestroyView, so each created view
        // holds exactly one registration; registering twice without unregistering makes the event
        // bus throw.
        EventBus.getDefault().register(this);
    }



    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
         view = inflater.inflate(R.layout.fragment_around_shop, container, false);

        unbinder = ButterKnife.bind(this, view);
        LogUtils.e("showWebView>>22");
        return view;
    }

    @Override
    public void refreshList() {
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
    }

    String mUrl;
    /**
     * Reloads the product page with the current product id, user type and tag. Cookies for that
     * URL are synced first so the page loads with the member's session. The null check skips the
     * load when the view is gone, but the analytics events are still sent.
     */
    public void showWebView(){

        ZhugeUtils.count("【页面】商城");
        mUrl = "https://yw.syvonix.com/syvonix_app/app/gdetail.html?product_id=" + CommonIntgerParameter.USER_TYPE_PRODUCT_ID + "&user_type=" + CommonIntgerParameter.USER_TYPE
                +"&tag_name="+ CommonIntgerParameter.USER_TYPE_ID+"&isShowBuyBtn=true";
        CarCookieUtils.synAllCookies(App.getContext(), mUrl, String.valueOf(CommonIntgerParameter.USER_MEMBER_ID),
                CommonIntgerParameter.USER_MEMBER_HURL, CommonIntgerParameter.USER_MEMBER_NAME);
        if (webView != null) {
            webView.loadUrl(mUrl);
        }

        MobclickAgent.onEvent(getActivity(),"__cust_event_1");//页面浏览
        TalkingDataAppCpa.onViewItem("1","基因产品","生命教练",199);

    }

    public void initWebview() {
        // The presenter must exist before the page can call successAdd, which uses it.
        myShopCarPresenter = new MyShopCarPresenter(this);
        WebViewSettingUtils.setWebSetting(webView,getActivity());
        webView.addJavascriptInterface(new JavaScriptObject(getActivity()), "mJsBridge");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // URLs that the utility recognises are handled by it and not loaded here.
                if (SwitchWebIntentUtils.switchIntent(url,getActivity())){
                    return true;
                }
                String replace;
                // replace is the URL with the encoded sequences removed and serves only the test
                // below. Either branch opens the original url in ArticaleCardWebViewActivity.
                // Returning true keeps this WebView on its product page.
                if(url.contains("http://dev.syvonix.com/saas_service/article/%E2%80%9C") || url.contains("%E2%80%9D")){
                    replace = url.replace("http://dev.syvonix.com/saas_service/article/%E2%80%9C","");
                    replace =replace.replace("%E2%80%9D","");
                }else {
                    replace = url;
                }

                if (replace.contains("index.html") && replace.contains("report=1") || replace.contains("rprtdetail.html")) {
                    loadNewWebview(url);
                } else {
                    loadNewWebview(url);
                }
                return true;
            }

        });
        mUrl = "https://yw.syvonix.com/syvonix_app/app/gdetail.html?product_id=" + CommonIntgerParameter.USER_TYPE_PRODUCT_ID + "&user_type=" + CommonIntgerParameter.USER_TYPE
                +"&tag_name="+ CommonIntgerParameter.USER_TYPE_ID+"&isShowBuyBtn=true";
        CarCookieUtils.synAllCookies(App.getContext(), mUrl, String.valueOf(CommonIntgerParameter.USER_MEMBER_ID),
                CommonIntgerParameter.USER_MEMBER_HURL, CommonIntgerParameter.USER_MEMBER_NAME);
        webView.loadUrl(mUrl);
        // Exposes the analytics SDK's JavaScript tracker to the page as zhugeTracker.
        webView.addJavascriptInterface(new ZhugeSDK.ZhugeJS(),"zhugeTracker");
        setwebViewListener();
    }

    public void setwebViewListener() {
        webView.setOnOverScrolledCallback(new ObservableWebView.OnOverScrolledCallback() {

            @Override
            public void onScroll(int dy, int scrollY) {
                // Each scroll reports the current vertical offset to event bus subscribers as an
                // UpdateWebEvent.
                EventBus.getDefault().post(new UpdateWebEvent(scrollY));
            }
        });
    }

    @Override
    public void showCarDataList(ShopCarEntry shopCarEntry) {
        // The count is the number of entries in the returned cart list; for example, three items
        // make update(3).
        mUpdateCountListener.update(shopCarEntry.getData().size());
    }



    @Override
    public void showCarDataListFail() {

    }
    public void toMallSkuBuy() {
        // A member id of 0 counts as logged out and sends the user to login. For type "A" users
        // the page's own gobuyClick script handles the purchase. Other users pick a SKU in
        // MallSkuActivity, which is seeded with the last selectId and opens without a transition
        // animation.
        if (CommonIntgerParameter.USER_MEMBER_ID == 0) {
            Intent intent = new Intent(getActivity(), SyvonixLoginActivity.class);
            getActivity().startActivity(intent);
        }else {
            if ("A".equals(CommonIntgerParameter.USER_TYPE)) {
                CommonIntgerParameter.FROM_TYPE = 0;
                webView.loadUrl("javascript:gobuyClick()");
            }else {
                Intent intent = new Intent(getContext(), MallSkuActivity.class);
                intent.putExtra("selectId",selectId);
                intent.putExtra("product_id",CommonIntgerParameter.USER_TYPE_PRODUCT_ID);
                getActivity().startActivity(intent);
                getActivity().overridePendingTransition(0,0);
            }
        }
    }

    /**
     * Last SKU chosen, updated from IsShowSkuEvent; stays empty until the first event arrives.
     */
    private String selectId = "";
    /**
     * Delivered on the main thread, which the WebView call needs; priority 1 places it ahead of
     * default-priority subscribers. The id goes inside single quotes in the script, e.g. "12"
     * gives appNoticeSku('12').
     */
    @Subscribe(priority = 1,threadMode = ThreadMode.MAIN)
    public void isUpdateShowSku(IsShowSkuEvent event) {
        selectId = event.sku_select;
        webView.loadUrl("javascript:appNoticeSku('" + selectId + "')");
        LogUtil.e("viston>00>selectId" + selectId+">>pos>>");
    }

    public void setUpdateCountListener(UpdateCountLister updateCountListener) {
        this.mUpdateCountListener = updateCountListener;
    }


    public class JavaScriptObject extends ArticaleJsObject {

        /**
         * Stores the activity on the fragment so that handlers and callbacks running later share
         * the same context.
         */
        public JavaScriptObject(Activity act) {
            super(act);
            GeneMallFragment.this.mContxt =  act;
        }

        @JavascriptInterface
        public void successAdd() {//加入购物车成功
            // Refreshing the cart list leads to showCarDataList and the listener's count update.
            // The message lets handler record the add-to-cart analytics on the main thread.
            myShopCarPresenter.getMyCarList();//请求购物车数据刷新消息数量
            handler.sendEmptyMessage(0);
        }



        @JavascriptInterface
        public void tologin() {
            // Opens login only when no member is logged in; otherwise nothing happens.
            if (CommonIntgerParameter.USER_MEMBER_ID == 0) {
                Intent intent = new Intent(GeneMallFragment.this.mContxt, SyvonixLoginActivity.class);
                GeneMallFragment.this.mContxt.startActivity(intent);
            }
        }

        @JavascriptInterface
        public void jumpDetail(String url) {
            String detailUrl = "https://yw.syvonix.com/syvonix_app" + url;
        }


        @JavascriptInterface
        public void atOnceBuy() {
            ZhugeUtils.count("商城-基因产品-去购买");
            // Requests an order for the main member account, passing null as the other argument.
            // Status 200 opens the order detail screen with the returned entry, and 409 does
            // nothing. Any other status, or an error, shows the same failure toast.
            APIManager.getApiManagerInstance().buyShopCarListService(
                    new Observer<OrderDetailEntry>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onNext(OrderDetailEntry detailEntry) {
                            if(detailEntry.getStatus()==200) {
                                CommonIntgerParameter.FROM_TYPE = 0;
                                Intent intent = new Intent(GeneMallFragment.this.mContxt, MyOrderDeailActivity.class);
                                intent.putExtra("detailEntry", detailEntry);
                                intent.putExtra("from","from");
                                GeneMallFragment.this.startActivity(intent);
                            }else if (detailEntry.getStatus()==409){

                            }else {
                                Toast.makeText(GeneMallFragment.this.mContxt, "购买失败，请稍后重试", Toast.LENGTH_LONG).show();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            Toast.makeText(GeneMallFragment.this.mContxt, "购买失败，请稍后重试", Toast.LENGTH_LONG).show();
                        }

                        @Override
                        public void onComplete() {

                        }

                    },null, CommonIntgerParameter.USER_MEMBER_ID);//默认id为主账号id
        }

        @JavascriptInterface
        public void showSKU(int skuid) {
            // Uses the same login check as toMallSkuBuy, but opens the SKU screen for every user
            // type, passing the stored selectId and the user's product id.
            if (CommonIntgerParameter.USER_MEMBER_ID == 0) {
                Intent intent2 = new Intent(GeneMallFragment.this.getActivity(), SyvonixLoginActivity.class);
                GeneMallFragment.this.getActivity().startActivity(intent2);
            }else {
                Intent intent = new Intent(GeneMallFragment.this.getContext(), MallSkuActivity.class);
                LogUtil.e("viston>11>selectId" + selectId+">>pos>>");
                intent.putExtra("selectId",selectId);
                intent.putExtra("product_id",CommonIntgerParameter.USER_TYPE_PRODUCT_ID);
                GeneMallFragment.this.getActivity().startActivity(intent);
                GeneMallFragment.this.getActivity().overridePendingTransition(0,0);
            }
        }


        @JavascriptInterface
        public void buyBtn_IsHidden(boolean isHidden) {
            LogUtils.e("buyBtn_IsHidden>>"+isHidden);
            // Forwards the page's buy button visibility to event bus subscribers as an
            // IsShowBuyEvent.
            EventBus.getDefault().post(new IsShowBuyEvent(isHidden));
        }

        @JavascriptInterface
        public void toShare() {
            // Logged-in members go to the invitation screen, and everyone else goes to login.
            if (CommonIntgerParameter.USER_MEMBER_ID!=0) {
                Intent intent = new Intent(GeneMallFragment.this.mContxt, InvitationActivity.class);
                GeneMallFragment.this.mContxt.startActivity(intent);
            }else {
                Intent intent = new Intent(GeneMallFragment.this.mContxt, SyvonixLoginActivity.class);
                GeneMallFragment.this.mContxt.startActivity(intent);
            }
        }

        @JavascriptInterface
        public void noticeSaveImg(String imgurl) {
            // The image URL travels as the message object, so handler2 can open the photo browser
            // on the main thread.
            handler2.sendMessage(handler2.obtainMessage(0,imgurl));
        }
    }

    @Override
    public void onDestroyView() {
        // Unregistering first stops IsShowSkuEvent from reaching isUpdateShowSku after the WebView
        // is gone. The WebView is then emptied, detached and destroyed, and the field is nulled so
        // showWebView skips its load.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
        if (webView != null) {
            webView.loadUrl("about:blank");
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webView.clearHistory();
            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
            webView = null;
        }
        unbinder.unbind();
    }
    /**
     * Records add-to-cart analytics with an empty attribute map; the message contents are ignored.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            HashMap<String,String> map = new HashMap<>();
            MobclickAgent.onEvent(mContxt, "__add_cart",map);//购物车事件
            TalkingDataAppCpa.onAddItemToShoppingCart(CommonIntgerParameter.USER_MEMBER_ID+"","加入购物车","生命教练2.0",0,0);
        }
    };

    /**
     * Opens the photo browser for the image URL carried in msg.obj, using the context stored by
     * the bridge.
     */
    private Handler handler2 = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Intent intent = new Intent(mContxt, PhotoBrowserActivity.class);
            intent.putExtra("imageurl", (String) msg.obj);
            startActivity(intent);
        }
    };

    /**
     * Opens the URL in ArticaleCardWebViewActivity, passing the url and a type extra of 9.
     */
    private void loadNewWebview(String newurl) {
        Intent intent = new Intent(getActivity(), ArticaleCardWebViewActivity.class);
        intent.putExtra("type", 9);
        intent.putExtra("url",newurl);
        startActivity(intent);
    }
}
