/*
 * Writes a bitmap to one fixed file and returns that File, or null when the directory cannot be
 * created or writing fails. Each call overwrites the previous image.
 */
package com.callenix.peiwan.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Saves a bitmap as daofen/cp.png on external storage, the path the cp share reads.
 */
public class CommonUtil {

    public static File saveBitmap2file(Bitmap bitmap, Context context) {
        File dir = new File(Environment.getExternalStorageDirectory(), "daofen");
        // mkdirs returning false here means the directory could not be made, and the method gives
        // up with null.
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        File file = new File(dir, "cp.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so Android ignores the quality value of 100 for it.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            return file;
        } catch (IOException e) {
            return null;
        }
    }
}
