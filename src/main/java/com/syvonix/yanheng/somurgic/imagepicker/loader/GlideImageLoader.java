/*
 * Loads banner images with Glide, passing the path object unchanged to Glide's load.
 */
package com.syvonix.yanheng.somurgic.imagepicker.loader;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.youth.banner.loader.ImageLoader;

/**
 * 用 Glide 加载轮播图的图片
 */
public class GlideImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // The request is tied to the given context's lifecycle through Glide.with.
        Glide.with(context).load(path).into(imageView);
    }
}
