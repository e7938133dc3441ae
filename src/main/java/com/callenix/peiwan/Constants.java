/*
 * Shared constants for the app: chat list view-type codes, message send states, room socket action
 * names, local storage paths, and preference and intent keys. The storage paths are built from
 * external storage once, when the class first loads. A few non-final statics (FILE_DIR, SD_PATH,
 * num, semaphore, bubble) act as process-wide state for every caller.
 */
package com.callenix.peiwan;

import android.os.Environment;

import java.util.concurrent.Semaphore;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * app的一些静态变量，配置在此
 */
public class Constants {
    /**
     * View types for messages shown on the left. Each right-side counterpart is the same kind plus
     * 10, so CHAT_LEFT_VOICE 2 pairs with CHAT_RIGHT_VOICE 12.
     */
    public static final int CHAT_LEFT_TEXT = 0;
    public static final int CHAT_LEFT_IMG = 1;
    public static final int CHAT_LEFT_VOICE = 2;
    public static final int CHAT_LEFT_PHONE = 3;//电话语音
    public static final int CHAT_LEFT_GIFT = 4;//通知标签
    public static final int CHAT_LEFT_ADMIN_GIFT = 5;//admin通知标签
    public static final int CHAT_LEFT_CHAT_ROOM = 6;//其它TXT
    public static final int CHAT_RIGHT_TEXT = 10;
    public static final int CHAT_RIGHT_IMG = 11;
    public static final int CHAT_RIGHT_VOICE = 12;
    public static final int CHAT_RIGHT_PHONE = 13;//电话语音
    public static final int CHAT_RIGHT_GIFT = 14;//通知标签
    public static final int CHAT_RIGHT_ADMIN_GIFT = 15;//admin通知标签
    public static final int CHAT_RIGHT_CHAT_ROOM = 16;//其它TXT

    /**
     * Socket actions of the order room's seats and queues.
     */
    public static final String KEY_ENABLE_MIC_LOCATION = "enable_mic_location";
    public static final String KEY_DISABLE_MIC_LOCATION = "disable_mic_location";
    public static final String KEY_LAOBAN_UP_MIC = "laoban_up_mic";
    public static final String KEY_LAOBAN_DOWN_MIC = "laoban_down_mic";
    public static final String KEY_PW_UP_MIC = "pw_up_mic";
    public static final String KEY_PW_DOWN_MIC = "pw_down_mic";
    public static final String KEY_CANCEL_DIANDAN_MLAOBAN = "cancel_diandan";
    /**
     * The constant names differ from the action strings: KEY_UP_DIANDAN sends admin_user_mic and
     * KEY_UP_SHIYIN sends admin_pw_mic, so match on the values.
     */
    public static final String KEY_UP_DIANDAN = "admin_user_mic";
    public static final String KEY_UP_SHIYIN = "admin_pw_mic";

