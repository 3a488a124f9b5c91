/*
 * Asks the server whether this app version must be updated and, if so, shows a dialog that cannot
 * be dismissed. The check starts in the constructor, and the dialog is built only in the success
 * callback. Its button sends the user to the app's store page, or shows a toast when no store app
 * can open it. Errors and a negative answer show nothing.
 */
package com.syvonix.yanheng.somurgic.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.api.bean.BooleanBean;
import com.syvonix.yanheng.somurgic.api.common.CommonIntgerParameter;
import com.syvonix.yanheng.somurgic.api.manager.APIManager;
import com.syvonix.yanheng.somurgic.utils.content.AppVersion;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 强制更新：向服务器查询当前版本是否必须更新，是则弹出不可关闭的对话框，按钮打开应用市场
 */
public class ForceUpdateDialog {

    private final Activity mActivity;
    /**
     * Stays null unless the server demands an update.
     */
    private Dialog mDialog;

    /**
     * Building the object starts the request, so creating it a second time sends a second check.
     */
    public ForceUpdateDialog(Activity activity) {
        mActivity = activity;
        checkForceUpdate();
    }

    private void checkForceUpdate() {
        APIManager.getApiManagerInstance().getForceUpdateInfo(new Observer<BooleanBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BooleanBean booleanBean) {
                // All three conditions must hold: status 200, a true data flag, and an activity
                // that is not finishing, because showing a Dialog on a finishing activity fails.
                if (booleanBean.getStatus() == 200 && booleanBean.isData() && !mActivity.isFinishing()) {
                    showDialog();
                }
            }

            // A failed request shows nothing, so the app stays usable when the check cannot reach
            // the server.
            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        }, CommonIntgerParameter.USER_MEMBER_ID + "", AppVersion.getAppVersionName(mActivity));
    }

    private void showDialog() {
        mDialog = new Dialog(mActivity, R.style.customs_dialog);
        mDialog.setContentView(R.layout.dialog_force_update);
        // Not cancelable, so neither the back key nor an outside touch closes it.
        mDialog.setCancelable(false);
        // The click does not dismiss the dialog, so it is still there when the user comes back
        // from the store.
        mDialog.findViewById(R.id.tv_force_update).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The market scheme is opened by whatever store app is installed.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + mActivity.getPackageName()));
                try {
                    mActivity.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(mActivity, "未找到应用市场", Toast.LENGTH_SHORT).show();
                }
            }
        });
        mDialog.show();
    }
}
