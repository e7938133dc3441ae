/*
 * Holds the string values carried in the "action" and "child_action" fields of socket messages.
 * The handlers compare a message's action against these constants in String switch statements,
 * which use whole-string equality, so each value must match the wire text exactly, including case.
 * Because they are compile-time constants they can serve as case labels, and their values are
 * copied into the classes that use them, so a change here takes effect only once those classes are
 * recompiled.
 */
package com.callenix.peiwan.socket;

/**
 * Constant-only interface: every field is implicitly public static final, so callers refer to them
 * as SocketAction.NAME.
 */
public interface SocketAction {
    /**
     * 连接方式
     */
    String FROM_TYPE = "android";
    /**
     * 房主up麦
     */
    String ACTION_HOST_UP = "emcee_mic";//primary key:room_id create_room
    /**
     * 房主down麦
     */
    String ACTION_HOST_DOWN = "emcee_down_mic";//primary key:room_id => down id
    /**
     * 老板down麦
     */
    String ACTION_LAOBAN_DOWN = "laoban_down_mic";//primary key:room_id => down id
    /**
     * 陪玩down麦
     */
    String ACTION_PW_DOWN = "pw_down_mic";//primary key:room_id => down   => down id
    /**
     * 用户自己down麦
     */
    String ACTION_SELF_DOWN = "self_down_mic";


    /********************************************    直播间通信    ************************************************************/
    //---请求----请求
    /**
     * 注册登录
     */
    String ACTION_LOGIN = "login";//primary key:参照实体，client_id
    /**
     * 心跳
     */
    String ACTION_HEART_BEAT = "heartbeat";
    /**
     * 加入直播间
     */
    String ACTION_JOINN_ROOM = "join_room";//primary key:room_id
    /**
     * 上麦
     */
    String ACTION_RECEPTION_UP_MIC = "up_mic";//primary key:room_id mic_id   updatevolumechild_action:enable_mic_location child_action:enable_sendmsg
    /**
     * 下麦
     */
    String ACTION_RECEPTION_DOWN_MIC = "down_mic";//primary key:room_id mic_id   updatevolume    child_action:disable_mic_location child_action:disable_sendmsg
    /**
     * 公聊发送消息
     */
    String ACTION_ROOM_CHAT = "chat";//primary key:输入的消息
    /**
     * 退出组件
     */
    String ACTION_QUIT_MESSAGE_WRAN = "quit_message_warn";//primary key:room_id user_id
    /**
     * 切麦
     */
    String ACTION_SWITCH_ROOM = "switch_room";//primary key:room_id user_id  主播回复退出 接待退出  第二句 接待回复上麦
    /**
     * 退出直播间
     */
    String ACTION_QUIT_ROOM = "quit_room";//primary key:room_id user_id
    /**
     * 用户编辑个人信息
     */
    String EDIT_USER_INFO = "edit_user_info";//primary key:user_id avatar nickname gender sign  :地址city
    /**
     * 闭麦
     */
    String ACTION_USER_CLOSE_MIC = "close_user_mic";//primary key:user_id  接待回复 用户闭麦
    /**
     * 开麦
     */
    String ACTION_USER_OPEN_MIC = "open_user_mic";//primary key  接待回复 用户开麦

    /**
     * 全员下麦开始
     */
    String ACTION_ALL_USER_DOWN_MIC = "all_user_down_mic";

    /**
     * 确定厅已经切换
     */
    String ACTION_CHECK_THEROOM = "check_the_room";

    /**
     * 踢出房间
     */
    String ACTION_COVERKICK = "kick_room";

    /********************************************    直播间返回    ************************************************************/
    /**
     * 麦位倒计时
     */
    String ACTION_MIC_COUNTDOWN = "mic_countdown";
    /****
     * 心跳包正确返回
     */
    String ACTION_OK = "ok";
    /**
     * 登录成功
     */
    String ACTION_LOGIN_SUCCESS = "login_succeed";
    /**
     * 登录失败
     */
    String ACTION_LOGIN_FAIL = "login_fail";
    /**
     * 在其他地方登录
     */
    String ACTION_LOGIN_ELSEWHERE = "login_elsewhere";
    /**
     * 排麦位置
     */
    String ACTION_MIC_LOCATION = "mic_location";
    /**
     * 入场麦位不可操作
     */
    String ACTION_DISABLE_MIC_LOCATION = "disable_mic_location";
    /**
     * 座位可上麦
     */
    String ACTION_ENABLE_MIC_LOACATION = "enable_mic_location";
    /**
     * 入场禁言不可操作
     */
    String ACTION_RECEPTION_DISABLE_MIC = "disable_sendmsg";
    /**
     * 入场禁言可操作
     */
    String ACTION_RECEPTION_ENABLE_MIC = "enable_sendmsg";
    /**
     * 接待上麦错误
     */
    String ACTION_UP_MIC_ERROR = "up_mic_error";

