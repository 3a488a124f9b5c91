/*
 * Builds WeChat share messages, either a web link or an image taken from a bitmap or a file, and
 * hands them to an IWXAPI. Each public method fills a WXMediaMessage and attaches a thumbnail from
 * thumb when it has a bitmap. It then passes the message to send, which adds a unique transaction
 * id and maps type to a scene.
 */
package com.syvonix.yanheng.somurgic.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.io.ByteArrayOutputStream;

/**
 * 微信分享。type 0 = 好友（WXSceneSession），1 = 朋友圈（WXSceneTimeline）。
 */
public class SharedUtils {

    private static final int THUMB_SIZE = 150;

    /**
     * 分享网页：链接、标题、描述和缩略图（bmp 可为 null）。
     */
    public static void share2Wechat(IWXAPI api, int type, String url, String title, String desc, Bitmap bmp) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = desc;
        if (bmp != null) {
            // Without bmp the message carries no thumbData.
            msg.thumbData = thumb(bmp);
        }
        send(api, type, "webpage", msg);
    }

    /**
     * 分享图片。
     */
    public static void shareBitmap2Wechat(IWXAPI api, int type, Bitmap bitmap) {
        WXImageObject imgObj = new WXImageObject(bitmap);
        WXMediaMessage msg = new WXMediaMessage(imgObj);
        // thumb leaves bitmap untouched, so the full image and its thumbnail are both sent.
        msg.thumbData = thumb(bitmap);
        send(api, type, "img", msg);
    }

    /**
     * 分享本地图片文件。
     */
    public static void shareBitmap2Wechat(IWXAPI api, int type, String imagePath) {
        WXImageObject imgObj = new WXImageObject();
        imgObj.setImagePath(imagePath);
        WXMediaMessage msg = new WXMediaMessage(imgObj);
        // The whole file is decoded only to make the thumbnail; a path that is not a readable
        // image leaves the thumbnail out but still sends.
        Bitmap bmp = BitmapFactory.decodeFile(imagePath);
        if (bmp != null) {
            msg.thumbData = thumb(bmp);
        }
        send(api, type, "img", msg);
    }

    private static void send(IWXAPI api, int type, String kind, WXMediaMessage msg) {
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The kind prefix and the current milliseconds give each request a distinct id, for
        // example img followed by the time.
        req.transaction = kind + System.currentTimeMillis();
        req.message = msg;
        // Any type other than the timeline scene falls back to the session scene, so 2 or -1 also
        // shares to a single chat.
        req.scene = type == SendMessageToWX.Req.WXSceneTimeline ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
    }

    /**
     * 微信要求缩略图不超过 32K：缩到 150 像素见方再压成 JPEG。
     */
    private static byte[] thumb(Bitmap bmp) {
        // Scaling to a fixed 150 by 150 ignores aspect ratio, so a 1080 by 1920 image is squashed
        // into a square.
        Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, THUMB_SIZE, THUMB_SIZE, true);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        thumbBmp.compress(Bitmap.CompressFormat.JPEG, 85, out);
        // createScaledBitmap can return the source itself when the size already matches, so
        // recycling is skipped then to keep the caller's bitmap usable.
        if (thumbBmp != bmp) {
            thumbBmp.recycle();
        }
        return out.toByteArray();
    }
}
