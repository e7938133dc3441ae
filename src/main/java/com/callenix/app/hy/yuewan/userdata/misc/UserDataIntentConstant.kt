/*
 * Holds the intent extra keys and their int codes that UserDataActivity and its pager fragments
 * share; page-type codes 0 and 1 and tab codes 2 to 4 are read back from intents.
 */
package com.callenix.app.hy.yuewan.userdata.misc

object UserDataIntentConstant {

    /** 页面类型 */
    const val PAGE_TYPE = "page_type"
    const val PAGE_FROM_TEAM = 0
    const val PAGE_FROM_OTHERS = 1

    /** tab类型 */
    const val TAB_TYPE = "tab_type"
    const val TAB_DYNAMIC = 2
    const val TAB_GAME = 3
    const val TAB_PHOTO = 4

    /** id */
    const val USER_ID = "user_id"
    const val CARD_ID = "card_id"

    /** 数据 */
    const val GAME_DATA = "game_data"
    const val MEDIA_DATA = "media_data"

    /** 是否接受喜欢卡片 */
    const val IS_CARD_LIKE = "is_card_like"
}
