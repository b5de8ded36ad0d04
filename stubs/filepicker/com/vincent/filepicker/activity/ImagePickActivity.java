/*
 * Stand-in for FilePicker (com.vincent.filepicker, MultiTypeFilePicker; not served): picks images
 * (jpg, jpeg, png, gif, bmp, webp); see BaseActivity.
 */
package com.vincent.filepicker.activity;

import android.os.Bundle;

import com.vincent.filepicker.Constant;
import com.vincent.filepicker.filter.entity.ImageFile;

public class ImagePickActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pick(Constant.RESULT_PICK_IMAGE,
                f -> hasSuffix(f, "jpg", "jpeg", "png", "gif", "bmp", "webp"), ImageFile.class);
    }
}
