// Stand-in for okhttputils 2.x (not served): cookies kept in SharedPreferences across launches.
package com.zhy.http.okhttp.cookie.store;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

public class PersistentCookieStore {
    private final SharedPreferences prefs;

    public PersistentCookieStore(Context context) {
        prefs = context.getSharedPreferences("okhttputils_cookies", Context.MODE_PRIVATE);
    }

    /** Stored under domain|name|path, so a later cookie replaces the one it names; an expired one removes it. */
    public synchronized void add(List<Cookie> list) {
        SharedPreferences.Editor editor = prefs.edit();
        for (Cookie cookie : list) {
            String key = cookie.domain() + "|" + cookie.name() + "|" + cookie.path();
            if (cookie.expiresAt() < System.currentTimeMillis()) editor.remove(key);
            else editor.putString(key, cookie.toString());
        }
        editor.apply();
    }

    /** The stored, unexpired cookies that match the url. */
    public synchronized List<Cookie> get(HttpUrl url) {
        List<Cookie> result = new ArrayList<>();
        for (Map.Entry<String, ?> e : prefs.getAll().entrySet()) {
            HttpUrl home = HttpUrl.parse("https://" + e.getKey().substring(0, e.getKey().indexOf('|')) + "/");
            Cookie cookie = home == null ? null : Cookie.parse(home, String.valueOf(e.getValue()));
            if (cookie != null && cookie.expiresAt() >= System.currentTimeMillis() && cookie.matches(url)) {
                result.add(cookie);
            }
        }
        return result;
    }
}
