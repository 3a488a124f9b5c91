/*
 * Robolectric tests of project search from the gene tab and from the family-tree bridge, plus the
 * article gene picker. searchFromGeneTab opens the search screen and waits for its three
 * first-level categories. searchFor types a keyword and waits for a matching result row. The tests
 * check opened URLs, result codes and intents, and the search history. That history is read again
 * by reopening search from the same main screen.
 */
package com.syvonix.yanheng.somurgic.gene;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.syvonix.module.gene.GeneWebViewCardActivity;
import com.syvonix.yanheng.somurgic.syvonix.module.mine.activity.collector.TreeGeneFragment;
import com.syvonix.yanheng.somurgic.ui.fragment.GeneFragmentSearchActivity;
import com.syvonix.yanheng.somurgic.ui.gene.activity.GeneTreeSearchActivity;
import com.syvonix.yanheng.somurgic.ui.gene.entry.GeneResultBean;

import org.junit.Test;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Searching the report's projects from the gene tab, and picking a project for the family tree or an article. */
public class GeneSearchTest extends GeneTestBase {

    /**
     * Opens search from the gene tab and returns only after the first category list holds three
     * rows. Callers can then use the screen's lists straight away.
     */
    private static Activity searchFromGeneTab(Activity main) throws Exception {
        tap(main, R.id.rv_to_search);
        Activity search = next(main);
        assertEquals(GeneFragmentSearchActivity.class, search.getClass());
        RecyclerView tree = (RecyclerView) search.findViewById(R.id.layout_gene_tree_rv_first);
        waitFor(() -> tree.getAdapter().getItemCount() == 3);
        return search;
    }

    /** Types the keyword and waits for the result row of the project. */
    private static View searchFor(Activity search, String keyword, String project) throws Exception {
        type(search, R.id.gene_tree_search_et, keyword);
        RecyclerView results = (RecyclerView) search.findViewById(R.id.gene_tree_search_result_rv);
        // Both visibility and the row are awaited, so an earlier keyword's rows can't satisfy the
        // wait. The row is looked up again after the wait, because the list may have rebuilt it.
        waitFor(() -> results.getVisibility() == View.VISIBLE && rowWith(results, project) != null);
        return rowWith(results, project);
    }

    /**
     * Searching 糖 yields two rows, 乳糖耐受 and 2型糖尿病. Tapping 乳糖耐受 opens its card with project 203,
     * the sample, the token and the member id. It also records the project, so the history tag
     * shows and the empty-history view hides on the next search.
     */
    @Test
    public void searchFindsAProjectOpensItAndRecordsIt() throws Exception {
        Store.Member me = member("13988882001");
        sample(me, "GS2001", "gene", "张三", 1, "本人");
        Activity main = geneTab();
        Activity search = searchFromGeneTab(main);
        assertEquals(View.VISIBLE, search.findViewById(R.id.item_gene_his_null).getVisibility());

        View lactose = searchFor(search, "糖", "乳糖耐受");
        RecyclerView results = (RecyclerView) search.findViewById(R.id.gene_tree_search_result_rv);
        assertEquals(2, results.getAdapter().getItemCount());
        assertNotNull(rowWith(results, "2型糖尿病"));
        tap(lactose);
        Activity page = next(search);
        assertEquals(GeneWebViewCardActivity.class, page.getClass());
        // The search screen sets RESULT_OK after the card is started, so the result code is waited
        // for.
        waitFor(() -> shadowOf(search).getResultCode() == Activity.RESULT_OK);
        assertEquals("http://127.0.0.1:8080/h5/report/project.html?project_id=203&sample_sn=GS2001&token=" + me.token + "&member_id=" + me.member_id,
                loadedUrl(page, R.id.activity_webview_gene));

        Activity again = searchFromGeneTab(main);
        waitFor(() -> withText(again.findViewById(R.id.item_gene_his_tfl), "乳糖耐受") != null);
        assertEquals(View.GONE, again.findViewById(R.id.item_gene_his_null).getVisibility());
    }

    /**
     * 华法林 is outside the bought report, so tapping it only shows the not-unlocked toast. The
     * history stays empty on the next search.
     */
    @Test
    public void aProjectOutsideTheBoughtReportIsNotRecorded() throws Exception {
        Store.Member me = member("13988882002");
        sample(me, "GS2002", "gene", "李四", 2, "本人");
        Activity main = geneTab();
        Activity search = searchFromGeneTab(main);
        tap(searchFor(search, "华法林", "华法林"));
        waitFor(() -> "该项目尚未解锁，升级后可查看".equals(lastToast()));

        Activity again = searchFromGeneTab(main);
        assertEquals(View.VISIBLE, again.findViewById(R.id.item_gene_his_null).getVisibility());
    }

