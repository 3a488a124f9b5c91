/* Stand-in for the image selector library com.yuyh.library.imgsel: a small working replacement written for this project (called members only). */
package com.yuyh.library.imgsel;

import android.content.Context;
import android.graphics.Color;

/** Settings of one ImgSelActivity run, made with {@link Builder}. */
public class ImgSelConfig {

    public final ImageLoader loader;
    public final boolean multiSelect;
    public final boolean rememberSelected;
    public final int maxNum;
    public final boolean needCamera;
    public final boolean needCrop;
    public final int aspectX;
    public final int aspectY;
    public final int outputX;
    public final int outputY;
    public final String btnText;
    public final int btnTextColor;
    public final int statusBarColor;
    public final int backResId;
    public final String title;
    public final int titleColor;
    public final int titleBgColor;
    public final String allImagesText;

    private ImgSelConfig(Builder b) {
        loader = b.loader;
        multiSelect = b.multiSelect;
        rememberSelected = b.rememberSelected;
        maxNum = b.maxNum;
        needCamera = b.needCamera;
        needCrop = b.needCrop;
        aspectX = b.aspectX;
        aspectY = b.aspectY;
        outputX = b.outputX;
        outputY = b.outputY;
        btnText = b.btnText;
        btnTextColor = b.btnTextColor;
        statusBarColor = b.statusBarColor;
        backResId = b.backResId;
        title = b.title;
        titleColor = b.titleColor;
        titleBgColor = b.titleBgColor;
        allImagesText = b.allImagesText;
    }

    public static class Builder {
        private final ImageLoader loader;
        private boolean multiSelect = true;
        private boolean rememberSelected = true;
        private int maxNum = 9;
        private boolean needCamera = true;
        private boolean needCrop = false;
        private int aspectX = 1;
        private int aspectY = 1;
        private int outputX = 400;
        private int outputY = 400;
        private String btnText = "确定";
        private int btnTextColor = Color.WHITE;
        private int statusBarColor = Color.parseColor("#3F51B5");
        private int backResId = 0;
        private String title = "图片";
        private int titleColor = Color.WHITE;
        private int titleBgColor = Color.parseColor("#3F51B5");
        private String allImagesText = "所有图片";

        public Builder(Context context, ImageLoader loader) {
            this.loader = loader;
        }

        public Builder multiSelect(boolean multiSelect) {
            this.multiSelect = multiSelect;
            return this;
        }

        /** Multi-select only: start from the paths confirmed in the previous run. */
        public Builder rememberSelected(boolean rememberSelected) {
            this.rememberSelected = rememberSelected;
            return this;
        }

        public Builder maxNum(int maxNum) {
            this.maxNum = maxNum;
            return this;
        }

        /** Shows a camera tile first in the grid. */
        public Builder needCamera(boolean needCamera) {
            this.needCamera = needCamera;
            return this;
        }

        /** Single-select only: the picked image is cropped to cropSize before it is returned. */
        public Builder needCrop(boolean needCrop) {
            this.needCrop = needCrop;
            return this;
        }

        public Builder cropSize(int aspectX, int aspectY, int outputX, int outputY) {
            this.aspectX = aspectX;
            this.aspectY = aspectY;
            this.outputX = outputX;
            this.outputY = outputY;
            return this;
        }

        public Builder btnText(String btnText) {
            this.btnText = btnText;
            return this;
        }

        public Builder btnTextColor(int btnTextColor) {
            this.btnTextColor = btnTextColor;
            return this;
        }

        public Builder statusBarColor(int statusBarColor) {
            this.statusBarColor = statusBarColor;
            return this;
        }

        public Builder backResId(int backResId) {
            this.backResId = backResId;
            return this;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder titleColor(int titleColor) {
            this.titleColor = titleColor;
            return this;
        }

        public Builder titleBgColor(int titleBgColor) {
            this.titleBgColor = titleBgColor;
            return this;
        }

        public Builder allImagesText(String allImagesText) {
            this.allImagesText = allImagesText;
            return this;
        }

        public ImgSelConfig build() {
            return new ImgSelConfig(this);
        }
    }
}
