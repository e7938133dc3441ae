/*
 * Loads an unpacked animation image from a file path into a bitmap, checking that the file exists
 * before decoding it.
 */
package com.callenix.peiwan.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;

/**
 * Reads the animation images unpacked from the downloaded zips (gift icons and frames).
 */
public class FileManager {
    private Context context;

    public FileManager(Context context) {
        this.context = context;
    }

    /**
     * The bitmap at the given path, or null when the file is missing or is no image.
     */
    public Bitmap getAnimBitmap(String path) {
        if (path == null || !new File(path).exists()) {
            return null;
        }
        // decodeFile yields null when the content cannot be decoded, and callers receive that null
        // unchanged.
        return BitmapFactory.decodeFile(path);
    }
}
