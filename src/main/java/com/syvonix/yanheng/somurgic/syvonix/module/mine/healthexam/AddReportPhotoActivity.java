/*
 * Lets the user collect up to fifty photos of a health exam report from the camera or the album,
 * upload each one on its own request, and then submit the returned image URLs with the base
 * details read from InputExamBaseInfoActivity. Each PhotoInfo carries an upload status that drives
 * every decision: 0 means still to upload, 1 is set when its request starts, 2 on success and 3 on
 * failure. The finish button walks these statuses, and the confirm dialog then runs a batch upload
 * or submits at once. A failed photo can be retried alone through the adapter's reUpload callback;
 * that path refreshes only the grid and never submits. Successful URLs collect in urls, which
 * addHealthReport serialises as a JSON array.
 */
package com.syvonix.yanheng.somurgic.syvonix.module.mine.healthexam;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.api.bean.AddRecord;
import com.syvonix.yanheng.somurgic.api.bean.BaseBean;
import com.syvonix.yanheng.somurgic.api.bean.common.EventBusTypeObject;
import com.syvonix.yanheng.somurgic.api.common.CommonIntgerParameter;
import com.syvonix.yanheng.somurgic.api.manager.APIManager;
import com.syvonix.yanheng.somurgic.imagepicker.activity.PreViewImageActivity;
import com.syvonix.yanheng.somurgic.imagepicker.bean.PhotoInfo;
import com.syvonix.yanheng.somurgic.imagepicker.config.GalleryConfig;
import com.syvonix.yanheng.somurgic.imagepicker.config.GalleryPick;
import com.syvonix.yanheng.somurgic.imagepicker.inter.IHandlerCallBack;
import com.syvonix.yanheng.somurgic.imagepicker.loader.GlideImagerLoader;
import com.syvonix.yanheng.somurgic.syvonix.SyvonixActivity;
import com.syvonix.yanheng.somurgic.utils.FastClickUtils;
import com.syvonix.yanheng.somurgic.utils.UploadFileRequestBody;
import com.syvonix.yanheng.somurgic.utils.camera.CommonUtil;
import com.syvonix.yanheng.somurgic.utils.view.BaseActivity;
import com.syvonix.yanheng.somurgic.view.CancelDialog;
import com.syvonix.yanheng.somurgic.view.LoadingDialog;
import com.syvonix.yanheng.somurgic.view.ProgressBarDialog;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.PermissionNo;
import com.yanzhenjie.permission.PermissionYes;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as the adapter's retry callback and as the progress listener for every
 * UploadFileRequestBody it creates, so byte progress and retry requests both come back here.
 */
public class AddReportPhotoActivity extends BaseActivity implements ReportPhotoAdapter.UploadPhotoInterface, UploadFileRequestBody.ProgressListener {

