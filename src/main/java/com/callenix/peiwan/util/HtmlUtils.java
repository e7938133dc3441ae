/*
 * Parses markup with Html.fromHtml, returns its text trimmed of surrounding whitespace, and turns
 * null into an empty string.
 */
package com.callenix.peiwan.util;

import android.text.Html;

/**
 * Server texts (names, notes) that may carry HTML markup, as plain text.
 */
public class HtmlUtils {

    public static String deleteHtml(String html) {
        return html == null ? "" : Html.fromHtml(html).toString().trim();
    }
}
