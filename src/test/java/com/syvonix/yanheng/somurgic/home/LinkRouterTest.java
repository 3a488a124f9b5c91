/*
 * Drives the links inside an article page through the page's bridge method artLinkJump. The
 * jump_type parameter picks the target: 6 opens another article, 17 a survey result, 18 an upgrade
 * order, and an unknown type asks for a newer version. The second test checks that the parameters
 * are read by name, whatever their order.
 */
package com.syvonix.yanheng.somurgic.home;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.activity.FillOrderActivity;
import com.syvonix.yanheng.somurgic.syvonix.module.mine.activity.faqs.AnswerResultActivity;
import com.syvonix.yanheng.somurgic.syvonix.module.mine.activity.web.ArticaleDetailWebViewActivity;
import com.syvonix.yanheng.somurgic.ui.js.ArticaleJsObject;

import org.junit.Test;

import stubserver.GeneRoutes;
import stubserver.HomeRoutes;
import stubserver.Store;

import static org.junit.Assert.assertEquals;

/** Links inside an article page, routed by their jump_type. */
public class LinkRouterTest extends HomeTestBase {

    @Test
    public void articleLinksOpenTheirScreens() throws Exception {
        // Only a member is needed here; the member has no gene sample, which decides the upgrade
        // answer below.
        member("13955550051");
        Activity main = feed();
        tap(row((RecyclerView) main.findViewById(R.id.fragment_find_article_rv), 1));
        Activity page = next(main);
        elapse(300);
        ArticaleJsObject js = bridge(page, R.id.activity_webView_order_detail);

        // jump_type 6 opens an article page with the id taken from the link, here 104.
        js.artLinkJump("https://h5.example/mobile/app/findArticle.html?id=104&jump_type=6");
        Activity other = next(page);
        assertEquals(ArticaleDetailWebViewActivity.class, other.getClass());
        assertEquals("104", other.getIntent().getStringExtra("id"));

        // jump_type 99 is unknown, so the page only shows the new-version toast.
        js.artLinkJump("https://h5.example/mobile/app/findArticle.html?id=104&jump_type=99");
        assertEquals("请下载新版本体验~", lastToast());

        js.artLinkJump("https://h5.example/mobile/app/upgrade.html?jump_type=18&product_id=33");
        // The upgrade link gets an answer from the server, and a member without samples is told
        // there is none to upgrade.
        waitFor(() -> "很抱歉，你现在没有可升级的样本".equals(lastToast()));

        String survey = "https://h5.example/mobile/app/surveyResult.html?id=qn1&jump_type=17";
        js.artLinkJump(survey);
        Activity result = next(page);
        assertEquals(AnswerResultActivity.class, result.getClass());
        elapse(300);
        assertEquals(survey, loadedUrl(result, R.id.activity_webview_activity_answer));
        AnswerResultActivity.Js2Android resultPage = bridge(result, R.id.activity_webview_activity_answer);
        // repeat_answer "1" in the result's JSON shows the bottom bar with the restart button.
        resultPage.noticeNaSurveyResult("{\"id\":\"qn1\",\"repeat_answer\":\"1\",\"color\":\"#1182F0\",\"scale\":0.75}");
        elapse(300);
        assertEquals(View.VISIBLE, result.findViewById(R.id.answer_result_bottom_rl).getVisibility());
        // Restarting hides the bar and resets questionnaire qn1 once on the server.
        tap(result, R.id.restart_answer);
        waitFor(() -> result.findViewById(R.id.answer_result_bottom_rl).getVisibility() == View.GONE);
        assertEquals(1, HomeRoutes.of(server).questionnaireResets("qn1"));
    }

    /** A member with a gene sample taps links whose parameters come in any order: article 12 opens, a bare upgrade link does nothing, the ancestry upgrade fills an order. */
    @Test
    public void linksReadTheirParametersByName() throws Exception {
        Store.Member me = member("13955550052");
        // With a gene sample bound, the ancestry upgrade has a sample to apply to.
        GeneRoutes.bindSample(server.store, me.member_id, "GS5052", "gene", "张三", 1, "1990-05-01", "本人");
        Activity main = feed();
        tap(row((RecyclerView) main.findViewById(R.id.fragment_find_article_rv), 1));
        Activity page = next(main);
        elapse(300);
        ArticaleJsObject js = bridge(page, R.id.activity_webView_order_detail);

        js.artLinkJump("https://h5.example/mobile/app/findArticle.html?jump_type=6&id=12");
        // The id comes after jump_type here, and the article still opens with id 12.
        assertEquals("12", started(page, ArticaleDetailWebViewActivity.class).getStringExtra("id"));

        js.artLinkJump("https://h5.example/mobile/app/upgrade.html?jump_type=18");
        // Only this second link opens a screen, so nextScreen finds the fill-order page it
        // started.
        js.artLinkJump("https://h5.example/mobile/app/upgrade.html?jump_type=18&product_id=10");
        Activity fill = nextScreen(page);
        assertEquals(FillOrderActivity.class, fill.getClass());
        // Product 10 fills the order with "祖源升级包".
        waitFor(() -> "祖源升级包".equals(text(fill, R.id.activity_fillOrder_geneContent)));
    }
}
