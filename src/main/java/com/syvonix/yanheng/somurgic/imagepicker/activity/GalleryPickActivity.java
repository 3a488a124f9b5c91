/*
 * Image picker screen whose settings and result callback come from the config held by the
 * GalleryPick singleton. In camera mode it shows no layout: it launches the camera, and a
 * successful shot is returned as one path. Otherwise it shows a 3-column grid of gallery JPEG and
 * PNG files. Taps toggle paths in the selected list, capped at the configured maximum, and the
 * finish button returns them. Every exit goes through returnPhotos or cancel, which always end
 * with the callback's onFinish and then finish().
 */
package com.syvonix.yanheng.somurgic.imagepicker.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.imagepicker.bean.PhotoInfo;
import com.syvonix.yanheng.somurgic.imagepicker.config.GalleryConfig;
import com.syvonix.yanheng.somurgic.imagepicker.config.GalleryPick;
import com.syvonix.yanheng.somurgic.imagepicker.inter.IHandlerCallBack;
import com.syvonix.yanheng.somurgic.imagepicker.utils.ScreenUtils;
import com.syvonix.yanheng.somurgic.imagepicker.widget.GalleryImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 图片选择页：列出相册里的图片，勾选后点“完成”返回；
 * 设置为直接打开相机时只拍一张照片并返回。结果经 GalleryConfig 的 IHandlerCallBack 交给打开它的页面。
 */
public class GalleryPickActivity extends BaseActivity {

    /**
     * Request code for the camera activity; REQUEST_STORAGE is the code for the storage permission
     * request.
     */
    private static final int REQUEST_CAMERA = 1;
    private static final int REQUEST_STORAGE = 2;

