/*
 * Shows the purchase page. When the device is online it inflates a web layout, configures its
 * WebView and loads a remote service page; otherwise it inflates a network-error layout whose
 * refresh button passes 3 to the callback that onAttach took from the host activity. The host must
 * implement HomePageFragment.OnActivityResultCallBack, and onAttach must run before any refresh
 * tap. The share and pay buttons exist only in the online layout: share opens a dialog that sends
 * a fixed link to a chat or a timeline, and pay opens NewBuyActivity for a member or the login
 * screen otherwise. getInstance caches one instance in a static field.
 */
package com.syvonix.yanheng.somurgic.syvonix.module.buy;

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

/**
 * 购买Fragment
 */

public class BuyFragment extends BaseFragment {
    /**
     * These three views are bound only in the online branch of onCreateView; with the offline
     * layout they stay null.
     */
    @BindView(R.id.fragment_buy_web)
    WebView fragmentBuyWeb;
    @BindView(R.id.fragment_buy_share)
    AppCompatImageView fragmentBuyShare;
    @BindView(R.id.fragment_buy_pay)
    AppCompatTextView fragmentBuyPay;
    /**
     * 定义一个View 加载显示Fragment
     **/
    private View view;
    /**
     * Set in onAttach from the host activity; only the offline refresh button calls it.
     */
    private HomePageFragment.OnActivityResultCallBack resultCallBack;
    /**
     * Shared by every getInstance call, so the same fragment object is handed out each time.
     */
    private static BuyFragment mBuyFragment = null;
    /**
     * Non-null only after the online branch bound the views; onDestroyView checks it before
     * unbinding.
     */
    private Unbinder unbinder;
    /**
     * Kept in a field so the dialog's own callbacks can dismiss it after sharing.
     */
    private SharedDialog mSharedDialog;
    /**
     * Icon bitmap decoded on each share tap and used as the thumbnail by both share callbacks.
     */
    private Bitmap bmp;
    private Resources res;


    /**
     * Creates the instance on the first call and returns that same one on every later call.
     */
    public static BuyFragment getInstance() {
        if (mBuyFragment == null) {
            mBuyFragment = new BuyFragment();
        }
        return mBuyFragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // 在Activity中设置默认的 界面切换的 跳转
        try {
            // A host that does not implement the callback fails here at attach time, with a
            // message naming the activity, rather than later on a refresh tap.
            resultCallBack = (HomePageFragment.OnActivityResultCallBack) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implementOnActivityResultCallBack");
        }
    }

