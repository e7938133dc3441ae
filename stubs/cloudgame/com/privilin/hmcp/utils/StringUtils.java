// Stand-in for the cloud-game SDK (com.privilin.hmcp): text helpers for report strings and the server's prompt templates.
package com.privilin.hmcp.utils;

public class StringUtils {
    /** Drops tabs and line breaks, which the report format cannot carry. */
    public static String replaceSpecialStr(String str) {
        return str == null ? "" : str.replaceAll("[\\t\\r\\n]", " ");
    }

    /** Fills the "%s" of a prompt template with value; a missing template gives "". */
    public static String replaceString(String template, String value) {
        if (template == null) return "";
        return template.contains("%s") ? template.replace("%s", value == null ? "" : value) : template;
    }
}
