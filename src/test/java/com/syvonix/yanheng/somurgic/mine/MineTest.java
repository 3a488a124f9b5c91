package com.syvonix.yanheng.somurgic.mine;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.syvonix.yanheng.somurgic.App;
import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.account.AccountTestBase;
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
import com.syvonix.yanheng.somurgic.ui.home.HomeMineFragment;
import com.syvonix.yanheng.somurgic.ui.integration.TaskUtils;
import com.syvonix.yanheng.somurgic.ui.mystar.MystartActivity;
import com.syvonix.yanheng.somurgic.visioncheck.CustomVersionDialogActivity;
import com.syvonix.yanheng.somurgic.visioncheck.DemoService;
import com.syvonix.yanheng.somurgic.wxapi.WXEntryActivity;
import com.syvonix.yanheng.somurgic.wxapi.util.MD5;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import cn.udesk.UdeskSDKManager;
import stubserver.MineRoutes;
import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** G1-G9: the mine tab and the screens it opens, against the backend replacement. */
public class MineTest extends AccountTestBase {

    /** Each test starts the app afresh: the tab is made anew, not taken from an earlier test's screen. */
    @Before
    public void freshMineTab() throws Exception {
        Field instance = HomeMineFragment.class.getDeclaredField("mHomeMineFragment");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /** A logged-in member on the main screen, the mine tab chosen. */
    private static Activity mineTab(Store.Member member) throws Exception {
        member.agreedService = true;
        Activity main = nextScreen(launch());
        tap(main, R.id.layout_bottom_fiveth);
        return main;
    }

    private static void waitText(Activity screen, String text) throws Exception {
        waitFor(() -> visibleTexts(screen).contains(text));
    }

    /** Taps the shown text (or the tile/row that holds it), as a finger would. */
    private static void tapText(View root, String text) {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        View view = find(root, text);
        assertNotNull("no \"" + text + "\" shown", view);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    private static void tapText(Activity screen, String text) {
        tapText(screen.getWindow().getDecorView(), text);
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The dialog opened last that is still on the screen. */
    private static Dialog shownDialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing()) {
                return shown.get(i);
            }
        }
        throw new AssertionError("no dialog shown");
    }

