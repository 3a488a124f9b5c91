/*
 * Shows a share page in a rounded WebView and lets the user send or save it as an image. The page
 * address is built in steps: a base ending in member_id=, then the member id, an isShort flag,
 * optional project parameters from the intent, and finally the WebView's height in dp. The last
 * step waits for the first layout pass. Cookies are synced and the page loads only after that. The
 * WeChat buttons and the save button capture the WebView itself on each tap, and the close button
 * finishes with a slide-out animation.
 */
package com.syvonix.yanheng.somurgic.ui.gene.activity;

import android.annotation.TargetApi;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Outline;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.view.ViewTreeObserver;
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
import com.syvonix.yanheng.somurgic.utils.log.LogUtil;
import com.syvonix.yanheng.somurgic.utils.view.ScreenUtils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.yuyh.library.imgsel.utils.LogUtils;

import org.json.JSONObject;

/**
 * 描述：分享的界面
 */

public class GeneShareActivity extends Activity {

    @BindView(R.id.gene_share_close)
    ImageView geneShareClose;
    @BindView(R.id.gene_share_we_chat)
    AppCompatTextView geneShareWeChat;
    @BindView(R.id.gene_share_we_chat_circle)
    AppCompatTextView geneShareWeChatCircle;
    @BindView(R.id.gene_share_save_image)
    AppCompatTextView geneShareSaveImage;
    @BindView(R.id.gene_share_wv)
    WebView geneShareWv;

    /**
     * H5的地址
     */
    private String mUrl;
    @BindView(R.id.my_gene_share_rl)
    RelativeLayout myGeneShareRl;
    /**
     * 是否是简版的报告
     */
    private boolean isShort;
    /**
     * 项目的id和name
     */
    private int project_id;
    /**
     * Project name from the intent, appended URL-encoded only when project_id is non-zero.
     */
    private String project_name;

    // 附加事件
    private JSONObject eventObject = new JSONObject();

