/*
 * Shows an article page from the "url" extra in a WebView on a screen that can be dragged down to
 * close, with a reply bar for comments and a bridge the page's script calls as mJsBridge. Every
 * touch passes through dispatchTouchEvent. It moves swipeBackLayout while the WebView's scroll
 * callback reports the page top, and on release it either finishes or animates back. Page calls
 * arrive on JavaScriptObject and reach the UI thread through runOnUiThread, the shared timer or
 * the handler. artBooking stores the times and title that BindCalendarReminder writes to the
 * calendar, and success is reported back to the page through a JavaScript call.
 */
package com.syvonix.yanheng.somurgic.calendar.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.webkit.JavascriptInterface;
import android.webkit.URLUtil;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.ObjectAnimator;
import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.api.common.CommonIntgerParameter;
import com.syvonix.yanheng.somurgic.calendar.utils.CalendarReminderUtils;
import com.syvonix.yanheng.somurgic.calendar.utils.PermissionsUtils;
import com.syvonix.yanheng.somurgic.login.syvonix.SyvonixLoginActivity;
import com.syvonix.yanheng.somurgic.syvonix.module.mine.activity.web.ArticaleDetailWebViewActivity;
import com.syvonix.yanheng.somurgic.ui.CarCookieUtils;
import com.syvonix.yanheng.somurgic.utils.SwitchWebIntentUtils;
import com.syvonix.yanheng.somurgic.utils.ZhugeUtils;
import com.syvonix.yanheng.somurgic.view.ObservableWebView;
import com.syvonix.yanheng.somurgic.webview.PhotoBrowserActivity;

import io.reactivex.annotations.NonNull;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @文件描述：文章预约
 */

@SuppressLint("SetJavaScriptEnabled")
public class AppointmentActivity extends Activity implements View.OnLayoutChangeListener {

    @BindView(R.id.activity_webView_order_detail)
    ObservableWebView webView;

    @BindView(R.id.reply_edittext_activity_findarticale)
    EditText replyEdit;

    @BindView(R.id.bottom_input_layout)
    LinearLayout replyLayout;

    @BindView(R.id.swipeBackLayout)
    LinearLayout swipeBackLayout;

    @BindView(R.id.tv_start)
    CheckBox tv_start;

    @BindView(R.id.tv_share)
    ImageView tv_share;

    @BindView(R.id.send_textview_activity_findarticale)
    AppCompatTextView sendTv;

