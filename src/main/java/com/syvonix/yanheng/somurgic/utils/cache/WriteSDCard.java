/*
 * Reads and writes files directly under the external storage root, each addressed by a bare file
 * name joined to that root path. A drawable resource reaches disk through a chain: the resource id
 * is resolved to a Drawable, unwrapped to its Bitmap, then compressed into the named file. Strings
 * are stored as UTF-8 bytes and read back line by line, and a file can be deleted by the same
 * name. The methods are static and share no state beyond the log tag, and caught failures are
 * printed rather than rethrown.
 */
package com.syvonix.yanheng.somurgic.utils.cache;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.support.annotation.DrawableRes;
import android.util.Log;

import com.yuyh.library.imgsel.utils.LogUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;

public class WriteSDCard {

    /**
     * Tag for the Log.d calls only; the LogUtils messages in saveStringToFile do not use it.
     */
    private static final String TAG = "ContentValues";

    /**
     * 把drawable的资源保存到sdcard中
     *
     * @param context       上下文
     * @param drawabelResId 资源id
     * @param fileName      保存的文件名
     * @param compressFormat 保存格式
     */
    public static void saveDrawableById(Context context, @DrawableRes int drawabelResId, String fileName, Bitmap.CompressFormat compressFormat) {
        // The resource must resolve to a BitmapDrawable, since drawableToBitmap casts to that
        // type.
        saveBitmap(drawableToBitmap(idToDrawable(context, drawabelResId)), fileName, compressFormat);
    }

    public static Drawable idToDrawable(Context context, @DrawableRes int resId) {
        return context.getResources().getDrawable(resId);
    }


    public static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable == null) {
            return null;
        }
        // Only BitmapDrawable instances can be unwrapped; other Drawable types, such as vector or
        // shape drawables, fail this cast with ClassCastException.
        return ((BitmapDrawable) drawable).getBitmap();
    }

    /**
     * 保存图片到SD卡
     */
    public static void saveBitmap(Bitmap bitmap, String name, Bitmap.CompressFormat compressFormat) {
        // The file sits directly in the external storage root, so a name like "a.png" maps to
        // root/a.png, and an existing file there is overwritten.
        File f = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator, name);
        Log.d(TAG, "saveBitmap: " + f.getAbsolutePath());
        try {
            FileOutputStream fos = new FileOutputStream(f);
            // Quality 100 requests maximum quality; lossless formats such as PNG ignore this
            // value.
            bitmap.compress(compressFormat, 100, fos);
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 删除文件
     */
    public static void deletefile(String fileName) {
        try {
            File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator, fileName);
            // The boolean result is ignored, so a missing file produces no error.
            file.delete();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 向指定文件中写入数据
     */
    public static void saveStringToFile(String body, String fileName) {
        FileOutputStream fos = null;
        File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator, fileName);
        try {
            fos = new FileOutputStream(file);
            // Encodes as UTF-8, so "é" becomes two bytes on disk.
            byte[] bytes = body.getBytes("utf-8");
            fos.write(bytes);
            fos.flush();
            fos.close();
            LogUtils.e(" write success ...");
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.e(" write failed ...");
        }
    }

    /**
     * 读取文件中的数据
     */
    public static String getStringToFile(String fileName) {
        File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator, fileName);
        Log.d(TAG, "read file exites =  " + file.exists());
        if (file.exists()) {
            FileInputStream fis = null;
            try {
                fis = new FileInputStream(file);

                BufferedReader br = new BufferedReader(new InputStreamReader(fis));

                StringBuffer sb = new StringBuffer();
                String text = null;
                Log.d(TAG, "read bufferReader =  " + br);
                try {
                    // readLine strips line terminators and the loop appends lines without them, so
                    // a file holding "ab\ncd" comes back as "abcd".
                    while ((text = br.readLine()) != null) {
                        sb.append(text);
                        Log.d(TAG, "read line =  " + text);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                br.close();
                fis.close();
                Log.d(TAG, "read sb.toString() =  " + sb.toString());
                return sb.toString();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Reached when the file does not exist or when opening or closing it throws, so callers
        // must handle null.
        return null;
    }

}
