/*
 * Holds the picker settings that a caller assembles through the nested Builder and then freezes
 * with build(). The Builder starts from defaults, and each setter returns the same Builder so
 * calls can be chained. build() copies the Builder's current values into a new GalleryConfig,
 * which exposes them through getters only. Several Builder methods take arguments but change
 * nothing, so the gallery behaves the same whatever is passed to them.
 */
package com.syvonix.yanheng.somurgic.imagepicker.config;

import com.syvonix.yanheng.somurgic.imagepicker.inter.IHandlerCallBack;
import com.syvonix.yanheng.somurgic.imagepicker.inter.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片选择的设置：加载方式、回调、多选的数量、是否直接打开相机、拍照存放路径。
 * 相册页总是多选，也没有拍照格（调用方都这样用）。
 */
public class GalleryConfig {

    private ImageLoader imageLoader;
    private IHandlerCallBack iHandlerCallBack;
    private int maxSize;
    private boolean isOpenCamera;
    private String provider;
    private String filePath;
    private List<String> pathList;

    /**
     * Each value is copied once at build time, so later Builder calls do not reach this instance.
     * The exception is pathList: only the list reference is copied, so later changes to that list
     * show through here.
     */
    private GalleryConfig(Builder builder) {
        imageLoader = builder.imageLoader;
        iHandlerCallBack = builder.iHandlerCallBack;
        maxSize = builder.maxSize;
        isOpenCamera = builder.isOpenCamera;
        provider = builder.provider;
        filePath = builder.filePath;
        pathList = builder.pathList;
    }

    public ImageLoader getImageLoader() {
        return imageLoader;
    }

    public IHandlerCallBack getIHandlerCallBack() {
        return iHandlerCallBack;
    }

    public int getMaxSize() {
        return maxSize;
    }

    public boolean isOpenCamera() {
        return isOpenCamera;
    }

    public String getProvider() {
        return provider;
    }

    public String getFilePath() {
        return filePath;
    }

    public List<String> getPathList() {
        return pathList;
    }

    public static class Builder {
        private ImageLoader imageLoader;
        private IHandlerCallBack iHandlerCallBack;
        /**
         * Default selection limit of 9. Both maxSize(int) and multiSelect(boolean, int) overwrite
         * it.
         */
        private int maxSize = 9;
        private boolean isOpenCamera = false;
        private String provider;
        private String filePath = "/Gallery/Pictures";
        /**
         * Starts as an empty list, so getPathList() returns a non-null list unless pathList(null)
         * was passed.
         */
        private List<String> pathList = new ArrayList<>();

        public Builder imageLoader(ImageLoader imageLoader) {
            this.imageLoader = imageLoader;
            return this;
        }

        public Builder iHandlerCallBack(IHandlerCallBack iHandlerCallBack) {
            this.iHandlerCallBack = iHandlerCallBack;
            return this;
        }

        public Builder provider(String provider) {
            this.provider = provider;
            return this;
        }

        public Builder filePath(String filePath) {
            this.filePath = filePath;
            return this;
        }

        public Builder isOpenCamera(boolean isOpenCamera) {
            this.isOpenCamera = isOpenCamera;
            return this;
        }

        /** The paths already chosen; they show as checked. */
        public Builder pathList(List<String> pathList) {
            // Keeps the caller's list itself rather than a copy. Adding to or clearing it later
            // also changes every config built from this Builder.
            this.pathList = pathList;
            return this;
        }

        /**
         * The flag is ignored and the Builder is returned unchanged, so any maxSize set earlier is
         * kept.
         */
        public Builder multiSelect(boolean multiSelect) {
            return this;
        }

        public Builder multiSelect(boolean multiSelect, int maxSize) {
            // Has the same effect as maxSize(int). The boolean is ignored, and whichever of the
            // two calls comes last decides the limit.
            this.maxSize = maxSize;
            return this;
        }

        public Builder maxSize(int maxSize) {
            this.maxSize = maxSize;
            return this;
        }

        /** The picker offers no cropping and returns the chosen images as they are. */
        public Builder crop(boolean crop) {
            return this;
        }

        /**
         * All five arguments are ignored, and the Builder is returned unchanged.
         */
        public Builder crop(boolean crop, float aspectRatioX, float aspectRatioY, int maxWidth, int maxHeight) {
            return this;
        }

        /**
         * The flag is ignored, and the Builder is returned unchanged.
         */
        public Builder isShowCamera(boolean isShowCamera) {
            return this;
        }

        /**
         * Can be called more than once. Each config gets the Builder's values at that moment, but
         * all of them share the same pathList reference.
         */
        public GalleryConfig build() {
            return new GalleryConfig(this);
        }
    }
}