    /**
     * 实例化加载该Fragment的界面显示
     *
     * @return 返回显示的View
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is chosen once per view creation; getting out of the offline layout needs a
        // new onCreateView, which this fragment leaves to the host.
        if (NetworkState.isNetworkConnected(getActivity())) {
            view = inflater.inflate(R.layout.fragment_buy, container, false);
            unbinder = ButterKnife.bind(this, view);
            WebSettings webSettings = fragmentBuyWeb.getSettings();
            webSettings.setSupportZoom(true);
            webSettings.supportMultipleWindows();
            webSettings.setNeedInitialFocus(true);
            webSettings.setBuiltInZoomControls(true);
            webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
            webSettings.setLoadsImagesAutomatically(true);
            webSettings.setUseWideViewPort(true);
            webSettings.setLoadWithOverviewMode(true);
            // JavaScript is on while DOM storage, database and app cache are off, and
            // LOAD_NO_CACHE fetches the page from the network each time.
            webSettings.setJavaScriptEnabled(true);
            webSettings.setDomStorageEnabled(false);
            webSettings.setDatabaseEnabled(false);
            webSettings.setAppCacheEnabled(false);
            webSettings.setDefaultTextEncodingName("utf-8");
            webSettings.setAppCachePath(getActivity().getApplicationContext().getDir("cache", Context.MODE_PRIVATE).getPath());
            webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
            webSettings.setAllowFileAccess(true);
            // Fixed at 100 percent so the system font-size setting does not rescale the page text.
            webSettings.setTextZoom(100);
            fragmentBuyWeb.loadUrl("https://web.example:8500/2017/app/html/service.html");
            // Links followed in the page are loaded again in this same WebView rather than handed
            // to another app.
            fragmentBuyWeb.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    view.loadUrl(url);
                    return false;
                }
            });
        } else {
            // Offline: the error layout gets its own holder and bindings, and unbinder stays null.
            view = inflater.inflate(R.layout.network_err_layout, container, false);
            NetErrorViewHolder viewHolder = new NetErrorViewHolder(view);
            viewHolder.fragmentNewWorkTitle.setText("购买");
            // The message is parsed as HTML so the settings phrase shows in the blue font color.
            viewHolder.fragmentBaseNetWorkError.setText(Html.fromHtml("网络丢失！可能是您的<font color='#0E86FF'>网络设置</font>未开启"));
            viewHolder.fragmentBaseNetWorkError.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // FastClickUtils filters rapid repeat taps so that one burst of taps starts a
                    // single activity.
                    if (!FastClickUtils.isNotFastClick()) {
                        return;
                    }
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), NetErrorPromptActivity.class);
                    startActivity(intent);
                }
            });
            viewHolder.fragmentBaseRefresh.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!FastClickUtils.isNotFastClick()) {
                        return;
                    }
                    // The value 3 goes to the host activity's callback; the fragment itself does
                    // nothing more here.
                    resultCallBack.onActivityResult(3);
                }
            });
        }
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The unbinder exists only when the online layout was bound, so the offline path skips
        // this.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        // Drops the inflated view so the cached fragment instance does not keep it after the view
        // is gone.
        view = null;
    }

    /**
     * Both buttons share this handler, and the tap filter applies before either branch.
     */
    @OnClick({R.id.fragment_buy_share, R.id.fragment_buy_pay})
    public void onViewClicked(View view) {
        if (!FastClickUtils.isNotFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.fragment_buy_share:
                final IWXAPI api = App.getApp().getApi();
                // Stops before the analytics call and the dialog when the WeChat app is not
                // installed, showing a short toast instead.
                if (!api.isWXAppInstalled()) {
                    Toast.makeText(getActivity(), "您没有安装微信", Toast.LENGTH_SHORT).show();
                    return;
                }
                UmengEventUtils.share_buy(getActivity());
                res = getActivity().getResources();
                // Decoded here so both share callbacks reuse the same icon bitmap.
                bmp = BitmapFactory.decodeResource(res, R.mipmap.icon);
                mSharedDialog = new SharedDialog(getActivity(), new SharedDialogClick() {

                    @Override
                    public void OnSharedWechat() {
                        String url = "https://web.example:8500/2017/app/html/goodshare.html";
                        String title = "用你的基因，为你量身设计健康生活方案";
                        String describe = "示例基因生命教练，健康生活从未如此简单！";
                        SharedUtils.share2Wechat(api, SendMessageToWX.Req.WXSceneSession, url, title, describe, bmp);
                        mSharedDialog.dismiss();
                    }

                    @Override
                    public void OnSharedWechatMoments() {
                        String url = "https://web.example:8500/2017/app/html/goodshare.html";
                        String title = "用你的基因，为你量身设计健康生活方案";
                        String describe = "示例基因生命教练，健康生活从未如此简单！";
                        SharedUtils.share2Wechat(api, SendMessageToWX.Req.WXSceneTimeline, url, title, describe, bmp);
                        mSharedDialog.dismiss();
                    }
                });
                mSharedDialog.showDialog();
                break;
            case R.id.fragment_buy_pay:
                // Posts event code 9013 with an empty payload before the login check, so it fires
                // whether or not the user is logged in.
                EventBus.getDefault().post(new EventBusTypeObject<>(9013, ""));
                UmengEventUtils.immediatelyBuy(getActivity());
                // A member id of 0 counts as not logged in; the login screen then gets a comeFlag
                // naming this fragment.
                if (CommonIntgerParameter.USER_MEMBER_ID != 0) {
                    Intent intent = new Intent(getActivity(), NewBuyActivity.class);
                    // This login info is what NewBuyActivity later forwards to the order screen.
                    intent.putExtra("loginInfo", getLoginInfo());
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getActivity(), SyvonixLoginActivity.class);
                    intent.putExtra("comeFlag", "BuyFragment");
                    startActivity(intent);
                }
                break;
        }
    }

    // 网络异常提示界面的ViewHolder
    static class NetErrorViewHolder {
        /**
         * Holds views from the network-error layout; its binding class sets and clears these
         * fields.
         */
        @BindView(R.id.fragment_newWork_Title)
        AppCompatTextView fragmentNewWorkTitle;
        @BindView(R.id.fragment_base_Refresh)
        AppCompatButton fragmentBaseRefresh;
        @BindView(R.id.fragment_base_NetWorkError)
        AppCompatTextView fragmentBaseNetWorkError;

        /**
         * Binds at once and keeps no unbinder, so this fragment never clears these fields.
         */
        NetErrorViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }
}