    // 分享到朋友、朋友圈的api
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setFullAndTranslucent(this);
        overridePendingTransition(R.anim.bottom_in, 0);
        setContentView(R.layout.activity_gene_share);
        // Ends with "member_id=" so initData can append the id directly. Must be set before
        // initData, which only appends to it.
        mUrl = "https://share.example:8500/2017/app15/html/shareFamily.html?share=true&member_id=";
        // Binds the view fields before initView and setControl use them.
        ButterKnife.bind(this);
        initData();
        initView();
        setControl();
    }


    private void initData() {
        api = App.getApp().getApi();
        // Defaults to false when the extra is absent.
        isShort = getIntent().getBooleanExtra("isShort", false);
        // The flag is appended inverted. With member id 42 and an intent isShort of true, this
        // appends "42&isShort=false".
        mUrl += CommonIntgerParameter.USER_MEMBER_ID + "&isShort=" + !isShort;
        project_id = getIntent().getIntExtra("project_id", 0);
        project_name = getIntent().getStringExtra("project_name");
        // A project_id of 0, also the default when the extra is absent, means no project, and both
        // project parameters are left out. For project 3 named A, "&project_id=3&project_name=A"
        // is appended. The name is appended URL-encoded.
        if (project_id != 0) {
            mUrl += "&project_id=" + project_id + "&project_name=" + Uri.encode(project_name);
        }
    }

    /**
     * Marks the method for Lollipop so lint accepts the call to setRoundWebView.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void initView() {
        WebViewSettingUtils.setWebSetting(geneShareWv, this);
        geneShareWv.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                LogUtils.e("sam>url>>" + url);
                // Returning false keeps every link inside this WebView instead of handing it to
                // another app; the URL is only logged.
                return false;
            }
        });
        // Loading is deferred to the layout listener, because the page address needs the measured
        // height.
        setHeightAndWeight();
        setRoundWebView();
    }


    /**
     * 给5.0以上的版本的WebView设置圆角
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void setRoundWebView() {
        ViewOutlineProvider viewOutlineProvider = new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // Clips drawing to the outline so the page content is cut to the rounded shape,
                // not just its shadow. The rectangle uses the view's current size with a 10 dp
                // corner radius converted to pixels.
                view.setClipToOutline(true);
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), ScreenUtils.dip2px(getApplicationContext(), 10));
            }
        };
        geneShareWv.setOutlineProvider(viewOutlineProvider);
    }

    /**
     * 获取webview的高度
     */
    private void setHeightAndWeight() {
        /**
         * 布局完成后获取webview的宽高，把高度拼接到H5地址中再加载。
         */
        geneShareWv.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                // Removed first so the page loads once. Otherwise each later layout pass would
                // append another "&h=" and reload.
                geneShareWv.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                int webViewWidth = geneShareWv.getMeasuredWidth();
                int webViewHeight = geneShareWv.getMeasuredHeight();
                // The height is passed in dp; for example, 1500 px at density 3.0 becomes about
                // 500.
                int webHeight = ScreenUtils.px2dip(GeneShareActivity.this, webViewHeight);
                LogUtil.e("alex", ScreenUtils.px2dip(GeneShareActivity.this, webViewWidth) + "---" + ScreenUtils.px2dip(GeneShareActivity.this, webViewHeight));
                // The height is the last parameter, added after those from initData.
                mUrl += "&h=" + webHeight;
                // Cookies the H5 page needs for login are set for the final address before
                // loadUrl, so the first request carries them.
                CarCookieUtils.synAllCookies(GeneShareActivity.this, mUrl, String.valueOf(CommonIntgerParameter.USER_MEMBER_ID),
                        CommonIntgerParameter.USER_MEMBER_HURL, CommonIntgerParameter.USER_MEMBER_NAME);//使用H5需要登录的时候需要提供的cookies
                LogUtil.e("alex", mUrl);
                geneShareWv.loadUrl(mUrl);
            }
        });
    }

    /**
     * 控制页面的逻辑
     */
    private void setControl() {
        geneShareClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        geneShareWeChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!api.isWXAppInstalled()) {
                    Toast.makeText(getApplicationContext(), "您没有安装微信", Toast.LENGTH_SHORT).show();
                    return;
                }
                shareWeChat();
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
     * 保存图片
     */
    private void saveImage() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Saves the WebView's current drawing as an image; a null path is reported as a
                // failed save.
                String path = H5Utils.viewSaveToImage(geneShareWv, GeneShareActivity.this);
                Toast.makeText(GeneShareActivity.this, path != null ? "保存图片成功" : "保存图片失败", Toast.LENGTH_LONG).show();
            }
        }, 100);
    }

    /**
     * 微信好友分享
     */
    private void shareWeChat() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The bitmap is recycled right after shareBitmap2Wechat returns, so that call must
                // not keep it.
                Bitmap bitmap = H5Utils.getViewBitmap(geneShareWv);
                // WXSceneSession targets a single chat; shareWeChatCircle sends the same kind of
                // capture to WXSceneTimeline.
                SharedUtils.shareBitmap2Wechat(api, SendMessageToWX.Req.WXSceneSession, bitmap);
                bitmap.recycle();
            }
        }, 100);
    }

    /**
     * 微信朋友圈分享
     */
    private void shareWeChatCircle() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Captures the WebView afresh on each tap, so the shared image reflects the page
                // as currently drawn.
                Bitmap bitmap = H5Utils.getViewBitmap(geneShareWv);
                SharedUtils.shareBitmap2Wechat(api, SendMessageToWX.Req.WXSceneTimeline, bitmap);
                bitmap.recycle();
            }
        }, 100);
    }

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish to swap in the slide-down exit, pairing with bottom_in in
        // onCreate.
        overridePendingTransition(0, R.anim.bottom_out);
    }

}
