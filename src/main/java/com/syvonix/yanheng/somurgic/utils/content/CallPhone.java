/*
 * Opens the system dialer with a number already filled in, from a given activity.
 */
package com.syvonix.yanheng.somurgic.utils.content;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public class CallPhone {

    /**
     * 打开拨号界面并填好号码（由用户按拨打）。
     */
    public static void call(String phone, Activity activity) {
        // ACTION_DIAL needs no call permission, and the number is appended to "tel:" exactly as
        // given.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        // NEW_TASK keeps the dialer in its own task rather than in this app's back stack.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }
}
