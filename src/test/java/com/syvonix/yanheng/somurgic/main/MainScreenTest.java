/*
 * Drives the app's main screen under Robolectric to check which bottom-bar tab fragment is shown
 * after taps, after posted codes and after a start extra. It also checks what appears at start-up
 * for members, for stored logins and for guests: terms dialogs, a forced update, a red dot, a
 * marker view and an event overlay. Each test seeds a member or stored login in the server's
 * store, opens the screen through AppTestBase helpers, and asserts on views, dialogs, started
 * intents or store fields. Server-driven results are polled with waitFor rather than asserted at
 * once. The forced-update test sets the store's minimum version back to "0" in a finally block.
 */
package com.syvonix.yanheng.somurgic.main;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.syvonix.yanheng.somurgic.AppTestBase;
import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.api.common.CommonIntgerParameter;
import com.syvonix.yanheng.somurgic.login.syvonix.SyvonixLoginActivity;
import com.syvonix.yanheng.somurgic.syvonix.SyvonixActivity;
import com.syvonix.yanheng.somurgic.syvonix.module.find.FindFragment;
import com.syvonix.yanheng.somurgic.syvonix.module.mine.activity.collector.TreeGeneFragment;
import com.syvonix.yanheng.somurgic.ui.fragment.mall.ShopFragment;
import com.syvonix.yanheng.somurgic.ui.gene.fragment.GeneFragment;
import com.syvonix.yanheng.somurgic.ui.home.HomeMineFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The main screen's tabs, their switching by events and extras, and its start-up dialogs. */
public class MainScreenTest extends AppTestBase {

    @Test
    public void bottomBarEventsAndExtrasSwitchTabs() throws Exception {
        member("13966660001");
        Activity main = mainScreen();
        // The screen opened by mainScreen starts on the find tab.
        assertEquals(FindFragment.class, shownTab(main));
        // Taps walk all five bottom-bar layouts in order, checking the shown fragment class after
        // each one, then return to the first layout.
        tap(main, R.id.layout_bottom_second);
        assertEquals(GeneFragment.class, shownTab(main));
        tap(main, R.id.layout_bottom_third);
        assertEquals(TreeGeneFragment.class, shownTab(main));
        tap(main, R.id.layout_bottom_forth);
        assertEquals(ShopFragment.class, shownTab(main));
        tap(main, R.id.layout_bottom_fiveth);
        assertEquals(HomeMineFragment.class, shownTab(main));
        tap(main, R.id.layout_bottom_first);
        assertEquals(FindFragment.class, shownTab(main));

        // Codes are posted without any tap. The test expects 500 to select the shop tab, 600 the
        // tree gene tab, 2203 the mine tab, 2201 the gene tab and 2204 the find tab.
        post(500);
        assertEquals(ShopFragment.class, shownTab(main));
        post(600);
        assertEquals(TreeGeneFragment.class, shownTab(main));
        post(2203);
        assertEquals(HomeMineFragment.class, shownTab(main));
        post(2201);
        assertEquals(GeneFragment.class, shownTab(main));
        post(2204);
        assertEquals(FindFragment.class, shownTab(main));

        // A second screen is started with the first screen's loginInfo carried over and oprateType
        // 3, which the test expects to open on the shop tab.
        Intent routing = new Intent(main, SyvonixActivity.class)
                .putExtra("loginInfo", main.getIntent().getSerializableExtra("loginInfo"))
                .putExtra("oprateType", 3);
        Activity routed = start(SyvonixActivity.class, routing);
        assertEquals(ShopFragment.class, shownTab(routed));
    }

    @Test
    public void openedWithoutTheLoginExtraItStartsAndLogsInAgain() throws Exception {
        Store.Member member = member("13966660010");
        // The empty intent carries no loginInfo, so the member id is put in the shared static
        // first. The test then waits until the screen has filled in its login info by itself.
        CommonIntgerParameter.USER_MEMBER_ID = member.member_id;
        Activity main = start(SyvonixActivity.class, new Intent());
        assertEquals(FindFragment.class, shownTab(main));
        waitFor(() -> ((SyvonixActivity) main).getLoginInfo() != null);
    }

