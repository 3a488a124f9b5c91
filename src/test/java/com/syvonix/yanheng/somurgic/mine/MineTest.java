/*
 * Exercises the mine tab and the screens reached from it: dashboard and sign-in, profile edits,
 * settings and version check, password and phone changes, WeChat binding, customer service pages,
 * messages, questions, coupons, red packets and favourites. Each test seeds a member, and where
 * needed route data through MineRoutes. It then opens screens through AppTestBase helpers and
 * follows each started activity with next, or with screenFromApp for activities started on the
 * application. Results are checked both on screen and in Store.Member fields, polling with waitFor
 * where the app answers asynchronously. The version test puts latestVersion back to "1.0.0" in a
 * finally block.
 */
package com.syvonix.yanheng.somurgic.mine;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;

import com.syvonix.yanheng.somurgic.App;
import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.AppTestBase;
import com.syvonix.yanheng.somurgic.api.common.CommonIntgerParameter;
import com.syvonix.yanheng.somurgic.activity.HostoryCouponActivity;
import com.syvonix.yanheng.somurgic.syvonix.SyvonixActivity;
import com.syvonix.yanheng.somurgic.syvonix.module.message.MessageListActivity;
import com.syvonix.yanheng.somurgic.syvonix.module.mine.ChatServiceActivity;
import com.syvonix.yanheng.somurgic.syvonix.module.mine.activity.AccountManagerActivity;
import com.syvonix.yanheng.somurgic.syvonix.module.mine.activity.CustumerServiceActivity;
import com.syvonix.yanheng.somurgic.syvonix.module.mine.activity.HeadPortraitActivity;
import com.syvonix.yanheng.somurgic.syvonix.module.mine.activity.InspectionVoucherActivity;
import com.syvonix.yanheng.somurgic.syvonix.module.mine.activity.NickNameActivity;
import com.syvonix.yanheng.somurgic.syvonix.module.mine.activity.PersonalInformationActivity;
import com.syvonix.yanheng.somurgic.syvonix.module.mine.activity.RedPacketListActivity;
import com.syvonix.yanheng.somurgic.syvonix.module.mine.activity.RedPacketListDetailActivity;
import com.syvonix.yanheng.somurgic.syvonix.module.mine.activity.UpdatePhoneOneActivity;
import com.syvonix.yanheng.somurgic.syvonix.module.mine.activity.UpdatePhoneTwoActivity;
import com.syvonix.yanheng.somurgic.syvonix.module.mine.activity.UpdatePwdActivity;
import com.syvonix.yanheng.somurgic.syvonix.module.mine.activity.UserSettingActivity;
import com.syvonix.yanheng.somurgic.syvonix.module.mine.activity.faqs.InputFAQsWebviewActivity;
import com.syvonix.yanheng.somurgic.syvonix.module.mine.activity.faqs.MyFAQsActivity;
import com.syvonix.yanheng.somurgic.syvonix.module.mine.activity.web.AboutOrCallWebViewActivity;
import com.syvonix.yanheng.somurgic.ui.mystar.MystartActivity;
import com.syvonix.yanheng.somurgic.visioncheck.CustomVersionDialogActivity;
import com.syvonix.yanheng.somurgic.visioncheck.DemoService;
import com.syvonix.yanheng.somurgic.wxapi.WXEntryActivity;
import com.syvonix.yanheng.somurgic.wxapi.util.MD5;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import cn.udesk.UdeskSDKManager;
import stubserver.MineRoutes;
import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The mine tab and the screens it opens, against the backend replacement. */
public class MineTest extends AppTestBase {

    /**
     * Robolectric records activities started from a non-activity context on the application. This
     * helper polls there, then starts the class named by the intent's component with that same
     * intent. asSubclass throws if the named class is not an Activity.
     */
    private static Activity screenFromApp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent intent = shadowOf(app).getNextStartedActivity();
        return start(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
    }

    /** Settings' account screen, from the mine tab. */
    private static Activity accountScreen() throws Exception {
        // mineEntry opens a mine-tab entry by its label. The account row on the settings screen
        // then opens the account screen, which next returns.
        Activity settings = mineEntry("设置");
        tap(settings, R.id.activity_user_setting_account);
        return next(settings);
    }

