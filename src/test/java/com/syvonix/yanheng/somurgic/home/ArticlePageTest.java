package com.syvonix.yanheng.somurgic.home;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;

import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.syvonix.module.mine.activity.web.ArticaleDetailWebViewActivity;

import org.junit.Test;

import stubserver.MineRoutes;
import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** C2: an article page from the feed: collecting it, commenting on it. */
public class ArticlePageTest extends HomeTestBase {

    @Test
    public void collectAndCommentOnAnArticle() throws Exception {
        Store.Member member = member("13955550011");
        Activity main = feed();
        row((RecyclerView) main.findViewById(R.id.fragment_find_article_rv), 2).performClick();
        Activity page = next(main);
        frame();
        WebView web = page.findViewById(R.id.activity_webView_order_detail);
        assertEquals("https://h5.example/mobile/app/findArticle.html?id=102", shadowOf(web).getLastLoadedUrl());

        // the page reports the article and whether it is collected, as its script does on load
        ((ArticaleDetailWebViewActivity.Js2Android) shadowOf(web).getJavascriptInterface("mJsBridge")).collectState("102", "0");
        frame();
        tap(page, R.id.tv_start);
        waitFor(() -> "收藏成功".equals(lastToast()));
        assertTrue(MineRoutes.of(server).isCollected(member.member_id, "102"));
        tap(page, R.id.tv_start);
        waitFor(() -> "取消收藏".equals(lastToast()));
        assertFalse(MineRoutes.of(server).isCollected(member.member_id, "102"));

        type(page, R.id.reply_edittext_activity_findarticale, "写得真好");
        tap(page, R.id.send_textview_activity_findarticale);
        assertEquals("javascript:createComment('写得真好','')", shadowOf(web).getLastLoadedUrl());
    }
}
