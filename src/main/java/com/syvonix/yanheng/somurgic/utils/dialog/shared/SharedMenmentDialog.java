/*
 * Builds the same bottom sheet as SharedDialog, from the same layout and style, but hides the
 * first share button. Only the moments share button and cancel stay visible. A tap on the visible
 * share button goes through the FastClickUtils check and then to
 * SharedDialogClick.OnSharedWechatMoments, and cancel just dismisses.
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

public class SharedMenmentDialog {

    private Context mContext;
    private Dialog mSharedDialog;

    private TextView sharedDialogWechat;
    private TextView sharedDialogMoments;
    private TextView sharedDialogDismiss;

    private SharedDialogClick sharedDialogClick;

    public SharedMenmentDialog(Context context, final SharedDialogClick sharedDialogClick) {
        this.sharedDialogClick = sharedDialogClick;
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
        // GONE removes the button from the layout, so the remaining buttons close up. Its listener
        // below is still attached but cannot be tapped while the button stays hidden.
        sharedDialogWechat.setVisibility(View.GONE);
        sharedDialogMoments = (TextView) mSharedDialog.findViewById(R.id.shared_dialog_moments);
        sharedDialogDismiss = (TextView) mSharedDialog.findViewById(R.id.shared_dialog_dismiss);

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
                // The dialog stays open after this callback, so the caller must call dismiss when
                // done, as with SharedDialog.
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
     * Show and dismiss can alternate on this one instance, because all views and listeners were
     * set up in the constructor.
     */
    public Dialog showDialog() {
        mSharedDialog.show();
        return mSharedDialog;
    }

    public void dismiss() {
        mSharedDialog.dismiss();
    }
}
