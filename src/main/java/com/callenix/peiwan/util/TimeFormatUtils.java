/*
 * Formats server unix seconds and chat milliseconds as display text in the device's default time
 * zone and locale, creating a new SimpleDateFormat on every call.
 */
package com.callenix.peiwan.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Times as the order and chat lists show them. The server sends unix seconds (as text or a number);
 * chat messages carry milliseconds.
 */
public class TimeFormatUtils {

    /** Unix seconds as "yyyy-MM-dd HH:mm"; empty or non-numeric input is returned unchanged. */
    public static String format(String seconds) {
        try {
            // Null throws inside the try and comes back as an empty string; surrounding spaces are
            // trimmed before parsing.
            return format(Long.parseLong(seconds.trim()));
        } catch (Exception e) {
            return seconds == null ? "" : seconds;
        }
    }

    public static String format(long seconds) {
        // Seconds are multiplied by 1000 because Date takes milliseconds.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(seconds * 1000));
    }

    /** Milliseconds as the chat shows them: the time alone today, with the date otherwise. */
    public static String chattingFormat(long millis) {
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(millis);
        // Year and day of year are compared in the default time zone, so a message from the same
        // day of an earlier year still shows its date.
        boolean today = now.get(Calendar.YEAR) == then.get(Calendar.YEAR)
                && now.get(Calendar.DAY_OF_YEAR) == then.get(Calendar.DAY_OF_YEAR);
        return new SimpleDateFormat(today ? "HH:mm" : "yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(millis));
    }
}
