/*
 * Shows an update dialog from an activity whose mode is read from static fields set before launch.
 * The positive button opens the store page for this app's package. When isForceUpdate is false,
 * the negative button, a dialog cancel and the back key each finish the activity. When it is true,
 * the negative button and cancel listener are never added and back presses are swallowed, so the
 * dialog stays up.
 */
package com.syvonix.yanheng.somurgic.visioncheck;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.support.v7.app.AlertDialog;
import android.widget.Toast;

import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.utils.view.BaseActivity;

/**
 * 新版本弹窗：立即更新打开应用市场的本应用页面；强制更新时不能关闭
 */
public class CustomVersionDialogActivity extends BaseActivity {

    /** 为 true 时弹窗没有“以后再说”，返回键也关不掉 */
    public static boolean isForceUpdate;
    /** 弹窗样式编号 */
    public static int customVersionDialogIndex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setCancelable(!isForceUpdate) stops back and outside-touch cancels on the dialog itself;
        // onBackPressed below covers back presses that reach the activity.
        AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setTitle(R.string.version_dialog_title)
                .setMessage(R.string.version_dialog_message)
                .setCancelable(!isForceUpdate)
                .setPositiveButton(R.string.version_dialog_update, null);
        if (!isForceUpdate) {
            builder.setNegativeButton(R.string.version_dialog_later, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    finish();
                }
            });
            // A cancel (back key or outside touch) also finishes, so no empty activity is left
            // behind the closed dialog.
            builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    finish();
                }
            });
        }
        // 按钮自己处理点击，强制更新时弹窗不随点击关闭
        builder.show().getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toMarket();
            }
        });
    }

    private void toMarket() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, R.string.version_dialog_no_market, Toast.LENGTH_SHORT).show();
        }
        // In forced mode the activity and its dialog stay, so the dialog is still there when the
        // user returns from the store.
        if (!isForceUpdate) {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Skipping super in forced mode swallows back presses that reach the activity.
        if (!isForceUpdate) {
            super.onBackPressed();
        }
    }
}
