/*
 * Shows a gene result for one sample, either as a server-supplied image or as a web page, and lets
 * the user share or save a screenshot of it. Sample id, serial, sex and name come from the
 * launching intent, or from saved state after recreation. initData fetches XgeneInfo: when its
 * image flag is set, Glide loads the first result image into two ImageViews; otherwise, or on a
 * request error, the WebView is configured and opened with sid, samsn and sex as query parameters.
 * The share button opens a dialog whose choices capture the root ScrollView after a short delay.
 * In web mode they also capture the whole page to a fixed file and upload it, at most once,
 * tracked by isIma and isCrop.
 */
package com.syvonix.yanheng.somurgic.syvonix.module.gene;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.syvonix.yanheng.somurgic.App;
import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.activity.BaseSwipeActivity;
import com.syvonix.yanheng.somurgic.api.bean.UploadXgeneInfo;
import com.syvonix.yanheng.somurgic.api.bean.XgeneInfo;
import com.syvonix.yanheng.somurgic.api.common.CommonIntgerParameter;
import com.syvonix.yanheng.somurgic.api.manager.APIManager;
import com.syvonix.yanheng.somurgic.utils.H5Utils;
import com.syvonix.yanheng.somurgic.utils.SharedUtils;
import com.syvonix.yanheng.somurgic.utils.ZhugeUtils;
import com.syvonix.yanheng.somurgic.utils.dialog.shared.NewSharedDialog;
import com.syvonix.yanheng.somurgic.utils.log.LogUtil;
import com.syvonix.yanheng.somurgic.view.MWebview;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Calendar;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class XgeneActivity extends BaseSwipeActivity {
    /**
     * Base page address; initData appends the sid, samsn and sex query parameters.
     */
    private String url="";
    /**
     * Copied from the response's image flag in onNext. When true, the share paths skip the page
     * snapshot and the upload. It stays false if the request fails.
     */
    private boolean isIma=false;
    @BindView(R.id.imag_back)
    ImageView imagBack;
    @BindView(R.id.web_xgene)
    ImageView webXgene;
    @BindView(R.id.share_btn_me)
    TextView shareBtn;
    @BindView(R.id.lv_root_view)
    ScrollView root;
    @BindView(R.id.title_text)
    TextView title_text;
    @BindView(R.id.xname)
    TextView xname;
    @BindView(R.id.content_view)
    ScrollView content_view;
    @BindView(R.id.web_xgene_view)
    MWebview webxgeneview;
    @BindView(R.id.view_webimag_my)
    ImageView view_webimag_my;
    private NewSharedDialog mSharedDialog;
    @BindView(R.id.text_title1)
    TextView text_title1;
    @BindView(R.id.text_title2)
    TextView text_title2;
    @BindView(R.id.top_title1)
    TextView top_title1;
    @BindView(R.id.top_title2)
    TextView top_title2;
    /**
     * Becomes true after the first page capture and upload from any share choice, so later choices
     * skip both. The back button also sets it.
     */
    private boolean isCrop=false;
    private String sid;
    private String samsn;
    private String sex;
    private String name;
    /**
     * Absolute path of the fixed upload file, written by viewSaveToImage(WebView) and read by
     * upLoadXgene; null until the first capture succeeds in opening the file.
     */
    private String mimagepath;
    /**
     * Set only by viewSaveToImage(ScrollView, true) after a complete write; reset to null at the
     * start of each such call.
     */
    private String sharepath;
    /**
     * Reused for every share choice; each choice overwrites the same key before the event is
     * counted.
     */
    private JSONObject eventObject = new JSONObject();
    /**
     * Kept so onDestroy can cancel the sample request.
     */
    private Disposable mXgeneDisposable;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xgene);
        ButterKnife.bind(this);
        LogUtil.e("xgene","1111");
        // A transparent background lets the layout behind the WebView show until the page
        // paints.
        webxgeneview.setBackgroundColor(Color.TRANSPARENT);
        initListener();
        // These extra keys, including "sapmleSN", must match the keys the launching code uses, or
        // the fields stay null.
        Intent intent = getIntent();
        sid = intent.getStringExtra("sampleId");
        samsn = intent.getStringExtra("sapmleSN");
        sex = intent.getStringExtra("sex");
        name = intent.getStringExtra("sample_name");
        // Restored state overrides the intent values. The static member id is restored too,
        // because a recreated process starts with a fresh static value.
        if (savedInstanceState!=null){
            CommonIntgerParameter.USER_MEMBER_ID = savedInstanceState.getInt("USER_MEMBER_ID");
            sid = savedInstanceState.getString("sid");
            samsn = savedInstanceState.getString("samsn");
            sex = savedInstanceState.getString("sex");
            name = savedInstanceState.getString("name");
        }
        url="https://www.example/web_app/app/xgene.html?";
        // Sex "2" replaces both pairs of title texts; any other value keeps the layout's texts.
        if (TextUtils.equals(sex,"2")){
            text_title1.setText("在基因中");
            text_title2.setText("遇见一个独特的我");
            top_title1.setText("在基因中");
            top_title2.setText("遇见一个独特的我");
        }
        // Serials "230" and "231" replace the name with a fixed label before the two titles are
        // built from it.
        if (TextUtils.equals(samsn,"230")||TextUtils.equals(samsn,"231")){
            name="我";
        }
        title_text.setText(name+"的X-GENE");
        xname.setText(name+"的");
        // Called last, because the request parses sid and sex, which are only final after the
        // restore above.
        initData();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putInt("USER_MEMBER_ID", CommonIntgerParameter.USER_MEMBER_ID);
        outState.putString("sid", sid);
        outState.putString("samsn", samsn);
        outState.putString("sex", sex);
        outState.putString("name", name);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        // Disposing stops a late response from touching views after the activity is gone.
        if (mXgeneDisposable != null) {
            mXgeneDisposable.dispose();
        }
        super.onDestroy();
    }

    /**
     * sid and sex are parsed before the request is made. A null or non-numeric value throws
     * NumberFormatException here and no request is sent.
     */
    private void initData(){
       APIManager.getApiManagerInstance().getXGeneSample(new Observer<XgeneInfo>() {
           @Override
           public void onSubscribe(Disposable d) {
               mXgeneDisposable = d;
           }
           @Override
           public void onNext(XgeneInfo xgeneInfo) {
               // A status other than 200 shows neither the image nor the page.
               if (xgeneInfo.getStatus()==200){
                  isIma = xgeneInfo.getData().isImg_show();
                  if (xgeneInfo.getData().isImg_show()){
                      webxgeneview.setVisibility(View.GONE);
                      view_webimag_my.setVisibility(View.VISIBLE);
                      // Only the first result entry is used. The same picture also goes into
                      // webXgene, so the share screenshot has it without a page snapshot.
                      Glide.with(XgeneActivity.this).load(xgeneInfo.getData().getResult().get(0).getImg()).into(view_webimag_my);
                      Glide.with(XgeneActivity.this).load(xgeneInfo.getData().getResult().get(0).getImg()).into(webXgene);
                      String url1=url+"sid="+sid+"&samsn="+samsn+"&sex="+sex;
                      LogUtil.d("xgene",url1+"0122222");
                  }else{
                      initWebView();
                      String url1=url+"sid="+sid+"&samsn="+samsn+"&sex="+sex;
                      LogUtil.d("xgene",url1+"0122222");
                      webxgeneview.loadUrl(url1);
                  }
               }
           }

           // On failure the web page is shown, as in the non-image case.
           @Override
           public void onError(Throwable e) {
               initWebView();
               String url1=url+"sid="+sid+"&samsn="+samsn+"&sex="+sex;
               LogUtil.d("xgene",url1+"0122222");
               webxgeneview.loadUrl(url1);
           }

           @Override
           public void onComplete() {

           }
            }, Integer.parseInt(sid),samsn,Integer.parseInt(sex));

    }
    private void initListener() {
        shareBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
              // In web mode the page as currently rendered is copied into webXgene before the
              // dialog opens. Image mode already filled it in onNext.
              if (!isIma) {
                  Bitmap mbBitmap = H5Utils.getViewBitmap(webxgeneview);
                  webXgene.setImageBitmap(mbBitmap);
              }
                ZhugeUtils.count("基因-XGENE-分享");
                showShareDialog();
            }
        });


        imagBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isCrop=true;
                ZhugeUtils.count("基因-我的XGENE-返回");
                finish();
            }
        });
    }


    /**
     * Runs on every web-mode response before loadUrl. JavaScript is on, and the page may open
     * windows by itself.
     */
    private void initWebView() {
        WebSettings mwebSettings = webxgeneview.getSettings();
        mwebSettings.setSupportZoom(true);
        mwebSettings.setBuiltInZoomControls(true);
        mwebSettings.supportMultipleWindows();
        mwebSettings.setNeedInitialFocus(true);
        mwebSettings.setLoadsImagesAutomatically(true);
        mwebSettings.setUseWideViewPort(true);
        mwebSettings.setLoadWithOverviewMode(true);
        mwebSettings.setJavaScriptEnabled(true);
        mwebSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // With DOM storage, database and app cache off, and the cache mode below, each load
        // fetches the page from the network.
        mwebSettings.setDomStorageEnabled(false);
        mwebSettings.setDatabaseEnabled(false);
        mwebSettings.setAppCacheEnabled(false);
        mwebSettings.setDefaultTextEncodingName("utf-8");
        mwebSettings.setAppCachePath(getApplicationContext().getDir("cache", MODE_PRIVATE).getPath());
        mwebSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        mwebSettings.setAllowFileAccess(true);
        // A fixed 100% text zoom keeps the page layout independent of the system font size.
        webxgeneview.getSettings().setTextZoom(100);
        webxgeneview.setWebViewClient(new WebViewClient() {
            // Returning true after loadUrl keeps every link inside this WebView instead of handing
            // it to another app.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                LogUtil.d("xgene",url+"3333");
                view.loadUrl(url);
                return true;
            }


            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                ZhugeUtils.count("【页面】基因-我的XGENE页");

            }
        });

        webxgeneview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }
        });

    }

    /**
     * 将ScrollView转换成Bitmap，isWechat为true时同时保存到SD卡并通知图库扫描。
     *
     * @param scrollView
     * @param isWechat
     * @return
     */


    private Bitmap viewSaveToImage(ScrollView scrollView, boolean isWechat) {
        // A white background makes the cached capture opaque. The caller owns the returned bitmap
        // and recycles it.
        scrollView.setDrawingCacheEnabled(true);
        scrollView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        scrollView.setDrawingCacheBackgroundColor(Color.WHITE);
        // 获取控件的截图bitmap对象
        Bitmap viewBitmap = getBitmapByView(scrollView);
        // A plain capture returns at once and leaves sharepath as it was.
        if (isWechat == false) {
            return viewBitmap;
        }
        // Cleared first so callers can tell a failed write from an earlier success.
        sharepath = null;

        // 存储的路径，获取SD卡路径
        String imagePath = "";
        try {
            // 将bitmap转换成文件保存到指定的目录下
            String status = Environment.getExternalStorageState();
            if (!status.equals(Environment.MEDIA_MOUNTED)) { // 如果状态不是mounted，无法读写
                throw new Exception("创建文件失败!");
            }
            File file = Environment.getExternalStorageDirectory();
            // Named by the current time in milliseconds, so each save creates a new file at the
            // storage root instead of overwriting.
            File imgFile = new File(file, Calendar.getInstance().getTimeInMillis() + ".png");
            File dirsFile = new File("");
            // 声明输出流
            FileOutputStream os = new FileOutputStream(imgFile);
            imagePath = imgFile.getAbsolutePath();
            // 压缩图片，参数：压缩格式、压缩比例(0-100)、输出流
            viewBitmap.compress(Bitmap.CompressFormat.PNG, 90, os);
            os.flush();
            os.close();
            // sharepath is set only after the bitmap is written and the stream closed. If the
            // write fails, sharepath stays null.
            sharepath=imagePath;
            // The scan broadcast makes the new file show up in the system gallery.
            if (isWechat) {
                // 该广播即使多媒体扫描的结果广播，扫描结束后即可在系统图库中找到这张图片
                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                intent.setData(Uri.fromFile(imgFile));
                sendBroadcast(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.e("imagePath", "imagePath------:" + imagePath);
        scrollView.destroyDrawingCache();
        return viewBitmap;

    }

    /**
     * Captures the whole web page into the fixed file up_syvonix_img.png, overwriting the previous
     * one, and records its path in mimagepath for upLoadXgene. If storage is not mounted or the
     * stream cannot open, mimagepath keeps its earlier value, which is null on first use.
     */
    private void viewSaveToImage(WebView scrollView) {
        // mimagepath is assigned as soon as the stream opens, before the bitmap is written.
        scrollView.setDrawingCacheEnabled(true);
        scrollView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        scrollView.setDrawingCacheBackgroundColor(Color.WHITE);
        // 获取网页的截图bitmap对象
        Bitmap viewBitmap = H5Utils.captureWebView(scrollView);
        // 存储的路径，获取SD卡路径
        String imagePath = "";
        try {
            // 将bitmap转换成文件保存到指定的目录下
            String status = Environment.getExternalStorageState();
            if (!status.equals(Environment.MEDIA_MOUNTED)) { // 如果状态不是mounted，无法读写
                throw new Exception("创建文件失败!");
            }
            File file = Environment.getExternalStorageDirectory();
            File imgFile = new File(file, "up_syvonix_img.png");
            // 声明输出流
            FileOutputStream os = new FileOutputStream(imgFile);
            imagePath = imgFile.getAbsolutePath();
            mimagepath=imagePath;
            // 压缩图片，参数：压缩格式、压缩比例(0-100)、输出流
            viewBitmap.compress(Bitmap.CompressFormat.PNG, 90, os);
            os.flush();
            os.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.e("imagePath", "imagePath------:" + imagePath);
        scrollView.destroyDrawingCache();
    }

    /**
     * Height is the sum of the children's heights, not the visible height. For example, a 720-wide
     * view with children of 800 and 400 gives a 720×1200 bitmap. RGB_565 has no alpha channel.
     * Each child's background is set to black, and that change stays on the view. A total height
     * of 0 makes createBitmap throw.
     */
    public static Bitmap getBitmapByView(ScrollView scrollView) {
        int h = 0;
        Bitmap bitmap = null;
        for (int i = 0; i < scrollView.getChildCount(); i++) {
            h += scrollView.getChildAt(i).getHeight();
            scrollView.getChildAt(i).setBackgroundColor(
                    Color.parseColor("#000000"));
        }
        // 创建对应大小的bitmap
        bitmap = Bitmap.createBitmap(scrollView.getWidth(), h,
                Bitmap.Config.RGB_565);
        final Canvas canvas = new Canvas(bitmap);
        scrollView.draw(canvas);
        return bitmap;
    }
    /**
     * Sends the captured page file as the request body, with sid parsed again and a fixed platform
     * value.
     */
    private  void  upLoadXgene(){
        // 截图未能保存时没有可上传的文件
        if (mimagepath == null) {
            return;
        }
        File file=new File(mimagepath);
        RequestBody quessBody = RequestBody.create(
                MediaType.parse("multipart/form-data"), file);
        APIManager.getApiManagerInstance().upLoadXgene(new Observer<UploadXgeneInfo>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(UploadXgeneInfo uploadXgeneInfo) {
                // The file is deleted only on status 200. After an error it stays, and the next
                // capture overwrites it.
                if (uploadXgeneInfo.getStatus()==200){
                   fileDelete(mimagepath);
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        },Integer.parseInt(sid),"Android",quessBody);
    }

    /**
     * 删除单个文件
     * @param   filePath    被删除文件的文件名
     * @return 文件删除成功返回true,否则返回false
     */
    public boolean fileDelete(String filePath){
        File file = new File(filePath);
        if (!file.exists()){
            return  false;
        }else {
            return file.delete();
        }
    }
    /**
     * Checks that WeChat is installed first. Without it no dialog opens, so the save-image choice
     * is also unavailable.
     */
    private  void showShareDialog(){
        ZhugeUtils.count("基因-我的XGENE-分享卡片");
        final IWXAPI api = App.getApp().getApi();
        boolean status = api.isWXAppInstalled();
        if (!status) {
            Toast.makeText(XgeneActivity.this, "您没有安装微信", Toast.LENGTH_SHORT).show();
            return;
        }
        mSharedDialog = new NewSharedDialog(XgeneActivity.this, new NewSharedDialog.MSharedDialogClick() {
            @Override
            public void OnSharedWechat() {
                try {
                    eventObject.put("去向", "微信好友");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                ZhugeUtils.EventCount(eventObject, "XGENE分享");
                // The capture runs 100 ms later on the main thread, after the dismiss below has
                // already been called.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Bitmap bitmap = viewSaveToImage(root, false);
                        // A chat share sends the bitmap itself, so no file is written. Recycling
                        // right after the call assumes the share code has finished reading the
                        // pixels by then.
                        SharedUtils.shareBitmap2Wechat(api, SendMessageToWX.Req.WXSceneSession, bitmap);
                        bitmap.recycle();
                        // Only in web mode, and only the first time any choice runs, is the full
                        // page saved and uploaded.
                        if (!isIma) {
                            if (isCrop == false) {
                                viewSaveToImage(webxgeneview);
                                upLoadXgene();
                                isCrop = true;
                            }
                        }
                    }

                }, 100);
                mSharedDialog.dismiss();
            }

            @Override
            public void OnSharedWechatMoments() {
                try {
                    eventObject.put("去向", "朋友圈");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                ZhugeUtils.EventCount(eventObject, "XGENE分享");
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // A moments share passes sharepath, so the screenshot must first be
                        // written with isWechat true. If that write fails, sharepath is null and
                        // nothing is shared.
                        Bitmap bitmap = viewSaveToImage(root, true);
                        if (sharepath != null) {
                            SharedUtils.shareBitmap2Wechat(api, SendMessageToWX.Req.WXSceneTimeline, sharepath);
                        } else {
                            Toast.makeText(XgeneActivity.this, "保存图片失败", Toast.LENGTH_SHORT).show();
                        }
                        bitmap.recycle();
                        if (!isIma) {
                            if (isCrop == false) {
                                viewSaveToImage(webxgeneview);
                                upLoadXgene();
                                isCrop = true;
                            }
                        }
                    }

                }, 100);
                mSharedDialog.dismiss();
            }

            @Override
            public void OnSaveImag() {
                try {
                    eventObject.put("去向", "保存图片");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                ZhugeUtils.EventCount(eventObject, "XGENE分享");
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The bitmap is only needed on disk, so it is recycled right away. The
                        // toast reports whether the write succeeded.
                        viewSaveToImage(root, true).recycle();
                        Toast.makeText(XgeneActivity.this, sharepath != null ? "保存图片成功" : "保存图片失败", Toast.LENGTH_LONG).show();
                        if (!isIma) {
                            if (isCrop == false) {
                                viewSaveToImage(webxgeneview);
                                upLoadXgene();
                                isCrop = true;
                            }
                        }

                    }

                }, 100);
                mSharedDialog.dismiss();
            }
        });
        mSharedDialog.showDialog();
    }

}