    /** Taps a button of the dialog shown last, a moment after it opened. */
    private static void tapDialog(int id) {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        shownDialog().findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Swipes the list up to its end, as a user does to see the next page. */
    private static void swipeToEnd(RecyclerView list) throws Exception {
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Method state = RecyclerView.class.getDeclaredMethod("setScrollState", int.class);
        state.setAccessible(true);
        state.invoke(list, RecyclerView.SCROLL_STATE_DRAGGING);
        state.invoke(list, RecyclerView.SCROLL_STATE_IDLE);
    }

    private static Activity screenFromApp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent intent = shadowOf(app).getNextStartedActivity();
        return start(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
    }

    @Test
    public void dashboardShowsTheMemberAndSignsIn() throws Exception {
        Store.Member member = storedLogin("13900010001");
        member.name = "小水母";
        member.points = 30;
        Activity main = mineTab(member);
        waitText(main, "签到+5");
        List<String> shown = visibleTexts(main);
        assertTrue(shown.contains("小水母"));
        assertTrue(shown.contains("30"));
        assertTrue(shown.contains("12"));

        tapText(main, "签到+5");
        waitText(main, "已签到");
        assertEquals("签到成功+5积分", lastToast());
        assertEquals(35, member.points);
        assertFalse(main.findViewById(R.id.home_mine_sign).isEnabled());
    }

    @Test
    public void signInCountsOncePerDay() throws Exception {
        Store.Member member = storedLogin("13900010002");
        CommonIntgerParameter.USER_MEMBER_ID = member.member_id;
        TaskUtils.taskTodo(1005);
        waitFor(() -> member.points == 5);
        TaskUtils.taskTodo(1005);
        settle();
        assertEquals(5, member.points);
        assertTrue(MineRoutes.of(server).taskDone(member.member_id, 1005));
    }

    @Test
    public void profileNamesReachTheServer() throws Exception {
        Store.Member member = storedLogin("13900020001");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity main = mineTab(member);
        waitText(main, "签到+5");
        tap(main, R.id.home_mine_head);
        Activity profile = next(main);
        assertTrue(profile instanceof PersonalInformationActivity);

        tap(profile, R.id.activity_address_nameInfo_RelativeLayout);
        Activity nick = next(profile);
        assertTrue(nick instanceof NickNameActivity);
        type(nick, R.id.activity_nickName_editText, "小水母");
        tap(nick, R.id.activity_nickName_confirm);
        waitFor(nick::isFinishing);
        assertEquals("小水母", member.name);
        waitText(profile, "小水母");
        waitFor(() -> member.points == 5);

        tap(profile, R.id.activity_address_name_RelativeLayout);
        Activity realName = next(profile);
        type(realName, R.id.activity_nickName_editText, "张三");
        tap(realName, R.id.activity_nickName_confirm);
        waitFor(realName::isFinishing);
        assertEquals("张三", member.real_name);
        waitText(profile, "张三");
    }

    @Test
    public void sexBirthdayAndAvatarReachTheServer() throws Exception {
        Store.Member member = storedLogin("13900020002");
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity main = mineTab(member);
        waitText(main, "签到+5");
        tap(main, R.id.home_mine_head);
        Activity profile = next(main);

        tap(profile, R.id.activity_address_sex_RelativeLayout);
        Dialog picker = shownDialog();
        ((NumberPicker) findPicker(picker.getWindow().getDecorView())).setValue(1);
        tapText(picker.getWindow().getDecorView(), "确定");
        waitFor(() -> member.sex == 2);
        assertEquals("女", ((TextView) profile.findViewById(R.id.activity_personal_sex)).getText().toString());

        tap(profile, R.id.activity_address_birthInfo_RelativeLayout);
        tapText(shownDialog().getWindow().getDecorView(), "确定");
        waitFor(() -> "1990-06-15".equals(member.birthday));
        waitText(profile, "1990-06-15");

        waitFor(() -> {
            tap(profile, R.id.activity_personal_icon_RelativeLayout);
            return shadowOf(profile).peekNextStartedActivity() != null;
        });
        Activity avatar = next(profile);
        assertTrue(avatar instanceof HeadPortraitActivity);
        tap(avatar, R.id.activity_headPortrait_ImageView_man);
        tap(avatar, R.id.activity_headPortrait_Button_complete);
        waitFor(avatar::isFinishing);
        assertEquals("用户头像更新成功 ", lastToast());
        assertTrue(member.icon.startsWith(server.baseUrl() + "uploads/"));
    }

    private static View findPicker(View view) {
        if (view instanceof NumberPicker) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findPicker(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void settingsOfferTheNewVersion() throws Exception {
        Activity main = mineTab(storedLogin("13900030001"));
        waitText(main, "设置");
        tapText(main, "设置");
        Activity settings = next(main);
        assertTrue(settings instanceof UserSettingActivity);
        waitText(settings, "最新");
        tap(settings, R.id.activity_user_setting_upload);
        waitFor(() -> "已是最新版本".equals(lastToast()));

        MineRoutes.of(server).latestVersion = "1.1.0";
        try {
            tap(settings, R.id.activity_user_setting_upload);
            waitFor(() -> shadowOf(settings).peekNextStartedService() != null);
            Intent check = shadowOf(settings).getNextStartedService();
            assertEquals(DemoService.class.getName(), check.getComponent().getClassName());
            Robolectric.buildService(DemoService.class, check).create().startCommand(0, 1);
            Activity dialogScreen = screenFromApp();
            assertTrue(dialogScreen instanceof CustomVersionDialogActivity);
            tapText(shownDialog().getWindow().getDecorView(), "立即更新");
            assertEquals("market://details?id=com.syvonix.yanheng.somurgic", shadowOf(dialogScreen).getNextStartedActivity().getDataString());
        } finally {
            MineRoutes.of(server).latestVersion = "1.0.0";
        }
    }

    @Test
    public void passwordAndPhoneChangeThenTheNewOnesLogIn() throws Exception {
        Store.Member member = storedLogin("13900030002");
        member.password = MD5.getMd5Value("oldpass1");
        Activity main = mineTab(member);
        waitText(main, "设置");
        tapText(main, "设置");
        Activity settings = next(main);
        tap(settings, R.id.activity_user_setting_account);
        Activity account = next(settings);
        assertTrue(account instanceof AccountManagerActivity);

        tap(account, R.id.updatepwd_view_activity_account);
        Activity pwd = next(account);
        assertTrue(pwd instanceof UpdatePwdActivity);
        assertEquals("139****0002", ((TextView) pwd.findViewById(R.id.phone_text_activity_inputexaminfo)).getText().toString());
        tap(pwd, R.id.vercode_button_activity_inputexaminfo);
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
        waitFor(() -> oldPhone.findViewById(R.id.update_phone_next).isEnabled());
        tap(oldPhone, R.id.update_phone_next);
        Activity newPhone = next(oldPhone);
        assertTrue(newPhone instanceof UpdatePhoneTwoActivity);
        type(newPhone, R.id.update_phone_et, "13900039999");
        tap(newPhone, R.id.update_phone_send_code);
        waitFor(() -> server.store.lastCode("13900039999") != null);
        type(newPhone, R.id.update_phone_code_et, server.store.lastCode("13900039999"));
        waitFor(() -> newPhone.findViewById(R.id.update_phone_next).isEnabled());
        tap(newPhone, R.id.update_phone_next);
        waitFor(() -> "手机号修改成功，请重新登录".equals(lastToast()));
        assertEquals("13900039999", member.mobile);

        App.getApp().getSharedPreferences().edit().clear().apply();
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // the screens opened so far are behind the user now
        }
        Activity login = phoneEntered("13900039999");
        type(login, R.id.pwd_edittext_logininputpwd, "newpass1");
        tap(login, R.id.login_button_logininputpwd);
        assertTrue(nextScreen(login) instanceof SyvonixActivity);
    }

    @Test
    public void phoneChangeNeedsTheOldNumberVerified() throws Exception {
        Store.Member member = storedLogin("13900030004");
        Activity main = mineTab(member);
        waitText(main, "设置");
        tapText(main, "设置");
        Activity settings = next(main);
        tap(settings, R.id.activity_user_setting_account);
        Activity account = next(settings);
        tap(account, R.id.account_update_phone);
        Activity oldPhone = next(account);
        tap(oldPhone, R.id.update_phone_next);
        Activity newPhone = next(oldPhone);
        type(newPhone, R.id.update_phone_et, "13900038888");
        tap(newPhone, R.id.update_phone_send_code);
        waitFor(() -> server.store.lastCode("13900038888") != null);
        type(newPhone, R.id.update_phone_code_et, server.store.lastCode("13900038888"));
        waitFor(() -> newPhone.findViewById(R.id.update_phone_next).isEnabled());
        tap(newPhone, R.id.update_phone_next);
        waitFor(() -> "请先验证原手机号".equals(lastToast()));
        assertEquals("13900030004", member.mobile);
    }

    /** What the WeChat app hands back after the user allows it (SendAuth response). */
    private static Intent weChatReply(String code) throws Exception {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = 0;
        resp.code = code;
        resp.state = "wechat_sdk_demo_test_neng";
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        String content = "weixin://sendresp?appid=YOUR_WECHAT_APP_ID";
        int sdkVersion = 0x27000D00;
        Intent intent = new Intent(App.getApp(), WXEntryActivity.class);
        intent.putExtras(extras);
        intent.putExtra("wx_token_key", "com.tencent.mm.openapi.token");
        intent.putExtra("_mmessage_content", content);
        intent.putExtra("_mmessage_sdkVersion", sdkVersion);
        intent.putExtra("_mmessage_appPackage", "com.tencent.mm");
        intent.putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, sdkVersion, "com.tencent.mm"));
        return intent;
    }

