/*
 * Wraps a dialog that shows a text message with an OK button and a report button that starts
 * hidden. The constructor builds the dialog. OK closes it, and report closes it and then notifies
 * an optional listener, with a guard against rapid repeat taps. Callers set the text, may hide OK
 * or change whether the dialog is cancelable, and then call show, which does nothing if the dialog
 * is already showing.
 */
package com.syvonix.yanheng.somurgic.view;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.utils.FastClickUtils;

public class AnalysisDialog {


    private Dialog mDialog;
    private TextView report;
    private TextView btn_ok;
    private TextView tvConetent;
    private OnClickReportListener mOnClickReportListener;

    public AnalysisDialog(@NonNull Context context) {

        // mDialog is null in every new instance, so this block always runs. Views are looked up
        // only after setContentView has inflated the layout.
        if (mDialog == null) {
            mDialog = new Dialog(context, R.style.cancel_dialog);
            mDialog.setContentView(R.layout.dialog_analysis);

            // Replaces the default window background, so only the layout's own drawing is visible.
            mDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            report = (TextView) mDialog.findViewById(R.id.btn_report);
            report.setVisibility(View.GONE);
            tvConetent = (TextView) mDialog.findViewById(R.id.tv_content);
            btn_ok = (TextView) mDialog.findViewById(R.id.btn_ok);
            btn_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mDialog.cancel();
                }
            });
            report.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Returns early when FastClickUtils.isNotFastClick reports a too-quick tap, so
                    // neither the close nor the listener runs for that tap.
                    if (!FastClickUtils.isNotFastClick()) {
                        return;
                    }
                    // The dialog closes before the listener runs, so whatever the listener opens
                    // is not covered by this dialog.
                    dismiss();
                    if (mOnClickReportListener != null) {

                        mOnClickReportListener.onClickReportView();
                    }

                }
            });
            // Order matters here: setCanceledOnTouchOutside(true) also makes the dialog
            // cancelable, and the later setCancelable(false) turns that off again. Neither outside
            // taps nor the back key close the dialog until setCancelable(true) is called.
            mDialog.setCanceledOnTouchOutside(true);
            mDialog.setCancelable(false);
        }
    }

    public void setButtonDissMiss() {
        // This only hides the OK button. Closing then depends on dismiss() or on making the dialog
        // cancelable.
        btn_ok.setVisibility(View.GONE);
    }

    public void setText(String text) {
        tvConetent.setText(text);
    }

    public void setCancelable(boolean flag) {
        if (mDialog != null) {
            mDialog.setCancelable(flag);
        }
    }

    public void show() {
        // Skips the call when the dialog is already visible, so repeated calls have no effect.
        if (mDialog != null && !mDialog.isShowing()) {
            mDialog.show();
        }
    }

    public void dismiss() {
        if (mDialog != null) {
            // cancel runs any cancel listener set on the underlying dialog before dismissing it.
            mDialog.cancel();
        }
    }

    public void setmOnClickReportListener(OnClickReportListener mOnClickReportListener) {
        this.mOnClickReportListener = mOnClickReportListener;
    }

    public interface OnClickReportListener {
        void onClickReportView();
    }
}
