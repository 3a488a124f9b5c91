/*
 * Profile-completion screen: the user types a nickname and either picks a male or female default
 * avatar or taps the default image to choose and crop a photo. On confirm it asks for storage
 * permission. When permission is granted, the chosen default avatar is written to external storage
 * and wrapped as the upload body before the update is sent. When it is denied, the update goes out
 * with whatever body is already held. On status 200 the new icon URL is posted on EventBus with
 * code 1001 and SyvonixActivity opens. The fields file, path and requestBody carry the avatar
 * choice from the picker result or uploadWithAvatar into the request.
 */
package com.syvonix.yanheng.somurgic.login.syvonix;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.api.bean.common.EventBusTypeObject;
import com.syvonix.yanheng.somurgic.api.bean.syvonix.UpdateUserInformation;
import com.syvonix.yanheng.somurgic.api.common.CommonIntgerParameter;
import com.syvonix.yanheng.somurgic.api.manager.APIManager;
import com.syvonix.yanheng.somurgic.syvonix.SyvonixActivity;
import com.syvonix.yanheng.somurgic.utils.FastClickUtils;
import com.syvonix.yanheng.somurgic.utils.cache.WriteSDCard;
import com.syvonix.yanheng.somurgic.utils.view.BaseActivity;
import com.syvonix.yanheng.somurgic.utils.view.GlideCircleTransform;
import com.syvonix.yanheng.somurgic.view.LoadingDialog;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;
import com.yuyh.library.imgsel.ImageLoader;
import com.yuyh.library.imgsel.ImgSelActivity;
import com.yuyh.library.imgsel.ImgSelConfig;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

/**
 * 完善信息
 *
 */

public class SetHeadActivity extends BaseActivity {
    private static final String TAG = "SyvonixLoginActivity";
    /**
     * Request code given to AndPermission for the storage request.
     */
    private static final int REQUEST_CODE_PERMISSION_MULTI = 200;
    /**
     * onActivityResult only accepts image-selector results carrying this code.
     */
    private static final int REQUEST_CODE = 0x00;

    @BindView(R.id.affirm_button_sethead)
    AppCompatButton affirmBtn;

    @BindView(R.id.nickname_edittext_sethead)
    AppCompatEditText nicknameEdt;

    @BindView(R.id.default_imageview_sethead)
    AppCompatImageView defaultImgView;

    @BindView(R.id.man_imageview_sethead)
    AppCompatImageView manImgView;

    @BindView(R.id.woman_imageview_sethead)
    AppCompatImageView womanImgView;

    private long firstTime = 0;
    private LoadingDialog mLoadingDialog;

    private File file;
    private String path;
    /**
     * Stays null until a photo is picked or a default avatar is prepared; the update request sends
     * whatever value it holds.
     */
    private RequestBody requestBody;

    //页面跳转
    public static void actionSetHeadActivity(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, SetHeadActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_sethead);

        ButterKnife.bind(this);

        mLoadingDialog = new LoadingDialog(this);

