/* Stand-in for the image selector library com.yuyh.library.imgsel: a small working replacement written for this project (called members only). */
package com.yuyh.library.imgsel;

import android.content.Context;
import android.widget.ImageView;

/** Loads the picture at a file path into a thumbnail of ImgSelActivity (the app plugs in Glide). */
public interface ImageLoader {
    void displayImage(Context context, String path, ImageView imageView);
}
