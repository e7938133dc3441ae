/*
 * Static string helpers: millisecond durations as mm:ss, file-extension checks, compact K/W count
 * labels, integer arithmetic on numeric text, URL checking and decimal multiplication. Most of
 * them answer null, false or a fallback for null, empty or unparseable input, printing the parse
 * exception instead of propagating it.
 */
package com.callenix.app.libcommon.utils;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.DecimalFormat;

/**
 * 字符串工具类
 * 封装了常用的字符串工具方法
 *
 */
public class StringUtil {

    private static final String TAG = StringUtil.class.getSimpleName();

    private StringUtil() {
        //nothing
    }

    /**
     * 将时间(ms)转换成mm:ss
     *
     * @param time
     * @return
     */
    public static final String convertToMMSS(Integer time) {
        StringBuilder sb = new StringBuilder();
        // Both parts truncate: 125500 ms gives 2 minutes and 5 seconds, "02:05". Minutes are not
        // capped at 60, so 3600000 ms gives "60:00", and a null argument fails on unboxing.
        int minutes = time / (60 * 1000);
        int seconds = (time % (60 * 1000)) / 1000;
        if (minutes < 10) {
            sb.append(0);
        }
        sb.append(minutes);
        sb.append(":");

        if (seconds < 10) {
            sb.append(0);
        }
        sb.append(seconds);

        return sb.toString();
    }

    /**
     * 将 时间(ms) 毫秒 转换 mm:ss
     *
     * @param duration
     * @return
     */
    public static final String convertToVideoDuration(long duration) {
        // 按照向上原则  保留秒
        long temp = duration + 999;
        // Adding 999 before dividing rounds any partial second up: 1001 ms gives 2 s, "00:02",
        // while 0 stays "00:00".
        temp = temp / 1000;

        long second = temp % 60;
        // Minutes are not capped, so 3661000 ms reads "61:01".
        long mm = temp / 60;

        StringBuilder sb = new StringBuilder();
        if (mm < 10) {
            sb.append(0);
        }
        sb.append(mm);
        sb.append(":");

        if (second < 10) {
            sb.append(0);
        }
        sb.append(second);

        return sb.toString();
    }

    /**
     * 根据uri的后缀判断是否为jpg、jpeg、png、gif图片
     * @param uri
     * @return
     */
    public static final boolean isImageOrGifUri(String uri) {
        if (uri == null) {
            return false;
        }
        // The match is case-sensitive on whole suffixes: only all-lower or all-upper forms count,
        // so ".Jpg" or a suffix followed by a query string gives false.
        return uri.endsWith(".jpg") || uri.endsWith(".JPG")
                || uri.endsWith(".png") || uri.endsWith(".PNG")
                || uri.endsWith(".jpeg") || uri.endsWith(".JPEG")
                || uri.endsWith(".gif") || uri.endsWith(".GIF");
    }

    /**
     * 根据uri的后缀判断是否为amr或aac格式的音频
     * @param uri
     * @return
     */
    public static final boolean isAudioAMROrAAC(String uri) {
        if (uri == null) {
            return false;
        }
        // Same suffix rule as the image check: ".Aac" or a trailing query string gives false.
        return uri.endsWith(".aac") || uri.endsWith(".AAC")
                || uri.endsWith(".amr") || uri.endsWith(".AMR");
    }

    /**
     * 判断是否为gif.
     * @param uri uri.
     * @return 是否为gif.
     */
    public static final boolean isGif(String uri) {
        if (TextUtils.isEmpty(uri)) {
            return false;
        }
        return uri.endsWith(".gif") || uri.endsWith(".GIF");
    }

