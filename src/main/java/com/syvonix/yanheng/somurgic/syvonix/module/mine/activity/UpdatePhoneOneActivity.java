/*
 * First step of a phone-number flow that verifies the current number with a send-code view.
 * onCreate binds the views and then calls initData, initView and setControl in that order, and the
 * subclass overrides the first two. initData reads the "from" extra and the login mobile, falling
 * back to the stored "phone" preference. It then shows the number masked. The code view's callback
 * turns the next button on or off and manages the hint text. toNext branches on "from" to the
 * second step or to the pay-account screen.
 */
package com.syvonix.yanheng.somurgic.syvonix.module.mine.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syvonix.yanheng.somurgic.App;
import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.syvonix.module.mine.view.SendCodeView;
import com.syvonix.yanheng.somurgic.ui.CommenTitleActivity;
import com.syvonix.yanheng.somurgic.ui.withdraw.activity.BindPayAccountActivity;
import com.syvonix.yanheng.somurgic.utils.view.BaseFragment;

public class UpdatePhoneOneActivity extends CommenTitleActivity {
    @BindView(R.id.update_phone_scv)
    public SendCodeView update_phone_scv;
    @BindView(R.id.update_phone_next)
    public TextView update_phone_next;
    @BindView(R.id.hint_text)
    public TextView hint_text;

    public static final int FROM_BIND_WX = 1000;
    public static final int FROM_UPDATE_PHONE = 1001;
    /**
     * Defaults to 0 when the extra is absent, and toNext then does nothing.
     */
    private int from;
    public String mPhone;
    public SharedPreferences mSharedPreferences;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding has to come first, because initData already disables update_phone_next.
        ButterKnife.bind(this);
        initData();
        initView();
        setControl();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_update_phone_one;
    }

    public void setControl() {
        update_phone_scv.setSendCodeCallBack(new SendCodeView.SendCodeCallBack() {
            @Override
            public void codeCorrect() {
                // A correct code enables the button and colours it blue_normal, while an error
                // colour disables it.
                update_phone_next.setBackgroundColor(getResources().getColor(R.color.blue_normal));
                update_phone_next.setEnabled(true);
            }

            @Override
            public void codeError() {
                update_phone_next.setBackgroundColor(getResources().getColor(R.color.blue_dfe6));
                update_phone_next.setEnabled(false);
            }

            @Override
            public void hintError(String error) {
                hint_text.setVisibility(View.VISIBLE);
                hint_text.setText(error);
            }

            @Override
            public void notifyPhone() {
                notifyPhoneText();
            }
        });

        update_phone_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toNext();
            }
        });
    }

    public void toNext() {
        // Passes the current number on as "r_mobile", which the second step sends as the old
        // mobile.
        if (from == FROM_UPDATE_PHONE) {
            Intent intent = new Intent(this, UpdatePhoneTwoActivity.class);
            intent.putExtra("r_mobile", mPhone);
            startActivity(intent);
            finish();
        } else if (from == FROM_BIND_WX) {
            Intent intent = new Intent(this, BindPayAccountActivity.class);
            startActivity(intent);
            finish();
        }
    }


    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            from = intent.getIntExtra("from", 0);
        }
        mSharedPreferences = App.getApp().getSharedPreferences();
        mPhone = BaseFragment.getLoginInfo().getData().getMobile();
        update_phone_next.setEnabled(false);

        setMobile();
    }

    public void setMobile() {
        // Numbers shorter than 7 characters count as missing, which also makes the substrings
        // below safe.
        if (TextUtils.isEmpty(mPhone) || mPhone.length() < 7) {
            mPhone = mSharedPreferences.getString("phone", "");
        }

        if (TextUtils.isEmpty(mPhone) || mPhone.length() < 7) {
            // Leaves the code view without a mobile, so no code can be sent for it.
            Toast.makeText(this, "环境异常，请退出重试", Toast.LENGTH_SHORT).show();
            return;
        }

        update_phone_scv.setMobile(mPhone);
        // Masks all but the first 3 and last 4 digits. For example, "13812345678" becomes
        // "138****5678".
        update_phone_scv.setPhoneText(mPhone.substring(0, 3) + "****" + mPhone.substring(mPhone.length() - 4, mPhone.length()));
    }

    public void initView() {
        update_phone_scv.setPhoneInput(false);
        setTitle("验证原手机号");
    }

    public void notifyPhoneText() {
        // Clears an earlier error hint once the code view calls notifyPhone.
        if (hint_text.getVisibility() == View.VISIBLE) {
            hint_text.setVisibility(View.GONE);
        }
    }


}
