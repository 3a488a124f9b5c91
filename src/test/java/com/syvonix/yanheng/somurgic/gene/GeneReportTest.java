/*
 * Robolectric tests of the gene tab's report overview. Each test puts a member and bound samples
 * into the server's store, opens the tab through geneTab, taps rows and then asserts on shown
 * texts, loaded URLs and started intents. The unlocked and locked groups are kept as live views,
 * so checks that follow a change wait with waitFor instead of asserting at once. Purchase state
 * changes only through GeneRoutes calls on that shared store. After each such change the test
 * calls post(1003) and then waits for the groups to rebuild.
 */
package com.syvonix.yanheng.somurgic.gene;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.syvonix.module.gene.AncestorActivity;
import com.syvonix.yanheng.somurgic.syvonix.module.gene.GeneViewPagerActivity;
import com.syvonix.yanheng.somurgic.syvonix.module.gene.GeneWebViewActivity;
import com.syvonix.yanheng.somurgic.syvonix.module.gene.GeneWebViewCardActivity;
import com.syvonix.yanheng.somurgic.syvonix.module.mine.activity.web.ArticaleDetailWebViewActivity;
import com.syvonix.yanheng.somurgic.ui.UpdateTogetherWebviewActivity;
import com.syvonix.yanheng.somurgic.ui.webview.WebviewXieYiActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import stubserver.GeneRoutes;
import stubserver.Store;

import java.util.concurrent.Executors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The gene tab's report overview, its samples and locked items, and the report pages it opens. */
public class GeneReportTest extends GeneTestBase {

    /**
     * Prefix of the report-list page. Tests append the project type and the is_pro flag to it; for
     * example, tapping 营养代谢 expects "4&is_pro=0" after the prefix.
     */
    private static final String REPORT_LIST = "https://reports.example/mobile_app/app/reportlist.html?project_type=";

    /**
     * One sample whose report is open. Four items sit in the unlocked group, while 药物指导 and 祖源分析
     * sit in the locked group. Tapping an unlocked item starts GeneWebViewActivity on that item's
     * list page.
     */
    @Test
    public void reportItemsShowAndOpenTheirReportPage() throws Exception {
        Store.Member me = member("13988880001");
        sample(me, "GS0001", "gene", "张三", 1, "本人");
        Activity main = geneTab();
        ViewGroup shown = (ViewGroup) main.findViewById(R.id.ll_add_unlock_group);
        ViewGroup locked = (ViewGroup) main.findViewById(R.id.ll_add_lock_group);

        assertEquals("张三 的基因检测报告", text(main, R.id.tv_normal_report));
        // Each name is checked against both groups, so an item shown as unlocked and also as
        // locked fails here.
        for (String name : new String[]{"健康风险", "遗传病", "营养代谢", "运动健身"}) {
            assertNotNull(name, itemWith(shown, name));
            assertNull(name, itemWith(locked, name));
        }
        assertNotNull(itemWith(locked, "药物指导"));
        assertNotNull(itemWith(locked, "祖源分析"));
        assertNull(itemWith(shown, "药物指导"));

        tap(itemWith(shown, "营养代谢"));
        Activity page = next(main);
        assertEquals(GeneWebViewActivity.class, page.getClass());
        assertEquals(REPORT_LIST + "4&is_pro=0", loadedUrl(page, R.id.activity_webview_gene));
        // The URL carries no sample, so the page learns which sample to show only from the
        // sample_sn cookie set for the report host.
        assertTrue(CookieManager.getInstance().getCookie("reports.example").contains("sample_sn=GS0001"));
    }

