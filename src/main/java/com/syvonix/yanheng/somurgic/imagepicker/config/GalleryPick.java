/*
 * Keeps one process-wide instance that carries the current GalleryConfig. open() fires the
 * config's start callback and then launches GalleryPickActivity. setGalleryConfig must be called
 * before open, with a config whose callback is set.
 */
package com.syvonix.yanheng.somurgic.imagepicker.config;

import android.app.Activity;
import android.content.Intent;

import com.syvonix.yanheng.somurgic.imagepicker.activity.GalleryPickActivity;

/**
 * 打开图片选择页；选择的结果经设置里的 IHandlerCallBack 返回
 */
public class GalleryPick {

    /**
     * Created lazily on the first getInstance() call and reused after that. The config stored on
     * it stays until it is replaced.
     */
    private static GalleryPick galleryPick;
    private GalleryConfig galleryConfig;

    public static GalleryPick getInstance() {
        if (galleryPick == null) {
            galleryPick = new GalleryPick();
        }
        return galleryPick;
    }

    public GalleryConfig getGalleryConfig() {
        return galleryConfig;
    }

    public GalleryPick setGalleryConfig(GalleryConfig config) {
        this.galleryConfig = config;
        return this;
    }

    public void open(Activity activity) {
        // Throws if no config or no callback was set. onStart runs before the activity is asked to
        // start.
        galleryConfig.getIHandlerCallBack().onStart();
        activity.startActivity(new Intent(activity, GalleryPickActivity.class));
    }
}
