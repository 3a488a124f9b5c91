/*
 * Robolectric tests walk the shop tab and everything reached from it: the product page with its
 * SKU sheet, the cart, order confirmation, the fill-order screen, payment, my orders and the
 * address book, all against the stub server's store. The web pages are not run; tests call the
 * JavaScript bridge objects the app hands to its web views and call the server's API directly
 * where a page would. Each test makes its own member, and its asserts read the store's orders,
 * cart, stock, coupons and addresses through the route helpers as well as the screens. Screens
 * driven through their lifecycle are built with nextController, and results between screens are
 * handed back by returnResult. Prices are checked as worked numbers: per-piece prices, quantity
 * tiers and coupon cuts.
 */
package com.syvonix.yanheng.somurgic.shop;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.syvonix.yanheng.somurgic.App;
import com.syvonix.yanheng.somurgic.AppTestBase;
import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.activity.FillOrderActivity;
import com.syvonix.yanheng.somurgic.activity.OrderinfoActivity;
import com.syvonix.yanheng.somurgic.syvonix.module.mine.activity.OrderActivity;
import com.syvonix.yanheng.somurgic.ui.UpdateTogetherWebviewActivity;
import com.syvonix.yanheng.somurgic.ui.address.PaysuccAddressActivity;
import com.syvonix.yanheng.somurgic.ui.company.CompanyWelfareShopActivity;
import com.syvonix.yanheng.somurgic.ui.fragment.mall.AroundShopFragment;
import com.syvonix.yanheng.somurgic.ui.fragment.mall.MallProductinfoActivity;
import com.syvonix.yanheng.somurgic.ui.orderdetail.MyOrderDeailActivity;
import com.syvonix.yanheng.somurgic.ui.pay.PayOrderSuccessEvent;
import com.syvonix.yanheng.somurgic.ui.pay.PaySuccess;
import com.syvonix.yanheng.somurgic.ui.pay.PayUpSuccessEvent;
import com.syvonix.yanheng.somurgic.ui.product.ProductSkuDialog;
import com.syvonix.yanheng.somurgic.wxapi.PayActivity;
import com.syvonix.yanheng.somurgic.ui.fragment.mall.GeneMallFragment;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

import stubserver.GeneRoutes;
import stubserver.MineRoutes;
import stubserver.ShopRoutes;
import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The shop tab, product page and SKU sheet, cart, confirm and fill order, payment, my orders, addresses;
 * the stock and the coupon price they rest on.
 */
public class ShopTest extends AppTestBase {

    /** From the launcher to the main screen's shop tab. */
    private static Activity shopTab() throws Exception {
        // The main screen opens on its fourth bottom tab, the shop, whose web view is created only
        // once that tab's page is built, so the wait ends when it exists.
        Activity main = mainScreen(R.id.layout_bottom_forth);
        waitFor(() -> main.findViewById(R.id.web_around_shop) != null);
        return main;
    }

    /** What the shop tab's page calls in the app. */
    private static GeneMallFragment.JavaScriptObject mallPage(Activity main) {
        // Tests call this bridge object where the shop page's scripts would call into the app.
        return bridge(main, R.id.web_around_shop);
    }

    /** What the shop's pages do themselves: add to the cart. */
    private static JsonObject addToCart(int memberId, int skuId, int count) throws Exception {
        // The cart change goes straight to the server, as the shop's web pages would send it; the
        // returned JSON carries the status, 200 when accepted.
        return api("periphery/saveAndUpdateCar.json?type=add&member_id=" + memberId + "&sku_id=" + skuId + "&count_num=" + count);
    }

    /** The receiver form (FillOrderInputReceiverFragment) filled in, the region picked from its picker. */
    private static void fillReceiver(Activity screen, String name, String mobile, String address) throws Exception {
        type(screen, R.id.activity_fillOrder_inputName, name);
        type(screen, R.id.activity_fillOrder_inputPhone, mobile);
        type(screen, R.id.activity_fillOrder_inputDetailedAddress, address);
        // The region field is tapped again on each check until its picker dialog is up with its
        // confirm button, since a tap made before the region data arrives opens nothing.
        waitFor(() -> {
            tap(screen, R.id.activity_fillOrder_inputAddress);
            return lastDialog() != null && lastDialog().isShowing() && withText(lastDialog().getWindow().getDecorView(), "确定") != null;
        });
        // Picks from the region picker with the base class's helper, which fills the region on the
        // form.
        pick(lastDialog());
    }

