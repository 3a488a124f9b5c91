/*
 * Shows a share-ready reading page and lets the user send or save it as an image. The page loads
 * in a WebView and reports a title and a QR image address back through the Js2Android bridge.
 * After a 200 ms delayed message, the main-thread handler runs slipTitleAndScan. That method fills
 * two title views, loads the QR image with Glide, then captures the scroll view into the shared
 * bitmap field, shows it in image_share, reveals the button bar and dismisses the loading dialog.
 * The WeChat buttons capture a fresh snapshot on each tap. Saving writes the stored bitmap once
 * the storage permission callback reports success.
 */
package com.syvonix.yanheng.somurgic.ui.gene.activity;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.ViewTarget;
import com.syvonix.yanheng.somurgic.App;
import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.api.common.CommonIntgerParameter;
import com.syvonix.yanheng.somurgic.utils.CookieUtils;
import com.syvonix.yanheng.somurgic.utils.H5Utils;
import com.syvonix.yanheng.somurgic.utils.SharedUtils;
import com.syvonix.yanheng.somurgic.utils.StatusBarUtils;
import com.syvonix.yanheng.somurgic.utils.ViewUtils;
import com.syvonix.yanheng.somurgic.utils.WebViewSettingUtils;
import com.syvonix.yanheng.somurgic.utils.log.LogUtil;
import com.syvonix.yanheng.somurgic.view.LoadingDialog;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.PermissionNo;
import com.yanzhenjie.permission.PermissionYes;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import io.reactivex.annotations.NonNull;

import java.util.List;

import org.json.JSONObject;

/**
 * 描述：阅读分享数据页面
 */

public class GeneGuideShareActivity extends Activity {
    /**
     * Set in onCreate and used as the Context for the loading dialog and the Glide request.
     */
    private Context mContext;
    /**
     * 文件保存的路径
     */
    private String savePath;
    private final static int REQUEST_CODE_PERMISSION_MULTI = 200;
    /**
     * Request code passed to the settings dialog shown when storage permission is permanently
     * denied.
     */
    private final static int REQUEST_CODE_SETTING = 300;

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
    /**
     * 项目的id
     */
    private int project_id;
    @BindView(R.id.my_gene_share_rl)
    RelativeLayout myGeneShareRl;
    @BindView(R.id.image_scan)
    ImageView image_scan;
    @BindView(R.id.image_share)
    ImageView image_share;
    @BindView(R.id.tv_share_title)
    TextView tv_share_title;
    @BindView(R.id.tv_share_second)
    TextView tv_share_second;
    /**
     * 上滑切割图
     */
    @BindView(R.id.scroll_shared_guide)
    ScrollView scroll_shared_guide;
    @BindView(R.id.gene_share_ll)
    LinearLayout gene_share_ll;

    // 附加事件
    private JSONObject eventObject = new JSONObject();
    /**
     * Page height reported by the H5 page through docHeight.
     */
    private float mHeight;
    /**
     * Title text from the page, two parts joined by "||", split apart in slipTitleAndScan.
     */
    private String titleContent;
    /**
     * Address of the QR image reported by the page and loaded by Glide into image_scan.
     */
    private String urlScan;
    /**
     * Snapshot of scroll_shared_guide, captured when the QR load succeeds or fails. It is shown in
     * image_share and written to storage by getMultiYes.
     */
    private Bitmap bitmap;

    /**
     * Sample number from the launching intent, forwarded to the cookie sync before the page loads.
     */
    private String sample_sn;

    private IWXAPI api;

