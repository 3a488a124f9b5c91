package com.syvonix.yanheng.somurgic.shop;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.wxapi.util.MD5;

import org.junit.Test;

import stubserver.MineRoutes;
import stubserver.ShopRoutes;
import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** The rules the shop's jobs rest on: the zero-price payment, the coupon price and the stock. */
public class ShopRulesTest extends ShopTestBase {

    private static JsonObject payFree(Store.Member member, String code, String key) throws Exception {
        return page("app/payOrder.json?member_id=" + member.member_id + "&is_pay=1&pay_type=4&order_code=" + code
                + "&key_syvonix=" + MD5.getMd5Value(member.member_id + key + code));
    }

    private static String order(Store.Member member, int skuId, int productId) throws Exception {
        return page("bandSample/createOrderNew1.json?member_id=" + member.member_id + "&order_source=1&yh_id=0&sku_id=" + skuId
                + "&buy_num=1&product_id=" + productId).getAsJsonObject("data").get("order_code").getAsString();
    }

    @Test
    public void zeroPricePathCompletesOnlyAnOrderWhoseTotalIsZero() throws Exception {
        Store.Member member = member("13955551001");
        String paidFor = order(member, 101, 1);
        assertEquals(201, payFree(member, paidFor, "YOUR_PAY_SIGN_KEY").get("status").getAsInt());
        String free = order(member, 301, 3);
        assertEquals(403, payFree(member, free, "ANOTHER_KEY").get("status").getAsInt());
        assertEquals(200, payFree(member, free, "YOUR_PAY_SIGN_KEY").get("status").getAsInt());
        assertEquals(false, ShopRoutes.orders(server.store, member.member_id).get(1).get("paid"));
        assertEquals(true, ShopRoutes.orders(server.store, member.member_id).get(0).get("paid"));
    }

    @Test
    public void checkoutOfASkuThatRanOutSaysSoAndShowsItOutOfStock() throws Exception {
        Store.Member member = member("13955551002");
        assertEquals(502, addToCart(member.member_id, 202, 4).get("status").getAsInt());
        addToCart(member.member_id, 202, 1);
        Activity main = shopTab();
        tap(main, R.id.im_my_shopcar);
        Activity cart = next(main);
        ListView list = cart.findViewById(R.id.activity_order_ListView);
        waitFor(() -> rowWith(list, "基因营养礼盒") != null);
        tapView(rowWith(list, "基因营养礼盒").findViewById(R.id.cb_ischecked));

        Store.Member other = server.store.create("13955551003");
        page("bandSample/createOrderNew1.json?member_id=" + other.member_id + "&order_source=1&yh_id=0&sku_id=202&buy_num=3&product_id=2");
        assertEquals(0, ShopRoutes.stock(server.store, 202));
        tap(cart, R.id.tv_bottom_right);
        waitFor(() -> "检测到商品缺货".equals(lastToast()));
        waitFor(() -> rowWith(list, "缺货") != null);
        assertNotNull(rowWith(list, "基因营养礼盒"));
    }

    @Test
    public void couponChosenOnTheSkuSheetPricesTheScreenAndTheOrderAlike() throws Exception {
        Store.Member member = member("13955551004");
        page("content/bindCoupon.json?member_id=" + member.member_id + "&coupon_code=GENE80OFF");
        Activity main = shopTab();
        mallPage(main).showSKU(0);
        Activity sheet = next(main);
        View root = sheet.getWindow().getDecorView();
        waitFor(() -> withText(root, "标准版") != null);
        tapView(withText(root, "标准版"));
        tap(sheet, R.id.rv_youhui_use);
        Activity coupons = next(sheet);
        ListView list = coupons.findViewById(R.id.activity_useVoucher_ListView);
        waitFor(() -> rowWith(list, "基因检测8折券") != null);
        tapView(rowWith(list, "基因检测8折券").findViewById(R.id.item_coupon_LinearLayout));
        shadowOf(sheet).receiveResult(coupons.getIntent(), shadowOf(coupons).getResultCode(), shadowOf(coupons).getResultIntent());
        assertEquals("-￥400", text(sheet, R.id.tv_order_youhui));
        assertEquals("1599", text(sheet, R.id.tv_heji_money));

        tap(sheet, R.id.activity_fillOrder_user_agreement_cb);
        tap(sheet, R.id.tv_bottom_right);
        waitFor(() -> !ShopRoutes.orders(server.store, member.member_id).isEmpty());
        assertEquals(1599, ShopRoutes.orders(server.store, member.member_id).get(0).get("pay_price"));
        assertEquals(1, ((Number) MineRoutes.of(server).couponsOf(member.member_id).get(0).get("use_flag")).intValue());
    }
}