    /**
     * The send states reuse 10-12, the same numbers as the right-side view types, so keep the two
     * sets apart and never compare them in one switch.
     */
    public static final int SENDING = 10;
    public static final int SEND_SUCCESS = 11;
    public static final int SEND_FAIL = 12;
    /**
     * Center messages use -1 for a warning and 101-108 for task steps. SUCCESS is 107 and LEVEL_5
     * is 108, so numeric order does not follow the names.
     */
    public static final int CHAT_CENTER_WORNING = -1;
    public static final int CHAT_CENTER_TASK_PW_LEVEL_1 = 101;
    public static final int CHAT_CENTER_TASK_BOSS_LEVEL_1 = 102;
    public static final int CHAT_CENTER_TASK_PW_LEVEL_2 = 103;
    public static final int CHAT_CENTER_TASK_BOSS_LEVEL_2 = 104;
    public static final int CHAT_CENTER_TASK_LEVEL_3 = 105;
    public static final int CHAT_CENTER_TASK_LEVEL_4 = 106;
    public static final int CHAT_CENTER_TASK_SUCCESS = 107;
    public static final int CHAT_CENTER_TASK_LEVEL_5 = 108;
    public static final String ZIP_ZIPPATH = "zip";
    public static final String ZIP_GIFTPATH = "gift";
    /**
     * Resolved once at class load. The path ends with "/", so names such as version.xml are
     * appended directly.
     */
    public static final String ZIP_DOWNPATH = Environment.getExternalStorageDirectory().getPath() + "/callenix/";
    public static final String ZIP_FRAME_RESOURCES = ZIP_DOWNPATH + "/gift/";
    public static final String VERSION_INFO = ZIP_DOWNPATH + "version.xml";
    public static final String REQUEST_FAIL = "网络连接超时，请稍后再试";
    public static final String SP_REAL_NAME_STATE = "sp_real_name_state";//用户实名状态
    public static final String CHAT_MAX_ID_LONG = "chat_max_id";//MaxId长值
    public static final String PIC_FILE = "daofengdj";//图片路径
    public static final String LOG_FILE = "callenixLog";
    public static final String ADPIC_NAME = "daofengdj_boot";//广告图名称
    public static final String UID_STRING = "uid";//用户id
    public static final String AVATAR_STRING = "avatar";//用户头像地址
    public static final String MOBILE_STRING = "mobile";//用户手机号
    public static final String SEX_STRING = "sex";//用户性别
    public static final String RINGTONE_STRING = "ringtone";//消息提示声音
    public static final String VIBRATOR_TIP_STRING = "message_tip";//消息震动
    public static final String RECOMMEND_PW_STRING = "recommend_pw";//大佬推荐保存
    /**
     * No initializer, so both stay null until something assigns them.
     */
    public static String FILE_DIR;//下载保存文件父目录
    public static String SD_PATH;//sd卡路径
    public static final String JOINROOM_ACTION = "join_room_action";
    public static final String NOW_ONLINE_NUM = "now_online_num";//假数据-当前在线人数
    public static final String PERSONALITY_NEW = "personality_new";//个性标签排序
    public static final String FREE_SENIORITY = "free_seniority";//是否是免费泡
    public static final String SOCKET_RECOMMEND_PW_BOOLEAN = "recommend_pw_socket";//socket-推荐大佬
    public static final String RECOMMEND_PW_UID_BOOLEAN = "recommend_pw_uid";//判断是否为推荐大佬
    public static final String GIF_VERSION = "gif_version";//礼物版本号
    public static final String GIF_INDOLIST = "gifindolist";
    public static final String WECHAT_TOKEN_STRING = "chat_token";//微信token
    public static final String WEEK = "week";
    public static final String WEEK_IS_LOOK = "week_is_look";
    public static final String IS_FIRST = "is_first";//是否是第一次进来
    public static final String KEYBORAD_HEIGHT = "keyboard_heght";//键盘高度
    /**
     * These use the same key strings as UID_STRING and AVATAR_STRING, so putting both sets in one
     * bundle or map would overwrite values.
     */
    public static final String KEFU_UID = "uid";//客服uid
    public static final String KEFU_NAME = "nickname";//客服昵称
    public static final String KEFU_AVATAR = "avatar";//客服头像地址
    /**
     * Order chat codes are strings, not ints: "1" means receive and "2" means refund.
     */
    public static final String CHAT_ORDER_RECEIVE = "1";
    public static final String CHAT_ORDER_REFUND = "2";
    public static final String ANDROID = "android";

    //    BUSINESS_PATH && BUSINESS_TITLE && BUSINESS_URL是从广告页面传值到WebView页面(导航栏的左右显示,在Fragment一定要判断是谁传值过来的)
    public static final String BUSINESS_PATH = "business_path";//根据这个判断点击的是广告页面
    public static final String BUSINESS_TITLE = "business_title";//根据这个显示标题
    public static final String BUSINESS_URL = "business_url";//根据这个显示链接地址

    public static int EMOTICON_CLICK_TEXT = 1;
    public static int EMOTICON_CLICK_BIGIMAGE = 2;
    public static final String SOUCE_PHP = "301";//来源
    /**
     * A process-wide counter starting at 0; AtomicInteger keeps concurrent increments from being
     * lost.
     */
    public static AtomicInteger num = new AtomicInteger(0);

    /**
     * Five permits, so at most five holders are inside the guarded section at once. Further
     * acquire calls block until a release.
     */
    public static Semaphore semaphore = new Semaphore(5);

    public static final int COMMON_HALL = 1;
    public static final int XQ_HALL = 2;

    /**
     * Stays 0, which is none of the listed values, until something assigns it.
     */
    public static int bubble;//1:快速礼包气泡效果。2礼包背景颜色渐变。3首冲礼物气泡。4首冲的礼物底部弹窗。
}
