/*
 * Covers the life-coach feed opened from the main screen's right-hand article entry, for members
 * with and without a finished gene report. A member counts as having a report once a bound
 * sample's state is set to 4; such a member can choose coaches, while one without sees recommended
 * cards, a sampling-video button and coaches who cannot be chosen. Coach choices, collected cards
 * and removed cards are set or read on the server's routes. Each test first passes through the
 * main screen's feed, because the entry and its red dot show only after the main screen has
 * loaded.
 */
package com.syvonix.yanheng.somurgic.home;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.activity.HomeCollectVideoActivity;
import com.syvonix.yanheng.somurgic.syvonix.module.FindHomeArticleActivity;
import com.syvonix.yanheng.somurgic.syvonix.module.find.LifeCoachWebViewActivity;
import com.syvonix.yanheng.somurgic.syvonix.module.home.LifeCoachActvity;
import com.syvonix.yanheng.somurgic.syvonix.module.home.web.HomePageCardWebViewActivity;
import com.syvonix.yanheng.somurgic.syvonix.module.home.web.HomePageWebViewActivity;
import com.syvonix.yanheng.somurgic.ui.web.CommonWhiteWebViewActivity;
import com.syvonix.yanheng.somurgic.wxapi.PayActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import stubserver.GeneRoutes;
import stubserver.HomeRoutes;
import stubserver.MineRoutes;
import stubserver.ShopRoutes;
import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The life-coach feed, choosing a coach once the report is out, the sampling video before. */
public class LifeCoachTest extends HomeTestBase {

    /**
     * Binds a gene sample for the member and sets its state to 4, the state these tests use for a
     * report that is out.
     */
    private static Store.Member memberWithReport(String mobile) {
        Store.Member member = member(mobile);
        GeneRoutes.bindSample(server.store, member.member_id, "SN" + mobile, "gene", "张三", 1, "1990-01-01", "本人").state = 4;
        return member;
    }

    private static Activity lifeCoachFeed(Activity main) throws Exception {
        // The entry at the right of the main screen shows only after loading, and its red dot is
        // expected to be visible as well.
        waitFor(() -> main.findViewById(R.id.rl_right).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, main.findViewById(R.id.tv_new_red).getVisibility());
        tap(main, R.id.right_article);
        Activity feed = next(main);
        assertEquals(FindHomeArticleActivity.class, feed.getClass());
        // More than one item means the recommend list holds more than its head.
        waitFor(() -> {
            RecyclerView rv = feed.findViewById(R.id.fragmentHomePage_recommend_rv);
            return rv.getAdapter() != null && rv.getAdapter().getItemCount() > 1;
        });
        elapse(300);
        return feed;
    }

    @Test
    public void chooseAndCancelACoach() throws Exception {
        Store.Member member = memberWithReport("13955550031");
        Activity main = feed();
        Activity feed = lifeCoachFeed(main);
        assertTrue(visibleTexts(feed).toString(), visibleTexts(feed).contains("选择我的生命教练"));

        // The member has a report but no coach yet, so the feed offers "选择我的生命教练", and its top
        // button opens the coach list.
        tap(feed, R.id.item_collector_finish_select_top_tv);
        Activity coaches = next(feed);
        assertEquals(LifeCoachActvity.class, coaches.getClass());
        waitFor(() -> visibleTexts(coaches).contains("李明"));
        RecyclerView list = coaches.findViewById(R.id.activity_life_coach_rv);
        TextView select = row(list, 0).findViewById(R.id.item_life_coach_selecter_tv);
        assertEquals("选为我的LifeCoach", select.getText().toString());
        tap(select);
        // Choosing coach 1 turns the row's button into "已选择", and the server then holds exactly
        // {1} as the member's chosen coaches.
        waitFor(() -> "已选择".equals(select.getText().toString()));
        assertEquals(Collections.singleton(1), HomeRoutes.of(server).chosenCoaches(member.member_id));

        tap(row(list, 0).findViewById(R.id.item_life_coach_all_rl));
        Activity coach = next(coaches);
        assertEquals(LifeCoachWebViewActivity.class, coach.getClass());
        assertEquals("https://h5.example/mobile/app/lifecoach.html?lc_id=1",
                loadedUrl(coach, R.id.activity_lifeCoach_webView));
        TextView button = coach.findViewById(R.id.activity_headPortrait_Button_complete);
        // The coach page shows "取消订阅" because the coach is chosen, and tapping it cancels the
        // choice on the server.
        waitFor(() -> "取消订阅".equals(button.getText().toString()));
        tap(coach, R.id.activity_headPortrait_Button_complete);
        waitFor(() -> "选为我的LifeCoach".equals(button.getText().toString()));
        assertTrue(HomeRoutes.of(server).chosenCoaches(member.member_id).isEmpty());
        // the coach list behind hears of it and reloads
        waitFor(() -> "选为我的LifeCoach".equals(((TextView) row(list, 0).findViewById(R.id.item_life_coach_selecter_tv)).getText().toString()));
    }

