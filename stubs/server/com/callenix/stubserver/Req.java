// Stand-in backend: one HTTP request as the handlers read it (path, query and form fields, the caller's token).
package com.callenix.stubserver;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.RecordedRequest;

public final class Req {
    public final String method;
    /** Path without the leading "/" and the query, e.g. "api/v1/login/pass". */
    public final String path;
    public final Map<String, String> params = new HashMap<>();
    /** Every value of each form field in order, for repeated ones such as "media_data[]". */
    public final Map<String, List<String>> multi = new HashMap<>();
    /** Values of the route's {name} segments. */
    public final Map<String, String> pathParams = new HashMap<>();
    public final RecordedRequest raw;

    Req(RecordedRequest r) {
        raw = r;
        method = r.getMethod();
        HttpUrl url = r.getRequestUrl();
        path = url.encodedPath().substring(1);
        for (String name : url.queryParameterNames()) params.put(name, url.queryParameter(name));
        String type = r.getHeader("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            for (String pair : r.getBody().readUtf8().split("&")) {
                if (pair.isEmpty()) continue;
                int eq = pair.indexOf('=');
                String k = decode(eq < 0 ? pair : pair.substring(0, eq)), v = eq < 0 ? "" : decode(pair.substring(eq + 1));
                params.put(k, v);
                multi.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
            }
        }
    }

    /** A form or query field, "" when absent. */
    public String param(String name) {
        String v = params.get(name);
        return v == null ? "" : v;
    }

    public int intParam(String name, int def) {
        try {
            return Integer.parseInt(param(name));
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** The hy API's Authorization header, with or without a "Bearer " prefix. */
    public String bearer() {
        String h = raw.getHeader("Authorization");
        if (h == null) return "";
        return h.startsWith("Bearer ") ? h.substring(7).trim() : h.trim();
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
