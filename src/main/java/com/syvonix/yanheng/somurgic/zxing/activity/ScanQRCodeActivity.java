/*
 * Reads camera preview frames, decodes a QR or Code 128 barcode from each, and passes the first
 * decoded text either back to the calling screen or to a server check of the sample code. onResume
 * opens the camera and registers this object as the preview callback and the preview display, and
 * onPause releases it, so each resume opens a fresh camera. Each frame goes to onPreviewFrame. A
 * successful decode sets handling, and later frames are then dropped. The flag is cleared only
 * when the sample check is refused or fails, so scanning resumes.
 */
package com.syvonix.yanheng.somurgic.zxing.activity;

import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Toast;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.api.bean.base.BaseBean;
import com.syvonix.yanheng.somurgic.api.manager.APIManager;
import com.syvonix.yanheng.somurgic.ui.bindcontroller.BindCollectorInspectorActivity;
import com.syvonix.yanheng.somurgic.ui.bindcontroller.bean.SampleType;
import com.syvonix.yanheng.somurgic.utils.view.BaseActivity;

import java.util.Arrays;
import java.util.EnumMap;
import java.util.Map;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 扫码：打开相机，把每一帧预览（NV21，亮度在前 width*height 字节）交给 ZXing 识别二维码/条码。
 * 相机是设备：真机上由 android.hardware.Camera 送帧；在 Robolectric 下 Camera 是它的 ShadowCamera，
 * 帧由 ShadowCamera.invokePreviewCallback(byte[]) 送进来（测试把一张编码好的二维码当作一帧送入）。
 * 识别出的文字：调用方用 startActivityForResult 打开时，以结果码 161、"qr_scan_result" 交回；
 * 直接打开时（我的采集器、我的页扫码绑定）当作样本编码去校验，通过后进入绑定页。
 */
public class ScanQRCodeActivity extends BaseActivity implements Camera.PreviewCallback, SurfaceHolder.Callback {

    /**
     * Result code sent together with the "qr_scan_result" extra when the screen was started for a
     * result.
     */
    public static final int RESULT_SCAN = 161;

    private Camera camera;
    private SurfaceView surfaceView;
    /**
     * One reader is reused for every frame: its hints are set once in onCreate, and it is reset
     * after each decode attempt.
     */
    private final MultiFormatReader reader = new MultiFormatReader();
    /** 识别出结果、等待处理时为 true，其间的帧不再识别。 */
    private boolean handling;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_qrcode);
        surfaceView = findViewById(R.id.scan_qrcode_preview);
        surfaceView.getHolder().addCallback(this);
        findViewById(R.id.scan_qrcode_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // With only QR and Code 128 allowed, the reader skips the other formats on every frame.
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, Arrays.asList(BarcodeFormat.QR_CODE, BarcodeFormat.CODE_128));
        reader.setHints(hints);
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // Any exception from opening or starting the camera ends the screen with the
            // permission toast. With no back-facing camera, open() returns null, and the call
            // after it fails into the same path.
            camera = Camera.open();
            camera.setPreviewCallback(this);
            // The surface may not exist yet on the first resume, so surfaceCreated sets the
            // display again once it does.
            camera.setPreviewDisplay(surfaceView.getHolder());
            camera.startPreview();
        } catch (Exception e) {
            Toast.makeText(this, "无法获取摄像头数据，请检查是否已经打开摄像头权限", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (camera != null) {
            // The callback is cleared before release so no frame reaches a released camera. The
            // field is set to null so surfaceCreated and a later onPause skip it.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        // Frames keep arriving while a result is handled, and they are dropped so that onScanned
        // runs once per accepted result.
        if (handling || data == null) {
            return;
        }
        // The preview size is read for each frame so the source covers the whole frame. It reads
        // the first width*height bytes as luminance, with no crop and no mirroring.
        Camera.Size size = camera.getParameters().getPreviewSize();
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, size.width, size.height,
                0, 0, size.width, size.height, false);
        try {
            String text = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source))).getText();
            // The flag is set before onScanned so that frames delivered during the server call are
            // ignored.
            handling = true;
            onScanned(text);
        } catch (ReaderException e) {
            // 这一帧里没有可识别的码，等下一帧
        } finally {
            // The reset runs after both a hit and a miss, so state from this frame does not carry
            // into the next decode.
            reader.reset();
        }
    }

    private void onScanned(String text) {
        // getCallingActivity is non-null only for startActivityForResult, so this choice decides
        // between returning the text and checking it as a sample code.
        if (getCallingActivity() != null) {
            Intent data = new Intent();
            data.putExtra("qr_scan_result", text);
            setResult(RESULT_SCAN, data);
            finish();
        } else {
            checkSampleSn(text);
        }
    }

    /**
     * 校验样本编码：通过则带着编码、样本类型和来源进入绑定页；否则显示服务器的提示，继续扫描。
     */
    private void checkSampleSn(final String sn) {
        APIManager.getApiManagerInstance().checkSampleSn(new Observer<BaseBean<SampleType>>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(BaseBean<SampleType> bean) {
                // Status 200 accepts the code. The sample type from the answer and the caller's
                // "from" extra (0 if absent) go with the code to the bind screen.
                if (bean.getStatus() == 200) {
                    Intent intent = new Intent(ScanQRCodeActivity.this, BindCollectorInspectorActivity.class);
                    intent.putExtra("sample_sn", sn);
                    intent.putExtra("sample_type", bean.getData().getSample_type());
                    intent.putExtra("from", getIntent().getIntExtra("from", 0));
                    startActivity(intent);
                    finish();
                } else {
                    Toast.makeText(ScanQRCodeActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                    // Clearing the flag lets the next frames be decoded, so the user can scan
                    // another code after the server's message.
                    handling = false;
                }
            }

            @Override
            public void onError(Throwable e) {
                Toast.makeText(ScanQRCodeActivity.this, "网络异常，请重试", Toast.LENGTH_SHORT).show();
                handling = false;
            }

            @Override
            public void onComplete() {
            }
        }, sn);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // camera is null before onResume and after onPause, and then the display is left to be set
        // at the next resume.
        if (camera != null) {
            try {
                camera.setPreviewDisplay(holder);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }
}
