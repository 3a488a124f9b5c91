package com.syvonix.yanheng.somurgic.home;

import android.app.Activity;
import android.app.Dialog;
import android.webkit.WebView;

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
import static org.robolectric.Shadows.shadowOf;

/** C5: the operations popup over the home tab, shown once, opening its target. */
public class HomePopupTest extends HomeTestBase {

    private static Dialog popup() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(R.id.home_event_image) != null) {
                return dialog;
            }
        }
        return null;
    }

    @Test
    public void popupOpensItsArticleOnceAndIsReported() throws Exception {
        Store.Member member = member("13955550041");
        Activity main = feed();
        await(() -> popup() != null);
        Dialog popup = popup();
        popup.findViewById(R.id.home_event_image).performClick();
        assertFalse(popup.isShowing());
        Activity page = next(main);
        assertEquals(ArticaleDetailWebViewActivity.class, page.getClass());
        assertEquals("102", page.getIntent().getStringExtra("id"));
        frame();
        assertEquals("https://h5.example/mobile/app/findArticle.html?id=102",
                shadowOf((WebView) page.findViewById(R.id.activity_webView_order_detail)).getLastLoadedUrl());
        await(() -> !HomeRoutes.of(server).actions.isEmpty());
        Map<String, String> action = HomeRoutes.of(server).actions.get(0);
        assertEquals("首页弹窗点击", action.get("actionName"));
        assertEquals("11", action.get("actionTo"));
        assertEquals(String.valueOf(member.member_id), action.get("memberId"));

        // the next start of the app shows the feed without the popup
        ShadowDialog.reset();
        feed();
        frame();
        assertNull(popup());
    }
}
