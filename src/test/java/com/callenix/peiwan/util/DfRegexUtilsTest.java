/*
 * Checks longSimplifyThousand: 12345 becomes "1.2W", while exactly 10000 and non-numeric text come
 * back unchanged.
 */
package com.callenix.peiwan.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** A room's fire value as its header shows it: over 10000 in tenths of ten-thousands with "W". */
public class DfRegexUtilsTest {
    @Test
    public void fireValueAboveTenThousandIsShortened() {
        assertEquals("1.2W", DfRegexUtils.longSimplifyThousand("12345"));
        assertEquals("10000", DfRegexUtils.longSimplifyThousand("10000"));
        assertEquals("abc", DfRegexUtils.longSimplifyThousand("abc"));
    }
}