    private static Map<String, Object> onlyOrder(Store.Member member) {
        // Fails unless the member has exactly one order, so callers read that single order without
        // searching.
        assertEquals(1, ShopRoutes.orders(server.store, member.member_id).size());
        return ShopRoutes.orders(server.store, member.member_id).get(0);
    }

    private static ActivityController<? extends Activity> nextController(Activity from) throws Exception {
        // The intent the screen just started is read and consumed, and the class named in it is
        // built with a controller and taken through setup.
        Intent intent = shadowOf(from).getNextStartedActivity();
        @SuppressWarnings("unchecked")
        Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // Returning the controller lets the test pause, resume or destroy the screen itself, which
        // a screen got from next cannot do.
        return Robolectric.buildActivity(screen, intent).setup();
    }

    /** The new address the screen asked for comes back to it, as Android returns a result. */
    private static void returnResult(Activity to, Activity from) {
        // The from screen's launching intent serves as the request, and its result code and intent
        // are delivered to the to screen as Android would on finish.
        shadowOf(to).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
    }

    @Test
    public void skuPickedOnTheShopTabIsAddedToTheCart() throws Exception {
        Store.Member member = member("13955550001");
        Activity main = shopTab();
        // The sheet for product 0 opens; picking a SKU there changes the price on the sheet.
        mallPage(main).showSKU(0);
        Activity sheet = next(main);
        tapText(sheet, "尊享版");
        assertEquals("￥2599", text(sheet, R.id.tv_sku_selling_price));
        tap(sheet, R.id.ib_sku_close);
        // Closing the sheet reports the picked SKU, 102, back to the page as a script call.
        assertEquals("javascript:appNoticeSku('102')", loadedUrl(main, R.id.web_around_shop));

        // The cart add is made on the server and then announced to the app through successAdd, as
        // the page does after its own request.
        assertEquals(200, addToCart(member.member_id, 102, 1).get("status").getAsInt());
        mallPage(main).successAdd();
        // The badge count comes from the cart's content after the add, a single line of count 1.
        waitFor(() -> "1".equals(text(main, R.id.fragment_gene_messagenumber)));
        assertEquals(View.VISIBLE, main.findViewById(R.id.fragment_gene_messagenumber).getVisibility());
        assertEquals(Collections.singletonMap(102, 1), ShopRoutes.cart(server.store, member.member_id));
    }

    @Test
    public void cartChangesACountAndSkuDeletesALineAndChecksOut() throws Exception {
        Store.Member member = member("13955550002");
        // Two lines in the cart, SKU 101 and SKU 201, each with a count of 1.
        addToCart(member.member_id, 101, 1);
        addToCart(member.member_id, 201, 1);
        Activity main = shopTab();
        tap(main, R.id.im_my_shopcar);
        Activity cart = next(main);
        ListView list = cart.findViewById(R.id.activity_order_ListView);
        waitFor(() -> rowWith(list, "基因营养礼盒") != null && rowWith(list, "全基因检测") != null);

        // The plus button on the gift box row raises SKU 201 to 2 on the server.
        tap(rowWith(list, "基因营养礼盒").findViewById(R.id.activity_fillOrder_Add2));
        waitFor(() -> ShopRoutes.cart(server.store, member.member_id).get(201) == 2);

        // Only the 101 line is checked before editing mode turns the bottom button into delete.
        tap(rowWith(list, "全基因检测").findViewById(R.id.cb_ischecked));
        tap(cart, R.id.cb_editor);
        assertEquals("删除", text(cart, R.id.tv_bottom_right));
        tap(cart, R.id.tv_bottom_right);
        // The confirmation dialog's button is tapped; the server then drops 101, and the row
        // leaves the list.
        tapDialog(R.id.cancel_botton_canceldialog);
        waitFor(() -> !ShopRoutes.cart(server.store, member.member_id).containsKey(101));
        waitFor(() -> rowWith(list, "全基因检测") == null);

        // Editing mode is left so that the row's SKU text opens the SKU sheet.
        tap(cart, R.id.cb_editor);
        tap(rowWith(list, "基因营养礼盒").findViewById(R.id.tv_select));
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof ProductSkuDialog && ShadowDialog.getLatestDialog().isShowing());
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Choosing another flavour moves the cart line from SKU 201 to SKU 203, keeping the count
        // of 2.
        tap(withText(sheet, "莓果"));
        tap(sheet.findViewById(R.id.btn_submit));
        waitFor(() -> Integer.valueOf(2).equals(ShopRoutes.cart(server.store, member.member_id).get(203)));
        waitFor(() -> "已选：莓果/单盒".equals(((TextView) rowWith(list, "基因营养礼盒").findViewById(R.id.tv_select)).getText().toString()));