    /**
     * The family tree's searchFamily bridge opens the category picker. Walking 营养代谢, then 饮食习惯,
     * then 乳糖耐受 finishes it with project 203. Feeding that result back makes the tree load
     * refreshData with the id and name.
     */
    @Test
    public void familyTreePicksAProjectByCategory() throws Exception {
        member("13988882003");
        Activity main = mainScreen();
        tap(main, R.id.layout_bottom_third);
        ((TreeGeneFragment.Js2Android) bridge(main, R.id.webTree)).searchFamily();
        // The intent is peeked rather than taken, so next(main) still finds it. It is kept because
        // receiveResult matches the result to its request through this same intent.
        Intent asked = shadowOf(main).peekNextStartedActivity();
        Activity search = next(main);
        assertEquals(GeneTreeSearchActivity.class, search.getClass());

        RecyclerView first = (RecyclerView) search.findViewById(R.id.layout_gene_tree_rv_first);
        waitFor(() -> first.getAdapter().getItemCount() == 3);
        assertNotNull(withText(search.findViewById(R.id.item_gene_look_tfl), "乳糖耐受"));
        tap(rowWith(first, "营养代谢"));
        tap(rowWith((RecyclerView) search.findViewById(R.id.layout_gene_tree_rv_second), "饮食习惯"));
        tap(rowWith((RecyclerView) search.findViewById(R.id.layout_gene_tree_rv_three), "乳糖耐受"));
        waitFor(search::isFinishing);
        Intent picked = shadowOf(search).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(search).getResultCode());
        assertEquals(203, picked.getIntExtra("project_id", -1));

        shadowOf(main).receiveResult(asked, Activity.RESULT_OK, picked);
        assertEquals("javascript:refreshData('203','乳糖耐受')", loadedUrl(main, R.id.webTree));
    }

    /**
     * The picker is opened from an article with one preselected result for project 101. Adding
     * 维生素D (project 201) makes the list [101, 201]. The locked 氯吡格雷 only shows a toast, so
     * confirming returns two results with 201 second.
     */
    @Test
    public void anArticleGetsTheResultsOfThePickedGenes() throws Exception {
        Store.Member me = member("13988882004");
        sample(me, "GS2004", "gene", "王五", 1, "本人");
        Activity main = mainScreen();
        GeneResultBean chosen = new GeneResultBean();
        chosen.setProject_id(101);
        chosen.setProject_result("高血压：风险略高");
        List<GeneResultBean> selected = new ArrayList<>();
        selected.add(chosen);
        Activity search = start(GeneTreeSearchActivity.class, new Intent(main, GeneTreeSearchActivity.class)
                .putExtra("from", 1000).putExtra("selectList", (Serializable) selected));
        assertEquals("确定", text(search, R.id.tv_comment_right_title));
        assertNotNull(withText(search.findViewById(R.id.gene_selected_tfl), "高血压：风险略高"));

        tap(searchFor(search, "维生素", "维生素D"));
        waitFor(() -> withText(search.findViewById(R.id.gene_selected_tfl), "维生素D：需要补充") != null);
        tap(searchFor(search, "氯吡格雷", "氯吡格雷"));
        waitFor(() -> "该项目尚未解锁，升级后可查看".equals(lastToast()));

        tap(search, R.id.tv_comment_right_title);
        // Unchecked cast: the extra is read as the list type that the picker puts into res_list.
        List<GeneResultBean> result = (List<GeneResultBean>) shadowOf(search).getResultIntent().getSerializableExtra("res_list");
        assertEquals(2, result.size());
        assertEquals(201, result.get(1).getProject_id());
        assertEquals(Activity.RESULT_OK, shadowOf(search).getResultCode());
    }

    /** The member searches 糖, then a word that finds nothing: the rows for 糖 go away. */
    @Test
    public void aKeywordWithoutMatchesClearsTheResults() throws Exception {
        // A keyword with no match must hide the result list and empty its adapter, not leave the
        // rows from the earlier 糖 search.
        Store.Member me = member("13988882005");
        sample(me, "GS2005", "gene", "赵六", 1, "本人");
        Activity search = searchFromGeneTab(geneTab());
        searchFor(search, "糖", "乳糖耐受");
        RecyclerView results = (RecyclerView) search.findViewById(R.id.gene_tree_search_result_rv);
        type(search, R.id.gene_tree_search_et, "无此项目");
        waitFor(() -> results.getVisibility() == View.GONE);
        assertEquals(0, results.getAdapter().getItemCount());
    }
}
