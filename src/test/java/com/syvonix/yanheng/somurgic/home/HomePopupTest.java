/*
 * Checks the operations popup over the home tab. Tapping its picture closes it, opens article 102
 * and reports the tap to the server with a name, a target and the member id. A second start of the
 * main screen then shows no popup.
 */
package com.syvonix.yanheng.somurgic.home;

import android.app.Activity;
import android.app.Dialog;

import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.syvonix.module.mine.activity.web.ArticaleDetailWebViewActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import stubserver.HomeRoutes;
import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

/** The operations popup over the home tab, shown once, opening its target. */
public class HomePopupTest extends HomeTestBase {

    @Test
    public void popupOpensItsArticleOnceAndIsReported() throws Exception {
        Store.Member member = member("13955550041");
        Activity main = feed();
        Dialog popup = dialogWith(R.id.home_event_image);
        tap(popup.findViewById(R.id.home_event_image));
        // The tap closes the popup before the article opens.
        assertFalse(popup.isShowing());
        Activity page = next(main);
        assertEquals(ArticaleDetailWebViewActivity.class, page.getClass());
        assertEquals("102", page.getIntent().getStringExtra("id"));
        elapse(300);
        assertEquals("https://h5.example/mobile/app/findArticle.html?id=102",
                loadedUrl(page, R.id.activity_webView_order_detail));
        // The click report reaches the server's action list later than the screen change, so the
        // test waits for the first entry.
        waitFor(() -> !HomeRoutes.of(server).actions.isEmpty());
        Map<String, String> action = HomeRoutes.of(server).actions.get(0);
        assertEquals("首页弹窗点击", action.get("actionName"));
        assertEquals("11", action.get("actionTo"));
        assertEquals(String.valueOf(member.member_id), action.get("memberId"));

        // the next start of the app shows the feed without the popup
        ShadowDialog.reset();
        feed();
        elapse(300);
        assertNull(shownDialog(R.id.home_event_image));
    }
}