        tap(rowWith(list, "基因营养礼盒").findViewById(R.id.cb_ischecked));
        // Two boxes at 299 each give the total of 598 shown on the cart and on the confirm screen.
        assertEquals("598", text(cart, R.id.tv_heji_money));
        tap(cart, R.id.tv_bottom_right);
        Activity confirm = nextScreen(cart);
        assertTrue(confirm instanceof MyOrderDeailActivity);
        assertEquals("￥598", text(confirm, R.id.tv_total_price));
    }

    @Test
    public void confirmOrderGetsAnAddressAndPlacesTheOrderUnpaid() throws Exception {
        Store.Member member = member("13955550003");
        Activity main = shopTab();
        // SKU 201 at a count of 2 gives the 598 on the confirm screen.
        addToCart(member.member_id, 201, 2);
        mallPage(main).atOnceBuy();
        Activity confirm = nextScreen(main);
        assertEquals("￥598", text(confirm, R.id.tv_total_price));

        // With no saved address the address row opens the new-address form.
        tap(confirm, R.id.rv_user_address);
        Activity editor = next(confirm);
        fillReceiver(editor, "张三", "13955550003", "科技园路100号");
        tap(editor, R.id.tv_comment_right);
        waitFor(editor::isFinishing);
        // The form's saved address is handed back as a result, and the confirm screen shows the
        // receiver's name.
        returnResult(confirm, editor);
        assertEquals("张三", text(confirm, R.id.tv_address_name));

        tap(confirm, R.id.tv_bottom_right);
        // Without the agreement ticked the order is refused with a toast and nothing is sent.
        assertEquals("请阅读并同意用户协议", lastToast());
        tap(confirm, R.id.activity_fillOrder_user_agreement_cb);
        tap(confirm, R.id.tv_bottom_right);
        waitFor(() -> !ShopRoutes.orders(server.store, member.member_id).isEmpty());
        Map<String, Object> order = onlyOrder(member);
        // The order is stored unpaid with the 598 total and the chosen address, and the cart items
        // bought are removed.
        assertEquals(598, order.get("pay_price"));
        assertEquals(false, order.get("paid"));
        assertEquals("张三", ((Map<?, ?>) order.get("address")).get("name"));
        assertTrue(ShopRoutes.cart(server.store, member.member_id).isEmpty());
    }

    @Test
    public void backOnTheNewAddressFormSavesItAndHandsItBack() throws Exception {
        Store.Member member = member("13955550012");
        Activity main = shopTab();
        addToCart(member.member_id, 201, 1);
        mallPage(main).atOnceBuy();
        Activity confirm = nextScreen(main);

        tap(confirm, R.id.rv_user_address);
        Activity editor = next(confirm);
        fillReceiver(editor, "张三", "13955550012", "科技园路100号");
        // Going back with the form filled in still saves it, and the form finishes with the new
        // address as its result.
        editor.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        waitFor(editor::isFinishing);
        returnResult(confirm, editor);
        assertEquals("张三", text(confirm, R.id.tv_address_name));
    }

    @Test
    public void addressBookEditsAnAddressAndHandsItBack() throws Exception {
        Store.Member member = member("13955550004");
        // An address saved on the server before the shop opens is taken by the confirm screen as
        // the receiver.
        api("periphery/saveAndUpdateMemberAddress.json?member_id=" + member.member_id + "&name=%E5%BC%A0%E4%B8%89&mobile=13955550004&address=%E7%A7%91%E6%8A%80%E5%9B%AD%E8%B7%AF100%E5%8F%B7&province=110000&city=110100");
        Activity main = shopTab();
        addToCart(member.member_id, 101, 1);
        mallPage(main).atOnceBuy();
        Activity confirm = nextScreen(main);
        assertEquals("张三", text(confirm, R.id.tv_address_name));

        tap(confirm, R.id.rv_user_address);
        // The address book is built with a controller so that it can be paused and resumed after
        // the edit.
        ActivityController<? extends Activity> book = nextController(confirm);
        RecyclerView list = book.get().findViewById(R.id.rc_address);
        waitFor(() -> rowWith(list, "张三") != null);
        tap(rowWith(list, "张三").findViewById(R.id.tv_editor));
        Activity editor = next(book.get());
        // The editor's request for the address being edited is let answer first, so the new name
        // is typed over the loaded one.
        settle();
        type(editor, R.id.activity_fillOrder_inputName, "李四");
        tap(editor, R.id.tv_comment_right);
        waitFor(editor::isFinishing);
        // Saving the edit writes the new name into the member's first address in the store.
        assertEquals("李四", ShopRoutes.addresses(server.store, member.member_id).get(0).get("name"));

        // Pausing and resuming makes the book reload its list, which now shows the edited name.
        book.pause().resume();
        waitFor(() -> rowWith(list, "李四") != null);
        // The book's right-hand button finishes it and hands back the address, which the confirm
        // screen then shows.
        tap(book.get(), R.id.tv_comment_right);
        waitFor(book.get()::isFinishing);
        returnResult(confirm, book.get());
        assertEquals("李四", text(confirm, R.id.tv_address_name));
    }

    @Test
    public void weChatPaymentLeavesTheOrderUnpaidInMyOrders() throws Exception {
        Store.Member member = member("13955550005");
        Activity main = shopTab();
        mallPage(main).showSKU(0);
        Activity sheet = next(main);
        tapText(sheet, "标准版");
        // Ordering from the sheet needs the agreement ticked, as on the confirm screen; the order
        // is 1999 for the 标准版.
        tap(sheet, R.id.activity_fillOrder_user_agreement_cb);
        tap(sheet, R.id.tv_bottom_right);
        waitFor(() -> !ShopRoutes.orders(server.store, member.member_id).isEmpty());
        settle();
        assertEquals(1999, onlyOrder(member).get("pay_price"));

        PayResp paid = new PayResp();
        paid.prepayId = "stand-in";
        // PayActivity is started with a WeChat payment answer built by the base class; the app
        // then asks the server about the order, which is still unpaid.
        Activity pay = start(PayActivity.class, weChatAnswer(PayActivity.class, paid));
        waitFor(() -> shadowOf(pay).peekNextStartedActivity() != null);
        // The unpaid state gives the toast and opens my orders, where the order is listed awaiting
        // payment.
        assertEquals("订单尚未支付", lastToast());
        Activity orders = next(pay);
        assertTrue(orders instanceof OrderActivity);
        RecyclerView list = orders.findViewById(R.id.order_rv);
        waitFor(() -> rowWith(list, "待付款") != null);
        assertEquals(false, onlyOrder(member).get("paid"));
    }

    @Test
    public void zeroPriceOrderCompletesToTheAddressAndSuccessScreens() throws Exception {
        Store.Member member = member("13955550006");
        Activity main = shopTab();
        mallPage(main).artLinkJump("https://mall.example/app/gdetail.html?jump_type=8&product_id=3");
        Activity product = next(main);
        assertTrue(product instanceof MallProductinfoActivity);
        ((MallProductinfoActivity.Js2Android) bridge(product, R.id.web_info)).showSKU(0);
        Activity sheet = next(product);
        tapText(sheet, "体验版");
        // The 体验版 costs 0, so placing the order skips payment.
        assertEquals("0", text(sheet, R.id.tv_heji_money));
        tap(sheet, R.id.activity_fillOrder_user_agreement_cb);
        tap(sheet, R.id.tv_bottom_right);

        Activity address = nextScreen(sheet);
        assertTrue(address instanceof PaysuccAddressActivity);
        // A zero-price order is stored as paid at once and goes to the screen that collects its
        // address.
        assertEquals(true, onlyOrder(member).get("paid"));
        fillReceiver(address, "赵六", "13955550006", "解放路66号");
        tap(address, R.id.tv_submit_address);
        Activity success = nextScreen(address);
        assertTrue(success instanceof PaySuccess);
        assertTrue(visibleTexts(success).contains("支付成功"));
        assertEquals("赵六", ((Map<?, ?>) onlyOrder(member).get("address")).get("name"));
        // Submitting the address attaches it to the order and clears need_fill_address to 0.
        assertEquals(0, onlyOrder(member).get("need_fill_address"));
    }

    @Test
    public void myOrdersListsAnUnpaidOrderAndCancelsIt() throws Exception {
        Store.Member member = member("13955550007");
        // The order is placed straight on the server: two boxes of SKU 203 take its stock from 30
        // down to 28.
        JsonObject placed = api("bandSample/createOrderNew1.json?member_id=" + member.member_id + "&order_source=1&yh_id=0&sku_id=203&buy_num=2&product_id=2");
        String code = placed.getAsJsonObject("data").get("order_code").getAsString();
        assertEquals(28, ShopRoutes.stock(server.store, 203));
        Activity main = mainScreen(R.id.layout_bottom_fiveth);
        tap(main, R.id.home_mine_my_order);
        Activity orders = next(main);
        RecyclerView list = orders.findViewById(R.id.order_rv);
        waitFor(() -> rowWith(list, "订单编号：" + code) != null);
        View row = rowWith(list, "订单编号：" + code);
        assertNotNull(withText(row, "待付款"));
        assertNotNull(withText(row, "￥598"));

        // Tapping the row opens the order's detail, which shows the same unpaid state.
        tap(row.findViewById(R.id.item_order_LinearLayout));
        Activity info = next(orders);
        assertTrue(info instanceof OrderinfoActivity);
        assertEquals("待付款", text(info, R.id.tv_order_state));

        tap(row.findViewById(R.id.item_order_cancel));
        // The positive button of the confirm dialog cancels the order.
        tap(((AlertDialog) lastDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        waitFor(() -> "取消订单成功".equals(lastToast()));
        assertNotNull(withText(rowWith(list, "订单编号：" + code), "交易关闭"));
        // A cancelled order has order_state 1 and returns its two boxes, bringing SKU 203 back to
        // 30.
        assertEquals(1, onlyOrder(member).get("order_state"));
        assertEquals(30, ShopRoutes.stock(server.store, 203));
    }

    @Test
    public void productPageBuysThroughTheFillOrderScreen() throws Exception {
        Store.Member member = member("13955550008");
        Activity main = shopTab();
        mallPage(main).artLinkJump("https://mall.example/app/gdetail.html?jump_type=8&product_id=1");
        Activity product = next(main);
        ((MallProductinfoActivity.Js2Android) bridge(product, R.id.web_info)).syvonixBuy();
        Activity fill = next(product);
        assertTrue(fill instanceof FillOrderActivity);
        waitFor(() -> "全基因检测".equals(text(fill, R.id.activity_fillOrder_geneContent)));
        // One tap on plus raises the count to 2: two at 1999 give 3998 on the form, on the pay
        // screen and in the stored order.
        tap(fill.findViewById(R.id.activity_fillOrder_Add));
        assertEquals("￥3998", text(fill, R.id.activity_fillOrder_totalMoney));
        fillReceiver(fill, "王五", "13955550008", "人民路88号");
        tap(fill, R.id.activity_fillOrder_user_agreement_cb);
        tap(fill, R.id.activity_fillOrder_placeOrder);

        Activity pay = nextScreen(fill);
        assertTrue(pay instanceof PayActivity);
        assertEquals("￥3998", text(pay, R.id.activity_pay_money));
        Map<String, Object> order = onlyOrder(member);
        assertEquals(3998, order.get("pay_price"));
        assertEquals(2, order.get("buy_num"));
        assertEquals("王五", ((Map<?, ?>) order.get("address")).get("name"));

        // the SKU sheet prices 3 pieces at the product's tier, as the order is charged
        mallPage(main).artLinkJump("https://mall.example/app/gdetail.html?jump_type=8&product_id=2");
        Activity box = next(main);
        ((MallProductinfoActivity.Js2Android) bridge(box, R.id.web_info)).showSKU(0);
        Activity sheet = next(box);
        tapText(sheet, "原味");
        tapText(sheet, "单盒");
        // Two taps from a count of 1 make 3 boxes: 3 times 299 is 897, the tier cuts 90, and 807
        // is 3 times 269.
        tap(sheet, R.id.tv_count_add);
        tap(sheet, R.id.tv_count_add);
        assertEquals(Arrays.asList("￥897", "-￥90", "807", "已满3件，享受每件单价￥269"), Arrays.asList(text(sheet, R.id.product_price),
                text(sheet, R.id.huodong_price_sub), text(sheet, R.id.tv_heji_money), text(sheet, R.id.tv_strategy)));
        tap(sheet, R.id.activity_fillOrder_user_agreement_cb);
        tap(sheet, R.id.tv_bottom_right);
        waitFor(() -> ShopRoutes.orders(server.store, member.member_id).size() == 2);
        // The second order, placed from the sheet, is charged the same 807 the sheet showed.
        assertTrue(ShopRoutes.orders(server.store, member.member_id).stream().anyMatch(o -> Integer.valueOf(807).equals(o.get("pay_price"))));
    }

    @Test
    public void companyShopListsItsProducts() throws Exception {
        member("13955550009");
        Activity main = shopTab();
        mallPage(main).artLinkJump("https://mall.example/app/company.html?jump_type=7");
        Activity shop = next(main);
        assertTrue(shop instanceof CompanyWelfareShopActivity);
        RecyclerView list = shop.findViewById(R.id.company_welfare_shop_rv);
        // The company shop's list loads from a request, so its HPV row is awaited before its price
        // is read.
        waitFor(() -> rowWith(list, "HPV检测") != null);
        assertEquals("- 企业优品 -", text(shop, R.id.head_company_shop_title));
        View row = rowWith(list, "HPV检测");
        assertNotNull(withText(row, "¥319"));
        tap(row);
        // Tapping a product opens the product page with that product's id as a string extra.
        assertEquals("9001", started(shop, MallProductinfoActivity.class).getStringExtra("product_id"));
    }

    /**
     * Searches every tab fragment's child fragments for the periphery page whose view has been
     * created; null until it has, which callers wait on.
     */
    private static Fragment aroundShop(Activity main) {
        for (Fragment tab : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            for (Fragment page : tab.getChildFragmentManager().getFragments()) {
                if (page instanceof AroundShopFragment && page.getView() != null) {
                    return page;
                }
            }
        }
        return null;
    }

    @Test
    public void peripheryPageIsShownAndOpensItsProducts() throws Exception {
        member("13955550011");
        Activity main = shopTab();
        // The title switch between the shop and periphery pages is visible on the shop tab.
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_title_select).getVisibility());
        tap(main, R.id.ll_around_shop);
        waitFor(() -> aroundShop(main) != null);
        WebView around = aroundShop(main).getView().findViewById(R.id.web_around_shop);
        assertEquals("https://yw.syvonix.com/syvonix_app/app/roundP.html", shadowOf(around).getLastLoadedUrl());
        ((AroundShopFragment.JavaScriptObject) shadowOf(around).getJavascriptInterface("mJsBridge")).jumpDetail("/app/gdetail.html?product_id=31");
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Activity product = next(main);
        assertTrue(product instanceof MallProductinfoActivity);
        assertEquals("https://yw.syvonix.com/syvonix_app/app/gdetail.html?product_id=31", product.getIntent().getStringExtra("detailUrl"));
    }

    @Test
    public void upgradePackageIsOrderedForABoundSample() throws Exception {
        Store.Member member = member("13955550010");
        // A gene sample is bound on the server first, since the upgrade order is made for a bound
        // sample.
        GeneRoutes.bindSample(server.store, member.member_id, "SN10000001", "gene", "测试用户", 1, "1990-01-01", "本人");
        mainScreen();
        Activity upgrade = start(UpdateTogetherWebviewActivity.class, new Intent(App.getApp(), UpdateTogetherWebviewActivity.class)
                .putExtra("url", "https://app.example/h5/app/upgradepkg.html?product_id=10").putExtra("title", ""));
        // The base class's check that links to other sites leave the app for the browser is run on
        // this web view.
        otherSiteOpensInBrowser(upgrade, R.id.webview_video);
        ((UpdateTogetherWebviewActivity.Js2Android) bridge(upgrade, R.id.webview_video)).upProductBuy("10", "99");
        Activity fill = next(upgrade);
        // The list of bound samples is the first child of the order form's fragment container.
        RecyclerView samples = (RecyclerView) ((ViewGroup) fill.findViewById(R.id.fragement_fillorder)).getChildAt(0);
        waitFor(() -> rowWith(samples, "测试用户") != null);
        // The sample must be picked before the total shows the 99.
        tap(rowWith(samples, "测试用户"));
        assertEquals("￥99", text(fill, R.id.activity_fillOrder_totalMoney));
        tap(fill, R.id.activity_fillOrder_user_agreement_cb);
        tap(fill, R.id.activity_fillOrder_placeOrder);

        Activity pay = nextScreen(fill);
        assertTrue(pay instanceof PayActivity);
        Map<String, Object> order = onlyOrder(member);
        assertEquals(99, order.get("pay_price"));
        // The order records the chosen sample numbers with the price.
        assertEquals(Collections.singletonList("SN10000001"), order.get("samples"));
    }

    @Test
    public void checkoutOfASkuThatRanOutSaysSoAndShowsItOutOfStock() throws Exception {
        Store.Member member = member("13955551002");
        // Four pieces of SKU 202 are refused with 502, more than its stock of 3; one piece is
        // accepted.
        assertEquals(502, addToCart(member.member_id, 202, 4).get("status").getAsInt());
        addToCart(member.member_id, 202, 1);
        Activity main = shopTab();
        tap(main, R.id.im_my_shopcar);
        Activity cart = next(main);
        ListView list = cart.findViewById(R.id.activity_order_ListView);
        waitFor(() -> rowWith(list, "基因营养礼盒") != null);
        tap(rowWith(list, "基因营养礼盒").findViewById(R.id.cb_ischecked));

        Store.Member other = server.store.create("13955551003");
        // Another member's order of 3 pieces takes SKU 202's stock down to 0 after the cart line
        // was already shown.
        api("bandSample/createOrderNew1.json?member_id=" + other.member_id + "&order_source=1&yh_id=0&sku_id=202&buy_num=3&product_id=2");
        assertEquals(0, ShopRoutes.stock(server.store, 202));
        tap(cart, R.id.tv_bottom_right);
        // Checkout finds the shortage, says so in a toast, and the line stays in the cart marked
        // as out of stock.
        waitFor(() -> "检测到商品缺货".equals(lastToast()));
        waitFor(() -> rowWith(list, "缺货") != null);
        assertNotNull(rowWith(list, "基因营养礼盒"));
    }

    @Test
    public void couponChosenOnTheSkuSheetPricesTheScreenAndTheOrderAlike() throws Exception {
        Store.Member member = member("13955551004");
        // The coupon is bound to the member on the server before the sheet is opened.
        api("content/bindCoupon.json?member_id=" + member.member_id + "&coupon_code=GENE80OFF");
        Activity main = shopTab();
        mallPage(main).showSKU(0);
        Activity sheet = next(main);
        tapText(sheet, "标准版");
        tap(sheet, R.id.rv_youhui_use);
        Activity coupons = next(sheet);
        ListView list = coupons.findViewById(R.id.activity_useVoucher_ListView);
        waitFor(() -> rowWith(list, "基因检测8折券") != null);
        tap(rowWith(list, "基因检测8折券").findViewById(R.id.item_coupon_LinearLayout));
        // The voucher screen's result is handed back to the sheet as Android would, which applies
        // the coupon.
        shadowOf(sheet).receiveResult(coupons.getIntent(), shadowOf(coupons).getResultCode(), shadowOf(coupons).getResultIntent());
        assertEquals("-￥400", text(sheet, R.id.tv_order_youhui));
        // A 20 percent discount of 1999 rounds to 400, leaving 1599.
        assertEquals("1599", text(sheet, R.id.tv_heji_money));

        tap(sheet, R.id.activity_fillOrder_user_agreement_cb);
        tap(sheet, R.id.tv_bottom_right);
        waitFor(() -> !ShopRoutes.orders(server.store, member.member_id).isEmpty());
        assertEquals(1599, ShopRoutes.orders(server.store, member.member_id).get(0).get("pay_price"));
        // Placing the order charges 1599 as well and marks the coupon used with use_flag 1.
        assertEquals(1, ((Number) MineRoutes.of(server).couponsOf(member.member_id).get(0).get("use_flag")).intValue());
    }

    /** On product 10's page a member with a bound gene sample taps the upgrade and gets the order screen of 祖源升级包. */
    @Test
    public void upgradeOnTheProductPageOpensItsOrderScreen() throws Exception {
        Store.Member member = member("13955551005");
        GeneRoutes.bindSample(server.store, member.member_id, "SN10000002", "gene", "测试用户", 1, "1990-01-01", "本人");
        Activity main = shopTab();
        mallPage(main).artLinkJump("https://mall.example/app/gdetail.html?jump_type=8&product_id=10");
        Activity product = next(main);
        ((MallProductinfoActivity.Js2Android) bridge(product, R.id.web_info)).upgradePatch("10");
        Activity fill = nextScreen(product);
        assertTrue(fill instanceof FillOrderActivity);
        waitFor(() -> "祖源升级包".equals(text(fill, R.id.activity_fillOrder_geneContent)));
    }

    /** A cart seen empty, an item added from the shop's page and the cart shown again: it lists the item. */
    @Test
    public void cartSeenEmptyListsAnItemAddedLater() throws Exception {
        Store.Member member = member("13955551006");
        Activity main = shopTab();
        tap(main, R.id.im_my_shopcar);
        // The cart is built with a controller so that it can be paused and resumed after the add.
        ActivityController<? extends Activity> cart = nextController(main);
        waitFor(() -> cart.get().findViewById(R.id.activity_order_no_date).getVisibility() == View.VISIBLE);
        // The item is added on the server while the cart shows its empty view.
        addToCart(member.member_id, 101, 1);
        // Resuming reloads the cart: the list shows the item and the empty view is hidden.
        cart.pause().resume();
        ListView list = cart.get().findViewById(R.id.activity_order_ListView);
        waitFor(() -> rowWith(list, "全基因检测") != null);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(View.GONE, cart.get().findViewById(R.id.activity_order_no_date).getVisibility());
    }

    /** My orders opened and closed with its back button: a later payment success opens no screen from it. */
    @Test
    public void closedOrderListOpensNothingOnALaterPayment() throws Exception {
        member("13955551007");
        Activity main = mainScreen(R.id.layout_bottom_fiveth);
        tap(main, R.id.home_mine_my_order);
        ActivityController<? extends Activity> orders = nextController(main);
        assertTrue(orders.get() instanceof OrderActivity);
        settle();
        // The back button only finishes the screen; the controller then takes it through its last
        // steps to destroyed.
        tap(orders.get(), R.id.im_comment_back);
        assertTrue(orders.get().isFinishing());
        orders.pause().stop().destroy();
        // what PayActivity posts on a payment success made from the order list
        EventBus.getDefault().post(new PayOrderSuccessEvent(0));
        EventBus.getDefault().post(new PayUpSuccessEvent());
        settle();
        assertNull(shadowOf(orders.get()).getNextStartedActivity());
    }
}
