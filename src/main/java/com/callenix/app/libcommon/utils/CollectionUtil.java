/*
 * Static collection helper class that cannot be instantiated.
 */
package com.callenix.app.libcommon.utils;

import java.util.ArrayList;

/**
 * 集合操作类
 *
 */
public class CollectionUtil {

    /**
     * Private so the class is used only through its static methods.
     */
    private CollectionUtil() {}

    /**
     *
     * 将string数组转换成ArrayList，暂未实现，返回null
     * @param strings
     * @return ArrayList<String>
     */
    public static ArrayList<String> convert(String[] strings) {
        return null;
    }

}
