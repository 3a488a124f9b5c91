/*
 * Turns each start request into a system notification whose tap opens one of two web-view screens.
 * onCreate caches the notification manager and a builder. onStartCommand copies url and id from
 * the incoming intent into a target intent and wraps it in a PendingIntent. It then posts the
 * notification under the incoming code. On Android O and later a low-importance channel is created
 * and a fresh builder is used; earlier versions reuse the cached builder and add the default
 * sound.
 */
package com.syvonix.localpush;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.syvonix.module.home.web.HomePageWebViewActivity;
import com.syvonix.yanheng.somurgic.syvonix.module.mine.activity.web.ArticaleDetailWebViewActivity;
import com.yuyh.library.imgsel.utils.LogUtils;

public class RemindActionService extends Service {

    private NotificationManager notificationManager;
    private Notification notification;
    private Notification.Builder mBuilder;
    private Context mContext;

    /**
     * Returning null means the service can only be started, not bound.
     */
    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mContext = this;
        notificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        LogUtils.e("notificationManager>>>11"+notificationManager);
        // Used only below Android O, and shared across every onStartCommand call, so settings made
        // on one call carry into the next unless they are set again.
        mBuilder = new Notification.Builder(mContext);

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        Intent  targetIntent = new Intent();
        // A type of 2 selects the article screen; a missing type defaults to 1 and so falls to the
        // home web view, as does any other value.
        int  type = intent.getIntExtra("type",1);
        // Code is both the PendingIntent request code and the notification id, so a repeated code
        // replaces the earlier notification and, with FLAG_UPDATE_CURRENT, the extras of its
        // pending intent.
        int  code = intent.getIntExtra("code",0);
        // The opened screen always receives type 9, whatever type came in.
        targetIntent.putExtra("type", 9);
        targetIntent.putExtra("url", intent.getStringExtra("url"));
        targetIntent.putExtra("id", intent.getStringExtra("id"));
        if (2 == (type)) {  //文章
            targetIntent.setClass(RemindActionService.this, ArticaleDetailWebViewActivity.class);
        } else {
            targetIntent.setClass(RemindActionService.this, HomePageWebViewActivity.class);
        }
        PendingIntent pendingIntentnew = PendingIntent.getActivity(mContext, code, targetIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            android.app.NotificationChannel mChannel;
            // The channel id "id" must match setChannelId below, or the notification is not shown
            // on O and later.
            mChannel = new android.app.NotificationChannel("id", "渠道", android.app.NotificationManager.IMPORTANCE_LOW);
            notificationManager.createNotificationChannel(mChannel);
            notification = new Notification.Builder(this)
                    .setChannelId("id")
                    .setContentText(intent.getStringExtra("contentText"))
                    .setSmallIcon(R.mipmap.icon_luncer_logo)
                    .setLargeIcon(BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.icon_luncer_logo))
                    .setContentIntent(pendingIntentnew)
                    .build();
            notification.flags |= Notification.FLAG_AUTO_CANCEL;//允许当用户点击通知而自动清空，或被取消
        } else {
            notification = mBuilder.setContentText(intent.getStringExtra("contentText") )
                    .setSmallIcon(R.mipmap.icon_luncer_logo)
                    .setLargeIcon(BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.icon_luncer_logo))
                    .setContentIntent(pendingIntentnew)
                    .setDefaults(Notification.DEFAULT_SOUND)
                    .build();
            notification.flags |= Notification.FLAG_AUTO_CANCEL;//允许当用户点击通知而自动清空，或被取消
        }

        notificationManager.notify(code, notification);
        //服务被系统终止后重新创建，并重新传递最后的Intent
        return START_REDELIVER_INTENT;
    }
}
