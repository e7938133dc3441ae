/*
 * Builds a device identifier by hashing the device ID, the SIM serial number and the Android ID,
 * then packing the hashes into a UUID string. Lookups run only when READ_PHONE_STATE is granted.
 * If a lookup throws, the parts already read are kept and the rest stay empty strings, so a UUID
 * is returned in every case.
 */
package com.callenix.app.hy.misc.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import androidx.core.app.ActivityCompat;

import java.util.UUID;

/**
 * 设备信息工具类
 */
public class DeviceUtils {
    public static String commitUniqueID(Context t) {
        String m_szDevIDShort = "";
        String m_szAndroidID = "";
        String m_szSN = "";
        try {
            if (ActivityCompat.checkSelfPermission(t,
                    Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {

                TelephonyManager tm = (TelephonyManager) t
                        .getSystemService(Context.TELEPHONY_SERVICE);
                // Prefixing with "" turns a null return into the text "null", so the hashCode
                // calls below never see null.
                m_szDevIDShort = "" + tm.getDeviceId();
                m_szSN = "";
                m_szSN = "" + tm.getSimSerialNumber();

                m_szAndroidID = "" + Settings.Secure.getString(t.getContentResolver(),
                        Settings.Secure.ANDROID_ID);
            }
        } catch (Exception e) {
            // 获取失败时保留已取得的值，其余使用空串
        }
        // The Android ID hash alone forms the UUID's most significant 64 bits, widened from int
        // with its sign kept.
        long id1 = m_szAndroidID.hashCode();
        // The device ID hash is shifted into the upper 32 bits and ORed with the SIM serial hash
        // to form the least significant half.
        long id2 = ((long) m_szDevIDShort.hashCode() << 32)
                | m_szSN.hashCode();

        UUID deviceUuid = new UUID(id1, id2);
        String uniqueId = deviceUuid.toString();
        return uniqueId;
    }
}
