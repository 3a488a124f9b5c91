/* Stand-in for the TalkingData AppCpa SDK: a plain stand-in, the service itself is not rebuilt here (called members only). */
package com.tendcloud.appcpa;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * Nothing is sent anywhere; the event methods do nothing. getDeviceId gives an id made on this
 * install (a random UUID kept in the app's preferences), the same on every call.
 */
public class TalkingDataAppCpa {

    private static final String PREFS = "talkingdata_appcpa";
    private static final String KEY_DEVICE_ID = "device_id";

    public static synchronized String getDeviceId(Context context) {
        SharedPreferences prefs = context.getApplicationContext()
                .getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String id = prefs.getString(KEY_DEVICE_ID, null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString(KEY_DEVICE_ID, id).apply();
        }
        return id;
    }

    public static void onRegister(String accountId) {
    }

    public static void onLogin(String accountId) {
    }

    public static void onViewItem(String itemId, String category, String name, int unitPrice) {
    }

    public static void onAddItemToShoppingCart(String itemId, String category, String name,
                                               int unitPrice, int amount) {
    }

    public static void onOrderPaySucc(String accountId, String orderId, int amount,
                                      String currencyType, String payType) {
    }
}
