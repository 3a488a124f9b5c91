/*
 * Searches MainActivity's decor view for seven ids, casts each view and stores it in the
 * activity's matching field, checking the view class along the way. Five of the views get a
 * debounced listener that hands the tapped view to target.onViewClicked. Those five views are also
 * kept in this object's own fields, so unbind can remove their listeners after it nulls the
 * activity fields. Only one unbind is allowed; a second call throws.
 */
package com.syvonix.yanheng.somurgic;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the views of MainActivity's layout into its fields and sends five views' clicks to
 * onViewClicked. unbind undoes both.
 */
public class MainActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity. unbind sets it to null, and that null is how a repeated unbind is
     * detected.
     */
    private MainActivity target;

    /**
     * Each of these holds one clickable view, so unbind can still reach its listener after the
     * activity's fields are cleared.
     */
    private View view2131296520;
    private View view2131296521;
    private View view2131296522;
    private View view2131296523;
    private View view2131296524;

    /**
     * The search root is the window's decor view, so the activity's layout must already be set or
     * findRequiredView fails.
     */
    @UiThread
    public MainActivity_ViewBinding(MainActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MainActivity_ViewBinding(final MainActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws with the quoted text if the id is absent, and castView throws if
        // the view has another class, so a layout change shows up here at bind time.
        view = Utils.findRequiredView(source, R.id.activity_main_back, "field 'activityMainBack' and method 'onViewClicked'");
        target.activityMainBack = Utils.castView(view, R.id.activity_main_back, "field 'activityMainBack'", AppCompatImageView.class);
        view2131296520 = view;
        // DebouncingOnClickListener drops a click that arrives while an earlier click from any
        // such listener is still pending, so a double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_main_callPhone, "field 'activityMainCallPhone' and method 'onViewClicked'");
        target.activityMainCallPhone = Utils.castView(view, R.id.activity_main_callPhone, "field 'activityMainCallPhone'", AppCompatTextView.class);
        view2131296521 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Bound with no listener: only the field is set, and unbind just nulls it.
        target.activityMainEditTextFlag = Utils.findRequiredViewAsType(source, R.id.activity_main_EditText_flag, "field 'activityMainEditTextFlag'", AppCompatEditText.class);
        view = Utils.findRequiredView(source, R.id.activity_main_Button, "field 'activityMainButton' and method 'onViewClicked'");
        target.activityMainButton = Utils.castView(view, R.id.activity_main_Button, "field 'activityMainButton'", AppCompatButton.class);
        view2131296522 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.activityMainTextView = Utils.findRequiredViewAsType(source, R.id.activity_main_TextView, "field 'activityMainTextView'", AppCompatTextView.class);
        view = Utils.findRequiredView(source, R.id.activity_main_geneHarvester, "field 'activityMainGeneHarvester' and method 'onViewClicked'");
        target.activityMainGeneHarvester = Utils.castView(view, R.id.activity_main_geneHarvester, "field 'activityMainGeneHarvester'", AppCompatTextView.class);
        view2131296523 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_main_viewHelp, "field 'activityMainViewHelp' and method 'onViewClicked'");
        target.activityMainViewHelp = Utils.castView(view, R.id.activity_main_viewHelp, "field 'activityMainViewHelp'", AppCompatTextView.class);
        view2131296524 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MainActivity target = this.target;
        // A second unbind fails here instead of touching views that were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the steps below, so the binding counts as released even if a later step
        // throws.
        this.target = null;

        target.activityMainBack = null;
        target.activityMainCallPhone = null;
        target.activityMainEditTextFlag = null;
        target.activityMainButton = null;
        target.activityMainTextView = null;
        target.activityMainGeneHarvester = null;
        target.activityMainViewHelp = null;

        // Detaching each listener drops that anonymous listener's reference to the activity, and
        // then the view reference itself is released.
        view2131296520.setOnClickListener(null);
        view2131296520 = null;
        view2131296521.setOnClickListener(null);
        view2131296521 = null;
        view2131296522.setOnClickListener(null);
        view2131296522 = null;
        view2131296523.setOnClickListener(null);
        view2131296523 = null;
        view2131296524.setOnClickListener(null);
        view2131296524 = null;
    }
}
