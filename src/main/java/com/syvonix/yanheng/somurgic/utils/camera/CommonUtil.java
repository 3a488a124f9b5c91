/*
 * Tells whether a camera can actually be opened. It does this by opening the camera, writing its
 * parameters back and releasing it.
 */
package com.syvonix.yanheng.somurgic.utils.camera;

import android.hardware.Camera;
import android.os.Build;

public class CommonUtil {

    /**
     * 小米（MIUI）手机即使授予了相机权限也可能打不开相机，扫码前要再试一次相机。
     */
    public static final boolean isSpecialPhone = "Xiaomi".equalsIgnoreCase(Build.MANUFACTURER);

    /**
     * 相机能否打开：没有相机设备，或打开 / 读写参数失败时为 false。
     */
    public static boolean isCameraCanUse() {
        // A device with no camera returns false here, without trying to open one.
        if (Camera.getNumberOfCameras() == 0) {
            return false;
        }
        Camera camera = null;
        try {
            // Camera.open() opens the first back-facing camera and returns null when there is
            // none, so a device with only a front camera reports false.
            camera = Camera.open();
            if (camera == null) {
                return false;
            }
            // Writing the current parameters back makes the driver do real work, so a camera that
            // opens but is blocked fails here with an exception.
            camera.setParameters(camera.getParameters());
            return true;
        } catch (Exception e) {
            return false;
        } finally {
            // Release is in finally so that a successful probe does not keep the camera locked
            // against the scanner that opens it next.
            if (camera != null) {
                camera.release();
            }
        }
    }
}
