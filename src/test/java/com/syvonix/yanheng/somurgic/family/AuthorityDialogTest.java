/*
 * Gives a member two bound gene samples and a pending family application from a relative, then
 * opens the main screen, which shows the authority dialog for that application. One test agrees
 * and checks that the stub store holds the application as state 1 with the first sample shared.
 * The other closes the dialog, checks state 2, and confirms that a second visit to the main screen
 * shows no dialog. The requested helper returns the application id that both tests use to read the
 * store afterwards.
 */
package com.syvonix.yanheng.somurgic.family;

import android.app.Dialog;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.syvonix.yanheng.somurgic.AppTestBase;
import com.syvonix.yanheng.somurgic.R;

import org.junit.Test;

import stubserver.FamilyRoutes;
import stubserver.GeneRoutes;
import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** A relative's request to see the member's gene report, answered in the dialog. */
public class AuthorityDialogTest extends AppTestBase {

    /** A member with one open and one unfinished report, asked by a relative. */
    private static int requested(Store.Member me, String relativeMobile) {
        // Only the first sample gets state 4. The test below expects it listed first and
        // pre-checked, while the second sample, left at its default state, is listed but not
        // enabled.
        GeneRoutes.bindSample(server.store, me.member_id, "GS7001", "gene", "张三", 1, "1960-01-01", "本人").state = 4;
        GeneRoutes.bindSample(server.store, me.member_id, "GS7002", "gene", "张四", 1, "1962-01-01", "兄弟");
        Store.Member relative = server.store.create(relativeMobile);
        relative.name = "王小明";
        // The relative applies to the member by mobile with relation "爸爸" and nickname "小明", which
        // the dialog shows as "王小明(小明)". The returned id is the key later passed to
        // FamilyRoutes.application.
        return FamilyRoutes.apply(server.store, relative.member_id, me.mobile, "爸爸", "小明");
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void agreeingSharesTheChosenReport() throws Exception {
        Store.Member me = member("13977770011");
        int request = requested(me, "13877770011");
        mainScreen();
        Dialog dialog = dialogWith(R.id.right_button_authoritydialog);
        assertEquals("王小明(小明)", text(dialog, R.id.proposer_textview_authoritydialog));
        assertEquals("爸爸", text(dialog, R.id.respondent2_textview_authoritydialog));
        ListView reports = dialog.findViewById(R.id.generepoter_listview_authoritydialog);
        View open = reports.getAdapter().getView(0, null, reports);
        assertEquals("GS7001", ((TextView) open.findViewById(R.id.samplenumber_textview_dialogauthority)).getText().toString());
        assertTrue(((CheckBox) open.findViewById(R.id.check_checkbox_dialogauthority)).isChecked());
        assertFalse("an unfinished report can't be chosen", reports.getAdapter().isEnabled(1));

        tap(dialog.findViewById(R.id.right_button_authoritydialog));
        waitFor(() -> "授权成功".equals(lastToast()));
        assertFalse(dialog.isShowing());
        assertEquals(1, FamilyRoutes.application(server.store, request).state);
        assertEquals("GS7001", FamilyRoutes.application(server.store, request).shared_sample_sn);
    }

    @Test
    public void closingTheDialogRefusesAndItIsNotAskedAgain() throws Exception {
        Store.Member me = member("13977770012");
        int request = requested(me, "13877770012");
        mainScreen();
        Dialog dialog = dialogWith(R.id.back_button_authoritydialog);
        tap(dialog.findViewById(R.id.back_button_authoritydialog));
        waitFor(() -> "拒绝成功".equals(lastToast()));
        assertEquals(2, FamilyRoutes.application(server.store, request).state);

        mainScreen();
        // After a refusal, the second main screen is settled before checking, so any dialog it
        // would raise has had its chance to appear.
        settle();
        assertNull(shownDialog(R.id.right_button_authoritydialog));
    }
}
