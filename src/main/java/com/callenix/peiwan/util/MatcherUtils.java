/*
 * Tests whether a whole string is ASCII digits; null, empty text and mixed text such as "12a" give
 * false.
 */
package com.callenix.peiwan.util;

import java.util.regex.Pattern;

public class MatcherUtils {

    private static final Pattern NUMERIC = Pattern.compile("[0-9]+");

    /** True when the text is one or more digits (a banner's companion id rather than a link). */
    public static boolean isNumeric(String str) {
        return str != null && NUMERIC.matcher(str).matches();
    }
}
