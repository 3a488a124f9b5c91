/*
 * Wraps a Dialog built once with the progress_dialog_trans style and the dialog_loading layout,
 * whose text setLoadingText changes. The window starts at alpha 0 and can be cancelled; setStyle
 * raises alpha to 0.8. show() skips a dialog that is already showing, and dismiss() closes it
 * without a cancel event.
 */
package com.syvonix.yanheng.somurgic.view;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.WindowManager;
import android.widget.TextView;

import com.syvonix.yanheng.somurgic.R;

/**
 * 透明Dialog
 */
public class LoadingTransDialog {
    private Dialog mDialog;
    private TextView loadingShowTv;

    public LoadingTransDialog(@NonNull Context context) {
        if (mDialog == null) {
            mDialog = new Dialog(context, R.style.progress_dialog_trans);
            mDialog.setContentView(R.layout.dialog_loading);
            mDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            loadingShowTv = (TextView) mDialog.findViewById(R.id.textview_loading);
            // These are overridden by the true settings below, so both the back key and an outside
            // touch close the dialog.
            mDialog.setCanceledOnTouchOutside(false);
            mDialog.setCancelable(false);

            WindowManager.LayoutParams lp = mDialog.getWindow().getAttributes();
            // At alpha 0 the window is drawn fully transparent, so a shown dialog stays invisible
            // until setStyle runs.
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
        lp.alpha = 0.8f;
        mDialog.getWindow().setAttributes(lp);
        // setStyle also turns both cancel paths back on, undoing any earlier false passed to the
        // setters.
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
}
