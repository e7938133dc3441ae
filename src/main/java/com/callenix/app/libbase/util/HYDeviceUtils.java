/*
 * Collects device identifiers: the SIM serial number, a unique ID and the Wi-Fi MAC address, with
 * the last two choosing a strategy by SDK level. commitUniqueID keeps its result in the static
 * cacheUniqueID and recomputes only while that field is empty, so later calls in the process
 * return the same string. On Android Q and later the ID is a random UUID kept as text in a file on
 * external storage. getUUIDFromFile reads that file and saveUUID writes it, both locating it
 * through getUUIDFilePath. Below Q the ID is built from hashes of telephony and Android IDs.
 * getMacAddress hands off to one of three private readers, most of whose failure paths yield
 * "02:00:00:00:00:00".
 */
package com.callenix.app.libbase.util;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;

import com.callenix.app.libcommon.utils.LOG;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

/**
 * 手机设备基础信息获取工具类
 * @Description:该类收集了页面通用的手机信息获取方法;
 */
public class HYDeviceUtils {
    /**
     * TAG;
     */
    public static final String TAG = "DeviceUtils";

    /**
     * 缓存的设备唯一ID
     */
    private static String cacheUniqueID;

    /**
     * @param context
     * @return SIM卡序列号，获取失败时返回null
     */
    public static String getSimSerialNumber(Context context) {
        // Any exception from the service lookup or the call, such as a refused permission, is
        // swallowed and falls through to the null return, as does a null service.
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (telephonyManager != null) {
                return telephonyManager.getSimSerialNumber();
            }
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * deviceId + androidid + serialNum --> uuid 固定长度，方便存储
     * Android 10及以上使用随机生成并保存在本地文件中的uuid
     *
     * @param context
     * @return
     */
    @SuppressLint("HardwareIds")
    public static String commitUniqueID(Context context) {
        String androidID = "";
        String deviceId = "";
        String serialNum = "";
        // Only an empty cache triggers work; on Q and later with unmounted storage the cache is
        // set to the empty string, so the next call tries again.
        if (TextUtils.isEmpty(cacheUniqueID)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    androidID = getUUIDFromFile(context);
                    // The stored ID is read back without any line terminator.
                    if (TextUtils.isEmpty(androidID)) {
                        // On a first run, or with an empty or missing file, a fresh random UUID is
                        // generated and written out so later processes read the same value back.
                        androidID = UUID.randomUUID().toString();
                        saveUUID(context, androidID);
                    }
                }
                cacheUniqueID = androidID;
            } else {
                try {
                    // Without READ_PHONE_STATE, or if a call below throws, the three strings keep
                    // what they held so far and the UUID is still derived from them, so this path
                    // never throws.
                    if (ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                        // Appending to an empty string turns a null return into the text "null",
                        // so hashCode below never meets a null reference.
                        deviceId += telephonyManager.getDeviceId();
                        serialNum += telephonyManager.getSimSerialNumber();
                        androidID += Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
                    }
                } catch (Exception e) {
                }
                // The most significant 64 bits come from the Android ID hash widened to long; the
                // least significant bits OR the device ID hash shifted into the upper 32 bits with
                // the SIM serial hash widened to long. The same inputs always give the same UUID
                // string.
                UUID deviceUuid = new UUID(androidID.hashCode(), ((long) deviceId.hashCode() << 32) | serialNum.hashCode());
                cacheUniqueID = deviceUuid.toString();
            }
        }
        return cacheUniqueID;
    }

    /**
     * 6.0以前 通过WifiManager获取
     * 6.0 通过读取文件节点获取
     * 7.0及以上 通过网络接口获取
     *
     * @return mac address
     */
    public static String getMacAddress(Context context) {
        String macAddress;
        // Below API 23 the WifiManager answer is used, from 23 up to below 24 the sysfs file for
        // wlan0, and from 24 on the wlan0 network interface.
        if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            macAddress = getMacDefault(context);
        } else if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            macAddress = getMacFromFile();
        } else {
            macAddress = getMacFromHardware();
        }
        return macAddress;
    }

    /**
     * 默认实现
     *
     * @param context
     * @return
     */
    private static String getMacDefault(Context context) {
        // Each missing piece (no context, no Wi-Fi service, no or failing connection info) returns
        // the fixed placeholder address.
        if (context == null) {
            return "02:00:00:00:00:00";
        }
        WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (wifi == null) {
            return "02:00:00:00:00:00";
        }
        WifiInfo info = null;
        try {
            info = wifi.getConnectionInfo();
        } catch (Exception e) {
        }
        if (info == null) {
            return "02:00:00:00:00:00";
        }
        // The address may itself be null or empty and is then returned as is; otherwise it is
        // upper-cased with Locale.ENGLISH so the device locale cannot alter the letters.
        String mac = info.getMacAddress();
        if (!TextUtils.isEmpty(mac)) {
            mac = mac.toUpperCase(Locale.ENGLISH);
        }
        return mac;
    }

    /**
     * 通过读取文件节点 实现
     * /sys/class/net/wlan0/address
     *
     * @return
     */
    private static String getMacFromFile() {
        String WifiAddress = "02:00:00:00:00:00";
        try {
            // Only the first line is used; an empty file makes readLine return null and that null
            // is returned, while an IOException keeps the placeholder.
            WifiAddress = new BufferedReader(new FileReader(new File("/sys/class/net/wlan0/address"))).readLine();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return WifiAddress;
    }

    /**
     * 通过api来获取
     *
     * @return
     */
    private static String getMacFromHardware() {
        try {
            List<NetworkInterface> all = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface nif : all) {
                // Only the interface named wlan0, in any letter case, is considered.
                if (!nif.getName().equalsIgnoreCase("wlan0")) continue;

                byte[] macBytes = nif.getHardwareAddress();
                // An interface without a readable hardware address is skipped, so the loop can end
                // and fall through to the placeholder.
                if (macBytes == null) {
                    continue;
                }
                StringBuilder res1 = new StringBuilder();
                for (byte b : macBytes) {
                    // Each byte becomes two upper-case hex digits and a colon, with negative bytes
                    // shown as their unsigned value: bytes 0x0A and 0xFF give "0A:FF:".
                    res1.append(String.format("%02X:", b));
                }

                if (res1.length() > 0) {
                    // Drops the trailing colon, so "0A:FF:" becomes "0A:FF"; the length check
                    // keeps an empty address from failing here.
                    res1.deleteCharAt(res1.length() - 1);
                }
                return res1.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached when no wlan0 interface has an address or the enumeration throws.
        return "02:00:00:00:00:00";
    }

    /**
     * 从本地文件中获取UUID
     *
     * @return
     */
    private static String getUUIDFromFile(Context context) {
        String line = "";
        StringBuilder result = new StringBuilder();
        File target = new File(getUUIDFilePath(context));
        // A missing path, or a directory at that path, yields an empty string, which
        // commitUniqueID treats as no stored ID.
        if (target.exists() && !target.isDirectory()) {
            try {
                InputStream inputStream = new FileInputStream(target);
                InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
                BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
                // 分行读取
                while ((line = bufferedReader.readLine()) != null) {
                    result.append(line);
                }
                inputStream.close();
            } catch (FileNotFoundException e) {
                LOG.d(TAG, "The File doesn't not exist.");
            } catch (IOException e) {
                LOG.d(TAG, e.getMessage());
            }
        } else {
            LOG.d(TAG, "The File doesn't not exist.");
        }
        // Returns whatever was gathered, which is empty on any failure before the first line was
        // read.
        LOG.d(TAG, "uuid : " + result.toString());
        return result.toString();
    }

    /**
     * 本地存储uuid 进行持久化
     *
     * @param uuid
     */
    private static void saveUUID(Context context, String uuid) {
        try {
            File target = new File(getUUIDFilePath(context));
            boolean mkdirs = true;
            // An existing file skips creation and is overwritten below, since mkdirs stays true.
            if (!target.exists()) {
                // An existing directory is reused; otherwise it is created before the file.
                mkdirs = new File(target.getParent()).isDirectory() || new File(target.getParent()).mkdirs();
                if (mkdirs) {
                    // If createNewFile reports false, nothing is written and the ID lives only in
                    // the in-memory cache for this process.
                    mkdirs = target.createNewFile();
                }
            }
            if (mkdirs) {
                FileOutputStream fout = new FileOutputStream(target);
                // UUID text is plain ASCII, so the default charset used by getBytes does not
                // change the stored bytes.
                byte[] bytes = uuid.getBytes();
                fout.write(bytes);
                fout.close();
                LOG.d(TAG, "save uuid success");
            }

        } catch (Exception e) {
            // Failures are printed and ignored, and the caller still uses the generated ID.
            e.printStackTrace();
        }
    }

    /**
     * 用于生成本地存储文件路径
     *
     * @param context 上下文对象
     * @return
     */
    private static String getUUIDFilePath(Context context) {
        // Builds a path of the form <external storage root>/<package name>/uuid.txt, a folder
        // named after the package in shared external storage; the path is logged on every call.
        String filePath = Environment.getExternalStorageDirectory().toString()
                + File.separator + context.getPackageName() + File.separator + UUID_FILE_NAME;
        LOG.d(TAG, filePath);
        return filePath;
    }

    /**
     * UUID的本地文件名称
     */
    private static final String UUID_FILE_NAME = "uuid.txt";
}
