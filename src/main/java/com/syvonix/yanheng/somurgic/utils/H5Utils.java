/*
 * Captures a WebView or another view into a bitmap and saves bitmaps to the gallery, passing
 * drawing to ViewUtils and file writing to FileUtils. captureWebView measures and lays out the
 * WebView again at its full content height before drawing, so the view keeps that size afterwards.
 */
package com.syvonix.yanheng.somurgic.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;

/**
 * H5 分享页（WebView）截图与保存。
 */
public class H5Utils {

    /**
     * view（通常是 WebView）当前显示的内容画成图。
     */
    public static Bitmap getViewBitmap(View view) {
        return ViewUtils.viewConversionBitmap(view);
    }

    /**
     * 整个网页（含需要滚动才能看到的部分）画成图。
     */
    @SuppressWarnings("deprecation")
    public static Bitmap captureWebView(WebView webView) {
        // getContentHeight is in CSS pixels and the scale turns it into screen pixels: 2000 at
        // scale 2.5 gives 5000.
        int contentHeight = (int) (webView.getContentHeight() * webView.getScale());
        // The height is never less than the current height, so a short page still fills the
        // visible area.
        webView.measure(View.MeasureSpec.makeMeasureSpec(webView.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(Math.max(contentHeight, webView.getHeight()), View.MeasureSpec.EXACTLY));
        // Layout keeps the current top-left corner; only the right and bottom edges move to the
        // new measured size.
        webView.layout(webView.getLeft(), webView.getTop(), webView.getLeft() + webView.getMeasuredWidth(),
                webView.getTop() + webView.getMeasuredHeight());
        return ViewUtils.draw(webView, webView.getMeasuredWidth(), webView.getMeasuredHeight());
    }

    /**
     * view 截图存进相册，返回文件路径。
     */
    public static String viewSaveToImage(View view, Context context) {
        return ViewUtils.viewSaveToImage(context, view);
    }

    /**
     * 图片存进相册，返回文件路径（失败为 null）。
     */
    public static String viewSaveBitmapToImage(Bitmap bitmap, Context context) {
        // Runs the file write on the caller's thread; on the main thread it blocks the UI until
        // the JPEG is written.
        return FileUtils.saveBitmap(context, bitmap);
    }
}
