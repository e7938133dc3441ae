/*
 * Holds the host choices and the relative endpoint paths that the app's network layer requests.
 * ApiServiceCenter takes its host from BASE_URL, whose getter checks the hy.server system property
 * on each access. Most other members are path strings with no host and no leading slash, so they
 * resolve under the base URL's trailing slash. Paths containing {id} need that segment filled in
 * before a request can be made.
 */
package com.callenix.app.hy

object ApiConstant {

    /**
     * Kept with a trailing slash because Retrofit's baseUrl rejects a URL whose path does not end
     * in '/', and the relative paths below are appended after that slash.
     */
    private const val BASE_URL_ONLINE = "https://app.gamehub.example/"

    //同后端联调
    val BASE_URL_TEST_SELECT_LIST = listOf(
        "http://test4.gamehub.example/",
        "http://test8.gamehub.example/",
        "https://test10.gamehub.example/"
    )

    /**
     * Starts as the first entry of the list above and can be reassigned at runtime. The BASE_URL
     * getter does not read it, so reassigning it does not change the host that ApiServiceCenter
     * uses.
     */
    var BASE_URL_TEST = BASE_URL_TEST_SELECT_LIST[0]

    /**
     * The getter returns the online host, or the stand-in server named by the system property
     * hy.server (e.g. "http://127.0.0.1:8080/"). Since it is a getter, a changed return value
     * would be seen by any Retrofit built after the change, but not by one already built.
     */
    val BASE_URL: String
        get() = System.getProperty("hy.server") ?: BASE_URL_ONLINE

    private const val BASE_URL_PRO_ONLINE = "http://pro.app.gamehub.example/"

    /**
     * Being const, each path can appear as an annotation argument, and the compiler copies the
     * value into every place that uses it, so callers see a change only after they are recompiled.
     */
    const val LOGIN_BY_SMS = "api/v1/login/sms"

    const val LOGIN_BY_PWD = "api/v1/login/pass"

    const val PATH_LOGOUT = "api/v1/logout"

    const val SMS_CODE = "api/v1/other/sms"

    const val FORGET_PWD = "api/v1/password/forget"

    /**
     * The login paths are independent strings, and none carries an {id} segment.
     */
    const val LOGIN_DIAN_JING = "api/v1/login/dj"

    const val PATH_THIRD_LOGIN = "api/v1/socials"

    const val PATH_USER_INFO = "api/v1/user/info"

    /** 赠送经验卡  经验特权 */
    const val PATH_EXPERIENCE_CARD = "api/v1/experience/card"

    /** 经验卡的状态 */
    const val PATH_CARD_STATUS = "api/v1/card/status"

    /** 新用户组队卡 */
    const val PATH_ZUDUI_CARD = "api/v1/card/index"

    /** 设置邀请码 */
    const val PATH_SET_INVITE_CODE = "api/v1/invite/receive/reward"

    /** 经验详情 */
    const val PATH_INTEGRAL_DETAIL = "api/v1/user/integral"

    /** 设备信息 */
    const val PUSH_DEVICE_INFO = "api/v1/jpush/collect/deviceno"

    /** 获取七牛上传图片地址 */
    const val PATH_QINIU_TOKEN = "api/v1/other/qiniu"

    /** 获取版本更新信息 */
    const val PATH_OTHER_VERSION = "api/v1/other/version"

    /** 话题 */
    // 是否显示话题
    const val PATH_DEFAULT_PUBLISH = "api/v1/dynamic/publish/default"

    // 发布动态
    const val PATH_PUBLISH_POST = "api/v1/dynamic/publish"

    // 用户是否关注该话题
    const val PATH_FOLLOW_OR_CANCEL = "api/v1/topic/{id}/follow"

    // 话题标签列表
    const val PATH_TOPIC_LIST = "api/v1/label/topic/{id}/list"

    // 话题标签列表
    const val PATH_TOPIC_LABEL_LIST = "api/v1/label/list"

    // 话题分类列表
    const val PATH_MATCH_LIST = "api/v1/match/{id}/list"

