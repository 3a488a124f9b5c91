/*
 * Shows a full-width bottom sheet from shared_dialog_layout with two share buttons and a cancel
 * button, and reports share taps to a SharedDialogClick callback. Share taps pass through
 * FastClickUtils.isNotFastClick first and are dropped when it returns false, while cancel simply
 * dismisses. Share buttons leave the dialog open, so the caller dismisses it when its share flow
 * ends.
 */
package com.syvonix.yanheng.somurgic.utils.dialog.shared;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.utils.FastClickUtils;

public class SharedDialog {

    private Context mContext;
    private Dialog mSharedDialog;

    private TextView sharedDialogWechat;
    private TextView sharedDialogMoments;
    private TextView sharedDialogDismiss;

    private SharedDialogClick sharedDialogClick;

    public SharedDialog(Context context, final SharedDialogClick sharedDialogClick) {
        this.sharedDialogClick = sharedDialogClick;
        // Uses the same style as NewSharedDialog. Together with bottom gravity and MATCH_PARENT
        // width below, it gives an edge-to-edge sheet sized to its content.
        mSharedDialog = new Dialog(context, R.style.price_edit_dialog);
        mSharedDialog.setContentView(R.layout.shared_dialog_layout);
        Window dialogWindow = mSharedDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);

        sharedDialogWechat = (TextView) mSharedDialog.findViewById(R.id.shared_dialog_wechat);
        sharedDialogMoments = (TextView) mSharedDialog.findViewById(R.id.shared_dialog_moments);
        sharedDialogDismiss = (TextView) mSharedDialog.findViewById(R.id.shared_dialog_dismiss);

        sharedDialogWechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When isNotFastClick reports a fast click, the tap is ignored and OnSharedWechat
                // is skipped.
                if (!FastClickUtils.isNotFastClick())
                    return;
                sharedDialogClick.OnSharedWechat();
            }
        });

        sharedDialogMoments.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!FastClickUtils.isNotFastClick())
                    return;
                sharedDialogClick.OnSharedWechatMoments();
            }
        });

        sharedDialogDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSharedDialog.dismiss();
            }
        });

    }

    /**
     * Returns the same Dialog each time, so callers can show it again after a dismiss without
     * rebuilding the views.
     */
    public Dialog showDialog() {
        mSharedDialog.show();
       return mSharedDialog ;
    }
    
    public void dismiss() {
        mSharedDialog.dismiss();
    }
    
    
}
