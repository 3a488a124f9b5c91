/*
 * Static checks on the file system: whether external storage is mounted for reading and writing,
 * and whether a path exists.
 */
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
        // Directories count as well, because exists() does not tell files and directories apart.
        return new File(path).exists();
    }
}
