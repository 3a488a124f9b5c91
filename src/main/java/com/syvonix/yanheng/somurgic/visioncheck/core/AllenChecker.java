/*
 * Wraps the params in an intent aimed at the service class they name and starts that service.
 * setService must have been called on the builder, because the intent is built from getService().
 */
package com.syvonix.yanheng.somurgic.visioncheck.core;

import android.content.Context;
import android.content.Intent;

/**
 * 版本检查入口：启动参数里的检查服务
 */
public class AllenChecker {

    public static void startVersionCheck(Context context, VersionParams params) {
        Intent intent = new Intent(context, params.getService());
        intent.putExtra(VersionParams.KEY, params);
        context.startService(intent);
    }
}
