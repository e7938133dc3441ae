/*
 * Joins a list of strings with commas and no spaces, and returns null for a null list.
 */
package com.callenix.peiwan.util;

import java.util.List;

//标签工具类
public class CollectionUtils {


    public static String listToString(List<String> list) {
        if (list == null) {
            return null;
        }
        // An empty list yields an empty string, and a null element is appended as the text null,
        // e.g. [a, null] gives a,null.
        StringBuilder result = new StringBuilder();
        boolean first = true;
        //第一个前面不拼接","
        for (String string : list) {
            if (first) {
                first = false;
            } else {
                result.append(",");
            }
            result.append(string);
        }
        return result.toString();
    }


}
