/*
 * Stand-in for ImageSelector 2.x (yuyh, com.yuyh.library.imgsel; not served): the camera. There
 * is no camera here: the "photo" is a copy of the first image of the picker's folder (see
 * ISListActivity), written where the camera writes, cropped when needCrop, and its path is
 * returned under "result".
 */
package com.yuyh.library.imgsel.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.yuyh.library.imgsel.config.ISCameraConfig;
import com.yuyh.library.imgsel.utils.FileUtils;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;

public class ISCameraActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ISCameraConfig config = (ISCameraConfig) getIntent().getSerializableExtra("config");
        ArrayList<String> images = new ArrayList<>();
        ISListActivity.listImages(ISListActivity.imageDir(this), 1, images);
        File photo = new File(FileUtils.createRootPath(this), System.currentTimeMillis() + ".jpg");
        try {
            if (!images.isEmpty()) {
                Files.copy(new File(images.get(0)).toPath(), photo.toPath());
            }
        } catch (IOException e) {
            images.clear();
        }
        if (images.isEmpty()) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        String path = config.needCrop
                ? ISListActivity.crop(this, photo.getPath(), config.aspectX, config.aspectY, config.outputX, config.outputY)
                : photo.getPath();
        setResult(RESULT_OK, new Intent().putExtra(ISListActivity.INTENT_RESULT, path));
        finish();
    }
}
