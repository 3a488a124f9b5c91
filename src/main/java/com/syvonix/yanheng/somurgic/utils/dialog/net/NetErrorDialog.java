/*
 * Shows a full-width network-error bar pinned to the top of the screen. Tapping its text opens
 * NetErrorPromptActivity and closes the bar. showDialog and dismiss let an owner, such as a
 * connectivity receiver, show and hide the same Dialog instance repeatedly.
 */
package com.syvonix.yanheng.somurgic.utils.dialog.net;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.AppCompatTextView;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.activity.NetErrorPromptActivity;

public class NetErrorDialog {

    private Dialog mNetErrorDialog;
    private AppCompatTextView netWorkErrorTv;

    public NetErrorDialog(final Context mContext) {
        mNetErrorDialog = new Dialog(mContext, R.style.net_error_dialog);
        mNetErrorDialog.setContentView(R.layout.net_error_dialog_layout);
        Window dialogWindow = mNetErrorDialog.getWindow();
        // Top gravity, zero decor padding and MATCH_PARENT width make the dialog span the screen
        // edge to edge as a bar rather than a centered box.
        dialogWindow.setGravity(Gravity.TOP);
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);

        netWorkErrorTv = (AppCompatTextView) mNetErrorDialog.findViewById(R.id.net_work_error_tv);

        netWorkErrorTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the constructor's context, captured as final, to launch the prompt screen,
                // then dismisses the bar.
                mContext.startActivity(new Intent(mContext, NetErrorPromptActivity.class));
                mNetErrorDialog.dismiss();
            }
        });
    }

    public Dialog showDialog() {
        mNetErrorDialog.show();
        return mNetErrorDialog;
    }

    public void dismiss() {
        mNetErrorDialog.dismiss();
    }
}
