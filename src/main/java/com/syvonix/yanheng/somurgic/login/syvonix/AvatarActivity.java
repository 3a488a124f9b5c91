/*
 * Collects a nickname and an avatar choice and uploads them for the registered member, then logs
 * in again and passes the result on. The man and woman image views hold the selection state: taps
 * swap their drawables, and the complete button reads those drawables back to pick which bundled
 * default PNG on external storage to upload. Picking a photo instead goes through an image picker
 * whose result arrives in onActivityResult, which runs the same nickname checks and upload. All
 * three upload paths take the member id from registerInfo and use the stored phone and password
 * for the follow-up login.
 */
package com.syvonix.yanheng.somurgic.login.syvonix;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.syvonix.yanheng.somurgic.App;
import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.api.bean.LoginInfo;
import com.syvonix.yanheng.somurgic.api.bean.RegisterInfo;
import com.syvonix.yanheng.somurgic.api.bean.syvonix.UpdateUserInformation;
import com.syvonix.yanheng.somurgic.api.manager.APIManager;
import com.syvonix.yanheng.somurgic.syvonix.SyvonixActivity;
import com.syvonix.yanheng.somurgic.utils.FastClickUtils;
import com.syvonix.yanheng.somurgic.utils.UserUtils;
import com.syvonix.yanheng.somurgic.utils.cache.WriteSDCard;
import com.syvonix.yanheng.somurgic.utils.view.BaseActivity;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.PermissionNo;
import com.yanzhenjie.permission.PermissionYes;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;
import com.yuyh.library.imgsel.ImageLoader;
import com.yuyh.library.imgsel.ImgSelActivity;
import com.yuyh.library.imgsel.ImgSelConfig;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Sets the nickname and avatar for the member carried in the registerInfo extra, then logs in
 * again and opens SyvonixActivity.
 */
public class AvatarActivity extends BaseActivity {
    /**
     * The man and woman views are both inputs and state. onViewClicked swaps their images between
     * selected and plain drawables, and the complete branch compares the current drawable to
     * decide which default avatar to send.
     */
    @BindView(R.id.avatarActivity_ImageView_man)
    ImageView avatarActivityImageViewMan;
    @BindView(R.id.avatarActivity_ImageView_woman)
    ImageView avatarActivityImageViewWoman;
    @BindView(R.id.avatarActivity_ImageView_default)
    ImageView avatarActivityImageViewDefault;
    @BindView(R.id.avatarActivity_editText_nickName)
    AppCompatEditText avatarActivityEditTextNickName;
    @BindView(R.id.avatarActivity_Button_complete)
    AppCompatButton avatarActivityButtonComplete;

    /**
     * Request code that ties the storage permission request to getMultiYes and getMultiNo through
     * their annotations.
     */
    private static final int REQUEST_CODE_PERMISSION_MULTI = 200;
    /**
     * Request code for the settings dialog shown after a permanent denial. onActivityResult takes
     * no action for it because it only handles REQUEST_CODE.
     */
    private static final int REQUEST_CODE_SETTING = 300;

