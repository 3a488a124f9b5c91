/* Stand-in for the Udesk SDK: a plain stand-in, the service itself is not rebuilt here (called members only). */
package cn.udesk;

import android.content.Context;
import android.widget.Toast;

import cn.udesk.config.UdeskConfig;

/** The customer-service chat is a hosted service that is not rebuilt: entering it shows a notice. */
public class UdeskSDKManager {

    /** Shown instead of the chat screen. */
    public static final String NOT_AVAILABLE = "在线客服在此版本中不可用";

    private static final UdeskSDKManager INSTANCE = new UdeskSDKManager();

    public static UdeskSDKManager getInstance() {
        return INSTANCE;
    }

    /** Opens no chat (there is no service to reach); shows a Toast saying so. */
    public void entryChat(Context context, UdeskConfig config, String sdkToken) {
        if (context != null) {
            Toast.makeText(context, NOT_AVAILABLE, Toast.LENGTH_SHORT).show();
        }
    }
}
