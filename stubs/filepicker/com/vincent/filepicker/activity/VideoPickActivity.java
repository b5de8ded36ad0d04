/*
 * Stand-in for FilePicker (com.vincent.filepicker, MultiTypeFilePicker; not served): picks videos
 * (mp4, 3gp, mkv, avi, mov, webm); see BaseActivity. The camera entry (extra IsNeedCamera) has
 * no device behind it here.
 */
package com.vincent.filepicker.activity;

import android.os.Bundle;

import com.vincent.filepicker.Constant;
import com.vincent.filepicker.filter.entity.VideoFile;

public class VideoPickActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pick(Constant.RESULT_PICK_VIDEO,
                f -> hasSuffix(f, "mp4", "3gp", "mkv", "avi", "mov", "webm"), VideoFile.class);
    }
}
