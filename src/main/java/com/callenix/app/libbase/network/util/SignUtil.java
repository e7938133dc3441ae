/*
 * Builds a request signature and parses query strings into sorted maps. generateApiSign
 * concatenates the path, then each key and value in the TreeMap's ascending key order, then the
 * literal "randomNumber" with rand, then the path again. It returns the upper-cased result of
 * HmacUtil.encrypt. convert turns a string like "a=1&b=2" into a TreeMap that can be passed
 * straight in as generateApiSign's params.
 */
package com.callenix.app.libbase.network.util;

import com.callenix.app.libcommon.utils.HmacUtil;
import com.callenix.app.libcommon.utils.LOG;

import java.net.URLDecoder;
import java.util.Map;
import java.util.TreeMap;

public class SignUtil {

    private static final String TAG = SignUtil.class.getSimpleName();

    private SignUtil() {
    }

    /**
     * For example, path "/p", params {a=1, b=2, c[]=x} and rand 7 give "/pa1b2randomNumber7/p". A
     * key is skipped only if it contains both '[' and ']'. A null value or a null rand is appended
     * as "null".
     */
    public static String generateApiSign(String apiPath, TreeMap<String, String> params, Integer rand) {
        StringBuilder baseString = new StringBuilder();
        baseString.append(apiPath);//第一步以请求的apipath开头
        if (params != null && params.size() > 0) {//第二步加入提交的参数,按参数名正序排列
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (entry.getKey() != null && entry.getKey().contains("[") && entry.getKey().contains("]")) {//如果参数中有[] 则不计算在内
                    continue;
                }
                baseString.append(entry.getKey());
                baseString.append(entry.getValue());
            }
        }
        baseString.append("randomNumber");//第三步加入随机数
        baseString.append(rand);
        baseString.append(apiPath);//第四步再次添加api地址
        LOG.d(TAG, "before hmac = " + baseString.toString());//处理后的待加密的签名字符串
        return HmacUtil.encrypt(baseString.toString(), "YOUR_SIGN_KEY").toUpperCase();
    }

    public static TreeMap<String, String> convert(String s, boolean decode, String charSet, String field) {
        if (s != null && s.length() > 0) {
            String[] pairs = s.split("&");
            TreeMap<String, String> result = new TreeMap();

            if (pairs.length > 0) {
                for (String pair : pairs) {
                    // The limit of 2 keeps later '=' signs in the value, so "k=a=b" maps k to
                    // "a=b". A pair with no '=' is dropped. A repeated key keeps its last value.
                    String[] fields = pair.split("=", 2);
                    if (fields.length > 1) {
                        String key = fields[0];
                        String value = fields[1];
                        value = value.trim();
                        if (decode) {
                            try {
                                // If decoding fails, the trimmed raw value is kept. Keys are
                                // neither trimmed nor decoded.
                                value = URLDecoder.decode(value, "UTF-8");
                            } catch (Exception e) {
                            }
                        }
                        result.put(key, value);
                    }
                }
            }

            return result;
        } else {
            // Empty or null input gives a new empty map, never null.
            return new TreeMap();
        }
    }

}
