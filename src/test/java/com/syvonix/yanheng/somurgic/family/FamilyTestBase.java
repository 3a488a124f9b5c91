package com.syvonix.yanheng.somurgic.family;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.syvonix.yanheng.somurgic.account.AccountTestBase;
import com.syvonix.yanheng.somurgic.syvonix.module.find.FindFragment;
import com.syvonix.yanheng.somurgic.syvonix.module.mine.activity.collector.TreeGeneFragment;
import com.syvonix.yanheng.somurgic.ui.fragment.mall.ShopFragment;
import com.syvonix.yanheng.somurgic.ui.gene.fragment.GeneFragment;
import com.syvonix.yanheng.somurgic.ui.home.HomeMineFragment;

import org.junit.Before;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.concurrent.TimeUnit;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** A member on the main screen, and the steps the family and health-exam tests take there. */
public abstract class FamilyTestBase extends AccountTestBase {

    /** The main screen's tabs are one instance each per process; each test is a fresh start of the app. */
    @Before
    public void freshTabs() throws Exception {
        for (Class<?> tab : new Class<?>[]{FindFragment.class, GeneFragment.class, TreeGeneFragment.class, ShopFragment.class, HomeMineFragment.class}) {
            for (Field field : tab.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers()) && field.getType() == tab) {
                    field.setAccessible(true);
                    field.set(null, null);
                }
            }
        }
    }

    /** A logged-in member who has answered the start-up dialogs. */
    protected static Store.Member member(String mobile) {
        Store.Member member = storedLogin(mobile);
        member.agreedService = true;
        member.researchConsent = "y";
        return member;
    }

    protected static Activity mainScreen() throws Exception {
        return nextScreen(launch());
    }

    protected static void tapView(View view) {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    protected static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The screen the activity asked for last. */
    protected static void assertStarted(Activity from, Class<?> screen) {
        Intent intent = shadowOf(from).peekNextStartedActivity();
        assertEquals(screen.getName(), intent == null ? null : intent.getComponent().getClassName());
    }

    protected static Dialog dialogWith(int id) throws Exception {
        waitFor(() -> shown(id) != null);
        return shown(id);
    }

    private static Dialog shown(int id) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(id) != null) {
                return dialog;
            }
        }
        return null;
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
}
