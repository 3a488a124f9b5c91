package com.syvonix.yanheng.somurgic;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.meituan.android.walle.WalleChannelReader;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * The application: holds the login store, the WeChat API and whether the app's screens are running.
 */
public class App extends Application {

    private static final String WX_APP_ID = "YOUR_WECHAT_APP_ID";

    private static App app;
    private static boolean running;

    private IWXAPI api;

    @Override
    public void onCreate() {
        super.onCreate();
        app = this;
        api = WXAPIFactory.createWXAPI(this, WX_APP_ID, true);
        api.registerApp(WX_APP_ID);
    }

    public static App getApp() {
        return app;
    }

    public static Context getContext() {
        return app.getApplicationContext();
    }

    public static boolean isRunning() {
        return running;
    }

    public static void setRunning(boolean isRunning) {
        running = isRunning;
    }

    /**
     * Keeps the member's test group (name, id and its product) from the login answer.
     */
    public static void upDateGroup(String testName, int testId, int productId) {
        app.getSharedPreferences().edit()
                .putString("test_name", testName)
                .putInt("test_id", testId)
                .putInt("test_product_id", productId)
                .apply();
    }

    public IWXAPI getApi() {
        return api;
    }

    /**
     * The login store: phone, password, member_id and the other values the screens keep.
     */
    public SharedPreferences getSharedPreferences() {
        return getSharedPreferences("userInfo", Context.MODE_PRIVATE);
    }

    public String getChannel() {
        return WalleChannelReader.getChannel(this);
    }
}
