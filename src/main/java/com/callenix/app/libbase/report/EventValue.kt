/*
 * Supplies string values for reported properties: scene names, operation types, tab names and
 * button names, plus getMainBottomTabName, which turns a bottom-tab position into its tab name.
 */
package com.callenix.app.libbase.report

class EventValue private constructor() {

    companion object {

        /**
         * Indices 0 to 4 map to home, exp, yw, square and mine in that order, so index 3 returns
         * "square"; any other index, including a negative one, returns an empty string.
         */
        @JvmStatic
        fun getMainBottomTabName(index: Int) =
                when (index) {
                    0 -> HOME
                    1 -> EXP
                    2 -> YUEWAN
                    3 -> SQUARE
                    4 -> MINE
                    else -> ""
                }

        const val MINE = "mine"

        /**
         * Same string as MINE, so the two constants compare equal even though they are declared
         * separately.
         */
        const val SCENE_MINE = "mine"

        const val SCENE_PW = "pw"

        /** 场景 首页 */
        const val SCENE_MAIN = "main"

        /** 场景 视频 */
        const val SCENE_VIDEO = "video"

        /** 场景 音频 */
        const val SCENE_AUDIO = "audio"

        /** 场景 图集 */
        const val SCENE_PHOTO = "photo"

        /** 场景 话题 */
        const val SCENE_TOPIC = "topic"

        /** 场景 开黑 */
        const val SCENE_ZUDUI = "zudui"

        /** 场景 开黑 - 导航 */
        const val SCENE_ZUDUI_GUIDE = "zudui_guide"

        /** 场景 开黑 - 名片 */
        const val SCENE_ZUDUI_SET_CARD = "zudui_set_card"

        /** 场景 主页 */
        const val SCENE_PROFILE = "profile"

        /** 场景 体验 */
        const val SCENE_CLOUD_GAME = "cloud_game"

        /** 场景 体验 详情页 */
        const val SCENE_CLOUD_GAME_DETAIL = "cloud_game_detail"

        /** 场景 推荐 */
        const val SCENE_ZHW = "zhw"

        /** 场景 pw 技能 */
        const val SCENE_DETAIL = "detail"

        /** 点击类型 */
        const val OP_CLICK = "click"

        /**
         * OP_CLICK and OP_SLIDE are the only two operation values defined here.
         */
        const val OP_SLIDE = "slide"

        const val HOME = "home"

        const val EXP = "exp" /*体验*/

        const val YUEWAN = "yw"

        const val SQUARE = "square"

        const val BTN_POWER_LIST = "pw_power_list"

        const val BTN_PW_SKILL = "tab_pw_skill"

        const val BTN_PW_DATA = "tab_pw_data"

        const val BTN_PW_CHAT = "pw_chat"

        const val BTN_PW_PLACE_ORDER = "pw_place_order"

        const val BTN_PW_GIFT_WALL = "pw_gift_wall"

        const val BTN_PW_MEDAL = "pw_medal"
    }
}
