/*
 * Second step of the phone-number change. It reuses the parent's layout, onCreate order and
 * code-view callback, but overrides three steps. initData only reads "r_mobile", so the parent's
 * login lookup and masking are skipped. initView switches the code view to editable input for a
 * new number. toNext sends the old mobile, the new mobile and the code to updateMobile and reports
 * the server message or a network error in a toast.
 */
package com.syvonix.yanheng.somurgic.syvonix.module.mine.activity;

import android.content.Intent;
import android.content.SharedPreferences;

import com.syvonix.yanheng.somurgic.App;
import com.syvonix.yanheng.somurgic.api.bean.base.BaseBean;
import com.syvonix.yanheng.somurgic.api.manager.APIManager;
import com.syvonix.yanheng.somurgic.calendar.calendarlibrary.utils.ToastUtil;
import com.syvonix.yanheng.somurgic.login.syvonix.SyvonixLoginActivity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class UpdatePhoneTwoActivity extends UpdatePhoneOneActivity {
    private String u_mobile;
    private String code;
    private String r_mobile;
    private SharedPreferences sharedPreferences;

    @Override
    public void initView() {
        // As in the first step, the button starts disabled until the code view reports a correct
        // code.
        update_phone_next.setEnabled(false);
        // Clears the number shown in the first step, so the user types the new one.
        update_phone_scv.setPhoneText("");
        update_phone_scv.setPhoneInput(true);
        update_phone_scv.setAuto(true);
        setTitle("验证新手机号");
        update_phone_next.setText("确认");
        // onCreate calls initView after initData, so this assignment happens second.
        sharedPreferences = App.getApp().getSharedPreferences();
    }

    @Override
    public void toNext() {
        // Reads the number and code at tap time rather than caching them from callbacks.
        u_mobile = update_phone_scv.getPhone();
        code = update_phone_scv.getCode();
        APIManager.getApiManagerInstance().updateMobile(new Observer<BaseBean<Object>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseBean<Object> objectBaseBean) {
                // Status 200 opens the login screen. Every other status only shows the server's
                // message.
                if (objectBaseBean.getStatus() == 200) {
                    Intent intent = new Intent(UpdatePhoneTwoActivity.this, SyvonixLoginActivity.class);
                    startActivity(intent);
                    ToastUtil.showToast(UpdatePhoneTwoActivity.this, objectBaseBean.getMsg());
                } else {
                    ToastUtil.showToast(UpdatePhoneTwoActivity.this, objectBaseBean.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                // A failed request shows a fixed message instead of the server's.
                ToastUtil.showToast(UpdatePhoneTwoActivity.this, "修改手机号失败，请检查网络后重试");
            }

            @Override
            public void onComplete() {

            }
        }, r_mobile, u_mobile, code);
    }

    @Override
    public void initData() {
        // Replaces the parent's initData entirely, so "from", mPhone and the parent's preferences
        // stay unset here.
        r_mobile = getIntent().getStringExtra("r_mobile");
    }
}
