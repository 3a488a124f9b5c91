/*
 * Robolectric tests of the gene tab's tools grid. The grid shows four tools until cb_tool_down
 * expands it to nine, and 简版报告 appears only after that. The open helper is used on every tool: it
 * checks the row's red dot, taps the row, reads the started intent and waits for the dot to hide.
 * One test changes the server's seeded tool list and restores it in finally. Another drives the
 * brief report's success bridge.
 */
package com.syvonix.yanheng.somurgic.gene;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;

import com.google.gson.JsonObject;
import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.syvonix.module.find.FindFragment;
import com.syvonix.yanheng.somurgic.syvonix.module.gene.GeneWebViewCardActivity;
import com.syvonix.yanheng.somurgic.syvonix.module.home.web.HomePageWebViewActivity;
import com.syvonix.yanheng.somurgic.syvonix.module.mine.activity.TreeCollectorActivity;
import com.syvonix.yanheng.somurgic.syvonix.module.mine.activity.web.ArticaleDetailWebViewActivity;
import com.syvonix.yanheng.somurgic.syvonix.module.mine.healthexam.HealthReportActivity;
import com.syvonix.yanheng.somurgic.ui.fragment.mall.MallProductinfoActivity;
import com.syvonix.yanheng.somurgic.ui.hpv.HPVReportWebviewActivity;
import com.syvonix.yanheng.somurgic.ui.webview.WebviewXieYiActivity;
import com.syvonix.yanheng.somurgic.ui.xgene.XgeneGridActivity;

import org.junit.Test;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The gene tab's tools grid, its red dots and the screen each tool opens. */
public class GeneToolsTest extends GeneTestBase {

    /**
     * The dot view is captured before the tap, so the wait checks that same row's dot. The title
     * is passed to the visibility assertion so a failure names the tool.
     */
    private static Intent open(Activity main, RecyclerView grid, String title, Class<?> screen) throws Exception {
        View row = rowWith(grid, title);
        View dot = row.findViewById(R.id.is_show_gene_tool_red);
        assertEquals(title, View.VISIBLE, dot.getVisibility());
        tap(row);
        Intent intent = started(main, screen);
        waitFor(() -> dot.getVisibility() == View.GONE);
        return intent;
    }

    @Test
    public void eachToolOpensItsScreenAndLosesItsRedDot() throws Exception {
        Store.Member me = member("13988881001");
        sample(me, "GS1001", "gene", "张三", 1, "本人");
        Activity main = geneTab();
        RecyclerView grid = (RecyclerView) main.findViewById(R.id.gene_tool_recycle);
        assertEquals(4, grid.getAdapter().getItemCount());
        assertNull(rowWith(grid, "简版报告"));
        tap(main, R.id.cb_tool_down);
        assertEquals("收起", text(main, R.id.cb_tool_down));
        // Expanding turns the button label to 收起 and raises the row count from 4 to 9.
        assertEquals(9, grid.getAdapter().getItemCount());

        // The collector tool opens its screen on tab 0.
        assertEquals(0, open(main, grid, "我的采集器", TreeCollectorActivity.class).getIntExtra("tab_type", -1));
        Intent xgene = open(main, grid, "X-GENE", XgeneGridActivity.class);
        assertEquals("GS1001", xgene.getStringExtra("sample_sn"));
        assertEquals("张三的X-GENE", xgene.getStringExtra("title"));
        open(main, grid, "体检报告", HealthReportActivity.class);
        assertEquals("12", open(main, grid, "基因小测试", HomePageWebViewActivity.class).getStringExtra("id"));
        assertEquals("31", open(main, grid, "基因科普", ArticaleDetailWebViewActivity.class).getStringExtra("id"));
        assertEquals("http://127.0.0.1:8080/h5/report/cruise.html?from=gene",
                open(main, grid, "基因巡游", GeneWebViewCardActivity.class).getStringExtra("url"));
        assertEquals("https://app.example/mobile/app/hpv.html?product_id=9001",
                open(main, grid, "HPV检测", HPVReportWebviewActivity.class).getStringExtra("url"));
        assertEquals("http://127.0.0.1:8080/h5/mall/gdetail.html?product_id=2001",
                open(main, grid, "基因好物", MallProductinfoActivity.class).getStringExtra("detailUrl"));
        assertEquals("http://127.0.0.1:8080/h5/report/brief.html?member_id=" + me.member_id,
                open(main, grid, "简版报告", WebviewXieYiActivity.class).getStringExtra("url"));
    }

    /** The member taps 基因科普, whose link carries only its id, and article 31 opens. */
    @Test
    public void anArticleToolWithOnlyItsIdOpensTheArticle() throws Exception {
        // The fifth seeded tool gets a link that carries only the article id. The old value is
        // saved first.
        JsonObject tool = server.seed("gene").getAsJsonArray("tools").get(4).getAsJsonObject();
        String seeded = tool.get("content_url").getAsString();
        tool.addProperty("content_url", "http://127.0.0.1:8080/h5/article/detail.html?id=31");
        try {
            Store.Member me = member("13988881002");
            sample(me, "GS1002", "gene", "张三", 1, "本人");
            Activity main = geneTab();
            RecyclerView grid = (RecyclerView) main.findViewById(R.id.gene_tool_recycle);
            tap(main, R.id.cb_tool_down);
            assertEquals("31", open(main, grid, "基因科普", ArticaleDetailWebViewActivity.class).getStringExtra("id"));
        } finally {
            // The restore sits in finally, so the changed link does not outlast this test even
            // when an assertion fails.
            tool.addProperty("content_url", seeded);
        }
    }

    /** The member opens 简版报告, moves on inside its page and finishes there: the screen closes and the home tab shows. */
    @Test
    public void theBriefReportClosesWhenItsPageSucceeds() throws Exception {
        Store.Member me = member("13988881003");
        sample(me, "GS1003", "gene", "张三", 1, "本人");
        Activity main = geneTab();
        tap(main, R.id.cb_tool_down);
        tap(rowWith((RecyclerView) main.findViewById(R.id.gene_tool_recycle), "简版报告"));
        Activity page = next(main);
        assertEquals(WebviewXieYiActivity.class, page.getClass());
        elapse(300);
        WebView web = page.findViewById(R.id.webview);
        // Two history entries are pushed, so the web view holds the first page and a later one
        // when goSuccessPage runs.
        shadowOf(web).pushEntryToHistory(loadedUrl(page, R.id.webview));
        shadowOf(web).pushEntryToHistory("http://127.0.0.1:8080/h5/report/brief-done.html");
        ((WebviewXieYiActivity.JavaScriptObject) bridge(page, R.id.webview)).goSuccessPage();
        settle();
        assertTrue("screen closed", page.isFinishing());
        assertEquals(FindFragment.class, shownTab(main));
    }
}
