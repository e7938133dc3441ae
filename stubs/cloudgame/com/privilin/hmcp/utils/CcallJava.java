// Stand-in for the cloud-game SDK (com.privilin.hmcp): the bridge by which the native player reports frame delay, the first frame and statistics to the view.
package com.privilin.hmcp.utils;

import com.privilin.hmcp.beans.FrameDelayInfo;

public class CcallJava {
    private static OnFrameDelayListener sListener;
    private static int sFrameDelayMillis;

    public interface OnFrameDelayListener {
        void onFrameDelay(int count, int percent, int delayMillis, float scale);

        void onFirstFrameArrival();

        void notifyStasticInfo(int type, long value, String extra);
    }

    public static void setOnFrameDelayListener(OnFrameDelayListener listener) {
        sListener = listener;
    }

    /** Sets the delay the player keeps frames before showing them; answers "0" (done). */
    public static String setFrameDelayMillis(int delayMillis) {
        sFrameDelayMillis = delayMillis;
        return "0";
    }

    public static int getFrameDelayMillisNow() {
        return sFrameDelayMillis;
    }

    public FrameDelayInfo getFrameDelayInfoNow() {
        return new FrameDelayInfo(sFrameDelayMillis);
    }

    /** Called by the player when its first frame is shown. */
    public static void firstFrameArrival() {
        if (sListener != null) sListener.onFirstFrameArrival();
    }
}
