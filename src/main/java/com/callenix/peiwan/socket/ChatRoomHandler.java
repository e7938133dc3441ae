/*
 * Routes raw text from the room socket to one abstract callback per server action, so subclasses
 * get typed arguments instead of JSON. onMessage parses the text, takes its "action" string to
 * pick the callback, and takes "data" either as a nested object handed to bean constructors or as
 * raw text. Bad JSON never throws out of onMessage: it becomes an empty object whose action is "",
 * which matches no case.
 */
package com.callenix.peiwan.socket;

import com.blankj.utilcode.util.LogUtils;
import com.callenix.app.libbase.util.ResourcesUtil;
import com.callenix.peiwan.R;
import com.callenix.peiwan.mvp.chatroom.bean.GiftCallBackBean;
import com.callenix.peiwan.mvp.chatroom.bean.RedPacketGoneBean;
import com.callenix.peiwan.mvp.chatroom.bean.RedPacketMessageBean;
import com.callenix.peiwan.mvp.chatroom.bean.RedPacketReceiveBean;
import com.callenix.peiwan.mvp.chatroom.bean.RichUpBean;
import com.callenix.peiwan.mvp.chatroom.bean.RoomChatBean;
import com.callenix.peiwan.socket.requestbean.CheckRoomBean;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 处理来自直播间的消息
 */
public abstract class ChatRoomHandler {

