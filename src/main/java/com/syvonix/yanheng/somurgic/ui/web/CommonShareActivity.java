/*
 * Shows a web page in a WebView sized to the screen width and a caller-given aspect ratio, then
 * lets the user capture that WebView as an image to send to a WeChat chat, post to WeChat Moments
 * or save to storage. onCreate reads the url and scale extras, configures and sizes the WebView,
 * loads the page with the user's cookies synced, and wires the buttons. Each capture action is
 * posted 100 ms later on the main thread and renders whatever the WebView shows at that moment.
 * The screen slides in from the bottom on open and out on finish.
 */
package com.syvonix.yanheng.somurgic.ui.web;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syvonix.yanheng.somurgic.App;
import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.api.common.CommonIntgerParameter;
import com.syvonix.yanheng.somurgic.ui.CarCookieUtils;
import com.syvonix.yanheng.somurgic.utils.H5Utils;
import com.syvonix.yanheng.somurgic.utils.SharedUtils;
import com.syvonix.yanheng.somurgic.utils.StatusBarUtils;
import com.syvonix.yanheng.somurgic.utils.WebViewSettingUtils;
import com.syvonix.yanheng.somurgic.utils.view.ScreenUtils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.yuyh.library.imgsel.utils.LogUtils;

import org.json.JSONObject;

public class CommonShareActivity extends Activity {

    @BindView(R.id.gene_share_close)
    ImageView geneShareClose;
    @BindView(R.id.gene_share_wv)
    WebView geneShareWv;
    @BindView(R.id.my_gene_share_rl)
    RelativeLayout myGeneShareRl;
    @BindView(R.id.gene_share_we_chat)
    AppCompatTextView geneShareWeChat;
    @BindView(R.id.gene_share_we_chat_circle)
    AppCompatTextView geneShareWeChatCircle;
    @BindView(R.id.gene_share_save_image)
    AppCompatTextView geneShareSaveImage;
    private JSONObject eventObject = new JSONObject();

    private String project_name;
    private int project_id;
    private String mUrl;
    private float scale;
    private boolean isShort;
    private Context mContext;
    /**
     * WeChat API handle taken from the application object; used by the install check and both
     * share actions.
     */
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setFullAndTranslucent(this);
        // Slides this screen in from the bottom; finish() plays the matching bottom_out exit.
        overridePendingTransition(R.anim.bottom_in, 0);

        setContentView(R.layout.activity_common_share);
        // Must run after setContentView and before initView and setControl, since both use the
        // bound view fields.
        ButterKnife.bind(this);
        mContext=this;
        // initData comes first because setHeightAndWeight, reached from initView, needs mUrl,
        // scale and mContext.
        initData();
        initView();
        setControl();
    }

    private void initData() {
        api = App.getApp().getApi();
        mUrl = getIntent().getStringExtra("url");
        // A missing extra leaves scale at 0; the height division then gives float infinity, which
        // the int cast turns into Integer.MAX_VALUE, so callers are expected to pass a positive
        // ratio.
        scale=getIntent().getFloatExtra("scale",0);
    }

    @TargetApi(21)
    private void initView() {
        WebViewSettingUtils.setWebSetting(geneShareWv, this);
        // Returning false keeps every link inside this WebView instead of handing it to another
        // app; the URL is only logged.
        geneShareWv.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String webUrl) {
                LogUtils.e("viston>url>>" + webUrl);
                return false;
            }
        });
        setHeightAndWeight();
    }
    /**
     * Sizes the WebView from the screen width and the scale ratio, tells the page that height in
     * dp, and centers it in the container; for example a 1080 px wide screen with scale 0.75 gives
     * a height of 1440 px, and on a density-3 screen the URL gets height=480.
     */
    private void setHeightAndWeight(){
        int width = ScreenUtils.getInstance(mContext).getScreenWidth();
        int height=(int)(width/scale);
        // Parameters are appended with '&', so the url extra is expected to already hold a query
        // string; share=1 and the dp height are passed to the page.
        String url = mUrl + "&share=1&height="+ScreenUtils.px2dip(mContext,height);
        // Cookies for the user id, avatar URL and name are written before loadUrl so the first
        // request carries them.
        CarCookieUtils.synAllCookies(mContext, url,
                String.valueOf(CommonIntgerParameter.USER_MEMBER_ID),
                CommonIntgerParameter.USER_MEMBER_HURL,
                CommonIntgerParameter.USER_MEMBER_NAME);
        WebViewSettingUtils.setWebSetting(geneShareWv, this);
        geneShareWv.loadUrl(url);

        // The container is emptied and the WebView re-added with explicit width and height so it
        // fills exactly the computed box, centered.
        myGeneShareRl.removeAllViews();
        //让WebView居中
        RelativeLayout.LayoutParams layoutParams=new RelativeLayout.LayoutParams(width,height);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        geneShareWv.setLayoutParams(layoutParams);
        myGeneShareRl.addView(geneShareWv, layoutParams);

    }
    private void setControl() {
        geneShareClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        geneShareWeChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // WeChat must be installed for the chat share; otherwise a toast says it is not
                // installed and nothing is sent.
                if (!api.isWXAppInstalled()) {
                    Toast.makeText(getApplicationContext(), "您没有安装微信", Toast.LENGTH_SHORT).show();
                } else {
                    shareWeChat();
                }
            }
        });
        geneShareWeChatCircle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareWeChatCircle();
            }
        });
        geneShareSaveImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveImage();
            }
        });
    }

    /**
     * Runs 100 ms later on the main looper. The toast says whether viewSaveToImage saved a file.
     */
    private void saveImage() {
        // The Handler is created in the click handler on the UI thread, so the capture also runs
        // on the main looper.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                String path = H5Utils.viewSaveToImage(geneShareWv, CommonShareActivity.this);
                Toast.makeText(CommonShareActivity.this, path != null ? "保存图片成功" : "保存图片失败", Toast.LENGTH_LONG).show();

            }
        }, 100L);

    }

    /**
     * Captures the WebView as a bitmap 100 ms after the click and sends it to a WeChat chat via
     * WXSceneSession.
     */
    private void shareWeChat() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = H5Utils.getViewBitmap(geneShareWv);
                SharedUtils.shareBitmap2Wechat(api, SendMessageToWX.Req.WXSceneSession, bitmap);
                // The bitmap is recycled right after shareBitmap2Wechat returns, so that helper
                // must be done with its pixels before returning.
                bitmap.recycle();
            }
        }, 100L);

    }


    /**
     * Same capture as shareWeChat, but sent to WeChat Moments via WXSceneTimeline.
     */
    private void shareWeChatCircle() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = H5Utils.getViewBitmap(geneShareWv);
                SharedUtils.shareBitmap2Wechat(api, SendMessageToWX.Req.WXSceneTimeline, bitmap);
                bitmap.recycle();
            }
        }, 100L);

    }

    @Override
    public void finish() {
        super.finish();
        // Set after super.finish so the bottom_out slide replaces the default close animation on
        // every path that finishes this screen, including the close button.
        overridePendingTransition(0, R.anim.bottom_out);
    }
}