    @Test
    public void chosenCoachesCardsPageOnOpenAndADislikedCardLeaves() throws Exception {
        Store.Member member = memberWithReport("13955550032");
        // The coach is chosen on the server before the app starts, so the feed loads the chosen
        // coach's cards.
        HomeRoutes.of(server).chosenCoaches(member.member_id).add(1);
        Activity feed = lifeCoachFeed(feed());
        RecyclerView rv = feed.findViewById(R.id.fragmentHomePage_recommend_rv);
        // 10 cards plus the head row and the foot row give 12 items.
        assertEquals("head + 10 cards + foot", 12, rv.getAdapter().getItemCount());
        assertTrue(visibleTexts(feed).toString(), visibleTexts(feed).contains("早餐吃什么最适合你"));

        // Swiping past the end loads the next page, which grows the list from 12 to 13 items.
        swipeForNextPage(rv, () -> rv.getAdapter().getItemCount() == 13);

        // Row 1 is card f1, the first after the head.
        tap(row(rv, 1).findViewById(R.id.item_recommend_all_rl));
        Activity page = next(feed);
        assertEquals(HomePageWebViewActivity.class, page.getClass());
        WebView web = page.findViewById(R.id.activity_webview_home_page);
        assertEquals("https://h5.example/mobile/app/homeArticle.html?id=f1", shadowOf(web).getLastLoadedUrl());
        HomePageWebViewActivity.JavaScriptObject js = bridge(page, R.id.activity_webview_home_page);
        // Reports f1 as not collected, so the tap below collects it.
        js.collectState("f1", "0");
        elapse(300);
        tap(page, R.id.tv_start);
        waitFor(() -> "收藏成功".equals(lastToast()));
        assertTrue(MineRoutes.of(server).isCollected(member.member_id, "f1"));
        // a gene report card the article links to opens on a card page
        String report = "https://h5.example/report/rprtdetail.html?id=9&sample_sn=SN13955550032";
        // The page's client takes the report link itself and opens it on a card page.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, report));
        Activity card = next(page);
        assertEquals(HomePageCardWebViewActivity.class, card.getClass());
        assertEquals(report, loadedUrl(card, R.id.activity_webview_home_page));
        // Works on the card page's WebView, while the coach-head call below goes through the
        // article page's bridge, so the intro is looked up from that page.
        otherSiteOpensInBrowser(card, R.id.activity_webview_home_page);
        js.lifeCoachHeadClick("1");
        elapse(300);
        Activity intro = next(page);
        assertEquals(CommonWhiteWebViewActivity.class, intro.getClass());
        // The coach's intro opens with the coach id 1 as user_id in its URL.
        assertEquals("https://web.example/app/app/introLc.html?user_id=1", intro.getIntent().getStringExtra("url"));

        // Back on the feed, the close button of card f1 opens a popup window, and its "不感兴趣" entry
        // removes the card on the server and from the list (13 back to 12).
        tap(row(rv, 1).findViewById(R.id.item_recommend_close_rl));
        elapse(300);
        tap(withText(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "不感兴趣"));
        waitFor(() -> HomeRoutes.of(server).cardRemoved(member.member_id, "f1"));
        waitFor(() -> rv.getAdapter().getItemCount() == 12);
    }