    /**
     * 接待下麦成功
     */
    String ACTION_RECEPTION_DOWN_MIC_SUCCESS = "down_mic_succeed";
    /**
     * 接待麦位操作失败
     */
    String ACTION_MIC_OPERATE_FAIL = "mic_operate_fail";
    /**
     * 接待上麦成功
     */
    String ACTION_RECEPTION_UP_MIC_SUCCESS = "up_mic_succeed";
    /**
     * 接待被踢下麦
     */
    String ACTION_RECEPTION_KICK_MIC = "admin_down_mic";
    /**
     * 禁止 排麦
     */
    String ACTION_ADMIN_PW_MIC = "admin_pw_mic";
    /**
     * 管理员置顶/取消置顶  用户
     */
    String ACTION_ADMIN_USER_MIC = "admin_user_mic";
    /**
     * 踢用户出麦位
     */
    String ACTION_KICK_DOWN_MIC = "kick_down_mic";
    /**
     * 更新闭麦用户
     */
    String ACTION_UPDATE_CLOSE_MIC_USER = "update_close_mic_user";

    /**
     * 旧房间不存在
     */
    String ACTION_NO_ENTRY = "no_entry";

    /**
     * 普通用户加入房间
     */
    String ACTION_GUEST_JOIN = "guest_join_room";
    /**
     * 房间超过最大人数
     */
    String ACTION_ROOM_MAXIMUM = "room_exceeds_maximum";
    /**
     * 退出房间成功
     */
    String ACTION_QUIT_ROOM_SUCCESS = "quit_room_succeed";
    /**
     * 用户其他房间操作错误
     */
    String ACTION_SWITCH_ERROR = "op_room_error";
    /**
     * 普通用户退出房间
     */
    String ACTION_GUEST_QUIT = "guest_quit_room";
    /**
     * 后台直播间关闭通知
     */
    String ACTION__SERVER_CLOSE = "accept_close_room";
    /**
     * 后台服务器主动发送的通知
     */
    String ACTION__SERVICE_NOTICE = "accept_service_notice";

    /**
     * 加入房间成功
     */
    String ACTION_JOINN_ROOM_SUCCESS = "join_room_succeed";
    /**
     * 加入房间失败
     */
    String ACTION_JOINN_ROOM_FAIL = "join_room_fail";
    /**
     * 直播间房间错误
     */
    String ACTION_JOINN_ROOM_ERROR = "room_error";
    /**
     * 直播间房间密码错误
     */
    String ACTION_JOINN_ROOM_PSW_ERROR = "room_password_error";
    /**
     * 返回刷新成功
     */
    String ACTION_REFRESH_ROOM = "refresh_room";
    /**
     * 重连成功
     */
    String ACTION_RECONNECT = "reconnect";
    /**
     * 收到排麦广播
     */
    String ACTION_SEND_ORDERS = "send_orders_message";
    /**
     * 收到客服介入广播
     */
    String ACTION_HELPER_NOTICE = "helper_notice";
    /**
     * 房间拥有 列表变更
     */
    String ACTION_CHILD_GIFT = "gift";
    /**
     * 房间人气值
     */
    String ACTION_CHILD_HOT_SCORE = "hotScore";

    /**
     * 转盘
     */
    String ACTION_CHILD_WHEEL = "wheel";

    /**
     * Same value as ACTION_USER_DEFINED, so one switch cannot list both as cases, and either name
     * matches the same messages; the child constants that follow are read from data.child_action
     * of such messages.
     */
    String ACTION_ADD_ROOMINFOCHANGE = "user_defined";
    /**
     * Of this child group, only ACTION_CHILD_GUARD_MSG and ACTION_CHILD_TURNTABLE_RESULT are
     * matched in RadioRoomHandler's child_action switch.
     */
    String ACTION_CHILD_CHANGE_ROOM = "change_room_info";//更新房间信息
    String ACTION_CHILD_WHEEL_START = "wheel_start";
    String ACTION_CHILD_WHEEL_CANCEL = "wheel_cancel";
    String ACTION_CHILD_BREAK_EGG_RESULT = "golden_egg";//砸蛋结果
    /**
     * RadioRoomHandler routes this child action to guardMsg with a GuardMsgBean built from the
     * whole data object.
     */
    String ACTION_CHILD_GUARD_MSG = "guard_msg";//守护广播消息
    /**
     * Equal to the top-level "turntable_result" literal in RadioRoomHandler, so both paths end in
     * turntableResult.
     */
    String ACTION_CHILD_TURNTABLE_RESULT = "turntable_result";//幸运转盘结果
    String ACTION_PLANE_BREAK_EGG = "accept_goldegg_push";//砸蛋飞屏消息
    String ACTION_PLANE_SHOW = "plane_show";//飞屏消息
    /**
     * RadioRoomHandler matches this value through a string literal rather than this constant, so
     * the two must be kept equal by hand.
     */
    String ACTION_PLANE_SHOW_GUARD = "plane_show_guard";//守护飞屏消息

