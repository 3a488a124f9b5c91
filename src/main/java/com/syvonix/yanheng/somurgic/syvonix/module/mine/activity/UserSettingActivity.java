/*
 * Shows the settings screen: a title, the app's version name, an update label, and rows for
 * account, update check and logout. onCreate binds the views, hides the logout row when
 * USER_MEMBER_ID is 0 and calls isNewVersion, which queries the same checkVersion endpoint as the
 * manual update row. Clicks pass through FastClickUtils and are routed by view id; the update and
 * logout rows need a network connection, and without one NetErrorPromptActivity opens. Logout goes
 * through a confirmation dialog whose positive button wipes the stored credentials and the static
 * login state in CommonIntgerParameter, then restarts at the login screen in a fresh task.
 */
package com.syvonix.yanheng.somurgic.syvonix.module.mine.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatTextView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syvonix.yanheng.somurgic.App;
import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.activity.NetErrorPromptActivity;
import com.syvonix.yanheng.somurgic.api.bean.CheckVersionInfo;
import com.syvonix.yanheng.somurgic.api.common.CommonIntgerParameter;
import com.syvonix.yanheng.somurgic.api.manager.APIManager;
import com.syvonix.yanheng.somurgic.login.syvonix.SyvonixLoginActivity;
import com.syvonix.yanheng.somurgic.syvonix.SyvonixActivity;
import com.syvonix.yanheng.somurgic.utils.FastClickUtils;
import com.syvonix.yanheng.somurgic.utils.JpushUtils;
import com.syvonix.yanheng.somurgic.utils.UserUtils;
import com.syvonix.yanheng.somurgic.utils.content.AppVersion;
import com.syvonix.yanheng.somurgic.utils.content.NetworkState;
import com.syvonix.yanheng.somurgic.utils.content.SharedPreferencesUtils;
import com.syvonix.yanheng.somurgic.utils.view.BaseActivity;
import com.syvonix.yanheng.somurgic.utils.view.BaseFragment;
import com.syvonix.yanheng.somurgic.visioncheck.CustomVersionDialogActivity;
import com.syvonix.yanheng.somurgic.visioncheck.DemoService;
import com.syvonix.yanheng.somurgic.visioncheck.core.AllenChecker;
import com.syvonix.yanheng.somurgic.visioncheck.core.VersionParams;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

public class UserSettingActivity extends BaseActivity {


    private static final String TAG = "UserSettingActivity";

    @BindView(R.id.tv_comment_title)
    AppCompatTextView layoutTitleTextTv;
    @BindView(R.id.activity_user_setting_version_code)
    AppCompatTextView activityUserSettingVersionCode;
    @BindView(R.id.activity_user_setting_upload)
    RelativeLayout activityUserSettingUpload;
    @BindView(R.id.activity_user_setting_exit)
    RelativeLayout activityUserSettingExit;
    @BindView(R.id.activity_user_setting_account)
    RelativeLayout activityUserSettingAccount;
    @BindView(R.id.activity_user_is_new)
    TextView activity_user_is_new;


