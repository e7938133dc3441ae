/*
 * Orders wrappers for the indexed list and files text under an index letter. compare puts
 * different indexes in letter order with "#" (or null) last, and rows sharing an index in the
 * Chinese collator's order of their text. getIndexLetter maps a first character to A–Z through two
 * aligned tables compared with the same collator. getPinyin prefixes that letter to the text to
 * make a sort key. One shared collator serves all of these.
 */
package com.callenix.app.hy.misc.indexablerv;

import java.text.Collator;
import java.util.Comparator;
import java.util.Locale;

/**
 * Orders wrappers by index letter ("#" last), then by their text in the Chinese collator's order.
 */
public class PinyinComparator<T> implements Comparator<EntityWrapper<T>> {

    @Override
    public int compare(EntityWrapper<T> o1, EntityWrapper<T> o2) {
        String i1 = o1.getIndex() == null ? "#" : o1.getIndex();
        String i2 = o2.getIndex() == null ? "#" : o2.getIndex();
        if (!i1.equals(i2)) {
            // "#" sorts after every other index whatever its code.
            if (i1.equals("#")) return 1;
            if (i2.equals("#")) return -1;
            // A plain String comparison, so "A" < "B" < "Z"; longer indexes compare character by
            // character.
            return i1.compareTo(i2);
        }
        // Within one index, null text counts as empty and therefore sorts first.
        return compareText(o1.getIndexByField(), o2.getIndexByField());
    }

    /**
     * Files text under a letter A-Z by the pinyin order of the Chinese collator: a Chinese character
     * belongs to the last letter whose first character does not sort after it. Other text is filed
     * under its own first letter, or "#".
     */
    private static final String LETTERS = "ABCDEFGHJKLMNOPQRSTWXYZ";
    /**
     * Each character here pairs with the letter at the same position in LETTERS, so both strings
     * must keep the same length (23). I, U and V have no entry, so Chinese text is never filed
     * under them.
     */
    private static final String FIRST_CHARS = "啊芭擦搭蛾发噶哈击喀垃妈拿哦啪期然撒塌挖昔压匝";
    private static final Collator COLLATOR = Collator.getInstance(Locale.CHINA);

    static String getIndexLetter(String text) {
        if (text == null || text.trim().isEmpty()) {
            return "#";
        }
        char c = text.trim().charAt(0);
        // ASCII text is filed under its own letter: "bob" gives "B", while "3d" and "_x" give "#".
        if (c < 0x80) {
            char upper = Character.toUpperCase(c);
            return upper >= 'A' && upper <= 'Z' ? String.valueOf(upper) : "#";
        }
        if (!Character.isIdeographic(c)) {
            return "#";
        }
        String s = String.valueOf(c);
        // A character that sorts before the first table entry is filed under "#".
        if (COLLATOR.compare(s, FIRST_CHARS.substring(0, 1)) < 0) {
            return "#";
        }
        int i = FIRST_CHARS.length() - 1;
        // Scans from the end for the last entry that does not sort after the character. The loop
        // stops at 0 because the check above already placed the character at or after the first
        // entry.
        while (i > 0 && COLLATOR.compare(s, FIRST_CHARS.substring(i, i + 1)) < 0) {
            i--;
        }
        return String.valueOf(LETTERS.charAt(i));
    }

    /**
     * The sort key: the index letter followed by the text itself.
     */
    static String getPinyin(String text) {
        // Example: "bob" becomes "Bbob" and null becomes "#".
        return getIndexLetter(text) + (text == null ? "" : text);
    }

    static int compareText(String a, String b) {
        return COLLATOR.compare(a == null ? "" : a, b == null ? "" : b);
    }
}
