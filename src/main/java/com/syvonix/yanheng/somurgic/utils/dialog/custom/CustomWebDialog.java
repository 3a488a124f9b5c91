/*
 * Builds a centered dialog whose WebView loads the bundled agreement page at construction, with a
 * close control that clears the WebView cache and dismisses it; showDialog() displays it and
 * returns the Dialog for the caller to keep.
 */
package com.syvonix.yanheng.somurgic.utils.dialog.custom;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.syvonix.yanheng.somurgic.R;

public class CustomWebDialog {
    private Dialog mCustomDialog;
    private WebView customDialogWeb;
    private RelativeLayout customDialogDismiss;

    public CustomWebDialog(Context context, int status) {
        mCustomDialog = new Dialog(context, R.style.customs_dialog);
        mCustomDialog.setContentView(R.layout.custom_dialog_web_layout);
        Window window = mCustomDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        // Zero decor padding lets the layout reach the window edges rather than keeping the
        // theme's inset.
        window.getDecorView().setPadding(0, 0, 0, 0);
        customDialogWeb = mCustomDialog.findViewById(R.id.custom_dialog_web);
        customDialogWeb.loadUrl("file:///android_asset/agreement.html");

        customDialogDismiss = mCustomDialog.findViewById(R.id.custom_dialog_dismiss);
        customDialogDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The true flag clears disk cache files as well as the memory cache before
                // dismissing.
                customDialogWeb.clearCache(true);
                mCustomDialog.dismiss();
            }
        });
    }

    public Dialog showDialog() {
        mCustomDialog.show();
        return mCustomDialog;
    }
}
