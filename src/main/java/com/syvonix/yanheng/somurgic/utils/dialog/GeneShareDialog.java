/*
 * Builds a full-screen dialog that shows a share page in a WebView. From it the user can close the
 * dialog, send a snapshot of the page through IWXAPI to a chat or timeline scene, or save the
 * snapshot as an image. GeneShareDialog.builder.create builds the page URL from baseUrl, the
 * member id and optional project fields. intiView then finds the views, configures the WebView,
 * appends the measured height and loads the page; setControl attaches the click handlers, and
 * setWindow sizes the window and sets the content view. The save and both share actions capture
 * the WebView's current rendering 100 ms after the click.
 */
package com.syvonix.yanheng.somurgic.utils.dialog;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Outline;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.AppCompatTextView;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;

import com.syvonix.yanheng.somurgic.App;
import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.api.common.CommonIntgerParameter;
import com.syvonix.yanheng.somurgic.ui.CarCookieUtils;
import com.syvonix.yanheng.somurgic.utils.H5Utils;
import com.syvonix.yanheng.somurgic.utils.SharedUtils;
import com.syvonix.yanheng.somurgic.utils.WebViewSettingUtils;
import com.syvonix.yanheng.somurgic.utils.log.LogUtil;
import com.syvonix.yanheng.somurgic.utils.view.ScreenUtils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.yuyh.library.imgsel.utils.LogUtils;

import org.json.JSONObject;

public class GeneShareDialog extends Dialog {


    /**
     * Only applies the BottomDialog style; content and window size come from the builder.
     */
    public GeneShareDialog(@NonNull Context context) {
        super(context, R.style.BottomDialog);
    }

    public static class builder {
        /**
         * Rebuilt on every create call, then extended with "&h=" in setHeightAndWeight before it
         * is loaded.
         */
        private String mUrl = "";
        private String baseUrl = "https://dev.app.example:8500/2017/app15/html/shareFamily.html?share=true&member_id=";

        private Context mContext;
        private IWXAPI api;
        /**
         * Replaced by each create call, so the close handler dismisses the dialog built most
         * recently.
         */
        private GeneShareDialog mGeneShareDialog;
        private JSONObject eventObject = new JSONObject();

        /**
         * GeneShareDialog$builder_ViewBinding fills these fields when bound; create instead
         * assigns them itself through findViewById in intiView.
         */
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

        public builder(Context context) {
            this.mContext = context;
        }

        /**
         * Example: with member id 42, task_id 7 and title "A B", mUrl becomes baseUrl +
         * "42&project_id=7&project_name=A%20B". A task_id of 0 leaves the project fields out. The
         * steps must run in this order: views first, then handlers, then the window.
         */
        public GeneShareDialog create(int task_id, String title) {

            mGeneShareDialog = new GeneShareDialog(mContext);
            View v = LayoutInflater.from(mContext).inflate(R.layout.activity_gene_share, null);
            api = App.getApp().getApi();
            mUrl = baseUrl + CommonIntgerParameter.USER_MEMBER_ID;
            if (task_id != 0) {
                mUrl = mUrl + "&project_id=" + task_id + "&project_name=" + Uri.encode(title);
            }
            // setControl dereferences the view fields that intiView assigns, so it has to come
            // after this call.
            intiView(v);
            setControl();
            setWindow(v);
            return mGeneShareDialog;
        }

        @TargetApi(21)
        private void intiView(View v) {
            geneShareClose = (ImageView) v.findViewById(R.id.gene_share_close);
            geneShareWv = (WebView) v.findViewById(R.id.gene_share_wv);
            myGeneShareRl = (RelativeLayout) v.findViewById(R.id.my_gene_share_rl);
            geneShareWeChat = (AppCompatTextView) v.findViewById(R.id.gene_share_we_chat);
            geneShareWeChatCircle = (AppCompatTextView) v.findViewById(R.id.gene_share_we_chat_circle);
            geneShareSaveImage = (AppCompatTextView) v.findViewById(R.id.gene_share_save_image);

            // The shared settings go on before the client is set and before setHeightAndWeight
            // starts the load.
            WebViewSettingUtils.setWebSetting(geneShareWv, mContext);
            geneShareWv.setWebViewClient(new WebViewClient() {
                // Returning false keeps every link loading inside this WebView; the URL is only
                // logged.
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    LogUtils.e("viston>url>>" + url);
                    return false;
                }
            });

