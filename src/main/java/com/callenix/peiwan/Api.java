/*
 * Central table of the server addresses the app calls: HTTP API endpoints, H5 pages, websocket
 * hosts, and share and upload links. The optional JVM system property hy.server overrides the HTTP
 * hosts, and the socket hosts once its scheme is changed to ws or wss. When hy.server is empty,
 * IApp.isDebug chooses between the test and production hosts. All hosts are resolved once during
 * static initialization. Constants built from BASE_URL or IP are complete URLs, but bare
 * "vN/...json" paths carry no host, so the caller must join them to a base.
 */
package com.callenix.peiwan;

import android.text.TextUtils;

/**
 * 接口的api请求
 */
public class Api {
    /**
     * Read once when the class loads. An empty value means no override, and each derived host
     * below checks it with TextUtils.isEmpty.
     */
    public static String SERVER_IP = System.getProperty("hy.server", "");//stand-in server: every host below
    private static final String TEST_IP = "http://www.test.playmate.example/";
    private static final String DEFALT_FINAL_IP = "https://www.playmate.example/";
    public static final String FINAL_IP = TextUtils.isEmpty(SERVER_IP) ? DEFALT_FINAL_IP : SERVER_IP;
    /**
     * The test host is used only for a debug build with no override. An override wins even in
     * debug.
     */
    public static final String IP = IApp.isDebug && TextUtils.isEmpty(SERVER_IP) ? TEST_IP : FINAL_IP;
    public static final String BASE_URL = IP + "pw/app/api/";
    /**
     * The override comes first, then the debug test host, then production. The IM_* constants are
     * declared later but can be read here because they are compile-time constant strings and get
     * inlined. The Api. qualifier avoids an illegal forward reference.
     */
    public static final String IM_BASE_URL = !TextUtils.isEmpty(SERVER_IP) ? SERVER_IP : IApp.isDebug ? Api.IM_TEST_BASE_URL : Api.IM_FINAL_BASE_URL;
    public static String SERVER_SOCKET_IP = SERVER_IP.replaceFirst("^http", "ws");
    public static final String DEFALT_SOCKET_IP = "wss://websocket.playmate.example:888";
    public static final String FINAL_SOCKET_IP = TextUtils.isEmpty(SERVER_SOCKET_IP) ? DEFALT_SOCKET_IP : SERVER_SOCKET_IP;
    public static final String TEST_SOCKET_IP = "ws://chat.test.playmate.example/";
    /**
     * Same three-way choice as IP: a debug build with no override gets the test socket host. The
     * field is not final, so it can be reassigned at runtime.
     */
    public static String SOCKET_IP = IApp.isDebug && TextUtils.isEmpty(SERVER_SOCKET_IP) ? TEST_SOCKET_IP : FINAL_SOCKET_IP;
    /**
     * The chat-room socket host uses the same order: override, then debug test host, then
     * production. Like IM_BASE_URL, it reads constants declared below as inlined compile-time
     * values.
     */
    public static String CHAT_ROOM_IP = !TextUtils.isEmpty(SERVER_SOCKET_IP) ? SERVER_SOCKET_IP : IApp.isDebug ? Api.TEST_CHAT_ROOM_IP : Api.FINAL_CHAT_ROOM_IP;
    public static final String UPY_HEADER = "http://img1.playmate.example";
    private static final String IM_FINAL_BASE_URL = "https://www.playmate.example/";
    private static final String IM_TEST_BASE_URL = "http://im_api.test.playmate.example/";
    /**
     * The finance host ignores debug mode. It is production unless an override is set, and then
     * the H5 payment pages go to the override host.
     */
    private static final String FINANCE_IP = TextUtils.isEmpty(SERVER_IP) ? "https://finance.playmate.example/" : SERVER_IP;
    public static final String H5_ORDER_URL = FINANCE_IP + "mobile/app/android_order_pay";
    public static final String H5_RECHARGE_URL = FINANCE_IP + "mobile/app/android_recharge";
    /**
     * Uses the finance host with the full pw/app/api path, so it is a complete URL, unlike the
     * bare versioned paths.
     */
    public static final String H5_ORDER_STRING = FINANCE_IP + "pw/app/api/v1/iosH5submitOrder.json";//h5充值钱包支付生成订单
    //兑换金币和手机号
    public static final String SWEET_EXCHANGE = "v2/sweet/exchange.json";
    //主动调取vip状态
    public static final String SWEET_CHECK_VIP_CODE = "v2/sweet/getVip.json";
    /**
     * A relative path like the two above, with no host attached.
     */
    public static final String SWEET_USE_VIP_CODE = "v2/sweet/useVip.json";
    /**
     * A fixed external customer-service link that neither hy.server nor debug mode changes;
     * ZHW_EXPERIENCE below behaves the same way.
     */
    public static final String KEFU = "https://kf.rental.example/im/text/YOUR_KEFU_ID";
    /****************************************分享统计****************************************/

