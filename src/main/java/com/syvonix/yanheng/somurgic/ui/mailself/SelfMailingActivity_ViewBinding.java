/*
 * Connects SelfMailingActivity's annotated fields and click handlers to views in its layout. The
 * constructor looks up each view by id, casts it to its field's type and assigns it. It wires the
 * courier label and the confirm button to showSexPicker and comfirmSure through debouncing
 * listeners. unbind clears those fields and listeners and can run only once.
 */
package com.syvonix.yanheng.somurgic.ui.mailself;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvonix.yanheng.somurgic.R;

public class SelfMailingActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; a null value afterwards marks the bindings as cleared.
     */
    private SelfMailingActivity target;

    /**
     * Views that received listeners are kept so unbind can detach them.
     */
    private View selectCompView;
    private View commitSureView;

    @UiThread
    public SelfMailingActivity_ViewBinding(SelfMailingActivity target) {
        // Searches the window's decor view, so any view in the activity's window can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelfMailingActivity_ViewBinding(final SelfMailingActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing, and the description string names the field
        // and method in that error.
        view = Utils.findRequiredView(source, R.id.tv_select_comp, "field 'tv_select_comp' and method 'showSexPicker'");
        target.tv_select_comp = Utils.castView(view, R.id.tv_select_comp, "field 'tv_select_comp'", TextView.class);
        selectCompView = view;
        // The debouncing listener drops rapid repeat taps, so one burst of taps makes a single
        // showSexPicker call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.showSexPicker();
            }
        });
        target.et_company_name = Utils.findRequiredViewAsType(source, R.id.et_company_name, "field 'et_company_name'", EditText.class);
        target.et_mailing_number = Utils.findRequiredViewAsType(source, R.id.et_mailing_number, "field 'et_mailing_number'", EditText.class);
        target.c_error = Utils.findRequiredViewAsType(source, R.id.c_error, "field 'c_error'", TextView.class);
        target.tv_c_line_error = Utils.findRequiredViewAsType(source, R.id.tv_c_line_error, "field 'tv_c_line_error'", TextView.class);
        target.num_error = Utils.findRequiredViewAsType(source, R.id.num_error, "field 'num_error'", TextView.class);
        target.tv_num_line_error = Utils.findRequiredViewAsType(source, R.id.tv_num_line_error, "field 'tv_num_line_error'", TextView.class);
        target.ll_other_comp = Utils.findRequiredViewAsType(source, R.id.ll_other_comp, "field 'll_other_comp'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_commit_sure, "method 'comfirmSure'");
        commitSureView = view;
        // The same debouncing guards the confirm button, limiting duplicate save requests from
        // quick double taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.comfirmSure();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SelfMailingActivity target = this.target;
        // A second call throws, since the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_select_comp = null;
        target.et_company_name = null;
        target.et_mailing_number = null;
        target.c_error = null;
        target.tv_c_line_error = null;
        target.num_error = null;
        target.tv_num_line_error = null;
        target.ll_other_comp = null;

        // Detaching the listeners stops the views from calling back into the released target.
        selectCompView.setOnClickListener(null);
        selectCompView = null;
        commitSureView.setOnClickListener(null);
        commitSureView = null;
    }
}