    @Test
    public void dashboardShowsTheMemberAndSignsIn() throws Exception {
        Store.Member member = member("13900010001");
        member.name = "小水母";
        member.points = 30;
        // Name and points are seeded before the tab opens so the dashboard reads them from the
        // server.
        Activity main = mainScreen(R.id.layout_bottom_fiveth);
        // Waiting for the sign-in label makes sure the dashboard has rendered before its visible
        // texts are read.
        waitText(main, "签到+5");
        List<String> shown = visibleTexts(main);
        assertTrue(shown.contains("小水母"));
        assertTrue(shown.contains("30"));
        assertTrue(shown.contains("12"));

        // Signing in adds 5 points: the seeded 30 plus 5 gives 35 on the member, and the sign
        // button is then disabled.
        tapText(main, "签到+5");
        waitText(main, "已签到");
        assertEquals("签到成功+5积分", lastToast());
        assertEquals(35, member.points);
        assertFalse(main.findViewById(R.id.home_mine_sign).isEnabled());
    }

    @Test
    public void profileNamesReachTheServer() throws Exception {
        Store.Member member = member("13900020001");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity main = mainScreen(R.id.layout_bottom_fiveth);
        waitText(main, "签到+5");
        tap(main, R.id.home_mine_head);
        Activity profile = next(main);
        assertTrue(profile instanceof PersonalInformationActivity);

        tap(profile, R.id.activity_address_nameInfo_RelativeLayout);
        Activity nick = next(profile);
        assertTrue(nick instanceof NickNameActivity);
        type(nick, R.id.activity_nickName_editText, "小水母");
        tap(nick, R.id.activity_nickName_confirm);
        // The nickname screen finishes after the update. The member field is then checked, and the
        // profile text is polled until it shows the new name.
        waitFor(nick::isFinishing);
        assertEquals("小水母", member.name);
        waitText(profile, "小水母");
        // Setting the nickname is also expected to award points, reaching 5 for this member.
        waitFor(() -> member.points == 5);

        tap(profile, R.id.activity_address_name_RelativeLayout);
        Activity realName = next(profile);
        // The real-name screen uses the same edit text and confirm ids as the nickname screen.
        type(realName, R.id.activity_nickName_editText, "张三");
        tap(realName, R.id.activity_nickName_confirm);
        waitFor(realName::isFinishing);
        assertEquals("张三", member.real_name);
        waitText(profile, "张三");
    }

    @Test
    public void sexBirthdayAndAvatarReachTheServer() throws Exception {
        Store.Member member = member("13900020002");
        // External storage is marked mounted and permissions are granted ahead of the avatar step
        // later in the test.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity main = mainScreen(R.id.layout_bottom_fiveth);
        waitText(main, "签到+5");
        tap(main, R.id.home_mine_head);
        Activity profile = next(main);

        tap(profile, R.id.activity_address_sex_RelativeLayout);
        // Picking option 1 in the sex dialog is expected to store sex 2 and show the female label.
        pick(lastDialog(), 1);
        waitFor(() -> member.sex == 2);
        assertEquals("女", text(profile, R.id.activity_personal_sex));

        tap(profile, R.id.activity_address_birthInfo_RelativeLayout);
        // Picking in the birthday dialog without an index is expected to store 1990-06-15, which
        // the profile then shows.
        pick(lastDialog());
        waitFor(() -> "1990-06-15".equals(member.birthday));
        waitText(profile, "1990-06-15");

        // The tap is repeated inside the poll until an activity is started, so a tap that starts
        // nothing is simply tried again.
        waitFor(() -> {
            tap(profile, R.id.activity_personal_icon_RelativeLayout);
            return shadowOf(profile).peekNextStartedActivity() != null;
        });
        Activity avatar = next(profile);
        assertTrue(avatar instanceof HeadPortraitActivity);
        tap(avatar, R.id.activity_headPortrait_ImageView_man);
        tap(avatar, R.id.activity_headPortrait_Button_complete);
        waitFor(avatar::isFinishing);
        // The expected toast text ends with a space, and the comparison keeps it.
        assertEquals("用户头像更新成功 ", lastToast());
        // The uploaded icon must point under the server's uploads path.
        assertTrue(member.icon.startsWith(server.baseUrl() + "uploads/"));
    }

