/*
 * Lets the user pick a new avatar: a bundled male image, a bundled female image, or a picture
 * chosen and cropped in an image picker, and then uploads it. The click handler tracks the choice
 * through which icon the two gender views currently show. The picker result is stored in the
 * shared file and requestBody fields. When the complete button is pressed, it either builds the
 * request from a bundled PNG path or keeps the picker's request, disables itself, and calls the
 * update API. The API callbacks re-enable the button. On success they toast, broadcast the new
 * icon URL over EventBus, possibly record a task, and close the screen.
 */
package com.syvonix.yanheng.somurgic.syvonix.module.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.syvonix.yanheng.ConfigType;
import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.api.bean.common.EventBusTypeObject;
import com.syvonix.yanheng.somurgic.api.bean.syvonix.UpdateUserInformation;
import com.syvonix.yanheng.somurgic.api.common.CommonIntgerParameter;
import com.syvonix.yanheng.somurgic.api.manager.APIManager;
import com.syvonix.yanheng.somurgic.ui.integration.TaskUtils;
import com.syvonix.yanheng.somurgic.utils.FastClickUtils;
import com.syvonix.yanheng.somurgic.utils.cache.FileUtil;
import com.syvonix.yanheng.somurgic.utils.manager.ActivityManager;
import com.syvonix.yanheng.somurgic.utils.view.BaseActivity;
import com.syvonix.yanheng.somurgic.utils.view.GlideCircleTransform;
import com.yuyh.library.imgsel.ImageLoader;
import com.yuyh.library.imgsel.ImgSelActivity;
import com.yuyh.library.imgsel.ImgSelConfig;
import com.yuyh.library.imgsel.utils.LogUtils;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

public class HeadPortraitActivity extends BaseActivity {

    @BindView(R.id.activity_headPortrait_back)
    AppCompatImageView activityHeadPortraitBack;
    @BindView(R.id.activity_headPortrait_Button_complete)
    AppCompatButton activityHeadPortraitButtonComplete;
    @BindView(R.id.activity_headPortrait_Title)
    RelativeLayout activityHeadPortraitTitle;
    @BindView(R.id.activity_headPortrait_Text)
    AppCompatTextView activityHeadPortraitText;
    @BindView(R.id.activity_headPortrait_ImageView_man)
    AppCompatImageView activityHeadPortraitImageViewMan;
    @BindView(R.id.activity_headPortrait_ImageView_woman)
    AppCompatImageView activityHeadPortraitImageViewWoman;
    @BindView(R.id.activity_headPortrait_ImageView_default)
    AppCompatImageView activityHeadPortraitImageViewDefault;
    private static final String TAG = "HeadPortraitActivity";
    /**
     * Written as 0, 1 or 2 when the man, woman or default view is tapped.
     */
    private int positon;
    /**
     * Shared between onActivityResult and the upload. It holds either the picked picture or a
     * bundled nan_new.png/nv_new.png, and its name later decides whether the task is recorded.
     */
    private File file;
    private String path;
    /**
     * Upload body built either from the picker result or from a bundled image on complete. The
     * last one assigned is what updateUserInformation sends.
     */
    private RequestBody requestBody;

