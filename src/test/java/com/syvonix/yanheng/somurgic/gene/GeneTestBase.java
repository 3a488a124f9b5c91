package com.syvonix.yanheng.somurgic.gene;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.family.FamilyTestBase;
import com.syvonix.yanheng.somurgic.api.common.CommonIntgerParameter;
import com.syvonix.yanheng.somurgic.ui.gene.fragment.GeneFragment;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;

import java.lang.reflect.Field;

import stubserver.GeneRoutes;
import stubserver.Store;

import static org.robolectric.Shadows.shadowOf;

/** A member with bound samples on the main screen's gene tab, and the steps the gene tests take there. */
public abstract class GeneTestBase extends FamilyTestBase {

    /** The gene tab is one instance per process and keeps its choices in statics; each test is a fresh start. */
    @Before
    public void freshGeneTab() throws Exception {
        Field instance = GeneFragment.class.getDeclaredField("mGeneFragment");
        instance.setAccessible(true);
        Object old = instance.get(null);
        if (old != null && EventBus.getDefault().isRegistered(old)) {
            EventBus.getDefault().unregister(old);
        }
        instance.set(null, null);
        GeneFragment.isManOrWan = 1;
        CommonIntgerParameter.SAVE_GENE_POSITION = -1;
    }

    /** A sample whose report is open. */
    protected static GeneRoutes.Sample sample(Store.Member member, String sn, String kind, String name, int sex, String kinship) {
        GeneRoutes.Sample sample = GeneRoutes.bindSample(server.store, member.member_id, sn, kind, name, sex, "1990-05-01", kinship);
        sample.state = 4;
        return sample;
    }

    /** From the launcher to the main screen, then the gene tab once its report has arrived. */
    protected static Activity geneTab() throws Exception {
        Activity main = nextScreen(launch());
        tap(main, R.id.layout_bottom_second);
        ViewGroup shown = (ViewGroup) main.findViewById(R.id.ll_add_unlock_group);
        waitFor(() -> shown.getChildCount() > 0);
        return main;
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
    protected static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, list.getMeasuredWidth(), list.getMeasuredHeight());
        return list;
    }

    /** The row of the list that shows the text. */
    protected static View rowWith(RecyclerView list, String text) {
        return itemWith(laidOut(list), text);
    }

    protected static String loadedUrl(Activity screen, int id) {
        return shadowOf((WebView) screen.findViewById(id)).getLastLoadedUrl();
    }
}