    private static final String TAG = "AddReportPhotoActivity";
    @BindView(R.id.finish_textview_activity_addphoto)
    AppCompatTextView finishTv;
    @BindView(R.id.back_imageview_activity_addphoto)
    AppCompatImageView backImg;
    @BindView(R.id.photo_relativelayout_activity_add_report_photo)
    RelativeLayout photoRelativeLayout;
    @BindView(R.id.cancel_relativelayout_activity_add_report_photo)
    RelativeLayout cancelRelativeLayout;
    @BindView(R.id.camera_relativelayout_activity_add_report_photo)
    RelativeLayout cameraRelativeLayout;
    @BindView(R.id.selectphoto_relativelayout_activity_add_report_photo)
    LinearLayout selectPhotoLayout;
    @BindView(R.id.images_gridview_activity_addphoto)
    GridView imagesGridview;
    @BindView(R.id.cancel_reupload_relativelayout_activity_add_report_photo)
    RelativeLayout cancelReUploadRelativeLayout;
    @BindView(R.id.reupload_relativelayout_activity_add_report_photo)
    RelativeLayout reUploadRelative;
    @BindView(R.id.reupload_view_activity_add_report_photo)
    LinearLayout reUploadViewLayout;
    private static final int REQUEST_CODE_PERMISSION_MULTI = 200;
    private static final int REQUEST_CODE_SETTING = 300;
    private ReportPhotoAdapter mReportPhotoAdapter;
    /**
     * Backing list for the grid and the single source of upload status; positions in it are the
     * indexes used by the preview, retry and upload code.
     */
    private List<PhotoInfo> mReportPhotoList;
    private int uploadTotalNum; //上传总数
    private int uploadSuccessNum; //上传成功数
    private int needUploadTotalNum;//需要上传照片总数
    private List<String> path = new ArrayList<>();
    private UploadFileRequestBody mUploadFileRequestBody;
    private RequestBody requestBody;
    private File file;
    private LoadingDialog mLoadingDialog;
    /**
     * Row views of the photo being retried, stored by reUpload; reUploadPhoto and onProgress
     * dereference it, so it must be set before either runs.
     */
    private ReportPhotoAdapter.PhotoHolder mPhotoHolder;
    /**
     * True while a single-photo retry is running; it switches uploadPhotoFinish and onProgress
     * away from the batch progress dialog.
     */
    private boolean isReUpload = false;
    private ProgressBarDialog mProgressBarDialog;
    private CancelDialog mCancelDialog;
    /**
     * Shared index: the batch loop leaves it on the last pending photo, and reUpload overwrites it
     * with the photo chosen for a retry before reUploadPhoto reads it.
     */
    private int currentIndex;
    /**
     * Server URLs in the order responses arrived, not in grid order; removing an uploaded photo in
     * the preview also drops its URL so it is not submitted.
     */
    private List<String> urls = new ArrayList<>();
    /**
     * Holds every upload and submit subscription so onDestroy can dispose them together.
     */
    private CompositeDisposable mDisposables = new CompositeDisposable();
    /**
     * Chosen by the finish button: true sends the confirm dialog into a batch upload, false sends
     * it straight to addHealthReport.
     */
    private boolean needUploadImg = true;

