/*
 * Builds one shared Retrofit setup for the app. The private constructor creates an OkHttp client
 * with a persistent cookie jar, 10-second timeouts and a header interceptor. It then creates a
 * Retrofit builder with lenient Gson, default-valued primitive adapters and RxJava2 call adapters.
 * getInstence creates the instance lazily, and API builds a service proxy from the shared builder.
 * All header values, time and auth included, are computed once in the constructor.
 */
package com.callenix.peiwan.net;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.DeviceUtils;

import com.callenix.baselibrary.retrofit.interceptor.HeadersInterceptor;
import com.callenix.peiwan.Api;
import com.callenix.peiwan.IApp;
import com.callenix.peiwan.net.gson.BooleanDefaultFalseAdapter;
import com.callenix.peiwan.net.gson.DoubleDefault0Adapter;
import com.callenix.peiwan.net.gson.IntegerDefault0Adapter;
import com.callenix.peiwan.net.gson.LongDefault0Adapter;
import com.callenix.peiwan.util.MD5Utils;
import com.google.gson.GsonBuilder;
import com.zhy.http.okhttp.cookie.CookieJarImpl;
import com.zhy.http.okhttp.cookie.store.PersistentCookieStore;

import java.util.LinkedHashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class RetrofitEngine {
    private static RetrofitEngine mRetrofitFactory = null;

    /**
     * Shared mutable builder: changes made through getRetrofit affect every later API call.
     */
    private Retrofit.Builder mBuilder;

    private RetrofitEngine() {
        CookieJarImpl cookieJar = new CookieJarImpl(new PersistentCookieStore(IApp.getInstance().getContext()));
        // Insertion-ordered map of header names to values, handed to HeadersInterceptor.
        LinkedHashMap<String, String> extMaps = new LinkedHashMap<>();
        String walleChannel = IApp.getInstance().walleChannel();
        extMaps.put("versionName", AppUtils.getAppVersionName());
        extMaps.put("from", walleChannel);
        extMaps.put("deviceid", DeviceUtils.getAndroidID());
        extMaps.put("imei", getImei(IApp.getInstance().getContext()));
        // Whole seconds since the epoch; this one value feeds both the auth digest and the time
        // entry. The digest input joins id, channel and time with no separator, so a1, c2 and 100
        // give a1c2100.
        int time = (int) (System.currentTimeMillis() / 1000);
        // 签名: md5(设备id + 渠道 + 时间戳)
        extMaps.put("auth", MD5Utils.md5(DeviceUtils.getAndroidID() + walleChannel + time, "YOUR_AUTH_SALT").toLowerCase());
        extMaps.put("time", time+"");
        // Every request through this client passes HeadersInterceptor with the map above.
        OkHttpClient okHttpClient = new OkHttpClient.Builder().cookieJar(cookieJar).connectTimeout(10L, TimeUnit.SECONDS)
                .readTimeout(10L, TimeUnit.SECONDS)
                .writeTimeout(10L, TimeUnit.SECONDS)
                .addInterceptor(new HeadersInterceptor(extMaps))
                .build();
        // Boolean and boolean use BooleanDefaultFalseAdapter, which reads empty or "null" strings
        // as false. The Integer, Double and Long adapters are each registered for both boxed and
        // primitive types.
        mBuilder = new Retrofit.Builder()
                .baseUrl(Api.BASE_URL)
                .addConverterFactory(IGsonConverterFactory.create(new GsonBuilder().
                        registerTypeAdapter(Integer.class, new IntegerDefault0Adapter()).
                        registerTypeAdapter(int.class, new IntegerDefault0Adapter()).
                        registerTypeAdapter(Double.class, new DoubleDefault0Adapter()).
                        registerTypeAdapter(double.class, new DoubleDefault0Adapter()).
                        registerTypeAdapter(Long.class, new LongDefault0Adapter()).
                        registerTypeAdapter(long.class, new LongDefault0Adapter()).
                        registerTypeAdapter(Boolean.class, new BooleanDefaultFalseAdapter()).
                        registerTypeAdapter(boolean.class, new BooleanDefaultFalseAdapter()).
                        serializeNulls().setLenient().create()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).client(okHttpClient);
    }

    /**
     * The outer null check skips the lock once the instance exists. The inner check stops two
     * threads that both passed the first one from constructing twice.
     */
    public static RetrofitEngine getInstence() {
        if (mRetrofitFactory == null) {
            synchronized (RetrofitEngine.class) {
                if (mRetrofitFactory == null) {
                    mRetrofitFactory = new RetrofitEngine();
                }
            }
        }
        return mRetrofitFactory;
    }

    public Retrofit.Builder getRetrofit() {
        return mBuilder;
    }

    /**
     * Calls build on the shared builder each time, so every call returns a new Retrofit and proxy.
     */
    public ApiService API() {
        return mBuilder.build().create(ApiService.class);
    }

    /**
     * Calls getImei(int) for slot 0 by reflection. Any exception, such as a missing method or an
     * absent service, gives an empty string, as does a null result.
     */
    private static String getImei(Context context) {
        String imei;
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            imei = (String) telephonyManager.getClass().getMethod("getImei", int.class).invoke(telephonyManager, 0);
        } catch (Exception e) {
            return "";
        }
        if (imei == null) {
            return "";
        }
        return imei;
    }
}
