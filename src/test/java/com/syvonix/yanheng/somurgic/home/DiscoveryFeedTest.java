/*
 * Checks the home tab's discovery feed against the server's data: the article list and head, the
 * banner and notice in the head, and a notice page closed at once. The feed's list keeps the head
 * at position 0, the articles after it and a foot at the end. The notice test spans two starts of
 * the main screen: the first start reads the notice and records it on the server, the second start
 * sees it gone.
 */
package com.syvonix.yanheng.somurgic.home;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.CookieManager;

import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.activity.CommentWebviewActivity;
import com.syvonix.yanheng.somurgic.syvonix.module.mine.activity.web.ArticaleDetailWebViewActivity;

import com.zhouwei.mzbanner.MZBannerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import stubserver.HomeRoutes;
import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The discovery feed of the home tab, with its head (banner, notice, topic icons). */
public class DiscoveryFeedTest extends HomeTestBase {

    @Test
    public void feedShowsArticlesAndOpensTheTappedOne() throws Exception {
        Store.Member member = member("13955550001");
        Activity main = feed();
        RecyclerView rv = main.findViewById(R.id.fragment_find_article_rv);
        // 4 articles plus the head row and the foot row give 6 items.
        assertEquals("head + 4 articles + foot", 6, rv.getAdapter().getItemCount());
        List<String> texts = visibleTexts(main);
        assertTrue(texts.toString(), texts.contains("新版基因报告解读上线啦，快来看看"));
        assertTrue(texts.toString(), texts.contains("营养专题"));
        assertTrue(texts.toString(), texts.contains("基因如何影响你的睡眠"));

        // Row 1 is the first article after the head, id 101.
        tap(row(rv, 1));
        Activity page = next(main);
        assertEquals(ArticaleDetailWebViewActivity.class, page.getClass());
        elapse(300);
        String url = "https://h5.example/mobile/app/findArticle.html?id=101";
        assertEquals(url, loadedUrl(page, R.id.activity_webView_order_detail));
        // Opening the article sets a cookie for its URL that carries the member id as "mid=".
        assertTrue(CookieManager.getInstance().getCookie(url).contains("mid=" + member.member_id));
    }

    /**
     * Finds the banner page on screen: the current page is the child whose left edge equals the
     * pager's scroll offset. For item 0 set without scrolling, the offset is 0, so it is the child
     * at left 0. It fails the test if no child lines up.
     */
    private static View shownPage(ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                return pager.getChildAt(i);
            }
        }
        throw new AssertionError("no page shown");
    }

    @Test
    public void bannerAndNoticeOpenTheirTargetsAndTheNoticeIsReadOnce() throws Exception {
        Store.Member member = member("13955550002");
        Activity main = feed();
        View head = row((RecyclerView) main.findViewById(R.id.fragment_find_article_rv), 0);

        // the member swipes back to the first banner and taps it
        ViewPager banners = ((MZBannerView) head.findViewById(R.id.vp_main_pager)).getViewPager();
        // Jumps to item 0 without a smooth scroll, then waits before looking up the page on
        // screen.
        banners.setCurrentItem(0, false);
        elapse(1300);
        tap(shownPage(banners).findViewById(R.id.round_im_binner));
        Activity article = next(main);
        assertEquals(ArticaleDetailWebViewActivity.class, article.getClass());
        // The banner opens article 101, passed as the "id" extra.
        assertEquals("101", article.getIntent().getStringExtra("id"));

        View notice = head.findViewById(R.id.ll_laba_intent);
        assertEquals(View.VISIBLE, notice.getVisibility());
        tap(notice);
        Activity page = next(main);
        assertEquals(CommentWebviewActivity.class, page.getClass());
        elapse(300);
        assertEquals("https://h5.example/mobile/app/notice.html?id=7", loadedUrl(page, R.id.webview_video));
        // Reading notice 7 hides the notice strip, and the server records it as read for this
        // member.
        waitFor(() -> notice.getVisibility() == View.GONE);
        assertTrue(HomeRoutes.of(server).noticeRead(member.member_id, 7));

        // the next start of the app shows no notice
        View again = row((RecyclerView) feed().findViewById(R.id.fragment_find_article_rv), 0);
        assertEquals(View.GONE, again.findViewById(R.id.ll_laba_intent).getVisibility());
    }

    /**
     * Opens the notice page directly, taps back and runs it through pause, stop and destroy, then
     * lets pending work run. The test passes when nothing throws.
     */
    @Test
    public void noticePageLeftAtOnceDoesNotCrash() throws Exception {
        ActivityController<CommentWebviewActivity> page = Robolectric.buildActivity(CommentWebviewActivity.class,
                new Intent().putExtra("title", "公告").putExtra("url", "https://h5.example/mobile/app/notice.html?id=7")).setup();
        page.get().findViewById(R.id.activity_webView_back).performClick();
        page.pause().stop().destroy();
        elapse(300);
    }
}
