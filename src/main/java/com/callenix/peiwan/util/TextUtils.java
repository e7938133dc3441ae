/*
 * Wraps Android's empty check and formats hot values for display.
 */
package com.callenix.peiwan.util;

import android.widget.TextView;

/**
 * Text helpers of the rank lists: empty checks and hot values written in 万 above ten thousand.
 */
public class TextUtils {

    public static boolean isEmpty(CharSequence str) {
        return android.text.TextUtils.isEmpty(str);
    }

    public static void setTextHotValues(TextView textView, Object value) {
        String text = value == null ? "0" : String.valueOf(value);
        try {
            // 12345 becomes "1.2万", 9999 stays "9999", null shows "0", and non-numeric text is
            // shown as given.
            double number = Double.parseDouble(text);
            if (number >= 10000) {
                // Locale.US keeps a dot as the decimal separator whatever the device language.
                text = String.format(java.util.Locale.US, "%.1f万", number / 10000);
            }
        } catch (NumberFormatException ignored) {
        }
        textView.setText(text);
    }
}
