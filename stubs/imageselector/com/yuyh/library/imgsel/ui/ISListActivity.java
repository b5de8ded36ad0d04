/*
 * Stand-in for ImageSelector 2.x (yuyh, com.yuyh.library.imgsel; not served): the album picker.
 * There is no device album here: it takes the images under the folder named by the system
 * property imgsel.dir (by default the app's external files folder), in path order, up to maxNum
 * (one when not multiSelect), crops a single pick when needCrop, and returns the paths at once
 * under "result".
 */
package com.yuyh.library.imgsel.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import com.yuyh.library.imgsel.config.ISListConfig;
import com.yuyh.library.imgsel.utils.FileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;

public class ISListActivity extends Activity {
    public static final String INTENT_RESULT = "result";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ISListConfig config = (ISListConfig) getIntent().getSerializableExtra("config");
        setTitle(config.title);
        ArrayList<String> images = new ArrayList<>();
        listImages(imageDir(this), config.multiSelect ? config.maxNum : 1, images);
        if (images.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            if (config.needCrop && !config.multiSelect) {
                images.set(0, crop(this, images.get(0), config.aspectX, config.aspectY, config.outputX, config.outputY));
            }
            setResult(RESULT_OK, new Intent().putStringArrayListExtra(INTENT_RESULT, images));
        }
        finish();
    }

    static File imageDir(Context context) {
        String dir = System.getProperty("imgsel.dir");
        return dir != null ? new File(dir) : context.getExternalFilesDir(null);
    }

    static void listImages(File dir, int max, ArrayList<String> images) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        Arrays.sort(files);
        for (File f : files) {
            if (images.size() >= max) {
                return;
            }
            String name = f.getName().toLowerCase();
            if (f.isDirectory()) {
                listImages(f, max, images);
            } else if (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png") || name.endsWith(".webp")
                    || name.endsWith(".gif") || name.endsWith(".bmp")) {
                images.add(f.getAbsolutePath());
            }
        }
    }

    /** the centre of the image at the aspect, scaled to the output size, saved as a new JPEG */
    static String crop(Context context, String path, int aspectX, int aspectY, int outputX, int outputY) {
        Bitmap source = BitmapFactory.decodeFile(path);
        if (source == null) {
            return path;
        }
        int w = source.getWidth(), h = source.getHeight();
        int cw = Math.min(w, h * aspectX / aspectY), ch = Math.min(h, w * aspectY / aspectX);
        Bitmap cropped = Bitmap.createScaledBitmap(
                Bitmap.createBitmap(source, (w - cw) / 2, (h - ch) / 2, Math.max(cw, 1), Math.max(ch, 1)), outputX, outputY, true);
        File out = new File(FileUtils.createRootPath(context), System.currentTimeMillis() + ".jpg");
        try (OutputStream os = new FileOutputStream(out)) {
            cropped.compress(Bitmap.CompressFormat.JPEG, 90, os);
        } catch (IOException e) {
            return path;
        }
        return out.getAbsolutePath();
    }
}
