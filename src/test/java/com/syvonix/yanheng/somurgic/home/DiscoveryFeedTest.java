package com.syvonix.yanheng.somurgic.home;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.webkit.CookieManager;
import android.webkit.WebView;

import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.syvonix.module.mine.activity.web.ArticaleDetailWebViewActivity;

import org.junit.Test;

import java.util.List;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** C1: the discovery feed of the home tab, with its head (banner, notice, topic icons). */
public class DiscoveryFeedTest extends HomeTestBase {

    @Test
    public void feedShowsArticlesAndOpensTheTappedOne() throws Exception {
        Store.Member member = member("13955550001");
        Activity main = feed();
        RecyclerView rv = main.findViewById(R.id.fragment_find_article_rv);
        assertEquals("head + 4 articles + foot", 6, rv.getAdapter().getItemCount());
        List<String> texts = visibleTexts(main);
        assertTrue(texts.toString(), texts.contains("新版基因报告解读上线啦，快来看看"));
        assertTrue(texts.toString(), texts.contains("营养专题"));
        assertTrue(texts.toString(), texts.contains("基因如何影响你的睡眠"));

        row(rv, 1).performClick();
        Activity page = next(main);
        assertEquals(ArticaleDetailWebViewActivity.class, page.getClass());
        frame();
        String url = "https://h5.example/mobile/app/findArticle.html?id=101";
        assertEquals(url, shadowOf((WebView) page.findViewById(R.id.activity_webView_order_detail)).getLastLoadedUrl());
        assertTrue(CookieManager.getInstance().getCookie(url).contains("mid=" + member.member_id));
    }
}
