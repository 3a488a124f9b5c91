/*
 * Robolectric tests of the points shop reached from the mine tab, of the earn-points task list,
 * and of the knowledge-card and invitation pages opened from web links, all run against the stub
 * server. The tests set a member's points straight on the store and check both the screens and the
 * store afterwards: points taken, coupons granted, nothing changed on a refusal. The private
 * helpers chain in order: pointsShop opens the shop with its coupon group in view, item opens one
 * entry's detail and confirmSheet confirms the sheet an exchange button opens. The last two tests
 * close or starve screens early and pass when nothing throws.
 */
package com.syvonix.yanheng.somurgic.points;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.AppTestBase;
import com.syvonix.yanheng.somurgic.api.common.CommonIntgerParameter;
import com.syvonix.yanheng.somurgic.syvonix.SyvonixActivity;
import com.syvonix.yanheng.somurgic.syvonix.module.mine.activity.TreeCollectorActivity;
import com.syvonix.yanheng.somurgic.ui.exchange.ExchangeHistoryActivity;
import com.syvonix.yanheng.somurgic.ui.exchange.ExchangeHistoryProductActivity;
import com.syvonix.yanheng.somurgic.ui.exchange.ExchangeShopActivity;
import com.syvonix.yanheng.somurgic.ui.exchange.detailorder.ExChangeCouponActivity;
import com.syvonix.yanheng.somurgic.ui.exchange.detailorder.ExChangeSuccessActivity;
import com.syvonix.yanheng.somurgic.ui.integration.IntegrationActivity;
import com.syvonix.yanheng.somurgic.ui.invitation.InvitationActivity;
import com.syvonix.yanheng.somurgic.ui.shareknowledge.ShareKnowledgeActivity;
import com.syvonix.yanheng.somurgic.ui.shareknowledge.ShareKnowledgeScheduleActivity;
import com.syvonix.yanheng.somurgic.utils.SwitchWebIntentUtils;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;
import java.util.Map;

import stubserver.MineRoutes;
import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The points shop, earning points, invitations and knowledge cards, against the backend replacement. */
public class PointsTest extends AppTestBase {

    /** The mine tab's "积分" entry opens the points shop. */
    private static Activity pointsShop() throws Exception {
        // The mine-tab entry is found by its label, and the wait for "精选好物" makes sure the shop's
        // first group has loaded before the list is scrolled.
        Activity shop = mineEntry("积分");
        assertTrue(shop instanceof ExchangeShopActivity);
        waitText(shop, "精选好物");
        // The coupons are the second group: scrolled into view.
        ((RecyclerView) shop.findViewById(R.id.exchange_shop_rv)).scrollToPosition(2);
        // The coupon's name is awaited after the scroll, so callers can tap it by text straight
        // away.
        waitText(shop, "基因检测8折券");
        return shop;
    }

    /** Opens the item with that name from the shop's list. */
    private static Activity item(Activity shop, String name) throws Exception {
        // The detail screen is taken as the next started screen, and its content loads on its own,
        // so the item's name is awaited on it before returning.
        tapText(shop, name);
        Activity detail = next(shop);
        waitFor(() -> visibleTexts(detail).contains(name));
        return detail;
    }

    /** Confirms the exchange in the sheet that the exchange button opens. */
    private static void confirmSheet() {
        // The sheet must already be up, opened by the exchange button; its submit button is tapped
        // inside the dialog's own view.
        assertTrue(lastDialog().isShowing());
        tap(lastDialog().findViewById(R.id.btn_submit));
    }

    @Test
    public void couponIsExchangedForPointsAndShownInTheHistory() throws Exception {
        Store.Member member = member("13700010001");
        // Points are set on the store before the shop opens, so the balance shown is the one just
        // set.
        member.points = 500;
        Activity shop = pointsShop();
        waitText(shop, "500");

        Activity coupon = item(shop, "基因检测8折券");
        assertTrue(coupon instanceof ExChangeCouponActivity);
        // The coupon is priced at 100 points: 500 minus 100 leaves the 400 asserted after the
        // exchange.
        assertTrue(visibleTexts(coupon).contains("100积分"));
        tap(coupon, R.id.tv_exchange_ready);
        confirmSheet();
        Activity success = nextScreen(coupon);
        assertTrue(success instanceof ExChangeSuccessActivity);
        assertTrue(visibleTexts(success).contains("优惠券已发放至您的账户～"));
        assertEquals(400, member.points);
        // The coupon granted by the exchange is the member's first and only coupon in the store.
        List<Map<String, Object>> coupons = MineRoutes.of(server).couponsOf(member.member_id);
        assertEquals("基因检测8折券", coupons.get(0).get("couponName"));

        tap(shop, R.id.btn_exchange_history);
        Activity history = next(shop);
        assertTrue(history instanceof ExchangeHistoryActivity);
        tapText(history, "基因检测8折券");
        Activity detail = next(history);
        assertTrue(detail instanceof ExchangeHistoryProductActivity);
        // The history detail is filled from its own request, so its total line is awaited before
        // the status is read.
        waitFor(() -> visibleTexts(detail).contains("商品总价：150积分"));
        assertTrue(visibleTexts(detail).contains("支付成功"));
    }

