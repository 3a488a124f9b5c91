/*
 * Shows a purchase page in a WebView when the device is online, or a network-error screen with
 * retry controls when it is not. onCreateView picks the layout each time the view is created,
 * based on connectivity at that moment. The online path binds views through Butter Knife, then
 * configures and loads the WebView. The offline path builds a NetErrorViewHolder whose refresh
 * button reports back to the host activity through the callback captured in onAttach. Clicks on
 * the buy and share views reach onViewClicked, which opens the buy or login screen or a WeChat
 * share dialog.
 */
package com.syvonix.yanheng.somurgic.syvonix.module.family;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.syvonix.yanheng.somurgic.App;
import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.activity.NetErrorPromptActivity;
import com.syvonix.yanheng.somurgic.api.bean.common.EventBusTypeObject;
import com.syvonix.yanheng.somurgic.api.common.CommonIntgerParameter;
import com.syvonix.yanheng.somurgic.login.syvonix.SyvonixLoginActivity;
import com.syvonix.yanheng.somurgic.syvonix.module.buy.NewBuyActivity;
import com.syvonix.yanheng.somurgic.syvonix.module.home.HomePageFragment;
import com.syvonix.yanheng.somurgic.utils.FastClickUtils;
import com.syvonix.yanheng.somurgic.utils.SharedUtils;
import com.syvonix.yanheng.somurgic.utils.content.NetworkState;
import com.syvonix.yanheng.somurgic.utils.content.UmengEventUtils;
import com.syvonix.yanheng.somurgic.utils.dialog.shared.SharedDialog;
import com.syvonix.yanheng.somurgic.utils.dialog.shared.SharedDialogClick;
import com.syvonix.yanheng.somurgic.utils.view.BaseFragment;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import org.greenrobot.eventbus.EventBus;

public class FamilyFragment extends BaseFragment {

    /**
     * Shared instance handed out by getInstance; onDestroy clears it only when it still refers to
     * the fragment being destroyed.
     */
    private static FamilyFragment mBuyFragment;
    /**
     * Root of whichever layout onCreateView inflated last; reset to null in onDestroyView.
     */
    private View view;
    /**
     * Set only on the online path, so it is still null after an offline onCreateView, which is why
     * onDestroyView checks it.
     */
    private Unbinder unbinder;
    /**
     * Host activity, cast in onAttach; the offline refresh button calls it with 3.
     */
    private HomePageFragment.OnActivityResultCallBack resultCallBack;
    //无网络后的刷新控件
    static class NetErrorViewHolder {
        @BindView(R.id.fragment_newWork_Title)
        AppCompatTextView fragmentNewWorkTitle;
        @BindView(R.id.fragment_base_Refresh)
        AppCompatButton fragmentBaseRefresh;
        @BindView(R.id.fragment_base_NetWorkError)
        AppCompatTextView fragmentBaseNetWorkError;