    private GalleryConfig config;
    private IHandlerCallBack callBack;
    private final List<PhotoInfo> photos = new ArrayList<>();
    /**
     * Chosen file paths in tap order, seeded from the config's preselected list.
     */
    private final List<String> selected = new ArrayList<>();
    private TextView finishTv;
    private RecyclerView.Adapter<PhotoHolder> adapter;
    /**
     * File the camera writes to. It is kept in saved state, so a recreated screen can still check
     * it in onActivityResult.
     */
    private File cameraFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        config = GalleryPick.getInstance().getGalleryConfig();
        callBack = config.getIHandlerCallBack();
        if (config.isOpenCamera()) {
            // On recreation the camera is already open, so only the target file is restored and
            // the result is awaited. The early return leaves finishTv and adapter null in camera
            // mode.
            if (savedInstanceState != null && savedInstanceState.getString("camera_file") != null) {
                cameraFile = new File(savedInstanceState.getString("camera_file"));
            } else {
                openCamera();
            }
            return;
        }
        setContentView(R.layout.activity_gallery_pick);
        // Preselected paths count toward the maximum and show as ticked.
        selected.addAll(config.getPathList());
        finishTv = findViewById(R.id.finish_textview_gallery_pick);
        finishTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selected.isEmpty()) {
                    Toast.makeText(GalleryPickActivity.this, "请选择图片", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Passes a copy, so the callback's list does not share storage with selected.
                returnPhotos(new ArrayList<>(selected));
            }
        });
        findViewById(R.id.back_imageview_gallery_pick).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();
            }
        });
        updateFinishText();
        RecyclerView recyclerView = findViewById(R.id.photos_recyclerview_gallery_pick);
        // Three columns, matching the third-of-screen-width cell size set in the adapter.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new PhotoAdapter();
        recyclerView.setAdapter(adapter);
        // Reads the gallery only after storage permission is held. Otherwise loading waits for
        // onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            loadPhotos();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_STORAGE);
        }
    }

    /** Reads the gallery's images, newest first, skipping entries whose file is gone. */
    private void loadPhotos() {
        String[] projection = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.DATE_ADDED};
        // Only JPEG and PNG rows are returned, newest first by DATE_ADDED.
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection,
                MediaStore.Images.Media.MIME_TYPE + "=? or " + MediaStore.Images.Media.MIME_TYPE + "=?",
                new String[]{"image/jpeg", "image/png"}, MediaStore.Images.Media.DATE_ADDED + " DESC");
        // Cleared first, so a reload replaces the list rather than appending to it.
        photos.clear();
        if (cursor != null) {
            while (cursor.moveToNext()) {
                String path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
                // Skips rows with no path or whose file no longer exists on disk.
                if (path != null && new File(path).exists()) {
                    photos.add(new PhotoInfo(path,
                            cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME)),
                            cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATE_ADDED))));
                }
            }
            cursor.close();
        }
        // Runs even when the query returns no cursor, leaving an empty grid.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_STORAGE) {
            // A denied or empty result shows a toast and ends the picker through cancel.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                loadPhotos();
            } else {
                Toast.makeText(this, "请允许读取相册后重试", Toast.LENGTH_SHORT).show();
                cancel();
            }
        }
    }

    private void openCamera() {
        // Folder is the config's path under external storage. mkdirs is a no-op when it already
        // exists, and the file name is the current time in milliseconds.
        File dir = new File(Environment.getExternalStorageDirectory(), config.getFilePath());
        dir.mkdirs();
        cameraFile = new File(dir, System.currentTimeMillis() + ".jpg");
        // Falls back to the package name plus ".provider". getUriForFile throws if no FileProvider
        // is registered under that authority.
        String authority = config.getProvider() != null ? config.getProvider() : getPackageName() + ".provider";
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, authority, cameraFile));
        // Lets the camera app write into the content URI.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        // resolveActivity returns null when no app handles image capture. In camera mode that ends
        // the picker; in grid mode the screen stays open.
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivityForResult(intent, REQUEST_CAMERA);
        } else {
            Toast.makeText(this, "无法打开相机", Toast.LENGTH_SHORT).show();
            if (config.isOpenCamera()) {
                cancel();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores results from any other request code.
        if (requestCode != REQUEST_CAMERA) {
            return;
        }
        // Needs both RESULT_OK and the file on disk, since the camera may report success without
        // writing. In grid mode a failed shot leaves the screen open.
        if (resultCode == RESULT_OK && cameraFile.exists()) {
            // Lets the new photo show up in the device's gallery too.
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(cameraFile)));
            List<String> result = new ArrayList<>();
            result.add(cameraFile.getAbsolutePath());
            returnPhotos(result);
        } else if (config.isOpenCamera()) {
            cancel();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (cameraFile != null) {
            // Key must match the one onCreate reads when restoring.
            outState.putString("camera_file", cameraFile.getAbsolutePath());
        }
    }

    @Override
    public void onBackPressed() {
        // Back always goes through cancel, so the caller gets onCancel and onFinish.
        cancel();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the image loader's memory cache when the screen goes away, if a loader is set.
        if (config.getImageLoader() != null) {
            config.getImageLoader().clearMemoryCache();
        }
    }

    private void returnPhotos(List<String> paths) {
        // Order is onSuccess, then onFinish, then finish().
        callBack.onSuccess(paths);
        callBack.onFinish();
        finish();
    }

    private void cancel() {
        callBack.onCancel();
        callBack.onFinish();
        finish();
    }

    private void updateFinishText() {
        // With 2 paths picked and a maximum of 9, the count shown is "(2/9)".
        finishTv.setText("完成(" + selected.size() + "/" + config.getMaxSize() + ")");
    }

    /**
     * Toggle: a picked path is removed; at the cap a toast shows and nothing changes; otherwise
     * the path is added. The checkbox is then set from the list, so it matches the real state even
     * when an add is refused.
     */
    private void onPhotoClicked(PhotoInfo photo, CheckBox checkBox) {
        if (selected.contains(photo.path)) {
            selected.remove(photo.path);
        } else if (selected.size() >= config.getMaxSize()) {
            Toast.makeText(this, "最多只能选择" + config.getMaxSize() + "张照片", Toast.LENGTH_SHORT).show();
        } else {
            selected.add(photo.path);
        }
        checkBox.setChecked(selected.contains(photo.path));
        updateFinishText();
    }

    static class PhotoHolder extends RecyclerView.ViewHolder {
        GalleryImageView imageView;
        CheckBox checkBox;

        PhotoHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.image_item_gallery_pick);
            checkBox = itemView.findViewById(R.id.check_item_gallery_pick);
        }
    }

    private class PhotoAdapter extends RecyclerView.Adapter<PhotoHolder> {

        @Override
        public PhotoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gallery_pick, parent, false);
            // Square cells one third of the screen width wide, matching the 3-column grid.
            int size = ScreenUtils.getScreenWidth(parent.getContext()) / 3;
            view.getLayoutParams().height = size;
            return new PhotoHolder(view);
        }

        @Override
        public void onBindViewHolder(final PhotoHolder holder, int position) {
            final PhotoInfo photo = photos.get(position);
            int size = ScreenUtils.getScreenWidth(GalleryPickActivity.this) / 3;
            // With no image loader set, the cell shows no picture.
            if (config.getImageLoader() != null) {
                config.getImageLoader().displayImage(GalleryPickActivity.this, GalleryPickActivity.this, photo.path, holder.imageView, size, size);
            }
            // Views are recycled, so each bind resets the tick from the selected list.
            holder.checkBox.setChecked(selected.contains(photo.path));
            // The listener is set on every bind, so it captures the photo now at this position.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onPhotoClicked(photo, holder.checkBox);
                }
            });
        }

        @Override
        public int getItemCount() {
            return photos.size();
        }
    }
}
