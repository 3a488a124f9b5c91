/*
 * Shows a guide web page inside a RecyclerView header, with a second header holding the detail and
 * share controls. onCreate reads the sample code and a source flag from the intent, builds both
 * headers, syncs report cookies, loads the page and registers a JavaScript bridge. When the page
 * reports its document height and an image url through the bridge, a handler shows the second
 * header and loads that image as its background. The stored height and sample code go to the share
 * activity, and the detail path may post an EventBus event before finishing.
 */
package com.syvonix.yanheng.somurgic.ui.gene.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.ViewTarget;
import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.api.bean.common.EventBusTypeObject;
import com.syvonix.yanheng.somurgic.api.common.CommonIntgerParameter;
import com.syvonix.yanheng.somurgic.syvonix.module.mine.adapter.WebviewSrcollAdapter;
import com.syvonix.yanheng.somurgic.utils.CookieUtils;
import com.syvonix.yanheng.somurgic.utils.StatusBarUtils;
import com.syvonix.yanheng.somurgic.utils.WebViewSettingUtils;
import com.syvonix.yanheng.somurgic.utils.ZhugeUtils;
import com.syvonix.yanheng.somurgic.utils.log.LogUtil;
import com.syvonix.yanheng.somurgic.utils.view.BaseActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * <p>
 * 功能模块：基因——数据指南界面，WebView
 *
 */
public class GeneGuidActivity extends BaseActivity {


    @BindView(R.id.rv_guide_show)
    RecyclerView recyclerView;

    private String mUrl = "https://reports.example/app/readdetail.html";
    private WebView webView;
    private ImageView image_see_detail;
    /**
     * 网页回传的文档高度
     */
    private float mHeight;
    private LinearLayout headView2;
    private LinearLayout ll_sheared;
    private String murl;
    /**
     * 样品code
     */
    private String sample_sn = "";
    /**
     * 判断是否基因通报跳过来的
     */
    private String from_gene_dialog = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide_webview_show);
        ButterKnife.bind(this);
        // Both fields become null when their extra is absent, replacing the empty-string defaults.
        sample_sn = getIntent().getStringExtra("sample_sn");
        from_gene_dialog = getIntent().getStringExtra("from_gene_dialog");
        // intiView needs the binding done above, because it uses recyclerView.
        intiView();
        StatusBarUtils.setFullAndTranslucent(this);
        StatusBarUtils.setDarkStatusIcon(true, this);
    }

    @SuppressLint("WrongViewCast")
    private void intiView() {
        // Both headers are inflated without a parent and added to the adapter in this order, so
        // the web page header sits above the share header.
        LinearLayout headView = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.include_guide_head_webview, null);
        headView2 = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.include_guide_bottom_shared, null);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        WebviewSrcollAdapter webviewSrcollAdapter = new WebviewSrcollAdapter(null);
        webviewSrcollAdapter.addHeaderView(headView);
        webviewSrcollAdapter.addHeaderView(headView2);
        recyclerView.setAdapter(webviewSrcollAdapter);

        // These views live in the inflated headers, so they are found there rather than through
        // the activity binding.
        webView = (WebView) headView.findViewById(R.id.gene_share_wv);

        image_see_detail = (ImageView) headView2.findViewById(R.id.image_see_detail);
        ll_sheared = (LinearLayout) headView2.findViewById(R.id.ll_sheared);

        initWeb();
        clickEvent();
    }

    public void clickEvent() {
        image_see_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intentToDetailReport();
            }
        });
        ll_sheared.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ZhugeUtils.count("基因-点击基因数据指南-点击底部分享");
                intentToGuideActivity();
            }
        });
    }

    /***
     * 初始化数据
     */
    public void initWeb() {
        WebViewSettingUtils.setWebSetting(webView, this);
        // Cookies are synced for mUrl before loadUrl so the page request can use them; the member
        // id becomes a string by concatenation with an empty string.
        CookieUtils.synAllReportCookies(this, mUrl, CommonIntgerParameter.USER_MEMBER_ID + "", "", sample_sn, null, null, "");
        webView.loadUrl(mUrl);
        // Page scripts reach Js2Android under the name mJsBridge.
        webView.addJavascriptInterface(new Js2Android(), "mJsBridge");
    }

    /**
     * 跳转到分享页面
     */
    public void intentToGuideActivity() {
        ZhugeUtils.count("基因-点击基因数据指南-点击长驻分享");
        Intent intent = new Intent(this, GeneGuideShareActivity.class);
        // mHeight stays 0 until the page has called docHeight.
        intent.putExtra("mHeight", mHeight);
        intent.putExtra("sample_sn", sample_sn);
        startActivity(intent);
        overridePendingTransition(R.anim.bottom_in, 0);
    }

    //返回键点击事件
    @OnClick(R.id.im_left_finish)
    public void fishActiviy() {
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {

        // Runs the detail-report path on each destroy, so its count event and the optional
        // EventBus post also happen when the activity closes by other means.
        intentToDetailReport();
        super.onDestroy();

    }

    /**
     * 查看完整报告
     */
    public void intentToDetailReport() {
        ZhugeUtils.count("基因-点击基因数据指南-点击查看完整报告");
        // The literal comes first, so a null flag from an absent extra simply gives false; the
        // posted event carries code 1002 with the sample code.
        if ("from_gene_dialog".equals(from_gene_dialog)) {
            //更改通报跳转过来的dialog的显示状态
            EventBus.getDefault().post(new EventBusTypeObject<String>(1002, sample_sn));
        }
        finish();
    }

    @OnClick(R.id.share_btn_me)
    public void sharedActiviy() {
        intentToGuideActivity();
    }

    public class Js2Android {
        /**
         * JavaScript interface methods run on a WebView background thread, so this only stores the
         * values and posts to the handler, which does the view work.
         */
        @JavascriptInterface
        public void docHeight(float height, String murl) {
            LogUtil.e("ljc docHeight>>" + height + murl);
            mHeight = height;
            // Qualified with the outer class because the parameter murl shadows the activity
            // field.
            GeneGuidActivity.this.murl = murl;
            // handleMessage ignores the message content, so any message triggers the header
            // update.
            handler.sendEmptyMessage(0);
        }
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            headView2.setVisibility(View.VISIBLE);
            // Glide loads murl center-cropped into a ViewTarget wrapping the header, so the image
            // becomes the header's background rather than filling an ImageView.
            Glide.with(GeneGuidActivity.this).load(murl).centerCrop().into(new ViewTarget<View, GlideDrawable>(headView2) {
                @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
                @Override
                public void onResourceReady(GlideDrawable drawable, GlideAnimation<? super GlideDrawable> anim) {
                    headView2.setBackgroundDrawable(drawable);
                }
            });
        }
    };

}
