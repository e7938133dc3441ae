package com.callenix.app.libcommon.misc;

/**
 * Module配置类
 */
public class Config {

    //是否为调试模式
    public static final boolean DEBUG = true;

}
