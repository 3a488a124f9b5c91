/*
 * Lets the user edit either a nickname or, when the launching intent carries type 2, a real name,
 * and saves it to the server. onCreate reads the old value and the mode from the intent and
 * prefills the input. A confirm tap copies the input into the nickName field. It then runs
 * checkInfo or checkNameInfo, which both use checkString, and sends the matching update request
 * with the shared CommonIntgerParameter.USER_MEMBER_ID. On a status of 200 it posts the new value
 * on EventBus, under code 1001 for a nickname or 1002 for a name, and closes the screen.
 */
package com.syvonix.yanheng.somurgic.syvonix.module.mine.activity;

import android.os.Bundle;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syvonix.yanheng.ConfigType;
import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.api.bean.common.EventBusTypeObject;
import com.syvonix.yanheng.somurgic.api.bean.syvonix.UpdateUserInformation;
import com.syvonix.yanheng.somurgic.api.common.CommonIntgerParameter;
import com.syvonix.yanheng.somurgic.api.manager.APIManager;
import com.syvonix.yanheng.somurgic.ui.integration.TaskUtils;
import com.syvonix.yanheng.somurgic.utils.FastClickUtils;
import com.syvonix.yanheng.somurgic.utils.view.BaseActivity;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

/**
 * 修改昵称
 */

public class NickNameActivity extends BaseActivity {

