/*
 * Stand-in for ImageSelector 2.x (yuyh, com.yuyh.library.imgsel; not served): opens the album
 * picker or the camera for a result, from an Activity or an androidx Fragment. The image loader
 * given to init is kept for the picker; this picker shows no thumbnails.
 */
package com.yuyh.library.imgsel;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.yuyh.library.imgsel.common.ImageLoader;
import com.yuyh.library.imgsel.config.ISCameraConfig;
import com.yuyh.library.imgsel.config.ISListConfig;
import com.yuyh.library.imgsel.ui.ISCameraActivity;
import com.yuyh.library.imgsel.ui.ISListActivity;

import java.io.Serializable;

public class ISNav {
    private static ISNav instance;
    private ImageLoader imageLoader;

    public static ISNav getInstance() {
        if (instance == null) {
            instance = new ISNav();
        }
        return instance;
    }

    public void init(ImageLoader loader) {
        imageLoader = loader;
    }

    public void toListActivity(Object source, ISListConfig config, int reqCode) {
        start(source, ISListActivity.class, config, reqCode);
    }

    public void toCameraActivity(Object source, ISCameraConfig config, int reqCode) {
        start(source, ISCameraActivity.class, config, reqCode);
    }

    private static void start(Object source, Class<?> activity, Serializable config, int reqCode) {
        if (source instanceof Activity) {
            Activity a = (Activity) source;
            a.startActivityForResult(new Intent(a, activity).putExtra("config", config), reqCode);
        } else if (source instanceof Fragment) {
            Fragment f = (Fragment) source;
            f.startActivityForResult(new Intent(f.getContext(), activity).putExtra("config", config), reqCode);
        }
    }
}