    /**
     * With two samples, the first one bound is shown at first. Picking the other sample in the
     * switcher dialog reloads the overview for that person.
     */
    @Test
    public void switchingTheSampleShowsThatPersonsReport() throws Exception {
        Store.Member me = member("13988880002");
        sample(me, "GS0002", "gene", "张三", 1, "本人");
        sample(me, "GS0003", "gene", "李四", 2, "配偶");
        Activity main = geneTab();
        assertEquals("张三 的基因检测报告", text(main, R.id.tv_normal_report));

        tap(main, R.id.fragment_gene_man);
        Dialog switcher = dialogWith(R.id.dialog_list_common_rv);
        tap(rowWith((RecyclerView) switcher.findViewById(R.id.dialog_list_common_rv), "李四"));
        // The title changes only after the reload answers, so the test waits instead of asserting
        // straight after the tap.
        waitFor(() -> "李四 的基因检测报告".equals(text(main, R.id.tv_normal_report)));
        // The switch button keeps only the last character of the chosen name, so a two-character
        // name such as 李四 shows as 四.
        assertEquals("四", text(main, R.id.fragment_gene_man));
    }

    /**
     * A locked item goes through three states. With no order, its unlock button opens the upgrade
     * page for product 3001. Once order 77 is placed, the button shows the existing-order dialog
     * instead. After payment, the item moves to the unlocked group.
     */
    @Test
    public void lockedItemsStayLockedUntilBought() throws Exception {
        Store.Member me = member("13988880003");
        sample(me, "GS0004", "gene", "王五", 1, "本人");
        Activity main = geneTab();
        ViewGroup shown = (ViewGroup) main.findViewById(R.id.ll_add_unlock_group);
        ViewGroup locked = (ViewGroup) main.findViewById(R.id.ll_add_lock_group);

        View drug = itemWith(locked, "药物指导");
        tap(drug.findViewById(R.id.tv_unlock_see));
        assertEquals("https://app.example/h5/app/upgradepkg.html?product_id=3001", started(main, UpdateTogetherWebviewActivity.class).getStringExtra("url"));

        GeneRoutes.orderPlaced(server.store, me.member_id, 3001, 77);
        post(1003);
        // After the reload the group holds new row views. Comparing with the old row proves the
        // rebuild happened; an existence check alone would already pass before the reload.
        waitFor(() -> itemWith(locked, "药物指导") != null && itemWith(locked, "药物指导") != drug);
        tap(itemWith(locked, "药物指导").findViewById(R.id.tv_unlock_see));
        assertNotNull(withText(dialogWith(R.id.content_textview_canceldialog_notitle).getWindow().getDecorView(), "您的订单列表中已经存在此订单，请前往查看～"));

        GeneRoutes.productPaid(server.store, me.member_id, 3001);
        post(1003);
        waitFor(() -> itemWith(shown, "药物指导") != null);
        assertNull(itemWith(locked, "药物指导"));
        // Paying for 3001 unlocks only 药物指导. 祖源分析 stays locked, because in the other tests it is
        // unlocked by product 3002.
        assertNotNull(itemWith(locked, "祖源分析"));
    }

    /**
     * With no sample bound, the tab shows the male example report with 查看示例报告 rows, and the locked
     * group is empty.
     */
    @Test
    public void withoutSamplesTheExampleReportsShowAndSwitch() throws Exception {
        member("13988880004");
        Activity main = geneTab();
        ViewGroup shown = (ViewGroup) main.findViewById(R.id.ll_add_unlock_group);
        assertEquals("男性示例报告", text(main, R.id.tv_man_women_report));
        assertNotNull(withText(itemWith(shown, "健康风险"), "查看示例报告"));
        assertEquals(0, ((ViewGroup) main.findViewById(R.id.ll_add_lock_group)).getChildCount());

        tap(main, R.id.tv_man_women_report);
        assertEquals(View.VISIBLE, main.findViewById(R.id.rl_qiehuan_man_women).getVisibility());
        View female = main.findViewById(R.id.radio_group).findViewById(R.id.rb_women_report);
        ((RadioButton) female).setChecked(true);
        // The title is the label plus the report suffix. Stripping the suffix compares the bare
        // label, so the check holds whether or not the suffix is present.
        waitFor(() -> "女性示例报告".equals(text(main, R.id.tv_normal_report).replace(" 的基因检测报告", "")));
        // Choosing an example hides the switcher panel and copies the choice onto the switch
        // button.
        assertEquals(View.GONE, main.findViewById(R.id.rl_qiehuan_man_women).getVisibility());
        assertEquals("女性示例报告", text(main, R.id.tv_man_women_report));
    }

