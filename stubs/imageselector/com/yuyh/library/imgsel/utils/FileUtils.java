/*
 * Stand-in for ImageSelector 2.x (yuyh, com.yuyh.library.imgsel; not served): the folder the
 * picker writes to.
 */
package com.yuyh.library.imgsel.utils;

import android.content.Context;

import java.io.File;

public class FileUtils {

    /** the app's external cache folder, or its internal cache folder when there is none */
    public static String createRootPath(Context context) {
        File dir = context.getExternalCacheDir();
        return (dir != null ? dir : context.getCacheDir()).getPath();
    }
}
