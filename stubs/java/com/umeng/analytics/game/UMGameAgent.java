/* Stand-in for the Umeng SDK: a plain stand-in, the service itself is not rebuilt here (called members only). */
package com.umeng.analytics.game;

import android.content.Context;

/** Nothing is sent anywhere. */
public class UMGameAgent {

    public static void init(Context context) {
    }
}
