/*
 * String keys for Intent and Bundle extras, plus the Int request codes 1 to 6 and one default
 * value. Some keys are also written as literals elsewhere, so changing a string here changes only
 * the readers that use the constant.
 */
package com.callenix.app.hy.misc

object IntentConstant {
    /**
     * jumpKF in HYExternalCall writes this same string as a literal.
     */
    const val WEB_VIEW_URL = "web_view_url"
    const val IS_HY_BEAN = "hy_bean"
    const val TITLE = "title"
    const val CONTENT = "content"
    const val PAGE = "page"
    const val SORT_TYPE = "sort_type"
    const val NICK_NAME = "nick_name"
    const val COVER_PATH = "cover_path"
    const val SHOW_RIGHT_BUTTON = "show_right_button"
    const val SHOW_SHARE_BUTTON = "show_share_button"
    const val SHARE_TITLE = "share_title"
    const val SHARE_CONTENT = "share_content"
    const val IS_PRAISE = "is_praise"
    const val SHARE_THUMBNAIL = "share_thumbnail"
    const val MEDIA_URL = "media_url"

    const val MEDIA_ENTITY = "media_entity"

    const val TRIM_PATH = "trim_path"

    const val TOPIC_NAME = "topic_name"

    const val TOPIC_ID = "topic_id"

    const val MEDIA_PATH = "media_path"

    const val IMAGE_PATH = "image_path"

    const val CUT_IMAGE_RATIO = "cut_image_ratio"

    const val QR_CODE_IMAGE_URL = "qr_code_image"

    /**
     * HYExternalCall uses this key for the uid passed to the user data route.
     */
    const val USER_ID = "user_id"

    const val MAX_SECOND = "max_seconds"

    const val MIN_SECONDS = "min_seconds"

    const val HAS_PRAISE = "has_praise"

    const val COMMENT_COUNT = "comment_count"

    const val HAS_SHARE = "has_share"

    const val DZ_COUNT = "dz_count"

    const val SHARE_COUNT = "share_count"

    const val ADDED_DYNAMIC_REPLY_LIST = "added_dynamic_reply_list"

    const val CUR_POSITION = "cur_position"

    const val CUT_IMAGE = "cut_image"

    const val CUT_VIDEO = "cut_video"

    const val DYNAMIC_RESPONSE = "dynamic_response"

    /**
     * DJ_UID is "touid", the key chatWithOtherSide writes literally.
     */
    const val DJ_UID = "touid"

    /**
     * The six request codes, 1 through 6, are distinct, so one screen can tell its results apart.
     */
    const val REQUEST_CODE_SELECT_IMAGE_VIDEO = 1

    const val REQUEST_CODE_SELECT_TOPIC = 2

    const val REQUEST_CODE_PERMISSIONS = 3

    const val REQUEST_CODE_TRIM_IMAGE_VIDEO = 4

    const val REQUEST_CODE_RECORD_PERMISSIONS = 5

    const val REQUEST_CODE_ALBUM = 6

    const val SHOW_INPUT_FRAME = "show_input_frame"

    const val SHOW_IMAGE_ONLY = "show_image_only"

    const val SHOW_VIDEO_ONLY = "show_video_only"

    const val MESSAGE = "message"

    /**
     * ERROR_MESSAGE and MESSAGE share the string "message", so putting both into one Bundle makes
     * the second put replace the first.
     */
    const val ERROR_MESSAGE = "message"

    const val MATCH_RESPONSE = "match_response"

    const val GAME_ICON_URL = "game_icon_url"

    const val IMAGE_LIST = "image_list"

    const val START_AD = "start_ad"

    const val PLAY_TIME = "play_time"

    const val CUR_STATE = "cur_state"

    /**
     * DEFAULT_PLAY_TIME is an Int value, not a key like its neighbours.
     */
    const val DEFAULT_PLAY_TIME = 3600

    const val OUTSIDE_JUMP_ID = "outside_jump_id"

    const val OUTSIDE_JUMP_PATH = "outside_jump_path"

    /**
     * jumpLogin sets this key to true.
     */
    const val LOGOUT = "logout"

    /**
     * Same string as BundleKey.INDEX, so either constant reads the same extra.
     */
    const val INDEX = "index"

    const val PAGE_FANS = "page_fans"

    const val PAGE_FOLLOW = "page_follow"

    const val APP_PACKAGE_NAME = "app_package_name"

    const val DYNAMIC_ID = "dynamic_id"

    const val IS_COLLECTED = "is_collected"

    const val MATCH_ID = "match_id"

    const val IS_PORTRAIT = "is_portrait"

    /**
     * jumpPWHome passes the user id under this key.
     */
    const val ID = "id"

    const val ORDER_NUM = "order_num"

    const val GAME_ID = "game_id"

    const val JPUSH_DATA = "jpush_data"
}
