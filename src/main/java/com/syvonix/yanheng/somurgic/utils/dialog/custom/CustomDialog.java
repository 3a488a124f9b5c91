/*
 * Wraps a Dialog using the customs_dialog style and custom_dialog_layout, centred, with its decor
 * padding removed. The image with id custom_dialog_dismiss is the only control wired, and it
 * dismisses the dialog. The constructor does all the setup; showDialog shows that same Dialog and
 * returns it.
 */
package com.syvonix.yanheng.somurgic.utils.dialog.custom;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.view.Gravity;
import android.view.View;
import android.view.Window;

import com.syvonix.yanheng.somurgic.R;

public class CustomDialog {
    private Dialog mCustomDialog;
    private AppCompatImageView customDialogDismiss;


    public CustomDialog(Context context) {

        mCustomDialog = new Dialog(context, R.style.customs_dialog);
        mCustomDialog.setContentView(R.layout.custom_dialog_layout);
        Window window = mCustomDialog.getWindow();
        window.setGravity(Gravity.CENTER);

        View decor = window.getDecorView();
        // Zero padding lets the layout reach the edges of the window.
        decor.setPadding(0, 0, 0, 0);

        customDialogDismiss = (AppCompatImageView)mCustomDialog.findViewById(R.id.custom_dialog_dismiss);

        customDialogDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                mCustomDialog.dismiss();
            }
        });
    }


    /**
     * Every call shows and returns the same Dialog built in the constructor.
     */
    public Dialog showDialog() {
        mCustomDialog.show();
        return mCustomDialog;
    }

}