    public static final String STATISTIC_SHARE = "v3/share_count.json";//分享统计
    /****************************************IM聊天地址**************************************/
    public static final String TEST_CHAT_ROOM_IP = "ws://chat.test.playmate.example/";
    /**
     * CHAT_ROOM_IP reads this before its declaration. That works only while the value stays a
     * constant literal; any non-constant expression here would make that read see null.
     */
    public static final String FINAL_CHAT_ROOM_IP = "wss://im.playmate.example/";
    /****************************************IM聊天地址**************************************/
    public static final String SHARE_IP = IP + "m-item/";//我火了
    public static final String SHARE_DYNAMIC_IP = IP + "mobile/activitynew/m_dynamic.html";//我火了
    public static final String ZHW_EXPERIENCE = "http://www.rental.example/m/user/freeExperience.html";//免费体验卡
    public static final String SHARE_ROOM = IP + "mobile/app/share";
    public static final String HTML_RANKING_LIST = IP + "mobile/app/room_ranking_list.html?type=1";
    /**
     * Ends with pw_uid=, so the user id must be appended. The two gift pages below work the same
     * way.
     */
    public static final String HTML_GUARDIAN = IP + "mobile/app/guardian_list?pw_uid=";
    public static final String HTML_GIFT_LIST = IP + "mobile/app/gift_list?pw_uid=";
    public static final String HTML_GIFT_LOG = IP + "mobile/app/gift_log?pw_uid=";
    public static final String HTML_ROOM_CONVENTION = IP + "mobile/index/convention.html";
    public static final String USER_PRIVACY = IP + "homology/app_ys/index.html";//隐私协议
    public static final String USER_AGREEEMENT = IP + "mobile/app/agreement.html";//用户协议
    public static final String PLAY_AGREEEMENT = IP + "mobile/app/play_agreement.html";//代练单用户协议
    public static final String USER_G_EXPLAIN = IP + "mobile/app/user_g_explain";//陪玩爵位规则说明
    public static final String NEW_PERSON_ACTIVITY = IP + "mobile/activitynew/new_person_activity";
    public static final String APEX_QUERY = IP + "apex.html";

    public static final String WEEKLY_REPORT = IP + "/mobile/app/weekly_report.html";
    /**
     * Ends with type=, so a type value is expected to be appended.
     */
    public static final String NEWBIE_GUIDE = IP + "/mobile/app/newbie_guide.html?type=";
    public static final String APEX_SHARE = IP + "apex_share/";
    /**
     * Timeout in seconds, not milliseconds.
     */
    public static final int HTTP_TIME = 10;//10s网络超时时间

