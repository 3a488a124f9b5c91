/*
 * Presents the withdrawal screen. onCreate runs the base setup, then initView binds the amount
 * field, moves its cursor to the end of any existing text and requests the soft keyboard for it.
 * Tapping the bind-account control opens BindPayAccountActivity.
 */
package com.syvonix.yanheng.somurgic.ui.withdraw.activity.mymoney;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.ui.CommenTitleActivity;
import com.syvonix.yanheng.somurgic.ui.withdraw.activity.BindPayAccountActivity;

public class WithdrawActivity extends CommenTitleActivity {

    @BindView(R.id.edit_input_money)
    EditText edit_input_money;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    @OnClick(R.id.tv_editor_bind_wechat)
    public void intentEitdtorBindWeChat(){
        startActivity(new Intent(this,BindPayAccountActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdraw;
    }

    public void initView() {
        setTitle("提现");
        // Binding happens here rather than in onCreate, so nothing may touch edit_input_money
        // before this line.
        ButterKnife.bind(this);
        // This puts the cursor after the last character; with empty text the length is 0, so the
        // cursor sits at the start.
        edit_input_money.setSelection(edit_input_money.getText().length());
        showSoftInputFromWindow(this,edit_input_money);
    }

    public static void showSoftInputFromWindow(Activity activity, EditText editText) {
        // The field has to be focusable and hold focus before the keyboard is requested, so the
        // typing goes into it.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        // SOFT_INPUT_STATE_ALWAYS_VISIBLE asks the window to show the keyboard whenever it gains
        // focus.
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }
}
