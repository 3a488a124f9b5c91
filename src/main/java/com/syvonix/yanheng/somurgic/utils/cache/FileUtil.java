package com.syvonix.yanheng.somurgic.utils.cache;

import android.os.Environment;

import java.io.File;

public class FileUtil {

    /**
     * 是否有可读写的外部存储（SD 卡）。
     */
    public static boolean isExistSD() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    public static boolean fileExists(String path) {
        return new File(path).exists();
    }

    /**
     * 地址最后一个 "/" 之后、"?" 之前的部分，如 http://a/b/c.pdf?x=1 得 c.pdf。
     */
    public static String extractFileNameFromURL(String url) {
        String name = url.substring(url.lastIndexOf('/') + 1);
        int query = name.indexOf('?');
        return query >= 0 ? name.substring(0, query) : name;
    }
}
