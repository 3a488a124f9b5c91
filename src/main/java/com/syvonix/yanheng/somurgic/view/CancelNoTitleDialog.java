/*
 * Wraps a modal Dialog that has a message, a close button and left and right action buttons. The
 * constructor builds the views and wires the clicks. After that, callers set the text, visibility
 * and listeners, and then call show(). Every button closes the dialog first. The left and right
 * buttons then call the listener registered for them, if there is one. Outside touches and the
 * back key do not close the dialog.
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
 * 取消dialog样式
 */
public class CancelNoTitleDialog {
    private Dialog mDialog;

    private AppCompatButton backBtn;
    private AppCompatButton leftBtn;
    private AppCompatButton rightBtn;
    private AppCompatTextView contentTv;
    private onLeftBtnClcikListener monLeftBtnClcikListener;
    private onRightBtnClcikListener monRightBtnClcikListener;


    /**
     * mDialog is always null at this point, so the whole view is built once for each instance; the
     * other methods rely on the views created here.
     */
    public CancelNoTitleDialog(@NonNull Context context) {
        if (mDialog == null) {
            mDialog = new Dialog(context, R.style.cancel_dialog);
            mDialog.setContentView(R.layout.dialog_cancel_no_title);
            mDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            contentTv = mDialog.findViewById(R.id.content_textview_canceldialog_notitle);
            backBtn = mDialog.findViewById(R.id.back_button_canceldialog_notitle);
            backBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (FastClickUtils.isNotFastClick()) {
                        // The close button only cancels the dialog, and no listener is told about
                        // it.
                        mDialog.cancel();
                    } else {
                        return;
                    }
                }
            });
            leftBtn = mDialog.findViewById(R.id.cancel_botton_canceldialog_notitle);
            leftBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (FastClickUtils.isNotFastClick()) {
                        // The dialog is cancelled before the callback runs, so the listener may
                        // open another dialog without this one still on top.
                        mDialog.cancel();
                        if (monLeftBtnClcikListener != null) {
                            monLeftBtnClcikListener.onLeftBtnClcik();
                        }
                    } else {
                        return;
                    }
                }
            });
            rightBtn = mDialog.findViewById(R.id.confirm_botton_canceldialog_notitle);
            rightBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (FastClickUtils.isNotFastClick()) {
                        mDialog.cancel();
                        if (monRightBtnClcikListener != null) {
                            monRightBtnClcikListener.onRightBtnClcik();
                        }
                    } else {
                        return;
                    }

                }
            });
            // Off by default, so only the buttons can close the dialog.
            setCanceledOnTouchOutside(false);
            setCancelable(false);
        }
    }

    /**
     * contentTv exists as soon as the constructor returns, so the text setters can be called
     * before show().
     */
    public void setContentText(String text){
        contentTv.setText(text);
    }

    public void setContentTextCenter(){
        contentTv.setGravity(Gravity.CENTER);
    }
    public void setContentTextColor(int color){
        contentTv.setTextColor(color);
    }

    /**
     * Replaces any earlier listener; passing null makes the left button only close the dialog.
     */
    public void setLeftBtnClickListener(onLeftBtnClcikListener listener) {
        monLeftBtnClcikListener = listener;
    }

    public void setRightBtnClickListener(onRightBtnClcikListener listener) {
        monRightBtnClcikListener = listener;
    }

    /**
     * GONE hides the button and frees its space in the layout, unlike INVISIBLE.
     */
    public void setLeftBtnVisibility(boolean leftvisiibty) {
        if (leftvisiibty) {
            leftBtn.setVisibility(View.VISIBLE);
        } else {
            leftBtn.setVisibility(View.GONE);
        }

    }

    /**
     * Hiding the close button leaves the left and right buttons as the only ways to close the
     * dialog, since cancelling is disabled.
     */
    public void setCancelBtnVisibility(boolean cancelvisiibty) {
        if (cancelvisiibty) {
            backBtn.setVisibility(View.VISIBLE);
        } else {
            backBtn.setVisibility(View.GONE);
        }

    }

    public interface onLeftBtnClcikListener {
        void onLeftBtnClcik();
    }

    public interface onRightBtnClcikListener {
        void onRightBtnClcik();
    }

    public void setCanceledOnTouchOutside(boolean cancel) {
        if (mDialog != null) {
            mDialog.setCanceledOnTouchOutside(cancel);
        }

    }

    public void setCancelable(boolean flag) {
        if (mDialog != null) {
            mDialog.setCancelable(flag);
        }

    }

    public void setLeftText(String text) {
        leftBtn.setText(text);
    }

    public void setRightText(String text) {
        rightBtn.setText(text);
    }

    /**
     * Skips the call while the dialog is already visible, so calling show() again does nothing.
     */
    public void show() {
        if (mDialog != null) {
            if (!mDialog.isShowing()) {
                mDialog.show();
            }
        }

    }

    /**
     * Uses cancel() rather than dismiss(), so any cancel listener set on the wrapped Dialog also
     * runs.
     */
    public void dismiss() {
        if (mDialog != null) {
            mDialog.cancel();
        }

    }
}
