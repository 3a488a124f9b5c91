/*
 * Shows a centered dialog whose WebView loads the bundled agreement page, plus a close control
 * that clears the WebView cache and dismisses it. The status argument picks the page: 0, 1 and 2
 * all load agreement.html, and any other value leaves the WebView blank. showDialog() displays it
 * and returns the Dialog.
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

public class CustomServerWebDialog {
    private Dialog mCustomDialog;
    private WebView customDialogWeb;
    private RelativeLayout customDialogDismiss;

    public CustomServerWebDialog(Context context, int status) {
        mCustomDialog = new Dialog(context, R.style.customs_dialog);
        mCustomDialog.setContentView(R.layout.custom_dialog_web_layout);
        Window window = mCustomDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        // Zero decor padding lets the layout fill the window to its edges instead of keeping the
        // theme's default inset.
        window.getDecorView().setPadding(0, 0, 0, 0);
        customDialogWeb = mCustomDialog.findViewById(R.id.custom_dialog_web);
        switch (status) {
            case 0:
                customDialogWeb.loadUrl("file:///android_asset/agreement.html");
                break;
            case 1:
                customDialogWeb.loadUrl("file:///android_asset/agreement.html");
                break;
            case 2:
                customDialogWeb.loadUrl("file:///android_asset/agreement.html");
                break;
        }

        customDialogDismiss = mCustomDialog.findViewById(R.id.custom_dialog_dismiss);
        customDialogDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The true flag clears disk cache files as well as the memory cache before the
                // dialog closes.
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