    @Test
    public void weChatBindsAndUnbinds() throws Exception {
        Store.Member member = storedLogin("13900030003");
        Activity main = mineTab(member);
        waitText(main, "设置");
        tapText(main, "设置");
        Activity settings = next(main);
        tap(settings, R.id.activity_user_setting_account);
        Activity account = next(settings);
        assertEquals("未绑定", ((TextView) account.findViewById(R.id.isbind_text_activity_account)).getText().toString());

        tap(account, R.id.bindwechat_view_activity_account);
        assertEquals("用户未安装微信", lastToast());
        // The app hands over to the WeChat app (which this host lacks) with this flag set; the app answers.
        CommonIntgerParameter.NEED_GO_LOGIN = 2;
        Activity weChat = start(WXEntryActivity.class, weChatReply("bob"));
        waitFor(weChat::isFinishing);
        assertEquals("wx_bob", member.open_id);
        ((AccountManagerActivity) account).onResume();
        assertEquals("已绑定", ((TextView) account.findViewById(R.id.isbind_text_activity_account)).getText().toString());

        tap(account, R.id.bindwechat_view_activity_account);
        tapDialog(R.id.confirm_botton_canceldialog_notitle);
        waitFor(() -> member.open_id == null);
        waitFor(() -> "未绑定".equals(((TextView) account.findViewById(R.id.isbind_text_activity_account)).getText().toString()));
    }