    // 关注话题
    const val PATH_CONCERNED_TOPIC_LIST = "api/v1/topic/follow/list"

    /** 顶部推荐 */
    // 动态/攻略/新闻
    const val PATH_INDEX_LIST = "api/v1/index/menu"

    // 查看用户资料
    const val PATH_USER_INFO_DETAIL = "api/v1/user/info/detail"

    // 修改用户资料
    const val PATH_USER_UPDATE = "api/v1/user/update"

    const val PATH_EXCHANGE_HY_BEAN = "api/v1/df/dd/exchange"

    /**
     * PATH_EXCHANGE_DIAMOND, EXCHANGE_DIAMOND and PATH_USER_BRILLIANT_EXCHANGE hold the same path,
     * but they are separate constants, so editing one leaves the other two pointing at the old
     * path.
     */
    const val PATH_EXCHANGE_DIAMOND = "api/v1/pw/brilliant/exchange"

    const val EXCHANGE_DIAMOND = "api/v1/pw/brilliant/exchange"

    const val PATH_DIAMOND_PRICE = "api/v1/pw/brilliant/list"

    /** 开黑 */
    // 信用绑定认证
    const val PATH_DF_GET_USER = "api/v1/df/get/user"

    // 参加组队
    const val PATH_PW_PLACE_ORDER = "api/v1/pw/order/create"

    // 放弃组队
    const val PATH_PW_ORDER_APPEAL_DJ = "api/v1/pw/order/appeal/dj"

    // 完成组队
    const val PATH_PW_ORDER_COMPLETE_DJ = "api/v1/pw/order/complete/dj"

    const val PATH_PW_RENT_REC = "api/v1/pw/rent/rec"

    /** 动态 */
    const val PATH_USER_BEANS = "api/v1/user/beans"

    const val PATH_DYNAMIC = "api/v1/index/dynamic/{id}"

    const val PATH_INDEX_BANNER = "api/v1/index/banner/{id}"

    /**
     * Shares the banner fetch path's prefix and adds a /click segment after the id, e.g.
     * api/v1/index/banner/7/click.
     */
    const val PATH_INDEX_BANNER_CLICK = "api/v1/index/banner/{id}/click"
    // 主页弹窗
    const val PATH_INDEX_POPUP = "api/v1/index/popup"

    /**
     * The report paths put the id as the last segment, unlike the banner click path above, where
     * the id sits in the middle.
     */
    const val PATH_INDEX_POPUP_REPORT = "api/v1/index/popup/report/{id}"

    const val PATH_INDEX_DYNAMIC_REPORT = "api/v1/index/dynamic/report/{id}"
    // 开黑首页广告位点击上报接口
    const val PATH_INDEX_ADVERT_REPORT = "api/v1/index/advert/report"
    // 动态区域
    const val PATH_TOPIC_AREA = "api/v1/dynamic/{id}/special"

    /**
     * Most dynamic paths keep the id between dynamic/ and the action, e.g.
     * api/v1/dynamic/42/detail, while the praise and reply-detail variants below place it one
     * segment later.
     */
    const val PATH_DYNAMIC_DETAIL = "api/v1/dynamic/{id}/detail"

    const val PATH_DYNAMIC_REVIEW = "api/v1/dynamic/{id}/review"

    const val PATH_DYNAMIC_REPLY = "api/v1/dynamic/{id}/reply"

    const val PATH_PRAISE = "api/v1/dynamic/{id}/praise"

    const val PATH_DYNAMIC_COLLECT = "api/v1/dynamic/{id}/follow"

    /**
     * The only path here with a leading slash. As a Retrofit path it resolves from the host root
     * rather than from the base URL's path; with the base URLs in this object, whose path is just
     * '/', both give the same URL.
     */
    const val PATH_UNINTERESTED = "/api/v1/dynamic/uninterested/{id}"

    const val PATH_DYNAMIC_DETAIL_PRAISE = "api/v1/dynamic/detail/{id}/praise"

