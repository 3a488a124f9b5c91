/*
 * Robolectric tests drive the older screens through the base class's helpers against the stub
 * server, each test creating its own member in the server's store under its own mobile number. A
 * coupon code typed on the main screen leads to the address confirmation, whose success reopens
 * the main screen with the collector binding on offer. The bind screen refuses a birth year past
 * the current one, and the old login and forgot-password screens log in and reset the password.
 * The older registration leads on to the nickname and avatar screen. Each test checks both what
 * the screens show and what the store holds afterwards, including the hashed password kept in the
 * app's preferences.
 */
package com.syvonix.yanheng.somurgic.old;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.google.gson.Gson;
import com.syvonix.yanheng.somurgic.AppTestBase;
import com.syvonix.yanheng.somurgic.MainActivity;
import com.syvonix.yanheng.somurgic.App;
import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.activity.BindCollectorActivity;
import com.syvonix.yanheng.somurgic.activity.ConfirmAddressActivity;
import com.syvonix.yanheng.somurgic.api.bean.LoginInfo;
import com.syvonix.yanheng.somurgic.api.common.CommonIntgerParameter;
import com.syvonix.yanheng.somurgic.login.LoginActivity;
import com.syvonix.yanheng.somurgic.login.syvonix.AvatarActivity;
import com.syvonix.yanheng.somurgic.login.syvonix.SyvonixRegisterActivity;
import com.syvonix.yanheng.somurgic.syvonix.SyvonixActivity;
import com.syvonix.yanheng.somurgic.wxapi.util.MD5;
import com.yuyh.library.imgsel.ImgSelActivity;

import org.junit.Test;

import stubserver.GeneRoutes;
import stubserver.Server;
import stubserver.Store;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The v1 main screen exchanges a kit coupon, confirms its address and opens the bind screen; the old login.
 * The older registration with its nickname and avatar screen.
 */
public class OldMainTest extends AppTestBase {

    /** Taps the field that opens the area list and picks the entry with that name. */
    private static void pickArea(Activity screen, int id, String name) throws Exception {
        // Tapping the field is what opens the area list; the wait covers a dialog that appears
        // only once its data has arrived, so the cast below never meets an older or missing
        // dialog.
        tap(screen, id);
        waitFor(() -> lastDialog() instanceof AlertDialog && lastDialog().isShowing());
        AlertDialog dialog = (AlertDialog) lastDialog();
        // Each entry is compared to the name with equals on the list item itself, so the items
        // must be plain strings; every matching position is clicked, and when none matches nothing
        // is picked but the dialog is still closed.
        for (int i = 0; i < dialog.getListView().getCount(); i++) {
            if (name.equals(dialog.getListView().getItemAtPosition(i))) {
                dialog.getListView().performItemClick(null, i, i);
            }
        }
        // Closing the list here means it is no longer showing when the next field's list is
        // awaited.
        dialog.dismiss();
    }

