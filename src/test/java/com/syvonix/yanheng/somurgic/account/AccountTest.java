/*
 * Drives the login screens from end to end against the backend replacement. Each test either
 * creates a member in the server's store or leaves the number unknown. It then types and taps
 * through the phone, password, code and set-password screens. At the end it checks the screen
 * reached and the member id saved in shared preferences. SMS codes are read back from the store
 * with lastCode, and WeChat answers are built as intents that start WXEntryActivity.
 */
package com.syvonix.yanheng.somurgic.account;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.syvonix.yanheng.somurgic.App;
import com.syvonix.yanheng.somurgic.AppTestBase;
import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.login.syvonix.InputCodeActivity;
import com.syvonix.yanheng.somurgic.login.syvonix.InputPwdActivity;
import com.syvonix.yanheng.somurgic.login.syvonix.SetPwdActivity;
import com.syvonix.yanheng.somurgic.login.syvonix.SyvonixLoginActivity;
import com.syvonix.yanheng.somurgic.syvonix.SyvonixActivity;
import com.syvonix.yanheng.somurgic.syvonix.module.mine.activity.UserSettingActivity;
import com.syvonix.yanheng.somurgic.ui.login.SencondSyvonixLoginActivity;
import com.syvonix.yanheng.somurgic.view.IdentifyingCodeView;
import com.syvonix.yanheng.somurgic.wxapi.WXEntryActivity;
import com.syvonix.yanheng.somurgic.wxapi.util.MD5;

import org.junit.Test;

import java.lang.reflect.Field;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Login by phone and password, registration by SMS code, password reset, WeChat, guest, logout. */
public class AccountTest extends AppTestBase {

    private static String storedMemberId() {
        // The saved "member_id" preference marks a login on this device, and null means no one is
        // logged in.
        return App.getApp().getSharedPreferences().getString("member_id", null);
    }

    /** A member registered with this password. */
    private static Store.Member registered(String mobile, String password) {
        // Only the MD5 hex of the password is stored, the same form the registration and reset
        // tests compare against.
        Store.Member member = server.store.create(mobile);
        member.password = MD5.getMd5Value(password);
        return member;
    }

    private static Activity codeTyped(Activity codeScreen, String code) throws Exception {
        ((IdentifyingCodeView) codeScreen.findViewById(R.id.identifyingcodeview_logininputcode)).getEditText().setText(code);
        return nextScreen(codeScreen);
    }

    @Test
    public void phoneAndPasswordLogin() throws Exception {
        Store.Member member = registered("13811110001", "secret1");
        // A registered number leads to the password screen, while unknown numbers lead to the code
        // screen in the tests below.
        Activity pwd = phoneEntered("13811110001");
        assertTrue(pwd instanceof InputPwdActivity);

        type(pwd, R.id.pwd_edittext_logininputpwd, "wrong12");
        tap(pwd, R.id.login_button_logininputpwd);
        // The refusal arrives after a server round trip, so the toast is awaited, and the screen
        // stays open for the second attempt.
        waitFor(() -> "账号或密码错误".equals(lastToast()));

        type(pwd, R.id.pwd_edittext_logininputpwd, "secret1");
        tap(pwd, R.id.login_button_logininputpwd);
        assertTrue(nextScreen(pwd) instanceof SyvonixActivity);
        assertEquals(String.valueOf(member.member_id), storedMemberId());
    }

    @Test
    public void phoneScreenRefusesAnEmptyOrMalformedNumber() {
        Activity login = next(launch());
        tap(login, R.id.bt_login_phone);
        Activity phone = next(login);
        // With the field empty, the next button starts disabled.
        assertFalse(phone.findViewById(R.id.next_button_logininputphone).isEnabled());
        // Eleven digits enable the button, yet this number is refused with a toast that is read
        // right after the tap, without waiting.
        type(phone, R.id.phone_editText_logininputphone, "12345678901");
        tap(phone, R.id.next_button_logininputphone);
        assertEquals("手机号格式不对，确认后再试试", lastToast());
    }

    @Test
    public void registerByCodeThenSetPassword() throws Exception {
        Activity code = phoneEntered("13822220002");
        assertTrue(code instanceof InputCodeActivity);
        // The unknown number made the app ask for a code, and the replacement keeps that code for
        // lastCode.
        assertEquals("验证码已发送到您手机", lastToast());

        Activity setPwd = codeTyped(code, server.store.lastCode("13822220002"));
        assertTrue(setPwd instanceof SetPwdActivity);
        type(setPwd, R.id.pwd_edittext_loginsetpwd, "mypass1");
        tap(setPwd, R.id.affirm_button_loginsetpwd);
        assertTrue(nextScreen(setPwd) instanceof SyvonixActivity);

        Store.Member member = server.store.byMobile("13822220002");
        assertEquals(MD5.getMd5Value("mypass1"), member.password);
        assertEquals(String.valueOf(member.member_id), storedMemberId());
    }

    @Test
    public void resentCodeRegistersAndThePasswordMayBeSkipped() throws Exception {
        Activity code = phoneEntered("13822220004");
        // Resend asks for a new code, and lastCode then returns the latest one, which is the code
        // typed below.
        tap(code, R.id.resend_textview_logininputcode);
        waitFor(() -> "验证码已发送".equals(lastToast()));
        Activity setPwd = codeTyped(code, server.store.lastCode("13822220004"));
        assertTrue(setPwd instanceof SetPwdActivity);
        // Skipping the password opens an intermediate screen, which in turn opens the main screen,
        // so next is followed by nextScreen.
        tap(setPwd, R.id.tv_jump);
        assertTrue(nextScreen(next(setPwd)) instanceof SyvonixActivity);
        assertNotNull(server.store.byMobile("13822220004"));
    }