    @Test
    public void settingsOfferTheNewVersion() throws Exception {
        member("13900030001");
        Activity settings = mineEntry("设置");
        assertTrue(settings instanceof UserSettingActivity);
        // With latestVersion at "1.0.0", the row reads as up to date and a tap only gives the
        // up-to-date toast.
        waitText(settings, "最新");
        tap(settings, R.id.activity_user_setting_upload);
        waitFor(() -> "已是最新版本".equals(lastToast()));

        // Raising latestVersion makes the tap start DemoService instead. The service is run by
        // hand, and the dialog activity it launches is picked up from the application with
        // screenFromApp.
        MineRoutes.of(server).latestVersion = "1.1.0";
        try {
            tap(settings, R.id.activity_user_setting_upload);
            waitFor(() -> shadowOf(settings).peekNextStartedService() != null);
            Intent check = shadowOf(settings).getNextStartedService();
            assertEquals(DemoService.class.getName(), check.getComponent().getClassName());
            Robolectric.buildService(DemoService.class, check).create().startCommand(0, 1);
            Activity dialogScreen = screenFromApp();
            assertTrue(dialogScreen instanceof CustomVersionDialogActivity);
            // The update button is found by its text in the dialog's window and must open the
            // app's store page.
            tapText(lastDialog().getWindow().getDecorView(), "立即更新");
            assertEquals("market://details?id=com.syvonix.yanheng.somurgic", shadowOf(dialogScreen).getNextStartedActivity().getDataString());
        } finally {
            // Put back to "1.0.0" so later tests see the version they expect.
            MineRoutes.of(server).latestVersion = "1.0.0";
        }
    }