    @Test
    public void exchangeCouponConfirmAddressThenBind() throws Exception {
        Store.Member member = server.store.create("13833330001");
        // The store's login payload is wrapped as a success answer, written with the server's own
        // Gson and read back as LoginInfo, so the extra carries the fields the app would parse
        // from a real login answer.
        LoginInfo loginInfo = new Gson().fromJson(Server.GSON.toJson(Server.ok(member.loginData())), LoginInfo.class);
        Activity main = start(MainActivity.class, new Intent().putExtra("loginInfo", loginInfo));
        settle();

        // A successful exchange of the kit coupon goes straight to the address confirmation and
        // shows the success toast.
        type(main, R.id.activity_main_EditText_flag, "GENE2024FREE");
        tap(main, R.id.activity_main_Button);
        Activity confirm = nextScreen(main);
        assertTrue(confirm instanceof ConfirmAddressActivity);
        assertEquals("兑换成功", lastToast());

        // The confirmation screen's own startup requests are let finish before its form is filled.
        settle();
        type(confirm, R.id.activity_confirm_editText_Name, "张三");
        type(confirm, R.id.activity_confirm_editText_phone, "13833330001");
        // The province is picked before the city, the order the form's two lists are used in.
        pickArea(confirm, R.id.activity_confirm_editText_province, "河北省");
        pickArea(confirm, R.id.activity_confirm_editText_city, "石家庄市");
        type(confirm, R.id.activity_confirm_editText_address, "长安区中山路1号");
        tap(confirm, R.id.activity_confirm_sure);
        // Waiting for either toast lets a refused coupon end the wait at once, so the assert below
        // fails with the real message instead of a timeout.
        waitFor(() -> "地址确认成功".equals(lastToast()) || "优惠券不可用".equals(lastToast()));
        assertEquals("地址确认成功", lastToast());
        // Confirming opens a new main screen and finishes the first one, so the remaining checks
        // read mainAgain.
        Activity mainAgain = nextScreen(confirm);
        assertTrue(main.isFinishing());

        // The new main screen reloads the member's state; once its button reads "已拿到基因采集器" the
        // mailing notice is expected beside it, and the same button now opens the bind screen.
        waitFor(() -> "已拿到基因采集器".contentEquals(((TextView) mainAgain.findViewById(R.id.activity_main_Button)).getText()));
        assertEquals("采集器邮寄中，请耐心等候", ((TextView) mainAgain.findViewById(R.id.activity_main_TextView)).getText().toString());
        tap(mainAgain, R.id.activity_main_Button);
        assertTrue(next(mainAgain) instanceof BindCollectorActivity);
    }

    @Test
    public void bindScreenRefusesABirthDateInTheFuture() throws Exception {
        Store.Member member = server.store.create("13833330004");
        // The bind screen is started directly, with no login run before it, so the static member
        // id is set by hand to this member's.
        CommonIntgerParameter.USER_MEMBER_ID = member.member_id;
        LoginInfo loginInfo = new Gson().fromJson(Server.GSON.toJson(Server.ok(member.loginData())), LoginInfo.class);
        Activity bind = start(BindCollectorActivity.class, new Intent().putExtra("loginInfo", loginInfo));
        type(bind, R.id.activity_bind_sampleCode, "12-3456-7890-1235");
        type(bind, R.id.activity_bind_editText_name, "张三");
        tap(bind, R.id.activity_bind_collector_nan_cb);
        // The first of January of next year lies past the current year whatever day the test runs,
        // so the birth-year check is hit every time.
        type(bind, R.id.activity_bind_editText_time, (Calendar.getInstance().get(Calendar.YEAR) + 1) + "-01-01");
        type(bind, R.id.activity_bind_editText_relationship, "本人");
        // Sex and agreement are ticked so that the birth date is the only thing left to refuse.
        tap(bind, R.id.activity_bind_collector_agreement_ll);
        tap(bind, R.id.activity_bind_sure);
        settle();
        assertEquals("出生年份不能大于当前年份", lastToast());
        // The refusal comes before any binding reaches the server: the store holds no bound sample
        // for the member.
        assertTrue(GeneRoutes.boundSamples(server.store, member.member_id).isEmpty());
    }

    @Test
    public void oldLoginScreenLogsIn() throws Exception {
        Store.Member member = server.store.create("13833330002");
        // The store keeps this password as typed and compares the login against it.
        member.password = "secret1";
        Activity login = start(LoginActivity.class, new Intent());
        type(login, R.id.loginActivity_editText_phoneName, "13833330002");
        // A wrong password first gives the error toast and leaves the screen on the login form for
        // the retry.
        type(login, R.id.loginActivity_editText_passWord, "wrong12");
        tap(login, R.id.loginActivity_Button_login);
        waitFor(() -> "账号或密码错误".equals(lastToast()));

        type(login, R.id.loginActivity_editText_passWord, "secret1");
        tap(login, R.id.loginActivity_Button_login);
        // A successful login starts the main host screen; the wait ends as soon as that start is
        // recorded.
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        started(login, SyvonixActivity.class);
        assertEquals(member.member_id, CommonIntgerParameter.USER_MEMBER_ID);
        // the password is kept on the device only as its hash, as the newer login keeps it
        assertEquals(MD5.getMd5Value("secret1"), App.getApp().getSharedPreferences().getString("password", ""));
    }

