package com.callenix.peiwan.socket;

/**
 * 陪玩房麦位操作的 action 名。
 */
public interface ActionConstants {
    /** 开放麦位 {room_id, location} */
    String ACTION_ENABLE_MIC = "enable_mic_location";
    /** 封闭麦位 {room_id, location} */
    String ACTION_DISABLE_MIC = "disable_mic_location";
    /** 申请上麦 {room_id} */
    String ACTION_ENTER_MIC = "up_mic";
}
