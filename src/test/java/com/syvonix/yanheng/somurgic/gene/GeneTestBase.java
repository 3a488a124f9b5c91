package com.syvonix.yanheng.somurgic.gene;

import android.app.Activity;
import android.view.ViewGroup;

import com.syvonix.yanheng.somurgic.AppTestBase;
import com.syvonix.yanheng.somurgic.R;

import stubserver.GeneRoutes;
import stubserver.Store;

/** A member with bound samples on the main screen's gene tab. */
public abstract class GeneTestBase extends AppTestBase {

    /** A sample whose report is open. */
    protected static GeneRoutes.Sample sample(Store.Member member, String sn, String kind, String name, int sex, String kinship) {
        GeneRoutes.Sample sample = GeneRoutes.bindSample(server.store, member.member_id, sn, kind, name, sex, "1990-05-01", kinship);
        sample.state = 4;
        return sample;
    }

    /** From the launcher to the main screen, then the gene tab once its report has arrived. */
    protected static Activity geneTab() throws Exception {
        Activity main = mainScreen(R.id.layout_bottom_second);
        ViewGroup shown = main.findViewById(R.id.ll_add_unlock_group);
        waitFor(() -> shown.getChildCount() > 0);
        return main;
    }
}
