package com.syvonix.yanheng.somurgic;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.syvonix.yanheng.somurgic.api.manager.APIManager;
import com.syvonix.yanheng.somurgic.utils.FastClickUtils;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import stubserver.Server;
import stubserver.Store;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app under Robolectric against the backend replacement started on a free local port; the
 * app's base URLs point at it through their system properties.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected static Server server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new Server(0).start();
        System.setProperty("somurgic.api_base_url", server.baseUrl() + "api/");
        System.setProperty("somurgic.community_base_url", server.baseUrl() + "rest/");
        // Robolectric keeps the app's static state from class to class: the APIManager made for an
        // earlier class would still point at that class's stopped server.
        Field manager = APIManager.class.getDeclaredField("apiManager");
        manager.setAccessible(true);
        manager.set(null, null);
    }

    /** Robolectric's clock starts anew in each test while the app's last accepted tap stays: forget it. */
    @Before
    public void forgetLastTap() throws Exception {
        Field last = FastClickUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, Long.MIN_VALUE / 2);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** Starts the launcher, as Android does. */
    protected static Activity launch() {
        return Robolectric.buildActivity(WelcomeActivity.class).setup().get();
    }

    protected static <T extends Activity> T start(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent);
        return controller.setup().get();
    }

    /** Opens the screen that the activity started last, as Android would. */
    protected static Activity next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen started from " + from.getClass().getSimpleName(), intent);
        try {
            return start(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Lets the app's server calls finish and their answers reach the main thread. */
    protected static void settle() {
        for (int i = 0; i < 5; i++) {
            idle(40);
        }
    }

    /** Runs the main looper until the condition holds (server answers arrive from another thread). */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 300; i++) {
            ShadowLooper.idleMainLooper();
            if (condition.call()) {
                return;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("timed out waiting");
    }

    private static void idle(long millis) {
        ShadowLooper.idleMainLooper();
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        ShadowLooper.idleMainLooper();
    }

    protected static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static Dialog lastDialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** A member known to the replacement, logged in on this device (as a stored login). */
    protected static Store.Member storedLogin(String mobile) {
        Store.Member member = server.store.byMobile(mobile);
        if (member == null) {
            member = server.store.create(mobile);
            member.name = "测试用户";
        }
        App.getApp().getSharedPreferences().edit()
                .putString("phone", mobile)
                .putString("member_id", String.valueOf(member.member_id))
                .apply();
        return member;
    }

    /** The texts a user sees on the screen: every shown TextView's text, top to bottom. */
    protected static List<String> visibleTexts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                texts.add(text.toString());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }
}