    @Test
    public void oldForgetPasswordScreenSetsANewPassword() throws Exception {
        Store.Member member = server.store.create("13833330009");
        member.password = "secret1";
        Activity login = start(LoginActivity.class, new Intent());
        // The forgot-password screen opens from the login screen; the store records the last code
        // it sent to the number, and the test types it back.
        tap(login, R.id.loginActivity_TextView_forgetPassword);
        Activity forget = next(login);
        type(forget, R.id.activity_forget_EditText_phoneNumber, "13833330009");
        tap(forget, R.id.activity_forget_Button_VerificationCode);
        waitFor(() -> "验证码已发送".equals(lastToast()));
        type(forget, R.id.activity_forget_EditText_verificationCode, server.store.lastCode("13833330009"));
        type(forget, R.id.activity_forget_EditText_passWord, "secret2");
        tap(forget, R.id.activity_forget_Button_register);
        waitFor(() -> shadowOf(forget).peekNextStartedActivity() != null);
        started(forget, SyvonixActivity.class);
        // The store takes the new password as typed, while the device keeps only its MD5 hash.
        assertEquals("secret2", member.password);
        assertEquals(MD5.getMd5Value("secret2"), App.getApp().getSharedPreferences().getString("password", ""));
    }

    @Test
    public void olderRegistrationThenNicknameAndAvatar() throws Exception {
        Activity avatar = registerOlder("13833330003", "secret3");
        assertTrue(avatar instanceof AvatarActivity);
        Store.Member member = server.store.byMobile("13833330003");
        // Registration sends the MD5 hash of the password, and the store keeps it as sent.
        assertEquals(MD5.getMd5Value("secret3"), member.password);

        // Storage permissions are granted before the avatar screen is used.
        shadowOf(avatar.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The built-in male avatar is picked, so no photo picker is involved and only the nickname
        // is typed.
        tap(avatar, R.id.avatarActivity_ImageView_man);
        type(avatar, R.id.avatarActivity_editText_nickName, "小明");
        tap(avatar, R.id.avatarActivity_Button_complete);
        waitFor(() -> shadowOf(avatar).peekNextStartedActivity() != null);
        started(avatar, SyvonixActivity.class);
        assertEquals("小明", member.name);
    }

    @Test
    public void olderRegistrationWithAPickedPhotoSavesTheNickname() throws Exception {
        Activity avatar = registerOlder("13833330005", "secret5");
        Store.Member member = server.store.byMobile("13833330005");

        type(avatar, R.id.avatarActivity_editText_nickName, "小红");
        // Tapping the default picture opens the image picker; started returns the intent it was
        // opened with, which the result below must answer.
        tap(avatar, R.id.avatarActivity_ImageView_default);
        Intent picker = started(avatar, ImgSelActivity.class);
        // A real temporary file is made so the path handed back names a file that exists.
        File photo = File.createTempFile("avatar", ".png");
        // The picker's answer is a list of paths under the "result" key; here it holds the single
        // photo.
        shadowOf(avatar).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("result", new ArrayList<>(Collections.singletonList(photo.getPath()))));
        waitFor(() -> shadowOf(avatar).peekNextStartedActivity() != null);
        started(avatar, SyvonixActivity.class);
        assertEquals("小红", member.name);
    }

    /** Registers on the older screen with an SMS code and a password; the screen it leads to. */
    private Activity registerOlder(String phone, String password) throws Exception {
        // Starts the older registration screen fresh, asks for an SMS code, types back the code
        // the store last sent to that phone, sets the password and goes next; whatever screen
        // follows is returned for the caller to check.
        Activity register = start(SyvonixRegisterActivity.class, new Intent());
        type(register, R.id.registerActivity_editText_phone, phone);
        tap(register, R.id.registerActivity_Button_VerificationCode);
        waitFor(() -> "验证码已发送".equals(lastToast()));
        type(register, R.id.registerActivity_editText_VerificationCode, server.store.lastCode(phone));
        type(register, R.id.registerActivity_editText_passWord, password);
        tap(register, R.id.registerActivity_Button_next);
        return nextScreen(register);
    }
}
