// Stand-in for Umeng analytics (not served): events, pages and errors are recorded in memory, nothing is sent.
package com.umeng.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MobclickAgent {
    private static final List<String> RECORDED = new ArrayList<>();

    private static synchronized void record(String entry) {
        RECORDED.add(entry);
    }

    /** What was recorded so far, oldest first. */
    public static synchronized List<String> recorded() {
        return new ArrayList<>(RECORDED);
    }

    public static void onEvent(Context context, String eventId) {
        record("event " + eventId);
    }

    public static void onEventObject(Context context, String eventId, Map<String, Object> map) {
        record("event " + eventId + " " + map);
    }

    public static void reportError(Context context, String error) {
        record("error " + error);
    }

    public static void reportError(Context context, Throwable error) {
        record("error " + error);
    }

    public static void onPageStart(String page) {
        record("page_start " + page);
    }

    public static void onPageEnd(String page) {
        record("page_end " + page);
    }
}
