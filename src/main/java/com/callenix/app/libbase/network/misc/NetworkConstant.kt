package com.callenix.app.libbase.network.misc

/**
 * 网络请求传参常量
 */
object NetworkConstant {
    //device id的Key
    const val KEY_DEVICE_ID = "device"
    //版本号的Key
    const val KEY_VERSION_CODE = "VERSIONCODE"
    //os的key
    const val KEY_OS = "OS"
    //androidvalue
    const val VALUE_OS = "android"
    //随机数的key
    const val KEY_RANDOM = "randomNumber"
    //时间的key
    const val KEY_TIME = "time"
    //http的头
    const val TOKEN = "Authorization"
    //api签名的key
    const val KEY_API_SIGN = "apiSign"
    //头中多渠道打包
    const val KEY_CHANNEL = "channel"
    //头中的认识
    const val KEY_REQUEST_WITH = "X-Requested-With"
    //头中的认识值
    const val VALUE_REQUEST_WITH = "XMLHttpRequest"
    //api签名的密钥
    const val SECRET = "YOUR_API_SECRET"
    //版本名称
    var VALUE_VERSION_NAME = ""
}