    /**
     * 试音
     */
    String ACTION_ADD_SHIYIN = "add_audition";
    String ACTION_CANCEL_SHIYIN = "cancel_audition";
    String ACTION_UPDATE_SHIYIN_QUEUE = "update_audition_queue";

    /**
     * 清空魅力值
     */
    String ACTION_ALLOT_PW = "allot_pw";
    String ACTION_CLEAR_MEILI = "clear_usercp";
    /**
     * This value begins with ACTION_CLEAR_MEILI's value, but switch matching compares whole
     * strings, so the two never match each other.
     */
    String ACTION_CLEAR_MEILI_SUCCESS = "clear_usercp_success";
    String ACTION_UPDATE_MEILI = "update_usercp";

    /**
     * 爱心
     */
    String ACTION_PUBLICH_LOVE = "publish_beckoning";
    /**
     * The value game_start_fail differs from ACTION_START_GAME_FAIL's start_game_fail only in word
     * order, so the two are separate actions.
     */
    String ACTION_SHOW_LOVE_FAIL = "game_start_fail";
    String ACTION_SHOW_LOVE = "show_love";
    String ACTION_SHOW_LOVE_SUCCESS = "show_love_success";
    String ACTION_SHOW_LOVE_SELECT_STATUS = "love_select_status";
    String ACTION_SHOW_LOVE_PUBLICH_STATUS = "love_public_select_status";
    String ACTION_UPDATE_DIANDAN_QUEUE = "update_diandan_queue";
    String ACTION_CHOOSE_LOVE = "select_beckoning";
    String ACTION_CHOOSE_LOVE_SUCCESS = "select_beckoning_success";
    String ACTION_LOVE_PLANE_SHOW = "love_plane_show";
    /**
     * The value differs from ACTION_SHOW_LOVE_PUBLICH_STATUS's love_public_select_status despite
     * the similar constant names, so choose by value, not by name.
     */
    String ACTION_LOVE_PUBLICH_STATUS = "public_love_status";

    /**
     * RadioRoomHandler dispatches these four at the top level: receive builds a
     * RedPacketReceiveBean, gone builds a RedPacketGoneBean, and send and warn both build a
     * RedPacketMessageBean from the data object.
     */
    String RECEIVE_RED_PACKET = "receive_red_packet";//收到红包
    String SEND_RED_PACKET = "send_red_packet";//发送红包
    String RED_PACKET_GONE = "red_packet_gone";//红包被抢完
    String RED_PACKET_WARN = "red_packet_warn";//红包倒计时警告
    /**
     * Unlike most names here, TREASURE_BOX and the red-packet constants above carry no ACTION_
     * prefix, so a search by that prefix misses them.
     */
    String TREASURE_BOX = "treasure_box";//开宝箱
    String ACTION_TREASURE_BOX = "accept_treasure_box";//开宝箱返回
    /**
     * The constant name spells DIANCAN while its value and ACTION_CANCEL_DIANDAN use diandan, so
     * search for it by value.
     */
    String ACTION_ADD_DIANCAN = "add_diandan";
    String ACTION_CANCEL_DIANDAN = "cancel_diandan";
    String ACTION_TREASURE_BOX_PLANE = "accept_room_push_gift";//宝箱飞屏


    /**
     * 财富榜
     */
    String ACTION_DOWN_RICH = "down_rich_list";
    String ACTION_UP_RICH = "up_rich_list";

    /**
     * 应用
     */
    String ACTION_SELECT_APP_GAME = "select_app_game";//应用推送
    String ACTION_START_APP_GAME = "start_app_game";//应用开始
    String ACTION_START_GAME_FAIL = "start_game_fail";//应用开始失败
    String ACTION_RESULT_APP_GAME = "app_game_result";//应用结果，自动开始下一场
    String ACTION_END_APP_GAME = "end_app_game";//应用结束


