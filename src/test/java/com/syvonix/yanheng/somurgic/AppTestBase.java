package com.syvonix.yanheng.somurgic;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.syvonix.yanheng.somurgic.api.bean.common.EventBusTypeObject;
import com.syvonix.yanheng.somurgic.api.common.CommonIntgerParameter;
import com.syvonix.yanheng.somurgic.api.manager.APIManager;
import com.syvonix.yanheng.somurgic.syvonix.module.find.FindFragment;
import com.syvonix.yanheng.somurgic.syvonix.module.mine.activity.collector.TreeGeneFragment;
import com.syvonix.yanheng.somurgic.ui.fragment.mall.ShopFragment;
import com.syvonix.yanheng.somurgic.ui.gene.fragment.GeneFragment;
import com.syvonix.yanheng.somurgic.ui.home.HomeMineFragment;
import com.syvonix.yanheng.somurgic.utils.FastClickUtils;
import com.syvonix.yanheng.somurgic.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import io.reactivex.plugins.RxJavaPlugins;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Scanner;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import stubserver.Server;
import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app under Robolectric against the backend replacement started on a free local port (the
 * app's base URLs point at it through their system properties), with the steps a user takes.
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

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** Each test is a fresh start of the app: the static state an earlier test left goes. */
    @Before
    public void freshStart() throws Exception {
        // Robolectric's clock starts anew in each test while the app's last accepted tap stays.
        Field last = FastClickUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, Long.MIN_VALUE / 2);
        forgetTabs();
        GeneFragment.isManOrWan = 1;
        CommonIntgerParameter.SAVE_GENE_POSITION = -1;
        CommonIntgerParameter.USER_TYPE = "A";
        CommonIntgerParameter.USER_TYPE_PRODUCT_ID = 1;
        CommonIntgerParameter.FROM_TYPE = 100;
        CommonIntgerParameter.NEED_GO_LOGIN = 1;
        // What reaches RxJava's error handler would end the app's process on a phone.
        crashes.clear();
        RxJavaPlugins.setErrorHandler(crashes::add);
        RxJavaPlugins.setIoSchedulerHandler(io -> {
            serverCalls.incrementAndGet();
            return io;
        });
    }

    private static final List<Throwable> crashes = new CopyOnWriteArrayList<>();
    /** Server calls the app has begun: APIManager runs each on RxJava's io scheduler, asked for as it starts the call. */
    private static final AtomicInteger serverCalls = new AtomicInteger();

    /** The answers to this test's last server calls reach it, not the next test; none of them crashed the app. */
    @After
    public void lastAnswers() {
        settle();
        assertEquals("crashes", Collections.emptyList(), crashes);
    }

    /** The main screen's tabs are one instance each per process, kept in statics: a new start makes them anew. */
    private static void forgetTabs() throws Exception {
        for (Class<?> tab : new Class<?>[]{FindFragment.class, GeneFragment.class, TreeGeneFragment.class, ShopFragment.class, HomeMineFragment.class}) {
            for (Field field : tab.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers()) && field.getType() == tab) {
                    field.setAccessible(true);
                    Object old = field.get(null);
                    if (old != null && EventBus.getDefault().isRegistered(old)) {
                        EventBus.getDefault().unregister(old);
                    }
                    field.set(null, null);
                }
            }
        }
    }

    /** Starts the launcher, as Android does. */
    protected static Activity launch() {
        return Robolectric.buildActivity(WelcomeActivity.class).setup().get();
    }

    protected static <T extends Activity> T start(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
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

    /** Waits for the screen the activity opens (a server answer comes first) and opens it. */
    protected static Activity nextScreen(Activity from) throws Exception {
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        return next(from);
    }

    /** The screen the activity asked for last, which must be this one: its intent, taken off the list. */
    protected static Intent started(Activity from, Class<?> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent == null ? null : intent.getComponent().getClassName());
        return intent;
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

    /** A stored login that has answered the start-up dialogs (service terms, research consent). */
    protected static Store.Member member(String mobile) {
        Store.Member member = storedLogin(mobile);
        member.agreedService = true;
        member.researchConsent = "y";
        return member;
    }

    /** From the launcher to the main screen of the stored login, as a new start of the app. */
    protected static Activity mainScreen() throws Exception {
        forgetTabs();
        return nextScreen(launch());
    }

    /** The main screen with the bottom bar's tab (R.id.layout_bottom_...) chosen. */
    protected static Activity mainScreen(int tab) throws Exception {
        Activity main = mainScreen();
        tap(main, tab);
        return main;
    }

    /** From the launcher to the mine tab, then the screen that its entry with this text opens. */
    protected static Activity mineEntry(String text) throws Exception {
        Activity main = mainScreen(R.id.layout_bottom_fiveth);
        tapText(main, text);
        return next(main);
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

    /** The class of the main screen's shown tab. */
    protected static Class<?> shownTab(Activity main) {
        Class<?> shown = null;
        for (Fragment fragment : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (fragment.getId() == R.id.syvonixActivity_main_FrameLayout && !fragment.isHidden()) {
                assertEquals("one tab shown", null, shown);
                shown = fragment.getClass();
            }
        }
        return shown;
    }

    /** An app event (EventBus) with this code. */
    protected static void post(int code) {
        EventBus.getDefault().post(new EventBusTypeObject<>(code, ""));
        ShadowLooper.idleMainLooper();
    }

    /** A tap a second after the last one, as a person taps (the app ignores quicker ones). */
    protected static void tap(View view) {
        elapse(1000);
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    protected static void tap(Activity screen, int id) {
        tap(screen.findViewById(id));
    }

    /** Taps the shown text, or the row or tile that holds it. */
    protected static void tapText(View root, String text) {
        View view = withText(root, text);
        assertNotNull("no \"" + text + "\" shown", view);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        tap(view);
    }

    /** Waits for the text to show on the screen, then taps it. */
    protected static void tapText(Activity screen, String text) throws Exception {
        waitText(screen, text);
        tapText(screen.getWindow().getDecorView(), text);
    }

    protected static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
        ShadowLooper.idleMainLooper();
    }

    protected static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The shown view whose text is exactly this one. */
    protected static View withText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The direct child of the group that shows the text. */
    protected static View itemWith(ViewGroup group, String text) {
        for (int i = 0; i < group.getChildCount(); i++) {
            if (withText(group.getChildAt(i), text) != null) {
                return group.getChildAt(i);
            }
        }
        return null;
    }

    /** Lays the list out tall enough for all its rows, as a screen shows them once scrolled through. */
    protected static <T extends ViewGroup> T laidOut(T list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, list.getMeasuredWidth(), list.getMeasuredHeight());
        return list;
    }

    /** The row of the list that shows the text. */
    protected static View rowWith(ViewGroup list, String text) {
        return itemWith(laidOut(list), text);
    }

    /** The texts a user sees on the screen: every shown TextView's text, top to bottom. */
    protected static List<String> visibleTexts(Activity activity) {
        List<TextView> views = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), TextView.class, views);
        List<String> texts = new ArrayList<>();
        for (TextView view : views) {
            if (view.getText() != null && view.getText().length() > 0) {
                texts.add(view.getText().toString());
            }
        }
        return texts;
    }

    protected static void waitText(Activity screen, String text) throws Exception {
        waitFor(() -> visibleTexts(screen).contains(text));
    }

    /** The shown views of this kind below the root, in order. */
    private static <T extends View> void collect(View view, Class<T> kind, List<T> found) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (kind.isInstance(view)) {
            found.add(kind.cast(view));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), kind, found);
            }
        }
    }

    protected static String loadedUrl(Activity screen, int webViewId) {
        return shadowOf((WebView) screen.findViewById(webViewId)).getLastLoadedUrl();
    }

    /** A link of the WebView's page to another site goes to the browser, away from the page's bridge. */
    protected static void otherSiteOpensInBrowser(Activity screen, int webViewId) {
        WebView web = screen.findViewById(webViewId);
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://elsewhere.example/page.html"));
        Intent browser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser == null ? null : browser.getAction());
    }

    /** What the page of the WebView calls in the app: its "mJsBridge" object. */
    @SuppressWarnings("unchecked")
    protected static <T> T bridge(Activity screen, int webViewId) {
        return (T) shadowOf((WebView) screen.findViewById(webViewId)).getJavascriptInterface("mJsBridge");
    }

    protected static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static Dialog lastDialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** The shown dialog that holds the view, the latest first, or null. */
    protected static Dialog shownDialog(int id) {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (dialogs.get(i).isShowing() && dialogs.get(i).findViewById(id) != null) {
                return dialogs.get(i);
            }
        }
        return null;
    }

    /** Waits for a shown dialog that holds the view. */
    protected static Dialog dialogWith(int id) throws Exception {
        waitFor(() -> shownDialog(id) != null);
        return shownDialog(id);
    }

    /** Taps the view in the shown dialog that holds it, once the dialog is there. */
    protected static void tapDialog(int id) throws Exception {
        tap(dialogWith(id).findViewById(id));
    }

    /** Turns the picker dialog's wheels, in order, to these values and confirms. */
    protected static void pick(Dialog picker, int... values) {
        List<NumberPicker> wheels = new ArrayList<>();
        collect(picker.getWindow().getDecorView(), NumberPicker.class, wheels);
        for (int i = 0; i < values.length; i++) {
            wheels.get(i).setValue(values[i]);
        }
        tapText(picker.getWindow().getDecorView(), "确定");
    }

    /** A call to the replacement from outside the app (as the app's web pages make them). */
    protected static JsonObject api(String pathAndQuery) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(server.baseUrl() + "api/" + pathAndQuery).openConnection();
        connection.setRequestMethod("POST");
        try (InputStream in = connection.getInputStream(); Scanner scanner = new Scanner(in, StandardCharsets.UTF_8.name())) {
            return JsonParser.parseString(scanner.useDelimiter("\\A").next()).getAsJsonObject();
        }
    }

    /** What the WeChat app hands back to the app's screen after the user acts there (an SDK response). */
    protected static Intent weChatAnswer(Class<? extends Activity> screen, BaseResp resp) {
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        String content = "weixin://sendresp?appid=YOUR_WECHAT_APP_ID";
        int sdkVersion = 0x27000D00;
        return new Intent(App.getApp(), screen).putExtras(extras)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", sdkVersion)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, sdkVersion, "com.tencent.mm"));
    }

    /** WeChat's answer when the user allows the app's login request. */
    protected static Intent weChatLogin(String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = 0;
        resp.code = code;
        resp.state = "wechat_sdk_demo_test_neng";
        return weChatAnswer(WXEntryActivity.class, resp);
    }

    /** A finger drags the list up by most of its height and lets go, as to see its next page. */
    protected static void swipeUp(View list) {
        long t = SystemClock.uptimeMillis();
        float x = list.getWidth() / 2f;
        float from = list.getHeight() * 0.9f;
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, from, 0));
        for (int i = 1; i <= 10; i++) {
            elapse(16);
            list.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x, from - i * from / 12, 0));
        }
        elapse(200);
        list.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, from / 12, 0));
        elapse(1000);
    }

    /**
     * Swipes the list up until the screen starts a server call (its next page), then waits for the answer without
     * swiping again: the screen asks anew on each reach of the bottom, and a second ask would add the page twice.
     */
    protected static void swipeForNextPage(View list, Callable<Boolean> answered) throws Exception {
        int before = serverCalls.get();
        waitFor(() -> {
            swipeUp(list);
            return serverCalls.get() > before;
        });
        waitFor(answered);
    }

    /** Lets the app's clock run on: its delayed posts and animations happen. */
    protected static void elapse(long millis) {
        ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
    }

    /** Lets the app's server calls finish and their answers reach the main thread. */
    protected static void settle() {
        for (int i = 0; i < 5; i++) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(40);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            ShadowLooper.idleMainLooper();
        }
    }

    /** Runs the app's main thread, its clock running on, until the condition holds (server answers come from another thread). */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 500; i++) {
            elapse(50);
            if (condition.call()) {
                return;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("timed out waiting");
    }
}
