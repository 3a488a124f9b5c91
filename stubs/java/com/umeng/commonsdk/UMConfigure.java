/* Stand-in for the Umeng SDK: a plain stand-in, the service itself is not rebuilt here (called members only). */
package com.umeng.commonsdk;

/** Nothing is sent anywhere. With logging on, the Umeng stand-ins write their events to the log. */
public class UMConfigure {

    private static volatile boolean sLogEnabled;

    public static void setLogEnabled(boolean enabled) {
        sLogEnabled = enabled;
    }

    public static boolean isDebugLog() {
        return sLogEnabled;
    }
}
