/*
 * Downloads an image over HTTP and decodes it into a Bitmap, blocking the calling thread. When the
 * download or decode fails, it returns the app's launcher icon instead of null.
 */
package com.syvonix.yanheng.somurgic.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class BitmapUtils {

    /**
     * 下载网络图片（须在后台线程调用）；下载或解码失败时用应用图标代替。
     */
    public static Bitmap returnBitmap(String url, Context context) {
        Bitmap bitmap = null;
        HttpURLConnection conn = null;
        InputStream is = null;
        try {
            // Connecting and reading each give up after 10 seconds; a timeout throws into the
            // catch below and so ends in the icon fallback.
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            conn.setDoInput(true);
            conn.connect();
            is = conn.getInputStream();
            // decodeStream returns null rather than throwing when the bytes are not an image, and
            // the null check below handles that too.
            bitmap = BitmapFactory.decodeStream(is);
            is.close();
            conn.disconnect();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (Exception ignored) {
                }
            }
            if (conn != null) {
                conn.disconnect();
            }
        }
        // Reached on any failure, including a malformed URL or an HTTP error status, because
        // getInputStream throws for error responses.
        if (bitmap == null) {
            bitmap = BitmapFactory.decodeResource(context.getResources(), context.getApplicationInfo().icon);
        }
        return bitmap;
    }
}
