// Stand-in for the cloud-game SDK (com.privilin.hmcp): the SDK's settings.
package com.privilin.hmcp;

import android.graphics.Color;

public class Constants {
    public static final int ANDROID_TYPE = 1;
    public static boolean IS_DEBUG = false;
    public static boolean GET_INPUT = false;
    public static boolean GET_QR_CODE_DATA = false;
    public static final int LOADING_BG = Color.BLACK;
    /** The server's message (operation type 102) when the measured speed is below the lowest bit rate. */
    public static final String MINIMUM_BITRATE = "minimum_bitrate";
    /** Set once the first speed result came in; later results may stop a slow session. */
    public static boolean PLAY_PREPARE = false;
    /** 0 keeps the device brightness; (0, 1] is applied when the first frame arrives. */
    public static float SCREEN_BRIGHTNESS = 0f;
    /** Seconds to wait for the stream address before giving up. */
    public static int VIDEO_URL_TIMER_INTVAL = 30;
}
