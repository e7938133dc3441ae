/*
 * Static wrapper that builds Retrofit's Gson converter from a Gson supplied by the caller, so
 * response parsing uses whatever adapters that Gson carries.
 */
package com.callenix.peiwan.net;

import com.google.gson.Gson;

import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 接口数据的 Gson 转换，使用传入的 Gson（带默认值适配器）。
 */
public final class IGsonConverterFactory {
    private IGsonConverterFactory() {
    }

    public static GsonConverterFactory create(Gson gson) {
        return GsonConverterFactory.create(gson);
    }
}
