/*
 * A started service that turns a VersionParams extra into a launch of the dialog activity the
 * params name, forwarding the params under the same key. FLAG_ACTIVITY_NEW_TASK is needed because
 * a service starts an activity from a non-activity context. With a null intent, missing params or
 * no activity class, it launches nothing. In every case it stops itself for this startId and
 * returns START_NOT_STICKY, so it is not restarted.
 */
package com.syvonix.yanheng.somurgic.visioncheck;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.syvonix.yanheng.somurgic.visioncheck.core.VersionParams;

/**
 * 版本检查服务。调用方已经由 checkVersion 得知有新版本（is_update == 1），
 * 这里直接打开参数里的更新弹窗页面，然后结束自己。
 */
public class DemoService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            VersionParams params = (VersionParams) intent.getSerializableExtra(VersionParams.KEY);
            if (params != null && params.getCustomDownloadActivityClass() != null) {
                Intent dialog = new Intent(this, params.getCustomDownloadActivityClass());
                dialog.putExtra(VersionParams.KEY, params);
                dialog.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(dialog);
            }
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
