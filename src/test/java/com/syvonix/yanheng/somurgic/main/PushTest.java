/*
 * Checks two ways the app leads a user to an article: a JPush notification-opened broadcast whose
 * extra names an article, and a local reminder alarm that the main screen schedules. Broadcasts
 * are delivered by idling the main looper, after which the next activity started on the
 * application is inspected. The reminder test reads the alarm's pending intent and runs the
 * reminder service by hand. It then inspects the content intent of the posted notification.
 */
package com.syvonix.yanheng.somurgic.main;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.syvonix.localpush.RemindActionService;
import com.syvonix.yanheng.somurgic.App;
import com.syvonix.yanheng.somurgic.AppTestBase;
import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.WelcomeActivity;
import com.syvonix.yanheng.somurgic.syvonix.module.mine.activity.web.ArticaleDetailWebViewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLooper;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** A JPush notification the user opens, and the local reminders the main screen schedules. */
public class PushTest extends AppTestBase {

    /** JPush's broadcast when the user opens a notification that redirects to an article. */
    private static Intent opened() {
        // redirect_data holds a second JSON document as a string. Its quotes are therefore escaped
        // twice: once for that inner string and once for the Java literal.
        return new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED").putExtra("cn.jpush.android.EXTRA", "{\"id\":\"1\",\"redirect_id\":\"9\",\"redirect_data\":"
                    + "\"{\\\"article_url\\\":\\\"http://127.0.0.1:8080/h5/article/detail.html?id=7\\\",\\\"article_title\\\":\\\"基因与健康\\\"}\"}");
    }

    @Test
    public void openedNotificationOpensTheArticleItNames() throws Exception {
        Store.Member member = member("13977770001");
        mainScreen();
        // Sending through the application and then idling the main looper runs the receiver before
        // the started activity is read.
        App.getApp().sendBroadcast(opened());
        ShadowLooper.idleMainLooper();

        Intent article = shadowOf(App.getApp()).getNextStartedActivity();
        assertEquals(ArticaleDetailWebViewActivity.class.getName(), article.getComponent().getClassName());
        assertEquals("http://127.0.0.1:8080/h5/article/detail.html?id=7", article.getStringExtra("url"));
        assertEquals("7", article.getStringExtra("id"));
        // Only the NEW_TASK bit is masked out and checked, so other flags on the intent do not
        // affect the assertion. The intent is recorded on the application, not on an activity.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, article.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
        // The click must also reach the server, where it is counted once on the member record.
        waitFor(() -> member.pushClicks == 1);
    }

    @Test
    public void notificationOpenedWhileTheAppIsNotRunningStartsItOnTheArticle() throws Exception {
        member("13977770003");
        // No main screen is opened first. In that case the receiver is expected to start the
        // welcome screen rather than the article.
        App.getApp().sendBroadcast(opened());
        ShadowLooper.idleMainLooper();
        Intent welcome = shadowOf(App.getApp()).getNextStartedActivity();
        assertEquals(WelcomeActivity.class.getName(), welcome.getComponent().getClassName());
        // Starting that welcome intent leads to the main screen, which in turn opens the article
        // on top of itself.
        Activity main = nextScreen(start(WelcomeActivity.class, welcome));
        assertEquals(ArticaleDetailWebViewActivity.class, next(main).getClass());
        // behind it, the home tab with its new-article marker
        waitFor(() -> main.findViewById(R.id.rl_right) != null && main.findViewById(R.id.rl_right).getVisibility() == View.VISIBLE);
    }

    @Test
    public void localReminderIsScheduledAndItsNotificationOpensTheArticle() throws Exception {
        member("13977770002");
        mainScreen();
        ShadowAlarmManager alarms = shadowOf((AlarmManager) App.getApp().getSystemService(Context.ALARM_SERVICE));
        // The alarm is set asynchronously after the main screen opens, so it is polled for.
        waitFor(() -> alarms.peekNextScheduledAlarm() != null);
        // The alarm's PendingIntent holds the service intent. Running the service with it by hand
        // plays the part of the alarm going off.
        Intent remind = shadowOf(alarms.getNextScheduledAlarm().operation).getSavedIntent();
        assertEquals(RemindActionService.class.getName(), remind.getComponent().getClassName());
        Robolectric.buildService(RemindActionService.class, remind).create().startCommand(0, 1);

        NotificationManager notifications = (NotificationManager) App.getApp().getSystemService(Context.NOTIFICATION_SERVICE);
        // The first posted notification is taken as the reminder. Its text is checked, and so is
        // the article intent behind its content intent.
        Notification notification = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("您关注的基因知识有了新文章，快来看看吧", shadowOf(notification).getContentText().toString());
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(ArticaleDetailWebViewActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals("http://127.0.0.1:8080/h5/article/detail.html?id=1", tap.getStringExtra("url"));
    }
}
