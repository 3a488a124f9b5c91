/*
 * Walks one member through article 102 of the discovery feed, from opening its page to collecting
 * it, commenting, opening a picture, making a poster and following a linked report card. The
 * page's JavaScript bridge object stands in for the page script: each call on it plays a script
 * event, and the test then checks the screen that follows and the server's routes. Every step runs
 * on the same page and member, so later steps rely on the page staying open after earlier ones,
 * and on the collect state having been reported before the star is tapped.
 */
package com.syvonix.yanheng.somurgic.home;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.TextView;

import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.syvonix.module.mine.activity.web.ArticaleCardWebViewActivity;
import com.syvonix.yanheng.somurgic.syvonix.module.mine.activity.web.ArticaleDetailWebViewActivity;
import com.syvonix.yanheng.somurgic.ui.web.CommonShareActivity;
import com.syvonix.yanheng.somurgic.webview.PhotoBrowserActivity;

import org.junit.Test;

import stubserver.MineRoutes;
import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** An article page from the feed: collecting it, commenting, its pictures, its poster and the report cards it links. */
public class ArticlePageTest extends HomeTestBase {

    @Test
    public void collectAndCommentOnAnArticle() throws Exception {
        Store.Member member = member("13955550011");
        Activity main = feed();
        // Row 0 is the feed's head, so row 2 is the second article, the one with id 102.
        tap(row((RecyclerView) main.findViewById(R.id.fragment_find_article_rv), 2));
        Activity page = next(main);
        // Gives the page time to start its load before the WebView's last URL is read.
        elapse(300);
        WebView web = page.findViewById(R.id.activity_webView_order_detail);
        assertEquals("https://h5.example/mobile/app/findArticle.html?id=102", shadowOf(web).getLastLoadedUrl());
        // The bridge object's methods are the ones the page script calls, so calling them here
        // plays what the script would do.
        ArticaleDetailWebViewActivity.Js2Android js = bridge(page, R.id.activity_webView_order_detail);

        // the page reports the article and whether it is collected, as its script does on load
        js.collectState("102", "0");
        elapse(300);
        tap(page, R.id.tv_start);
        // The test waits for the toast before reading the server, and checks the server after each
        // of the two taps.
        waitFor(() -> "收藏成功".equals(lastToast()));
        assertTrue(MineRoutes.of(server).isCollected(member.member_id, "102"));
        tap(page, R.id.tv_start);
        waitFor(() -> "取消收藏".equals(lastToast()));
        assertFalse(MineRoutes.of(server).isCollected(member.member_id, "102"));

        type(page, R.id.reply_edittext_activity_findarticale, "写得真好");
        tap(page, R.id.send_textview_activity_findarticale);
        // The text goes to the page as a javascript: URL that calls createComment with the text
        // and an empty second argument.
        assertEquals("javascript:createComment('写得真好','')", shadowOf(web).getLastLoadedUrl());

        // a long press on a picture of the page
        js.noticeSaveImg("https://img.example/home/a102.png");
        elapse(300);
        Activity photo = next(page);
        assertEquals(PhotoBrowserActivity.class, photo.getClass());
        // The photo browser receives the picture's address in the "imageurl" extra.
        assertEquals("https://img.example/home/a102.png", photo.getIntent().getStringExtra("imageurl"));

        // the page's poster button
        js.sharePolar("https://h5.example/mobile/app/poster.html?id=102", 0.75f);
        Activity poster = next(page);
        assertEquals(CommonShareActivity.class, poster.getClass());
        // Only the prefix is checked: the share page gets "&share=1&height=" appended to the
        // poster URL, and the height value after it is not pinned.
        assertTrue(loadedUrl(poster, R.id.gene_share_wv).startsWith("https://h5.example/mobile/app/poster.html?id=102&share=1&height="));

        // a gene report card linked from the article opens on its own page, where the person is switched
        String card = "https://h5.example/report/rprtdetail.html?id=9&sample_sn=EXAMPLE-M";
        // A true result means the client takes the link itself instead of letting the WebView load
        // it, and a card page opens in its place.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, card));
        Activity report = next(page);
        assertEquals(ArticaleCardWebViewActivity.class, report.getClass());
        elapse(300);
        assertEquals(card, loadedUrl(report, R.id.activity_webView_order_detail));
        // The card page first shows the person "男". The chooser dialog's row 1 switches it to "女",
        // and the test waits for the first name before tapping the chooser.
        waitFor(() -> "男".equals(((TextView) report.findViewById(R.id.activity_webview_order_detail_single_name_tv)).getText().toString()));
        tap(report, R.id.activity_webview_order_detail_check_single_name_rv);
        RecyclerView list = lastDialog().findViewById(R.id.dialog_list_common_rv);
        // Lets the dialog's list lay out, since findViewHolderForAdapterPosition returns null for
        // rows that are not laid out yet.
        elapse(300);
        tap(list.findViewHolderForAdapterPosition(1).itemView);
        assertEquals("女", ((TextView) report.findViewById(R.id.activity_webview_order_detail_single_name_tv)).getText().toString());
    }
}