    /**
     * Request code for the image picker started by Single and Multiselect. onActivityResult acts
     * on it only together with RESULT_OK and non-null data.
     */
    private static final int REQUEST_CODE = 0;
    private static final String TAG = "AvatarActivity";
    /**
     * Supplies the member id for every upload. It is null when the extra is missing, and each
     * upload branch checks for that before using it.
     */
    private RegisterInfo registerInfo;
    /**
     * Holds the saved phone and password used for the login that follows a successful update.
     */
    private SharedPreferences sharedPreferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_avater);
        // Binding must follow setContentView so the annotated views can be found in the inflated
        // layout.
        ButterKnife.bind(this);
        Intent intent = getIntent();
        // If the extra is missing, registerInfo stays null, and the upload branches then show the
        // network toast instead of sending.
        registerInfo = (RegisterInfo) intent.getSerializableExtra("registerInfo");
        sharedPreferences = App.getApp().getSharedPreferences();
    }

    @OnClick({R.id.avatarActivity_ImageView_man, R.id.avatarActivity_ImageView_woman, R.id.avatarActivity_ImageView_default, R.id.avatarActivity_Button_complete})
    public void onViewClicked(View view) {
        // Returns without acting when FastClickUtils.isNotFastClick() is false, so taps rejected
        // by that check start no selection, picker or upload.
        if (!FastClickUtils.isNotFastClick()) {
            return;
        }
        switch (view.getId()) {
            //男
            case R.id.avatarActivity_ImageView_man:
                // Marks male as chosen by showing its selected drawable and resetting the female
                // view to its plain one. The complete branch later detects this exact drawable.
                avatarActivityImageViewMan.setImageResource(R.drawable.manxuanze);
                avatarActivityImageViewWoman.setImageResource(R.drawable.nv);
                break;
            //女
            case R.id.avatarActivity_ImageView_woman:
                // Mirrors the male case: the female view shows its selected drawable and the male
                // view is reset.
                avatarActivityImageViewMan.setImageResource(R.drawable.nan);
                avatarActivityImageViewWoman.setImageResource(R.drawable.womenxuanze);
                break;
            //默认
            case R.id.avatarActivity_ImageView_default:
                // Resets both views to plain, so neither default avatar counts as chosen, then
                // opens a single-select picker with camera entry and square crop under
                // REQUEST_CODE. The upload for this path runs from onActivityResult. Pressing
                // complete afterwards reaches the choose-avatar toast unless male or female is
                // tapped again.
                avatarActivityImageViewWoman.setImageResource(R.drawable.nv);
                avatarActivityImageViewMan.setImageResource(R.drawable.nan);
                Single();
                break;
            case R.id.avatarActivity_Button_complete:
                // Asks for storage access because the default avatars are written to and read from
                // external storage. callback(this) routes the outcome to the methods annotated
                // with REQUEST_CODE_PERMISSION_MULTI, and a rationale dialog is shown when the
                // library asks for one.
                AndPermission.with(this)
                        .permission(Permission.STORAGE)
                        .requestCode(REQUEST_CODE_PERMISSION_MULTI)
                        .rationale(new RationaleListener() {
                            @Override
                            public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
                                AndPermission.rationaleDialog(AvatarActivity.this, rationale).show();
                            }
                        })
                        .callback(this)
                        .start();
                // Only nan_new.png is checked. One background thread writes both default avatars,
                // male first, and the upload below waits for that thread to finish.
                String filesDir = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "nan_new.png";
                File file_NV = new File(filesDir);
                // Once the files exist, later presses skip the write, for example a second press
                // after an upload that failed.
                if (!file_NV.exists()) {
                    Thread saveThread = new Thread(new Runnable() {
                        @Override
                        public void run() {
                            WriteSDCard.saveDrawableById(AvatarActivity.this, R.drawable.hui_nan, "nan_new.png", Bitmap.CompressFormat.PNG);
                            WriteSDCard.saveDrawableById(AvatarActivity.this, R.drawable.hui_nv, "nv_new.png", Bitmap.CompressFormat.PNG);
                        }
                    });
                    saveThread.start();
                    try {
                        // join() makes this click handler wait on the main thread until both PNGs
                        // are written.
                        saveThread.join();
                    } catch (InterruptedException e) {
                        // Restores the interrupt flag so it is not lost. The handler then
                        // continues to the nickname checks.
                        Thread.currentThread().interrupt();
                    }
                }
                String nickNameEdit = avatarActivityEditTextNickName.getText().toString();
                // The checks run in order: empty nickname, then length, then which avatar is
                // selected. Each failure shows its own toast and sends nothing.
                if (!TextUtils.isEmpty(nickNameEdit)) {
                    // length() counts UTF-16 units. A 20-character Chinese nickname passes, and
                    // one of 21 characters goes to the length toast.
                    if (nickNameEdit.length() <= 20) {
                        // Drawables inflated from the same resource share one ConstantState, so ==
                        // holds only while the view shows manxuanze, which is set only by the male
                        // tap.
                        if (avatarActivityImageViewMan.getDrawable().getCurrent().getConstantState() == ContextCompat.getDrawable(this, R.drawable.manxuanze).getConstantState()) {
                            if (registerInfo != null) {
                                String manList = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "nan_new.png";
                                File filesDir_man = new File(manList);
                                // The file is wrapped as a multipart body. OkHttp reads its bytes
                                // when the request is written, so nan_new.png must exist by then.
                                RequestBody fileList_Man = RequestBody.create(MediaType.parse("multipart/form-data"), filesDir_man);

                                Log.d(TAG, "onViewClicked: " + nickNameEdit);
                                // The member id comes from registerInfo and the nickname is sent
                                // as typed. On status 200 the app logs in again with the saved
                                // phone and password to get a LoginInfo for SyvonixActivity.
                                APIManager.getApiManagerInstance().updateUserInformation(new Observer<UpdateUserInformation>() {
                                    @Override
                                    public void onSubscribe(@NonNull Disposable d) {

                                    }

                                    @Override
                                    public void onNext(@NonNull UpdateUserInformation updateUserInformation) {
                                        Log.d(TAG, "onNext: " + updateUserInformation.getStatus());
                                        // Only status 200 counts as success. Any other status
                                        // shows the failure toast in the else branch.
                                        if (updateUserInformation.getStatus() == 200) {
                                            Toast.makeText(AvatarActivity.this, "用户信息设置成功", Toast.LENGTH_SHORT).show();
                                            // Missing keys come back as empty strings, which are
                                            // still passed to the login call.
                                            String phone = sharedPreferences.getString("phone", "");
                                            String password = sharedPreferences.getString("password", "");
                                            if (phone != null && password != null) {
                                                Log.d(TAG, "onNext: " + phone);
                                                APIManager.getApiManagerInstance().getLoginInfo(new Observer<LoginInfo>() {
                                                    @Override
                                                    public void onSubscribe(@NonNull Disposable d) {

                                                    }

                                                    @Override
                                                    public void onNext(@io.reactivex.annotations.NonNull LoginInfo loginInfo) {
                                                        // On a 200 login, the new LoginInfo is stored
                                                        // through UserUtils and passed on as the loginInfo
                                                        // extra. Any other status leaves this screen open
                                                        // with no message.
                                                        if (loginInfo.getStatus() == 200) {
                                                            UserUtils.updateUserInfo(loginInfo);
                                                            Intent intents = new Intent(AvatarActivity.this, SyvonixActivity.class);
                                                            intents.putExtra("loginInfo", loginInfo);
                                                            startActivity(intents);
                                                            // finish() removes this screen, so going back from
                                                            // SyvonixActivity does not return here.
                                                            finish();
                                                        }
                                                    }

                                                    @Override
                                                    public void onError(@io.reactivex.annotations.NonNull Throwable e) {

                                                    }

                                                    @Override
                                                    public void onComplete() {

                                                    }
                                                }, phone, password);
                                            } else {
                                                Toast.makeText(AvatarActivity.this, "用户信息设置失败", Toast.LENGTH_SHORT).show();
                                            }

                                        } else {
                                            Toast.makeText(AvatarActivity.this, "注册失败", Toast.LENGTH_SHORT).show();
                                        }
                                    }

                                    @Override
                                    public void onError(@NonNull Throwable e) {
                                        // Failures of the update call are logged with their stack
                                        // trace and reported by the network toast.
                                        Log.d(TAG, "onError: ", e);
                                        Toast.makeText(AvatarActivity.this, "网络异常，请用户检查后重新输入", Toast.LENGTH_SHORT).show();
                                    }

                                    @Override
                                    public void onComplete() {

                                    }
                                }, registerInfo.getData().getMember_id(), nickNameEdit, fileList_Man);
                            } else {
                                Toast.makeText(this, "网络异常，请用户检查后重新输入", Toast.LENGTH_SHORT).show();
                            }
                        } else if (avatarActivityImageViewWoman.getDrawable().getCurrent().getConstantState() == ContextCompat.getDrawable(this, R.drawable.womenxuanze).getConstantState()) {
                            if (registerInfo != null) {
                                String womanList = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "nv_new.png";
                                File filesDir_woman = new File(womanList);
                                // nv_new.png is written by the same background thread as the male
                                // file, after it, and the join above covers both writes.
                                RequestBody fileList_woman = RequestBody.create(MediaType.parse("multipart/form-data"), filesDir_woman);

                                APIManager.getApiManagerInstance().updateUserInformation(new Observer<UpdateUserInformation>() {
                                    @Override
                                    public void onSubscribe(@NonNull Disposable d) {

                                    }

                                    @Override
                                    public void onNext(@NonNull UpdateUserInformation updateUserInformation) {
                                        Log.d(TAG, "onNext: " + updateUserInformation.getStatus());
                                        // Success handling matches the male branch. A non-200
                                        // status shows the failure toast rather than the
                                        // registration one.
                                        if (updateUserInformation.getStatus() == 200) {
                                            Toast.makeText(AvatarActivity.this, "用户信息设置成功", Toast.LENGTH_SHORT).show();
                                            String phone = sharedPreferences.getString("phone", "");
                                            String password = sharedPreferences.getString("password", "");
                                            if (phone != null && password != null) {
                                                APIManager.getApiManagerInstance().getLoginInfo(new Observer<LoginInfo>() {
                                                    @Override
                                                    public void onSubscribe(@NonNull Disposable d) {

                                                    }

                                                    @Override
                                                    public void onNext(@io.reactivex.annotations.NonNull LoginInfo loginInfo) {
                                                        if (loginInfo.getStatus() == 200) {
                                                            UserUtils.updateUserInfo(loginInfo);
                                                            Intent intents = new Intent(AvatarActivity.this, SyvonixActivity.class);
                                                            intents.putExtra("loginInfo", loginInfo);
                                                            startActivity(intents);
                                                            finish();
                                                        }
                                                    }

                                                    @Override
                                                    public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                                                        Toast.makeText(AvatarActivity.this, "网络异常，请用户检查后重新输入", Toast.LENGTH_SHORT).show();
                                                    }

                                                    @Override
                                                    public void onComplete() {

                                                    }
                                                }, phone, password);
                                            } else {
                                                Toast.makeText(AvatarActivity.this, "用户信息设置失败", Toast.LENGTH_SHORT).show();
                                            }

                                        } else {
                                            Toast.makeText(AvatarActivity.this, "用户信息设置失败", Toast.LENGTH_SHORT).show();
                                        }
                                    }

                                    @Override
                                    public void onError(@NonNull Throwable e) {

                                    }

                                    @Override
                                    public void onComplete() {

                                    }
                                }, registerInfo.getData().getMember_id(), nickNameEdit, fileList_woman);
                            } else {
                                Toast.makeText(this, "网络异常，请用户检查后重新输入", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            // Reached when neither view shows its selected drawable. That includes
                            // the state right after the default choice reset both views.
                            Toast.makeText(this, "请选择头像!", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(this, "用户昵称最长不超过20个中文字符", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(this, "请填写昵称", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }


    /**
     * Copies a stream into a byte array one byte at a time until read() returns -1. For a 3-byte
     * stream the loop writes three times and the result has length 3. The input stream is not
     * closed here, so the caller keeps ownership of it.
     */
    private byte[] InputStreamToByte(InputStream is) throws IOException {
        ByteArrayOutputStream bytestream = new ByteArrayOutputStream();
        int ch;
        while ((ch = is.read()) != -1) {
            bytestream.write(ch);
        }
        byte imgdata[] = bytestream.toByteArray();
        bytestream.close();
        return imgdata;
    }

    /**
     * A grant needs no further handling here.
     */
    @PermissionYes(REQUEST_CODE_PERMISSION_MULTI)
    private void getMultiYes(@NonNull List<String> grantedPermissions) {
    }

    @PermissionNo(REQUEST_CODE_PERMISSION_MULTI)
    private void getMultiNo(@NonNull List<String> deniedPermissions) {
        // Only a denial the library reports as permanent opens the settings dialog under
        // REQUEST_CODE_SETTING. A plain denial shows nothing, and a later press of complete
        // requests the permission again.
        if (AndPermission.hasAlwaysDeniedPermission(this, deniedPermissions)) {
            AndPermission.defaultSettingDialog(this, REQUEST_CODE_SETTING)
                    .setTitle(R.string.title_dialog)
                    .setMessage(R.string.message_permission_failed)
                    .setPositiveButton(R.string.ok)
                    .setNegativeButton(R.string.no, null)
                    .show();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Filters out the return from settings (code 300), cancelled picks and null data, so only
        // a confirmed picker result leads to an upload.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK && data != null) {
            // The picker returns the chosen file paths under the result key.
            List<String> imgList = data.getStringArrayListExtra("result");
            for (String s : imgList) {
                Log.d(TAG, "onActivityResult: " + s);
            }
            // The same nickname checks as the complete button apply here, and the request below
            // sends the typed nickname.
            String nickNameEdit = avatarActivityEditTextNickName.getText().toString();
            if (!TextUtils.isEmpty(nickNameEdit)) {
                if (nickNameEdit.length() <= 20) {
                    // A null registerInfo or a null path list shows the network toast and sends
                    // nothing.
                    if (registerInfo != null && imgList != null) {
                        // Only the first path is sent. With the single-select config from Single,
                        // that is the one image the user picked and cropped.
                        File avatarFile = new File(imgList.get(0));
                        RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), avatarFile);
                        APIManager.getApiManagerInstance().updateUserInformation(new Observer<UpdateUserInformation>() {
                            @Override
                            public void onSubscribe(@NonNull Disposable d) {

                            }

                            @Override
                            public void onNext(@NonNull UpdateUserInformation updateUserInformation) {
                                // Same flow as the complete branch: a 200 status shows the success
                                // toast and logs in again with the stored credentials. Errors from
                                // the update or the login show nothing here.
                                if (updateUserInformation.getStatus() == 200) {
                                    Toast.makeText(AvatarActivity.this, "用户信息设置成功", Toast.LENGTH_SHORT).show();
                                    String phone = sharedPreferences.getString("phone", "");
                                    String password = sharedPreferences.getString("password", "");
                                    if (phone != null && password != null) {
                                        APIManager.getApiManagerInstance().getLoginInfo(new Observer<LoginInfo>() {
                                            @Override
                                            public void onSubscribe(@NonNull Disposable d) {

                                            }

                                            @Override
                                            public void onNext(@io.reactivex.annotations.NonNull LoginInfo loginInfo) {
                                                if (loginInfo.getStatus() == 200) {
                                                    UserUtils.updateUserInfo(loginInfo);
                                                    Intent intent = new Intent(AvatarActivity.this, SyvonixActivity.class);
                                                    intent.putExtra("loginInfo", loginInfo);
                                                    startActivity(intent);
                                                    finish();
                                                }
                                            }

                                            @Override
                                            public void onError(@io.reactivex.annotations.NonNull Throwable e) {

                                            }

                                            @Override
                                            public void onComplete() {

                                            }
                                        }, phone, password);
                                    } else {
                                        Toast.makeText(AvatarActivity.this, "用户信息设置失败", Toast.LENGTH_SHORT).show();
                                    }

                                } else {
                                    Toast.makeText(AvatarActivity.this, "用户信息设置失败", Toast.LENGTH_SHORT).show();
                                }
                            }

                            @Override
                            public void onError(@NonNull Throwable e) {

                            }

                            @Override
                            public void onComplete() {

                            }
                        }, registerInfo.getData().getMember_id(), nickNameEdit, fileBody);

                    } else {
                        Toast.makeText(this, "网络异常，请用户检查后重新输入", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(this, "用户昵称最长不超过20个中文字符", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(this, "请填写昵称", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * 单选
     */
    public void Single() {

        // 自由配置选项
        ImgSelConfig config = new ImgSelConfig.Builder(this, new ImageLoader() {
            // The picker calls this loader for each image it lists. Glide loads the file at the
            // given path into the view the picker supplies.
            @Override
            public void displayImage(Context context, String path, ImageView imageView) {
                Glide.with(context).load(path).into(imageView);
            }
        })
                // 是否多选
                .multiSelect(false)
                // 确定按钮文字
                .btnText("Confirm")
                // 确定按钮文字颜色
                .btnTextColor(Color.WHITE)
                // 状态栏颜色
                .statusBarColor(Color.parseColor("#2B2C35"))
                // 返回按钮图片资源
                .backResId(R.drawable.order_fanhui)
                .title("相册")
                // 标题颜色
                .titleColor(Color.WHITE)
                // 标题背景颜色
                .titleBgColor(Color.parseColor("#2B2C35"))
                .allImagesText("所有图片")
                // 是否裁剪
                .needCrop(true)
                // 裁剪大小。needCrop为true的时候配置
                .cropSize(1, 1, 200, 200)
                // 第一个是否显示相机
                .needCamera(true)
                // 最大选择图片数量
                .maxNum(9)
                .build();

        // 跳转到图片选择器
        ImgSelActivity.startActivity(this, config, REQUEST_CODE);
    }

    /**
     * 多选
     */
    public void Multiselect() {

        // 自由配置选项
        ImgSelConfig config = new ImgSelConfig.Builder(this, new ImageLoader() {
            // Multiselect opens the picker under the same REQUEST_CODE with multiple selection and
            // no remembered picks. Its result therefore reaches onActivityResult, which uploads
            // only the first returned path.
            @Override
            public void displayImage(Context context, String path, ImageView imageView) {
                // Thumbnails load through Glide from their file paths, as in Single.
                Glide.with(context).load(path).into(imageView);
            }
        })
                // 是否多选
                .multiSelect(true)
                // 是否记住上次选中记录
                .rememberSelected(false)
                // 状态栏颜色
                .statusBarColor(Color.parseColor("#3F51B5"))
                .build();

        // 跳转到图片选择器
        ImgSelActivity.startActivity(this, config, REQUEST_CODE);
    }
}