    @Test
    public void customerServicePages() throws Exception {
        Store.Member member = storedLogin("13900040001");
        Activity main = mineTab(member);
        waitText(main, "客户服务");
        tapText(main, "客户服务");
        Activity service = next(main);
        assertTrue(service instanceof CustumerServiceActivity);
        tap(service, R.id.lv_customer);
        assertEquals(UdeskSDKManager.NOT_AVAILABLE, lastToast());
        tap(service, R.id.lv_help);
        Activity help = next(service);
        assertTrue(help instanceof AboutOrCallWebViewActivity);
        assertTrue(visibleTexts(help).contains("帮助中心"));
        assertEquals("http://support.example/hc_mobile/category/42779", shadowOf((WebView) help.findViewById(R.id.about_call_webview)).getLastLoadedUrl());
        tap(service, R.id.lv_help_contract);
        Activity contact = next(service);
        assertTrue(visibleTexts(contact).contains("联系我们"));
        assertEquals("https://app.example:8500/2017/app15/html/aboutMe.html", shadowOf((WebView) contact.findViewById(R.id.about_call_webview)).getLastLoadedUrl());
    }

    @Test
    public void termsDialogContactOpensTheContactPage() throws Exception {
        storedLogin("13900040002");
        Activity main = nextScreen(launch());
        waitFor(() -> {
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog.isShowing() && dialog.findViewById(R.id.tv_call_lianxi) != null) {
                    dialog.findViewById(R.id.tv_call_lianxi).performClick();
                    return true;
                }
            }
            return false;
        });
        Activity chat = next(main);
        assertTrue(chat instanceof ChatServiceActivity);
        assertEquals(ChatServiceActivity.CONTACT_URL, shadowOf((WebView) chat.findViewById(R.id.web_chat)).getLastLoadedUrl());
    }

    @Test
    public void messagesPageAndAreRead() throws Exception {
        Store.Member member = storedLogin("13900050001");
        Activity main = mineTab(member);
        waitText(main, "12");
        tap(main, R.id.tv_comment_left_mess);
        Activity messages = next(main);
        assertTrue(messages instanceof MessageListActivity);
        waitText(messages, "欢迎来到水母基因，开启你的基因之旅");
        RecyclerView list = messages.findViewById(R.id.messages_listview_messagelist);
        assertEquals(11, list.getAdapter().getItemCount());

        swipeToEnd(list);
        waitFor(() -> list.getAdapter().getItemCount() == 13);

        list.scrollToPosition(0);
        ShadowLooper.idleMainLooper();
        tapText(messages, "欢迎来到水母基因，开启你的基因之旅");
        waitFor(() -> MineRoutes.of(server) != null && unread(member) == 11);

        tap(messages, R.id.readall_textview_messagelist);
        tapDialog(R.id.confirm_botton_canceldialog_notitle);
        waitFor(() -> unread(member) == 0);
        waitFor(() -> messages.findViewById(R.id.readall_textview_messagelist).getAlpha() < 0.5f);
    }

    private static int unread(Store.Member member) throws Exception {
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(server.baseUrl() + "api/message/messageCount.json?member_id=" + member.member_id).openConnection();
        c.setRequestMethod("POST");
        String body = new java.util.Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A").next();
        return Integer.parseInt(body.replaceAll(".*\"data\":(\\d+).*", "$1"));
    }

    @Test
    public void myQuestionsAnswersAndFollowsFill() throws Exception {
        Store.Member member = storedLogin("13900060001");
        member.member_role = 1;
        Activity main = mineTab(member);
        waitText(main, "签到+5");
        RecyclerView tab = main.findViewById(R.id.home_mine_rv);
        tab.scrollToPosition(tab.getAdapter().getItemCount() - 1);
        waitText(main, "我的问答");
        tapText(main, "我的问答");
        Activity faqs = next(main);
        assertTrue(faqs instanceof MyFAQsActivity);
        waitText(faqs, "采样前可以刷牙吗？");
        tap(faqs, R.id.attention_view_my_faqs);
        waitText(faqs, "基因检测报告多久能出？");
        tap(faqs, R.id.answer_view_my_faqs);
        waitText(faqs, "乳糖不耐受和基因有关吗？");

        tap(faqs, R.id.question_view_my_faqs);
        tap(faqs, R.id.ask_swiperefreshlayout_find_faqs);
        Activity ask = next(faqs);
        assertTrue(ask instanceof InputFAQsWebviewActivity);
        WebView page = ask.findViewById(R.id.activity_webview_activity_input_faqs);
        assertEquals("https://yw.example/faq_app/app/askPage.html", shadowOf(page).getLastLoadedUrl());
        tap(ask, R.id.submit_textview_activity_input_faqs);
        assertEquals("javascript:submit(0)", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void couponCodeIsExchangedAndListed() throws Exception {
        Store.Member member = storedLogin("13900070001");
        Activity main = mineTab(member);
        waitText(main, "优惠券");
        tapText(main, "优惠券");
        Activity coupons = next(main);
        assertTrue(coupons instanceof InspectionVoucherActivity);
        waitText(coupons, "暂无可用优惠券");

        type(coupons, R.id.activity_voucher_inputCode, "NOSUCHCODE");
        tap(coupons, R.id.activity_voucher_exchange);
        waitFor(() -> "优惠券编码不存在，请核对后再试".equals(lastToast()));

        type(coupons, R.id.activity_voucher_inputCode, "GENE80OFF");
        tap(coupons, R.id.activity_voucher_exchange);
        waitText(coupons, "基因检测8折券");
        assertEquals(1, MineRoutes.of(server).couponsOf(member.member_id).size());
    }

    @Test
    public void couponCodeRules() throws Exception {
        Store.Member first = storedLogin("13900070002");
        Activity main = mineTab(first);
        waitText(main, "优惠券");
        tapText(main, "优惠券");
        Activity coupons = next(main);
        type(coupons, R.id.activity_voucher_inputCode, "ANNI50");
        tap(coupons, R.id.activity_voucher_exchange);
        waitFor(() -> "该优惠券已过期".equals(lastToast()));
        type(coupons, R.id.activity_voucher_inputCode, "gene2024free");
        tap(coupons, R.id.activity_voucher_exchange);
        waitText(coupons, "基因检测免费券");
        type(coupons, R.id.activity_voucher_inputCode, "GENE2024FREE");
        tap(coupons, R.id.activity_voucher_exchange);
        waitFor(() -> "该优惠券编码已被兑换".equals(lastToast()));
        assertEquals(1, MineRoutes.of(server).couponsOf(first.member_id).size());
    }

    @Test
    public void usedCouponsShowInTheHistory() throws Exception {
        Store.Member member = storedLogin("13900070003");
        Activity main = mineTab(member);
        waitText(main, "优惠券");
        tapText(main, "优惠券");
        Activity coupons = next(main);
        type(coupons, R.id.activity_voucher_inputCode, "UPGRADE100");
        tap(coupons, R.id.activity_voucher_exchange);
        waitText(coupons, "升级包立减券");
        MineRoutes.of(server).couponsOf(member.member_id).get(0).put("use_flag", 1);

        Activity again = start(InspectionVoucherActivity.class, new Intent(main, InspectionVoucherActivity.class));
        waitText(again, "查看历史优惠券");
        assertFalse(visibleTexts(again).contains("升级包立减券"));
        tapText(again, "查看历史优惠券");
        Activity history = next(again);
        assertTrue(history instanceof HostoryCouponActivity);
        waitText(history, "升级包立减券");
    }

    @Test
    public void redPacketsAndTheirDetailList() throws Exception {
        Store.Member member = storedLogin("13900080001");
        Activity main = mineTab(member);
        waitText(main, "红包");
        tapText(main, "红包");
        Activity packets = next(main);
        assertTrue(packets instanceof RedPacketListActivity);
        waitText(packets, "新人专享红包");
        tapText(packets, "查看详情");
        Activity detail = next(packets);
        assertTrue(detail instanceof RedPacketListDetailActivity);
        waitText(detail, "小明");
        assertTrue(visibleTexts(detail).contains("阿花"));
    }

    @Test
    public void favouritesList() throws Exception {
        Store.Member member = storedLogin("13900090001");
        Map<String, Object> article = new LinkedHashMap<>();
        article.put("id", "42");
        article.put("title", "你的咖啡因代谢快吗");
        article.put("url", "https://app.example/app/artdetail.html?id=42");
        article.put("cover", "https://app.example/cover/42.png");
        article.put("resource_type", 2);
        article.put("quality", 0);
        MineRoutes.of(server).collect(member.member_id, article);
        Activity main = mineTab(member);
        waitText(main, "我的收藏");
        tap(main, R.id.home_mine_integral_shop);
        Activity favourites = next(main);
        assertTrue(favourites instanceof MystartActivity);
        waitText(favourites, "你的咖啡因代谢快吗");
    }
}
