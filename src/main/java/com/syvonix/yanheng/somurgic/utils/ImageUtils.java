package com.syvonix.yanheng.somurgic.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.utils.view.GlideRoundTransform;

public class ImageUtils {

    //加载方形图片（非圆角）
    public static void setImage(Context mContext, ImageView imageView, String url,int resourceId) {
        // Unlike setImage2, no error drawable is set.
        Glide.with(mContext).load(url)
                .placeholder(resourceId)
                .into(imageView);
    }
    //加载方形图片（非圆角 带异常图片）
    public static void setImage2(Context mContext, ImageView imageView, String url,int resourceId) {
        Glide.with(mContext).load(url)
                .placeholder(resourceId)
                .error(resourceId)
                .into(imageView);
    }
    //加载方形图片（圆角 带异常图片）
    public static void setRoundImage2(Context mContext, ImageView imageView, String url, int resourceId) {
        // Uses the same GlideRoundTransform value, 8, as setRoundImage; change both to keep the
        // corners alike.
        Glide.with(mContext).load(url)
                .placeholder(resourceId)
                .error(resourceId)
                .transform(new GlideRoundTransform(mContext, 8))
                .into(imageView);

    }

    //加载方形图片（非圆角 默认异常图片）
    public static void setImage(Context mContext, ImageView imageView, String url){
        // The gray background is both the placeholder and the error image.
        Glide.with(mContext).load(url)
                .placeholder(R.drawable.icon_gray_bg)
                .error(R.drawable.icon_gray_bg)
                .into(imageView);
    }
    //加载圆角图片（圆角 默认异常图片）
    public static void setRoundImage(Context mContext, ImageView imageView, String url){
        Glide.with(mContext).load(url)
                .placeholder(R.drawable.icon_gray_bg)
                .error(R.drawable.icon_gray_bg)
                .transform(new GlideRoundTransform(mContext, 8))
                .into(imageView);
    }
}
