/*
 * Broadcast receiver that turns connectivity changes into one of three state codes and passes the
 * code to a single listener. It does nothing until setOnNetworkReceiverListener has been called.
 */
package com.syvonix.yanheng.somurgic.utils.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络变化广播：把当前网络状态交给监听者。
 */
public class NetworkReceiver extends BroadcastReceiver {

    /**
     * These codes are the only values passed to the listener.
     */
    public static final int NETWORK_NONE = -1;
    public static final int NETWORK_MOBILE = 0;
    public static final int NETWORK_WIFI = 1;

    public interface OnNetworkReceiverListener {
        void onNetworkReceiverListener(int netWorkState);
    }

    /**
     * Only one listener is kept; setting a new one replaces the old one.
     */
    private OnNetworkReceiverListener listener;

    public void setOnNetworkReceiverListener(OnNetworkReceiverListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Other actions, and broadcasts that arrive with no listener set, are ignored.
        if (!ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction()) || listener == null) {
            return;
        }
        listener.onNetworkReceiverListener(getNetWorkState(context));
    }

    /**
     * NETWORK_NONE、NETWORK_WIFI 或 NETWORK_MOBILE（其余已连接的网络也算移动网络）。
     */
    private static int getNetWorkState(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return NETWORK_NONE;
        }
        // Any connected type other than Wi-Fi counts as mobile; Ethernet, for example, reports
        // NETWORK_MOBILE.
        return info.getType() == ConnectivityManager.TYPE_WIFI ? NETWORK_WIFI : NETWORK_MOBILE;
    }
}
