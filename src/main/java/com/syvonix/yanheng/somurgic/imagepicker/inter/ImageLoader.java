/*
 * A pluggable loader that draws a path into a GalleryImageView at a given size and can clear its
 * cache.
 */
package com.syvonix.yanheng.somurgic.imagepicker.inter;

import android.app.Activity;
import android.content.Context;

import com.syvonix.yanheng.somurgic.imagepicker.widget.GalleryImageView;

import java.io.Serializable;

/**
 * 图片加载接口,
 * 外部如果要缓存图片，请实现次接口
 */
public interface ImageLoader extends Serializable {
    /**
     * Width and height give the target size, which implementations receive along with both the
     * activity and the context.
     */
    void displayImage(Activity activity, Context context, String path, GalleryImageView imageView, int width, int height);
    void clearMemoryCache();
}
