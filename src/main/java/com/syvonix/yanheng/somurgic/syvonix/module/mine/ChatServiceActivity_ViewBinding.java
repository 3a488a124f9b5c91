/*
 * Connects ChatServiceActivity to its layout by looking up the title bar and chat WebView by id
 * and assigning them to the activity's fields. unbind() later nulls those fields and the target,
 * so a second unbind() call fails.
 */
package com.syvonix.yanheng.somurgic.syvonix.module.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.widget.TitleBar;

public class ChatServiceActivity_ViewBinding implements Unbinder {
    private ChatServiceActivity target;

    @UiThread
    public ChatServiceActivity_ViewBinding(ChatServiceActivity target) {
        // Without an explicit root, views are searched from the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChatServiceActivity_ViewBinding(ChatServiceActivity target, View source) {
        this.target = target;

        // A required lookup: it throws if the id is missing or the view has another type.
        target.customerTitle = Utils.findRequiredViewAsType(source, R.id.customer_title, "field 'customerTitle'", TitleBar.class);
        target.webChat = Utils.findRequiredViewAsType(source, R.id.web_chat, "field 'webChat'", WebView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChatServiceActivity target = this.target;
        // A cleared target marks the bindings as already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.customerTitle = null;
        target.webChat = null;
    }
}
