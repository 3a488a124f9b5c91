/*
 * Adds event reminders to the device calendar through the CalendarContract provider.
 * addCalendarEvent finds this app's local calendar account by account name, or creates it, then
 * inserts the event and a reminder row. Every failure comes back as -1 rather than an exception,
 * including a missing permission, after which callers can show showPermissonDialog.
 * getStringToDate turns the page's time text into the millisecond start time this needs.
 */
package com.syvonix.yanheng.somurgic.calendar.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;
import android.provider.Settings;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

/**
 * 往系统日历里加活动提醒（文章预约）。
 */
public class CalendarReminderUtils {

    private static final String CALENDARS_NAME = "somurgic";
    private static final String CALENDARS_ACCOUNT_NAME = "somurgic@syvonix.com";
    private static final String CALENDARS_ACCOUNT_TYPE = CalendarContract.ACCOUNT_TYPE_LOCAL;
    private static final String CALENDARS_DISPLAY_NAME = "预约提醒";
    /**
     * 活动开始前多少分钟提醒。
     */
    private static final int REMIND_MINUTES = 10;

    /**
     * 网页传来的时间 "yyyy-MM-dd HH:mm" 转成毫秒时间戳；格式不对时为 0。
     */
    public static long getStringToDate(String dateString) {
        try {
            // Reads the text in the device's default time zone. A string with the right start but
            // extra text after the minutes still parses, because parse(String) does not need to
            // consume the whole text.
            return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).parse(dateString).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * 在本应用的本地日历账户（没有就建一个）里加一个活动，并在开始前 REMIND_MINUTES 分钟提醒。
     * 返回活动 id；失败（包括没有日历权限）返回 -1。
     */
    public static int addCalendarEvent(Context context, String title, String description, long startTime, long endTime) {
        try {
            // Only SecurityException is caught here; the other failures come back as -1 from
            // insertEvent.
            return insertEvent(context, title, description, startTime, endTime);
        } catch (SecurityException e) {
            // No calendar permission.
            return -1;
        }
    }

    private static int insertEvent(Context context, String title, String description, long startTime, long endTime) {
        // Looks up or creates the calendar first, since the event row needs its id.
        long calendarId = checkAndAddCalendarAccount(context);
        if (calendarId < 0) {
            return -1;
        }
        ContentValues event = new ContentValues();
        event.put(CalendarContract.Events.TITLE, title);
        event.put(CalendarContract.Events.DESCRIPTION, description);
        event.put(CalendarContract.Events.CALENDAR_ID, calendarId);
        event.put(CalendarContract.Events.DTSTART, startTime);
        event.put(CalendarContract.Events.DTEND, endTime);
        // Marks the event as having an alarm, so the reminder row inserted below is used.
        event.put(CalendarContract.Events.HAS_ALARM, 1);
        // The provider requires a time zone for timed events; this uses the device default.
        event.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());
        Uri newEvent = context.getContentResolver().insert(CalendarContract.Events.CONTENT_URI, event);
        if (newEvent == null) {
            return -1;
        }
        // The new event's id is the last path segment of the returned URI.
        long eventId = ContentUris.parseId(newEvent);
        ContentValues reminder = new ContentValues();
        reminder.put(CalendarContract.Reminders.EVENT_ID, eventId);
        // Alert fires REMIND_MINUTES (10) minutes before DTSTART.
        reminder.put(CalendarContract.Reminders.MINUTES, REMIND_MINUTES);
        reminder.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
        if (context.getContentResolver().insert(CalendarContract.Reminders.CONTENT_URI, reminder) == null) {
            return -1;
        }
        return (int) eventId;
    }

    /**
     * 预约失败（多半是没有日历权限）时，提示用户去设置里打开权限。
     */
    public static void showPermissonDialog(final Activity activity) {
        new AlertDialog.Builder(activity)
                .setTitle("提示")
                .setMessage("预约失败，请在设置中开启日历权限")
                .setNegativeButton("取消", null)
                .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Opens this app's details page in system settings, where calendar
                        // permission can be turned on. The negative button only closes the dialog.
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", activity.getPackageName(), null));
                        activity.startActivity(intent);
                    }
                })
                .show();
    }

    /**
     * 本应用日历账户的 id；没有就新建，建不成返回 -1。
     */
    private static long checkAndAddCalendarAccount(Context context) {
        long id = findCalendarAccount(context);
        // A new account is created only when the lookup finds none.
        return id >= 0 ? id : addCalendarAccount(context);
    }

    private static long findCalendarAccount(Context context) {
        // Filters on account name alone and takes the first matching calendar's id.
        Cursor cursor = context.getContentResolver().query(CalendarContract.Calendars.CONTENT_URI,
                new String[]{CalendarContract.Calendars._ID},
                CalendarContract.Calendars.ACCOUNT_NAME + "=?", new String[]{CALENDARS_ACCOUNT_NAME}, null);
        if (cursor == null) {
            return -1;
        }
        try {
            return cursor.moveToFirst() ? cursor.getLong(0) : -1;
        } finally {
            // Closed in finally so the cursor is released even if reading it throws.
            cursor.close();
        }
    }

    private static long addCalendarAccount(Context context) {
        ContentValues value = new ContentValues();
        value.put(CalendarContract.Calendars.NAME, CALENDARS_NAME);
        value.put(CalendarContract.Calendars.ACCOUNT_NAME, CALENDARS_ACCOUNT_NAME);
        value.put(CalendarContract.Calendars.ACCOUNT_TYPE, CALENDARS_ACCOUNT_TYPE);
        value.put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, CALENDARS_DISPLAY_NAME);
        value.put(CalendarContract.Calendars.VISIBLE, 1);
        value.put(CalendarContract.Calendars.CALENDAR_COLOR, 0xFF0E86FF);
        // Owner access lets this app write events into the calendar.
        value.put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL, CalendarContract.Calendars.CAL_ACCESS_OWNER);
        value.put(CalendarContract.Calendars.SYNC_EVENTS, 1);
        value.put(CalendarContract.Calendars.CALENDAR_TIME_ZONE, TimeZone.getDefault().getID());
        value.put(CalendarContract.Calendars.OWNER_ACCOUNT, CALENDARS_ACCOUNT_NAME);
        value.put(CalendarContract.Calendars.CAN_ORGANIZER_RESPOND, 0);
        // The provider accepts a new calendar only from a sync adapter caller, which must name the
        // account and its type in the URI's query parameters.
        Uri uri = CalendarContract.Calendars.CONTENT_URI.buildUpon()
                .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_NAME, CALENDARS_ACCOUNT_NAME)
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_TYPE, CALENDARS_ACCOUNT_TYPE)
                .build();
        Uri result = context.getContentResolver().insert(uri, value);
        // -1 when the insert yields no URI, which checkAndAddCalendarAccount passes on to
        // insertEvent.
        return result == null ? -1 : ContentUris.parseId(result);
    }
}
