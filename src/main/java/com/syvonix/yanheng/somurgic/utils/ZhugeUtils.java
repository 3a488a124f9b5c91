/*
 * Wraps ZhugeSDK event tracking using the application context. count sends an event name only.
 * countBuy, FAQCount and EventCount do the same work, sending a name with a JSONObject of
 * properties. The mutable public static strings and operate are state that other screens can read
 * and set.
 */
package com.syvonix.yanheng.somurgic.utils;

import com.syvonix.yanheng.somurgic.App;
import com.zhuge.analysis.stat.ZhugeSDK;

import org.json.JSONObject;

public class ZhugeUtils {
    /**
     * These four purchase codes, 1 to 4, are plain constants; nothing in this class reads them.
     */
    public static final int HOME_BUY = 1;
    public static final int MALL_BUY = 2;
    public static final int Mine_BUY = 3;
    public static final int ANCESTOR_UPDATE = 4;
    private static final String TAG = "zhugeUtils";
    public static String pre1 = "";
    public static String pre2 = "";
    public static String productname = "";
    public static String productid = "";
    public static String messagePre = "";
    public static String treeTabPre = "";
    /**
     * Starts at 1 and changes only through setOperate.
     */
    private static int operate = 1;

    public static void count(String name){
        ZhugeSDK.getInstance().track(App.getContext(), name);
    }

    public static void countBuy(JSONObject properties, String name){
        ZhugeSDK.getInstance().track(App.getContext(), name, properties);
    }

    public static void FAQCount(JSONObject properties, String name){
        ZhugeSDK.getInstance().track(App.getContext(), name, properties);
    }

    public static void EventCount(JSONObject properties, String name){
        ZhugeSDK.getInstance().track(App.getContext(), name, properties);
    }

    public static int getOperate() {
        return operate;
    }

    public static void setOperate(int operate) {
        ZhugeUtils.operate = operate;
    }
}
