/*
 * Fixed timing and scale values for banner paging, home pager switching, button and tab scale
 * animations and card swipes, kept as compile-time constants in one object.
 */
package com.callenix.app.hy.misc

object AnimationConstant {
    /**
     * 5 * 1000L gives 5000 as a Long, while the other durations are plain Ints.
     */
    const val BANNER_VIEW_PAGER_SWITCH_INTERVAL = 5 * 1000L
    const val BANNER_VIEW_PAGER_SWITCH_DURATION = 450

    const val HOME_VIEWPAGER_SWITCH_DURATION = 150

    const val BUTTON_SCALE_DURATION = 250
    const val BUTTON_SELECTED_SCALE = 1.2f
    const val BUTTON_NORMAL_SCALE = 1.0f

    const val TAB_SELECTED_SCALE = 1.125f
    const val TAB_NORMAL_SCALE = 1.0f

    const val TAB_SELECTED_SCALE2 = 1.0f
    const val TAB_NORMAL_SCALE2 = 0.65f

    const val TAB_SELECTED_SCALE3 = 1.0f
    const val TAB_NORMAL_SCALE3 = 0.84f

    const val TAB_TEXTVIEW_SCALE_DURATION = 150

    const val CARD_SWIPE_DURATION = 500

    const val DEFAULT_INDEX = 1
}
