/*
 * Builds a lowercase hex MD5 digest of the data with the app key appended. Empty or null data
 * gives "", and so does an unavailable algorithm.
 */
package com.callenix.peiwan.util;

import android.text.TextUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5Utils {

    public static String md5(String data, String appKey) {
        if (TextUtils.isEmpty(data))
            return "";
        byte[] hash;
        String text="";
        try {
            data = data + appKey;
            hash = MessageDigest.getInstance("MD5").digest(data.getBytes());
            for (byte b : hash) {
                // Each byte becomes two hex digits; a byte of 0x0A gives "0a", not "a", so the
                // result is 32 characters long.
                if ((b & 0xFF) < 0x10)
                    text += ("0" + Integer.toHexString((b & 0xFF)));
                else
                    text += (Integer.toHexString(b & 0xFF));
            }
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        return text;
    }
}