    /**
     * Shared preferences taken from the App singleton in onCreate. The logout dialog opens only
     * when this is non-null, and its positive button removes the saved login keys from it.
     */
    private SharedPreferences sharedPreferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_setting);
        // Binding must follow setContentView so the @BindView fields resolve against this layout;
        // every step below reads those fields.
        ButterKnife.bind(this);

        sharedPreferences = App.getApp().getSharedPreferences();

        layoutTitleTextTv.setText("设置");
        activityUserSettingVersionCode.setText("v " + AppVersion.getAppVersionName(UserSettingActivity.this));

        // A member id of 0 is the logged-out test used throughout this class, so a logged-out user
        // gets no logout row.
        if (CommonIntgerParameter.USER_MEMBER_ID == 0) {
            activityUserSettingExit.setVisibility(View.GONE);
        }

        // A network request runs on every creation; its result only changes activity_user_is_new.
        isNewVersion();
    }

    @OnClick({R.id.im_comment_back, R.id.activity_user_setting_account, R.id.activity_user_setting_upload, R.id.activity_user_setting_exit})
    public void onViewClicked(View view) {
        // Rapid repeat taps, as judged by FastClickUtils, are dropped, so a double tap cannot
        // start two update checks or open two login screens.
        if (!FastClickUtils.isNotFastClick()) {
            return;
        }
        // One Intent is built up front, and only the branches that open a new screen give it a
        // target class.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.im_comment_back:
                finish();
                break;
            case R.id.activity_user_setting_account:
                // Logged-in users (non-zero member id) go to account management; everyone else is
                // sent to login.
                if (CommonIntgerParameter.USER_MEMBER_ID != 0) {
                    AccountManagerActivity.actionAccountManagerActivity(this);
                } else {
                    intent.setClass(UserSettingActivity.this, SyvonixLoginActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.activity_user_setting_upload:
                if (NetworkState.isNetworkConnected(UserSettingActivity.this)) {
                    checkVersion();
                } else {
                    intent.setClass(UserSettingActivity.this, NetErrorPromptActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.activity_user_setting_exit:
                if (NetworkState.isNetworkConnected(UserSettingActivity.this)) {
                    showCustomDialog();
                } else {
                    intent.setClass(UserSettingActivity.this, NetErrorPromptActivity.class);
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * Sends the current version name to the server. The update flow starts only when status is 200
     * and is_update is 1. A non-200 status shows the server message, and errors are logged and shown.
     */
    private void checkVersion() {
        APIManager.getApiManagerInstance().checkVersion(new Observer<CheckVersionInfo>() {

            @Override
            public void onSubscribe(@NonNull Disposable d) {
            }

            @Override
            public void onNext(@NonNull CheckVersionInfo checkVersionInfo) {
                if (checkVersionInfo.getStatus() == 200) {
                    // A 200 status with any is_update value other than 1 ends silently, with no
                    // toast.
                    if (checkVersionInfo.getData().getIs_update() == 1) {
                        // Configures the version-check library: DemoService performs the check,
                        // downloads are always redone, and CustomVersionDialogActivity is the
                        // prompt screen.
                        VersionParams.Builder builder = new VersionParams.Builder()
                                .setRequestUrl("http://www.baidu.com")
                                .setService(DemoService.class)
                                .setForceRedownload(true)
                                .setCustomDownloadActivityClass(CustomVersionDialogActivity.class);
                        // Any running DemoService is stopped, and the static fields on
                        // CustomVersionDialogActivity are set, before startVersionCheck runs, so
                        // both are in place when the check begins.
                        UserSettingActivity.this.stopService(new Intent(UserSettingActivity.this,DemoService.class));
                        CustomVersionDialogActivity.isForceUpdate = true;
                        CustomVersionDialogActivity.customVersionDialogIndex = 2;
                        AllenChecker.startVersionCheck(UserSettingActivity.this, builder.build());
                    }
                } else {
                    Toast.makeText(UserSettingActivity.this, checkVersionInfo.getMsg(), Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onError(@NonNull Throwable e) {
                Log.d(TAG, "onError: ----->" + e.toString());
                Toast.makeText(UserSettingActivity.this, "检查更新失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onComplete() {

            }
        }, 0, AppVersion.getAppVersionName(UserSettingActivity.this));
    }


    private void showCustomDialog() {
        // Without preferences, tapping logout does nothing: no dialog appears.
        if (sharedPreferences != null) {
            AlertDialog alertDialog = new AlertDialog.Builder(this)
                    .setIcon(R.mipmap.icon)//设置标题的图片
                    .setTitle(R.string.app_name)//设置对话框的标题
                    .setMessage("确定要退出吗？")//设置对话框的内容
                    //设置对话框的按钮
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Removes all five stored login keys in one batch. apply writes
                            // asynchronously, so the restart below does not wait for the disk.
                            SharedPreferences.Editor editor = sharedPreferences.edit();
                            editor.remove("phone");
                            editor.remove("password");
                            editor.remove("username");
                            editor.remove("des");
                            editor.remove("member_id");
                            editor.apply();
                            //删除别名
                            JpushUtils.deleteAlias(1);
                            // Resets the static session fields so later readers see a logged-out
                            // user. Member id 0 matches the logged-out check in onCreate and
                            // onViewClicked.
                            CommonIntgerParameter.USER_MEMBER_ID = 0;

                            CommonIntgerParameter.USER_MEMBER_NAME = null;
                            CommonIntgerParameter.USER_MEMBER_HURL = null;
                            CommonIntgerParameter.SAVE_GENE_POSITION = -1;
                            CommonIntgerParameter.USER_MEMBER_SEX = 0;
                            CommonIntgerParameter.ISSHOWLC = true;
                            CommonIntgerParameter.OPEN_ID = "";
                            CommonIntgerParameter.NEED_GO_LOGIN = 1;

                            // Clears the company data and the login info held by BaseFragment,
                            // then raises the fragment refresh flag.
                            UserUtils.claerCompany();

                            BaseFragment.clearLoginInfo();

                            BaseFragment.setIsRefresh(true);
                            // Stores new_register = true through SharedPreferencesUtils.
                            SharedPreferencesUtils.put(UserSettingActivity.this, "new_register", true);
                            // The main SyvonixActivity is closed, and login starts with
                            // NEW_TASK|CLEAR_TASK, which empties the back stack, so Back cannot
                            // return to a logged-in screen.
                            SyvonixActivity.finishSyvonixActivity();
                            Intent intent = new Intent(UserSettingActivity.this, SyvonixLoginActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                            // LOGIN_OUT is set last, after the login screen has been requested.
                            CommonIntgerParameter.LOGIN_OUT = true;
                        }
                    })
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    })

                    .create();//创建对话框

            // AlertDialog creates its buttons only on show(), so getButton and the color changes
            // must come after this call.
            alertDialog.show();//显示对话框

            Button positiveButton=alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
            Button nagetiveButton=alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
            positiveButton.setTextColor(getResources().getColor(R.color.button_blue));
            nagetiveButton.setTextColor(getResources().getColor(R.color.button_blue));

        }
    }

    /**
     * Queries the version endpoint only to set the label: status 200 hides activity_user_is_new,
     * and any other status keeps it visible with the text 最新. Errors are only logged, so on
     * failure the label keeps its layout state.
     */
    public void isNewVersion() {
        APIManager.getApiManagerInstance().checkVersion(new Observer<CheckVersionInfo>() {

            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onNext(@NonNull CheckVersionInfo checkVersionInfo) {
                if (checkVersionInfo.getStatus() == 200) {
                    activity_user_is_new.setVisibility(View.GONE);
                } else {
                    activity_user_is_new.setText("最新");

                }

            }

            @Override
            public void onError(@NonNull Throwable e) {
                Log.d(TAG, "onError: ----->" + e.toString());
            }

            @Override
            public void onComplete() {

            }
        }, 0, AppVersion.getAppVersionName(UserSettingActivity.this));
    }
}
