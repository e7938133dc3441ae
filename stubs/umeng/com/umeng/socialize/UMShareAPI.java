// Stand-in for Umeng share and third-party sign-in (not served; no WeChat/QQ app here): a plain stand-in account, shares succeed.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class UMShareAPI {
    private static final int ACTION_GET_PROFILE = 2;
    private static final UMShareAPI INSTANCE = new UMShareAPI();
    private final Handler main = new Handler(Looper.getMainLooper());
    private UMShareConfig config = new UMShareConfig();

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    public void setShareConfig(UMShareConfig config) {
        // Kept but never read in this stub; in the library this setting decides whether
        // getPlatformInfo asks again for authorization.
        this.config = config;
    }

    /**
     * Answers with a stand-in account of this install for the platform (no real account exists):
     * uid, name and iconurl, the keys the sign-in code reads.
     */
    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        SharedPreferences sp = activity.getSharedPreferences("umeng_standin", Context.MODE_PRIVATE);
        String id = sp.getString("account", null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            sp.edit().putString("account", id).apply();
        }
        Map<String, String> data = new HashMap<>();
        data.put("uid", "standin_" + platform.name().toLowerCase() + "_" + id);
        data.put("name", platform.name().toLowerCase() + "_user");
        data.put("iconurl", "");
        listener.onStart(platform);
        main.post(() -> listener.onComplete(platform, ACTION_GET_PROFILE, data));
    }

    /** Share through the stand-in platform: started, then done. */
    void doShare(Activity activity, ShareAction action, UMShareListener listener) {
        if (listener == null) return;
        listener.onStart(action.platform);
        main.post(() -> listener.onResult(action.platform));
    }

    /**
     * Empty in this stub; the library passes the platform's result on to the waiting listener.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
