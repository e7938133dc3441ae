/*
 * Formats a millisecond duration as a zero-padded minutes:seconds string.
 */
package com.callenix.app.libav.video.util;

public class StringUtil {

    private static final String TAG = StringUtil.class.getSimpleName();

    private StringUtil() {
    }

    /**
     * For example, 65000 ms gives 1 minute and 5 seconds, so "01:05". Minutes are not capped, so
     * 3600000 ms gives "60:00". A null argument throws when it is unboxed.
     */
    public static final String convertToMMSS(Integer integer) {
        StringBuilder timeBuilder = new StringBuilder();
        int minutes = integer / 1000 / 60;
        int seconds = integer / 1000 % 60;
        //不足10分钟前面补0
        if (minutes < 10) {
            timeBuilder.append(0);
        }
        timeBuilder.append(minutes);
        timeBuilder.append(":");
        //不足10秒前面补0
        if (seconds < 10) {
            timeBuilder.append(0);
        }
        return timeBuilder.append(seconds).toString();
    }
}
