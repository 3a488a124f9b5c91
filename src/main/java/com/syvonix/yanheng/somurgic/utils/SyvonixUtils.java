/*
 * Notification and navigation helpers. Notification state is read through hidden platform methods
 * by reflection, using the NotificationManager path on Android O and later and the AppOpsManager
 * path before that, and a reflection failure reads as disabled. showDialogNotice keeps asking the
 * user to enable notifications until they refuse once, which is recorded in a preference under the
 * caller's key. It logs each choice to analytics and opens the app's settings page through
 * goToSet.
 */
package com.syvonix.yanheng.somurgic.utils;

import android.app.AppOpsManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;

import com.syvonix.yanheng.somurgic.activity.CommentWebviewActivity;
import com.syvonix.yanheng.somurgic.api.common.CommonIntgerParameter;
import com.syvonix.yanheng.somurgic.utils.content.SharedPreferencesUtils;
import com.syvonix.yanheng.somurgic.view.UnlockDialog;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class SyvonixUtils {

    /**
     * True only for user type "A"; any other value, including null, gives false.
     */
    public static boolean isGrouopAorB() {
        if ("A".equals(CommonIntgerParameter.USER_TYPE)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 判断是否未开启通知
     */
    public static boolean isNotificationEnabled(Context context) {
        // Inverted: true means notifications are off, and it is also true when the check fails.
        return !isOpenNotice(context);
    }

    public static boolean isOpenNotice(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return isEnableV26(context);
        } else {
            return isEnableV19(context);
        }
    }

    /**
     * Unlike isNotificationEnabled, this returns true when notifications are on.
     */
    public static boolean isNotificationEnabled2(Context context) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            return isEnableV26(context);
        } else {
            return isEnableV19(context);
        }
    }

    private static String keyValues;
    public static void showDialogNotice(final Context context, final String contens, final String keys) {
        final UnlockDialog unlockDialog = new UnlockDialog(context);
        keyValues = keys;
        unlockDialog.setTitleText(contens);
        final String value = (String) SharedPreferencesUtils.get(context, keyValues, "");
        // An empty stored value means the user has not refused yet. A stored value skips showing
        // the dialog, though the listeners are still attached.
        if (TextUtils.isEmpty(value)) {
            unlockDialog.show();
        }
        unlockDialog.setBottomBtnClickListener(new UnlockDialog.onBottomBtnClcikListener() {
            @Override
            public void onBottomBtnClcik() {
                // Storing the text under the key is what stops later calls from showing the dialog
                // again.
                SharedPreferencesUtils.put(context, keys, contens);
                // The analytics event depends on whether the key contains the life-coach marker
                // text.
                if (keys.contains("生命教练")){
                    ZhugeUtils.count("生命教练服务拒绝打开消息通知");
                }else{
                    ZhugeUtils.count("购买完成点击拒绝打开消息通知");
                }
                unlockDialog.dismiss();
            }
        });
        unlockDialog.setTopBtnClickListener(new UnlockDialog.onTopBtnClcikListener() {
            @Override
            public void onTopBtnClcik() {
                if (keys.contains("生命教练")){
                    ZhugeUtils.count("生命教练服务允许打开消息通知");
                }else{
                    ZhugeUtils.count("购买完成点击允许打开消息通知");
                }
                // Allowing stores nothing and does not dismiss, so the dialog shows again on the
                // next call while the stored value stays empty.
                goToSet(context);
            }
        });
    }

    public static final String SETTINGS_ACTION = "android.settings.APPLICATION_DETAILS_SETTINGS";

    public static void goToSet(Context context) {
        // BASE is the lowest SDK level, so this first branch runs on every device. Both branches
        // open the same app-details screen for this package.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.BASE) {
            Intent localIntent = new Intent();
            localIntent.setAction(SETTINGS_ACTION);
            localIntent.setData(Uri.fromParts("package", context.getPackageName(), null));
            context.startActivity(localIntent);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Intent localIntent = new Intent();
            localIntent.setAction(SETTINGS_ACTION);
            localIntent.setData(Uri.fromParts("package", context.getPackageName(), null));
            context.startActivity(localIntent);
        }
    }

    private static final String CHECK_OP_NO_THROW = "checkOpNoThrow";
    private static final String OP_POST_NOTIFICATION = "OP_POST_NOTIFICATION";


    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public static boolean isEnableV19(Context context) {
        AppOpsManager mAppOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        ApplicationInfo appInfo = context.getApplicationInfo();
        String pkg = context.getApplicationContext().getPackageName();
        int uid = appInfo.uid;
        Class appOpsClass = null;
        try {
            appOpsClass = Class.forName(AppOpsManager.class.getName());
            // checkOpNoThrow takes the op code, the uid and the package and returns the op's mode
            // without throwing.
            Method checkOpNoThrowMethod = appOpsClass.getMethod(CHECK_OP_NO_THROW, Integer.TYPE, Integer.TYPE, String.class);
            Field opPostNotificationValue = appOpsClass.getDeclaredField(OP_POST_NOTIFICATION);
            // The field is static, so the argument passed to get is ignored.
            int value = (int) opPostNotificationValue.get(Integer.class);
            return ((int) checkOpNoThrowMethod.invoke(mAppOps, value, uid, pkg) == AppOpsManager.MODE_ALLOWED);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public static boolean isEnableV26(Context context) {
        try {
            // This local name hides the class constant of the same name, and only this method name
            // is used here.
            String CHECK_OP_NO_THROW = "areNotificationsEnabledForPackage";
            NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // getService returns the hidden notification service object, whose method is called
            // below with the package and uid.
            Method sServiceField = mNotificationManager.getClass().getDeclaredMethod("getService");
            sServiceField.setAccessible(true);
            Object sService = sServiceField.invoke(mNotificationManager);
            ApplicationInfo appInfo = context.getApplicationInfo();
            String pkg = context.getApplicationContext().getPackageName();
            int uid = appInfo.uid;
            Method method = sService.getClass().getDeclaredMethod(CHECK_OP_NO_THROW, String.class, int.class);
            method.setAccessible(true);
            return (boolean) method.invoke(sService, pkg, uid);
        } catch (Exception e) {
            // Any failure, including the method being absent on some release, counts as disabled.
            return false;
        }
    }

    /**
     * Opens the web page activity with an empty title and the given url as extras.
     */
    public static void intentCommentWeb(Context context, String url) {
        Intent intent = new Intent(context, CommentWebviewActivity.class);
        intent.putExtra("title", "");
        intent.putExtra("url", url);
        context.startActivity(intent);
    }
}
