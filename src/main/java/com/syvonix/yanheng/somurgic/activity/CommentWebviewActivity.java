/*
 * Shows a web page in a WebView. The page URL, header title and a "from" code come from the
 * launching intent. initView reads these extras before initWebview uses title and url, so the
 * order of calls in onCreate matters. Back navigation goes back through web history, or closes the
 * screen when there is none. When from equals FROM_HOME_EVENT, a back step instead opens
 * TreeCollectorActivity on tab 0 and finishes. Links with the tel: scheme open a confirmation
 * dialog, and choosing to call opens the dialer.
 */
package com.syvonix.yanheng.somurgic.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.syvonix.module.mine.activity.TreeCollectorActivity;
import com.syvonix.yanheng.somurgic.utils.StatusBarUtils;
import com.syvonix.yanheng.somurgic.utils.view.BaseActivity;
import com.syvonix.yanheng.somurgic.utils.view.BaseFragment;
import com.syvonix.yanheng.somurgic.view.ScrollListView;

public class CommentWebviewActivity extends BaseActivity {
    /**
     * Defaults to 0 when the intent has no "from" extra, so the home-event branches are skipped.
     */
    private int from;
    public static final int FROM_HOME_EVENT = 1000;

    private String title;
    private String url;

    private AppCompatImageView backview;
    private AppCompatTextView titleView;
    private WebView webview;
    private View rootView;
    private ScrollListView scrollListView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_video);
        StatusBarUtils.setFullAndTranslucent(this);
        StatusBarUtils.setDarkStatusIcon(true, this);

        initView();
        initListener();
        initWebview();
    }

    /**
     * When web history exists and the screen came from the home event, goBack is still called, but
     * the activity then opens TreeCollectorActivity and finishes at once.
     */
    private void initListener() {
        backview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (webview.canGoBack()) {
                    webview.goBack();
                    if (from == FROM_HOME_EVENT) {
                        Intent intent = new Intent(CommentWebviewActivity.this, TreeCollectorActivity.class);
                        intent.putExtra("loginInfo", BaseFragment.getLoginInfo());
                        intent.putExtra("tab_type", 0);
                        startActivity(intent);
                        finish();
                    }
                } else {
                    finish();
                }
            }
        });
    }

    private void initView() {
        backview = (AppCompatImageView) findViewById(R.id.activity_webView_back);
        titleView = (AppCompatTextView) findViewById(R.id.activity_webView_text);
        rootView = findViewById(R.id.activity_scan_Title);

        webview = (WebView) findViewById(R.id.webview_video);
        scrollListView = (ScrollListView) findViewById(R.id.activity_webView_order_detail_slv);


        // A missing extra leaves title null. contains then throws, the catch absorbs it, and
        // setText(null) shows empty text.
        title = getIntent().getStringExtra("title");
        from = getIntent().getIntExtra("from", 0);

        try {
            // For example, "《服务协议》" becomes "服务协议" in the header.
            if (title.contains("《")) {
                title = title.replace("《", "").replace("》", "");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        titleView.setText(title);
        url = getIntent().getStringExtra("url");
    }

    private void initWebview() {
        WebSettings webSettings = webview.getSettings();

        webSettings.supportMultipleWindows();
        webSettings.setNeedInitialFocus(true);       //当webview调用requestFocus时为webview设置节点
        webSettings.setBuiltInZoomControls(true); //zoom       控制页面的缩放比例
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true); //允许js自动打开窗口
        webSettings.setLoadsImagesAutomatically(true);//load images automatically
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);


        webSettings.setJavaScriptEnabled(true);// 支持js
        // setMixedContentMode exists only from API 21; older versions keep their default handling
        // of mixed content.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        webSettings.setDomStorageEnabled(false); //关闭Local Storage
        webSettings.setDefaultTextEncodingName("utf-8");
        //APP缓存
        webSettings.setAppCacheEnabled(false);

        //协议类页面放大字体
        try {
            // For example, a title of "用户服务协议" gives text zoom 200, any other title gives 100, and
            // a null title throws here and falls back to 100.
            if (title.contains("服务协议") || title.contains("同意书") || title.contains("样本保存")) {
                webSettings.setTextZoom(200);
            } else {
                webSettings.setTextZoom(100);
            }
        } catch (Exception e) {
            webSettings.setTextZoom(100);
        }
        // The load is delayed 200 ms. The null check skips it if onDestroy has already released
        // and cleared webview.
        webview.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (webview != null) {
                    webview.loadUrl(url);// 加载url
                }
            }
        }, 200);


        webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }


            // Returning true stops the WebView from loading the URL; returning false lets it load
            // the URL itself.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, final String url) {

                // Navigating to exactly this address closes the screen. Any other URL that
                // uses the "tel:" scheme opens the call dialog instead of
                // loading.
                if (!TextUtils.equals("http://www.company.example/", url)) {
                    // The "tel:" prefix stays in the string passed to the dialog, which strips it
                    // only for display.
                    if (url.startsWith("tel:")) {
                        showCustomDialog(url);
                        return true;
                    }
                    //当前webView页面的操作
                    return false;
                } else {
                    //返回上一个页面
                    finish();
                    // The activity is finishing, but returning false still lets the WebView start
                    // loading this address.
                    return false;
                }
            }
        });
    }


    @Override
    protected void onDestroy() {
        // Blanks the page and clears history, then detaches the WebView from its parent before
        // destroy. Setting the field to null makes the pending delayed load do nothing.
        if (webview != null) {
            webview.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webview.clearHistory();
            ((ViewGroup) webview.getParent()).removeView(webview);
            webview.destroy();
            webview = null;
        }
        super.onDestroy();
    }

    /**
     * Returns true for the Back key, so it skips default handling; other keys get default handling. Back acts only on the
     * first ACTION_DOWN, so repeats and ACTION_UP do nothing.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Both the down and up Back events are consumed, so super never sees Back at all.
        if ((event.getKeyCode() == KeyEvent.KEYCODE_BACK)) {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                if (event.getRepeatCount() == 0) {
                    if (webview.canGoBack()) {
                        webview.goBack();
                        if (from == FROM_HOME_EVENT) {
                            Intent intent = new Intent(this, TreeCollectorActivity.class);
                            intent.putExtra("loginInfo", BaseFragment.getLoginInfo());
                            intent.putExtra("tab_type", 0);
                            startActivity(intent);
                            finish();
                        }
                    } else {
                        finish();
                    }
                }
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    // 弹出自定义对话框
    private void showCustomDialog(final String tel) {
        // The message shows the number without its "tel:" prefix. The call button opens
        // ACTION_VIEW on the full tel: URI, which brings up the dialer and does not place the
        // call. Cancel does nothing beyond the dialog's default dismissal.
        new AlertDialog.Builder(this)
                .setIcon(R.mipmap.icon)
                .setTitle(R.string.app_name)
                .setMessage(tel.replace("tel:", ""))
                // 设置按钮点击事件
                .setPositiveButton("呼叫", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, final int which) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri
                                .parse(tel));
                        startActivity(intent);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                }).show();

    }


    /**
     * The Back key is consumed in dispatchKeyEvent, so it does not reach this method. This path
     * also skips the home-event redirect.
     */
    @Override
    public void onBackPressed() {
        if (webview.canGoBack()) {
            webview.goBack();
        } else {
            finish();
        }
    }
}
