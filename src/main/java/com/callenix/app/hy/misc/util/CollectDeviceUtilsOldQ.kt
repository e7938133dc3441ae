/*
 * Reads device, SIM and network identifiers from Android system services, system properties and
 * Build fields, one stateless call per value. Each method wraps its lookup in a try block and
 * turns failures into its own fallback rather than throwing: null, an empty string, "wifi", the
 * text "null", 0 or -1. Methods that take a Context look up the service on every call, so they may
 * be called in any order and repeatedly.
 */
package com.callenix.app.hy.misc.util

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager

import java.net.Inet4Address
import java.net.InetAddress
import java.net.NetworkInterface
import java.net.SocketException
import java.util.Enumeration

/**
 * @Description: Android Q 以下版本的 设备搜集工具
 */
object CollectDeviceUtilsOldQ {

    /**
     * Returns the subscriber ID, or null when the service is not a TelephonyManager or any
     * Throwable is raised, such as a SecurityException from a missing permission.
     */
    @SuppressLint("HardwareIds")
    fun getIMSI(context: Context): String? {
        return try {
            (context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager)?.subscriberId
        } catch (t: Throwable) {
            null
        }
    }

    /**
     * 获取AndroidId
     */
    fun getAndroidId(context: Context): String? {
        try {
            // The ANDROID_ID key is read through Settings.System; an exception is printed and the
            // method falls through to return null.
            return Settings.System.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    fun getApnString(context: Context): String {
        try {
            val manager: ConnectivityManager =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val info = manager.activeNetworkInfo
            // Only an active mobile connection yields its extra info; Wi-Fi, other types, no
            // active network, a null extra info or an exception all give "wifi", so a device with
            // no connection returns "wifi".
            return if (info != null && info.type == ConnectivityManager.TYPE_MOBILE) {
                info.extraInfo ?: "wifi"
            } else "wifi"
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return "wifi"
    }


    /**
     * 路由器mac
     */
    fun getBssidAddr(context: Context): String? {
        return try {
            val mWifi = context.getSystemService(Context.WIFI_SERVICE) as? WifiManager
            val addr = mWifi?.connectionInfo?.bssid
            // A WifiManager with no BSSID gives the text "null", while a thrown Throwable gives a
            // real null, so callers see both.
            if (addr != null) {
                addr
            } else "null"
        } catch (t: Throwable) {
            null
        }
    }


    /**
     * imei
     * @param context
     * @return
     */
    fun getImeiId(context: Context): String? {
        // An exception here returns an empty string, whereas a missing TelephonyManager returns
        // null.
        return try {
            (context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager)?.deviceId
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * 获取 wifi mac
     * @param context
     * @return
     */
    fun getMacAddr(context: Context): String? {
        return try {
            val mWifi = context.getSystemService(Context.WIFI_SERVICE) as? WifiManager
            mWifi?.connectionInfo?.macAddress
        } catch (t: Throwable) {
            null
        }
    }

    /**
     * 获取当前网络类型，获取失败时返回 0
     * @param context
     * @return
     */
    fun getNetworkType(context: Context): Int {
        try {
            val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            val info = manager?.activeNetworkInfo
            // The ConnectivityManager type constant of the active network; an exception is printed
            // and 0 is returned.
            return info?.type.orZero()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return 0
    }

    /**
     * 获取IP
     */
    fun getProxyIp(): String {
        try {
            val en: Enumeration<NetworkInterface> = NetworkInterface.getNetworkInterfaces()
            while (en.hasMoreElements()) {
                val networkInterface: NetworkInterface = en.nextElement()
                val enumIpAddr: Enumeration<InetAddress> = networkInterface.inetAddresses
                while (enumIpAddr.hasMoreElements()) {
                    val inetAddress: InetAddress = enumIpAddr.nextElement()
                    if (!inetAddress.isLoopbackAddress &&
                        inetAddress is Inet4Address
                    ) {
                        return inetAddress.getHostAddress()
                    }
                }
            }
        } catch (e: SocketException) {
            e.printStackTrace()
        }
        return ""
    }

    /**
     * 获取代理端口
     */
    fun getProxyPort(): Int {
        var port = -1
        try {
            // Stays -1 when http.proxyPort is unset or toInt throws on text such as "abc"; "8080"
            // gives 8080.
            System.getProperty("http.proxyPort")?.let { port = it.toInt() }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return port
    }

    /**
     * 获取运营商
     */
    @SuppressLint("MissingPermission")
    fun getSimOperatorName(context: Context): String? {
        try {
            // The elvis return exits with null when getSystemService gives null; a service of
            // another type makes the cast throw, which is caught and also ends in null.
            return ((context.getSystemService(Context.TELEPHONY_SERVICE)
                ?: return null as String?) as TelephonyManager).simOperatorName
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * 获取 wifi ssid
     * @param context
     * @return ssid
     */
    fun getSsidAddr(context: Context): String? {
        try {
            val wifiManager =
                context.getSystemService(Context.WIFI_SERVICE) ?: return null as String?
            return (wifiManager as WifiManager).connectionInfo?.ssid
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     *  获取OS版本
     */
    fun getOsVersion(): String {
        return Build.VERSION.RELEASE
    }

    fun getSdkInt(): Int {
        return Build.VERSION.SDK_INT
    }

    fun getModel(): String {
        return Build.MODEL
    }

    fun getBrand(): String {
        return Build.BRAND
    }

    fun getManufacturer(): String? {
        return Build.MANUFACTURER
    }
}
