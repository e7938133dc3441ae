/*
 * Helpers for chat-room display: load a room background bitmap from unpacked resources with a
 * bundled fallback, pick a marry-room background, and shorten text.
 */
package com.callenix.peiwan.mvp.chatroom;

import android.graphics.Bitmap;

import com.blankj.utilcode.util.ImageUtils;
import com.callenix.peiwan.Constants;
import com.callenix.peiwan.R;

import java.io.File;

public class RoomUtil {

    public static Bitmap roomBackground(String code) {
        // For code "3" this points to roomimg/bgmap_3.png under the resource folder.
        File file = new File(Constants.ZIP_FRAME_RESOURCES+ "roomimg/bgmap_" + code + ".png");
        if (file.exists()) {
            try {
                // Decodes the file, falling back to bgmap_1 when decoding gives null; a valid file
                // is decoded twice.
                return ImageUtils.getBitmap(file)==null?ImageUtils.getBitmap(R.mipmap.bgmap_1):ImageUtils.getBitmap(file);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Reached when the file is missing or decoding threw.
        return ImageUtils.getBitmap(R.mipmap.bgmap_1);

    }

    public static int getMarryRoomBackground(String code) {
        // Every code, known or not, yields bgmarry_1.
        switch (code) {
            case "1":
                return R.mipmap.bgmarry_1;
            default:
                return R.mipmap.bgmarry_1;
        }
    }

    public static String cutString(String name, int length) {
        // For example ("abcdef", 4) returns "abcd...", while text no longer than length comes back
        // unchanged.
        if (name.length() > length) {
            name = name.substring(0, length) + "...";
        }
        return name;
    }

}
