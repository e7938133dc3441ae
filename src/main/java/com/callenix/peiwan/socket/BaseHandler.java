/*
 * Parses each incoming chat-room socket message as JSON, reads its "action" string and its
 * optional "data" object, and calls one abstract callback per action. Before each call it turns
 * the payload into bean objects or plain lists and maps. Subclasses supply every callback. Actions
 * the switch does not recognise, "user_defined" child actions it does not know, and an audition
 * update without a member array are passed as raw text to otherMessage, where a subclass can run a
 * second dispatcher. Several mic actions also call updateUserCloseMic after their main callback,
 * so the mic change arrives before the refreshed closed-mic list.
 */
package com.callenix.peiwan.socket;

import com.blankj.utilcode.util.LogUtils;
import com.callenix.peiwan.mvp.chatroom.bean.AvatarGiftInfo;
import com.callenix.peiwan.mvp.chatroom.bean.GiftCallBackBean;
import com.callenix.peiwan.mvp.chatroom.bean.MemberInfo;
import com.callenix.peiwan.mvp.chatroom.bean.PKRoomInfo;
import com.callenix.peiwan.mvp.chatroom.bean.PKUpdateScoreBean;
import com.callenix.peiwan.mvp.chatroom.bean.PKUpdateTimeBean;
import com.callenix.peiwan.mvp.chatroom.bean.PlaneShowBean;
import com.callenix.peiwan.mvp.chatroom.bean.RoomBean;
import com.callenix.peiwan.mvp.chatroom.bean.RoomChatBean;
import com.callenix.peiwan.mvp.chatroom.bean.TreasureBoxBean;
import com.callenix.peiwan.mvp.chatroom.bean.UserUpGradeBean;
import com.callenix.peiwan.mvp.chatroom.bean.plane.AppointedGiftPlane;
import com.callenix.peiwan.mvp.chatroom.gift.breakegg.BreakEggPresenter;
import com.callenix.peiwan.socket.requestbean.TreasureBoxResult;
import com.callenix.peiwan.socket.requestbean.TurntableResult;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds no fields, so each message is handled independently of earlier ones, and all results reach
 * the app only through the abstract callbacks.
 */
public abstract class BaseHandler {

