package com.syvonix.yanheng.somurgic.home;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.account.AccountTestBase;

import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import stubserver.Store;

/**
 * The home tab as a member reaches it: a stored login that has agreed to the service terms, the
 * launcher, the main screen with the discovery feed loaded.
 */
public abstract class HomeTestBase extends AccountTestBase {

    protected static Store.Member member(String mobile) {
        Store.Member member = storedLogin(mobile);
        member.agreedService = true;
        return member;
    }

    /** Lets posted work and the next layout pass run. */
    protected static void frame() {
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
    }

    /** The main screen with its discovery feed filled from the replacement. */
    protected static Activity feed() throws Exception {
        Activity main = nextScreen(launch());
        waitFor(() -> {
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
