/*
 * Shows a quiz result page in a WebView. It lets the user restart the quiz, share the page link,
 * or save or send an image of a second, share-sized rendering of the page. onCreate binds views,
 * reads the URL, registers "mJsBridge" with the main WebView, syncs cookies and loads the URL 200
 * ms later. When the page calls noticeNaSurveyResult with JSON, the activity keeps the question id
 * and scale, shows the bottom bar and loads a share variant into web_shared, sized to width
 * divided by scale inside rv_group. Save and image-share actions capture rv_group as a bitmap
 * after a 100 ms delay.
 */
package com.syvonix.yanheng.somurgic.syvonix.module.mine.activity.faqs;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.syvonix.yanheng.somurgic.App;
import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.api.common.CommonIntgerParameter;
import com.syvonix.yanheng.somurgic.api.manager.APIManager;
import com.syvonix.yanheng.somurgic.syvonix.entry.AnswerResultBean;
import com.syvonix.yanheng.somurgic.ui.CarCookieUtils;
import com.syvonix.yanheng.somurgic.ui.CommenTitleActivity;
import com.syvonix.yanheng.somurgic.utils.CookieUtils;
import com.syvonix.yanheng.somurgic.utils.SharedUtils;
import com.syvonix.yanheng.somurgic.utils.StatusBarUtils;
import com.syvonix.yanheng.somurgic.utils.ViewUtils;
import com.syvonix.yanheng.somurgic.utils.WebViewSettingUtils;
import com.syvonix.yanheng.somurgic.utils.dialog.shared.SharedDialog;
import com.syvonix.yanheng.somurgic.utils.dialog.shared.SharedDialogClick;
import com.syvonix.yanheng.somurgic.utils.log.LogUtil;
import com.syvonix.yanheng.somurgic.utils.view.BaseFragment;
import com.syvonix.yanheng.somurgic.utils.view.ScreenUtils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.PermissionNo;
import com.yanzhenjie.permission.PermissionYes;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;
import com.yuyh.library.imgsel.utils.LogUtils;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.util.List;

import org.feezu.liuli.timeselector.Utils.TextUtil;

