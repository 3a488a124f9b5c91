/*
 * Reacts to connectivity broadcasts by toggling a NetErrorDialog. When the active network is
 * reported connected the dialog is dismissed; otherwise it is shown. The dialog must be supplied
 * through the one-argument constructor before broadcasts arrive, since onReceive uses it directly.
 */
package com.syvonix.yanheng.somurgic.utils.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.util.Log;

import com.syvonix.yanheng.somurgic.utils.dialog.net.NetErrorDialog;

public class NetBroadCastReciver extends BroadcastReceiver {


    private NetErrorDialog mNetErrorDialog;

    public NetBroadCastReciver() {
    }

    public NetBroadCastReciver(NetErrorDialog mDialog) {
        this.mNetErrorDialog = mDialog;
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        // Wi-Fi state changes are read here but lead to no action.
        if (WifiManager.WIFI_STATE_CHANGED_ACTION.equals(intent.getAction())) {
            //这个监听wifi的打开与关闭，与wifi的连接无关

            int wifiState = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, 0);
        }
        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            ConnectivityManager connectivityManager = (ConnectivityManager)
                    context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo mNetworkInfo = connectivityManager.getActiveNetworkInfo();
            // A null active network means no network at all, so it falls into the show branch, the
            // same as a network in any state other than CONNECTED.
            if (mNetworkInfo != null
                    && NetworkInfo.State.CONNECTED == mNetworkInfo.getState()) {// 有网络连接
                Log.e("netmanager", "有网络连接");
                mNetErrorDialog.dismiss() ;
            } else {// 无网络连接
                Log.e("netmanager", "无网络连接");
                mNetErrorDialog.showDialog() ;

            }

        }

    }

}
