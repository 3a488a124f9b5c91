/* Stand-in for the Zhuge analytics SDK: a plain stand-in, the service itself is not rebuilt here (called members only). */
package com.zhuge.analysis.stat;

import android.content.Context;
import android.os.SystemClock;
import android.util.Log;
import android.webkit.JavascriptInterface;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Nothing is sent anywhere. The identified user and the start times of running duration events
 * are kept in this process; with openDebug() every event is written to the log.
 */
public class ZhugeSDK {

    private static final String TAG = "ZhugeSDK";
    private static final ZhugeSDK INSTANCE = new ZhugeSDK();

    private final Map<String, Long> trackStarts = new HashMap<>();
    private volatile boolean debug;
    private volatile String userId;

    public static ZhugeSDK getInstance() {
        return INSTANCE;
    }

    public void openDebug() {
        debug = true;
    }

    public void identify(Context context, String uid, JSONObject properties) {
        userId = uid;
        log("identify " + uid + " " + properties);
    }

    public void track(Context context, String eventName) {
        log("track " + eventName + " user " + userId);
    }

    public void track(Context context, String eventName, JSONObject properties) {
        log("track " + eventName + " " + properties + " user " + userId);
    }

    /** Starts timing a duration event. */
    public synchronized void startTrack(String eventName) {
        trackStarts.put(eventName, SystemClock.elapsedRealtime());
    }

    /** Ends a duration event; its properties get the seconds since startTrack as "$dru". */
    public void endTrack(String eventName, JSONObject properties) {
        Long start;
        synchronized (this) {
            start = trackStarts.remove(eventName);
        }
        if (start == null) {
            return;
        }
        JSONObject event = properties == null ? new JSONObject() : properties;
        try {
            event.put("$dru", (SystemClock.elapsedRealtime() - start) / 1000.0);
        } catch (JSONException ignored) {
        }
        log("endTrack " + eventName + " " + event + " user " + userId);
    }

    private void log(String message) {
        if (debug) {
            Log.d(TAG, message);
        }
    }

    /** The object pages reach as window.zhugeTracker: their events go to ZhugeSDK.track. */
    public static class ZhugeJS {

        @JavascriptInterface
        public void trackProperty(String eventName, String properties) {
            JSONObject json;
            try {
                json = properties == null ? new JSONObject() : new JSONObject(properties);
            } catch (JSONException e) {
                json = new JSONObject();
            }
            INSTANCE.track(null, eventName, json);
        }
    }
}