    @Test
    public void openedOnTheHomeTabItShowsTheNewArticleMarker() throws Exception {
        member("13966660009");
        Activity welcome = launch();
        waitFor(() -> shadowOf(welcome).peekNextStartedActivity() != null);
        // The welcome screen's next started intent is reused with oprateType 0. The activity is
        // built step by step so the test can pause between start and postCreate.
        Intent home = shadowOf(welcome).getNextStartedActivity().putExtra("oprateType", 0);
        ActivityController<SyvonixActivity> opening = Robolectric.buildActivity(SyvonixActivity.class, home).create().start();
        // the server answers before the screen's first layout
        Thread.sleep(500);
        Activity main = opening.postCreate(null).resume().visible().get();
        // The marker may become visible only after the server reply is handled, so it is polled
        // rather than asserted once.
        waitFor(() -> main.findViewById(R.id.rl_right) != null && main.findViewById(R.id.rl_right).getVisibility() == View.VISIBLE);
    }

    @Test
    public void serviceTermsAreAskedUntilAgreed() throws Exception {
        // A stored login, not member, is used here, and the terms dialog is expected at start-up.
        // Agreeing is then awaited in the store's agreedService flag.
        Store.Member member = storedLogin("13966660002");
        mainScreen();
        tapDialog(R.id.tv_agree_server);
        waitFor(() -> member.agreedService);
        // Agreeing leads to a second dialog. Its confirm button's label is checked before the tap,
        // and the store must then record researchConsent as "y".
        Dialog research = dialogWith(R.id.confirm_botton_canceldialog);
        assertEquals("愿意", ((TextView) research.findViewById(R.id.confirm_botton_canceldialog)).getText().toString());
        tap(research.findViewById(R.id.confirm_botton_canceldialog));
        waitFor(() -> "y".equals(member.researchConsent));
    }

    @Test
    public void outdatedVersionMustUpdate() throws Exception {
        member("13966660003");
        // A minimum version above the app's makes the start-up check demand an update. The finally
        // block sets it back to "0" so later tests are not forced to update.
        server.store.minVersion = "99";
        try {
            Activity main = mainScreen();
            tapDialog(R.id.tv_force_update);
            // The force-update button must start an intent whose data is the app's store page,
            // keyed by its package id.
            assertEquals("market://details?id=com.syvonix.yanheng.somurgic", shadowOf(main).getNextStartedActivity().getDataString());
        } finally {
            server.store.minVersion = "0";
        }
    }

    @Test
    public void newReportShowsTheGeneTabRedDot() throws Exception {
        // The newReport flag is set on the member before the screen opens, and the gene tab's red
        // dot is polled until it is visible.
        member("13966660004").newReport = true;
        Activity main = mainScreen();
        waitFor(() -> main.findViewById(R.id.iv_bottom_red_oval_second).getVisibility() == View.VISIBLE);
    }

    @Test
    public void guestSeesTheChannelPopupAndTheRedPacketOffer() throws Exception {
        // Guest path: launch leads to the login screen, and its tourist button opens the main
        // screen with no member logged in.
        Activity login = next(launch());
        tap(login, R.id.touristIdentify_button_logininputphone);
        Activity main = nextScreen(login);

        // Guests get the channel event overlay with its web view loaded, plus a red-packet offer
        // dialog.
        assertEquals(View.VISIBLE, main.findViewById(R.id.home_event_rl).getVisibility());
        assertEquals("http://127.0.0.1:8080/h5/channel/welcome.html", loadedUrl(main, R.id.home_event_wv));
        Dialog offer = dialogWith(R.id.iv_register);
        assertEquals("100元红包", ((TextView) offer.findViewById(R.id.tv_register_content)).getText().toString());
        // Tapping the offer image leads to a second dialog. Its register-now button must open the
        // login screen, and that dialog must be gone afterwards.
        tap(offer.findViewById(R.id.iv_register));
        tapDialog(R.id.iv_register_now);
        started(main, SyvonixLoginActivity.class);
        assertNull(shownDialog(R.id.iv_register_now));

        // Closing the event overlay hides it and leaves the shop tab showing.
        tap(main, R.id.home_event_tv);
        assertEquals(View.GONE, main.findViewById(R.id.home_event_rl).getVisibility());
        assertEquals(ShopFragment.class, shownTab(main));
    }
}
