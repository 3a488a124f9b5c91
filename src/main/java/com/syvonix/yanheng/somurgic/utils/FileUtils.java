/*
 * Writes a bitmap as a JPEG into a public Pictures subfolder, then broadcasts a media-scan request
 * so gallery apps list the new file. savePhoto runs saveBitmap on a new thread and reports through
 * SaveResultCallback. H5Utils and ViewUtils call saveBitmap directly, so for them the write
 * happens on the caller's thread.
 */
package com.syvonix.yanheng.somurgic.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片存进相册：写到外部存储 Pictures/somurgic 下，再通知媒体库扫描。
 */
public class FileUtils {

    /**
     * Both methods run on the worker thread, so an implementation must post to the main thread
     * before touching any view.
     */
    public interface SaveResultCallback {
        void onSavedSuccess();

        void onSavedFailed();
    }

    /**
     * 在后台线程保存，结果在该线程回调。
     */
    public static void savePhoto(final Context context, final Bitmap bitmap, final SaveResultCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (saveBitmap(context, bitmap) != null) {
                    callback.onSavedSuccess();
                } else {
                    callback.onSavedFailed();
                }
            }
        }).start();
    }

    /**
     * 存成 JPEG 并通知媒体库，返回文件路径；写不进去时返回 null。
     */
    static String saveBitmap(Context context, Bitmap bitmap) {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "somurgic");
        // The folder is created on first use; if it is missing and cannot be made, nothing is
        // written and null is returned.
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        // The name is the current millisecond time, so each save creates a new file instead of
        // overwriting an earlier one.
        File file = new File(dir, "somurgic_" + System.currentTimeMillis() + ".jpg");
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            // Quality 100 keeps the most detail at the cost of size; JPEG has no alpha channel, so
            // any transparency in the bitmap is lost.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
        // Runs only after the stream is closed, so the scanner sees the complete file.
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        return file.getAbsolutePath();
    }
}
