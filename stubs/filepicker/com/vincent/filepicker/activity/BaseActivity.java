/*
 * Stand-in for FilePicker (com.vincent.filepicker, MultiTypeFilePicker; not served): what the pickers
 * share. There is no device media store to browse here: a picker takes the files that its filter
 * accepts under the folder named by the system property filepicker.dir (by default the app's
 * external files folder), in path order, at most the extra MaxNumber of them (default 9), and
 * returns them at once as its result.
 */
package com.vincent.filepicker.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;

import com.vincent.filepicker.Constant;
import com.vincent.filepicker.filter.entity.BaseFile;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.Arrays;

public abstract class BaseActivity extends Activity {

    /** returns what the picker takes, under its result key */
    final void pick(String resultKey, FileFilter filter, Class<? extends BaseFile> type) {
        String dir = System.getProperty("filepicker.dir");
        File root = dir != null ? new File(dir) : getExternalFilesDir(null);
        ArrayList<Parcelable> picked = new ArrayList<>();
        collect(root, filter, getIntent().getIntExtra(Constant.MAX_NUMBER, 9), type, picked);
        setResult(RESULT_OK, new Intent().putParcelableArrayListExtra(resultKey, picked));
        finish();
    }

    private static void collect(File dir, FileFilter filter, int max, Class<? extends BaseFile> type, ArrayList<Parcelable> picked) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        Arrays.sort(files);
        for (File f : files) {
            if (picked.size() >= max) {
                return;
            }
            if (f.isDirectory()) {
                collect(f, filter, max, type, picked);
            } else if (filter.accept(f)) {
                BaseFile file;
                try {
                    file = type.newInstance();
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
                file.setName(f.getName());
                file.setPath(f.getAbsolutePath());
                file.setSize(f.length());
                picked.add(file);
            }
        }
    }

    static boolean hasSuffix(File file, String... suffixes) {
        String name = file.getName().toLowerCase();
        for (String suffix : suffixes) {
            if (name.endsWith("." + suffix)) {
                return true;
            }
        }
        return false;
    }
}