    /**
     * Paying for product 3002 puts 祖源分析 in the unlocked group. The test then follows links out of
     * the report page, the ancestry page and the update-log icon.
     */
    @Test
    public void reportPagesOpenTheirStoryAncestryAndLog() throws Exception {
        Store.Member me = member("13988880005");
        sample(me, "GS0005", "gene", "赵六", 2, "本人");
        GeneRoutes.productPaid(server.store, me.member_id, 3002);
        Activity main = geneTab();
        ViewGroup shown = (ViewGroup) main.findViewById(R.id.ll_add_unlock_group);

        tap(itemWith(shown, "健康风险"));
        Activity page = next(main);
        WebView web = (WebView) page.findViewById(R.id.activity_webview_gene);
        String source = "https://reports.example/app/source.html?sample_sn=GS0005";
        // A true return means the report page's client takes over the source link itself. The next
        // screen opened is the story pager, which loads that same URL.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, source));
        Activity story = next(page);
        assertEquals(GeneViewPagerActivity.class, story.getClass());
        // The URL is read only after the clock moves on by 1000 ms, as is also done for the update
        // log below.
        elapse(1000);
        assertEquals(source, loadedUrl(story, R.id.fragment_gene_webView));
        assertNotNull(withText(story.findViewById(R.id.tab_layout), "科学细节"));

        tap(itemWith(shown, "祖源分析"));
        Activity ancestry = next(main);
        assertEquals(AncestorActivity.class, ancestry.getClass());
        waitFor(() -> loadedUrl(ancestry, R.id.fragment_gene_webView) != null);
        // The ancestry URL names the sample and the member, and isMe=true for the member's own
        // sample.
        assertEquals("https://app.example:8500/2017/app15/html/ancestor_new.html?sample_sn=GS0005&member_id=" + me.member_id + "&isMe=true",
                loadedUrl(ancestry, R.id.fragment_gene_webView));
        // the member bought the ancestry report: the switcher lists the sample
        tap(ancestry, R.id.fragment_gene_man);
        tap(rowWith((RecyclerView) dialogWith(R.id.dialog_list_common_rv).findViewById(R.id.dialog_list_common_rv), "赵六"));
        assertEquals("赵六", text(ancestry, R.id.fragment_gene_Title));
        // Both the ancestry web view and the report web view are checked, so each client's
        // handling of outside links is covered.
        otherSiteOpensInBrowser(ancestry, R.id.fragment_gene_webView);
        otherSiteOpensInBrowser(page, R.id.activity_webview_gene);

        // The update-log icon opens the shared agreement web screen with the title 更新日志.
        tap(main, R.id.image_to_update_log);
        Activity log = next(main);
        assertEquals(WebviewXieYiActivity.class, log.getClass());
        elapse(1000);
        assertEquals("更新日志", text(log, R.id.tv_comment_title));
        assertEquals("https://gene.example/app/appLog.html", loadedUrl(log, R.id.webview));
    }

    /**
     * The card screen is started directly with type 1 and a report URL. A link to an article page
     * that carries only id=42 is intercepted, and the article screen gets "42" as a string extra.
     */
    @Test
    public void anArticleLinkWithOnlyItsIdOpensTheArticle() throws Exception {
        member("13988880009");
        Activity main = mainScreen();
        Activity card = start(GeneWebViewCardActivity.class, new Intent(main, GeneWebViewCardActivity.class)
                .putExtra("type", 1).putExtra("url", "http://app.genereport.example/report/rprtdetail.html?id=9&report=1"));
        WebView web = card.findViewById(R.id.activity_webview_gene);
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://app.genereport.example/report/artdetail.html?id=42"));
        assertEquals("42", started(card, ArticaleDetailWebViewActivity.class).getStringExtra("id"));
        otherSiteOpensInBrowser(card, R.id.activity_webview_gene);
    }

    /**
     * Text of the existing-order dialog, shared by both bridge checks below.
     */
    private static final String ORDER_EXISTS = "您的订单列表中已经存在此订单，请前往查看～";

