/*
 * Robolectric tests of the X-GENE card grid and the card pager. The grid is reached from the gene
 * tab's tools row, loads its first page and then a second page on swipe. A tap opens the pager,
 * which holds 12 pages. The pager can also be started from a link by card id. sharedTitle reads
 * the card name from the share view, which follows the current page.
 */
package com.syvonix.yanheng.somurgic.gene;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.ui.xgene.XgeneDialogViewPagerActivity;
import com.syvonix.yanheng.somurgic.ui.xgene.XgeneGridActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import stubserver.Store;

import static org.junit.Assert.assertEquals;

/** My X-GENE cards, page by page, and the card pager with its share picture. */
public class XgeneTest extends GeneTestBase {

    private static String sharedTitle(Activity pager) {
        return ((TextView) pager.findViewById(R.id.xgene_shared_view).findViewById(R.id.tv_one_name)).getText().toString();
    }

    @Test
    public void gridPagesAndOpensTheCardPager() throws Exception {
        Store.Member me = member("13988884001");
        sample(me, "GS4001", "gene", "张三", 1, "本人");
        Activity main = geneTab();
        tap(rowWith((RecyclerView) main.findViewById(R.id.gene_tool_recycle), "X-GENE"));
        Activity grid = next(main);
        assertEquals(XgeneGridActivity.class, grid.getClass());
        assertEquals("张三的X-GENE", text(grid, R.id.tv_comment_title));
        RecyclerView cards = (RecyclerView) grid.findViewById(R.id.tv_xgege_rcycler);
        // The first page gives 11 rows while the header already counts 12 cards; the swipe later
        // brings the adapter to 13.
        waitFor(() -> cards.getAdapter() != null && cards.getAdapter().getItemCount() == 11);
        assertEquals("已解读12项", text(grid, R.id.tv_is_gene));

        swipeForNextPage(cards, () -> cards.getAdapter().getItemCount() == 13);

        laidOut(cards);
        // Grid positions run one ahead of pager pages here: 13 rows for 12 cards, so position 3
        // opens page 2.
        tap(cards.findViewHolderForAdapterPosition(3).itemView);
        Activity pager = next(grid);
        assertEquals(XgeneDialogViewPagerActivity.class, pager.getClass());
        ViewPager pages = (ViewPager) pager.findViewById(R.id.vp_xgene);
        assertEquals(12, pages.getAdapter().getCount());
        assertEquals(2, pages.getCurrentItem());
        assertEquals("耐力王者", sharedTitle(pager));
        pages.setCurrentItem(3);
        // The main looper is idled so the share view updates to the new page before its title is
        // read.
        ShadowLooper.idleMainLooper();
        assertEquals("牛奶慎喝", sharedTitle(pager));
    }

    @Test
    public void aLinkOpensThePagerAtItsCard() throws Exception {
        Store.Member me = member("13988884002");
        sample(me, "GS4002", "gene", "李四", 2, "本人");
        Activity main = mainScreen();
        Activity pager = start(XgeneDialogViewPagerActivity.class, new Intent(main, XgeneDialogViewPagerActivity.class)
                .putExtra("sample", "GS4002").putExtra("from_id", 509).putExtra("sex", 2));
        ViewPager pages = (ViewPager) pager.findViewById(R.id.vp_xgene);
        waitFor(() -> pages.getAdapter() != null);
        assertEquals(12, pages.getAdapter().getCount());
        assertEquals(8, pages.getCurrentItem());
        assertEquals("过目不忘", sharedTitle(pager));

        Activity other = start(XgeneDialogViewPagerActivity.class, new Intent(main, XgeneDialogViewPagerActivity.class)
                .putExtra("sample", "GS9999").putExtra("from_id", 509).putExtra("sex", 2));
        waitFor(() -> "没有查看该报告的权限".equals(lastToast()));
        assertEquals(null, ((ViewPager) other.findViewById(R.id.vp_xgene)).getAdapter());
    }
}
