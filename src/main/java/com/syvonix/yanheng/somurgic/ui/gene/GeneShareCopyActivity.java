/*
 * Shows a full-screen, translucent share sheet that renders a share page in a rounded WebView. The
 * user can send a snapshot of it to a WeChat chat or the timeline, or save it as an image. The
 * page address is built in stages: a fixed base in onCreate, then the member id and optional
 * project fields or a caller-supplied URL in initData. Once the WebView has been laid out, its
 * height in dp is appended, cookies are synced and the page is loaded. Each share or save action
 * captures the WebView as a bitmap 100 ms after the click.
 */
package com.syvonix.yanheng.somurgic.ui.gene;

import android.annotation.TargetApi;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Outline;
import android.net.Uri;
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

public class GeneShareCopyActivity extends Activity {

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

    /**
     * Built up in onCreate and initData, then finalized in the first onGlobalLayout callback.
     */
    private String mUrl;
    private IWXAPI api;
    /**
     * 0 means no project, and is also the default when the extra is missing.
     */
    private int project_id;
    private String project_name;
    private JSONObject eventObject = new JSONObject();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setFullAndTranslucent(this);
        // Slide-in animation, paired with the slide-out in finish.
        overridePendingTransition(R.anim.bottom_in, 0);
        setContentView(R.layout.activity_gene_share);
        // The base ends in "member_id=", so initData appends the id directly.
        mUrl = "https://mall.example:8500/2017/app15/html/shareFamily.html?share=true&member_id=";
        ButterKnife.bind(this);
        // initView only registers a layout listener. Layout happens after onCreate returns, so
        // initData has finished mUrl by the time the page loads.
        initView();
        initData();
        setControl();
    }

    private void initData() {
        api = App.getApp().getApi();
        // For member id 7, the URL now ends in member_id=7.
        mUrl = mUrl + CommonIntgerParameter.USER_MEMBER_ID;
        project_id = getIntent().getIntExtra("project_id", 0);
        project_name = getIntent().getStringExtra("project_name");
        // Project fields are added only for a nonzero id. The name is URI-encoded, so id 3 with
        // name "A B" adds &project_id=3&project_name=A%20B.
        if (project_id != 0) {
            mUrl = mUrl + "&project_id=" + project_id + "&project_name=" + Uri.encode(project_name);
        }
        String sharedUrl = getIntent().getStringExtra("shared_url");
        // A caller-supplied URL replaces everything built so far, but the height is still appended
        // later.
        if (sharedUrl != null) {
            mUrl = sharedUrl;
        }

    }

    /**
     * Needed because setRoundWebView uses the outline APIs, which exist from API 21.
     */
    @TargetApi(21)
    private void initView() {
        WebViewSettingUtils.setWebSetting(geneShareWv, this);
        geneShareWv.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                LogUtils.e("tester>url>>" + url);
                // Logs every navigation and returns false, so the WebView loads all links itself.
                return false;
            }
        });
        setHeightAndWeight();
        setRoundWebView();

    }

    @RequiresApi(api = 21)
    private void setRoundWebView() {
        //设置圆角
        ViewOutlineProvider viewOutlineProvider = new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // Without clipping, the outline would only shape the shadow and the content would
                // keep square corners.
                view.setClipToOutline(true);
                // Covers the whole view with a 10 dp corner radius, converted to pixels for the
                // current screen.
                outline.setRoundRect(0/*左*/, 0/*上*/, view.getWidth() /*右*/, view.getHeight()/*下*/, ScreenUtils.dip2px(GeneShareCopyActivity.this.getApplicationContext(), 10)/*圆角*/);
            }
        };
        geneShareWv.setOutlineProvider(viewOutlineProvider);
    }

    private void setHeightAndWeight() {
        geneShareWv.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed first so that later layout passes do not append another height and
                // reload the page.
                geneShareWv.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                int w = geneShareWv.getMeasuredWidth();
                int h = geneShareWv.getMeasuredHeight();
                // Converts the measured pixel height to dp. If px2dip returns 640, the URL gains
                // &h=640.
                int dpH = ScreenUtils.px2dip(GeneShareCopyActivity.this, h);
                LogUtil.e("xyz", ScreenUtils.px2dip(GeneShareCopyActivity.this, w) + "---" + ScreenUtils.px2dip(GeneShareCopyActivity.this, h));

                mUrl = mUrl + "&h=" + dpH;
                // Writes the member id, avatar URL and name as cookies for the final URL before
                // loading, so the first request carries them.
                CarCookieUtils.synAllCookies(GeneShareCopyActivity.this, mUrl, String.valueOf(CommonIntgerParameter.USER_MEMBER_ID),
                        CommonIntgerParameter.USER_MEMBER_HURL, CommonIntgerParameter.USER_MEMBER_NAME);
                LogUtil.e("xyz", mUrl);
                geneShareWv.loadUrl(mUrl);
            }
        });
    }

    private void setControl() {
        //关闭按钮事件
        geneShareClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        //分享微信
        geneShareWeChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows a toast instead of sharing when WeChat is not installed.
                if (!api.isWXAppInstalled()) {
                    Toast.makeText(getApplicationContext(), "您没有安装微信", Toast.LENGTH_SHORT).show();
                } else {
                    shareWeChat();
                }
            }
        });

        //分享朋友圈
        geneShareWeChatCircle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Unlike the chat button, this path does not check whether WeChat is installed.
                shareWeChatCircle();
            }
        });

        //保存图片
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
        // Handler() binds to the looper of the calling click thread, so the capture runs on the UI
        // thread 100 ms later.
        Handler handler2 = new Handler();
        handler2.postDelayed(new Runnable() {
            @Override
            public void run() {
                String path = H5Utils.viewSaveToImage(geneShareWv, GeneShareCopyActivity.this);
                // Success is judged only by whether viewSaveToImage returned a path.
                Toast.makeText(GeneShareCopyActivity.this, path != null ? "保存图片成功" : "保存图片失败", Toast.LENGTH_LONG).show();
            }
        }, 100);

    }

    /**
     * 分享微信
     */
    private void shareWeChat() {
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Snapshots the WebView, shares it to a WeChat chat, then recycles it. The bitmap
                // must not be touched after the recycle.
                Bitmap bitmap = H5Utils.getViewBitmap(geneShareWv);
                SharedUtils.shareBitmap2Wechat(api, SendMessageToWX.Req.WXSceneSession, bitmap);
                bitmap.recycle();
            }
        }, 100);

    }

    /**
     * Same as shareWeChat, but targets the WeChat timeline scene.
     */
    private void shareWeChatCircle() {
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = H5Utils.getViewBitmap(geneShareWv);
                SharedUtils.shareBitmap2Wechat(api, SendMessageToWX.Req.WXSceneTimeline, bitmap);
                bitmap.recycle();
            }
        }, 100);

    }


    @Override
    public void finish() {
        super.finish();
        // Applied after super.finish, so closing slides down to mirror the bottom_in entry.
        overridePendingTransition(0, R.anim.bottom_out);
    }
}
