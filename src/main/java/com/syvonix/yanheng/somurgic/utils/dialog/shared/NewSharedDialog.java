/*
 * Builds a full-width bottom sheet with four text buttons. Three of them forward taps to the
 * MSharedDialogClick callback given at construction, and the cancel button only dismisses. Each
 * callback button first asks FastClickUtils.isNotFastClick and drops the tap when it returns
 * false. The callback buttons do not close the dialog, so the callback owner decides when to call
 * dismiss.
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

public class NewSharedDialog {

    private Context mContext;
    private Dialog mSharedDialog;

    private TextView sharedDialogWechat;
    private TextView sharedDialogMoments;
    private TextView sharedDialogDismiss;
    private TextView sharedsaveme;

    private MSharedDialogClick sharedDialogClick;

    /**
     * The sheet and all listeners are wired here, so showDialog can be called any number of times
     * on the same instance. The listeners use the constructor's sharedDialogClick parameter, not
     * the field.
     */
    public NewSharedDialog(Context context, final MSharedDialogClick sharedDialogClick) {
        this.sharedDialogClick = sharedDialogClick;
        mSharedDialog = new Dialog(context, R.style.price_edit_dialog);
        mSharedDialog.setContentView(R.layout.new_shared_dialog_layout);
        Window dialogWindow = mSharedDialog.getWindow();
        // Bottom gravity, zero decor padding and MATCH_PARENT width turn the dialog into an
        // edge-to-edge bottom sheet whose height follows the layout.
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);

        sharedDialogWechat = (TextView) mSharedDialog.findViewById(R.id.shared_dialog_wechat);
        sharedDialogMoments = (TextView) mSharedDialog.findViewById(R.id.shared_dialog_moments);
        sharedDialogDismiss = (TextView) mSharedDialog.findViewById(R.id.shared_dialog_dismiss);
        sharedsaveme = (TextView) mSharedDialog.findViewById(R.id.shared_dialog_saveme);

        sharedsaveme.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When isNotFastClick reports a fast click this returns early, so OnSaveImag is
                // not invoked for the repeated tap.
                if (!FastClickUtils.isNotFastClick())
                    return;
                sharedDialogClick.OnSaveImag();
            }
        });

        sharedDialogWechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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

        // Cancel skips the fast-click check and never notifies the callback.
        sharedDialogDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSharedDialog.dismiss();
            }
        });

    }

    public Dialog showDialog() {
        mSharedDialog.show();
        return mSharedDialog;
    }

    public void dismiss() {
        mSharedDialog.dismiss();
    }

    /**
     * Callback for the three action buttons; implementers must supply all three methods.
     */
    public interface MSharedDialogClick {
        void OnSharedWechat();

        void OnSharedWechatMoments();

        void OnSaveImag();
    }

}