    /**
     * 收到消息
     */
    void onMessage(String message) {
        // The raw text is logged before parsing, so a malformed message still shows up in the log.
        LogUtils.iTag("聊天室基础Handler", "收到消息：" + message);
        JSONObject data;
        // A message that is not a JSON object is dropped after its stack trace is printed; no
        // callback runs, not even otherMessage.
        try {
            data = new JSONObject(message);
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        // A missing or non-object "data" becomes an empty object, so every opt call below returns
        // a default ("" for strings, null for arrays and objects) instead of throwing.
        JSONObject jo = data.optJSONObject("data");
        if (jo == null)
            jo = new JSONObject();
        // A message with no "action" gives "", which matches no case and is forwarded to
        // otherMessage.
        switch (data.optString("action")) {
            // "ok" acknowledgements end here with no callback and are not forwarded.
            case "ok":
                break;
            case "reconnect"://重连成功
                onReconnectSuccess(jo.optString("room_id"));
                break;
            case "guest_join_room"://有人加入房间
                JSONObject member_info = jo.optJSONObject("member_info");
                // A missing member_info still produces a guestJoinRoom call, with a
                // default-constructed MemberInfo.
                guestJoinRoom(member_info != null ? new MemberInfo(member_info) : new MemberInfo());
                break;
            case "guest_quit_room"://有人退出房间
                guestQuitRoom(jo.optString("uid"));
                break;
            case "emcee_mic"://主持上麦
                // Host-up reads the uid from "userid", while host-down reads it from "uid".
                hostUp(jo.optString("userid"));
                updateUserCloseMic(data);
                break;
            case "emcee_down_mic"://主持下麦
                hostDown(jo.optString("uid"));
                updateUserCloseMic(data);
                break;
            case "pw_down_mic"://陪玩下麦
                // Seat keys "1" to "8" are copied as strings; a seat key absent from pw_mic_member
                // becomes "". If pw_mic_member itself is missing, the map stays empty but
                // pwQueueUpdate is still called below, unlike the admin_pw_mic case.
                Map<String, String> pwMemberMap = new HashMap<>();
                JSONObject pwMemberJson = jo.optJSONObject("pw_mic_member");
                if (pwMemberJson != null) {
                    pwMemberMap.put("1", pwMemberJson.optString("1"));
                    pwMemberMap.put("2", pwMemberJson.optString("2"));
                    pwMemberMap.put("3", pwMemberJson.optString("3"));
                    pwMemberMap.put("4", pwMemberJson.optString("4"));
                    pwMemberMap.put("5", pwMemberJson.optString("5"));
                    pwMemberMap.put("6", pwMemberJson.optString("6"));
                    pwMemberMap.put("7", pwMemberJson.optString("7"));
                    pwMemberMap.put("8", pwMemberJson.optString("8"));
                }
                // Order is the seat's uid first, then the whole seat map, then the closed-mic list
                // from the same envelope.
                pwDownMic(jo.optString("uid"));
                pwQueueUpdate(pwMemberMap);
                updateUserCloseMic(data);
                break;
            case "update_audition_queue"://更新试音用户列表
                JSONArray shiyinMember = jo.optJSONArray("audition_member");
                // Without an audition_member array the message is handed on whole to otherMessage,
                // where BaseRoomHandler reads team queues under this same action name.
                if (shiyinMember != null) {
                    List<String> uids = new ArrayList<>();
                    for (int i = 0; i < shiyinMember.length(); i++) {
                        uids.add(shiyinMember.optString(i));
                    }
                    updateShiYinQueue(uids);
                    // shiyinUid runs only in this branch, after the queue update, so subclasses
                    // see the new queue before the uid.
                    shiyinUid(jo.optString("uid"));
                } else {
                    otherMessage(message);
                }
                break;
            case "user_defined"://用户自定义
                // Second-level dispatch on child_action; an unknown or absent child action is
                // forwarded as raw text to otherMessage.
                String childAction = jo.optString("child_action");
                switch (childAction) {
                    case "golden_egg"://砸金蛋结果
                        receiveBreakEggResult(new TurntableResult(jo));
                        break;
                    case "hotScore"://热度值
                        hotScore(jo.optString("hotScore"));
                        break;
                    case "change_room_info"://更新房间信息
                        // Passes the JSON text of "data", not the parsed object, so the subclass
                        // does its own parsing.
                        notifyRoomInfo(data.optString("data"));
                        break;
                    case "treasure_box"://万宝盒礼物
                        receiveMsgBox(new TreasureBoxResult(jo));
                        break;
                    case "gift"://收到礼物破冰
                        sendGiftCall(new GiftCallBackBean(jo));
                        break;
                    default:
                        otherMessage(message);
                        break;
                }
                break;
            case "plane_show"://飞屏
                // PlaneShowBean.parse receives the JSON text of "data" rather than jo.
                planeShow(PlaneShowBean.parse(data.optString("data")));
                break;
            case "accept_goldegg_push"://中奖飞屏
                receiveBreakEggPlane(new BreakEggPresenter.Prize(jo));
                break;
            case "kick_room"://踢出房间
                kickRoomSelf();
                break;
            case "chat"://房间聊天
                receiveRoomChat(new RoomChatBean(jo));
                break;
            case "refresh_room"://房间信息刷新
                // RoomBean is built from the JSON text of "data".
                refreshSuccess(new RoomBean(data.optString("data")));
                break;
            case "update_close_mic_user":
                updateUserCloseMic(data);
                break;
            // Up to five steps run in order: audition queue (array present), team queues (both
            // keys present), seat map (object present), closed-mic list (always), then pwUpMic
            // (pw_uid present). This way every queue is updated before the up-mic event.
            case "admin_pw_mic"://陪玩上麦
                //试音队列
                JSONArray shiyinQueueArray = jo.optJSONArray("audition_member");
                if (shiyinQueueArray != null) {
                    List<String> uids = new ArrayList<>();
                    for (int i = 0; i < shiyinQueueArray.length(); i++) {
                        uids.add(shiyinQueueArray.optString(i));
                    }
                    updateShiYinQueue(uids);
                }

                //战队队列
                if (jo.has("red_audition_member") && jo.has("blues_audition_member")) {
                    JSONArray red_audition_member = jo.optJSONArray("red_audition_member");
                    if (red_audition_member == null) {
                        red_audition_member = new JSONArray();
                    }

                    List<String> redList = new ArrayList<>();
                    for (int i = 0; i < red_audition_member.length(); i++) {
                        redList.add(red_audition_member.optString(i));
                    }

                    JSONArray blues_audition_member = jo.optJSONArray("blues_audition_member");
                    if (blues_audition_member == null) {
                        blues_audition_member = new JSONArray();
                    }

                    List<String> blueList = new ArrayList<>();
                    for (int i = 0; i < blues_audition_member.length(); i++) {
                        blueList.add(blues_audition_member.optString(i));
                    }
                    fightQueueUpdate(redList, blueList);
                }
                //八位麦
                Map<String, String> map = new HashMap<>();
                JSONObject pw_mic_member = jo.optJSONObject("pw_mic_member");
                if (pw_mic_member != null) {
                    map.put("1", pw_mic_member.optString("1"));
                    map.put("2", pw_mic_member.optString("2"));
                    map.put("3", pw_mic_member.optString("3"));
                    map.put("4", pw_mic_member.optString("4"));
                    map.put("5", pw_mic_member.optString("5"));
                    map.put("6", pw_mic_member.optString("6"));
                    map.put("7", pw_mic_member.optString("7"));
                    map.put("8", pw_mic_member.optString("8"));

                    // Unlike pw_down_mic, no seat-map update is sent when pw_mic_member is
                    // missing.
                    pwQueueUpdate(map);
                }

                updateUserCloseMic(data);

                // Checked with has so that an absent key does not produce a pwUpMic call with "".
                if (jo.has("pw_uid")) {
                    pwUpMic(jo.optString("pw_uid"));
                }

                break;
            case "disable_mic_location"://封麦位置
                // A missing close_mic_location array still produces a call, with an empty list.
                JSONArray close_mic_locationArray = jo.optJSONArray("close_mic_location");
                if (close_mic_locationArray == null)
                    close_mic_locationArray = new JSONArray();
                List<String> close_mic_location = new ArrayList<>();
                for (int i = 0; i < close_mic_locationArray.length(); i++) {
                    close_mic_location.add(close_mic_locationArray.optString(i));
                }
                disableMicLocation(close_mic_location);
                break;
            case "enable_mic_location"://开放麦位置
                // Both the disable and enable cases read the same "close_mic_location" key, so
                // enableMicLocation also receives the list under that name.
                JSONArray close_mic_locationArray2 = jo.optJSONArray("close_mic_location");
                if (close_mic_locationArray2 == null)
                    close_mic_locationArray2 = new JSONArray();
                List<String> close_mic_location2 = new ArrayList<>();
                for (int i = 0; i < close_mic_locationArray2.length(); i++) {
                    close_mic_location2.add(close_mic_locationArray2.optString(i));
                }
                enableMicLocation(close_mic_location2);

                break;
            case "please_civilized_language"://文明用语
                // Passes the text of "data"; when "data" is a plain string, that string is passed
                // as is.
                pleaseCivilized(data.optString("data"));
                break;
            case "mic_operate_fail"://麦位操作失败
                // A missing "message" gives "" and the callback still runs.
                micOperateFail(jo.optString("message"));
                break;
            case "user_upgrade"://用户升级
                userUpGrade(new UserUpGradeBean(jo));
                break;
            case "accept_room_cover_avatar"://房间收到头像
                avatarGiftUpdate(new AvatarGiftInfo(jo));
                break;
            case "accept_room_pk_matching"://房间进入PK匹配
                pkMatching();
                break;
            case "accept_match_room_pk"://匹配成功
                pkStart(new PKRoomInfo(jo));
                break;
            // The two actions share one bean: Gson maps the data object's JSON text onto
            // PKUpdateScoreBean by field name.
            case "accept_update_pk_room_user":
            case "accept_update_room_pk_score":
                PKUpdateScoreBean pkUpdateScoreBean = new Gson().fromJson(jo.toString(), PKUpdateScoreBean.class);
                pkUpdateScore(pkUpdateScoreBean);
                break;
            case "accept_update_room_pk_time":
                PKUpdateTimeBean pkUpdateTimeBean = new Gson().fromJson(jo.toString(), PKUpdateTimeBean.class);
                pkUpdateTime(pkUpdateTimeBean);
                break;
            case "accept_end_room_pk":
                pkEnd(jo.optString("pk_id"));
                break;
            case "accept_end_room_pk_matching":
                endPKMatching();
                break;
            case "accept_treasure_box":
                receiveBox(new TreasureBoxBean(jo));
                break;
            case "accept_room_push_gift":
                AppointedGiftPlane appointedGiftPlane = new Gson().fromJson(jo.toString(), AppointedGiftPlane.class);
                // The type is forced to 4 after parsing, overriding any "type" value in the
                // payload.
                appointedGiftPlane.type = 4;
                receiveAppointedGiftPlane(appointedGiftPlane);
                break;
            case "all_user_down_mic":
                allUserDownMic();
                break;
            case "accept_service_notice":
                serviceNotice(jo.optString("message"));
                break;
            case "accept_close_action":
                closeAction(jo.optString("value"));
                break;
            default:
                // Any action not listed above is forwarded as the original raw text.
                otherMessage(message);
                break;
        }
    }

    /**
     * 更新封麦队列
     */
    void updateUserCloseMic(JSONObject data) {
        // Takes the whole envelope, not jo, and reads data.close_mic_member. It always calls
        // updateCloseMicUser, with an empty list when the object or array is absent.
        JSONArray array;
        List<String> list = new ArrayList<>();
        JSONObject jsonObject = data.optJSONObject("data");
        if (jsonObject != null) {
            array = jsonObject.optJSONArray("close_mic_member");
        } else {
            array = null;
        }
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                list.add(array.optString(i));
            }
        }
        updateCloseMicUser(list);
    }

    /**
     * Called after updateShiYinQueue with the "uid" of an update_audition_queue message that
     * carried a member array.
     */
    protected abstract void shiyinUid(String uid);

    /**
     * Called before pwQueueUpdate and updateCloseMicUser for the same message.
     */
    protected abstract void pwDownMic(String uid);

    /**
     * Last step of admin_pw_mic, reached only when the payload has a pw_uid key.
     */
    protected abstract void pwUpMic(String uid);

    /**
     * Receives the "userid" field of emcee_mic; updateCloseMicUser follows.
     */
    protected abstract void hostUp(String uid);

    protected abstract void hostDown(String uid);

    /**
     * Receives no payload, and no closed-mic refresh follows it.
     */
    protected abstract void allUserDownMic();

    /**
     * 掉线重连成功
     */
    protected abstract void onReconnectSuccess(String roomId);

    /**
     * 有人进入房间
     */
    protected abstract void guestJoinRoom(MemberInfo member);

    /**
     * 有人退出房间
     */
    protected abstract void guestQuitRoom(String uid);


    /**
     * 试音队列更新
     */
    protected abstract void updateShiYinQueue(List<String> uids);

    /**
     * 陪玩队列更新
     */
    protected abstract void pwQueueUpdate(Map<String, String> pwQueueUpdate);

    /**
     * 封麦用户更新
     */
    protected abstract void updateCloseMicUser(List<String> users);

    /**
     * 热度更新
     */
    protected abstract void hotScore(String hotScore);

    /**
     * 砸金蛋结果
     */
    protected abstract void receiveBreakEggResult(TurntableResult turntableResult);


    /**
     * 飞屏
     */
    protected abstract void planeShow(PlaneShowBean showBean);

    /**
     * 中奖飞屏砸金蛋
     */
    protected abstract void receiveBreakEggPlane(BreakEggPresenter.Prize prize);

    /**
     * 房间信息消息推送
     */
    protected abstract void notifyRoomInfo(String jsonObj);

    /**
     * 踢出房间
     */
    protected abstract void kickRoomSelf();

    /**
     * 房间聊天
     */
    protected abstract void receiveRoomChat(RoomChatBean roomChatBean);

    /**
     * 房间信息刷新
     */
    protected abstract void refreshSuccess(RoomBean room);

    /**
     * 战队队列更新
     */
    protected abstract void fightQueueUpdate(List<String> redList, List<String> blueList);

    /**
     * 万宝盒结果(消息)
     */
    protected abstract void receiveMsgBox(TreasureBoxResult result);

    /**
     * 礼物破冰
     */
    protected abstract void sendGiftCall(GiftCallBackBean giftCallBackBean);

    /**
     * 封麦位
     */
    protected abstract void disableMicLocation(List<String> closeMicLocation);

    /**
     * 开放麦位
     */
    protected abstract void enableMicLocation(List<String> closeMicLocation);

    /**
     * 请文明用语
     */
    protected abstract void pleaseCivilized(String message);

    /**
     * 其他消息
     */
    protected abstract void otherMessage(String message);

    /**
     * 麦位操作失败
     */
    protected abstract void micOperateFail(String message);

    /**
     * 用户升级
     */
    protected abstract void userUpGrade(UserUpGradeBean upGradeBean);

    /**
     * 赠送头像
     */
    protected abstract void avatarGiftUpdate(AvatarGiftInfo avatarGiftInfo);

    /**
     * 匹配中
     */
    protected abstract void pkMatching();

    /**
     * 匹配成功
     */
    protected abstract void pkStart(PKRoomInfo pkRoomInfo);

    /**
     * 更新积分
     */
    protected abstract void pkUpdateScore(PKUpdateScoreBean pkUpdateScoreBean);

    /**
     * PK时间更新
     */
    protected abstract void pkUpdateTime(PKUpdateTimeBean pkUpdateTimeBean);

    /**
     * PK结束
     */
    protected abstract void pkEnd(String pkRoomInfo);

    /**
     * PK结束匹配
     */
    protected abstract void endPKMatching();

    /**
     * 万宝盒飞屏
     */
    protected abstract void receiveBox(TreasureBoxBean result);

    /**
     * The plane arrives with type already set to 4.
     */
    protected abstract void receiveAppointedGiftPlane(AppointedGiftPlane result);

    /**
     * Receives the "message" field, or "" when it is absent.
     */
    protected abstract void serviceNotice(String content);

    /**
     * Receives the "value" field, or "" when it is absent.
     */
    protected abstract void closeAction(String content);
}
