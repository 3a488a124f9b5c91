package com.syvonix.yanheng.somurgic.home;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.syvonix.yanheng.somurgic.AppTestBase;
import com.syvonix.yanheng.somurgic.R;

/** The home tab as a member reaches it: the main screen with the discovery feed loaded. */
public abstract class HomeTestBase extends AppTestBase {

    /** A start of the app to the main screen with its discovery feed filled from the replacement. */
    protected static Activity feed() throws Exception {
        Activity main = mainScreen();
        waitFor(() -> {
            RecyclerView rv = main.findViewById(R.id.fragment_find_article_rv);
            return rv != null && rv.getAdapter() != null && rv.getAdapter().getItemCount() > 2;
        });
        elapse(300);
        return main;
    }

    /** Lays out the list's row at the position and returns its view. */
    protected static View row(RecyclerView rv, int position) {
        rv.scrollToPosition(position);
        elapse(300);
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            throw new AssertionError("row " + position + " not laid out");
        }
        return holder.itemView;
    }
}
