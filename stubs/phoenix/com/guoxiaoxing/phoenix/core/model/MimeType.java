// Stand-in for the Phoenix picker (not served): media kinds as the app's own gallery uses them.
package com.guoxiaoxing.phoenix.core.model;

public class MimeType {
    public static int ofAll() {
        return 0;
    }

    public static int ofImage() {
        return 1;
    }

    public static int ofVideo() {
        return 2;
    }

    public static boolean isVideo(String mimeType) {
        return mimeType != null && mimeType.startsWith("video");
    }

    public static boolean isGif(String mimeType) {
        return "image/gif".equals(mimeType);
    }

    public static boolean isHttp(String path) {
        return path != null && path.startsWith("http");
    }
}
