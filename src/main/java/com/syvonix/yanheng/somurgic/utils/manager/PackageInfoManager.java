/*
 * Lazily created singleton that reads this app's own PackageInfo and returns one field as a
 * String, chosen by an int selector.
 */
package com.syvonix.yanheng.somurgic.utils.manager;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.syvonix.yanheng.somurgic.App;

/**
 * PackageInfo 工具类
 *
 */

public class PackageInfoManager {

    private static final int VERSION_CODE = 16;

    private static final int VERSION_NAME = 17;

    private static final int APP_NAME = 18;

    private static PackageInfoManager packageInfoManager;

    /**
     * Synchronized on the class, so concurrent first calls still create exactly one instance.
     */
    public static synchronized PackageInfoManager getInstance() {
        if (packageInfoManager == null) {
            packageInfoManager = new PackageInfoManager();
        }
        return packageInfoManager;
    }

    private PackageInfoManager() {
        super();
    }


    /**
     * Returns versionCode as text for 16, versionName for 17 and the label resource string for 18.
     * It returns null for any other value, or when the package lookup throws
     * NameNotFoundException. For example, versionCode 3 becomes "3".
     */
    public String getVersionInfo(int type) {
        PackageManager pm = App.getApp().getPackageManager();
        PackageInfo pi = null;
        try {
            pi = pm.getPackageInfo(App.getApp().getPackageName(), 0);
            if (type == VERSION_CODE) {// build version code
                return String.valueOf(pi.versionCode);
            } else if (type == VERSION_NAME) {// build version name
                return pi.versionName;
            } else if (type == APP_NAME) {// app name
                return App.getApp().getString(pi.applicationInfo.labelRes);
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

}