        /**
         * Binds the three fields at once, so they are usable right after the holder is
         * constructed.
         */
        NetErrorViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
    /**
     * Creates the shared fragment on the first call and returns that same object until onDestroy
     * clears it.
     */
    public static FamilyFragment getInstance() {
        if (mBuyFragment == null) {
            mBuyFragment = new FamilyFragment();
        }
        return mBuyFragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host activity must implement OnActivityResultCallBack; otherwise attaching fails
        // with a ClassCastException whose message names the activity.
        try {
            resultCallBack = (HomePageFragment.OnActivityResultCallBack) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implementOnActivityResultCallBack"
            );
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        //创建视图
        if (NetworkState.isNetworkConnected(getActivity())) {
            view = inflater.inflate(R.layout.fragment_buy, container, false);
            // Fills fragmentBuyWeb, fragmentBuyPay and fragmentBuyShare from this layout, so
            // fragmentBuyWeb can be configured on the next lines; the unbinder is kept for
            // onDestroyView.
            unbinder = ButterKnife.bind(this, view);

            WebSettings webSettings = fragmentBuyWeb.getSettings();
            //support zoom
            webSettings.setSupportZoom(true);
            //query multiple window support (result unused)
            webSettings.supportMultipleWindows();
            webSettings.setNeedInitialFocus(true);
            // set whether the WebView should use its built-in zoom controls
            webSettings.setBuiltInZoomControls(true);
            // allow JavaScript to open windows automatically
            webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
            //set up loads images automatically.
            webSettings.setLoadsImagesAutomatically(true);
            // honour the page's "viewport" meta tag / use a wide viewport
            webSettings.setUseWideViewPort(true);
            // zoom out so the content fits the screen width
            webSettings.setLoadWithOverviewMode(true);
            //setting JavaScriptEnabled
            webSettings.setJavaScriptEnabled(true);

            // close DOM Storage
            webSettings.setDomStorageEnabled(false);
            // close Database CacheMode
            webSettings.setDatabaseEnabled(false);
            // close Application Cache
            webSettings.setAppCacheEnabled(false);
            // default text encoding
            webSettings.setDefaultTextEncodingName("utf-8");

            String appCachePath = getActivity().getApplicationContext().getDir("cache",
                    Context.MODE_PRIVATE).getPath();
            webSettings.setAppCachePath(appCachePath);
            // LOAD_NO_CACHE loads the page from the network each time instead of from the HTTP
            // cache.
            webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
            webSettings.setAllowFileAccess(true);
            webSettings.setTextZoom(100);
            fragmentBuyWeb.loadUrl("https://app.example:8500/2017/app/html/service.html");
            // keep navigation inside this WebView
            fragmentBuyWeb.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    view.loadUrl(url);
                    return false;
                }
            });

        } else {
            //创建网络错误视图
            view = inflater.inflate(R.layout.network_err_layout, container, false);
            // No unbinder is kept here, so fragmentBuyWeb stays unbound and onDestroyView skips
            // both the WebView and unbinder cleanup for this layout.
            NetErrorViewHolder netErrorViewHolder = new NetErrorViewHolder(view);
            netErrorViewHolder.fragmentNewWorkTitle.setText("购买");
            // Html.fromHtml renders the font tag, so the settings phrase inside the message shows
            // in the blue colour #0E86FF.
            netErrorViewHolder.fragmentBaseNetWorkError.setText(Html.fromHtml("网络丢失！可能是您的<font " +
                    "color='#0E86FF'>网络设置</font>未开启"));
            // Tapping the error text opens NetErrorPromptActivity; a tap that FastClickUtils
            // reports as too fast is ignored.
            netErrorViewHolder.fragmentBaseNetWorkError.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //快速点击
                    if (!FastClickUtils.isNotFastClick()) {
                        return;
                    }
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), NetErrorPromptActivity.class);
                    startActivity(intent);
                }
            });
            // The fragment does not reload itself: refresh only passes code 3 to the host activity
            // through the callback from onAttach, and the host decides what follows.
            netErrorViewHolder.fragmentBaseRefresh.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //快速点击
                    if (!FastClickUtils.isNotFastClick()) {
                        return;
                    }
                    //F5刷新
                    resultCallBack.onActivityResult(3);
                }
            });
        }
        // Returns whichever of the two layouts was inflated above.
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The identity check keeps a newer shared instance from being cleared by an older
        // fragment's destruction, so the next getInstance call builds a fresh fragment only when
        // this one was the shared one.
        if (mBuyFragment == this) {
            mBuyFragment = null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The WebView is destroyed before unbinding because unbind sets fragmentBuyWeb to null,
        // after which the reference would be lost; after an offline layout it is null and skipped.
        if (fragmentBuyWeb != null) {
            fragmentBuyWeb.destroy();
        }
        if (unbinder != null) {
            // unbind throws if called a second time, so the field is nulled right after.
            unbinder.unbind();
            unbinder = null;
        }
        view = null;
    }

    /**
     *  立即购买
     */
    @SuppressWarnings("WeakerAccess")
    @BindView(R.id.fragment_buy_pay)
    AppCompatTextView fragmentBuyPay;


    /**
     * 分享
     */
    @SuppressWarnings("WeakerAccess")
    @BindView(R.id.fragment_buy_share)
    AppCompatImageView fragmentBuyShare;
    @SuppressWarnings("WeakerAccess")
    @BindView(R.id.fragment_buy_web)
    WebView fragmentBuyWeb;
    /**
     * Created in the share branch of onViewClicked; its callbacks dismiss it after sending.
     */
    private SharedDialog mSharedDialog;
    private Resources res;
    /**
     * Decoded from the app icon on each share click and passed to both share calls.
     */
    private Bitmap bmp;


    /**
     * Called by the click listeners set in FamilyFragment_ViewBinding, which exist only while the
     * online layout is bound.
     */
    @OnClick({R.id.fragment_buy_share, R.id.fragment_buy_pay})
    public void onViewClicked(View view) {
        //快速点击
        if (!FastClickUtils.isNotFastClick()) {
            return;
        }
        switch (view.getId()) {
            /**
             * 立即购买
             */
            case R.id.fragment_buy_pay:
                //刷新订单状态
                EventBus.getDefault().post(new EventBusTypeObject(9013, ""));
                UmengEventUtils.immediatelyBuy(getActivity());
                // A nonzero member id opens NewBuyActivity with the result of getLoginInfo; a zero
                // id opens the login screen with comeFlag set to "BuyFragment".
                if (CommonIntgerParameter.USER_MEMBER_ID != 0) {
                    Intent intentViewGoods = new Intent(getActivity(), NewBuyActivity.class);
                    intentViewGoods.putExtra("loginInfo",getLoginInfo());
                    startActivity(intentViewGoods);
                } else {
                    final Intent intentLogin = new Intent(getActivity(), SyvonixLoginActivity.class);
                    intentLogin.putExtra("comeFlag", "BuyFragment");
                    startActivity(intentLogin);
                }
                break;
            /**
             * 普通分享
             */
            case R.id.fragment_buy_share:
                final IWXAPI api = App.getApp().getApi();
                // Without WeChat installed a toast is shown and the method returns, so neither the
                // share event nor the dialog happens.
                if (!api.isWXAppInstalled()){
                    Toast.makeText(getActivity(), "您没有安装微信", Toast.LENGTH_SHORT).show();
                    return;
                }
                //友盟-商品分享
                UmengEventUtils.share_buy(getActivity());

                res = getActivity().getResources();
                bmp = BitmapFactory.decodeResource(res, R.mipmap.icon);
                //点击分享
                mSharedDialog = new SharedDialog(getActivity(), new SharedDialogClick() {
                    @Override
                    public void OnSharedWechat() {
                        SharedUtils.share2Wechat(api, SendMessageToWX.Req.WXSceneSession, "https://app.example:8500/2017/app/html/goodshare.html",
                                "用你的基因，为你量身设计健康生活方案", "蓝鲸健康生命教练，健康生活从未如此简单！", bmp);
                        mSharedDialog.dismiss();

                    }

                    @Override
                    public void OnSharedWechatMoments() {
                        SharedUtils.share2Wechat(api, SendMessageToWX.Req.WXSceneTimeline, "https://app.example:8500/2017/app/html/goodshare.html",
                                "用你的基因，为你量身设计健康生活方案", "蓝鲸健康生命教练，健康生活从未如此简单！", bmp);
                        mSharedDialog.dismiss();
                    }

                });
                //弹出分享列表
                mSharedDialog.showDialog();
                break;
            default:
                break;
        }
    }

}
