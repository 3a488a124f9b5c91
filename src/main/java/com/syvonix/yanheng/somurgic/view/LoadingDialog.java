/*
 * Wraps a Dialog built once from the dialog_loading layout, with a text line that setLoadingText
 * changes. The constructor leaves the window at alpha 0 and lets both the back key and an outside
 * touch close it; setStyle raises alpha to 0.8. show() skips a dialog that is already showing, and
 * dismiss() closes it without a cancel event.
 */
package com.syvonix.yanheng.somurgic.view;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.WindowManager;
import android.widget.TextView;

import com.syvonix.yanheng.somurgic.R;

/**
 * loading dialog
 */

public class LoadingDialog {

    private Dialog mDialog;
    private TextView loadingShowTv;

    public LoadingDialog(@NonNull Context context) {
        if (mDialog == null) {
            mDialog = new Dialog(context, R.style.progress_dialog);
            mDialog.setContentView(R.layout.dialog_loading);
            mDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            loadingShowTv = (TextView) mDialog.findViewById(R.id.textview_loading);
            // These false settings are replaced a few lines below by true, so the dialog ends up
            // cancelable.
            mDialog.setCanceledOnTouchOutside(false);
            mDialog.setCancelable(false);

            WindowManager.LayoutParams lp = mDialog.getWindow().getAttributes();
            // Alpha 0 draws the whole window fully transparent, so until setStyle runs the dialog
            // is on screen but cannot be seen.
            lp.alpha = 0.0f;
            mDialog.getWindow().setAttributes(lp);
            mDialog.setCanceledOnTouchOutside(true);
            mDialog.setCancelable(true);
        }
    }

    /**
     * 设置透明度
     */
    public void setStyle(){
        WindowManager.LayoutParams lp = mDialog.getWindow().getAttributes();
        // At 0.8 the window becomes mostly opaque. Both cancel paths are also turned on again,
        // undoing any earlier false passed to the setters.
        lp.alpha = 0.8f;
        mDialog.getWindow().setAttributes(lp);
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.setCancelable(true);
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

    /**
     * The same as dismiss(); the web pages call it by this name.
     */
    public void dimiss() {
        dismiss();
    }
}
