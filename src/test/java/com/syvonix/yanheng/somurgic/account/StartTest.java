/*
 * Drives the app from launch in two cases. With no stored login, the first screen is the login
 * activity showing its three entry buttons, and App reports running. With a member's login stored,
 * the main activity receives that member's LoginInfo in its intent and shows its five bottom tabs.
 */
package com.syvonix.yanheng.somurgic.account;

import android.app.Activity;

import com.syvonix.yanheng.somurgic.App;
import com.syvonix.yanheng.somurgic.AppTestBase;
import com.syvonix.yanheng.somurgic.api.bean.LoginInfo;
import com.syvonix.yanheng.somurgic.login.syvonix.SyvonixLoginActivity;
import com.syvonix.yanheng.somurgic.syvonix.SyvonixActivity;

import org.junit.Test;

import java.util.Arrays;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The launcher opens the login screen on a fresh install and the main screen for a stored login. */
public class StartTest extends AppTestBase {

    @Test
    public void freshInstallShowsTheLoginScreen() {
        Activity screen = next(launch());
        assertTrue(screen instanceof SyvonixLoginActivity);
        assertTrue(visibleTexts(screen).containsAll(Arrays.asList("微信登录", "手机号登录/注册", "随便看看")));
        assertTrue(App.isRunning());
    }

    @Test
    public void storedLoginOpensTheMainScreenWithTheMember() throws Exception {
        Store.Member member = storedLogin("13900000001");
        Activity main = mainScreen();
        assertTrue(main instanceof SyvonixActivity);
        LoginInfo info = (LoginInfo) main.getIntent().getSerializableExtra("loginInfo");
        assertEquals(member.member_id, info.getData().getMember_id());
        assertEquals("13900000001", info.getData().getMobile());
        assertTrue(visibleTexts(main).containsAll(Arrays.asList("首页", "基因", "家族", "商城", "我的")));
        // The platform type reaches the stub server only after the main screen is up, so the test
        // polls until the member's stored platform map holds a type starting with "android/".
        waitFor(() -> String.valueOf(member.platform.get("type")).startsWith("android/"));
    }
}
