// Stand-in for the cloud-game SDK (com.privilin.hmcp): device, screen and network facts, and the minimum speed a game needs.
package com.privilin.hmcp.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

import com.privilin.hmcp.HmcpManager;
import com.privilin.hmcp.beans.ResolutionInfo;

import java.util.List;

public class ConfigUtil {
    private static String netType = "";

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static DeviceInfo getDeviceInfo(Context context) {
        return new DeviceInfo(Build.MODEL, netType);
    }

    /** Records the type of the active network (for the device info). */
    public static void updateNetInfo(Context context) {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        netType = info == null ? "" : info.getTypeName();
    }

    /** A speed (kB/s) allows play when it carries the lowest resolution's bit rate (bit/s / 8000). */
    public static boolean isAllowedPlay(int speed) {
        List<ResolutionInfo> levels = HmcpManager.getInstance().getResolutionDatas();
        int min = Integer.MAX_VALUE;
        for (ResolutionInfo level : levels) {
            try {
                min = Math.min(min, Integer.parseInt(level.bitRate) / 8000);
            } catch (NumberFormatException ignored) {
            }
        }
        return min == Integer.MAX_VALUE || speed >= min;
    }

    public static class DeviceInfo {
        public final String model;
        public final String netType;

        DeviceInfo(String model, String netType) {
            this.model = model;
            this.netType = netType;
        }
    }
}
