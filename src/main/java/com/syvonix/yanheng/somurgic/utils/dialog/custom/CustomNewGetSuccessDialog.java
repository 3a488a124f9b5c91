/*
 * Shows a new-registration bonus dialog only after the server confirms it. showDialog sends
 * getRegisterDialogService with the app channel, and onNext shows the dialog with the amount text
 * on status 200; any other status produces a toast of the code. The constructor inflates the
 * layout and binds the text view and both click handlers through ButterKnife. It also sizes the
 * window to 90% of the screen each way and blocks outside touches and all keys. Both buttons
 * dismiss the dialog and store false under "new_register"; the register button also opens the
 * login activity.
 */
package com.syvonix.yanheng.somurgic.utils.dialog.custom;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.api.common.CommonIntgerParameter;
import com.syvonix.yanheng.somurgic.api.manager.APIManager;
import com.syvonix.yanheng.somurgic.calendar.calendarlibrary.utils.ToastUtil;
import com.syvonix.yanheng.somurgic.login.entry.NewRegisterEntry;
import com.syvonix.yanheng.somurgic.login.syvonix.SyvonixLoginActivity;
import com.syvonix.yanheng.somurgic.utils.ChannelUtils;
import com.syvonix.yanheng.somurgic.utils.content.SharedPreferencesUtils;
import com.syvonix.yanheng.somurgic.utils.log.LogUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class CustomNewGetSuccessDialog {
    private Dialog mCustomDialog;
    private Context mContext;

    @BindView(R.id.tv_register_content)
    TextView tv_register_content;

    public CustomNewGetSuccessDialog(Context context) {
        mContext = context;
        mCustomDialog = new Dialog(mContext, R.style.customs_dialog);
        View centerView = View.inflate(mContext, R.layout.dialog_new_regiser_get_success_layout, null);
        mCustomDialog.setContentView(centerView);
        // This call fills tv_register_content and attaches both @OnClick handlers. It must happen
        // before any response arrives, since onNext writes that field.
        ButterKnife.bind(this, centerView);
        Window window = mCustomDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        Display d = window.getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高
        WindowManager.LayoutParams p = window.getAttributes(); // 获取对话框当前的参数值
        // Example: a 1080×1920 display gives a 972×1728 window, with the int casts truncating any
        // fraction.
        p.height = (int) (d.getHeight() * 0.9); // 高度设置为屏幕的0.9
        p.width = (int) (d.getWidth() * 0.9); // 宽度设置为屏幕的0.9
        window.setAttributes(p);
        mCustomDialog.setCanceledOnTouchOutside(false);
        // Consuming every key, back included, together with no outside cancel, leaves iv_finish
        // and iv_register_now as the only ways to close it.
        mCustomDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                return true;
            }
        });


    }

    /**
     * Closes the dialog and stores false under "new_register" without opening anything.
     */
    @OnClick(R.id.iv_finish)
    public void dimissDialog() {
        mCustomDialog.dismiss();
        SharedPreferencesUtils.put(mContext, "new_register", false);
    }

    public void initData() {
        APIManager.getApiManagerInstance().getRegisterDialogService(new Observer<NewRegisterEntry>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onNext(@NonNull NewRegisterEntry entry) {
                // Drops the response when the host Activity is finishing or destroyed, so no view
                // is updated and no window is added for it.
                if (mContext instanceof Activity && (((Activity) mContext).isFinishing() || ((Activity) mContext).isDestroyed())) {
                    return;
                }
                if (entry.getStatus() == 200) {
                    // The amount is concatenated directly; for example, an amount of 5 reads
                    // "5元红包".
                    tv_register_content.setText(entry.getData().getHb_amount().getAmount()+"元红包");
                    LogUtil.e(entry.getData().getHb_amount().isIs_tan()+">>"+CommonIntgerParameter.USER_MEMBER_ID);
                    mCustomDialog.show();
                }else {
                    // Any non-200 status shows only its number, and the dialog stays hidden.
                    ToastUtil.showToast(mContext,entry.getStatus()+"");
                }

            }

            @Override
            public void onError(@NonNull Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        }, ChannelUtils.getChannel());
    }

    /**
     * Same dismissal and preference write as dimissDialog, followed by a start of
     * SyvonixLoginActivity.
     */
    @OnClick(R.id.iv_register_now)
    public void registerIntent() {
        mCustomDialog.dismiss();
        SharedPreferencesUtils.put(mContext,"new_register",false);
        Intent intent = new Intent(mContext, SyvonixLoginActivity.class);
        mContext.startActivity(intent);
    }


    /**
     * Returns the Dialog before it is shown; it becomes visible only if the request started here
     * succeeds. Each call starts a new request.
     */
    public Dialog showDialog() {

        initData();

        return mCustomDialog;
    }

}