    private static final String TAG = "AppointmentActivity";
    private static final int REQUEST_CODE_PERMISSION_MULTI = 200;
    private static final int REQUEST_CODE_SETTING = 300;
    /**
     * Set by artBooking and read by BindCalendarReminder; url is the launch URL and also the host
     * that shouldOverrideUrlLoading compares against.
     */
    private String startTimeDate, endTimeDate, titleContent, url;
    private static final int FLING_MIN_DISTANCE = 20;
    private static final int FLING_MIN_VELOCITY = 200;
    private float disY;
    private int mPointerId, mMaxVelocity;
    private int screenHeight = 0;//屏幕高度
    /**
     * A quarter of the screen height; a change of the layout bottom bigger than this is taken as
     * the soft keyboard showing or hiding.
     */
    private int keyHeight = 0;
    /**
     * True only while the WebView's scroll callback last reported y of 0, so dragging the sheet
     * down works only when the page is at its top.
     */
    private boolean isMoveActivity = true;
    private VelocityTracker velocityTracker;
    private float mLastX = 0, mLastY = 0;
    private float mOffsetX = 0, mOffsetY = 0;
    /**
     * Daemon timer shared by every 400 ms delayed task; its tasks run one after another on the
     * timer's own thread, not the UI thread.
     */
    private final Timer timer = new Timer(true);

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_appointment);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        // Entry animation slides in from the bottom; the finish override sets the matching exit.
        overridePendingTransition(R.anim.bottom_in, R.anim.bottom_out);
        ButterKnife.bind(this);
        tv_start.setVisibility(View.GONE);
        tv_share.setVisibility(View.GONE);
        sendTv.setVisibility(View.VISIBLE);
        url = getIntent().getStringExtra("url");
        // A member id of 0 is treated as not logged in, so the hint asks the user to log in before
        // commenting.
        if (CommonIntgerParameter.USER_MEMBER_ID == 0) {
            replyEdit.setHint("登录后评论");
        }
        replyEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The send label turns dark once there is at least one character and light grey
                // when empty; sendMessage separately ignores empty text.
                if (replyEdit.getText().length() >= 1) {
                    sendTv.setTextColor(Color.rgb(77, 77, 77));
                } else {
                    sendTv.setTextColor(Color.rgb(226, 226, 226));
                }
            }
        });
        screenHeight = this.getWindowManager().getDefaultDisplay().getHeight(); //获取屏幕高度
        // For a 2000-pixel screen keyHeight is 500, which onLayoutChange uses to tell keyboard
        // changes from small layout shifts.
        keyHeight = screenHeight / 4;

        // initWebview reads url, so url must be set before this call, as it is above.
        initWebview(webView);
        ViewConfiguration configuration = ViewConfiguration.get(this);
        // This cap bounds the velocity computed in dispatchTouchEvent.
        mMaxVelocity = configuration.getMaximumFlingVelocity(); //惯性最大速度
        setwebViewListener();
    }

    public void setwebViewListener() {
        webView.setOnOverScrolledCallback(new ObservableWebView.OnOverScrolledCallback() {
            @Override
            public void onScroll(int x, int y) {
                // Any nonzero y means the page is scrolled away from its top, which turns off the
                // drag-to-close gesture.
                if (y == 0) {
                    isMoveActivity = true;
                } else {
                    isMoveActivity = false;
                }
            }
        });
    }

    /**
     * Sees every touch before the views do and uses vertical drags to slide swipeBackLayout down,
     * closing on a fast fling or a long enough drag.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // The tracker is released on ACTION_UP and obtained again on the next event.
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastX = event.getX();
                mLastY = event.getY();
                mPointerId = event.getPointerId(0);
                break;
            case MotionEvent.ACTION_MOVE:
                // Only the vertical change is added up: a down at y 100 followed by moves to 130
                // and 170 gives an offset of 70.
                mOffsetY += event.getY() - mLastY;
                mLastX = event.getX();
                mLastY = event.getY();
                // Units of 1000 give pixels per second, capped at mMaxVelocity, so the 7000 fling
                // test can pass only when the device maximum exceeds 7000.
                velocityTracker.computeCurrentVelocity(1000, mMaxVelocity);
                float velocityY = velocityTracker.getYVelocity(mPointerId);
                // An upward total or a page not at its top drops the offset to 0 without moving
                // the layout, so dragging starts over from there.
                if (!isMoveActivity || mOffsetY < 0) {
                    mOffsetY = 0;
                } else {
                    if (velocityY > 7000) {
                        //向下快速滑动时直接关闭
                        finish();
                        break;
                    }
                    swipeBackLayout.setTranslationY(mOffsetY);
                }
                break;
            case MotionEvent.ACTION_UP:
                releaseVelocityTracker();
                // Releasing past a third of the layout height closes: at height 1800 any offset
                // above 600 closes, and anything less animates back.
                if (mOffsetY > swipeBackLayout.getHeight() / 3) {
                    finish();
                } else {
                    setAniRepeat();
                }
                break;
        }
        // The event is always passed on, so the WebView still scrolls and receives taps during a
        // drag.
        return super.dispatchTouchEvent(event);
    }

    private void releaseVelocityTracker() {
        if (null != velocityTracker) {
            velocityTracker.clear();
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    /**
     * Animates swipeBackLayout from the current offset back to 0 over 300 ms; mOffsetY is reset
     * only when the animation ends.
     */
    private void setAniRepeat() {
        ObjectAnimator transAnim = ObjectAnimator.ofFloat(swipeBackLayout, "translationY",
                new float[]{mOffsetY, 0});
        transAnim.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                mOffsetY = 0;
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        transAnim.setDuration(300);
        transAnim.start();
    }

    @SuppressLint("JavascriptInterface")
    private void initWebview(WebView webView) {
        WebSettings webSetting = webView.getSettings();
        webSetting.setSupportZoom(true);
        webSetting.supportMultipleWindows();
        webSetting.setNeedInitialFocus(true);//当webview调用requestFocus时为webview设置节点
        webSetting.setBuiltInZoomControls(true);//设置是否使用其内置的变焦机制，该机制结合屏幕缩放控件使用
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);//支持通过JS打开新的窗口
        webSetting.setLoadsImagesAutomatically(true);//自动加载图片
        webSetting.setUseWideViewPort(true);//设置此属性,可任意比例缩放
        webSetting.setLoadWithOverviewMode(true);
        webSetting.setUseWideViewPort(true);
        webSetting.setJavaScriptEnabled(true);
        webSetting.setDomStorageEnabled(false);
        webSetting.setDefaultTextEncodingName("utf-8");//设置编码格式
        webSetting.setAppCacheEnabled(false);
        webSetting.setTextZoom(100);
        // With LOAD_NO_CACHE and the app cache off, each load is fetched from the network.
        webSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Compatibility mode lets an HTTPS page load some HTTP content on API 21 and later.
            webSetting.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // Runs before loadUrl so the cookies are in place for the first request.
        CarCookieUtils.synAllCookies(AppointmentActivity.this, url, String.valueOf(CommonIntgerParameter.USER_MEMBER_ID), CommonIntgerParameter.USER_MEMBER_HURL, CommonIntgerParameter.USER_MEMBER_NAME);
        webView.loadUrl(url);//加载需要显示的网页
        webView.addJavascriptInterface(new JavaScriptObject(this), "mJsBridge");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                // Only http or https links whose host differs from the launch URL's host leave;
                // other schemes and same-host links return false, so the WebView loads them
                // itself.
                if (URLUtil.isNetworkUrl(url) && !TextUtils.equals(Uri.parse(url).getHost(), Uri.parse(AppointmentActivity.this.url).getHost())) {
                    // A page of another site opens in the browser, away from this page's bridge.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    return true;
                }
                return false;
            }
        });
        // Sends an open event with the page title under the detail-page label through
        // ZhugeUtils.countBuy.
        JSONObject zhugeEventArticaleDetailPage = new JSONObject();
        try {
            zhugeEventArticaleDetailPage.put("文章标题", webView.getTitle());
        } catch (Exception e) {
            e.printStackTrace();
        }
        ZhugeUtils.countBuy(zhugeEventArticaleDetailPage, "【页面】日历-文章详情页");
    }

    /**
     * 供网页JS调用的接口
     */
    public class JavaScriptObject {
        Context mContxt;
        public JavaScriptObject(Context mContxt) {
            this.mContxt = mContxt;
        }

        /**
         * 文章内容连接点击
         * @param url
         */
        @JavascriptInterface
        public void artLinkJump(String url) {
            // Passes the link to SwitchWebIntentUtils, with this activity as the context.
            SwitchWebIntentUtils.switchNewIntent(url, (Activity) mContxt);
        }

        @JavascriptInterface
        public void getKeyboard(final String str) {
            try {
                // Puts the page's text in the reply box hint; showKeyboard then focuses the box
                // and shows the keyboard 400 ms later.
                AppointmentActivity.this.runOnUiThread(new Runnable() {
                    public void run() {
                        replyEdit.setHint(str);
                    }
                });
                showKeyboard();
            } catch (Exception e) {
                Log.e("wwww", e.toString());
            }
        }

        @JavascriptInterface
        public void clearInput() {
            AppointmentActivity.this.runOnUiThread(new Runnable() {
                public void run() {
                    // Empties the reply box, restores the default hint and calls the page's
                    // clearTarget; 400 ms later the keyboard is hidden from whichever view then
                    // has focus, and nothing happens if none has.
                    replyEdit.setText("");
                    replyEdit.setHint("我要说两句");
                    webView.loadUrl("javascript:clearTarget()");//清空判断
                }
            });
            timer.schedule(new TimerTask() {

                @Override
                public void run() {
                    View focusView = AppointmentActivity.this.getCurrentFocus();
                    if (focusView == null) {
                        return;
                    }
                    InputMethodManager mInputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    mInputMethodManager.hideSoftInputFromWindow(focusView.getWindowToken(), 0);
                }
            }, 400);
            //隐藏键盘

        }

        @JavascriptInterface
        public void goLogin() {
            // Opens the login screen and finishes this one.
            Intent intent = new Intent();
            intent.setClass(mContxt, SyvonixLoginActivity.class);
            startActivity(intent);
            finish();
        }

        @JavascriptInterface
        public void showPanel() {
            // Shows the reply bar after 400 ms; hidePanel hides it with the same delay, and both
            // use the one timer thread, so the calls keep their order.
            timer.schedule(new TimerTask() {

                @Override
                public void run() {
                    AppointmentActivity.this.runOnUiThread(new Runnable() {
                        public void run() {
                            replyLayout.setVisibility(View.VISIBLE);
                        }
                    });
                }
            }, 400);

        }

        @JavascriptInterface
        public void hidePanel() {
            timer.schedule(new TimerTask() {

                @Override
                public void run() {
                    AppointmentActivity.this.runOnUiThread(new Runnable() {
                        public void run() {
                            replyLayout.setVisibility(View.GONE);
                        }
                    });
                }
            }, 400);

        }

        @JavascriptInterface
        public void artBooking(String startTime, String endTime, String title) {
            // Stores the page's start time, end time and title for BindCalendarReminder, then asks
            // for calendar and storage permissions with request code 100.
            startTimeDate = startTime;
            endTimeDate = endTime;
            titleContent = title;
            final String[] calendarPermissions = new String[]{Manifest.permission.WRITE_CALENDAR, Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_EXTERNAL_STORAGE};
            AppointmentActivity.this.runOnUiThread(new Runnable() {
                public void run() {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        PermissionsUtils.checkAndRequestMorePermissions(mContxt, calendarPermissions, 100, new PermissionsUtils.PermissionRequestSuccessCallBack() {
                            @Override
                            public void onHasPermission() {
                                // Any exception while writing the event is caught and shown as a
                                // toast asking the user to enable calendar permission.
                                try {
                                    BindCalendarReminder();
                                } catch (Exception e) {
                                    Toast.makeText(AppointmentActivity.this, "预约失败请开启日历权限", Toast.LENGTH_LONG).show();
                                }
                            }
                        });
                    }
                }
            });
        }

        /**
         * 相关文章去查看
         * @param url
         * @param title
         */
        @JavascriptInterface
        public void artActGoView(String url, String title) {
            // Logs the click with its title, then opens the article detail screen with the url,
            // the title and an id cut from the url.
            JSONObject zhugeEventOpenDetail = new JSONObject();
            try {
                zhugeEventOpenDetail.put("文章标题", title);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            ZhugeUtils.EventCount(zhugeEventOpenDetail, "日历-文章详情-去查看");
            Intent i = new Intent(AppointmentActivity.this, ArticaleDetailWebViewActivity.class);
            i.putExtra("url", url);
            i.putExtra("headText", title);
            // The id runs from just after the first '=' to the next '&', or to the end if there is
            // none: "x?id=42&t=1" gives "42" and "x?id=42" also gives "42".
            i.putExtra("id", url.substring(url.indexOf("=") + 1, url.indexOf("&", url.indexOf("=") + 1) >= 0 ? url.indexOf("&", url.indexOf("=") + 1) : url.length()));
            startActivity(i);
        }

        /**
         * 打开图片浏览页
         *
         * @param URL
         */
        @JavascriptInterface
        public void noticeSaveImg(String URL) {
            // The handler was created with the activity on the main thread, so the photo browser
            // is started from there with the image URL.
            handler.sendMessage(handler.obtainMessage(1, URL));
        }
    }

    @Override
    public void finish() {
        // Every close path, including the drag, the fling and the close button, comes through
        // here, so the exit slide is set after super.finish.
        super.finish();
        overridePendingTransition(0, R.anim.bottom_out);
    }
    @OnClick(R.id.image_close)
    public void closeAppoinMent() {
        finish();
    }

    @OnClick(R.id.send_textview_activity_findarticale)
    public void sendMessage() {
        if (replyEdit.getText().length() > 0) {
            // Newlines become <br>, backslashes are doubled before quotes are escaped so the added
            // backslashes aren't doubled, and single quotes become \', so the text stays inside
            // the quoted argument: it's becomes it\'s.
            webView.loadUrl("javascript:createComment('" + replyEdit.getText().toString().replace("\n","<br>").replaceAll("\\\\", "\\\\\\\\").replace("'", "\\'") + "')");
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Runs for any request code and result, using the times artBooking stored.
        BindCalendarReminder();
    }

    /**
     * Converts the stored time strings with getStringToDate and adds an event whose title and
     * description are both titleContent; a returned id of -1 counts as failure.
     */
    public void BindCalendarReminder() {
        long starttime = CalendarReminderUtils.getStringToDate(startTimeDate);
        long endtime = CalendarReminderUtils.getStringToDate(endTimeDate);
        int successid = CalendarReminderUtils.addCalendarEvent(AppointmentActivity.this, titleContent, titleContent, starttime, endtime);
        JSONObject zhugeEventAppointment = new JSONObject();
        try {
            zhugeEventAppointment.put("文章标题", titleContent);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (successid != -1) {
            try {
                zhugeEventAppointment.put("预约成功", "是");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Posted to the WebView because this method can run on the bridge's thread; actMakeSuc
            // tells the page the booking worked.
            webView.post(new Runnable() {
                @Override
                public void run() {
                    webView.loadUrl("javascript:actMakeSuc()");
                }
            });
        } else {
            try {
                zhugeEventAppointment.put("预约成功", "否");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // On failure the permission dialog is shown and the page is not notified.
            CalendarReminderUtils.showPermissonDialog(AppointmentActivity.this);
        }
        ZhugeUtils.EventCount(zhugeEventAppointment, "日历-文章详情-预约");

    }

    /**
     * 显示键盘
     */
    private void showKeyboard() {
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                AppointmentActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Both focusable flags are set before requestFocus so the box can take
                        // focus in touch mode before the keyboard is shown.
                        replyEdit.setFocusable(true);
                        replyEdit.setFocusableInTouchMode(true);
                        replyEdit.requestFocus();
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.showSoftInput(replyEdit, 0);
                    }
                });
            }
        }, 400);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only touches that no view consumed reach here; when a view has focus the keyboard is
        // hidden, and that call's result is returned instead of the default handling.
        if (getCurrentFocus() != null) {
            InputMethodManager mInputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            return mInputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void onLayoutChange(View view, int left, int top, int right,
                               int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // A bottom of 0 on either side is ignored. With keyHeight 500, a bottom going from 2000 to
        // 1200 is the keyboard rising and is left alone, while 1200 back to 2000 clears the reply
        // box and the page's target.
        if (oldBottom != 0 && bottom != 0 && (oldBottom - bottom > keyHeight)) {
            //软键盘弹起，不做处理
        } else if (oldBottom != 0 && bottom != 0 && (bottom - oldBottom > keyHeight)) {
            //软键盘收起，清空输入
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    webView.loadUrl("javascript:clearTarget()");
                    replyEdit.setText("");
                    replyEdit.setHint("我要说两句");
                }
            });
        }
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    ArrayList<String> record = (ArrayList<String>) msg.obj;
                    String titleStr = record.get(0);
                    String timeStr = record.get(1);
                    break;
                // Case 1 comes from noticeSaveImg and carries the image URL as a String.
                case 1:
                    Intent intent = new Intent(getApplicationContext(), PhotoBrowserActivity.class);
                    intent.putExtra("imageurl", (String) msg.obj);
                    startActivity(intent);
                    break;
            }
        }
    };

    @Override
    protected void onDestroy() {
        // Logs a close event with the page title before super.onDestroy.
        JSONObject zhugeEventArticaleDetailPageClose = new JSONObject();
        try {
            zhugeEventArticaleDetailPageClose.put("文章标题", webView.getTitle());
        } catch (Exception e) {
            e.printStackTrace();
        }
        ZhugeUtils.EventCount(zhugeEventArticaleDetailPageClose, "日历-文章详情页-关闭");
        super.onDestroy();
    }
}
