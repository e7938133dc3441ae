package com.callenix.app.libbase.util;

/**
 * 资源获取的辅助工具类
 *
 */
public class ResourcesUtil {

    /**
     * 通过资源id获取实际的字符串资源内容
     *
     * @param resId string标签的id
     * @return 实际的字符串资源内容
     */
    public static String getString(int resId) {
        // Every method here needs AppUtil.applicationContext to be set first; otherwise it throws
        // NullPointerException.
        return AppUtil.applicationContext.getString(resId);
    }

    /**
     * 通过id获取具体的color值
     * @param resId
     * @return 获取的颜色值
     */
    public static int getColor(int resId) {
        return AppUtil.applicationContext.getResources().getColor(resId);
    }

    /**
     * 通过id获取具体的整形值
     * @param resId dimen 标签的id
     * @return getDimensionPixelSize
     */
    public static int getDimensionPixelSize(int resId) {
        return AppUtil.applicationContext.getResources().getDimensionPixelSize(resId);
    }

    /**
     * DP转匹配AppUtil.applicationContext像素
     * @param dpValue dp值
     * @return px值
     */
    public static int dp2px(int dpValue) {
        final float scale =  AppUtil.applicationContext.getResources().getDisplayMetrics().density;
        // Adding 0.5 rounds to the nearest pixel for positive values, e.g. 10dp at density 2.75 is
        // 27.5, giving 28px.
        return (int) (dpValue * scale + 0.5f);
    }
}
