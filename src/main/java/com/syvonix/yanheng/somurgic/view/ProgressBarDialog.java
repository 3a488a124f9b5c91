/*
 * Builds a dialog in code: a white vertical column holding a fixed title, a horizontal progress
 * bar and a text line. All of it is created once in the constructor and kept in final fields.
 * Callers set the maximum first, then feed progress and text as the upload advances. show does
 * nothing while the dialog is already showing, so it can be called on every update.
 */
package com.syvonix.yanheng.somurgic.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.syvonix.yanheng.somurgic.R;

/**
 * 上传进度对话框：进度条和一行进度文字（如 "2 / 5"）；只能由代码关闭。
 */
public class ProgressBarDialog {

    private final Dialog mDialog;
    private final ProgressBar progressBar;
    private final TextView textView;

    public ProgressBarDialog(Context context) {
        mDialog = new Dialog(context, R.style.progress_dialog);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        // Converts 20 dp to whole pixels for the current screen density; at a density of 3.0 this
        // gives 60 px of padding on each side.
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, context.getResources().getDisplayMetrics());
        root.setPadding(pad, pad, pad, pad);

        TextView title = new TextView(context);
        title.setText("正在上传");
        title.setTextColor(0xFF1E2027);
        title.setGravity(Gravity.CENTER);
        root.addView(title);

        // The horizontal style attribute gives a determinate bar; the default ProgressBar style is
        // an indeterminate spinner that does not draw the setMax and setProgress values.
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        root.addView(progressBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        root.addView(textView);

        mDialog.setContentView(root);
        // With both the back key and outside touches disabled, the caller must call dismiss() on
        // every outcome, failure included.
        mDialog.setCancelable(false);
        mDialog.setCanceledOnTouchOutside(false);
    }

    /**
     * Progress is drawn relative to this maximum; with max 5, setProgressbarProgress(2) fills two
     * fifths of the bar.
     */
    public void setProgressbarMax(int max) {
        progressBar.setMax(max);
    }

    public void setProgressbarProgress(int progress) {
        progressBar.setProgress(progress);
    }

    public void setText(String text) {
        textView.setText(text);
    }

    public void show() {
        if (!mDialog.isShowing()) {
            mDialog.show();
        }
    }

    public void dismiss() {
        mDialog.dismiss();
    }
}
