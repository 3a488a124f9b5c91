package com.syvonix.yanheng.somurgic.home;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.account.AccountTestBase;
import com.syvonix.yanheng.somurgic.syvonix.module.find.FindFragment;


import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import stubserver.Store;

/**
 * The home tab as a member reaches it: a stored login that has agreed to the service terms, the
 * launcher, the main screen with the discovery feed loaded.
 */
public abstract class HomeTestBase extends AccountTestBase {

    /** Like waitFor, while the app's clock runs on (its delayed posts and animations happen). */
    protected static void await(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 300; i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            if (condition.call()) {
                return;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("timed out waiting");
    }

    protected static Store.Member member(String mobile) {
        Store.Member member = storedLogin(mobile);
        member.agreedService = true;
        return member;
    }

    /** Lets posted work and the next layout pass run. */
    protected static void frame() {
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
    }

    /** A start of the app to the main screen with its discovery feed filled from the replacement. */
    protected static Activity feed() throws Exception {
        // the home tab is one instance per process, dropped when its main screen goes
        FindFragment.clear();
        Activity main = nextScreen(launch());
        await(() -> {
            RecyclerView rv = main.findViewById(R.id.fragment_find_article_rv);
            return rv != null && rv.getAdapter() != null && rv.getAdapter().getItemCount() > 2;
        });
        frame();
        return main;
    }

    /** Lays out the list's row at the position and returns its view. */
    protected static View row(RecyclerView rv, int position) {
        rv.scrollToPosition(position);
        frame();
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            throw new AssertionError("row " + position + " not laid out");
        }
        return holder.itemView;
    }
}