    /** The buy bridge, called from the page's script thread while an order exists, asks to open the orders. */
    @Test
    public void buyBridgeWithAnOrderAsksToOpenTheOrders() throws Exception {
        Store.Member me = member("13988880010");
        sample(me, "GS0010", "gene", "孙七", 1, "本人");
        GeneRoutes.productPaid(server.store, me.member_id, 3002);
        Activity main = geneTab();
        ViewGroup shown = (ViewGroup) main.findViewById(R.id.ll_add_unlock_group);
        tap(itemWith(shown, "营养代谢"));
        // The intent the tap built is restarted with order_id "7", so the bridge runs while an
        // order exists.
        Activity report = start(GeneWebViewActivity.class, started(main, GeneWebViewActivity.class).putExtra("order_id", "7"));
        GeneWebViewActivity.JavaScriptObject reportJs = bridge(report, R.id.activity_webview_gene);
        // The bridge runs on its own thread, as it does when called from page script. get() blocks
        // until the call returns and rethrows any exception from it inside an ExecutionException,
        // so a failure on that thread fails the test.
        Executors.newSingleThreadExecutor().submit(reportJs::syvonixBuyLock).get();
        Dialog asked = dialogWith(R.id.content_textview_canceldialog_notitle);
        assertEquals(ORDER_EXISTS, ((TextView) asked.findViewById(R.id.content_textview_canceldialog_notitle)).getText().toString());
        asked.dismiss();

        tap(itemWith(shown, "祖源分析"));
        Activity ancestry = start(AncestorActivity.class, started(main, AncestorActivity.class).putExtra("order_id", "7"));
        // The ancestry screen's bridge is awaited first, because it can still be null before the
        // web view is set up.
        waitFor(() -> bridge(ancestry, R.id.fragment_gene_webView) != null);
        AncestorActivity.JavaScriptObject ancestryJs = bridge(ancestry, R.id.fragment_gene_webView);
        Executors.newSingleThreadExecutor().submit(ancestryJs::syvonixBuyLock).get();
        asked = dialogWith(R.id.content_textview_canceldialog_notitle);
        assertEquals(ORDER_EXISTS, ((TextView) asked.findViewById(R.id.content_textview_canceldialog_notitle)).getText().toString());
    }

    /** The ancestry report, made anew by the system (on a rotation, say), keeps its title. */
    @Test
    public void ancestryMadeAnewKeepsItsTitle() throws Exception {
        Store.Member me = member("13988880012");
        sample(me, "GS0012", "gene", "吴九", 1, "本人");
        GeneRoutes.productPaid(server.store, me.member_id, 3002);
        Activity main = geneTab();
        tap(itemWith((ViewGroup) main.findViewById(R.id.ll_add_unlock_group), "祖源分析"));
        // The activity is built through a controller instead of start(), so that recreate() can be
        // called on the same activity.
        ActivityController<AncestorActivity> ancestry = Robolectric.buildActivity(AncestorActivity.class, started(main, AncestorActivity.class)).setup();
        settle();
        assertEquals("吴九", text(ancestry.get(), R.id.fragment_gene_Title));
        // The title must survive the activity being torn down and rebuilt, not just the first
        // load.
        ancestry.recreate();
        settle();
        assertEquals("吴九", text(ancestry.get(), R.id.fragment_gene_Title));
    }

    /** The ancestry report is left before its samples answer: the answer reaches no closed screen. */
    @Test
    public void ancestryLeftBeforeItsSamplesAnswerDoesNotCrash() throws Exception {
        Store.Member me = member("13988880011");
        sample(me, "GS0011", "gene", "周八", 1, "本人");
        GeneRoutes.productPaid(server.store, me.member_id, 3002);
        Activity main = geneTab();
        tap(itemWith((ViewGroup) main.findViewById(R.id.ll_add_unlock_group), "祖源分析"));
        // created and at once closed: setup() would idle long enough for the answer to come first
        Robolectric.buildActivity(AncestorActivity.class, started(main, AncestorActivity.class)).create().destroy();
        // Pending work runs only after destroy. The test has no assertion, so it passes only if
        // delivering the late answer throws nothing.
        settle();
    }
}
