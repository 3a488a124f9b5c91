/*
 * Checks a set of runtime permissions and either reports at once that all are held or asks the
 * user for the missing ones.
 */
package com.syvonix.yanheng.somurgic.calendar.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class PermissionsUtils {

    public interface PermissionRequestSuccessCallBack {
        /**
         * 所需权限都已有。
         */
        void onHasPermission();
    }

    /**
     * 权限都已授予时直接回调；否则向用户申请还没有的权限（context 须是 Activity），
     * 结果交给该 Activity 的 onRequestPermissionsResult。
     */
    public static void checkAndRequestMorePermissions(Context context, String[] permissions, int requestCode,
                                                      PermissionRequestSuccessCallBack callBack) {
        // Collects only the permissions not yet granted, so the system dialog asks for just those.
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            // An empty permissions array also lands here, so the callback runs straight away.
            callBack.onHasPermission();
        } else {
            // The cast throws ClassCastException when context is not an Activity, and the result
            // arrives later, keyed by requestCode.
            ActivityCompat.requestPermissions((Activity) context, missing.toArray(new String[0]), requestCode);
        }
    }
}
