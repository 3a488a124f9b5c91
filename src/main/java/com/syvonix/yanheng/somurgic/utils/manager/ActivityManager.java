/*
 * Static registry of open activities, used to close them all at once. Pages register with
 * addActivity, and pages in the order flow register with addActivityOrder, which also records them
 * in the main list. removeActivity drops a page from both lists, and finishAll finishes every
 * registered page and empties both lists. Separate static slots hold one chosen activity and an
 * entry activity with its jump type and URL; nothing here ties these slots to the lists.
 */
package com.syvonix.yanheng.somurgic.utils.manager;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 打开中的页面登记表：finishAll 关闭登记过的全部页面。
 * 另记一个页面（setActivity）和一个渠道入口页面及其跳转类型与地址（setIntentActivity / setIntentTypeAndUrl）。
 */
public class ActivityManager {

    /**
     * Kept in registration order with no duplicates; finishAll walks it in that order.
     */
    private static final List<Activity> activities = new ArrayList<>();
    /**
     * Always a subset of activities, because addActivityOrder also calls addActivity.
     */
    private static final List<Activity> orderActivities = new ArrayList<>();
    private static Activity activity;
    private static Activity intentActivity;
    private static String intentType;
    private static String intentUrl;

    /**
     * The contains check keeps an activity that registers twice from being finished twice.
     */
    public static void addActivity(Activity a) {
        if (!activities.contains(a)) {
            activities.add(a);
        }
    }

    /**
     * 下单流程中的页面，同时登记在总表里。
     */
    public static void addActivityOrder(Activity a) {
        if (!orderActivities.contains(a)) {
            orderActivities.add(a);
        }
        addActivity(a);
    }

    /**
     * Removing a page that is not in a list does nothing, so calling this twice does no harm.
     */
    public static void removeActivity(Activity a) {
        activities.remove(a);
        orderActivities.remove(a);
    }

    /**
     * 关闭所有登记过且未关闭的页面，并清空登记表。
     */
    public static void finishAll() {
        // The lists are emptied before any page finishes, and the loop runs over a copy, so
        // removeActivity calls made while pages close cannot change the loop.
        List<Activity> copy = new ArrayList<>(activities);
        activities.clear();
        orderActivities.clear();
        for (Activity a : copy) {
            // Pages already closing are skipped.
            if (!a.isFinishing()) {
                a.finish();
            }
        }
    }

    public static Activity getActivity() {
        return activity;
    }

    public static void setActivity(Activity a) {
        activity = a;
    }

    public static Activity getIntentActivity() {
        return intentActivity;
    }

    public static void setIntentActivity(Activity a) {
        intentActivity = a;
    }

    /**
     * Type and URL are set together so the pair always comes from one source.
     */
    public static void setIntentTypeAndUrl(String type, String url) {
        intentType = type;
        intentUrl = url;
    }

    public static String getIntentType() {
        return intentType;
    }

    public static String getIntentlUrl() {
        return intentUrl;
    }
}
