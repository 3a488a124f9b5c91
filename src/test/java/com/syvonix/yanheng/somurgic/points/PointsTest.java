package com.syvonix.yanheng.somurgic.points;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.account.AccountTestBase;
import com.syvonix.yanheng.somurgic.syvonix.SyvonixActivity;
import com.syvonix.yanheng.somurgic.syvonix.module.mine.activity.TreeCollectorActivity;
import com.syvonix.yanheng.somurgic.ui.exchange.ExchangeHistoryActivity;
import com.syvonix.yanheng.somurgic.ui.exchange.ExchangeHistoryProductActivity;
import com.syvonix.yanheng.somurgic.ui.exchange.ExchangeShopActivity;
import com.syvonix.yanheng.somurgic.ui.exchange.detailorder.ExChangeCouponActivity;
import com.syvonix.yanheng.somurgic.ui.exchange.detailorder.ExChangeSuccessActivity;
import com.syvonix.yanheng.somurgic.ui.home.HomeMineFragment;
import com.syvonix.yanheng.somurgic.ui.integration.IntegrationActivity;
import com.syvonix.yanheng.somurgic.ui.invitation.InvitationActivity;
import com.syvonix.yanheng.somurgic.ui.shareknowledge.ShareKnowledgeActivity;
import com.syvonix.yanheng.somurgic.ui.shareknowledge.ShareKnowledgeScheduleActivity;
import com.syvonix.yanheng.somurgic.utils.SwitchWebIntentUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import stubserver.MineRoutes;
import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** H1-H3: the points shop, earning points, invitations and knowledge cards, against the backend replacement. */
public class PointsTest extends AccountTestBase {

