/*
 * Holds the event identifier strings, of the kind IReporter.onEvent takes as eventID, as
 * compile-time constants in a companion object, grouped by area: bottom navigation, main page,
 * square, network, others and exp game. Because const vals are inlined at each use site, changing
 * a value takes effect only in modules rebuilt after the change.
 */
package com.callenix.app.libbase.report

/**
 * Unlike EventKey and EventValue, this constructor is public, so instances can be created even
 * though every member lives in the companion.
 */
class EventID {

    companion object {

        // Bottom

        const val CLICK_TAB_MAIN = "click_tab_main"
        /**
         * Each value is the lowercase snake_case form of its constant name. The one exception is
         * CLICK_BTN_UN_FOLLOW, whose value is click_btn_unfollow, so search for the string value
         * rather than the name when matching reported data.
         */
        const val CLICK_NAV_MAIN = "click_nav_main"
        const val CLICK_NAV_EXP = "click_nav_exp"
        const val CLICK_BTN_PW_ICON = "click_btn_pw_icon"
        const val CLICK_BTN_AVATAR = "click_btn_avatar"

        // Main

        /** 导航栏搜索（主页搜索） */
        const val CLICK_BTN_MAIN_SEARCH = "click_btn_main_search"

        /** 点击banner */
        const val CLICK_BANNER = "click_banner"

        /** 切换banner */
        const val SWITCH_BANNER = "switch_banner"

        /** 最热话题 tab 点击 */
        const val CLICK_BTN_TOPIC_LABEL = "click_btn_topic_label"

        /** 打开系统相册 */
        const val CLICK_BTN_MEDIAS = "click_btn_medias"

        /** 主页（电影/游戏/装修/连载）筛选 */
        const val CLICK_BTN_FILTER = "click_btn_filter"

        /** 打开广场列表 全部/游戏/运动/日常 */
        const val CLICK_BTN_SQUARE_LIST = "click_btn_square_list"

        /** Header 点击 + 号 */
        const val CLICK_BTN_MAIN_PUBLISH = "click_btn_main_publish"

        /** Header 点击消息按钮 */
        const val CLICK_BTN_MAIN_MESSAGE = "click_btn_main_message"

        // Square

        /** 列表第一个item **/
        const val CLICK_BTN_PW_HOME = "click_btn_pw_home"

        /** 发布视频 弹窗 **/
        const val SHOW_DIALOG = "show_dialog"

        /** 举报 **/
        const val CLICK_BTN_REPORT = "click_btn_report"

        /** 屏蔽 **/
        const val CLICK_BTN_SHIELD = "click_btn_shield"

        /** 发布 本地发布 广场发布 **/
        const val API_MAIN_PUBLISH = "api_main_publish"

        /** 分享 **/
        const val API_SHARE = "api_share"

        /** 查看大图 **/
        const val CLICK_BTN_POST_DETAIL = "click_btn_post_detail"

        /** 查看图集 **/
        const val CLICK_BTN_EXP_GAME_DETAIL = "click_btn_exp_game_detail"

        /** 打开体验游戏 **/
        const val CLICK_BTN_EXP_START_GAME = "click_btn_exp_start_game"

        /** 点赞 **/
        const val CLICK_BTN_PRAISE = "click_btn_praise"

        /** 回复 **/
        const val CLICK_BTN_REPLY = "click_btn_reply"

        // Network

        /** 登录 **/
        const val API_LOGIN_SUCCESS = "api_login_success"

        /** 关注 **/
        const val CLICK_BTN_FOLLOW = "click_btn_follow"

        /** 取关 **/
        const val CLICK_BTN_UN_FOLLOW = "click_btn_unfollow"

        /** 取消 **/
        const val CLICK_BTN_CANCEL = "click_btn_cancel"

        // Others

        /** 更多 */
        const val CLICK_BTN_MORE = "click_btn_more"

        // Exp Game

        /** 截图或录像结束后，点击停止结束云游戏 */
        const val API_EXP_END_GAME_MANUAL = "api_exp_end_game_manual"

        /** 云游戏被动关闭 */
        const val API_EXP_END_GAME_NORMAL = "api_exp_end_game_normal"

        /** 云游戏开启成功 */
        const val API_EXP_START_GAME_SUCCESS = "api_exp_start_game_success"

        /** 云游戏开启失败 */
        const val API_EXP_START_GAME_FAILURE = "api_exp_start_game_failure"
    }
}
