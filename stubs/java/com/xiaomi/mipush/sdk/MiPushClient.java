/* Stand-in for the Xiaomi push SDK: a plain stand-in, the service itself is not rebuilt here (called members only). */
package com.xiaomi.mipush.sdk;

import android.content.Context;

/** No push service is reached: setting an alias does nothing. */
public class MiPushClient {

    public static void setAlias(Context context, String alias, String category) {
    }
}