    /***********************PK****************************/
    /**
     * 结束PK(发送)
     */
    String ACTION_PK_END_SEND = "end_room_pk";
    /**
     * 开始PK
     */
    String ACTION_PK_START = "accept_match_room_pk";
    /**
     * 公会PK结束
     */
    String ACTION_PK_END = "accept_end_room_pk";
    /**
     * PK匹配中
     */
    String ACTION_PK_MATING = "accept_room_pk_matching";
    /**
     * 结束匹配
     */
    String ACTION_END_MATCHING = "accept_end_room_pk_matching";
    /**
     * 匹配更新队伍
     */
    String ACTION_RECEIVE_PK_TEAM_UPDATE = "accept_update_pk_room_user";
    /**
     * 更新PK队伍
     */
    String ACTION_UPDATE_PK_TEAM = "update_pk_room_user";
    /**
     * 用户经验升级
     */
    String ACTION_USER_UPGRADE = "user_upgrade";
    /**
     * pk分数更新
     */
    String ACTION_PK_UPDATE_SCORE = "accept_update_room_pk_score";
    /**
     * pk 时间更新
     */
    String ACTION_PK_UPDATE_TIME = "accept_update_room_pk_time";
    /**
     * 公会工牌更新
     */
    String ACTION_GIFT_AVATAR_UPDATE = "accept_room_cover_avatar";
    /**
     * * receipt
     */
    String ACTION_RECEIPT = "terminal_receipt_status";

    /**
     * 请文明用语
     */
    String ACTION_PLEASE_CIVILIZED = "please_civilized_language";

    /**
     * 连麦
     */
    String ACTION_PHONE_TALKING = "talking";//主播通话中
    /**
     * SocketBaseHander passes the whole raw message text, not the parsed object, to
     * onReceivePhoneChat for this action and to onPhoneChat for ACTION_PHONE_CHAT.
     */
    String ACTION_RECEIVE_PHONE_CHAT = "receive_phone_chat";//接收到连麦消息
    String ACTION_PHONE_CHAT = "phone_chat";//发送连麦消息
    String ACTION_ADMIN_KICK = "admin_kick";//主播踢人

    /***************团战******************/
/*    开始团战*/
    String ACTION_TEAM_FIGHT_START = "team_fight";
    /*    开始团战成功*/
    String ACTION_FIGHT_START_SUCCESS = "team_fight_success";
    /*    开始团战出麦*/
    String ACTION_FIGHT_MIC = "team_fight_mic_sequence";
    /*    开始团战 重置积分*/
    String ACTION_FIGHT_RESET_SCORE = "team_reset_room_score";
    /*    团战倒计时*/
    String ACTION_FIGHT_COUNT_SUCCESS = "count_down";
    /*    重置房间积分*/
    String ACTION_RESET_ROOM_SCORE = "reset_room_score";

    /****************甜蜜倒计时******************/
    String ACTION_SWEET_TICK = "sweet_count_down";

    /**********************甜蜜窗口关闭*****************/
    String ACTION_SWEET_WINDOW = "sweet_window";


    String ACTION_FLASH_ORDER_ROB_LIST = "flash_order_rob_list";//刷新抢下单，每次都是从第一页刷新

    /**
     * 大玩法结束通知
     */
    String ACTION_TEAM_FIGHT_END = "end_team_fight";
    String ACTION_TEAM_FIGHT_OVERTIME = "overtime";//团战超时

    /**
     * 自定义消息
     */
    String ACTION_USER_DEFINED = "user_defined";
    /******************电话连麦****************/
    String ACTION_CHAT_SUCCESS = "return_receipt_status";//one_chat接口返回
    /**
     * SocketBaseHander routes this to onOneChat and ACTION_CHAT_SUCCESS to onChatSuccess, both
     * with the raw message text.
     */
    String ACTION_CHAT = "one_chat";//请求对方

    /**************关闭电话连麦***************/
    String ACTION_CLOSE_PHONE_CHAT = "close_phone_chat";//关闭电话连麦的接口
    /**
     * Triggers onOtherReceivePhone, which takes no argument, so nothing from this message's data
     * reaches the handler.
     */
    String ACTION_OTHER_RECEIVE_PHONE_CHAT = "other_receive_phone_chat";//其他人加入连麦，让你关闭电话连麦
    String ACTION_CLOSE_ACTION = "accept_close_action";//被动关闭连麦

    /***************优雅退出广播***************/
    String ACTION_INVALID_PHONE_CHAT = "invalid_phone";


}
