/*
 * Registers this device's JPush alias and tags through the application context. setAlias passes
 * one shared callback that logs the result and, on result code 6002, retries the same alias a
 * minute later. Repeated 6002 results keep scheduling new retries with no limit.
 */
package com.syvonix.yanheng.somurgic.utils;

import android.util.Log;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.syvonix.yanheng.somurgic.App;

import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.TreeSet;

public class JpushUtils {
    private static final String TAG = "JpushUtils";

    /**
     * A single static callback serves every setAlias call. The alias comes back in its arguments,
     * so the retry needs no stored state.
     */
    private final static TagAliasCallback mAliasCallback = new TagAliasCallback() {

        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            switch (code) {
                case 0:
                    Log.e(TAG, "Set tag and alias success");
                    break;
                case 6002:
                    Log.e(TAG, "Failed to set alias and tags due to timeout. Try again after 60s.");
                    final Timer timer = new Timer();
                    TimerTask timerTask=new TimerTask() {
                        @Override
                        public void run() {
                            // Cancelling lets the timer's background thread end once this single
                            // run finishes.
                            timer.cancel();
                            setAlias(alias);
                        }
                    };
                    timer.schedule(timerTask,1*60*1000);
                    break;
                default:
                    Log.e(TAG, "Failed with errorCode = " + code);
            }
        }

    };

    public static void setAlias(String id){
        JPushInterface.setAliasAndTags(App.getContext(),id,null,mAliasCallback);
    }

    public static void deleteAlias(int id){
        JPushInterface.deleteAlias(App.getContext(),id);
    }

    public static void setTag(final String name){
        Set<String> tag = new TreeSet<>();
        tag.add(name);
        // Sends a one-element tag set, and the request sequence number is always 1.
        JPushInterface.setTags(App.getContext(),1,tag);
    }
}
