/*
 * Robolectric tests of the HPV report screen and its report page. The first test reaches the
 * report from the expanded tools grid, switches persons through the list dialog and checks each
 * person's result rows. The second starts the report page directly and calls its script bridge:
 * one call opens a PDF from the server and another starts the order screen for a kit.
 */
package com.syvonix.yanheng.somurgic.gene;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.ui.fragment.mall.MallProductinfoActivity;
import com.syvonix.yanheng.somurgic.ui.hpv.HPVReportWebviewActivity;
import com.syvonix.yanheng.somurgic.ui.hpv.HpvReportActivity;
import com.syvonix.yanheng.somurgic.ui.mycar.entry.OrderDetailEntry;
import com.syvonix.yanheng.somurgic.ui.orderdetail.MyOrderDeailActivity;
import com.syvonix.yanheng.somurgic.ui.pdf.RemotePDFActivity;

import org.junit.Test;

import stubserver.GeneRoutes;
import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** The HPV report of the member's persons, its report page, the original PDF and buying a kit. */
public class HpvTest extends GeneTestBase {

    /** The result row of the sample row that shows this state. */
    private static View result(RecyclerView samples, String state, String type) {
        // Finds the sample row by its state text, then finds the row for the given type in that
        // sample's inner result list.
        View row = rowWith(samples, state);
        return rowWith((RecyclerView) row.findViewById(R.id.item_hpv_reycler), type);
    }

    @Test
    public void reportShowsPersonsSwitchesThemAndOpensTheirReport() throws Exception {
        // One gene sample and two HPV samples are bound. HP5002 is bound through bindSample
        // without sample(), so its report is not marked open and it shows 等待回寄 with 未开始 results.
        // The first HPV sample, not the gene sample, is shown first.
        Store.Member me = member("13988885001");
        sample(me, "GS5001", "gene", "张三", 1, "本人");
        sample(me, "HP5001", "hpv", "李四", 2, "配偶");
        GeneRoutes.bindSample(server.store, me.member_id, "HP5002", "hpv", "王五", 2, "2001-03-04", "女儿");
        Activity main = geneTab();
        tap(main, R.id.cb_tool_down);
        tap(rowWith((RecyclerView) main.findViewById(R.id.gene_tool_recycle), "HPV检测"));
        Activity hpv = next(main);
        assertEquals(HpvReportActivity.class, hpv.getClass());
        assertEquals("HPV检测", text(hpv, R.id.tv_hpv_report_title));
        waitFor(() -> "李四".equals(text(hpv, R.id.tv_hpv_name)));
        assertEquals("配偶", text(hpv, R.id.tv_hpv_self));
        RecyclerView samples = (RecyclerView) hpv.findViewById(R.id.rv_hpv_recyler);
        assertNotNull(withText(result(samples, "详细报告", "HPV16"), "阴性"));

        tap(hpv, R.id.tv_select_sample);
        Dialog persons = dialogWith(R.id.dialog_list_common_rv);
        tap(rowWith((RecyclerView) persons.findViewById(R.id.dialog_list_common_rv), "王五"));
        waitFor(() -> "王五".equals(text(hpv, R.id.tv_hpv_name)));
        assertEquals("生日：2001-03-04", text(hpv, R.id.tv_hpv_birth));
        assertNotNull(withText(result(samples, "等待回寄", "HPV18"), "未开始"));

        // The buy button opens the mall detail page for product 9001.
        tap(hpv, R.id.button_buy_hpv);
        assertEquals("https://mall.example/app/gdetail.html?product_id=9001", started(hpv, MallProductinfoActivity.class).getStringExtra("detailUrl"));

        tap(hpv, R.id.tv_select_sample);
        tap(rowWith((RecyclerView) dialogWith(R.id.dialog_list_common_rv).findViewById(R.id.dialog_list_common_rv), "李四"));
        waitFor(() -> "李四".equals(text(hpv, R.id.tv_hpv_name)));
        // After switching back, the see button of the 详细报告 row opens the report page for HP5001.
        tap(rowWith(samples, "详细报告").findViewById(R.id.tv_hpv_see_type));
        Activity report = next(hpv);
        assertEquals(HPVReportWebviewActivity.class, report.getClass());
        elapse(1000);
        assertEquals("https://app.example/mobile_app/app/hpvreport.html?sample_sn=HP5001", loadedUrl(report, R.id.webview_video));
        otherSiteOpensInBrowser(report, R.id.webview_video);
    }

    @Test
    public void reportPageOpensTheOriginalPdfAndBuysAKit() throws Exception {
        member("13988885002");
        Activity main = mainScreen();
        Activity report = start(HPVReportWebviewActivity.class, new Intent(main, HPVReportWebviewActivity.class)
                .putExtra("url", "https://app.example/mobile/app/hpv.html?product_id=9001").putExtra("title", "HPV检测"));
        HPVReportWebviewActivity.Js2Android page = bridge(report, R.id.webview_video);

        // The PDF link points at the test server. The PDF screen is expected to show exactly one
        // page view.
        page.viewReportPdf(server.baseUrl() + "api/files/hpv_report.pdf");
        Activity pdf = next(report);
        assertEquals(RemotePDFActivity.class, pdf.getClass());
        ViewGroup pages = (ViewGroup) pdf.findViewById(R.id.show_pdf_ll);
        waitFor(() -> pages.getChildCount() == 1);

        elapse(1000);
        page.toBuyHPV("9001");
        // The order screen is started after the call returns, so the test waits for a started
        // intent before reading it.
        waitFor(() -> shadowOf(report).peekNextStartedActivity() != null);
        Intent order = started(report, MyOrderDeailActivity.class);
        assertEquals("hpv", order.getStringExtra("from"));
        OrderDetailEntry entry = (OrderDetailEntry) order.getSerializableExtra("detailEntry");
        // The order detail arrives as a serialized entry, and its first item must be the HPV
        // product.
        assertEquals("HPV检测", entry.getData().getItem().get(0).getProduct_name());
    }
}
