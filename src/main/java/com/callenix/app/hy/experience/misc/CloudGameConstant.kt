/*
 * Holds the cloud game demo's settings as mutable static fields: business id, access key, channel,
 * user id and token, extra id, a custom config string, and the target game's name, package and
 * channel.
 */
package com.callenix.app.hy.experience.misc

/**
 * 云游demo中使用参数
 */
class CloudGameConstant {
    companion object {
        @JvmField
        var mBid = "YOUR_BID"

        @JvmField
        var accessKey = "YOUR_ACCESS_KEY"

        @JvmField
        var mChannelID = "111"

        @JvmField
        var USER_ID = "111222"

        @JvmField
        var USER_TOKEN = "111222"

        @JvmField
        var mExtraID = "extraIDFromAndroidDemo"

        //客户自定义配置参数
        @JvmField
        var config = ""

        //需要云游的游戏名字
        @JvmField
        var testGameName = "王者荣耀"

        //需要云游的游戏package_name
        @JvmField
        var testGamePackageName = "com.tencent.tmgp.sgame"

        //游戏渠道号
        @JvmField
        var testGameAppChannel = ""
    }
}
