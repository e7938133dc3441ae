/*
 * Keeps cookies in memory, grouped by the host of each request URL, so they are lost when the
 * store is discarded. Adding to a host already known replaces cached cookies that share a name
 * with the new ones and appends the new ones; a new host stores the given list itself. get returns
 * the stored list for a host, creating an empty one on first lookup, while getCookies gathers
 * every host's cookies into a fresh list.
 */
package com.callenix.baselibrary.retrofit.cookie.store;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

public class MemoryCookieStore implements CookieStore {

    /**
     * Key is the URL host only, so cookies for different paths or ports on one host share a list.
     */
    private final HashMap<String, List<Cookie>> allCookies;

    public MemoryCookieStore() {
        allCookies = new HashMap<>();
    }

    @Override
    public void add(HttpUrl uri, List<Cookie> cookies) {
        List<Cookie> cacheCookie = allCookies.get(uri.host());
        // Cookies are matched by name only. For example, cached [a=1, b=2] plus new [a=3] first
        // drops a=1, then appends the new list, leaving [b=2, a=3].
        if (cacheCookie != null) {
            Iterator<Cookie> it = cookies.iterator();
            String uritem = null;
            String citem = null;
            while (it.hasNext()) {
                uritem = it.next().name();
                // 每个新 cookie 都要与全部已缓存 cookie 比较
                Iterator<Cookie> cit = cacheCookie.iterator();
                // Every cached cookie with a matching name is removed, not just the first, so
                // duplicates left by earlier adds are cleared too.
                while (uritem != null && cit.hasNext()) {
                    citem = cit.next().name();
                    if (citem != null && uritem.equals(citem)) {
                        cit.remove();
                    }
                }
            }
            cacheCookie.addAll(cookies);
        } else {
            // The caller's list object is stored as given, so later adds for this host append into
            // that same list.
            allCookies.put(uri.host(), cookies);
        }
    }

    /*获取指定uri的Cookie*/
    @Override
    public List<Cookie> get(HttpUrl uri) {
        // The returned list is the live stored list, so changes the caller makes to it change the
        // store.
        List<Cookie> cookies = allCookies.get(uri.host());
        if (cookies == null) {
            cookies = new ArrayList<>();
            allCookies.put(uri.host(), cookies);
        }
        return cookies;
    }

    @Override
    public boolean removeAll() {
        allCookies.clear();
        return true;
    }

    @Override
    public List<Cookie> getCookies() {
        List<Cookie> cookies = new ArrayList<Cookie>();
        for (String key : allCookies.keySet()) {
            cookies.addAll(allCookies.get(key));
        }
        return cookies;
    }


    @Override
    public boolean remove(HttpUrl uri, Cookie cookie) {
        // Removal uses Cookie equality within the host's list and returns false when the host is
        // unknown or the cookie is null.
        List<Cookie> cookies = allCookies.get(uri.host());
        if (cookies != null && cookie != null) {
            return cookies.remove(cookie);
        }
        return false;
    }
}
