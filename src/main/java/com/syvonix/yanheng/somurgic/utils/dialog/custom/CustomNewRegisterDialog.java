/*
 * Builds a centred, modal promotion dialog whose content comes from a network call. showDialog
 * starts the request and returns the dialog unshown. The response handler fills in the amount text
 * and shows the dialog only when the server's flag is set, CommonIntgerParameter.USER_MEMBER_ID is
 * 0 and the "new_register" preference is still true. Closing the dialog, directly or after tapping
 * register, stores false there so later requests keep it hidden.
 */
package com.syvonix.yanheng.somurgic.utils.dialog.custom;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.api.common.CommonIntgerParameter;
import com.syvonix.yanheng.somurgic.api.manager.APIManager;
import com.syvonix.yanheng.somurgic.calendar.calendarlibrary.utils.ToastUtil;
import com.syvonix.yanheng.somurgic.login.entry.NewRegisterEntry;
import com.syvonix.yanheng.somurgic.utils.ChannelUtils;
import com.syvonix.yanheng.somurgic.utils.content.SharedPreferencesUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class CustomNewRegisterDialog {
    private Context mContext;
    private Dialog mCustomDialog;
    @BindView(R.id.tv_register_content)
    TextView tv_register_content;
    @BindView(R.id.iv_register)
    ImageView iv_register;

    public CustomNewRegisterDialog(Context context) {
        this.mContext = context;
        mCustomDialog = new Dialog(mContext, R.style.customs_dialog);
        View view = View.inflate(mContext, R.layout.dialog_new_regiser_layout, null);
        mCustomDialog.setContentView(view);
        // Binding must follow setContentView on the inflated view so the annotated fields and
        // click handlers exist before any response arrives.
        ButterKnife.bind(this, view);

        Window window = mCustomDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        Display d = window.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = window.getAttributes();
        // Sizes the window to 90% of the display in each direction, truncated by the int cast: a
        // 1081 x 1920 display gives 972 x 1728.
        p.height = (int) (d.getHeight() * 0.9);
        p.width = (int) (d.getWidth() * 0.9);
        window.setAttributes(p);
        mCustomDialog.setCanceledOnTouchOutside(false);
        // Consuming every key event means Back cannot close the dialog either, and outside touches
        // are ignored too, so only the iv_finish and iv_register views dismiss it.
        mCustomDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
                return true;
            }
        });
    }


    /**
     * 关闭弹窗，并记录不再自动弹出
     */
    @OnClick(R.id.iv_finish)
    public void dimissDialog() {
        mCustomDialog.dismiss();
        SharedPreferencesUtils.put(mContext, "new_register", false);
    }

    public void initData() {

        APIManager.getApiManagerInstance().getRegisterDialogService(new Observer<NewRegisterEntry>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(NewRegisterEntry newRegisterEntry) {
                // A late response for an Activity that is finishing or destroyed is dropped, so no
                // view is touched and no dialog is shown on it; a non-Activity context always
                // passes this check.
                if (mContext instanceof Activity && (((Activity) mContext).isFinishing() || ((Activity) mContext).isDestroyed())) {
                    return;
                }
                if (newRegisterEntry.getStatus() == 200) {
                    boolean value;
                    // Defaults to true, so the dialog can appear until dimissDialog has stored
                    // false.
                    value = (boolean) SharedPreferencesUtils.get(mContext, "new_register", true);
                    tv_register_content.setText(newRegisterEntry.getData().getHb_amount().getAmount() + "元红包");
                    if (newRegisterEntry.getData().getHb_amount().isIs_tan() && CommonIntgerParameter.USER_MEMBER_ID == 0 && value) {
                        mCustomDialog.show();
                    }
                } else {
                    // Any other status only shows the numeric status as a toast, while a failed
                    // request reaches the empty onError and leaves the dialog hidden.
                    ToastUtil.showToast(mContext, newRegisterEntry.getStatus() + "");
                }

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        }, ChannelUtils.getChannel());

    }


    @OnClick(R.id.iv_register)
    public void register() {
        CustomNewGetSuccessDialog successDialog = new CustomNewGetSuccessDialog(mContext);
        // The success dialog is shown first, then this one is dismissed and the preference is
        // written, so it will not pop up automatically again.
        successDialog.showDialog();
        dimissDialog();
    }

    public Dialog showDialog() {
        initData();
        return mCustomDialog;
    }
}
