/*
 * Wires five views of HomeMineFragment into its fields and later clears them. The constructor
 * looks each view up by id in the source view and casts it to the field's type. ButterKnife's
 * findRequiredViewAsType throws if an id is missing or the type is wrong. unbind reverses this by
 * nulling every field and the target reference, so the fragment holds no views after its layout is
 * gone.
 */
package com.syvonix.yanheng.somurgic.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvonix.yanheng.somurgic.R;

public class HomeMineFragment_ViewBinding implements Unbinder {
    private HomeMineFragment target;

    @UiThread
    public HomeMineFragment_ViewBinding(HomeMineFragment target, View source) {
        this.target = target;

        target.home_mine_rv = Utils.findRequiredViewAsType(source, R.id.home_mine_rv, "field 'home_mine_rv'", RecyclerView.class);
        // Bound as an ImageView, so the view with this id in the layout must be an ImageView.
        target.tv_comment_right = Utils.findRequiredViewAsType(source, R.id.tv_comment_right, "field 'tv_comment_right'", ImageView.class);
        target.tv_comment_left_mess = Utils.findRequiredViewAsType(source, R.id.tv_comment_left_mess, "field 'tv_comment_left_mess'", ImageView.class);
        target.tv_comment_title = Utils.findRequiredViewAsType(source, R.id.tv_comment_title, "field 'tv_comment_title'", TextView.class);
        target.tv_message_red = Utils.findRequiredViewAsType(source, R.id.tv_message_red, "field 'tv_message_red'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeMineFragment target = this.target;
        // A second call finds target already null and throws, so each binding can be unbound only
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Target is cleared before the fields, which makes the null check above catch a repeated
        // call.
        this.target = null;

        target.home_mine_rv = null;
        target.tv_comment_right = null;
        target.tv_comment_left_mess = null;
        target.tv_comment_title = null;
        target.tv_message_red = null;
    }
}
