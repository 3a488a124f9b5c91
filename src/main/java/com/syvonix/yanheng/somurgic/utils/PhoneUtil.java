/*
 * Asks the user for the camera permission; the answer comes back to the activity's
 * onRequestPermissionsResult with REQUEST_CODE_CAMERA.
 */
package com.syvonix.yanheng.somurgic.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.support.v4.app.ActivityCompat;

public class PhoneUtil {

    public static final int REQUEST_CODE_CAMERA = 100;

    /**
     * 相机不可用时向用户申请相机权限（context 须是 Activity）。
     */
    public static void requestPermissions(Context context) {
        // The cast throws ClassCastException if the context is not an Activity, such as an
        // application context.
        ActivityCompat.requestPermissions((Activity) context,
                new String[]{Manifest.permission.CAMERA}, REQUEST_CODE_CAMERA);
    }
}
