package com.syvonix.yanheng.somurgic.shop;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.syvonix.yanheng.somurgic.App;
import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.api.common.CommonIntgerParameter;
import com.syvonix.yanheng.somurgic.family.FamilyTestBase;
import com.syvonix.yanheng.somurgic.ui.fragment.mall.GeneMallFragment;
import com.syvonix.yanheng.somurgic.ui.fragment.mall.ShopFragment;
import com.syvonix.yanheng.somurgic.wxapi.PayActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Before;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

import static org.robolectric.Shadows.shadowOf;

/** The steps of the shop tests: the shop tab and its page, the page's own server calls, WeChat's answers. */
public abstract class ShopTestBase extends FamilyTestBase {

    /** The shop tab is one instance per process; each test is a fresh start. */
    @Before
    public void freshShop() {
        ShopFragment.clear();
        CommonIntgerParameter.USER_TYPE = "A";
        CommonIntgerParameter.USER_TYPE_PRODUCT_ID = 1;
        CommonIntgerParameter.FROM_TYPE = 100;
    }

    /** From the launcher to the main screen's shop tab. */
    protected static Activity shopTab() throws Exception {
        Activity main = mainScreen();
        tap(main, R.id.layout_bottom_forth);
        waitFor(() -> main.findViewById(R.id.web_around_shop) != null);
        return main;
    }

    protected static WebView webView(Activity screen, int id) {
        return (WebView) screen.findViewById(id);
    }

    /** What the shop tab's page calls in the app. */
    protected static GeneMallFragment.JavaScriptObject mallPage(Activity main) {
        return (GeneMallFragment.JavaScriptObject) shadowOf(webView(main, R.id.web_around_shop)).getJavascriptInterface("mJsBridge");
    }

    /** A call the shop's pages make to the server themselves (e.g. adding to the cart). */
    protected static JsonObject page(String pathAndQuery) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(server.baseUrl() + "api/" + pathAndQuery).openConnection();
        connection.setRequestMethod("POST");
        try (InputStream in = connection.getInputStream(); Scanner scanner = new Scanner(in, StandardCharsets.UTF_8.name())) {
            return JsonParser.parseString(scanner.useDelimiter("\\A").next()).getAsJsonObject();
        }
    }

    protected static JsonObject addToCart(int memberId, int skuId, int count) throws Exception {
        return page("periphery/saveAndUpdateCar.json?type=add&member_id=" + memberId + "&sku_id=" + skuId + "&count_num=" + count);
    }

    /** What the WeChat app hands back to the app after a payment (a pay response). */
    protected static Intent weChatPayReply(int errCode) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        resp.prepayId = "stand-in";
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        String content = "weixin://sendresp?appid=wx_stand_in_appid";
        int sdkVersion = 0x27000D00;
        Intent intent = new Intent(App.getApp(), PayActivity.class);
        intent.putExtras(extras);
        intent.putExtra("wx_token_key", "com.tencent.mm.openapi.token");
        intent.putExtra("_mmessage_content", content);
        intent.putExtra("_mmessage_sdkVersion", sdkVersion);
        intent.putExtra("_mmessage_appPackage", "com.tencent.mm");
        intent.putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, sdkVersion, "com.tencent.mm"));
        return intent;
    }

    /** Lays the list out tall enough for all its rows. */
    protected static <T extends ViewGroup> T laidOut(T list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, list.getMeasuredWidth(), list.getMeasuredHeight());
        return list;
    }

    /** The row of the list that shows the text. */
    protected static View rowWith(ViewGroup list, String text) {
        laidOut(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (withText(list.getChildAt(i), text) != null) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    protected static void typeIn(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    /** The receiver form (FillOrderInputReceiverFragment) filled in, the region picked from its picker. */
    protected static void fillReceiver(Activity screen, String name, String mobile, String address) throws Exception {
        View form = screen.findViewById(R.id.activity_fillOrder_inputName).getRootView();
        typeIn(form, R.id.activity_fillOrder_inputName, name);
        typeIn(form, R.id.activity_fillOrder_inputPhone, mobile);
        typeIn(form, R.id.activity_fillOrder_inputDetailedAddress, address);
        waitFor(() -> {
            tapView(screen.findViewById(R.id.activity_fillOrder_inputAddress));
            return pickerShown() != null;
        });
        tapView(withText(pickerShown().getWindow().getDecorView(), "确定"));
    }

    private static Dialog pickerShown() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && withText(dialog.getWindow().getDecorView(), "确定") != null) {
                return dialog;
            }
        }
        return null;
    }
}