    /**
     * Joins IP and the API path directly, which gives the same URL as BASE_URL plus
     * v3/submitFreeFlashOrder.json.
     */
    public static final String SUBMITFREEFLASHORDER = IP + "pw/app/api/v3/submitFreeFlashOrder.json";
    public static final String CONTRACT = IP + "pw/app/api/v2/contract.json";//合同文本
    public static final String DOCONTRACT = IP + "pw/app/api/v2/doContract.json";//合同文本同意
    public static final String NOBLE_G_EXPLAIN = IP + "mobile/app/noble_g_explain";//贵族爵位规则说明
    public static final String REGIS = BASE_URL + "v1/doRegister.json";//注册
    public static final String LOGIN = BASE_URL + "v1/doLogin.json";//登录
    public static final String MOBILE_LOGIN = BASE_URL + "v2/mobileLogin.json";//手机号登录(验证码登录)
    public static final String THIRD_LOGIN = BASE_URL + "v1/thirdLogin.json";//第三方登录
    public static final String FIND_PWD = BASE_URL + "v1/find_psd.json";//找回密码设置密码
    public static final String BIND_TEL = BASE_URL + "v1/bindMobile.json";//提交绑定手机号
    /**
     * The SMS code endpoints sit under api/v1.sms/ on the main host, not under BASE_URL, and have
     * no .json suffix.
     */
    public static final String FIND_PWD_CODE = IP + "api/v1.sms/find_psd_sms";//获取手机验证码 (找回密码)
    public static final String REGIS_CODE = IP + "api/v1.sms/reg_sms";//获取手机验证码 (登录注册)
    public static final String BIND_TEL_CODE = IP + "api/v1.sms/bind_mobile_sms";//获取手机验证码(第三方登录绑定手机号)
    public static final String MOBILE_LOGIN_CODE = IP + "api/v1.sms/bind_code";//获取手机验证码(手机登录)
    public static final String SALE_LIST = BASE_URL + "v1/tjzq.json";//游戏列表
    public static final String DYNAMIC_FOLLOW = BASE_URL + "v1/follow.json";//关注
    public static final String DYNAMIC_CANCEL_FOLLOW = BASE_URL + "v1/cancel_follow.json";//取消关注
    public static final String SERVICE_DETAIL = BASE_URL + "v2/getServiceChildren.json";
    public static final String SERVICE_CHOOSE = BASE_URL + "v2/verifyService.json";//选择游戏
    public static final String SETTLED_FILE = BASE_URL + "v1/uploadFile.json";//上传陪玩入驻资料
    public static final String FILE_ID = "v3/uploadFile.json";//上传陪玩入驻资料
    public static final String SETTLED_SUBMIT = BASE_URL + "v1/verify.json";//提交审核陪玩入驻资料
    public static final String ALIPAY_ORDERS_STRING = BASE_URL + "v1/recharge.json";//生成支付宝充值订单
    public static final String FIRST_RECHARAGE_ORDERS_STRING = BASE_URL + "v3/buyGiftPackage.json";//生成支付宝充值订单(包括首冲)
    public static final String WALLET = BASE_URL + "v1/wallet.json";//我的钱包
    public static final String PAY_PASSWORD_CHECK = BASE_URL + "v1/check_pay_psd.json";//支付密码状态
    public static final String WALLET_BANLANCE_DETAIL = BASE_URL + "v1/finance_lists.json";//钱包-余额-明细
    public static final String WALLET_BANLANCE_TO_DIAMOND = BASE_URL + "v1/rechargeDiamond.json";//钱包-余额-充值钻石
    public static final String WALLET_DIAMOND_DETAIL = BASE_URL + "v1/diamond_lists.json";//钱包-钻石-提现明细
    public static final String WALLET_GIFT_RECEIVED = BASE_URL + "v1/gift_received.json";//我的钱包-礼物-接受
    public static final String WALLET_GIFT_SEND = BASE_URL + "v1/gift_sent.json";//我的钱包-礼物-发送
    public static final String MY_RED_LIST = BASE_URL + "v1/red_envelope_lists.json";//我的礼包
    public static final String RED_ECHANGE = BASE_URL + "v1/exchange_cdkey.json";//花样券兑换
    public static final String RED_OPEN = BASE_URL + "v1/pick_red_envelope.json";//拆红包
    public static final String COUPON_LIST = BASE_URL + "v1/couponsList.json";//优惠券列表
    public static final String PLACE_ORDER_INFO = BASE_URL + "v1/subOrderInfo.json";//下单详情
    public static final String PLACE_ORDER_COUNT_MONEY = BASE_URL + "v1/computeOrderMoney.json";//根据优惠券来计算花样值
    public static final String PLACE_ORDER = BASE_URL + "v1/submitOrder.json";//提交订单
    public static final String ORDER_CANCEL = BASE_URL + "v1/cancelOrder.json";//订单退款、取消
    public static final String ORDER_CONFIRM = BASE_URL + "v1/confirmOrder.json";//确认接单
    public static final String ORDER_EVALUATE = BASE_URL + "v1/orderAppraise.json";//订单评价
    public static final String ORDER_EVALUATE_CHANGE = BASE_URL + "v1/editAppraise.json";//编辑评价
    public static final String ORDER_EVALUATE_SHOW = BASE_URL + "v1/showAppraise.json";//订单评价-查看
    public static final String PW_EVALUATE_SHOW = BASE_URL + "v1/pw_show_appraise.json";//订单评价-查看(陪玩)
    public static final String ORDER_PW_ACCEPT = BASE_URL + "v1/pw_confirm_order.json";//陪玩-接单
    public static final String ORDER_PW_REPLY = BASE_URL + "v1/reply_appraise.json";//陪玩-回复
    public static final String PAYBOND = BASE_URL + "v2/paybond.json";//订单重新支付或者支付保证金
    public static final String ORDER_PAY_AGEN = BASE_URL + "v1/orderListPay.json";//渠道重新支付
    public static final String MY_ATTEN_LIST = BASE_URL + "v1/follow_list.json";//我的关注
    public static final String MY_FANS_LIST = BASE_URL + "v1/fans_list.json";//我的粉丝
    public static final String ADVICE = BASE_URL + "v1/feedback.json";//意见反馈
    public static final String SEND_MESSAGE = IP + "api/v1.Sms/send_code";//手机验证码
    public static final String AUTH_NAME_INFO = BASE_URL + "v1/getAuthName.json";//实名认证信息提交
    public static final String GET_CASH = BASE_URL + "v1/money_cash.json";//金额提现
    public static final String CASH_DETAIL_LIST = BASE_URL + "v1/cash_lists.json";//提现明细
    public static final String GET_DISCOUNT = BASE_URL + "v1/get_order_discount.json";//获取优惠信息
    public static final String SET_DISCOUNT = BASE_URL + "v1/order_discount.json";//设置优惠信息
    public static final String CHECK_EIGHT = BASE_URL + "v1/check_experience.json";//查看八维三级认证状态
    public static final String JOIN_EIGHT = BASE_URL + "v1/addactservice.json";//申请八维三级
    public static final String GET_SERVICE = BASE_URL + "v1/getpwservices.json";//陪玩技能管理
    public static final String GET_SERVICE_DETAIL = BASE_URL + "v1/getService.json";//陪玩设置-技能明细
    public static final String EDIT_SERVICE = BASE_URL + "v1/editService.json";//技能申请-编辑技能价格
    public static final String SET_AUTOLINE = BASE_URL + "v1/setAutoLine.json";//接单设置-订单策略-接单周期
    public static final String GET_AUTOLINE = BASE_URL + "v1/getAutoLine.json";//获取接单设置
    public static final String CHECK_VERSION = BASE_URL + "v3/version.json";//版本更新
    public static final String RESET_LOGIN_PWD = BASE_URL + "v1/modify_login_psd.json";//账号设置--重置登录密码
    public static final String CHECK_BIND_PHONE = BASE_URL + "v1/check_bind_phone.json";//账号设置--检测原手机号
    public static final String USER_SMS_CODE = BASE_URL + "v1/user_sms_code.json";//账号设置--发送短信验证码
    public static final String RESET_BIND_PHONE = BASE_URL + "v1/modify_bind_phone.json";//账号设置--重置新手机号
    public static final String GET_GIFT = BASE_URL + "v1/gift.json";//获取礼物列表
    public static final String GET_CROWN = BASE_URL + "v1/sponsor.json";//获取皇冠列表
    public static final String SEND_GIFT = BASE_URL + "v1/send_gift.json";//赠送礼物
    public static final String GET_USER_CROWN = BASE_URL + "v2/get_sponsor.json";//获取冠名信息
    public static final String SYSTEM_MESSAGE = BASE_URL + "v1/messageLists.json";//系统消息接口
    public static final String ORDER_LIST = BASE_URL + "v3/myOrderLists.json";//我的订单
    public static final String ORDER_LIST_PW = BASE_URL + "v3/pwOrderlists.json";//我的订单(陪玩)
    public static final String ORDER_DETAIL = BASE_URL + "v3/orderDetail.json";//订单详情
    public static final String AUTH_NAME = BASE_URL + "v2/authName.json";//实名认证
    public static final String KT_PHONE_VSMS = BASE_URL + "v3/kt_phone_vsms.json";//开通免费闪单
    /**
     * From here on the values are relative paths again. They carry no host, so the caller must
     * prefix a base.
     */
    public static final String GIFT_DETAIL_NAMING_RECEIVE = "v2/sponsorReceive.json";//冠名奖励收到
    public static final String GIFT_DETAIL_NAMING_SEND = "v2/sponsorSend.json";//冠名奖励送出
    public static final String GIFT_DETAIL_GUARD_RECEIVE = "v2/guardReceive.json";//守护收到
    public static final String GIFT_DETAIL_GUARD_SEND = "v2/guardSend.json";//守护发出
    public static final String PW_NEARBY_LIST = "v3/nearby.json";//附近数据
    public static final String SERVICE_STATE = "v3/check_service.json";//陪玩开始服务或者结束服务,返回当前服务状态
    public static final String GUARD_LIST = "v3/roomGuard.json";//房间守护列表
    public static final String GUARD_CONFIG_LIST = "v2/guard_pw.json";//守护配置列表
    public static final String GUARD_BUY = "v2/guard.json";//购买守护
    public static final String GIFT_END_COMBO = "v2/end_of_combo.json";//断开礼物连击
    public static final String ASSISTANT_GIFT_LIST = "v2/assistant/gift_msg.json";//最新礼物
    public static final String ASSISTANT_SEE_MSG = "v2/assistant/click.json";//查看零钱包、订单、意见反馈统计
    public static final String APPEAL_ORDER = "v3/user_appeal_order.json";//订单申诉
    public static final String AGREE_REFUND = "v3/pw_confirm_cancel.json";//同意退款
    public static final String REFUSE_ORDER = "v3/pw_refuse_order.json";//客户端用户拒绝订单改为待接单
}
