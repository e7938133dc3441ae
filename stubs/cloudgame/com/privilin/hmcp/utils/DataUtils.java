// Stand-in for the cloud-game SDK (com.privilin.hmcp): the SDK's preferences.
package com.privilin.hmcp.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class DataUtils {
    private static DataUtils sInstance;
    private final SharedPreferences preferences;

    private DataUtils(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences("privilin_hmcp", Context.MODE_PRIVATE);
    }

    public static synchronized DataUtils getSharedInstance(Context context) {
        if (sInstance == null) sInstance = new DataUtils(context);
        return sInstance;
    }

    public String getPreferences(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public void putPreferences(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }
}