    @Test
    public void tooFewPointsAreRefused() throws Exception {
        Store.Member member = member("13700010002");
        member.points = 50;
        Activity shop = pointsShop();
        Activity coupon = item(shop, "基因检测8折券");
        // With 50 points and a 100-point price the detail shows the 50 still missing and disables
        // the exchange button.
        waitFor(() -> visibleTexts(coupon).contains("我的积分：50, 还差50积分。"));
        assertFalse(coupon.findViewById(R.id.tv_exchange_ready).isEnabled());

        // The points fall below the price after the page has shown the item as available.
        member.points = 500;
        // The same item is opened again, so the page reads the new 500 points and enables the
        // button.
        Activity again = item(shop, "基因检测8折券");
        waitFor(() -> again.findViewById(R.id.tv_exchange_ready).isEnabled());
        // Dropping the points after the button is enabled leaves the server to refuse: 100 minus
        // 10 gives the 90 missing in the toast.
        member.points = 10;
        tap(again, R.id.tv_exchange_ready);
        confirmSheet();
        waitFor(() -> "积分不足，还差90积分".equals(lastToast()));
        // A refused exchange leaves the points as they were and grants no coupon.
        assertEquals(10, member.points);
        assertTrue(MineRoutes.of(server).couponsOf(member.member_id).isEmpty());
    }

    @Test
    public void earnPointsTasksOpenTheirTargets() throws Exception {
        member("13700010003");
        Activity shop = pointsShop();
        tapText(shop, "赚积分");
        Activity tasks = next(shop);
        assertTrue(tasks instanceof IntegrationActivity);
        // The task list is filled from a request, so a task's name is awaited before its reward is
        // read.
        waitFor(() -> visibleTexts(tasks).contains("绑定采集器"));
        assertTrue(visibleTexts(tasks).contains("+50积分"));

        tapText(tasks, "去签到");
        started(tasks, SyvonixActivity.class);
        // The "去完成" of the bind task is found within that task's row, two levels above its label,
        // since other rows carry the same button text.
        View bind = withText(tasks.getWindow().getDecorView(), "绑定采集器");
        tapText((View) bind.getParent().getParent(), "去完成");
        started(tasks, TreeCollectorActivity.class);
    }

    @Test
    public void knowledgeCardAndInvitationLoadTheirCards() throws Exception {
        member("13700010004");
        Activity main = mainScreen();

        // The link's jump_type and article_id choose the knowledge card screen; no page is loaded,
        // the helper reads the link and starts the screen.
        SwitchWebIntentUtils.switchNewIntent("https://h5.example/article?jump_type=24&article_id=7", main);
        Activity card = next(main);
        assertTrue(card instanceof ShareKnowledgeActivity);
        waitFor(() -> visibleTexts(card).contains("你的基因里藏着你的故事。扫码读一读，解锁属于你的DNA密码。"));
        tapText(card, "查看进度");
        Activity schedule = next(card);
        assertTrue(schedule instanceof ShareKnowledgeScheduleActivity);
        waitFor(() -> visibleTexts(schedule).contains("邀请成功3个人 即可免费领取"));
        // The schedule's pager holds two cards.
        assertEquals(2, ((ViewPager) schedule.findViewById(R.id.knowledge_schedule_vp)).getAdapter().getCount());

        // A jump_type of 22 with an activity_id opens the invitation screen instead.
        SwitchWebIntentUtils.switchNewIntent("https://h5.example/invite?jump_type=22&activity_id=12", main);
        Activity invitation = next(main);
        assertTrue(invitation instanceof InvitationActivity);
        waitFor(() -> visibleTexts(invitation).contains("活动规则：邀请3位好友扫码注册，即可免费领取基因科普绘本一本。"));
        ViewPager cards = invitation.findViewById(R.id.knowledge_schedule_vp);
        assertEquals(2, cards.getAdapter().getCount());
        // The invitation pager opens on its second card, index 1.
        assertEquals(1, cards.getCurrentItem());
    }

    /** The exchange-history detail is left before its answer arrives: the answer reaches no closed screen. */
    @Test
    public void historyDetailLeftBeforeItsAnswerDoesNotCrash() throws Exception {
        Store.Member member = member("13700010009");
        member.points = 500;
        Activity shop = pointsShop();
        Activity coupon = item(shop, "基因检测8折券");
        tap(coupon, R.id.tv_exchange_ready);
        confirmSheet();
        nextScreen(coupon);
        tap(shop, R.id.btn_exchange_history);
        Activity history = next(shop);
        tapText(history, "基因检测8折券");
        // created and at once closed: setup() would idle long enough for the answer to come first
        Robolectric.buildActivity(ExchangeHistoryProductActivity.class, started(history, ExchangeHistoryProductActivity.class)).create().destroy();
        // Whatever answers were still pending are let arrive after the destroy; the test passes
        // when nothing throws.
        settle();
    }

    /** The invitation progress of a member the server does not know loads no cards: its share and save buttons do nothing. */
    @Test
    public void invitationProgressWithoutCardsIgnoresShareAndSave() throws Exception {
        member("13700010010");
        Activity main = mainScreen();
        settle();   // the main screen's own login answers set the member id first
        CommonIntgerParameter.USER_MEMBER_ID = 987654;   // a member the server does not know: the schedule is refused
        SwitchWebIntentUtils.switchNewIntent("https://h5.example/invite?jump_type=21", main);
        Activity schedule = next(main);
        assertTrue(schedule instanceof ShareKnowledgeScheduleActivity);
        // The refusal toast marks the moment the schedule has its answer and no cards.
        waitFor(() -> "请先登录".equals(lastToast()));
        // All three buttons are tapped with no card loaded; the test passes when none of them
        // throws.
        tap(schedule, R.id.gene_share_we_chat);
        tap(schedule, R.id.gene_share_we_chat_circle);
        tap(schedule, R.id.gene_share_save_image);
    }
}
