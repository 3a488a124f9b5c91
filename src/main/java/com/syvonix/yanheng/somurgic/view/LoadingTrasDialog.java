/*
 * Wraps a Dialog built once with the progress_dialog_tras style and the dialog_loading layout.
 * setLoadingText changes its text, and show and dismiss are guarded so a dialog that is already
 * showing is not shown twice.
 */
package com.syvonix.yanheng.somurgic.view;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.WindowManager;
import android.widget.TextView;

import com.syvonix.yanheng.somurgic.R;

public class LoadingTrasDialog {

    private Dialog mDialog;
    private TextView loadingShowTv;

    public LoadingTrasDialog(@NonNull Context context) {
        if (mDialog == null) {
            mDialog = new Dialog(context, R.style.progress_dialog_tras);
            mDialog.setContentView(R.layout.dialog_loading);
            loadingShowTv = (TextView) mDialog.findViewById(R.id.textview_loading);

            WindowManager.LayoutParams lp = mDialog.getWindow().getAttributes();
            // Alpha 0 leaves the window fully transparent, and no method in this class raises it
            // again.
            lp.alpha = 0.0f;
            mDialog.getWindow().setAttributes(lp);
            // Both an outside touch and the back key close the dialog by default; the two setters
            // can change that.
            mDialog.setCanceledOnTouchOutside(true);
            mDialog.setCancelable(true);
        }
    }

    public void setLoadingText(String text) {
        loadingShowTv.setText(text);
    }

    public void setCanceledOnTouchOutside(boolean val) {
        if (mDialog != null) {
            mDialog.setCanceledOnTouchOutside(val);
        }
    }

    public void setCancelable(boolean val) {
        if (mDialog != null) {
            mDialog.setCancelable(val);
        }
    }


    public void show() {
        if (mDialog != null && !mDialog.isShowing()) {
            mDialog.show();
        }
    }

    public void dismiss() {
        if (mDialog != null) mDialog.dismiss();
    }
}
