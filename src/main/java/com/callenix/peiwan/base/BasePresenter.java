/*
 * Base presenter that sends signed form POSTs and tracks work to cancel. okHttpPost adds the
 * caller's parameters, then version, channel, device and IMEI headers. It also adds a seconds
 * timestamp and an auth hash built from device id, channel and that timestamp, and tags the
 * request with this presenter. cancelHttp() cancels every request carrying that tag. onDestroy()
 * cancels them too and disposes the Rx subscriptions collected through addDisposable().
 */
package com.callenix.peiwan.base;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.callenix.baselibrary.util.LogUtils;
import com.callenix.peiwan.IApp;
import com.callenix.peiwan.util.MD5Utils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.Callback;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.lang.reflect.Method;
import java.util.Map;

/**
 * 数据Presenter基类
 */
public class BasePresenter {
    private CompositeDisposable disposableList = new CompositeDisposable();

    public void okHttpPost(String url, Map<String, String> param, Callback Callback) {
        PostFormBuilder builder = OkHttpUtils.post().url(url);
        for (Map.Entry<String, String> entry : param.entrySet()) {
            builder.addParams(entry.getKey(), entry.getValue());
        }
        // A null channel is sent as an empty from header but enters the auth string as the text
        // null.
        String channel = IApp.getInstance().walleChannel();
        LogUtils.iTag("Channel", channel);
        builder.addHeader("versionName", AppUtils.getAppVersionName());
        builder.addHeader("from", channel == null ? "" : channel);
        builder.addHeader("deviceid", DeviceUtils.getAndroidID());
        // getImei returns an empty string rather than null on failure, so this header is always
        // added, possibly empty; the value is read twice.
        if (getImei(IApp.getInstance().getContext()) != null) {
            builder.addHeader("imei", getImei(IApp.getInstance().getContext()));
        }
        // Whole seconds since the epoch, e.g. 1700000000123 ms gives 1700000000; the same value
        // feeds both the hash and the time header, so both must come from this one variable.
        int time = (int) (System.currentTimeMillis() / 1000);

        String auth = MD5Utils.md5(DeviceUtils.getAndroidID() + channel + time, "YOUR_AUTH_KEY");
        builder.addHeader("auth", auth.toLowerCase());
        builder.addHeader("time", "" + time);
        try {
            // The tag is what lets cancelHttp() find this request later; exceptions while building
            // or starting it are printed, not rethrown.
            builder.tag(this).build().execute(Callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void cancelHttp() {
        OkHttpUtils.getInstance().cancelTag(this);
    }

    private static String getImei(Context context) {
        String imei = "";
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            Class<?> clazz = telephonyManager.getClass();
            // Reflection calls getImei(int) for slot 0; if the method is missing or the call
            // fails, the exception is swallowed and "" is returned.
            Method method = clazz.getMethod("getImei", int.class);
            imei = (String) method.invoke(telephonyManager, 0);
            return imei;
        } catch (Exception e) {
        }
        return imei;
    }

    public void addDisposable(Disposable d) {
        disposableList.add(d);
    }

    public void onDestroy() {
        cancelHttp();
        // clear() disposes the held subscriptions but leaves the container usable, so the
        // presenter can still add new ones afterwards.
        disposableList.clear();
    }
}