    @Test
    public void passwordAndPhoneChangeThenTheNewOnesLogIn() throws Exception {
        Store.Member member = member("13900030002");
        // The store keeps passwords as MD5 values, so the old password is seeded hashed and the
        // new one is compared hashed.
        member.password = MD5.getMd5Value("oldpass1");
        Activity account = accountScreen();
        assertTrue(account instanceof AccountManagerActivity);

        tap(account, R.id.updatepwd_view_activity_account);
        Activity pwd = next(account);
        assertTrue(pwd instanceof UpdatePwdActivity);
        // The phone number is shown masked, keeping its first three and last four digits.
        assertEquals("139****0002", text(pwd, R.id.phone_text_activity_inputexaminfo));
        tap(pwd, R.id.vercode_button_activity_inputexaminfo);
        // The verification code is read back from the store for this phone once the send request
        // has arrived.
        waitFor(() -> server.store.lastCode("13900030002") != null);
        type(pwd, R.id.vercode_edittext_activity_inputexaminfo, server.store.lastCode("13900030002"));
        type(pwd, R.id.newpwd1_edittext_activity_inputexaminfo, "newpass1");
        type(pwd, R.id.newpwd2_edittext_activity_inputexaminfo, "newpass1");
        tap(pwd, R.id.affirm_button_activity_inputexaminfo);
        waitFor(pwd::isFinishing);
        assertEquals(MD5.getMd5Value("newpass1"), member.password);

        tap(account, R.id.account_update_phone);
        Activity oldPhone = next(account);
        assertTrue(oldPhone instanceof UpdatePhoneOneActivity);
        tap(oldPhone, R.id.update_phone_send_code);
        waitFor(() -> server.store.lastCode("13900030002") != null);
        type(oldPhone, R.id.update_phone_code_et, server.store.lastCode("13900030002"));
        // The next button is polled until it is enabled after the code is typed.
        waitFor(() -> oldPhone.findViewById(R.id.update_phone_next).isEnabled());
        tap(oldPhone, R.id.update_phone_next);
        Activity newPhone = next(oldPhone);
        assertTrue(newPhone instanceof UpdatePhoneTwoActivity);
        type(newPhone, R.id.update_phone_et, "13900039999");
        tap(newPhone, R.id.update_phone_send_code);
        // A new code is sent for the new number, and it is looked up under that number, not the
        // old one.
        waitFor(() -> server.store.lastCode("13900039999") != null);
        type(newPhone, R.id.update_phone_code_et, server.store.lastCode("13900039999"));
        waitFor(() -> newPhone.findViewById(R.id.update_phone_next).isEnabled());
        tap(newPhone, R.id.update_phone_next);
        waitFor(() -> "手机号修改成功，请重新登录".equals(lastToast()));
        assertEquals("13900039999", member.mobile);

        // Shared preferences are cleared, and every queued started activity is drained, so the
        // login flow below begins with an empty queue.
        App.getApp().getSharedPreferences().edit().clear().apply();
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // the screens opened so far are behind the user now
        }
        // Logging in with the changed phone and the new password must reach the main screen.
        Activity login = phoneEntered("13900039999");
        type(login, R.id.pwd_edittext_logininputpwd, "newpass1");
        tap(login, R.id.login_button_logininputpwd);
        assertTrue(nextScreen(login) instanceof SyvonixActivity);
    }

    @Test
    public void weChatBindsAndUnbinds() throws Exception {
        Store.Member member = member("13900030003");
        Activity account = accountScreen();
        assertEquals("未绑定", text(account, R.id.isbind_text_activity_account));

        tap(account, R.id.bindwechat_view_activity_account);
        // With no WeChat app on the host, the bind tap only shows a toast.
        assertEquals("用户未安装微信", lastToast());
        // The app hands over to the WeChat app (which this host lacks) with this flag set; the app answers.
        CommonIntgerParameter.NEED_GO_LOGIN = 2;
        // Once the entry activity finishes, the member must carry the open_id that the server
        // built from the login.
        Activity weChat = start(WXEntryActivity.class, weChatLogin("bob"));
        waitFor(weChat::isFinishing);
        assertEquals("wx_bob", member.open_id);
        ((AccountManagerActivity) account).onResume();
        assertEquals("已绑定", text(account, R.id.isbind_text_activity_account));

        tap(account, R.id.bindwechat_view_activity_account);
        // Unbinding asks for confirmation. After the confirm tap, open_id is cleared in the store
        // and the label goes back to unbound.
        tapDialog(R.id.confirm_botton_canceldialog_notitle);
        waitFor(() -> member.open_id == null);
        waitFor(() -> "未绑定".equals(text(account, R.id.isbind_text_activity_account)));
    }

    @Test
    public void customerServicePages() throws Exception {
        member("13900040001");
        Activity service = mineEntry("客户服务");
        assertTrue(service instanceof CustumerServiceActivity);
        tap(service, R.id.lv_customer);
        // With the chat SDK not available, the customer row only toasts the SDK's not-available
        // text.
        assertEquals(UdeskSDKManager.NOT_AVAILABLE, lastToast());
        tap(service, R.id.lv_help);
        Activity help = next(service);
        assertTrue(help instanceof AboutOrCallWebViewActivity);
        assertTrue(visibleTexts(help).contains("帮助中心"));
        assertEquals("http://support.example/hc_mobile/category/42779", loadedUrl(help, R.id.about_call_webview));
        // Both web rows are tapped on the same service screen. Each tap is followed by next to get
        // the page it opened, and that page's title and loaded URL are checked.
        tap(service, R.id.lv_help_contract);
        Activity contact = next(service);
        assertTrue(visibleTexts(contact).contains("联系我们"));
        assertEquals("https://app.example:8500/2017/app15/html/aboutMe.html", loadedUrl(contact, R.id.about_call_webview));
    }

    @Test
    public void termsDialogContactOpensTheContactPage() throws Exception {
        storedLogin("13900040002");
        Activity main = mainScreen();
        // A stored login gets the terms dialog at start-up. Its contact link opens the chat page
        // at ChatServiceActivity's fixed contact address.
        tapDialog(R.id.tv_call_lianxi);
        Activity chat = next(main);
        assertTrue(chat instanceof ChatServiceActivity);
        assertEquals(ChatServiceActivity.CONTACT_URL, loadedUrl(chat, R.id.web_chat));
    }

    @Test
    public void messagesPageAndAreRead() throws Exception {
        Store.Member member = member("13900050001");
        Activity main = mainScreen(R.id.layout_bottom_fiveth);
        // Waiting for "12" makes sure the dashboard has loaded before the messages entry is
        // tapped.
        waitText(main, "12");
        tap(main, R.id.tv_comment_left_mess);
        Activity messages = next(main);
        assertTrue(messages instanceof MessageListActivity);
        waitText(messages, "欢迎来到水母基因，开启你的基因之旅");
        RecyclerView list = messages.findViewById(R.id.messages_listview_messagelist);
        // The first page shows 11 rows. A swipe for the next page must raise the count to 13.
        assertEquals(11, list.getAdapter().getItemCount());

        swipeForNextPage(list, () -> list.getAdapter().getItemCount() == 13);

        // The list is scrolled back to the top and the looper idled, so the first row is laid out
        // and can be tapped by its text.
        list.scrollToPosition(0);
        ShadowLooper.idleMainLooper();
        tapText(messages, "欢迎来到水母基因，开启你的基因之旅");
        // Reading the welcome message brings the server's unread count to 11. Read-all plus its
        // confirmation brings it to 0, after which the read-all control is dimmed below half
        // alpha.
        waitFor(() -> unread(member) == 11);

        tap(messages, R.id.readall_textview_messagelist);
        tapDialog(R.id.confirm_botton_canceldialog_notitle);
        waitFor(() -> unread(member) == 0);
        waitFor(() -> messages.findViewById(R.id.readall_textview_messagelist).getAlpha() < 0.5f);
    }

    private static int unread(Store.Member member) throws Exception {
        // The unread count comes from the messageCount endpoint, read as an int from the data
        // field of the JSON reply.
        return api("message/messageCount.json?member_id=" + member.member_id).get("data").getAsInt();
    }

    @Test
    public void myQuestionsAnswersAndFollowsFill() throws Exception {
        Store.Member member = member("13900060001");
        member.member_role = 1;
        Activity main = mainScreen(R.id.layout_bottom_fiveth);
        waitText(main, "签到+5");
        RecyclerView tab = main.findViewById(R.id.home_mine_rv);
        // The list is scrolled to its last item so the questions entry is laid out before it is
        // tapped by text.
        tab.scrollToPosition(tab.getAdapter().getItemCount() - 1);
        tapText(main, "我的问答");
        Activity faqs = next(main);
        assertTrue(faqs instanceof MyFAQsActivity);
        waitText(faqs, "采样前可以刷牙吗？");
        // Each sub-tab tap is followed by waiting for one of that tab's seeded questions.
        tap(faqs, R.id.attention_view_my_faqs);
        waitText(faqs, "基因检测报告多久能出？");
        tap(faqs, R.id.answer_view_my_faqs);
        waitText(faqs, "乳糖不耐受和基因有关吗？");

        tap(faqs, R.id.question_view_my_faqs);
        // On the questions tab, the ask control opens the ask web page. Its submit button loads a
        // javascript URL that calls the page's submit function.
        tap(faqs, R.id.ask_swiperefreshlayout_find_faqs);
        Activity ask = next(faqs);
        assertTrue(ask instanceof InputFAQsWebviewActivity);
        assertEquals("https://yw.example/faq_app/app/askPage.html", loadedUrl(ask, R.id.activity_webview_activity_input_faqs));
        tap(ask, R.id.submit_textview_activity_input_faqs);
        assertEquals("javascript:submit(0)", loadedUrl(ask, R.id.activity_webview_activity_input_faqs));
    }

    @Test
    public void couponCodeIsExchangedListedAndOnceUsedInTheHistory() throws Exception {
        Store.Member member = member("13900070001");
        Activity coupons = mineEntry("优惠券");
        assertTrue(coupons instanceof InspectionVoucherActivity);
        waitText(coupons, "暂无可用优惠券");

        // An unknown code only gives the not-found toast.
        type(coupons, R.id.activity_voucher_inputCode, "NOSUCHCODE");
        tap(coupons, R.id.activity_voucher_exchange);
        waitFor(() -> "优惠券编码不存在，请核对后再试".equals(lastToast()));

        type(coupons, R.id.activity_voucher_inputCode, "GENE80OFF");
        tap(coupons, R.id.activity_voucher_exchange);
        waitText(coupons, "基因检测8折券");
        // After one successful exchange, the store holds exactly one coupon for the member.
        assertEquals(1, MineRoutes.of(server).couponsOf(member.member_id).size());
        type(coupons, R.id.activity_voucher_inputCode, "GENE2024FREE2");
        tap(coupons, R.id.activity_voucher_exchange);
        waitText(coupons, "基因检测免费券");
        // each coupon once, then the footer row
        assertEquals(3, ((ListView) coupons.findViewById(R.id.activity_voucher_ListView)).getAdapter().getCount());

        // The first coupon is marked used in the store and the screen is started again. It must
        // then be missing from the current list and appear in the history screen.
        MineRoutes.of(server).couponsOf(member.member_id).stream().filter(c -> "基因检测8折券".equals(c.get("couponName")))
                .forEach(c -> c.put("use_flag", 1));
        Activity again = start(InspectionVoucherActivity.class, new Intent(coupons, InspectionVoucherActivity.class));
        tapText(again, "查看历史优惠券");
        assertFalse(visibleTexts(again).contains("基因检测8折券"));
        Activity history = next(again);
        assertTrue(history instanceof HostoryCouponActivity);
        waitText(history, "基因检测8折券");
    }

    @Test
    public void redPacketsAndTheirDetailList() throws Exception {
        member("13900080001");
        Activity packets = mineEntry("红包");
        assertTrue(packets instanceof RedPacketListActivity);
        waitText(packets, "新人专享红包");
        tapText(packets, "查看详情");
        Activity detail = next(packets);
        assertTrue(detail instanceof RedPacketListDetailActivity);
        // The detail screen is awaited by one of its row texts, and a second row text must be
        // visible too.
        waitText(detail, "小明");
        assertTrue(visibleTexts(detail).contains("阿花"));
    }

    @Test
    public void favouritesList() throws Exception {
        Store.Member member = member("13900090001");
        // A single favourite is added to the member's favourites in MineRoutes before the tab
        // opens.
        Map<String, Object> article = new LinkedHashMap<>();
        article.put("id", "42");
        article.put("title", "你的咖啡因代谢快吗");
        article.put("url", "https://app.example/app/artdetail.html?id=42");
        article.put("cover", "https://app.example/cover/42.png");
        article.put("resource_type", 2);
        article.put("quality", 0);
        MineRoutes.of(server).collect(member.member_id, article);
        Activity main = mainScreen(R.id.layout_bottom_fiveth);
        waitText(main, "我的收藏");
        // The entry with this id is the one that opens the favourites screen.
        tap(main, R.id.home_mine_integral_shop);
        Activity favourites = next(main);
        assertTrue(favourites instanceof MystartActivity);
        waitText(favourites, "你的咖啡因代谢快吗");
    }

    /** With more than a page (20) of favourites, the next page loaded, leaving 我的收藏 and coming back shows each once. */
    @Test
    public void favouritesShowOnceAfterTheScreenComesBack() throws Exception {
        Store.Member member = member("13900090002");
        // 25 favourites with ids 101 to 125. The list shows 21 rows on first load and 26 once the
        // remaining 5 arrive.
        for (int i = 1; i <= 25; i++) {
            Map<String, Object> article = new LinkedHashMap<>();
            article.put("id", String.valueOf(100 + i));
            article.put("title", "收藏的文章" + i);
            article.put("url", "https://app.example/app/artdetail.html?id=" + (100 + i));
            article.put("cover", "https://app.example/cover/" + (100 + i) + ".png");
            article.put("resource_type", 2);
            article.put("quality", 0);
            MineRoutes.of(server).collect(member.member_id, article);
        }
        Activity main = mainScreen(R.id.layout_bottom_fiveth);
        waitText(main, "我的收藏");
        tap(main, R.id.home_mine_integral_shop);
        // The screen is built with a controller, from the intent the tap started, so the test can
        // pause, resume and destroy it.
        ActivityController<MystartActivity> screen = Robolectric.buildActivity(MystartActivity.class, started(main, MystartActivity.class)).setup();
        RecyclerView list = screen.get().findViewById(R.id.list_mystart);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 21);
        swipeForNextPage(list, () -> list.getAdapter().getItemCount() == 26);

        // After pause and resume the list returns to 21 rows. The titles on screen are then
        // checked for repeats.
        screen.pause().resume();
        waitFor(() -> list.getAdapter().getItemCount() == 21);
        // Layout is run before the visible texts are read.
        laidOut(list);
        List<String> titles = new ArrayList<>();
        for (String text : visibleTexts(screen.get())) {
            if (text.startsWith("收藏的文章")) {
                titles.add(text);
            }
        }
        // A set of the titles is as large as the list only when no title appears twice.
        assertEquals("each favourite once", new HashSet<>(titles).size(), titles.size());
        screen.pause().stop().destroy();
    }
}
