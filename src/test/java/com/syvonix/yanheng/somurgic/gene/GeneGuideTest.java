/*
 * Gives a member a bound sample through the gene test base, then checks the ready-report popup
 * shown on returning to the gene tab, the guide banner, the guide's share page and the family
 * poster. popupOnReturn leaves and re-enters the gene tab, and returns the newest dialog only if
 * one appeared and it holds the event image. The first test shows that the popup opens the guide
 * once and is not shown again. The second checks the poster URL built from the member and the
 * project extras.
 */
package com.syvonix.yanheng.somurgic.gene;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.ui.gene.activity.GeneGuidActivity;
import com.syvonix.yanheng.somurgic.ui.gene.activity.GeneGuideShareActivity;
import com.syvonix.yanheng.somurgic.ui.gene.activity.GeneShareActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The data guide (from the ready-report popup and the banner), its share picture and the family poster. */
public class GeneGuideTest extends GeneTestBase {

    /** Leaves the gene tab and comes back to it: the popup it then shows, if any. */
    private static Dialog popupOnReturn(Activity main) throws Exception {
        tap(main, R.id.layout_bottom_first);
        settle();
        // Leaving the tab may start activities; draining the recorded start queue keeps them from
        // being read as ones started by later taps.
        while (shadowOf(main).getNextStartedActivity() != null) {
            shadowOf(main).getNextStartedActivity();
        }
        // The dialog count is taken before returning to the tab. The latest dialog counts as the
        // popup only if the count grew and it holds home_event_image.
        int before = ShadowDialog.getShownDialogs().size();
        tap(main, R.id.layout_bottom_second);
        settle();
        settle();
        Dialog latest = ShadowDialog.getLatestDialog();
        return ShadowDialog.getShownDialogs().size() > before && latest.findViewById(R.id.home_event_image) != null ? latest : null;
    }

    @Test
    public void readyReportPopupAndBannerOpenTheGuideAndItsShare() throws Exception {
        Store.Member me = member("13988883001");
        sample(me, "GS3001", "gene", "张三", 1, "本人");
        Activity main = geneTab();

        Dialog popup = popupOnReturn(main);
        tap(popup.findViewById(R.id.home_event_image));
        assertEquals("GS3001", started(main, GeneGuidActivity.class).getStringExtra("sample_sn"));
        assertEquals("the popup shows once", null, popupOnReturn(main));

        assertEquals(View.VISIBLE, main.findViewById(R.id.my_gene_guide).getVisibility());
        tap(main, R.id.my_gene_guide);
        Activity guide = next(main);
        assertEquals(GeneGuidActivity.class, guide.getClass());
        assertEquals("https://reports.example/app/readdetail.html", loadedUrl(guide, R.id.gene_share_wv));

        tap(guide, R.id.share_btn_me);
        Activity share = next(guide);
        assertEquals(GeneGuideShareActivity.class, share.getClass());
        assertEquals("https://share.example/share_app/app/readdetail.html", loadedUrl(share, R.id.gene_share_wv));
        ((GeneGuideShareActivity.Js2Android) bridge(share, R.id.gene_share_wv)).shareTitle("张三的基因||数据指南", "http://127.0.0.1:8080/img/gene/qrcode.png");
        // shareTitle splits its text at "||" into the title and the second line; one second passes
        // before both are read.
        elapse(1000);
        assertEquals("张三的基因", text(share, R.id.tv_share_title));
        assertEquals("数据指南", text(share, R.id.tv_share_second));
    }

    @Test
    public void familyPosterLoadsTheMembersSharePage() throws Exception {
        Store.Member me = member("13988883002");
        Activity main = mainScreen();
        Activity poster = start(GeneShareActivity.class, new Intent(main, GeneShareActivity.class)
                .putExtra("isShort", true).putExtra("project_id", 203).putExtra("project_name", "乳糖耐受"));
        waitFor(() -> loadedUrl(poster, R.id.gene_share_wv) != null);
        String url = loadedUrl(poster, R.id.gene_share_wv);
        // Only the URL up to "&h=" is compared, because the test does not fix the value after it.
        // The project name is percent-encoded UTF-8, and isShort is sent as false even though the
        // extra is true.
        assertEquals("https://share.example:8500/2017/app15/html/shareFamily.html?share=true&member_id=" + me.member_id
                + "&isShort=false&project_id=203&project_name=%E4%B9%B3%E7%B3%96%E8%80%90%E5%8F%97&h=", url.substring(0, url.indexOf("&h=") + 3));
    }
}
