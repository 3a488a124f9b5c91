package com.syvonix.yanheng.somurgic.account;

import android.app.Activity;
import android.widget.EditText;

import com.syvonix.yanheng.somurgic.AppTestBase;
import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.wxapi.util.MD5;

import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import stubserver.Store;

import static org.robolectric.Shadows.shadowOf;

/**
 * Steps a user takes on the account screens: taps (a second apart, as a person taps), typing, and
 * following the app to the screen it opens next.
 */
public abstract class AccountTestBase extends AppTestBase {

    protected static void tap(Activity screen, int id) {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        screen.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    protected static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
        ShadowLooper.idleMainLooper();
    }

    /** Waits for the screen the activity opens (a server answer comes first) and opens it. */
    protected static Activity nextScreen(Activity from) throws Exception {
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        return next(from);
    }

    /** From the launcher on a fresh install to the phone screen, the number typed and "next" tapped. */
    protected static Activity phoneEntered(String mobile) throws Exception {
        Activity login = next(launch());
        tap(login, R.id.bt_login_phone);
        Activity phone = next(login);
        type(phone, R.id.phone_editText_logininputphone, mobile);
        tap(phone, R.id.next_button_logininputphone);
        return nextScreen(phone);
    }

    protected static Store.Member member(String mobile, String password) {
        Store.Member member = server.store.create(mobile);
        member.password = MD5.getMd5Value(password);
        return member;
    }
}
