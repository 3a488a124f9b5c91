package com.syvonix.yanheng.somurgic.utils;

import com.meituan.android.walle.WalleChannelReader;
import com.syvonix.yanheng.somurgic.App;

import org.feezu.liuli.timeselector.Utils.TextUtil;

public class ChannelUtils {

    /**
     * Reads the channel Walle wrote into the APK; builds without one report "syvonix".
     */
    public static String getChannel() {
        String channel = WalleChannelReader.getChannel(App.getContext());
        if ((TextUtil.isEmpty(channel))) {
            channel = "syvonix";
        }
        return channel;
    }
}
