/*
 * Decides whether the screen counts as full-screen by comparing its aspect ratio against a fixed
 * threshold, and supplies top offsets and a card image ratio for layouts. Callers pass the result
 * of isFullScreenLayout as the isFullScreen flag of the other methods.
 */
package com.callenix.app.hy.misc.util;

import android.content.Context;

import com.callenix.app.hy.R;
import com.callenix.app.libcommon.utils.ScreenUtil;

/**
 * 用于处理异形屏
 */
public class UIAdapterUtil {

    private static final float ASPECT_RATIO_16_9 = 1.777777f;
    /**
     * Ratios strictly above this count as full-screen, so a 16:9 screen at about 1.778 stays
     * normal.
     */
    private static final float  ASPECT_RATIO_MAX_NORMAL = 1.987f ;



    private UIAdapterUtil() {
    }

    /**
     * 是否是全屏屏幕
     *
     * @param activity 上下文
     */
    public static final boolean isFullScreenLayout(Context activity) {
        float aspectRatio = ScreenUtil.getScreenAspectRatio(activity);
        // The comparison is strict, so a ratio of exactly 1.987 is not full-screen, while 2.0 is.
        return aspectRatio>ASPECT_RATIO_MAX_NORMAL;
    }

    /**
     * 获取组队tab顶部的缩进距离
     */
    public static final int getZuDuiTabTop(Context context, int rawTop, boolean isFullScreen) {
        // Adds the pixel size of the dp_14 dimension resource to rawTop.
        return rawTop + (isFullScreen ? context.getResources().getDimensionPixelSize(R.dimen.dp_14) :
                context.getResources().getDimensionPixelSize(R.dimen.dp_14));
    }

    /**
     * 获取组队卡片顶部的缩进距离
     */
    public static final int getZuduiCardTop(Context context, int rawTop, boolean isFullScreen) {
        // Adds the pixel size of the dp_60 dimension resource to rawTop.
        return rawTop + (isFullScreen ? context.getResources().getDimensionPixelSize(R.dimen.dp_60) :
                context.getResources().getDimensionPixelSize(R.dimen.dp_60));
    }

    /**
     * 获取组队卡片背景顶部的缩进距离
     */
    public static final int getZuduiCardBgTop(Context context, int rawTop, boolean isFullScreen) {
        return rawTop + (isFullScreen ? context.getResources().getDimensionPixelSize(R.dimen.dp_74) :
                context.getResources().getDimensionPixelSize(R.dimen.dp_74));
    }

    /**
     * 获取陪玩列表根布局顶部的缩进距离
     */
    public static final int getPeiwanContentTop(Context context, int rawTop, boolean isFullScreen) {
        return rawTop + (isFullScreen ? context.getResources().getDimensionPixelSize(R.dimen.common_titlebar_height) :
                context.getResources().getDimensionPixelSize(R.dimen.common_titlebar_height));
    }

    /**
     * 获取陪玩列表卡片图片的宽高比例
     */
    public static final float getCardImageViewRatio(boolean isFullScreen) {
        // Full-screen cards get 1.1713; otherwise 82f / 82f evaluates to 1.0.
        return isFullScreen ? 1.1713f : 82f / 82f;
    }
}
