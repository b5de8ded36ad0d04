/*
 * Stand-in for ImageSelector 2.x (yuyh, com.yuyh.library.imgsel; not served): how the picker
 * shows an image; the app supplies one through ISNav.init.
 */
package com.yuyh.library.imgsel.common;

import android.content.Context;
import android.widget.ImageView;

import java.io.Serializable;

public interface ImageLoader extends Serializable {
    void displayImage(Context context, String path, ImageView imageView);
}