public class AnswerResultActivity extends CommenTitleActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_answer_result;
    }

    @BindView(R.id.activity_webview_activity_answer)
    WebView activityWebviewActivityAnswer;

    @BindView(R.id.answer_result_bottom_rl)
    RelativeLayout answer_result_bottom_rl;

    @BindView(R.id.share_btn_me)
    ImageView share_btn_me;

    @BindView(R.id.rv_group)
    RelativeLayout rv_group;
    @BindView(R.id.web_shared)
    WebView web_shared;
    @BindView(R.id.restart_answer)
    TextView restartAnswer;
    private String mUrl;

    private SharedDialog mSharedDialog;

    private Bitmap mShareBitmap;

    private String mShareTitle;

    private IWXAPI api;
    private double top_y;
    /**
     * Width-to-height ratio reported by the page; stays 0 until the bridge call arrives. A 0 makes
     * width / scale infinite, and the int cast then gives Integer.MAX_VALUE.
     */
    private double scale;

    private static final int REQUEST_STORAGE = 200;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setFullAndTranslucent(this);        // 设置沉浸状态栏
        // Views are bound before initView, setControl and the visibility change, which all use the
        // bound fields.
        ButterKnife.bind(this);
        api = App.getApp().getApi();
        initData();
        initView();
        setTitle();
        setControl();
        share_btn_me.setVisibility(View.VISIBLE);
    }

    private void initData() {
        mUrl = getIntent().getStringExtra("url");
    }
    /**
     * Set by the bridge callback on a WebView thread; null until the page reports, and each reset
     * call sends whatever value it holds at click time.
     */
    private String mQuestionId;
    /**
     * The branch is chosen once, in onCreate. When USER_MEMBER_ID is 0 the reset call needs no
     * token; otherwise it sends the current time, the login token and the question id.
     */
    private void setControl() {
        //重新答题
        if (CommonIntgerParameter.USER_MEMBER_ID == 0) {

            restartAnswer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    APIManager.getApiManagerInstance().questionResetNoToken(new Observer<Object>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(Object objectCommonResult) {
                            // On a successful reset the bar is hidden and the page reloads; the
                            // bar shows again only when the page next reports a result.
                            answer_result_bottom_rl.setVisibility(View.GONE);
                            activityWebviewActivityAnswer.reload();
                        }

                        @Override
                        public void onError(Throwable e) {
                            Toast.makeText(AnswerResultActivity.this, "重新答题失败，请稍后重试", Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onComplete() {

                        }
                    },mQuestionId);
                }
            });
        }else {

            restartAnswer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    APIManager.getApiManagerInstance().questionReset(new Observer<Object>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(Object o) {
                            answer_result_bottom_rl.setVisibility(View.GONE);
                            activityWebviewActivityAnswer.reload();
                        }

                        @Override
                        public void onError(Throwable e) {
                            Toast.makeText(AnswerResultActivity.this, "重新答题失败，请稍后重试", Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onComplete() {

                        }
                    },System.currentTimeMillis(),BaseFragment.getLoginInfo().getData().getToken(),mQuestionId);
                }
            });
        }

    }

    private void setTitle() {
        setTitle("水母基因实验室测评");
    }

    @OnClick(R.id.share_btn_me)
    public void showShareDialog() {

        // The icon and title are rebuilt on every tap; the title falls back to fixed text when the
        // page has no title.
        mShareBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.icon);
        mShareTitle = TextUtil.isEmpty(activityWebviewActivityAnswer.getTitle()) ? "水母基因"
                : activityWebviewActivityAnswer.getTitle();

        mSharedDialog = new SharedDialog(this, new SharedDialogClick() {
            @Override
            public void OnSharedWechat() {
                // Shares the page link mUrl with a fixed description; WXSceneSession sends it to a
                // chat, and WXSceneTimeline below posts it to the timeline.
                SharedUtils.share2Wechat(api, SendMessageToWX.Req.WXSceneSession, mUrl, mShareTitle, "解锁DNA，发现你的独一无二和最佳生活方式", mShareBitmap);
                mSharedDialog.dismiss();
            }

            @Override
            public void OnSharedWechatMoments() {
                SharedUtils.share2Wechat(api, SendMessageToWX.Req.WXSceneTimeline, mUrl, mShareTitle, "解锁DNA，发现你的独一无二和最佳生活方式", mShareBitmap);
                mSharedDialog.dismiss();
            }
        });
        mSharedDialog.showDialog();
    }

    private void initView() {

        WebViewSettingUtils.setWebSetting(activityWebviewActivityAnswer, this);
        activityWebviewActivityAnswer.addJavascriptInterface(new Js2Android(), "mJsBridge");
        CookieUtils.synAllCookies(this, mUrl, String.valueOf(CommonIntgerParameter.USER_MEMBER_ID), CommonIntgerParameter.USER_MEMBER_HURL, CommonIntgerParameter.USER_MEMBER_NAME);

        // The load runs 200 ms later, after the WebViewClient below has been set, so that client
        // handles the first navigation as well.
        activityWebviewActivityAnswer.postDelayed(new Runnable() {
            @Override
            public void run() {
                activityWebviewActivityAnswer.loadUrl(mUrl);
            }
        }, 200);

        activityWebviewActivityAnswer.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {


                LogUtils.e("anon>url>>" + url);
                // Logs each URL and returns false, so navigation stays inside this WebView.
                return false;
            }
        });
    }

    /**
     * 保存截图
     */
    private void saveImage() {
        // Captures rv_group 100 ms after the request; a null path from viewSaveToImage shows the
        // failure toast.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                String path = ViewUtils.viewSaveToImage(AnswerResultActivity.this, rv_group);
                Toast.makeText(AnswerResultActivity.this, path != null ? "保存图片成功" : "保存图片失败", Toast.LENGTH_LONG).show();
            }
        }, 100);
    }

    public class Js2Android {

        /**
         * Called by page script on a WebView thread. The JSON is parsed there, while every view
         * change is posted through runOnUiThread.
         */
        @JavascriptInterface
        public void noticeNaSurveyResult(final String json) {

            LogUtil.e("anon", json);
            final AnswerResultBean answerResultBean = new Gson().fromJson(json, AnswerResultBean.class);
            mQuestionId = answerResultBean.getId();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    scale = answerResultBean.getScale();
                    // Only the string "0" hides the restart button, and INVISIBLE keeps its space
                    // in the layout; any other value, null included, shows it.
                    if ("0".equals(answerResultBean.getRepeat_answer())){

                        restartAnswer.setVisibility(View.INVISIBLE);}
                    else {
                        restartAnswer.setVisibility(View.VISIBLE);
                    }

                    if (!TextUtil.isEmpty(answerResultBean.getColor())){
                        int radius = ScreenUtils.dip2px(AnswerResultActivity.this, 25);
                        int color = 0xFF1182F0;//默认蓝色
                        try {

                            // Color.parseColor throws on text it cannot parse, and the catch keeps
                            // the default blue.
                            color =Color.parseColor(answerResultBean.getColor());
                        } catch (Exception e) {

                            e.printStackTrace();
                        }
                        GradientDrawable gradientDrawable=new GradientDrawable();
                        gradientDrawable.setColor(color);
                        gradientDrawable.setCornerRadius(radius);


                    }
                    answer_result_bottom_rl.setVisibility(View.VISIBLE);
                    // The share view is rebuilt each time the page reports a result.
                    initSharedWebView();
                }
            });

        }
    }

    public void initSharedWebView() {
        setHeightAndWeight();
    }

    private void setHeightAndWeight() {
        int width = ScreenUtils.getInstance(mContext).getScreenWidth();
        // Example: width 1080 and scale 0.75 give height2 1440, which is sent as 480 on a screen
        // with density 3. The "&share=1" suffix is appended with "&", which assumes mUrl already
        // has a query part.
        int height2 = (int) (width / scale);
        String url = mUrl + "&share=1&height=" + ScreenUtils.px2dip(mContext, height2);
        CarCookieUtils.synAllCookies(mContext, url, String.valueOf(CommonIntgerParameter.USER_MEMBER_ID), CommonIntgerParameter.USER_MEMBER_HURL, CommonIntgerParameter.USER_MEMBER_NAME);
        WebViewSettingUtils.setWebSetting(web_shared, this);
        web_shared.loadUrl(url);
        // Clearing rv_group first detaches web_shared if it is already a child, because addView
        // throws for a view that still has a parent.
        rv_group.removeAllViews();
        // The share view spans the full screen width, uses the height derived from scale, and is
        // centred in rv_group.
        RelativeLayout.LayoutParams wlayoutParams = new RelativeLayout.LayoutParams(width, height2);
        wlayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        web_shared.setLayoutParams(wlayoutParams);
        rv_group.addView(web_shared, wlayoutParams);
    }


    /**
     * With storage permission already granted, the image is saved at once. Otherwise AndPermission
     * asks, shows a rationale dialog when needed, and reports back to getMultiYes or getMultiNo
     * through callback(this) and REQUEST_STORAGE.
     */
    @OnClick({R.id.tv_save})
    public void requestPermission() {

        // 申请单个权限。
        if (AndPermission.hasPermission(getApplicationContext(), Permission.STORAGE)) {
            // 你已经拥有了权限。
            saveImage();

        } else {
            AndPermission.with(this)
                    .permission(Permission.STORAGE)
                    .requestCode(REQUEST_STORAGE)
                    .rationale(new RationaleListener() {
                        @Override
                        public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
                            // 这里的对话框可以自定义，只要调用rationale.resume()就可以继续申请。
                            AndPermission.rationaleDialog(AnswerResultActivity.this, rationale).show();
                        }
                    })
                    .callback(this)
                    .start();
        }

    }

    @PermissionYes(REQUEST_STORAGE)
    private void getMultiYes(@NonNull List<String> grantedPermissions) {
        // Permission granted after asking: the capture runs the same way as on the direct path.
        saveImage();
    }

    @PermissionNo(REQUEST_STORAGE)
    private void getMultiNo(@NonNull List<String> deniedPermissions) {
        // 权限申请失败回调。

        Toast.makeText(this, R.string.failure, Toast.LENGTH_SHORT).show();
    }

    @OnClick({R.id.weixin})
    public void shareWeChat() {
        // Sends an image of rv_group to a chat after 100 ms; the bitmap is recycled as soon as
        // shareBitmap2Wechat returns.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                Bitmap bitmap = ViewUtils.viewConversionBitmap(rv_group);
                SharedUtils.shareBitmap2Wechat(api, SendMessageToWX.Req.WXSceneSession, bitmap);
                bitmap.recycle();
            }
        }, 100);
    }

    @OnClick({R.id.weixin_more})
    public void shareWeChatCircle() {
        // Same capture as shareWeChat, but sent to the timeline scene.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                Bitmap bitmap = ViewUtils.viewConversionBitmap(rv_group);
                SharedUtils.shareBitmap2Wechat(api, SendMessageToWX.Req.WXSceneTimeline, bitmap);
                bitmap.recycle();
            }
        }, 100);
    }

}
