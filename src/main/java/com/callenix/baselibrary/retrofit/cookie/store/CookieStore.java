/*
 * Defines cookie storage keyed by request URL: add and look up cookies per URL, remove one cookie
 * or all cookies, and list every stored cookie.
 */
package com.callenix.baselibrary.retrofit.cookie.store;

import java.util.List;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

public interface CookieStore {
    void add(HttpUrl uri, List<Cookie> cookie);

    List<Cookie> get(HttpUrl uri);

    boolean removeAll();

    List<Cookie> getCookies();

    boolean remove(HttpUrl uri, Cookie cookie);
}
