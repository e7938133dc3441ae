/*
 * Builds the history entry for a finished call. It first makes a CallEvent of type 3, whose
 * phone_type and text depend on the calling side and on whether the call connected. It then makes
 * a ChatBean from that event. savePhoneMessage calls the two in that order and saves the bean.
 */
package com.callenix.peiwan.mvp.chatsocket.manager;

import com.callenix.app.libbase.util.ResourcesUtil;
import com.callenix.peiwan.R;
import com.callenix.peiwan.mvp.chatsocket.bean.ChatBean;
import com.callenix.peiwan.mvp.chatsocket.event.CallEvent;
import com.callenix.peiwan.util.LoginUtils;

/**
 * 音聊消息构造器
 */
class VoiceChatMsgConstructor {

    /**
     * 构造事件 内容
     *
     * @param callType
     * @param callTime
     * @param callTimeString
     * @return
     */
    static CallEvent constructorEvent(int callType, long callTime, String callTimeString) {
        CallEvent callEvent = new CallEvent(3);

        // The calling side (callType 1) gets phone_type 13 and every other type gets 3.
        if (callType == 1) {
            callEvent.phone_type = 13;
        } else {
            callEvent.phone_type = 3;
        }
        // Zero seconds gives the canceled string. Otherwise the text is the 聊天时长 prefix plus the
        // formatted time, for example 聊天时长01:15.
        if (callTime==0){
            callEvent.content = ResourcesUtil.getString(R.string.canceled);
        }else {
            callEvent.content = "聊天时长"+callTimeString;
        }
        return callEvent;
    }

/**
     * 再根据事件生成一条本地存储消息
     *
     * @param callEvent
     * @param otherUid
     * @return
     */
    static ChatBean constructorMsg(CallEvent callEvent, String otherUid) {
        // The event text and phone_type, the peer id and the own login id are stamped with the
        // current time.
        ChatBean chatBean = new ChatBean(callEvent.content, otherUid, LoginUtils.getUid(), callEvent.phone_type, System.currentTimeMillis());
        return chatBean;
    }
}
