/*
 * Wraps an Android Dialog that shows a message and two buttons, built once in the constructor from
 * the dialog_has_order layout. The setters change the message text, its gravity and color, the
 * button labels, whether the left button is shown, and the dialog's cancel rules. A click on
 * either button passes through FastClickUtils, closes the dialog with cancel() and only then calls
 * the matching listener, if one is set.
 */
package com.syvonix.yanheng.somurgic.view;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatTextView;
import android.view.Gravity;
import android.view.View;

import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.utils.FastClickUtils;

/**
 * 取消订单dialog-无标题
 */
public class CancelNoTitleOrderDialog {

    private Dialog mDialog;
    private AppCompatTextView contentTv;
    private onLeftBtnClcikListener monLeftBtnClcikListener;
    private onRightBtnClcikListener monRightBtnClcikListener;
    private AppCompatButton leftBtn;
    private AppCompatButton rightBtn;


    public CancelNoTitleOrderDialog(@NonNull Context context) {
        if (mDialog == null) {
            mDialog = new Dialog(context, R.style.cancel_dialog);
            mDialog.setContentView(R.layout.dialog_has_order);
            mDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

            contentTv = (AppCompatTextView) mDialog.findViewById(R.id.content_textview_canceldialog_notitle);

            leftBtn = (AppCompatButton) mDialog.findViewById(R.id.cancel_botton_canceldialog_notitle);
            leftBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A click that FastClickUtils rejects does nothing at all: the dialog stays
                    // open and no listener runs.
                    if (!FastClickUtils.isNotFastClick()) {
                        return;
                    }
                    // The dialog is closed before the callback. The listener is optional, and a
                    // null one is skipped.
                    mDialog.cancel();
                    if (monLeftBtnClcikListener != null) {
                        monLeftBtnClcikListener.onLeftBtnClcik();
                    }
                }
            });
            rightBtn = (AppCompatButton) mDialog.findViewById(R.id.confirm_botton_canceldialog_notitle);
            rightBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!FastClickUtils.isNotFastClick()) {
                        return;
                    }
                    mDialog.cancel();
                    if (monRightBtnClcikListener != null) {
                        monRightBtnClcikListener.onRightBtnClcik();
                    }
                }
            });

            // With both flags false, the two buttons are the only way to close the dialog until
            // setCanceledOnTouchOutside or setCancelable changes them.
            mDialog.setCanceledOnTouchOutside(false);
            mDialog.setCancelable(false);
        }
    }

    public void setContentText(String content) {
        contentTv.setText(content);
    }


    /**
     * 设置中心文本
     */
    public void setContentTextCenter() {
        contentTv.setGravity(Gravity.CENTER);
    }

    /**
     * 设置内容文本颜色
     *
     * @param color
     */
    public void setContentTextColor(int color) {
        contentTv.setTextColor(color);
    }


    public void setLeftBtnClickListener(onLeftBtnClcikListener monLeftBtnClcikListener) {
        this.monLeftBtnClcikListener = monLeftBtnClcikListener;
    }


    public void setRightBtnClickListener(onRightBtnClcikListener monRightBtnClcikListener) {
        this.monRightBtnClcikListener = monRightBtnClcikListener;
    }


    /**
     * Passing false uses GONE, so the hidden button also gives up its space in the layout instead
     * of leaving a gap.
     */
    public void setLeftBtnVisibility(boolean isVisibility) {
        if (isVisibility) {
            leftBtn.setVisibility(View.VISIBLE);
        } else {
            leftBtn.setVisibility(View.GONE);
        }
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

    public void setLeftText(String leftText) {
        leftBtn.setText(leftText);
    }

    public void setRightText(String rightText) {
        rightBtn.setText(rightText);
    }

    public void show() {
        // The isShowing check makes a repeated show() call do nothing while the dialog is already
        // open.
        if (mDialog != null && !mDialog.isShowing()) {
            mDialog.show();
        }
    }

    public void dismiss() {
        // Uses cancel(), the same call the buttons make, but closes the dialog without calling
        // either button listener.
        if (mDialog != null) mDialog.cancel();
    }

    public interface onLeftBtnClcikListener {
        void onLeftBtnClcik();
    }

    public interface onRightBtnClcikListener {
        void onRightBtnClcik();
    }
}
