/*
 * Shortens numeric strings above 10000 into units of ten thousand with a W suffix and one decimal
 * place.
 */
package com.callenix.peiwan.util;

import java.text.DecimalFormat;

public class DfRegexUtils {

    public static String longSimplifyThousand(String value) {
        Long theLong = null;
        String theString = value;
        try {
            theLong = Long.parseLong(value);
            // Exactly 10000 stays as it is, 15000 becomes 1.5W, and 19999 rounds to 2.0W.
            // Non-numeric or null input comes back unchanged because the parse exception is
            // swallowed.
            if (theLong > 10000) {
                double doublenum = (double) theLong / 10000;
                DecimalFormat fnum = new DecimalFormat("#.0");
                theString = fnum.format(doublenum) + "W";
            }

        } catch (Exception e) {
        }
        return theString;
    }
}
