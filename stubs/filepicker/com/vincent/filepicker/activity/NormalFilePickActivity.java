/*
 * Stand-in for FilePicker (com.vincent.filepicker, MultiTypeFilePicker; not served): picks documents by
 * the suffixes in the extra Suffix (all files when it names none); see BaseActivity.
 */
package com.vincent.filepicker.activity;

import android.os.Bundle;

import com.vincent.filepicker.Constant;
import com.vincent.filepicker.filter.entity.NormalFile;

import java.util.ArrayList;
import java.util.List;

public class NormalFilePickActivity extends BaseActivity {
    public static final String SUFFIX = "Suffix";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String[] given = getIntent().getStringArrayExtra(SUFFIX);
        List<String> suffixes = new ArrayList<>();
        if (given != null) {
            for (String s : given) {
                if (s != null && !s.trim().isEmpty()) suffixes.add(s.trim().toLowerCase());
            }
        }
        pick(Constant.RESULT_PICK_FILE,
                f -> suffixes.isEmpty() || hasSuffix(f, suffixes.toArray(new String[0])), NormalFile.class);
    }
}
