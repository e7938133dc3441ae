package com.callenix.peiwan.mvp.chatsocket;

public class VoiceChatConstant {

    /**
     * Call timeout length. The unit comes from the code that reads it.
     */
    public static final Long TIME_CALL_TIMEOUT = 30L;
    public static final Long TIME_OFFLINE_TIMEOUT = 6L;
    /**
     * 3600 is the number of seconds in an hour.
     */
    public static final Long TAG_REX_HOUR = 3600L;

    public static final int TAG_CALL_TYPE_CALL = 1;
    public static final int TAG_CALL_TYPE_ANSWER = 2;
    //申请语音 第一次
    public static final int FROM_STATUS_FIRST_CALL = 11;
    //申请语音 排队
    public static final int FROM_STATUS_JOIN_SUCCESS = 12;
    //同意加入语音 第一次
    public static final int RECIEVE_STATUS_FIRST = 21;
    //同意加入语音 排队
    public static final int RECIEVE_STATUS_JOING = 22;
    //   申请语音  排队后 同意加入
    public static final int RECIEVE_STATUS_JOIN_SUCCESS = 23;

    /**
     * Status 13 follows the 1x request codes, meaning the request came from another user.
     */
    public final static int FROM_STATUS_RECIEVE = 13;//别人申请

    /**
     * Voice chat actions. The constant order is also their ordinal order.
     */
    public enum Action {
        ACTIONCALL,//拨打语音通话
        ACTIONANSWER,//接听语音通话
        ACTIONCONNECT,// 邀请通话或者回复邀请 邀请方式 join
        ACTIONWINDOWCHAT,//语音聊天窗口
        ACTIONENDCALL,//关闭语音通话界面
        ACTIONMUTE, // 请求禁麦
        ACTIONMICSWITCH //麦位开关
    }

}