    @Before
    public void freshMineTab() throws Exception {
        Field instance = HomeMineFragment.class.getDeclaredField("mHomeMineFragment");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /** The mine tab's "积分" entry opens the points shop. */
    private static Activity pointsShop(Store.Member member) throws Exception {
        member.agreedService = true;
        Activity main = nextScreen(launch());
        tap(main, R.id.layout_bottom_fiveth);
        waitFor(() -> find(main.getWindow().getDecorView(), "积分") != null);
        tapText(main.getWindow().getDecorView(), "积分");
        Activity shop = next(main);
        assertTrue(shop instanceof ExchangeShopActivity);
        waitFor(() -> find(shop.getWindow().getDecorView(), "精选好物") != null);
        // The coupons are the second group: scrolled into view.
        ((RecyclerView) shop.findViewById(R.id.exchange_shop_rv)).scrollToPosition(2);
        waitFor(() -> find(shop.getWindow().getDecorView(), "基因检测8折券") != null);
        return shop;
    }

    /** Opens the item with that name from the shop's list. */
    private static Activity item(Activity shop, String name) throws Exception {
        tapText(shop.getWindow().getDecorView(), name);
        Activity detail = next(shop);
        waitFor(() -> visibleTexts(detail).contains(name));
        return detail;
    }

    private static void tapText(View root, String text) {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        View view = find(root, text);
        assertNotNull("no \"" + text + "\" shown", view);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Confirms the exchange in the sheet that the exchange button opens. */
    private static void confirmSheet() {
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        sheet.findViewById(R.id.btn_submit).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void couponIsExchangedForPointsAndShownInTheHistory() throws Exception {
        Store.Member member = storedLogin("13700010001");
        member.points = 500;
        Activity shop = pointsShop(member);
        waitFor(() -> {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            return visibleTexts(shop).contains("500");
        });

        Activity coupon = item(shop, "基因检测8折券");
        assertTrue(coupon instanceof ExChangeCouponActivity);
        assertTrue(visibleTexts(coupon).contains("100积分"));
        tap(coupon, R.id.tv_exchange_ready);
        confirmSheet();
        Activity success = nextScreen(coupon);
        assertTrue(success instanceof ExChangeSuccessActivity);
        assertTrue(visibleTexts(success).contains("优惠券已发放至您的账户～"));
        assertEquals(400, member.points);
        List<Map<String, Object>> coupons = MineRoutes.of(server).couponsOf(member.member_id);
        assertEquals("基因检测8折券", coupons.get(0).get("couponName"));

        tap(shop, R.id.btn_exchange_history);
        Activity history = next(shop);
        assertTrue(history instanceof ExchangeHistoryActivity);
        waitFor(() -> find(history.getWindow().getDecorView(), "基因检测8折券") != null);
        tapText(history.getWindow().getDecorView(), "基因检测8折券");
        Activity detail = next(history);
        assertTrue(detail instanceof ExchangeHistoryProductActivity);
        waitFor(() -> visibleTexts(detail).contains("商品总价：150积分"));
        assertTrue(visibleTexts(detail).contains("支付成功"));
    }

    @Test
    public void tooFewPointsAreRefused() throws Exception {
        Store.Member member = storedLogin("13700010002");
        member.points = 50;
        Activity shop = pointsShop(member);
        Activity coupon = item(shop, "基因检测8折券");
        waitFor(() -> visibleTexts(coupon).contains("我的积分：50, 还差50积分。"));
        assertFalse(coupon.findViewById(R.id.tv_exchange_ready).isEnabled());

        // The points fall below the price after the page has shown the item as available.
        member.points = 500;
        Activity again = item(shop, "基因检测8折券");
        waitFor(() -> again.findViewById(R.id.tv_exchange_ready).isEnabled());
        member.points = 10;
        tap(again, R.id.tv_exchange_ready);
        confirmSheet();
        waitFor(() -> "积分不足，还差90积分".equals(lastToast()));
        assertEquals(10, member.points);
        assertTrue(MineRoutes.of(server).couponsOf(member.member_id).isEmpty());
    }

    @Test
    public void earnPointsTasksOpenTheirTargets() throws Exception {
        Store.Member member = storedLogin("13700010003");
        Activity shop = pointsShop(member);
        tapText(shop.getWindow().getDecorView(), "赚积分");
        Activity tasks = next(shop);
        assertTrue(tasks instanceof IntegrationActivity);
        waitFor(() -> visibleTexts(tasks).contains("绑定采集器"));
        assertTrue(visibleTexts(tasks).contains("+50积分"));

        tapText(tasks.getWindow().getDecorView(), "去签到");
        assertEquals(SyvonixActivity.class.getName(), shadowOf(tasks).getNextStartedActivity().getComponent().getClassName());
        View bind = find(tasks.getWindow().getDecorView(), "绑定采集器");
        tapText((View) bind.getParent().getParent(), "去完成");
        assertEquals(TreeCollectorActivity.class.getName(), shadowOf(tasks).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void knowledgeCardAndInvitationLoadTheirCards() throws Exception {
        Store.Member member = storedLogin("13700010004");
        member.agreedService = true;
        Activity main = nextScreen(launch());

        SwitchWebIntentUtils.switchNewIntent("https://h5.example/article?jump_type=24&article_id=7", main);
        Activity card = next(main);
        assertTrue(card instanceof ShareKnowledgeActivity);
        waitFor(() -> visibleTexts(card).contains("你的基因里藏着你的故事。扫码读一读，解锁属于你的DNA密码。"));
        tapText(card.getWindow().getDecorView(), "查看进度");
        Activity schedule = next(card);
        assertTrue(schedule instanceof ShareKnowledgeScheduleActivity);
        waitFor(() -> visibleTexts(schedule).contains("邀请成功3个人 即可免费领取"));
        assertEquals(2, ((ViewPager) schedule.findViewById(R.id.knowledge_schedule_vp)).getAdapter().getCount());

        SwitchWebIntentUtils.switchNewIntent("https://h5.example/invite?jump_type=22&activity_id=12", main);
        Activity invitation = next(main);
        assertTrue(invitation instanceof InvitationActivity);
        waitFor(() -> visibleTexts(invitation).contains("活动规则：邀请3位好友扫码注册，即可免费领取基因科普绘本一本。"));
        ViewPager cards = invitation.findViewById(R.id.knowledge_schedule_vp);
        assertEquals(2, cards.getAdapter().getCount());
        assertEquals(1, cards.getCurrentItem());
    }
}
