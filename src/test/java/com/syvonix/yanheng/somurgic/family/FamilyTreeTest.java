/*
 * Opens the family tab of the main screen and calls the tree page's JavaScript bridge object
 * directly, checking which activity each call starts and what extras it passes. The first test
 * also checks that the page URL carries the member id. It checks that share-button visibility and
 * the title background follow the page's calls once the main looper runs, and that goBuyPage
 * switches to the shop tab. The second test follows a project search: the result is pushed into
 * the page as a JavaScript call, and the share button then sends the last chosen project to the
 * share screen.
 */
package com.syvonix.yanheng.somurgic.family;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import com.syvonix.yanheng.somurgic.AppTestBase;
import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.activity.CommentWebviewActivity;
import com.syvonix.yanheng.somurgic.syvonix.module.gene.GeneWebViewCardActivity;
import com.syvonix.yanheng.somurgic.syvonix.module.mine.activity.CollectorInfoActivity;
import com.syvonix.yanheng.somurgic.syvonix.module.mine.activity.collector.TreeGeneFragment;
import com.syvonix.yanheng.somurgic.ui.UpdateTogetherWebviewActivity;
import com.syvonix.yanheng.somurgic.ui.fragment.mall.MallProductinfoActivity;
import com.syvonix.yanheng.somurgic.ui.fragment.mall.ShopFragment;
import com.syvonix.yanheng.somurgic.ui.gene.activity.GeneShareActivity;
import com.syvonix.yanheng.somurgic.ui.gene.activity.GeneTreeSearchActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The family tab's tree page and what its page asks of the app. */
public class FamilyTreeTest extends AppTestBase {

    /**
     * Taps the third bottom tab, then returns the bridge object attached to the webTree web view.
     */
    private static TreeGeneFragment.Js2Android familyTab(Activity main) {
        tap(main, R.id.layout_bottom_third);
        return bridge(main, R.id.webTree);
    }

    @Test
    public void treePageLoadsAndItsLinksOpenScreens() throws Exception {
        Store.Member me = member("13977770001");
        Activity main = mainScreen();
        TreeGeneFragment.Js2Android page = familyTab(main);
        assertEquals("https://genetree.example:8500/2017/app15/html/famyliTree.html?member_id=" + me.member_id,
                loadedUrl(main, R.id.webTree));

        page.goDetailPage("12", "34", "me");
        // goDetailPage passes its second argument on as the tree_id extra, here "34".
        assertEquals("34", started(main, CollectorInfoActivity.class).getStringExtra("tree_id"));
        page.goGeneTreeReason("http://127.0.0.1:8080/h5/tree/reason.html", "引导说明");
        assertEquals("http://127.0.0.1:8080/h5/tree/reason.html", started(main, CommentWebviewActivity.class).getStringExtra("url"));
        page.goGene("http://127.0.0.1:8080/h5/report/index.html?report=1", "身高");
        started(main, GeneWebViewCardActivity.class);
        page.goToBuy("http://127.0.0.1:8080/h5/mall/gdetail.html?product_id=2001");
        // The product id comes from the product_id query parameter of the buy URL, so 2001 arrives
        // as the product_id extra.
        assertEquals("2001", started(main, MallProductinfoActivity.class).getStringExtra("product_id"));
        page.toBuyUpPackges("", "");
        started(main, UpdateTogetherWebviewActivity.class);
        page.tologin();
        // tologin starts no activity for the signed-in member used here.
        assertNull(shadowOf(main).getNextStartedActivity());

        page.hideShare(true);
        // Idling the main looper runs any work the bridge call posted before the view is checked.
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, main.findViewById(R.id.share_btn_me).getVisibility());
        page.hideShare(false);
        page.addBg();
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, main.findViewById(R.id.share_btn_me).getVisibility());
        assertEquals(0x99000000, ((ColorDrawable) main.findViewById(R.id.rv_tree_title).getBackground()).getColor());

        page.goBuyPage();
        ShadowLooper.idleMainLooper();
        assertEquals(ShopFragment.class, shownTab(main));
    }

    @Test
    public void searchedProjectRefreshesTheTreeAndIsShared() throws Exception {
        member("13977770002");
        Activity main = mainScreen();
        TreeGeneFragment.Js2Android page = familyTab(main);

        page.searchFamily();
        ShadowActivity.IntentForResult search = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(GeneTreeSearchActivity.class.getName(), search.intent.getComponent().getClassName());
        shadowOf(main).receiveResult(search.intent, Activity.RESULT_OK,
                new Intent().putExtra("project_id", 7).putExtra("project_name", "O'Neil"));
        // The apostrophe in the project name is escaped with a backslash in the generated
        // refreshData call, so "O'Neil" cannot close the JavaScript string early.
        assertEquals("javascript:refreshData('7','O\\'Neil')", loadedUrl(main, R.id.webTree));

        // With the tree marked open, the share button passes the searched project 7, its name and
        // isShort true.
        page.treeIsOpen(true);
        tap(main, R.id.share_btn_me);
        Intent share = started(main, GeneShareActivity.class);
        assertEquals(7, share.getIntExtra("project_id", 0));
        assertEquals("O'Neil", share.getStringExtra("project_name"));
        assertTrue(share.getBooleanExtra("isShort", false));

        // noticePid replaces the project that the share button sends, so the next share carries 9,
        // not 7.
        page.noticePid("9", "血型");
        tap(main, R.id.share_btn_me);
        assertEquals(9, shadowOf(main).getNextStartedActivity().getIntExtra("project_id", 0));
    }
}