    /**
     * Shown in onCreate and dismissed only from the Glide callbacks in slipTitleAndScan.
     */
    private LoadingDialog loadingDialog;
    /**
     * Created while the activity is built on the main thread, so it runs on the main looper.
     * Messages sent from the JavaScript bridge thread therefore run slipTitleAndScan on the UI
     * thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Below Lollipop the message is ignored, so the dialog stays up and the button bar
            // stays hidden.
            if (Build.VERSION.SDK_INT >= (Build.VERSION_CODES.LOLLIPOP)) {
                slipTitleAndScan();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setFullAndTranslucent(this);
        overridePendingTransition(R.anim.bottom_in, 0);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Must run before any WebView is created, which is why it comes before setContentView
            // inflates the layout. It lets the whole document, not only its visible part, be drawn
            // when the view is captured.
            WebView.enableSlowWholeDocumentDraw();
        }
        setContentView(R.layout.activity_gene_guide_share);
        mContext = this;
        // Read before initWeb, which passes it to the cookie sync.
        sample_sn = getIntent().getStringExtra("sample_sn");
        // Binds the view fields; every later step here touches them.
        ButterKnife.bind(this);
        // The share buttons stay hidden until the share image has been built.
        gene_share_ll.setVisibility(View.GONE);
        loadingDialog = new LoadingDialog(mContext);
        loadingDialog.show();
        initWeb();
        initData();
        setControl();
    }

    private void initData() {
        api = App.getApp().getApi();
    }

    public void initWeb() {
        mUrl = "https://share.example/share_app/app/readdetail.html";
        WebViewSettingUtils.setWebSetting(geneShareWv, this);
        // Cookies carrying the member id and sample number are set for the page address before
        // loadUrl, so the page request sees them.
        CookieUtils.synAllReportCookies(this, mUrl, CommonIntgerParameter.USER_MEMBER_ID + "", "", sample_sn, null, null, "");
        geneShareWv.loadUrl(mUrl);
        // Exposes Js2Android to page scripts as mJsBridge; its methods are the page's only way
        // back into the activity.
        geneShareWv.addJavascriptInterface(new Js2Android(), "mJsBridge");
    }


    /**
     * 控制页面的逻辑
     */
    private void setControl() {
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
        // The permission flow ends in getMultiYes or getMultiNo, chosen by AndPermission through
        // the request code.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                requestPermissions();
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
                // The bitmap is recycled as soon as shareBitmap2Wechat returns, so that call must
                // not keep it.
                Bitmap bitmap = ViewUtils.getBitmapByView(scroll_shared_guide);
                // WXSceneSession sends the image to a single chat; shareWeChatCircle uses
                // WXSceneTimeline instead.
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
                // A new snapshot is taken on each tap, so it shows the view as it is now rather
                // than the stored bitmap.
                Bitmap bitmap = ViewUtils.getBitmapByView(scroll_shared_guide);
                SharedUtils.shareBitmap2Wechat(api, SendMessageToWX.Req.WXSceneTimeline, bitmap);
                bitmap.recycle();
            }
        }, 100);
    }

    @Override
    public void finish() {
        super.finish();
        // Must follow super.finish to replace the close animation; it pairs with the bottom_in
        // entry animation set in onCreate.
        overridePendingTransition(0, R.anim.bottom_out);
    }

    /**
     * 供H5调用的接口，接收页面高度和分享标题
     */
    public class Js2Android {
        @JavascriptInterface
        public void docHeight(float x, String y) {
            LogUtil.e("sam shareTitle>11>");
            mHeight = x;
        }

        @JavascriptInterface
        public void shareTitle(String x, String y) {
            // The second argument is the QR image address and the first is the "||"-joined title.
            urlScan = y;
            titleContent = x;
            LogUtil.e("sam shareTitle>22>" + x + ">>" + y);
            // Each call queues another build of the share image. The delay comes before the
            // handler runs slipTitleAndScan on the main thread.
            handler.sendEmptyMessageDelayed(0, 200);
        }

    }

    /**
     * 拆分标题并加载二维码，生成分享图
     */
    public void slipTitleAndScan() {
        try {
            // The pipes are escaped because "|" means alternation in a regex. For
            // "Report||Detail", split[0] is "Report" and split[1] is "Detail". With no "||",
            // split[1] throws and is caught, leaving the second view unchanged; a null title is
            // caught the same way.
            String[] split = titleContent.split("\\|\\|");
            tv_share_title.setText(split[0]);
            tv_share_second.setText(split[1]);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The QR image loads asynchronously. The scroll view is captured only after the drawable
        // is set, so the code appears in the snapshot. Only then are the buttons shown and the
        // dialog dismissed. If the load fails, the view is captured without the code.
        Glide.with(mContext).load(urlScan).into(new ViewTarget<View, GlideDrawable>(image_scan) {
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                image_scan.setImageDrawable(resource);
                bitmap = ViewUtils.getBitmapByView(scroll_shared_guide);
                image_share.setImageBitmap(bitmap);
                gene_share_ll.setVisibility(View.VISIBLE);
                loadingDialog.dismiss();
            }

            @Override
            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                // Lets ViewTarget handle the error drawable before the fallback capture, which has
                // no QR code.
                super.onLoadFailed(e, errorDrawable);
                bitmap = ViewUtils.getBitmapByView(scroll_shared_guide);
                image_share.setImageBitmap(bitmap);
                gene_share_ll.setVisibility(View.VISIBLE);
                loadingDialog.dismiss();
            }
        });
    }


    private void requestPermissions() {
        // Asks for the storage group. If a rationale is due, AndPermission's own dialog is shown.
        // callback(this) dispatches the result to the annotated methods below.
        AndPermission.with(this)
                .permission(Permission.STORAGE)
                .requestCode(REQUEST_CODE_PERMISSION_MULTI)
                .rationale(new RationaleListener() {
                    @Override
                    public void showRequestPermissionRationale(int requestCode, final Rationale rationale) {
                        AndPermission.rationaleDialog(GeneGuideShareActivity.this, rationale).show();
                    }
                })
                .callback(this)
                .start();
    }

    /**
     * Successful authorization.
     *
     * @param permissions The list of permissions requested.
     */
    @PermissionYes(REQUEST_CODE_PERMISSION_MULTI)
    private void getMultiYes(@NonNull List<String> permissions) {
        // Writes the bitmap captured in slipTitleAndScan; a null path is reported as a failed
        // save.
        savePath = H5Utils.viewSaveBitmapToImage(bitmap, this);
        Toast.makeText(GeneGuideShareActivity.this, savePath != null ? "保存图片成功" : "保存图片失败", Toast.LENGTH_LONG).show();
    }

    /**
     * Failed authorization.
     *
     * @param permissions The list of permissions requested.
     */
    @PermissionNo(REQUEST_CODE_PERMISSION_MULTI)
    private void getMultiNo(@NonNull List<String> permissions) {
        Toast.makeText(this, R.string.failure, Toast.LENGTH_SHORT).show();
        // 权限被永久拒绝时，弹框引导用户去设置中开启
        if (AndPermission.hasAlwaysDeniedPermission(this, permissions)) {
            // The dialog sends the user to the app's system settings; REQUEST_CODE_SETTING tags
            // that round trip.
            AndPermission.defaultSettingDialog(this, REQUEST_CODE_SETTING)
                    .setTitle(R.string.title_dialog)
                    .setMessage(R.string.message_permission_failed)
                    .setPositiveButton(R.string.ok)
                    .setNegativeButton(R.string.no, null)
                    .show();
        }
    }
}