    const val PATH_DYNAMIC_REPLY_DETAIL_PRAISE = "api/v1/dynamic/reply/detail/{id}/praise"

    const val PATH_DYNAMIC_REPLY_DETAIL = "api/v1/dynamic/reply/{id}/detail"

    const val PATH_DYNAMIC_WITH = "api/v1/dynamic/{id}/with"

    const val PATH_DYNAMIC_SHARE = "api/v1/dynamic/{id}/share"

    const val PATH_REMOVE_DYNAMIC = "api/v1/dynamic/{id}/remove"

    /** 搜索 */
    const val PATH_SEARCH_TOPIC = "api/v1/index/search/topic"

    const val PATH_SEARCH_DYNAMIC = "api/v1/index/search/dynamic"

    /**
     * PATH_SEARCH is the common prefix of the two search paths above, which add /topic or
     * /dynamic.
     */
    const val PATH_SEARCH = "api/v1/index/search"

    /** 个人提交真实信息 */
    const val PATH_USER_REAL_INFO = "api/v1/user/real/info"

    /** 获取个人信息，更新真实年龄 */
    const val PATH_USER_REAL_AGE = "api/v1/user/real/age"

    /************ 账户相关 *************/
    // 替我管理查看更多
    const val PATH_ZHW_ACCOUNT_LIST = "api/v1/zhw/account/list"

    const val PATH_ZHW_ACCOUNT_DETAIL = "api/v1/zhw/account/detail"

    /**
     * Independent of PATH_ZHW_ACCOUNT_DETAIL even though it only adds a /data segment, so renaming
     * one does not move the other.
     */
    const val PATH_ZHW_ACCOUNT_DETAIL_DATA = "api/v1/zhw/account/detail/data"

    /** 首页 */
    const val PATH_ZHW_INDEX = "api/v1/zhw/index"

    // 获取替我管理banner左右滑动
    const val PATH_ZHW_INDEX_BANNER = "api/v1/zhw/index/banner"
    // 通过游戏Id查询游戏分区信息
    const val PATH_ZHW_GAME_SERVER = "api/v1/zhw/game/server"

    // 通过游戏Id查询选项列表
    const val PATH_ZHW_GAME_FILTER = "api/v1/zhw/game/filter"

    const val PATH_ZHW_ORDER_WAY = "api/v1/zhw/order/way"

    // 下单获取图片验证码
    const val PATH_ZHW_ORDER_PLACE = "api/v1/zhw/order/place"

    const val PATH_ZHW_GAME_MORE = "api/v1/zhw/game/more"

    const val PATH_ZHW_ORDER_INFO = "api/v1/zhw/order/info"

    const val PATH_ZHW_ORDER_COMPLAIN = "api/v1/zhw/order/complain"

    const val PATH_ZHW_PAY_STATUS = "api/v1/zhw/pay/status"

    const val PATH_ZHW_PAY_PASS_FIND = "api/v1/zhw/pay/pass/find"

    /**
     * The three payment-password paths share the api/v1/zhw/pay/pass prefix and differ only in
     * their last segment.
     */
    const val PATH_ZHW_PAY_PASS_SET = "api/v1/zhw/pay/pass/set"

    const val PATH_ZHW_PAY_PASS_EDIT = "api/v1/zhw/pay/pass/edit"

    const val PATH_ZHW_ORDER_SHANGHAO_INDEX = "api/v1/zhw/order/shanghao/index"

    const val PATH_ZHW_SHANGHAO_AUTO = "api/v1/zhw/order/shanghao/auto"

    // 获取支付方式  支付宝微信等
    const val GET_PAY_TYPE = "api/v1/zhw/pay/way"

    // 获取支付二维码，支付链接等
    const val GET_PAY_INFO = "api/v1/zhw/pay/pay"

    /** 我的页面 */
    const val PATH_USER_BALANCE = "api/v1/zhw/user/balance"
    // 领取王者宝石
    const val PATH_USER_BRILLIANT_EXCHANGE = "api/v1/pw/brilliant/exchange"