    @Test
    public void aStarredCardStaysStarredWhenTheFeedRedraws() throws Exception {
        Store.Member member = memberWithReport("13955550034");
        HomeRoutes.of(server).chosenCoaches(member.member_id).add(1);
        Activity feed = lifeCoachFeed(feed());
        RecyclerView rv = feed.findViewById(R.id.fragmentHomePage_recommend_rv);
        // Tapping the star on row 1 collects card f1 on the server.
        tap(row(rv, 1).findViewById(R.id.tv_start));
        waitFor(() -> MineRoutes.of(server).isCollected(member.member_id, "f1"));
        // Forces every row to rebind, so the star's selected look must come from the card's data
        // and not from the old view.
        rv.getAdapter().notifyDataSetChanged();
        View star = row(rv, 1).findViewById(R.id.tv_start);
        assertTrue(star.isSelected());
        // Tapping the star again cancels the collection.
        tap(star);
        waitFor(() -> "取消收藏".equals(lastToast()));
        assertFalse(MineRoutes.of(server).isCollected(member.member_id, "f1"));
    }

    @Test
    public void memberWithoutReportReadsRecommendedCardsAndTheSamplingVideo() throws Exception {
        // This member has no bound sample, so the feed shows the no-report layout.
        Store.Member member = member("13955550033");
        Activity main = feed();
        Activity feed = lifeCoachFeed(main);
        RecyclerView rv = feed.findViewById(R.id.fragmentHomePage_recommend_rv);
        // The layout is the head, a row of buttons, 3 recommended cards and an end row, 6 items in
        // all.
        assertEquals("head + buttons + 3 recommended cards + end", 6, rv.getAdapter().getItemCount());
        assertTrue(visibleTexts(feed).toString(), visibleTexts(feed).contains("早餐吃什么最适合你"));

        // the card that is disliked (f2, row 3) and the note that is deleted (n3, then row 3) go
        tap(row(rv, 3).findViewById(R.id.item_recommend_big_close_rl));
        elapse(300);
        tap(withText(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "不感兴趣"));
        waitFor(() -> rv.getAdapter().getItemCount() == 5);
        assertTrue(HomeRoutes.of(server).cardRemoved(member.member_id, "f2"));
        tap(row(rv, 3).findViewById(R.id.tv_start));
        waitFor(() -> rv.getAdapter().getItemCount() == 4);
        assertTrue(HomeRoutes.of(server).cardRemoved(member.member_id, "n3"));
        assertFalse(HomeRoutes.of(server).cardRemoved(member.member_id, "f1"));

        tap(feed, R.id.item_bind_video_tv);
        Activity video = next(feed);
        assertEquals(HomeCollectVideoActivity.class, video.getClass());
        assertTrue(visibleTexts(video).contains("采样视频"));

        tap(feed, R.id.item_empty_select_lifecoach_tv);
        Activity coaches = next(feed);
        waitFor(() -> visibleTexts(coaches).contains("王芳"));
        // no report yet: the coaches can be read about, not chosen
        assertEquals(View.INVISIBLE, row((RecyclerView) coaches.findViewById(R.id.activity_life_coach_rv), 0).findViewById(R.id.item_life_coach_selecter_tv).getVisibility());

        // "去发现看看" leads back to the discovery feed the life-coach screen was opened from
        tap(feed, R.id.item_empty_switch_lifeCoach_tv);
        // The switch button finishes the life-coach screen instead of opening a new one.
        assertTrue(feed.isFinishing());

        // once a kit is paid for (and not bound yet) the feed ends with its last card
        JsonObject placed = api("bandSample/createOrderNew1.json?member_id=" + member.member_id + "&order_source=1&yh_id=0&sku_id=301&buy_num=1&product_id=3");
        PayActivity.payFree(feed, placed.getAsJsonObject("data").get("order_code").getAsString());
        waitFor(() -> Boolean.TRUE.equals(ShopRoutes.orders(server.store, member.member_id).get(0).get("paid")));
        // A fresh open of the feed sees the paid, unbound kit and drops the end row, leaving 5
        // items.
        tap(main, R.id.right_article);
        Activity again = next(main);
        RecyclerView cards = again.findViewById(R.id.fragmentHomePage_recommend_rv);
        waitFor(() -> cards.getAdapter() != null && cards.getAdapter().getItemCount() > 1);
        assertEquals("head + buttons + 3 recommended cards", 5, cards.getAdapter().getItemCount());
    }
}
