/*
 * Loads picker thumbnails with Glide, showing a placeholder while loading, centre-cropping and
 * decoding at the requested size. It remembers the last context it was given so that
 * clearMemoryCache can reach Glide later.
 */
package com.syvonix.yanheng.somurgic.imagepicker.loader;

import android.app.Activity;
import android.content.Context;

import com.bumptech.glide.Glide;
import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.imagepicker.inter.ImageLoader;
import com.syvonix.yanheng.somurgic.imagepicker.widget.GalleryImageView;

/**
 * 用 Glide 加载图片选择列表中的缩略图
 */
public class GlideImagerLoader implements ImageLoader {

    private transient Context context;

    @Override
    public void displayImage(Activity activity, Context context, String path, GalleryImageView imageView, int width, int height) {
        // Overwritten on every call. Until displayImage has run at least once, clearMemoryCache
        // does nothing.
        this.context = context;
        Glide.with(context)
                .load(path)
                .placeholder(R.mipmap.gallery_pick_photo)
                .centerCrop()
                .override(width, height)
                .into(imageView);
    }

    @Override
    public void clearMemoryCache() {
        // Skipped while no image has been loaded yet, because there is no context to get Glide
        // from.
        if (context != null) {
            Glide.get(context).clearMemory();
        }
    }
}
