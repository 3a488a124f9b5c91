/*
 * A WebView subclass that adds no behavior of its own and only passes the context and XML
 * attributes up to WebView.
 */
package com.syvonix.yanheng.somurgic.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * 基因卡片页的 WebView（页面被整张截图分享）。
 */
public class MWebview extends WebView {

    public MWebview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