        //预存男女默认头像
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Writes both default avatars off the main thread when the screen opens.
                // uploadWithAvatar writes the chosen one again on its own thread before reading
                // it, so it does not wait on this thread.
                WriteSDCard.saveDrawableById(SetHeadActivity.this, R.drawable.hui_nan, "nan_new.png", Bitmap.CompressFormat.PNG);
                WriteSDCard.saveDrawableById(SetHeadActivity.this, R.drawable.hui_nv, "nv_new.png", Bitmap.CompressFormat.PNG);
            }
        }).start();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * 返回键按下时关闭页面
     *
     * @param keyCode
     * @param event
     * @return
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // finish() only marks the activity to close, and the superclass still receives the back
        // key.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.man_imageview_sethead, R.id.woman_imageview_sethead,
            R.id.default_imageview_sethead, R.id.affirm_button_sethead})
    public void onViewClicked(View view) {

        //防止快速重复点击
        if (!FastClickUtils.isNotFastClick()) {
            return;
        }

        // The avatar choice lives only in the images shown: the man and woman views swap between
        // plain and _xuanze drawables, and uploadWithAvatar reads that state back.
        switch (view.getId()) {
            case R.id.man_imageview_sethead:
                manImgView.setImageResource(R.drawable.hui_nan_xuanze);
                womanImgView.setImageResource(R.drawable.hui_nv);
                break;
            case R.id.woman_imageview_sethead:
                manImgView.setImageResource(R.drawable.hui_nan);
                womanImgView.setImageResource(R.drawable.hui_nv_xuanze);
                break;
            case R.id.default_imageview_sethead:
                // Clears both gender choices before opening the picker, so a picked photo and a
                // gender avatar are never shown as chosen together.
                manImgView.setImageResource(R.drawable.hui_nan);
                womanImgView.setImageResource(R.drawable.hui_nv);
                Single();
                break;
            case R.id.affirm_button_sethead:
                // An empty nickname stops here with a toast, before any permission request.
                if (TextUtils.isEmpty(nicknameEdt.getText().toString())) {
                    Toast.makeText(SetHeadActivity.this, "昵称不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Both callbacks end in updateUserInformation: granted storage goes through
                // uploadWithAvatar first, and denied goes straight to the request with the current
                // requestBody.
                AndPermission
                        .with(this)
                        .permission(Permission.STORAGE).requestCode(REQUEST_CODE_PERMISSION_MULTI)
                        .rationale(new RationaleListener() {
                            @Override
                            public void showRequestPermissionRationale(int requestCode, final Rationale rationale) {
                                // Shows the library's rationale dialog when the system asks for an
                                // explanation before requesting again.
                                AndPermission.rationaleDialog(SetHeadActivity.this, rationale).show();
                            }
                        })
                        .callback(new PermissionListener() {
                            @Override
                            public void onSucceed(int requestCode, List<String> grantPermissions) {
                                uploadWithAvatar();
                            }

                            @Override
                            public void onFailed(int requestCode, List<String> deniedPermissions) {
                                updateUserInformation();
                            }
                        })
                        .start();
                break;
        }
    }

    private void uploadWithAvatar() {
        // The file name is appended to the external storage root, which must be where
        // WriteSDCard.saveDrawableById writes the file.
        path = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator;
        // Selection is found by comparing the drawable's constant state with that of the _xuanze
        // resource. The plain hui_nan image is what gets written and uploaded. If neither gender
        // is selected, file and requestBody keep any value set by the photo picker.
        if (manImgView.getDrawable().getCurrent().getConstantState() == ContextCompat.getDrawable(this, R.drawable.hui_nan_xuanze).getConstantState()) {
            WriteSDCard.saveDrawableById(SetHeadActivity.this, R.drawable.hui_nan, "nan_new.png", Bitmap.CompressFormat.PNG);
            path += "nan_new.png";
            file = new File(path);
            // The avatar file goes out as a multipart/form-data body.
            requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        } else if (womanImgView.getDrawable().getCurrent().getConstantState() == ContextCompat.getDrawable(this, R.drawable.hui_nv_xuanze).getConstantState()) {
            WriteSDCard.saveDrawableById(SetHeadActivity.this, R.drawable.hui_nv, "nv_new.png", Bitmap.CompressFormat.PNG);
            path += "nv_new.png";
            file = new File(path);
            requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        }
        updateUserInformation();
    }

    //选择相片
    public void Single() {
        // Opens the selector for a single photo, cropped 1:1 to 200 by 200 pixels with a camera
        // option; the result returns to onActivityResult under REQUEST_CODE.
        ImgSelConfig config = new ImgSelConfig.Builder(SetHeadActivity.this, new ImageLoader() {
            @Override
            public void displayImage(Context context, String path, ImageView imageView) {
                //Glide 加载图片简单用法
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
                // 返回图标
                .backResId(R.drawable.order_fanhui)
                // 标题
                .title("相册")
                .titleColor(Color.WHITE)
                // 标题背景色
                .titleBgColor(Color.parseColor("#2B2C35"))
                // 所有图片的标签
                .allImagesText("所有图片")
                // 是否裁剪
                .needCrop(true)
                // 裁剪比例与宽高
                .cropSize(1, 1, 200, 200)
                // 是否显示拍照
                .needCamera(true)
                .maxNum(9)
                .build();
        ImgSelActivity.startActivity(SetHeadActivity.this, config, REQUEST_CODE);

    }

    private void updateUserInformation() {
        // Every observer callback dismisses this dialog, so it closes on success, failure or
        // completion.
        mLoadingDialog.show();
        // Sends the member id, the nickname and requestBody, which is null when no avatar was
        // prepared.
        APIManager.getApiManagerInstance().updateUserInformation(new Observer<UpdateUserInformation>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
            }

            @Override
            public void onNext(@NonNull UpdateUserInformation updateUserInformation) {

                if (updateUserInformation.getStatus() == 200) {
                    Toast.makeText(SetHeadActivity.this, "用户信息更新成功 ", Toast.LENGTH_SHORT).show();
                    //跳转主页面
                    EventBus.getDefault().post(new EventBusTypeObject<>(1001, updateUserInformation.getData().getIcon()));
                    Intent intent = new Intent();
                    intent.setClass(SetHeadActivity.this, SyvonixActivity.class);
                    // The main screen starts with a "tourist" extra instead of a LoginInfo.
                    intent.putExtra("tourist", "tourist");
                    startActivity(intent);
                    finish();
                } else {
                    Toast.makeText(SetHeadActivity.this, updateUserInformation.getMsg().toString(), Toast.LENGTH_SHORT).show();
                }
                mLoadingDialog.dismiss();
            }

            @Override
            public void onError(@NonNull Throwable e) {
                mLoadingDialog.dismiss();
                Toast.makeText(SetHeadActivity.this, "网络异常，请用户稍后再试 ", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onComplete() {
                mLoadingDialog.dismiss();
            }
        }, CommonIntgerParameter.USER_MEMBER_ID, nicknameEdt.getText().toString(), requestBody);

    }

    //选择照片返回
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for REQUEST_CODE is handled; a cancelled pick leaves file and
        // requestBody unchanged.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
            if (data != null) {
                List<String> pathList = data.getStringArrayListExtra("result");
                // A pick is used only once a member id is set; with USER_MEMBER_ID at 0 it is
                // ignored. Only the first path is read, matching the single-choice selector.
                if (CommonIntgerParameter.USER_MEMBER_ID != 0 && pathList != null) {

                    file = new File(pathList.get(0));

                    // Shows the photo in a circle on the default image view, then wraps the same
                    // file as the upload body.
                    Glide.with(this).load(pathList.get(0)).transform(new GlideCircleTransform(SetHeadActivity.this))
                            .into(defaultImgView);
                    requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);

                }
            }
        }
    }
}
