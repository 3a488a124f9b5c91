/*
 * Binds the success screen's return and message TextViews into the activity's fields and nulls
 * them on unbind. The one-argument constructor searches from the activity's window decor view.
 */
package com.syvonix.yanheng.somurgic.ui.shareknowledge;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvonix.yanheng.somurgic.R;

public class ShareKnowledgeSuccess_ViewBinding implements Unbinder {
    private ShareKnowledgeSuccess target;

    @UiThread
    public ShareKnowledgeSuccess_ViewBinding(ShareKnowledgeSuccess target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShareKnowledgeSuccess_ViewBinding(ShareKnowledgeSuccess target, View source) {
        this.target = target;

        // Each lookup throws if the ID is missing or the view is not a TextView.
        target.returnEvent = Utils.findRequiredViewAsType(source, R.id.return_event, "field 'returnEvent'", TextView.class);
        target.success_content = Utils.findRequiredViewAsType(source, R.id.success_content, "field 'success_content'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShareKnowledgeSuccess target = this.target;
        // Because target is nulled just after this check, a second unbind always throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.returnEvent = null;
        target.success_content = null;
    }
}