            // Starts the page load, so mUrl must be complete by this point apart from the height
            // this call appends.
            setHeightAndWeight();
            setRoundWebView();
        }

        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        private void setRoundWebView() {
            ViewOutlineProvider viewOutlineProvider = new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    // The outline is recomputed from the view's current width and height whenever
                    // it is queried, so the rounded clip follows size changes; ViewOutlineProvider
                    // needs API 21, which the annotations on intiView and this method declare.
                    view.setClipToOutline(true);//设置剪裁
                    outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), ScreenUtils.dip2px(mContext, 10));//圆角卡片设置
                }
            };
            geneShareWv.setOutlineProvider(viewOutlineProvider);
        }

        private void setHeightAndWeight() {

            // Both specs ask for the natural size with no limit, because the view is not yet laid
            // out in a window. The width is only logged; the height is converted to dp by px2dip
            // and sent to the page as h.
            int w = View.MeasureSpec.makeMeasureSpec(0,
                    View.MeasureSpec.UNSPECIFIED);
            int h = View.MeasureSpec.makeMeasureSpec(0,
                    View.MeasureSpec.UNSPECIFIED);
            geneShareWv.measure(w, h);
            int height = geneShareWv.getMeasuredHeight();
            int width = geneShareWv.getMeasuredWidth();
            int hh = ScreenUtils.px2dip(mContext, height);
            int ww = ScreenUtils.px2dip(mContext, width);

            LogUtil.e("ljc", ww + "---" + hh);
            mUrl = mUrl + "&h=" + hh;
            // Cookies are synced for the final URL before loadUrl, so that the first request can
            // carry them.
            CarCookieUtils.synAllCookies(mContext, mUrl, CommonIntgerParameter.USER_MEMBER_ID + "", CommonIntgerParameter.USER_MEMBER_HURL, CommonIntgerParameter.USER_MEMBER_NAME);
            geneShareWv.loadUrl(mUrl);
        }

        private void setControl() {
            geneShareClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mGeneShareDialog.dismiss();
                }
            });
            geneShareWeChat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the chat button checks for the installed app; the timeline button calls
                    // its share method directly.
                    if (!api.isWXAppInstalled()) {
                        Toast.makeText(mContext, "您没有安装微信", Toast.LENGTH_SHORT).show();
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

        private void saveImage() {
            // The capture runs 100 ms later on the looper of the clicking thread. The toast says
            // whether viewSaveToImage saved a file.
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                public void run() {
                    String path = H5Utils.viewSaveToImage(geneShareWv, mContext);
                    Toast.makeText(mContext, path != null ? "保存图片成功" : "保存图片失败", Toast.LENGTH_LONG).show();
                }
            }, 100);
        }

        /**
         * Captures the WebView as a bitmap on the clicking thread's looper 100 ms later and sends
         * it to WXSceneSession. The bitmap is recycled as soon as shareBitmap2Wechat returns.
         */
        private void shareWeChat() {
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                public void run() {
                    Bitmap bitmap = H5Utils.getViewBitmap(geneShareWv);
                    SharedUtils.shareBitmap2Wechat(api, SendMessageToWX.Req.WXSceneSession, bitmap);
                    bitmap.recycle();
                }
            }, 100);
        }

        /**
         * Same capture-send-recycle sequence as shareWeChat, sent to WXSceneTimeline instead.
         */
        private void shareWeChatCircle() {
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                public void run() {
                    Bitmap bitmap = H5Utils.getViewBitmap(geneShareWv);
                    SharedUtils.shareBitmap2Wechat(api, SendMessageToWX.Req.WXSceneTimeline, bitmap);
                    bitmap.recycle();
                }
            }, 100);
        }


        /**
         * The attributes are set to the default display's full width and height before
         * setContentView attaches the inflated layout.
         */
        private void setWindow(View v) {
            Window window = mGeneShareDialog.getWindow();
            window.setGravity(Gravity.CENTER);
            Display d = window.getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高
            WindowManager.LayoutParams p = window.getAttributes(); // 获取对话框当前的参数值
            p.height = d.getHeight(); // 高度设置为屏幕高度
            p.width = d.getWidth(); // 宽度设置为屏幕宽度
            window.setAttributes(p);
            mGeneShareDialog.setContentView(v);
        }
    }

}
