/*
 * Shows one image full screen. The URL comes from the "imageurl" extra and Glide loads it into a
 * draggable photo view. Tapping the image or dragging it away closes the screen. A save button
 * writes the displayed bitmap to local storage through FileUtils, and a toast reports the result.
 */
package com.syvonix.yanheng.somurgic.webview;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.activity.BaseSwipeActivity;
import com.syvonix.yanheng.somurgic.utils.FileUtils;
import com.syvonix.yanheng.somurgic.utils.StatusBarUtils;
import com.wingsofts.dragphotoview.DragPhotoView;

public class PhotoBrowserActivity extends BaseSwipeActivity {

    private String url;

    private int fadeIn = R.anim.fade_in;
    private int fadeOut = R.anim.fade_out;

    /**
     * lib: DragPhotoView
     */
    private DragPhotoView mPhotoView;

    /**
     * 保存到本地
     */
    private TextView mSaveTextView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_browser);


        mPhotoView = (DragPhotoView) findViewById(R.id.imageview);
        mSaveTextView = (TextView) findViewById(R.id.saveTv);
        // Dragging the image out and a single tap (below) both end the activity the same way.
        mPhotoView.setOnExitListener(new DragPhotoView.OnExitListener() {
            @Override
            public void onExit(DragPhotoView dragPhotoView, float v, float v1, float v2, float v3) {
                finish();
            }
        });
        mPhotoView.setOnTapListener(new DragPhotoView.OnTapListener() {
            @Override
            public void onTap(DragPhotoView dragPhotoView) {
                finish();
            }
        });

        StatusBarUtils.setFullAndTranslucent(this);

        // Same extra key that MJavascriptInterface fills in before starting this activity.
        url = getIntent().getStringExtra("imageurl");
        Glide.with(this).load(url).into(mPhotoView);

        mSaveTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                savePhotoToLocal();
            }
        });
    }

    @Override
    public void finish() {
        super.finish();
        // Passing 0 for both animations suppresses the default close transition, so the screen
        // vanishes at once after a tap or drag-out.
        overridePendingTransition(0, 0);
    }

    /**
     * 保存图片到本地
     */
    private void savePhotoToLocal() {
        if (mPhotoView != null) {
            // Saving only works once Glide has put a GlideBitmapDrawable into the view; while the
            // image is still loading, after a failed load, or with any other drawable type, the
            // save tap does nothing.
            if (!(mPhotoView.getDrawable() instanceof GlideBitmapDrawable)) {
                return;
            }
            GlideBitmapDrawable drawable = (GlideBitmapDrawable) mPhotoView.getDrawable();
            if (drawable == null) {
                return;
            }

            Bitmap bitmap = drawable.getBitmap();
            if (bitmap == null) {
                return;
            }
            // The callback's toasts are posted through runOnUiThread so they are shown on the main
            // thread whichever thread FileUtils reports from.
            FileUtils.savePhoto(this, bitmap, new FileUtils.SaveResultCallback() {
                @Override
                public void onSavedSuccess() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(PhotoBrowserActivity.this, "保存成功", Toast.LENGTH_SHORT).show();
                        }
                    });
                }

                @Override
                public void onSavedFailed() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(PhotoBrowserActivity.this, "保存失败", Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            });
        }
    }
}
