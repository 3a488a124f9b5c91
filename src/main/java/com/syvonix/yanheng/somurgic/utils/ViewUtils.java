/*
 * Turns views into ARGB bitmaps on a white background, always through draw, and saves such a
 * bitmap to the gallery through FileUtils. The helpers differ only in the size they draw at: a
 * ScrollView's summed child heights, a view's current size, or a size measured fresh for a view
 * that is not on screen.
 */
package com.syvonix.yanheng.somurgic.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.widget.ScrollView;

/**
 * 把界面画成图片（分享、保存用）。
 */
public class ViewUtils {

    /**
     * ScrollView 的全部内容（不只是可见部分）画成一张图。
     */
    public static Bitmap getBitmapByView(ScrollView scrollView) {
        int height = 0;
        for (int i = 0; i < scrollView.getChildCount(); i++) {
            // A ScrollView holds a single child, so this is that child's full laid-out height,
            // including any part scrolled out of sight.
            height += scrollView.getChildAt(i).getHeight();
        }
        return draw(scrollView, scrollView.getWidth(), height);
    }

    /**
     * 已布局好的 view 按当前大小画成图。
     */
    public static Bitmap viewConversionBitmap(View view) {
        // A view that has not been laid out yet is 0 by 0 here, and draw turns that into a blank 1
        // by 1 bitmap.
        return draw(view, view.getWidth(), view.getHeight());
    }

    /**
     * 首页分享卡片：它不显示在屏幕上，先按内容量好大小、排好位置再画。
     */
    public static Bitmap viewConversionBitmapHome(View view) {
        // Uses the full screen width, not a parent's width, because the card has no parent to size
        // it.
        int width = view.getResources().getDisplayMetrics().widthPixels;
        // The UNSPECIFIED height lets the content decide, so the bitmap is as tall as the card's
        // content.
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        return draw(view, view.getMeasuredWidth(), view.getMeasuredHeight());
    }

    /**
     * 把 view 画成图存进相册，返回文件路径（失败为 null）。
     */
    public static String viewSaveToImage(Context context, View view) {
        Bitmap bitmap = viewConversionBitmap(view);
        String path = FileUtils.saveBitmap(context, bitmap);
        // Recycled right after the save because the bitmap is used only for the file; the caller
        // gets nothing back except the path.
        bitmap.recycle();
        return path;
    }

    /**
     * Four bytes per pixel: a 1080 by 1920 view takes about 8.3 MB while the bitmap lives.
     */
    static Bitmap draw(View view, int width, int height) {
        // A view that has not been laid out yet is 0x0; a bitmap needs at least one pixel.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(width, 1), Math.max(height, 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Painted white first, so transparent parts of the view come out white and not black in a
        // saved JPEG.
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        return bitmap;
    }
}
