// Stand-in for the cloud-game SDK (com.privilin.hmcp): start-up time marks (stream address, decoder creation, first frame).
package com.privilin.hmcp.utils;

public class TimeUtil {
    public static long StreamUrl;
    public static long MediaCodecCreate;
    public static long FirstFrameArrival;

    public static String logString() {
        return "StreamUrl=" + StreamUrl + ", MediaCodecCreate=" + MediaCodecCreate + ", FirstFrameArrival=" + FirstFrameArrival
                + ", createToFirstFrame=" + (FirstFrameArrival - MediaCodecCreate) + "ms";
    }
}
