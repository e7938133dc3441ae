/*
 * Parses the response text as a JSON object and reads one field as text; any parse failure, null
 * text included, yields an empty string.
 */
package com.callenix.peiwan.util;

import org.json.JSONObject;

/**
 * 从接口返回的 JSON 文本里取 code 和 msg；取不到时 code 为 ""、msg 为 ""。
 */
public final class JsonUtil {
    private JsonUtil() {
    }

    public static String optCode(String json) {
        return opt(json, "code");
    }

    public static String optMsg(String json) {
        return opt(json, "msg");
    }

    private static String opt(String json, String key) {
        try {
            // optString gives the text form of non-string values, so a numeric code 200 comes back
            // as "200".
            return new JSONObject(json).optString(key);
        } catch (Exception e) {
            return "";
        }
    }
}
