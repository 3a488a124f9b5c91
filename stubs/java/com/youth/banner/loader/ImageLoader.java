/* Stand-in for com.youth.banner (Banner 1.x): a small working replacement written for this project (called members only). */
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/** Base for image loaders whose pages are plain ImageViews; subclasses only load the image. */
public abstract class ImageLoader implements ImageLoaderInterface<ImageView> {

    @Override
    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }
}