    /**
     * The first log line records the text before parsing, so every message is logged once, and
     * text that fails to parse is logged a second time.
     */
    void onMessage(String text) {
        LogUtils.iTag("聊天室Service", "收到消息：" + text);
        JSONObject content = null;
        try {
            content = new JSONObject(text);
        } catch (JSONException e) {
            e.printStackTrace();
            LogUtils.iTag("接待大厅", "收到消息：" + text);
        }
        // After a failed parse this empty object makes every opt lookup below return its default
        // instead of dereferencing null.
        if (content == null) {
            content = new JSONObject();
        }
        JSONObject data = content.optJSONObject("data");
        // With a missing or non-object "data", bean constructors and optString calls below get an
        // empty object, so fields such as room_id arrive as "" rather than causing a crash.
        if (data == null) {
            data = new JSONObject();
        }
        // Actions match exactly and are case-sensitive; the default branch drops unknown actions
        // with no callback and no log.
        switch (content.optString("action")) {
            case "login_fail":
                // optString on the outer object passes "data" as text: a plain string arrives
                // unchanged, an object arrives as its JSON text, and a missing key arrives as "".
                onLoginFail(content.optString("data"));//登录失败
                break;
            case "reconnect":
                onReconnectSuccess(data.optString("room_id"));//重连后发送消息
                break;
            case "join_room_succeed":
                joinRoomSuccess(content.optString("data"));//进入房间成功
                break;
            case "room_password_error":
                // The three room-entry failures share joinRoomFail and differ only in the
                // localized string resource they pass, so the server's payload is not forwarded.
                joinRoomFail(ResourcesUtil.getString(R.string.room_pwd_error));//进入房间密码错误
                break;
            case "room_error":
                joinRoomFail(ResourcesUtil.getString(R.string.room_error));
                break;
            case "join_room_fail":
                joinRoomFail(ResourcesUtil.getString(R.string.join_room_fail_error));//无法进入房间
                break;
            case "up_rich_list":
                // Rich-list updates decode the raw "data" text with Gson into RichUpBean rather
                // than reading the parsed object, so both directions depend on Gson field mapping.
                richUp(new Gson().fromJson(content.optString("data"), RichUpBean.class));//更新土豪列表
                break;
            case "down_rich_list":
                richDown(new Gson().fromJson(content.optString("data"), RichUpBean.class));//更新土豪列表
                break;
            case "kick_room"://被请出房间
                kickRoomSelf(data.optString("message"));//被踢出房间
                break;
            case "no_entry":
                noEntry(data.optString("message"));
                break;
            case "check_the_room":
                // CheckRoomBean, like the other bean constructors here, receives the
                // already-extracted data object and does its own field reading.
                checkTheRoomData(new CheckRoomBean(data));//检查房间
                break;
            case "quit_room_succeed":
                quitRoomSelf(data.optString("room_id"));//离开房间
                break;
            case "quit_message_warn":
                quitRoomWarn(data.optString("message"));//离开房间警告
                break;
            case "guest_join_room":
                // member_info is passed as a raw JSONObject; it is null when the key is missing or
                // is not an object.
                guestJoinRoom(data.optJSONObject("member_info"));//用户进入房间
                break;
            case "guest_quit_room":
                guestQuitRoom(data.optString("uid"));//用户离开房间
                break;
            case "chat":
                receiveRoomChat(new RoomChatBean(data));//接受房间聊天
                break;
            case "disable_sendmsg":
                disableMember(data.optString("message"));//禁用成员
                break;
            case "enable_sendmsg":
                enableMember(data.optString("message"));//解除禁用成员
                break;
            case "please_civilized_language":
                pleaseCivilized(content.optString("data"));//提醒文明用语
                break;
            // The four red packet actions each build a bean from the same data object;
            // send_red_packet and red_packet_warn share RedPacketMessageBean and differ only in
            // the callback.
            case "receive_red_packet":
                receiveRedPacket(new RedPacketReceiveBean(data));
                LogUtils.iTag("接待大厅", "有人领取红包");
                break;
            case "send_red_packet":
                sendRedPacket(new RedPacketMessageBean(data));
                LogUtils.iTag("接待大厅", "有人发送红包");
                break;
            case "red_packet_gone":
                redPacketGone(new RedPacketGoneBean(data));
                LogUtils.iTag("接待大厅", "红包被抢完");
                break;
            case "red_packet_warn":
                redPacketWarn(new RedPacketMessageBean(data));
                LogUtils.iTag("接待大厅", "红包未抢完提醒");
                break;
            // Only a child_action of "gift" is handled; any other custom action is ignored.
            case "user_defined":
                try {
                    // getJSONObject throws when "data" is missing or not an object, and the catch
                    // below swallows that, so no gift callback fires in that case.
                    if ("gift".equals(content.getJSONObject("data").optString("child_action"))) {
                        sendGiftCall(new GiftCallBackBean(data));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
    }

    //更新接待大厅列表
    protected abstract void richDown(RichUpBean richUpBean);

    /**
     * Receives the same RichUpBean shape as richDown; the action name alone decides which of the
     * two is called.
     */
    protected abstract void richUp(RichUpBean richUpBean);

    //被请出房间
    protected abstract void kickRoomSelf(String message);

    /**
     * 没权限使用账号进入房间
     */
    protected abstract void noEntry(String message);

    //房间检查
    protected abstract void checkTheRoomData(CheckRoomBean checkRoomBean);

    //退出房间
    protected abstract void quitRoomSelf(String data);

    //离开房间警告
    protected abstract void quitRoomWarn(String message);

    //进房警告
    protected abstract void joinRoomFail(String roomPwdError);

    //进入房间成功
    protected abstract void joinRoomSuccess(String room_id);


    /**
     * Called with the room_id from the reconnect payload, or "" when it is absent.
     */
    protected abstract void onReconnectSuccess(String roomId);

    protected abstract void onLoginFail(String data);

    //进入房间
    protected abstract void guestJoinRoom(JSONObject member_info);

    /**
     * 用户离开房间
     */
    protected abstract void guestQuitRoom(String uid);

    /**
     * RoomChatBean is built from the data object, so chat fields come from data, not from the top
     * level.
     */
    protected abstract void receiveRoomChat(RoomChatBean roomChatBean);

    protected abstract void sendGiftCall(GiftCallBackBean giftCallBackBean);

    protected abstract void sendRedPacket(RedPacketMessageBean noReceiveMsg);

    protected abstract void receiveRedPacket(RedPacketReceiveBean bean);

    protected abstract void redPacketWarn(RedPacketMessageBean data);

    protected abstract void redPacketGone(RedPacketGoneBean redPacketGoneBean);

    protected abstract void otherMessage(String text);

    //已禁言
    protected abstract void disableMember(String message);

    //解除禁言
    protected abstract void enableMember(String message);

    //文明用语
    protected abstract void pleaseCivilized(String message);


}
