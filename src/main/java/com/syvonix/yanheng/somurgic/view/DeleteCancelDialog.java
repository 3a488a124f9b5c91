/*
 * Builds a modal dialog from a layout with a title, a content text, a back button and left and
 * right action buttons. The constructor inflates the layout, finds the views and wires their
 * clicks; the setters then change texts, visibility, cancel rules and listeners on those same
 * fields. Left and right clicks pass a fast-click filter, cancel the dialog and then call the
 * registered listener if one is set. The back button only cancels. By default neither an outside
 * touch nor the back key closes the dialog.
 */
package com.syvonix.yanheng.somurgic.view;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatTextView;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.View;

import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.utils.FastClickUtils;

//删除取消对话框
public class DeleteCancelDialog {

    private Dialog mDialog;
    private AppCompatTextView titleTv;
    private AppCompatTextView contentTv;
    private AppCompatButton backBtn;
    private AppCompatButton leftBtn;
    private AppCompatButton rightBtn;
    private onLeftBtnClcikListener monLeftBtnClcikListener;
    private onRightBtnClcikListener monRightBtnClcikListener;

    public DeleteCancelDialog(@NonNull Context context) {
        // A new instance always starts with mDialog null, so this block always runs and every view
        // field is set before any setter can be called.
        if (mDialog == null) {
            mDialog = new Dialog(context, R.style.cancel_dialog);
            mDialog.setContentView(R.layout.dialog_delete_cancel);
            //穿透dialog本身背景
            mDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            titleTv = (AppCompatTextView) mDialog.findViewById(R.id.title_textview_canceldialog);
            contentTv = (AppCompatTextView) mDialog.findViewById(R.id.content_textview_canceldialog);
            backBtn = (AppCompatButton) mDialog.findViewById(R.id.back_button_canceldialog);
            backBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The back button closes the dialog without the fast-click filter and without
                    // calling either listener.
                    mDialog.cancel();
                }
            });
            leftBtn = (AppCompatButton) mDialog.findViewById(R.id.cancel_botton_canceldialog);
            leftBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //过滤连续点击
                    if(!FastClickUtils.isNotFastClick())
                        return;
                    // The dialog is cancelled before the callback runs. A click that the filter
                    // rejects does neither.
                    mDialog.cancel();
                    if (monLeftBtnClcikListener != null)
                        monLeftBtnClcikListener.onLeftBtnClcik();
                }
            });
            rightBtn = (AppCompatButton) mDialog.findViewById(R.id.confirm_botton_canceldialog);
            rightBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //过滤连续点击
                    if(!FastClickUtils.isNotFastClick())
                        return;
                    mDialog.cancel();
                    if (monRightBtnClcikListener != null)
                        monRightBtnClcikListener.onRightBtnClcik();
                }
            });
            // Both are off, so only the buttons close the dialog until setCanceledOnTouchOutside
            // or setCancelable turns them back on.
            mDialog.setCanceledOnTouchOutside(false);
            mDialog.setCancelable(false);
        }
    }

    /**
     * Gives callers the content view for styling that the setters below do not cover.
     */
    public AppCompatTextView getContentTv() {
        return contentTv;
    }

    public void setTitleText(String titleTxt) {
        this.titleTv.setText(titleTxt);
    }

    public void setContentText(String contentTxt) {
        this.contentTv.setText(contentTxt);
    }

    public void setContentText(SpannableStringBuilder spannableStringBuilder) {
        this.contentTv.setText(spannableStringBuilder);
        // LinkMovementMethod lets clickable spans in the builder respond to taps. The String
        // setters do not change the movement method, so one set here stays in place.
        contentTv.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Makes the content view focusable and moves focus onto it.
     */
    public void clearContentFocus() {
        this.contentTv.setFocusable(true);
        contentTv.requestFocus();
    }

    public void setContentBackground(int color) {
        this.contentTv.setBackgroundColor(color);
    }

    public void setContentTextHtml(String contentTxt) {
        // The text is parsed as HTML markup, so tags are rendered as styling rather than shown
        // literally.
        this.contentTv.setText(Html.fromHtml(contentTxt));
    }

    public void setLeftBtnText(String contentTxt) {
        this.leftBtn.setText(contentTxt);
    }

    public void setLeftBtnClickListener(onLeftBtnClcikListener monLeftBtnClcikListener) {
        this.monLeftBtnClcikListener = monLeftBtnClcikListener;
    }

    public void setRightBtnClickListener(onRightBtnClcikListener monRightBtnClcikListener) {
        this.monRightBtnClcikListener = monRightBtnClcikListener;
    }

    public void setRightBtnText(String contentTxt) {
        this.rightBtn.setText(contentTxt);
    }

    //点击空白处是否取消对话框
    public void setCanceledOnTouchOutside(boolean isCanceledOnOutside) {
        if (mDialog != null)
            mDialog.setCanceledOnTouchOutside(isCanceledOnOutside);
    }

    //是否可以用"返回键" 取消对话框
    public void setCancelable(boolean isCancelable) {
        if (mDialog != null)
            mDialog.setCancelable(isCancelable);
    }

    /**
     * Skipping the call while the dialog is showing keeps repeated calls harmless.
     */
    public void show() {
        if (mDialog != null)
            if (!mDialog.isShowing())
                mDialog.show();
    }

    /**
     * Closes through cancel, the same call the buttons use.
     */
    public void dismiss() {
        if (mDialog != null)
            mDialog.cancel();
    }

    /**
     * GONE removes the button from the layout instead of leaving an empty space.
     */
    public void setLeftBtnVisibility(boolean isShow) {
        if (isShow)
            leftBtn.setVisibility(View.VISIBLE);
        else
            leftBtn.setVisibility(View.GONE);
    }

    /**
     * Despite its name, this changes the back button, not the left button.
     */
    public void setCancelBtnVisibility(boolean isShow) {
        if (isShow)
            backBtn.setVisibility(View.VISIBLE);
        else
            backBtn.setVisibility(View.GONE);
    }

    /**
     * Called after the dialog has already been cancelled by the left button.
     */
    public interface onLeftBtnClcikListener {
        void onLeftBtnClcik();
    }

    public interface onRightBtnClcikListener {
        void onRightBtnClcik();
    }
}