    const val PATH_USER_COMMENT = "api/v1/user/comment"

    // 动态已关注我的人 官方推荐人 关注的人
    const val PATH_USER_DYNAMIC_FOLLOW = "api/v1/user/dynamic/follow"
    /**
     * None of these user paths carries an {id} placeholder, so a request to them is built from the
     * path alone plus whatever parameters the caller attaches.
     */
    const val PATH_USER_FOLLOW = "api/v1/user/follow"
    const val PATH_USER_DYNAMIC = "api/v1/user/dynamic"
    const val PATH_USER_NOTIFICATION_FOLLOW = "api/v1/user/notification/follow"
    const val PATH_USER_NOTIFICATION_ORDER = "api/v1/user/notification/order"
    const val PATH_USER_NOTIFICATION_SYSTEM = "api/v1/user/notification/system"

    // 消息中心总个数
    const val PATH_USER_NOTIFICATION = "api/v1/user/notification"

    /**
     * The four pubg paths share the api/v1/pubg prefix; bind and unbind differ only in their last
     * segment.
     */
    const val PATH_USER_PUBG_BIND = "api/v1/pubg/bind"
    const val PATH_USER_PUBG_COMPLEX = "api/v1/pubg/complex"
    const val PATH_USER_PUBG_INDEX = "api/v1/pubg/index"
    const val PATH_USER_PUBG_UNBIND = "api/v1/pubg/unbind"

    // 我的晒图
    const val PATH_USER_MEDIA_LIST = "api/v1/user/media/list"
    const val PATH_USER_MEDIA_DEL = "api/v1/user/media/del"
    const val PATH_USER_MEDIA_MOVE = "api/v1/user/media/move"
    const val PATH_USER_MEDIA_UP = "api/v1/user/media/up"

    const val PATH_USER_PASS_CHANGE = "api/v1/user/pass/change"
    /**
     * Password change and reset live under api/v1/user/pass, while FORGET_PWD uses the separate
     * api/v1/password prefix.
     */
    const val PATH_USER_PASS_RESET = "api/v1/user/pass/reset"

    // 主动上报包名
    const val PATH_AGREE_INIT_COLLECT = "api/v1/agree/init/collect"
    // 下单成功接口
    const val PATH_ORDER_REC_REPORT = "api/v1/order/rec/report"
    // 云游戏获取列表
    const val PATH_CLOUD_INDEX = "api/v1/cloud/index"
    // 云游戏获取分区
    const val PATH_CLOUD_NAV = "api/v1/cloud/nav"
    // 云游戏获取分区游戏信息
    const val PATH_CLOUD_GAME_INFO = "api/v1/cloud/game/info"
    // 云游戏创建订单
    const val PATH_CLOUD_GAME_ORDER = "api/v1/cloud/game/order"
    // 云游戏主动上报
    const val PATH_CLOUD_GAME_REPORT = "api/v1/cloud/game/report"

    /** FPS主页模块排序  */
    const val PATH_DEFAULT_MAIN_TAB  = "api/v1/display/module"

    /** 实名认证 */
    const val PATH_USER_IDENTIFY_AUTH = "api/v1/user/identity/auth"

    const val PATH_USER_INFO_TOPIC_LIST = "api/v1/user/info/topic/list"
    /**首页红包**/
    const val PATH_RED_PACKET_ACTIVE = "api/v1/redpacket/active"
    /**
     * The user red-packet paths sit under api/v1/user/redpacket, while PATH_RED_PACKET_ACTIVE has
     * no user segment.
     */
    const val PATH_USER_RED_PACKET_LIST = "api/v1/user/redpacket/list"
    const val PATH_USER_RED_PACKET_WAIT = "api/v1/user/redpacket/wait"  //等待红包
    const val PATH_USER_RED_PACKET_RECORD = "api/v1/user/redpacket/record" //红包记录
    //开启广告页
    const val PATH_OTHER_START_ADVERT = "api/v1/other/start/advert"


}