    /**
     * 接受整形数字，返回带单位的字符串
     * @param value 需要转换的int类型数字
     * @param isUpperCase 单位字符的大小写显示
     * @return 转换后的字符串
     */
    public static final String convertIntToKW(int value, boolean isUpperCase) {
        StringBuilder sb = new StringBuilder();
        boolean flag = false;
        try {
            // Only the unit branches use the absolute value, so -1500 gives "1.5k" while -500
            // keeps its sign; Integer.MIN_VALUE stays negative under Math.abs and is printed as
            // is.
            int absValue = Math.abs(value);
            if (absValue < 1000) {
                sb.append(value);
            } else if (absValue >= 1000 && absValue < 10000) {
                double sourceValue = (double)absValue / (double)1000;
                // The "0.0" pattern keeps one rounded decimal and uses the default locale's
                // separator: 2500 gives "2.5k", and 9999 gives 9.999, which rounds to "10.0k".
                sb.append(new DecimalFormat("0.0").format(sourceValue));
                if (isUpperCase) {
                    sb.append("K");
                } else {
                    sb.append("k");
                }
            } else {// 不小于10000 采用W.单位
                // From 10000 up the unit is W: 123456 gives 12.3456, shown as "12.3W".
                double sourceValue = (double)absValue / (double)10000;
                sb.append(new DecimalFormat("0.0").format(sourceValue));
                if (isUpperCase) {
                    sb.append("W");
                } else {
                    sb.append("w");
                }
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
            flag = true;
        }
        if (flag) {
            sb.append(value);
        }
        return sb.toString();
    }

    /**
     * 接受数字字符串，返回带单位的字符串,超过10000则以万为单位计算
     * @param value 需要转换的字符串
     * @param isUpperCase 单位字符的大小写显示
     * @return 转换后的字符串
     */
    public static final String convertToKW(String value, boolean isUpperCase) {
        if (TextUtils.isEmpty(value)) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        boolean flag = false;
        try {
            // Non-numeric text, decimals such as "12.5" or values outside the int range throw here
            // before anything is appended, so the fallback below returns the input unchanged.
            int absValue = Math.abs(Integer.parseInt(value));
            if (absValue < 1000) {
                // Below 1000 the caller's text is kept as written, so "0999" stays "0999".
                sb.append(value);
            } else if (absValue >= 1000 && absValue < 10000) {
                double sourceValue = (double)absValue / (double)1000;
                sb.append(new DecimalFormat("0.0").format(sourceValue));
                if (isUpperCase) {
                    sb.append("K");
                } else {
                    sb.append("k");
                }
            } else {// 不小于10000 采用W.单位
                double sourceValue = (double)absValue / (double)10000;
                sb.append(new DecimalFormat("0.0").format(sourceValue));
                if (isUpperCase) {
                    sb.append("W");
                } else {
                    sb.append("w");
                }
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
            flag = true;
        }
        if (flag) {
            sb.append(value);
        }
        return sb.toString();
    }

    /**
     * 数值加1;
     *
     * @param base
     * @return
     */
    public static final CharSequence add(CharSequence base) {
        if (base != null) {
            int result = 0;
            try {
                // If parsing fails, result keeps 0 and the method answers "0"; "2147483647" wraps
                // to "-2147483648" by int overflow.
                result = Integer.parseInt(base.toString()) + 1;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return String.valueOf(result);
        }
        return null;
    }

    /**
     * @param base
     * @param addValue
     * @return
     */
    public static final CharSequence add(CharSequence base, CharSequence addValue) {
        if (base != null) {
            int add = 0;
            int result = 0;
            try {
                // A null addValue counts as 0, but a failed parse of either text leaves result at
                // 0, so ("5", "x") gives "0".
                if (addValue != null) {
                    add = Integer.parseInt(addValue.toString());
                }
                result = Integer.parseInt(base.toString()) + add;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return String.valueOf(result);
        }
        return null;
    }

    /**
     * @param base
     * @return
     */
    public static final CharSequence sub(CharSequence base) {
        if (base != null) {
            int result = 0;
            try {
                result = Integer.parseInt(base.toString()) - 1;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return String.valueOf(result);
        }
        return null;
    }

    public static final boolean isLinkUrl(String str) {
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        boolean ret = false;
        try {
            // The URL constructor checks only for a known protocol and basic form, without network
            // access, so a bare host name with no scheme throws and gives false.
            new URL(str);
            ret = true;
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * 乘法
     * @param beforeValue
     * @param integer
     * @return
     */
    public static final String multiplication(String beforeValue, Integer integer) {
        String result = null;
        // Null, blank or whitespace-only text, or a null multiplier, gives null.
        if (beforeValue != null && !TextUtils.isEmpty(beforeValue.trim()) && integer != null) {
            // ASCII and full-width commas are both stripped as grouping marks: "1,234.5" times 3
            // gives "3703.5". Surrounding spaces stay, so " 12" fails to parse and yields null.
            beforeValue =beforeValue.replace(",","").replace("，","");

            BigDecimal bigDecimal = null;

            try {
                bigDecimal = new BigDecimal(beforeValue);
                bigDecimal = bigDecimal.multiply(new BigDecimal(integer));
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (bigDecimal != null) {
                // BigDecimal.toString may use exponent form: "1E+3" times 2 gives "2E+3".
                result = bigDecimal.toString();
            }
        }
        return result;
    }

    public static final boolean isTrimEmpty(String value){
        if(value == null){
            return true;
        }
        // String.trim drops only characters up to U+0020, so text made of full-width spaces is not
        // treated as empty.
        if (TextUtils.isEmpty(value.trim())) {
            return true;
        }
        return false;
    }
}
