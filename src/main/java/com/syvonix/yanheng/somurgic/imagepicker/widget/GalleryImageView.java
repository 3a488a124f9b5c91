/*
 * Thumbnail image view for the picker grid. It can only be built with attributes, as it is from an
 * XML layout.
 */
package com.syvonix.yanheng.somurgic.imagepicker.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * 图片选择列表中的缩略图
 */
public class GalleryImageView extends AppCompatImageView {

    public GalleryImageView(Context context, AttributeSet attrs) {
        // There is no Context-only constructor, so it cannot be created in code without an
        // AttributeSet.
        super(context, attrs);
    }

    public GalleryImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