    private boolean isFlag=false;
    public static final int REQUEST_CODE_SELECT = 100;
    public static final int REQUEST_CODE_PREVIEW = 101;
    public static final int IMAGE_ITEM_ADD = -1;
    private static final int REQUEST_CODE_PERMISSION_MULTI = 200;
    private static final int REQUEST_CODE_SETTING = 300;
    /**
     * Request code passed to the image picker; onActivityResult only accepts results carrying this
     * code.
     */
    private static final int REQUEST_CODE = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_head_portrait);
        ButterKnife.bind(this);
        // Registers this screen with the app's ActivityManager.
        ActivityManager.addActivity(this);

    }

    @OnClick({R.id.activity_headPortrait_back, R.id.activity_headPortrait_ImageView_man, R.id.activity_headPortrait_ImageView_woman, R.id.activity_headPortrait_ImageView_default, R.id.activity_headPortrait_Button_complete})
    public void onViewClicked(View view) {
        // Taps arriving too soon after the previous one are ignored for every button handled here.
        if (!FastClickUtils.isNotFastClick()){
            return;
        }
        switch (view.getId()) {
            case R.id.activity_headPortrait_back:
                finish();
                break;
            case R.id.activity_headPortrait_ImageView_man:
                // The icons shown double as the selection state: the complete branch reads them
                // back to decide which bundled file to upload.
                activityHeadPortraitImageViewMan.setImageResource(R.drawable.icon_man);
                activityHeadPortraitImageViewWoman.setImageResource(R.drawable.icon_no_woman);
                positon = 0;
                break;
            case R.id.activity_headPortrait_ImageView_woman:
                activityHeadPortraitImageViewMan.setImageResource(R.drawable.icon_no_man);
                activityHeadPortraitImageViewWoman.setImageResource(R.drawable.icon_woman);
                positon = 1;break;
            case R.id.activity_headPortrait_ImageView_default:
                // Choosing the default view greys out both gender icons so neither bundled-file
                // branch matches on complete, leaving the picker's request body in place.
                activityHeadPortraitImageViewMan.setImageResource(R.drawable.icon_no_man);
                activityHeadPortraitImageViewWoman.setImageResource(R.drawable.icon_no_woman);
                positon = 2;
                Single();
                break;
            case R.id.activity_headPortrait_Button_complete:
                // Disabled until an API callback re-enables it, so a second upload cannot start
                // while one is running.
                activityHeadPortraitButtonComplete.setEnabled(false);
                path = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator;
                // Falls back to the app cache directory when FileUtil reports no external storage.
                if (!FileUtil.isExistSD()) {
                    path = this.getCacheDir().getPath() + File.separator;
                }
                //男
                if (activityHeadPortraitImageViewMan.getDrawable().getCurrent().getConstantState() == ContextCompat.getDrawable(this, R.drawable.icon_man).getConstantState()) {
                    path += "nan_new.png";
                    file = new File(path);
                    requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                }
                //女
                else if (activityHeadPortraitImageViewWoman.getDrawable().getCurrent().getConstantState() == ContextCompat.getDrawable(this, R.drawable.icon_woman).getConstantState()) {
                    path += "nv_new.png";
                    file = new File(path);
                    requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                }
                // Runs even when neither gender icon matched, sending whatever requestBody the
                // picker last produced.
                updateUserInformation();
                break;
        }
    }

    /**
     * 使用Inputstream流比较通用,可以是任何格式的图片
     *
     * @param is
     * @return
     * @throws IOException
     */
    private byte[] InputStreamToByte(InputStream is) throws IOException {
        // Copies the stream one byte at a time until read returns -1. The input stream is not
        // closed here, so the caller still owns it.
        ByteArrayOutputStream bytestream = new ByteArrayOutputStream();
        int ch;
        while ((ch = is.read()) != -1) {
            bytestream.write(ch);
        }
        byte imgdata[] = bytestream.toByteArray();
        bytestream.close();
        return imgdata;
    }

    //单选
    public void Single() {

        // Opens the picker in single-selection mode with cropping and a camera option. The chosen
        // path comes back in onActivityResult under REQUEST_CODE.
        ImgSelConfig config = new ImgSelConfig.Builder(
                this,
                new ImageLoader() {
                    @Override
                    public void displayImage(Context context, String path, ImageView imageView) {
                        Glide.with(context).load(path).into(imageView);
                    }
                })
                // 是否多选, 默认true
                .multiSelect(false)
                // 确定按钮文字
                .btnText("Confirm")
                // 确定按钮文字颜色
                .btnTextColor(Color.WHITE)
                // 使用沉浸式状态栏
                .statusBarColor(Color.parseColor("#2B2C35"))
                //返回图标ResId
                .backResId(R.drawable.order_fanhui)
                .title("相册")
                .titleColor(Color.WHITE)
                .titleBgColor(Color.parseColor("#2B2C35"))
                .allImagesText("所有图片")
                .needCrop(true)
                .cropSize(1, 1, 200, 200)
                .needCamera(true)
                .maxNum(9)
                .build();

        ImgSelActivity.startActivity(this, config, REQUEST_CODE);
    }

    //多选
    public void MultiSelect() {
        // Multi-selection variant of the picker. It uses the same REQUEST_CODE, so results arrive
        // in the same onActivityResult branch.
        ImgSelConfig config = new ImgSelConfig.Builder(
                this,
                new ImageLoader() {
                    @Override
                    public void displayImage(Context context, String path, ImageView imageView) {
                        Glide.with(context).load(path).into(imageView);
                    }
                })
                // 是否多选, 默认true
                .multiSelect(true)
                // 是否记住上次选中记录, 仅当multiSelect为true的时候显示, 默认为true
                .rememberSelected(false)
                // 使用沉浸式状态栏
                .statusBarColor(Color.parseColor("#3F51B5"))
                .build();

        ImgSelActivity.startActivity(this, config, REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        /**
         * 结果回调
         */
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK && data != null) {
            // The picker returns its chosen paths as a string list under the "result" extra.
            List<String> pathList = data.getStringArrayListExtra("result");

            // A member id of 0 makes the result ignored: nothing is previewed and the request body
            // is left unchanged.
            if (CommonIntgerParameter.USER_MEMBER_ID != 0) {
                if (pathList != null) {
                    // Only the first returned path is used, even if several were returned.
                    file = new File(pathList.get(0));
                    // Shows the picked image cropped to a circle in the default view as a preview
                    // before upload.
                    Glide.with(this)
                            .load(pathList.get(0))
                            .transform(new GlideCircleTransform(this))
                            .into(activityHeadPortraitImageViewDefault);
                    requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                }
            }
        }
    }

    //修改用户信息接口
    private void updateUserInformation() {
        // Sends the member id, a null second argument and the current requestBody. Every callback
        // except onSubscribe re-enables the complete button.
        APIManager.getApiManagerInstance().updateUserInformation(new Observer<UpdateUserInformation>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onNext(@NonNull UpdateUserInformation updateUserInformation) {
                // Only a status of 200 counts as success; any other status shows the "try again
                // later" toast and keeps the screen open.
                if (updateUserInformation.getStatus() == 200) {

                    Toast.makeText(HeadPortraitActivity.this, "用户头像更新成功 ", Toast.LENGTH_SHORT).show();
                    // Event code 1001 carries the new icon URL returned by the server to EventBus
                    // subscribers, so other screens can refresh the avatar.
                    EventBusTypeObject eventBusTypeObject = new EventBusTypeObject(1001, updateUserInformation.getData().getIcon());
                    EventBus.getDefault().post(eventBusTypeObject);
                    // Dereferences file, which is set either by the picker result or by the
                    // complete branch before upload.
                    LogUtils.e("UpdateUserInformation>>" + file.getName());
                    // a custom picture (not one of the bundled defaults) counts towards the task
                    if (!file.getName().contains("_new.png")) {
                        TaskUtils.taskTodo(ConfigType.SCTX);
                    }
                    finish();
                } else {
                    Toast.makeText(HeadPortraitActivity.this, "头像更新频繁稍后再试 ", Toast.LENGTH_SHORT).show();
                }
                activityHeadPortraitButtonComplete.setEnabled(true);
            }

            @Override
            public void onError(@NonNull Throwable e) {
                // Failures only re-enable the button, with no message shown to the user.
                activityHeadPortraitButtonComplete.setEnabled(true);
            }

            @Override
            public void onComplete() {
                activityHeadPortraitButtonComplete.setEnabled(true);
            }
        }, CommonIntgerParameter.USER_MEMBER_ID, null, requestBody);

    }

}