    private static final String TAG = "NickNameActivity";
    @BindView(R.id.activity_nickName_back)
    AppCompatImageView activityNickNameBack;
    @BindView(R.id.activity_nickName_Text)
    AppCompatTextView activityNickNameText;
    @BindView(R.id.activity_nickName_confirm)
    AppCompatTextView activityNickNameConfirm;
    @BindView(R.id.activity_nickName_RelativeLayout)
    RelativeLayout activityNickNameRelativeLayout;
    @BindView(R.id.activity_nickName_info)
    AppCompatTextView activityNickNameInfo;
    @BindView(R.id.activity_nickName_editText)
    AppCompatEditText activityNickNameEditText;
    /**
     * Value from the "old_name" extra. Spaces are stripped from it in onCreate before it prefills
     * the input.
     */
    private String oldName;
    /**
     * Text read from the input on each confirm tap. The validators and both success callbacks read
     * this field, so the posted event carries the text as it stood at the last confirm.
     */
    private String nickName;
    /**
     * Mode from the "type" extra, 1 when the extra is absent. A value of 2 switches the labels,
     * validator and request to the name path; any other value uses the nickname path.
     */
    private int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nick_name);
        ButterKnife.bind(this);
        oldName = getIntent().getStringExtra("old_name");
        type = getIntent().getIntExtra("type", 1);
        // Only name mode replaces the labels; other modes keep the text the layout defines.
        if (type == 2) {
            activityNickNameText.setText("姓名");
            activityNickNameInfo.setText("姓名");
        }
        if (!TextUtils.isEmpty(oldName)) {
            // replaceAll removes every space, not just leading or trailing ones: " Ann Lee "
            // becomes "AnnLee". The selection then puts the cursor after the last character.
            oldName=oldName.replaceAll(" ","");
            activityNickNameEditText.setText(oldName);
            activityNickNameEditText.setSelection(oldName.length());
        }
    }

    @OnClick({R.id.activity_nickName_back, R.id.activity_nickName_confirm})
    public void onViewClicked(View view) {
        // A tap that FastClickUtils reports as too fast is dropped entirely, the back button
        // included.
        if (!FastClickUtils.isNotFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.activity_nickName_back:
                finish();
                break;
            case R.id.activity_nickName_confirm:
                // getText().toString() yields "" for an empty field, so the validators always get
                // a non-null string.
                nickName = activityNickNameEditText.getText().toString();
                if (type == 2) {
                    if (checkNameInfo()) {
                        updateUserName();
                    }
                } else {
                    if (checkInfo()) {
                        updateUserNickName();
                    }
                }
                break;
        }
    }

    /**
     * Checks run in a fixed order: format, then length over 12 UTF-16 chars, then a zero member
     * id, then emptiness. Because checkString accepts "", an empty input reaches the member-id
     * check first and shows the network message while the id is 0. "abcdefghijklm" (13 chars)
     * fails on length; "李雷_01" (5 chars) passes.
     */
    private boolean checkInfo() {
        if (checkString(nickName)) {
            if (nickName.length() > 12) {
                Toast.makeText(NickNameActivity.this, "昵称必须为1-12个中英文或数字", Toast.LENGTH_SHORT).show();
                return false;
            } else if (CommonIntgerParameter.USER_MEMBER_ID == 0) {
                Toast.makeText(this, "网络异常，请用户检查网络后后提交 ", Toast.LENGTH_SHORT).show();
                return false;
            } else if (TextUtils.isEmpty(nickName)) {
                Toast.makeText(this, "用户昵称为空，请用户检查后提交 ", Toast.LENGTH_SHORT).show();
                return false;
            } else {
                return true;
            }
        } else {
            Toast.makeText(NickNameActivity.this, "昵称必须为1-12个中英文或数字", Toast.LENGTH_SHORT).show();
            return false;
        }
    }

    /**
     * Same order of checks as checkInfo; only the format and length messages use name wording, and
     * the empty-value message is shared.
     */
    private boolean checkNameInfo() {
        if (checkString(nickName)) {
            if (nickName.length() > 12) {
                Toast.makeText(NickNameActivity.this, "姓名必须为1-12个中英文或数字", Toast.LENGTH_SHORT).show();
                return false;
            } else if (CommonIntgerParameter.USER_MEMBER_ID == 0) {
                Toast.makeText(this, "网络异常，请用户检查网络后后提交 ", Toast.LENGTH_SHORT).show();
                return false;
            } else if (TextUtils.isEmpty(nickName)) {
                Toast.makeText(this, "用户昵称为空，请用户检查后提交 ", Toast.LENGTH_SHORT).show();
                return false;
            } else {
                return true;
            }
        } else {
            Toast.makeText(NickNameActivity.this, "姓名必须为1-12个中英文或数字", Toast.LENGTH_SHORT).show();
            return false;
        }
    }

    private void updateUserNickName() {
        // Success is decided only by status 200 in the response body. Any other status, or an
        // onError, shows the same network toast and leaves the screen open so the user can retry.
        APIManager.getApiManagerInstance().UpdateUserInformationNickname(new Observer<UpdateUserInformation>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
            }

            @Override
            public void onNext(@NonNull UpdateUserInformation updateUserInformation) {
                if (updateUserInformation.getStatus() == 200) {
                    Toast.makeText(NickNameActivity.this, "昵称修改成功 ", Toast.LENGTH_SHORT).show();
                    // Only the nickname path reports the ConfigType.XGNC task; the name path does
                    // not.
                    TaskUtils.taskTodo(ConfigType.XGNC);
                    // Posts the saved text under code 1001 for any subscriber, then finishes.
                    EventBus.getDefault().post(new EventBusTypeObject<>(1001, nickName));
                    NickNameActivity.this.finish();
                } else {
                    Toast.makeText(NickNameActivity.this, "网络异常，请用户检查网络后提交 ", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                Log.d(TAG, "onError: ----->" + e.toString());
                Toast.makeText(NickNameActivity.this, "网络异常，请用户检查网络后提交 ", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onComplete() {
            }
        }, CommonIntgerParameter.USER_MEMBER_ID, nickName);
    }

    private void updateUserName() {
        APIManager.getApiManagerInstance().UpdateUserInformationName(new Observer<UpdateUserInformation>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
            }

            @Override
            public void onNext(@NonNull UpdateUserInformation updateUserInformation) {
                if (updateUserInformation.getStatus() == 200) {
                    Toast.makeText(NickNameActivity.this, "姓名修改成功 ", Toast.LENGTH_SHORT).show();
                    // Code 1002 separates a name change from a nickname change (1001) for
                    // subscribers.
                    EventBus.getDefault().post(new EventBusTypeObject<>(1002, nickName));
                    NickNameActivity.this.finish();
                } else {
                    Toast.makeText(NickNameActivity.this, "网络异常，请用户检查网络后提交 ", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                Log.d(TAG, "onError: ----->" + e.toString());
                Toast.makeText(NickNameActivity.this, "网络异常，请用户检查网络后提交 ", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onComplete() {
            }
        }, CommonIntgerParameter.USER_MEMBER_ID, nickName);
    }


    /**
     * Returns true for "" so the caller's later empty check reports it instead of the format
     * message. Otherwise the whole string must be one or more chars, each from the two listed CJK
     * ranges or \w (ASCII letters, digits, underscore by default). "Tom李" passes; "Tom Lee" and
     * "a-b" fail.
     */
    private boolean checkString(String username) {
        if (TextUtils.isEmpty(username))
            return true;
        String regex = "([\u4e00-\u9fa5\uF900-\uFA2D]|\\w)+";
        if (username.matches(regex))
            return true;
        else
            return false;
    }
}
