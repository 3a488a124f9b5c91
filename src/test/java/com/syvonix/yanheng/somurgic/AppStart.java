package com.syvonix.yanheng.somurgic;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import stubserver.Server;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start (README): Robolectric, the host here, launches the manifest's launcher and prints
 * the visible texts of the screen it reaches. It talks to the backend replacement that the property
 * somurgic.api_base_url names, or starts one in this process.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        if (System.getProperty("somurgic.api_base_url") == null) {
            Server server = new Server(0).start();
            System.setProperty("somurgic.api_base_url", server.baseUrl() + "api/");
            System.setProperty("somurgic.community_base_url", server.baseUrl() + "rest/");
        }
        Activity screen = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        for (int i = 0; i < 100; i++) {
            ShadowLooper.idleMainLooper();
            Intent next = shadowOf(screen).getNextStartedActivity();
            if (next != null) {
                screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            }
            Thread.sleep(30);
        }
        System.out.println("== " + screen.getClass().getSimpleName());
        for (String text : AppTestBase.visibleTexts(screen)) {
            System.out.println(text);
        }
    }
}
