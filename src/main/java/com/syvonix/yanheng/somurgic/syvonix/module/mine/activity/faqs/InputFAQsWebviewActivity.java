package com.syvonix.yanheng.somurgic.syvonix.module.mine.activity.faqs;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.api.common.CommonIntgerParameter;
import com.syvonix.yanheng.somurgic.ui.js.ArticaleJsObject;
import com.syvonix.yanheng.somurgic.utils.CookieUtils;
import com.syvonix.yanheng.somurgic.utils.FastClickUtils;
import com.syvonix.yanheng.somurgic.utils.view.BaseActivity;
import com.syvonix.yanheng.somurgic.view.ObservableWebView;
import com.yuyh.library.imgsel.ImageLoader;
import com.yuyh.library.imgsel.ImgSelActivity;
import com.yuyh.library.imgsel.ImgSelConfig;

import java.util.List;

/**
 * 提问 / 写回答的网页。取消关闭页面；提交调用页面的 submit(匿名)；
 * 图片按钮从相册选一张图交给页面的 addImage(路径)；页面提交成功后调用 mJsBridge.submitSuccess()。
 */
public class InputFAQsWebviewActivity extends BaseActivity {

    /**
     * Request code checked in onActivityResult to recognise the picker's result.
     */
    private static final int REQUEST_IMAGE = 100;

    @BindView(R.id.activity_webview_activity_input_faqs)
    ObservableWebView webview;
    @BindView(R.id.cancel_textview_activity_input_faqs)
    AppCompatTextView cancelTv;
    @BindView(R.id.submit_textview_activity_input_faqs)
    AppCompatTextView submitTv;
    @BindView(R.id.title_textview_activity_input_faqs)
    AppCompatTextView titleTv;
    @BindView(R.id.bottom_view_activity_input_faqs)
    LinearLayout hideview;
    @BindView(R.id.bottom2_view_activity_input_faqs)
    LinearLayout hide2view;
    @BindView(R.id.bottom_view_no_name)
    LinearLayout bottom_view_no_name;
    @BindView(R.id.switch_button_no_name)
    Switch switch_button_no_name;
    @BindView(R.id.hide_image_activity_input_faqs)
    AppCompatImageView hideImg;
    @BindView(R.id.image_activity_input_faqs)
    AppCompatImageView imageBtn;
    @BindView(R.id.hint_imageview_input_faqs)
    AppCompatImageView hintImgBtn;
    @BindView(R.id.hint_layout_input_faqs)
    LinearLayout hintLayout;
    @BindView(R.id.root_view_activity_input_faqs)
    LinearLayout rootView;
    @BindView(R.id.layout_webview_activity_input_faqs)
    RelativeLayout webviewLayout;

    /**
     * The "url" extra set here is read back in onCreate.
     */
    public static void actionInputFAQsWebviewActivity(Context context, String url) {
        Intent intent = new Intent(context, InputFAQsWebviewActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_input_faqs_webview);
        ButterKnife.bind(this);
        String url = getIntent().getStringExtra("url");
        // 只有提问页可以匿名
        bottom_view_no_name.setVisibility(url != null && url.contains("askPage") ? View.VISIBLE : View.GONE);
        // The hint panel starts collapsed and is toggled by the hint text.
        hintLayout.setVisibility(View.GONE);

        WebSettings settings = webview.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDefaultTextEncodingName("utf-8");
        // A plain WebViewClient keeps link navigation inside this view instead of handing it to a
        // browser.
        webview.setWebViewClient(new WebViewClient());
        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                titleTv.setText(title);
            }
        });
        // The name "mJsBridge" must match the object the page calls into.
        webview.addJavascriptInterface(new Js2Android(this), "mJsBridge");
        // Cookies are synced before loadUrl so that the first request already carries the member's
        // details.
        CookieUtils.synAllCookies(this, url, String.valueOf(CommonIntgerParameter.USER_MEMBER_ID),
                CommonIntgerParameter.USER_MEMBER_HURL, CommonIntgerParameter.USER_MEMBER_NAME);
        webview.loadUrl(url);
    }

    @OnClick({R.id.cancel_textview_activity_input_faqs, R.id.submit_textview_activity_input_faqs, R.id.hide_image_activity_input_faqs, R.id.image_activity_input_faqs, R.id.hint_textview_input_faqs})
    public void onViewClicked(View view) {
        if (!FastClickUtils.isNotFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.cancel_textview_activity_input_faqs:
                finish();
                break;
            case R.id.submit_textview_activity_input_faqs:
                // For example, with the switch on this loads "javascript:submit(1)".
                webview.loadUrl("javascript:submit(" + (switch_button_no_name.isChecked() ? 1 : 0) + ")");
                break;
            case R.id.hide_image_activity_input_faqs:
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                // Uses the root view's window token so the keyboard closes whichever field has
                // focus.
                imm.hideSoftInputFromWindow(rootView.getWindowToken(), 0);
                break;
            case R.id.image_activity_input_faqs:
                pickImage();
                break;
            case R.id.hint_textview_input_faqs:
                // show is true when the panel was hidden. The arrow icon is swapped to match the
                // new state.
                boolean show = hintLayout.getVisibility() != View.VISIBLE;
                hintLayout.setVisibility(show ? View.VISIBLE : View.GONE);
                hintImgBtn.setImageResource(show ? R.drawable.xiala : R.drawable.up);
                break;
        }
    }

    private void pickImage() {
        ImgSelConfig config = new ImgSelConfig.Builder(this, new ImageLoader() {
            @Override
            public void displayImage(Context context, String path, ImageView imageView) {
                Glide.with(context).load(path).into(imageView);
            }
        })
                .multiSelect(false)
                .btnText("Confirm")
                .btnTextColor(Color.WHITE)
                .title("相册")
                .needCamera(true)
                .build();
        // The selection comes back in onActivityResult under REQUEST_IMAGE.
        ImgSelActivity.startActivity(this, config, REQUEST_IMAGE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_IMAGE && resultCode == RESULT_OK && data != null) {
            // Only the first path is used, matching multiSelect(false).
            List<String> pathList = data.getStringArrayListExtra("result");
            if (pathList != null && !pathList.isEmpty()) {
                webview.loadUrl("javascript:addImage('file://" + pathList.get(0) + "')");
            }
        }
    }

    /**
     * Bridge object exposed to the page, built on ArticaleJsObject with this activity.
     */
    public class Js2Android extends ArticaleJsObject {

        public Js2Android(Activity activity) {
            super(activity);
        }

        /** 页面提交成功 */
        @JavascriptInterface
        public void submitSuccess() {
            // JavaScript interface methods run off the main thread, so the toast and finish are
            // posted to the UI thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(InputFAQsWebviewActivity.this, "提交成功", Toast.LENGTH_SHORT).show();
                    finish();
                }
            });
        }
    }
}
