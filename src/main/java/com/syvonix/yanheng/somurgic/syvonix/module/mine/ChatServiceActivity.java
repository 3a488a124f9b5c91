/*
 * Shows a contact page in a WebView under a TitleBar whose back button finishes the activity.
 * onCreate sets the layout and binds the two views. It then wires the title bar, turns on
 * JavaScript and DOM storage, and installs a WebViewClient that hands tel: links to CallPhone.
 * Last, it syncs member cookies for the page URL and then loads it.
 */
package com.syvonix.yanheng.somurgic.syvonix.module.mine;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.api.common.CommonIntgerParameter;
import com.syvonix.yanheng.somurgic.utils.CookieUtils;
import com.syvonix.yanheng.somurgic.utils.content.CallPhone;
import com.syvonix.yanheng.somurgic.utils.view.BaseActivity;
import com.syvonix.yanheng.somurgic.widget.TitleBar;

/**
 * 联系客服：服务条款弹窗里“联系我们”打开的网页
 */
public class ChatServiceActivity extends BaseActivity {

    /**
     * The same constant is passed both to the cookie sync and to loadUrl, so changing it moves
     * both together.
     */
    public static final String CONTACT_URL = "https://app.example:8500/2017/app15/html/aboutMe.html";

    @BindView(R.id.customer_title)
    TitleBar customerTitle;
    @BindView(R.id.web_chat)
    WebView webChat;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_service);
        // ButterKnife.bind must come after setContentView, because it looks up customer_title and
        // web_chat in the layout that was just set.
        ButterKnife.bind(this);
        customerTitle.setTitleTxt("联系我们");
        customerTitle.setOnTitleClickListener(new TitleBar.OnTitleClickListener() {
            @Override
            public void onBackClick() {
                finish();
            }

            @Override
            public void onRinghtClick() {
            }
        });
        WebSettings settings = webChat.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        webChat.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.startsWith("tel:")) {
                    // substring(4) drops the "tel:" prefix, so "tel:123" passes "123". Returning
                    // true stops the WebView from loading the tel: URL itself, while false for
                    // every other URL lets it load in place.
                    CallPhone.call(url.substring(4), ChatServiceActivity.this);
                    return true;
                }
                return false;
            }
        });
        // The sync runs before loadUrl so that whatever it sets is in place for the first request;
        // USER_MEMBER_ID is turned into a String first.
        CookieUtils.synAllCookies(this, CONTACT_URL, String.valueOf(CommonIntgerParameter.USER_MEMBER_ID),
                CommonIntgerParameter.USER_MEMBER_HURL, CommonIntgerParameter.USER_MEMBER_NAME);
        webChat.loadUrl(CONTACT_URL);
    }
}