    /**
     * Static launcher; it adds no extras because the screen reads its other inputs from
     * InputExamBaseInfoActivity when it submits.
     */
    public static void actionAddReportPhotoActivity(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, AddReportPhotoActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_report_photo);
        ButterKnife.bind(this);
        // initData must run first because initView hands the adapter and list created there to the
        // grid.
        initData();
        initView();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Both bottom panels are hidden each time the screen returns to the foreground, for
        // example after the gallery or the preview closes, so neither stays open behind the
        // result.
        reUploadViewLayout.setVisibility(View.GONE);
        selectPhotoLayout.setVisibility(View.GONE);
    }

    private void initView() {
        imagesGridview.setAdapter(mReportPhotoAdapter);
        mReportPhotoAdapter.setReportPhotoList(mReportPhotoList);
        imagesGridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // A click arriving too soon after the previous one, as judged by isNotFastClick,
                // is dropped.
                if (!FastClickUtils.isNotFastClick()) {
                    return;
                }
                // A position equal to the list size is the cell one past the last photo, which
                // opens the camera/album panel; any other position opens the preview with request
                // code 1, which onActivityResult matches.
                if (i == mReportPhotoList.size()) {
                    selectPhotoLayout.setVisibility(View.VISIBLE);
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("filePath", mReportPhotoList.get(i).path);
                    intent.putExtra("currentIndex", i);
                    intent.putExtra("totalNum", mReportPhotoList.size());
                    intent.setClass(
                            AddReportPhotoActivity.this,
                            PreViewImageActivity.class);
                    startActivityForResult(intent, 1);
                }

            }
        });
    }

    private void initData() {
        mLoadingDialog = new LoadingDialog(this);
        mReportPhotoAdapter = new ReportPhotoAdapter(this);
        mReportPhotoAdapter.setmUploadPhotoInterface(this);
        mReportPhotoList = new ArrayList<PhotoInfo>();
        mProgressBarDialog = new ProgressBarDialog(this);
        mCancelDialog = new CancelDialog(this);
        mCancelDialog.setTitleText("确定提交吗？");
        mCancelDialog.setContentText("确认后将无法修改，请谨慎操作。");
        mCancelDialog.setLeftBtnText("取消");
        mCancelDialog.setRightBtnText("确认");
        mCancelDialog.setRightBtnClickListener(new CancelDialog.onRightBtnClcikListener() {
            @Override
            public void onRightBtnClcik() {
                // Counts only status-0 photos as the batch total, so photos already uploaded are
                // not sent again; with statuses [2, 0, 0] the dialog reads "0 / 2" and the batch
                // finishes after two callbacks.
                if (needUploadImg) {
                    isReUpload = false;
                    uploadTotalNum = 0;
                    uploadSuccessNum = 0;
                    mProgressBarDialog.show();
                    mProgressBarDialog.setProgressbarProgress(0);
                    // The counters are reset before any request starts because uploadPhotoFinish
                    // compares uploadTotalNum with needUploadTotalNum to tell when the batch is
                    // done.
                    needUploadTotalNum = 0;
                    for (int i = 0; i < mReportPhotoList.size(); i++) {
                        if (mReportPhotoList.get(i).getUploadStatus() == 0) {
                            needUploadTotalNum++;
                        }
                    }
                    mProgressBarDialog.setProgressbarMax(needUploadTotalNum);
                    mProgressBarDialog.setText("0 / " + needUploadTotalNum);
                    uploadAllImage();
                } else {
                    addHealthReport();
                }
            }
        });
    }

    @OnClick({R.id.finish_textview_activity_addphoto,
            R.id.back_imageview_activity_addphoto,
            R.id.camera_relativelayout_activity_add_report_photo,
            R.id.photo_relativelayout_activity_add_report_photo,
            R.id.cancel_relativelayout_activity_add_report_photo,
            R.id.reupload_relativelayout_activity_add_report_photo,
            R.id.cancel_reupload_relativelayout_activity_add_report_photo,})
    public void onViewClicked(View view) {
        if (!FastClickUtils.isNotFastClick()) {
            return;
        }
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.back_imageview_activity_addphoto:
                finish();
                break;
            case R.id.finish_textview_activity_addphoto:
                // Three passes over the statuses run in order: any photo still uploading (1)
                // blocks with a toast, else any pending photo (0) opens the confirm dialog for a
                // batch upload, else the dialog opens for direct submission only if every photo is
                // 2.
                if (mReportPhotoList == null || mReportPhotoList.size() == 0) {
                    Toast.makeText(AddReportPhotoActivity.this, "请上传图片", Toast.LENGTH_SHORT).show();
                    return;
                }
                // isHaveUploadingImg carries the result from each pass to the next; once a pass
                // sets it true, the following passes are skipped.
                boolean isHaveUploadingImg = false;
                for (int i = 0; i < mReportPhotoList.size(); i++) {
                    if (mReportPhotoList.get(i).getUploadStatus() == 1) {
                        Toast.makeText(AddReportPhotoActivity.this, "请等待图片上传完成", Toast.LENGTH_SHORT).show();
                        isHaveUploadingImg = true;
                        break;
                    } else {
                        if (i == mReportPhotoList.size() - 1) {
                            isHaveUploadingImg = false;
                        }
                    }
                }
                if (!isHaveUploadingImg) {
                    for (int i = 0; i < mReportPhotoList.size(); i++) {
                        if (mReportPhotoList.get(i).getUploadStatus() == 0) {
                            needUploadImg = true;
                            isHaveUploadingImg = true;
                            mCancelDialog.show();
                            break;
                        } else {
                            if (i == mReportPhotoList.size() - 1) {
                                isHaveUploadingImg = false;
                            }
                        }
                    }
                }
                // Reached only when no photo is 1 or 0, so any status other than 2 means a failed
                // upload; with statuses [2, 3] the loop stops on index 1 and shows the
                // partial-failure toast without opening the dialog.
                if (!isHaveUploadingImg) {
                    for (int i = 0; i < mReportPhotoList.size(); i++) {
                        if (mReportPhotoList.get(i).getUploadStatus() == 2) {
                        } else {
                            Toast.makeText(AddReportPhotoActivity.this, "部分图片上传失败", Toast.LENGTH_SHORT).show();
                            break;
                        }
                        if (i == mReportPhotoList.size() - 1) {
                            needUploadImg = false;
                            mCancelDialog.show();
                        }
                    }
                }
                break;
            case R.id.camera_relativelayout_activity_add_report_photo:
                // The camera path only needs room for one more photo; when 50 are already present
                // it stops with a toast before opening anything.
                int allowPickedNum = 50 - mReportPhotoList.size();
                if (allowPickedNum <= 0) {
                    Toast.makeText(AddReportPhotoActivity.this, "最多只能选择50张照片", Toast.LENGTH_SHORT).show();
                    return;
                }
                // When CommonUtil reports the camera usable it opens at once; otherwise the
                // runtime permission flow runs and getMultiYes opens the camera later.
                if (CommonUtil.isCameraCanUse()) {
                    GalleryConfig config = new GalleryConfig.Builder()
                            .imageLoader(new GlideImagerLoader())    // ImageLoader 加载框架
                            .iHandlerCallBack(iHandlerCallBack)     // 监听接口
                            .provider("com.syvonix.yanheng.somurgic.provider")   // provider
                            .filePath("/Gallery/Pictures")          // 图片存放路径
                            .isOpenCamera(true)
                            .build();
                    GalleryPick.getInstance().setGalleryConfig(config).open(this);
                } else {
                    requestPermissions();
                }
                selectPhotoLayout.setVisibility(View.GONE);
                break;
            case R.id.photo_relativelayout_activity_add_report_photo:
                // The album allows at most nine picks per visit and never more than the room left
                // under fifty: 30 photos allow 9, 45 allow 5, 50 allow 0 and show the toast.
                allowPickedNum = 50 - mReportPhotoList.size();
                if (allowPickedNum > 9) {
                    allowPickedNum = 9;
                } else {
                    allowPickedNum = 50 - mReportPhotoList.size();
                }
                if (allowPickedNum <= 0) {
                    Toast.makeText(AddReportPhotoActivity.this, "最多只能选择50张照片", Toast.LENGTH_SHORT).show();
                    return;
                }
                GalleryConfig config = new GalleryConfig.Builder()
                        .imageLoader(new GlideImagerLoader())    // ImageLoader 加载框架
                        .iHandlerCallBack(iHandlerCallBack)     // 监听接口
                        .provider("com.syvonix.yanheng.somurgic.provider")   // provider
                        .pathList(path)                         // 记录已选的图片
                        .multiSelect(true)                      // 是否多选
                        .multiSelect(true, allowPickedNum)      // 配置是否多选的同时 配置多选数量
                        .maxSize(allowPickedNum)// 配置多选时 的多选数量
                        .crop(false)                             // 不开启裁剪功能
                        .crop(false, 1, 1, 500, 500)   // 配置裁剪功能的参数，裁剪比例 1:1
                        .isShowCamera(false)                     // 是否显示相机按钮
                        .filePath("/Gallery/Pictures")          // 图片存放路径
                        .build();
                GalleryPick.getInstance().setGalleryConfig(config).open(this);
                selectPhotoLayout.setVisibility(View.GONE);
                break;
            case R.id.cancel_relativelayout_activity_add_report_photo:
                selectPhotoLayout.setVisibility(View.GONE);
                break;
            case R.id.reupload_relativelayout_activity_add_report_photo:
                // Runs the retry for the photo and holder stored by the last reUpload call.
                reUploadViewLayout.setVisibility(View.GONE);
                reUploadPhoto();
                break;
            case R.id.cancel_reupload_relativelayout_activity_add_report_photo:
                reUploadViewLayout.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * Gallery result handler shared by the album, the camera and the post-permission camera paths.
     */
    IHandlerCallBack iHandlerCallBack = new IHandlerCallBack() {
        @Override
        public void onStart() {
            Log.i(TAG, "onStart: 开启");
        }

        @Override
        public void onSuccess(List<String> photoList) {
            Log.i(TAG, "onSuccess: 返回数据");
            // Each returned path is appended after the existing photos; the adapter is cleared and
            // given the whole list again so the grid redraws with the new entries.
            for (String s : photoList) {
                Log.i(TAG, s);
                mReportPhotoList.add(new PhotoInfo(s, "", 0L));
            }
            mReportPhotoAdapter.clear();
            mReportPhotoAdapter.setReportPhotoList(mReportPhotoList);
        }

        @Override
        public void onCancel() {
            Log.i(TAG, "onCancel: 取消");
        }

        @Override
        public void onFinish() {
            Log.i(TAG, "onFinish: 结束");
        }

        @Override
        public void onError() {
            Log.i(TAG, "onError: 出错");
        }
    };

    /**
     * Asks for CAMERA only; callback(this) makes AndPermission call the annotated getMultiYes or
     * getMultiNo below, and a rationale dialog is shown when the library asks for one.
     */
    private void requestPermissions() {
        AndPermission.with(getApplicationContext())
                .permission(Permission.CAMERA)
                .requestCode(REQUEST_CODE_PERMISSION_MULTI)
                .rationale(new RationaleListener() {
                    @Override
                    public void showRequestPermissionRationale(int requestCode, final Rationale rationale) {
                        AndPermission.rationaleDialog(AddReportPhotoActivity.this, rationale).show();
                    }
                })
                .callback(this)
                .start();
    }

    /**
     * 成功回调。
     */
    @PermissionYes(REQUEST_CODE_PERMISSION_MULTI)
    private void getMultiYes(@NonNull List<String> grantedPermissions) {
        // On phones flagged by CommonUtil.isSpecialPhone a granted permission does not guarantee a
        // working camera, so usability is checked again and an information-only dialog with a
        // single button is shown on failure.
        if (CommonUtil.isSpecialPhone) {
            if (CommonUtil.isCameraCanUse()) {
                GalleryConfig config = new GalleryConfig.Builder()
                        .iHandlerCallBack(iHandlerCallBack)  // 监听接口
                        .filePath("/Gallery/Pictures")          // 图片存放路径
                        .isOpenCamera(true).build();
                GalleryPick.getInstance().setGalleryConfig(config).open(this);
            } else {
                CancelDialog cancelDialog = new CancelDialog(AddReportPhotoActivity.this);
                cancelDialog.setLeftBtnVisibility(false);
                cancelDialog.setCancelBtnVisibility(false);
                cancelDialog.setTitleText("提示");
                cancelDialog.setContentText("无法获取摄像头数据，请检查是否已经打开摄像头权限");
                cancelDialog.setRightBtnText("确定");
                cancelDialog.show();
            }
        } else {
            GalleryConfig config = new GalleryConfig.Builder()
                    .iHandlerCallBack(iHandlerCallBack)  // 监听接口
                    .filePath("/Gallery/Pictures")          // 图片存放路径
                    .isOpenCamera(true).build();
            GalleryPick.getInstance().setGalleryConfig(config).open(this);
        }
    }

    /**
     * 失败回调。
     */
    @PermissionNo(REQUEST_CODE_PERMISSION_MULTI)
    private void getMultiNo(@NonNull List<String> deniedPermissions) {
        // 用户否勾选了不再提示并且拒绝了权限，那么提示用户到设置中授权。
        if (AndPermission.hasAlwaysDeniedPermission(AddReportPhotoActivity.this, deniedPermissions)) {
            // 用默认的提示语。
            AndPermission.defaultSettingDialog(SyvonixActivity.syvonixActivity, REQUEST_CODE_SETTING)
                    .setTitle("提示")
                    .setMessage(R.string.message_permission_failed)
                    .setPositiveButton("确定")
                    .setNegativeButton("取消", null)
                    .show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 comes from the preview opened in onItemClick; result code 4 with a valid
        // "postion" extra is treated as deleting that photo.
        if (requestCode == 1 && resultCode == 4) {
            int currentIndex = data.getIntExtra("postion", -1);
            if (currentIndex != -1) {
                // Only an uploaded photo (status 2) has an entry in urls; the first equal URL is
                // removed so that photo's image is left out of the submission.
                if (mReportPhotoList.get(currentIndex).getUploadStatus() == 2) {
                    for (int j = 0; j < urls.size(); j++) {
                        if (urls.get(j).equals(mReportPhotoList.get(currentIndex).url)) {
                            urls.remove(j);
                            break;
                        }
                    }
                }
                // The photo is removed after its URL lookup, since the lookup reads the photo at
                // that index.
                mReportPhotoList.remove(currentIndex);
                mReportPhotoAdapter.clear();
                mReportPhotoAdapter.setReportPhotoList(mReportPhotoList);
            }
        }
    }

    /**
     * Starts one request for each status-0 photo without waiting for earlier ones, so the uploads
     * run in parallel and finish in any order; uploadImage sets status 1 right away, which the
     * finish button then treats as uploading.
     */
    private void uploadAllImage() {
        for (int i = 0; i < mReportPhotoList.size(); i++) {
            if (mReportPhotoList.get(i).getUploadStatus() == 0) {
                currentIndex = i;
                file = new File(mReportPhotoList.get(i).path);
                RequestBody.create(MediaType.parse("multipart/form-data"), file);
                UploadFileRequestBody mUploadFileRequestBody = new UploadFileRequestBody(file, this);
                uploadImage(i, mUploadFileRequestBody);
            }

        }
    }


    public void reUploadPhoto() {
        isReUpload = true;
        mPhotoHolder.coveringLayout.setVisibility(View.VISIBLE);
        mPhotoHolder.progreebar.setVisibility(View.VISIBLE);
        mPhotoHolder.progressLayout.setVisibility(View.VISIBLE);
        mPhotoHolder.resultImg.setVisibility(View.GONE);
        // Uploads the photo at currentIndex as set by reUpload; the holder's progress views are
        // shown first so onProgress has something to update.
        file = new File(mReportPhotoList.get(currentIndex).path);
        RequestBody.create(MediaType.parse("multipart/form-data"), file);
        UploadFileRequestBody mUploadFileRequestBody = new UploadFileRequestBody(file, this);
        uploadImage(currentIndex, mUploadFileRequestBody);
    }

    /**
     * The photo is captured per request because the currentIndex field changes while several
     * uploads are in flight and photos can be removed. Results are written back to that photo.
     */
    private void uploadImage(final int currentIndex, RequestBody mUploadFileRequestBody) {
        // The PhotoInfo is resolved once, before the request, so the result is written to that
        // object even if the list shifts while the request is in flight.
        final PhotoInfo photoInfo = mReportPhotoList.get(currentIndex);
        photoInfo.setUploadStatus(1);
        Observer uploadPhotoObserver = new Observer<BaseBean<String>>() {

            @Override
            public void onSubscribe(@NonNull Disposable disposable) {
                mDisposables.add(disposable);
            }

            @Override
            public void onNext(@NonNull BaseBean<String> memberRegisterSecondBean) {
                // Status 200 counts as success and the returned data is kept as the photo's URL;
                // any other status, or a network error, marks the photo 3 so it can be retried.
                if (memberRegisterSecondBean.getStatus() == 200) {
                    urls.add(memberRegisterSecondBean.getData()); //记录服务器返回的图片地址
                    uploadSuccessNum++;
                    photoInfo.setUploadStatus(2);
                    photoInfo.url = memberRegisterSecondBean.getData();
                    uploadPhotoFinish(true);
                } else {
                    photoInfo.setUploadStatus(3);
                    uploadPhotoFinish(false);
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                photoInfo.setUploadStatus(3);
                uploadPhotoFinish(false);
            }

            @Override
            public void onComplete() {
            }
        };
        APIManager.getApiManagerInstance().uploadPhoto(uploadPhotoObserver, mUploadFileRequestBody);
    }


    private void uploadPhotoFinish(boolean isUploadSuccess) {
        // A retry only redraws the grid; it leaves the batch counters untouched and does not
        // submit, so the user presses finish again afterwards.
        if (isReUpload) {
            mReportPhotoAdapter.clear();
            mReportPhotoAdapter.setReportPhotoList(mReportPhotoList);
        } else {
            // Each finished request moves the dialog on by one whether it succeeded or not, so the
            // batch always ends after needUploadTotalNum callbacks.
            uploadTotalNum++;
            mProgressBarDialog.setProgressbarProgress(uploadTotalNum);
            mProgressBarDialog.setText(uploadTotalNum + " / " + needUploadTotalNum);
            if (uploadTotalNum == needUploadTotalNum) {
                mProgressBarDialog.dismiss();
                mReportPhotoAdapter.clear();
                mReportPhotoAdapter.setReportPhotoList(mReportPhotoList);
                //全部上传完后判断是否全部成功
                int isUploadSucessTotal = uploadTotalNum;
                int isUploadSuccessNum = uploadSuccessNum;
                // The report is submitted only if every photo ends at status 2; with three
                // pending, two successes and one failure, the count reaches 3, the loop stops at
                // the failed photo, and nothing is submitted.
                for (int i = 0; i < mReportPhotoList.size(); i++) {
                    if (mReportPhotoList.get(i).getUploadStatus() == 2) {

                    } else {
                        break;
                    }
                    if (i == mReportPhotoList.size() - 1) {
                        addHealthReport();
                    }
                }
            }
        }
    }

    /**
     * Called by the adapter when a photo's retry control is tapped; it only records the target and
     * shows the retry panel, and the upload itself waits for the reupload button.
     */
    @Override
    public void reUpload(int currentIndex, ReportPhotoAdapter.PhotoHolder photoHolder) {
        this.mPhotoHolder = photoHolder;
        this.currentIndex = currentIndex;
        reUploadViewLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Drives a progress bar only during a retry; batch uploads advance the dialog per finished
     * file instead. The long is cast to int before the division, so 25000 total bytes gives a
     * maximum of 2500.
     */
    @Override
    public void onProgress(long num, long toalNum, boolean isFinish) {
        if (isReUpload) {
            mPhotoHolder.progreebar.setMax((int) toalNum / 10);
            mPhotoHolder.progreebar.setProgress((int) num / 10);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Finishes on back press and still hands the event to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Disposing every pending subscription stops upload and submit callbacks from reaching
        // dialogs and views after the activity is destroyed.
        mDisposables.clear();
        super.onDestroy();
    }

    /**
     * Submits the report with the URLs collected so far and the member id; the other fields are
     * read from the live InputExamBaseInfoActivity instance, which must still exist.
     */
    private void addHealthReport() {
        String[] urlStrArray = new String[urls.size()];
        for (int i = 0; i < urls.size(); i++) {
            urlStrArray[i] = urls.get(i);
        }
        // The URLs are copied into an array and serialised by fastjson into one JSON array string,
        // such as ["u1","u2"] for two uploads.
        String imgUrls = JSON.toJSONString(urlStrArray);
        mLoadingDialog.show();
        Observer<AddRecord> addRecordObserver = new Observer<AddRecord>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
                mDisposables.add(d);
            }

            @Override
            public void onNext(@NonNull AddRecord addRecord) {
                mLoadingDialog.dismiss();
                // On status 200 the whole add-report flow is closed, including the two earlier
                // activities, and the EventBus event is posted after finish(); other statuses keep
                // the screen open and show the server message.
                if (addRecord.getStatus() == 200) {
                    AddReportActivity.finishCurrentActivity();
                    InputExamBaseInfoActivity.finishCurrentActivity();
                    finish();
                    EventBusTypeObject<String> eventBusTypeObject = new EventBusTypeObject<String>(2301, "xx");
                    EventBus.getDefault().post(eventBusTypeObject);
                } else {
                    Toast.makeText(AddReportPhotoActivity.this, "上传失败" + addRecord.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                // A network failure only hides the loading dialog and shows a toast, so the photos
                // and URLs are kept for another attempt.
                Log.d(TAG, "onError: ----->" + e.toString());
                mLoadingDialog.dismiss();
                Toast.makeText(AddReportPhotoActivity.this, "网络异常，请用户检查网络后后提交重试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onComplete() {

            }
        };
        APIManager.getApiManagerInstance().addHealthRecord(addRecordObserver,
                CommonIntgerParameter.USER_MEMBER_ID, InputExamBaseInfoActivity.getmInputExamBaseInfoActivity().getBirthday(), InputExamBaseInfoActivity.getmInputExamBaseInfoActivity().getOrgId(), InputExamBaseInfoActivity.getmInputExamBaseInfoActivity().getName(),
                InputExamBaseInfoActivity.getmInputExamBaseInfoActivity().getExamTime(), InputExamBaseInfoActivity.getmInputExamBaseInfoActivity().getSex(),
                imgUrls);
    }
}