    @Test
    public void wrongCodeIsRefused() throws Exception {
        Activity code = phoneEntered("13822220003");
        // Picks a code that cannot match the one sent: "000000" unless that was the code sent,
        // otherwise "111111".
        String wrong = "000000".equals(server.store.lastCode("13822220003")) ? "111111" : "000000";
        ((IdentifyingCodeView) code.findViewById(R.id.identifyingcodeview_logininputcode)).getEditText().setText(wrong);
        waitFor(() -> "验证码错误，请重新输入".equals(lastToast()));
        // A refused code leaves no member created for the number.
        assertNull(server.store.byMobile("13822220003"));
    }

    @Test
    public void resetForgottenPassword() throws Exception {
        Store.Member member = registered("13833330003", "oldpass1");
        Activity pwd = phoneEntered("13833330003");
        // Forgot-password opens the code screen, and that screen requests the code itself, which
        // is why the toast is awaited.
        tap(pwd, R.id.forgetpwd_button_logininputpwd);
        Activity code = next(pwd);
        waitFor(() -> "验证码已发送".equals(lastToast()));

        Activity setPwd = codeTyped(code, server.store.lastCode("13833330003"));
        // The same set-password screen is reused, with its title switched to the reset text.
        assertEquals("重置密码", ((TextView) setPwd.findViewById(R.id.title_textview_loginsetpwd)).getText().toString());
        type(setPwd, R.id.pwd_edittext_loginsetpwd, "newpass1");
        tap(setPwd, R.id.affirm_button_loginsetpwd);
        assertTrue(nextScreen(setPwd) instanceof SyvonixActivity);
        // The new hash is checked on the Store.Member object the test created.
        assertEquals(MD5.getMd5Value("newpass1"), member.password);
        assertEquals(String.valueOf(member.member_id), storedMemberId());
    }

    /** Puts the WeChat app on the device (the SDK checks its package signature before it sends a request). */
    private static void installWeChat() throws Exception {
        // The SDK's expected signature is read from its private field so that the fake WeChat
        // package passes the SDK's check.
        Field signature = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
        signature.setAccessible(true);
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.signatures = new Signature[]{new Signature((String) signature.get(null))};
        shadowOf(App.getApp().getPackageManager()).installPackage(weChat);
    }

    @Test
    public void weChatLoginBindsThePhoneThenLogsInDirectly() throws Exception {
        Store.Member member = registered("13844440004", "secret4");
        installWeChat();
        Activity login = next(launch());
        tap(login, R.id.bt_login_weixin);
        // Tapping WeChat login starts an activity in the WeChat package, which shows the SDK sent
        // its request.
        assertEquals("com.tencent.mm", shadowOf(login).getNextStartedActivity().getComponent().getPackageName());
        // Starting WXEntryActivity with the code delivers WeChat's answer. An openid that is not
        // yet bound leads to the phone-binding screen, which receives the openid the replacement
        // returned.
        Activity phone = nextScreen(start(WXEntryActivity.class, weChatLogin("alice")));
        assertTrue(phone instanceof SencondSyvonixLoginActivity);
        assertEquals("wx_alice", phone.getIntent().getStringExtra("openid"));

        type(phone, R.id.phone_editText_logininputphone, "13844440004");
        tap(phone, R.id.next_button_logininputphone);
        Activity code = nextScreen(phone);
        assertTrue(code instanceof InputCodeActivity);
        // After binding, a correct code goes straight to the main screen and stores the openid on
        // the member.
        assertTrue(codeTyped(code, server.store.lastCode("13844440004")) instanceof SyvonixActivity);
        assertEquals("wx_alice", member.open_id);

        // A second WeChat login with the same code finds the bound member and goes directly to the
        // main screen.
        Activity main = nextScreen(start(WXEntryActivity.class, weChatLogin("alice")));
        assertTrue(main instanceof SyvonixActivity);
        assertEquals(String.valueOf(member.member_id), storedMemberId());
    }

    @Test
    public void guestBrowsesTheMainScreen() throws Exception {
        Activity login = next(launch());
        tap(login, R.id.touristIdentify_button_logininputphone);
        Activity main = nextScreen(login);
        assertTrue(main instanceof SyvonixActivity);
        // Guest mode is marked by the static isVisitor flag and a first-page extra, and no member
        // id is saved.
        assertTrue(SyvonixActivity.isVisitor);
        assertNotNull(main.getIntent().getSerializableExtra("homeFirstPage"));
        assertNull(storedMemberId());
    }

    @Test
    public void logoutClearsTheStoredLogin() throws Exception {
        storedLogin("13855550005");
        Activity main = mainScreen();
        Activity settings = start(UserSettingActivity.class, new Intent(main, UserSettingActivity.class));
        // Exiting shows a confirmation dialog, and its positive button confirms the logout.
        tap(settings, R.id.activity_user_setting_exit);
        tap(((AlertDialog) lastDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(next(settings) instanceof SyvonixLoginActivity);
        assertNull(storedMemberId());
        // A fresh launch after logout opens the login screen, since no saved login remains.
        assertTrue(next(launch()) instanceof SyvonixLoginActivity);
    }
}
