/* Stand-in for Walle (the APK channel reader): a plain stand-in, no channel-stamped APK is built here (called members only). */
package com.meituan.android.walle;

import android.content.Context;

/**
 * The channel is written into an APK by the release packaging, which is not rebuilt here: there is
 * no channel to read, so the answer is null (the app's default channel applies).
 */
public class WalleChannelReader {

    public static String getChannel(Context context) {
        return null;
    }
}
