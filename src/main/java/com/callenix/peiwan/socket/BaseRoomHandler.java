/*
 * Acts as the second dispatch stage. It overrides otherMessage to re-parse the raw text forwarded
 * by BaseHandler and handles room entry and exit, ordering queue, red packet, love-selection,
 * score, team-fight and countdown actions, leaving their callbacks abstract. Only messages
 * BaseHandler did not consume reach it, so update_audition_queue arrives here only when the first
 * stage found no audition_member array. Unknown actions and unmatched "user_defined" messages end
 * here with no callback.
 */
package com.callenix.peiwan.socket;

import com.blankj.utilcode.util.LogUtils;
import com.callenix.app.libbase.util.ResourcesUtil;
import com.callenix.peiwan.R;
import com.callenix.peiwan.mvp.chatroom.bean.BestBean;
import com.callenix.peiwan.mvp.chatroom.bean.CapBean;
import com.callenix.peiwan.mvp.chatroom.bean.FightResult;
import com.callenix.peiwan.mvp.chatroom.bean.FightScoreBean;
import com.callenix.peiwan.mvp.chatroom.bean.FightStartSuccess;
import com.callenix.peiwan.mvp.chatroom.bean.GiftCallBackBean;
import com.callenix.peiwan.mvp.chatroom.bean.RedPacketGoneBean;
import com.callenix.peiwan.mvp.chatroom.bean.RedPacketMessageBean;
import com.callenix.peiwan.mvp.chatroom.bean.RedPacketReceiveBean;
import com.callenix.peiwan.mvp.chatroom.bean.RichUpBean;
import com.callenix.peiwan.mvp.chatroom.bean.RoomBean;
import com.callenix.peiwan.mvp.chatroom.bean.UserScoreBean;
import com.callenix.peiwan.socket.requestbean.CheckRoomBean;
import com.callenix.peiwan.socket.requestbean.SwitchRoomBean;
import com.callenix.peiwan.socket.requestbean.TurntableResult;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseRoomHandler extends BaseHandler {

    /**
     * 未知消息（房间内）
     */
    @Override
    protected void otherMessage(String message) {
        // Logged under its own tag, so a forwarded message appears twice in the log: once per
        // stage.
        LogUtils.iTag("BaseRoomHandler", "收到消息：" + message);
        JSONObject data;
        // A parse failure leaves an empty object here instead of returning, so the action is ""
        // and the default branch does nothing.
        try {
            data = new JSONObject(message);
        } catch (JSONException e) {
            e.printStackTrace();
            data = null;
        }
        if (data == null)
            data = new JSONObject();
        JSONObject jo = data.optJSONObject("data");
        if (jo == null)
            jo = new JSONObject();
        switch (data.optString("action")) {
            case "quit_message_warn"://退出房间提示
                quitRoomWarn(jo.optString("message"));
                break;
            case "quit_room_succeed"://退出房间成功
                quitRoomSelf(jo.optString("room_id"));
                break;
            case "laoban_down_mic"://老板下麦
                laoBanDownMic(jo.optString("uid"));
                updateUserCloseMic(data);
                break;
            // Order is ordering queue, then the boss-up uid, then the closed-mic list. The queue
            // update is sent even when diandan_member is missing (as an empty list), and
            // laoBanUpMic gets "" if lb_uid is absent.
            case "admin_user_mic"://点单上麦
                //点单队列
                JSONArray shiyinQueueArray = jo.optJSONArray("diandan_member");
                List<String> uids = new ArrayList<>();
                if (shiyinQueueArray != null) {
                    for (int i = 0; i < shiyinQueueArray.length(); i++) {
                        uids.add(shiyinQueueArray.optString(i));
                    }
                }
                updateDianDanQueue(uids);

                //老板上麦监听
                laoBanUpMic(jo.optString("lb_uid"));

                updateUserCloseMic(data);
                break;
            // The braces scope uids1 so it does not clash with uids from the case above.
            case "update_diandan_queue"://更新点单队列
            {
                JSONArray diandanArray = jo.optJSONArray("diandan_member");
                List<String> uids1 = new ArrayList<>();
                if (diandanArray != null) {
                    for (int i = 0; i < diandanArray.length(); i++) {
                        uids1.add(diandanArray.optString(i));
                    }
                }
                updateDianDanQueue(uids1);
            }
            break;
            case "up_rich_list"://富豪上榜
                // Gson parses the JSON text of "data" straight into RichUpBean; up and down use
                // the same bean type.
                richUp(new Gson().fromJson(data.optString("data"), RichUpBean.class));
                break;
            case "down_rich_list"://富豪下榜
                richDown(new Gson().fromJson(data.optString("data"), RichUpBean.class));
                break;
            case "receive_red_packet":
                // Each red-packet case calls its callback first and then writes a log line; two
                // actions share RedPacketMessageBean.
                receiveRedPacket(new RedPacketReceiveBean(jo));
                LogUtils.iTag("娱乐大厅", "有人领取红包");
                break;
            case "send_red_packet":
                sendRedPacket(new RedPacketMessageBean(jo));
                LogUtils.iTag("娱乐大厅", "有人发送红包");
                break;
            case "red_packet_gone":
                redPacketGone(new RedPacketGoneBean(jo));
                LogUtils.iTag("娱乐大厅", "红包被抢完");
                break;
            case "red_packet_warn":
                redPacketWarn(new RedPacketMessageBean(jo));
                LogUtils.iTag("娱乐大厅", "红包未抢完提醒");
                break;
            case "show_love_success"://阶段变更
                // A missing "step" gives 0 through optInt.
                stepChange(jo.optInt("step"));
                break;
            case "love_select_status"://更新选择状态
                JSONObject love_statusJson = jo.optJSONObject("love_status");
                Map<String, Integer> love_status = new HashMap<>();
                if (null != love_statusJson) {
                    // Copies every key of love_status with an int value; a non-numeric value
                    // becomes 0 through optInt.
                    Iterator it = love_statusJson.keys();
                    while (it.hasNext()) {
                        String key = (String) it.next();// 获得key
                        love_status.put(key, love_statusJson.optInt(key));
                    }
                }
                updateChooseStatus(love_status);
                break;
            case "love_public_select_status"://公开选择
                JSONObject public_status = jo.optJSONObject("public_status");
                Map<String, String> love_public_status = new HashMap<>();
                if (null != public_status) {
                    Iterator it = public_status.keys();
                    while (it.hasNext()) {
                        String key = (String) it.next();// 获得key
                        love_public_status.put(key, public_status.optString(key));
                    }
                }
                // Payload locations are 1-based and are shifted to 0-based. Example:
                // op_uid_location 3 becomes 2; a missing key gives 0 - 1 = -1.
                int love_public_op_uid_location = jo.optInt("op_uid_location") - 1;
                int love_public_to_uid_location = jo.optInt("to_uid_location") - 1;
                publicLove(love_public_op_uid_location, love_public_to_uid_location, love_public_status);
                break;
            // Public status is sent before choice status, each built from every key of its object;
            // a missing object gives an empty map.
            case "public_love_status"://同步公开状态与选择状态
                JSONObject love_public_all_status = jo.optJSONObject("public_status");
                Map<String, String> all_status = new HashMap<>();
                if (null != love_public_all_status) {
                    Iterator it = love_public_all_status.keys();
                    while (it.hasNext()) {
                        String key = (String) it.next();// 获得key
                        all_status.put(key, love_public_all_status.optString(key));
                    }
                }
                updatePublicStatus(all_status);
                JSONObject love_statusJson2 = jo.optJSONObject("love_status");
                Map<String, Integer> love_status2 = new HashMap<>();
                if (null != love_statusJson2) {
                    Iterator it = love_statusJson2.keys();
                    while (it.hasNext()) {
                        String key = (String) it.next();// 获得key
                        love_status2.put(key, love_statusJson2.optInt(key));
                    }
                }
                updateChooseStatus(love_status2);
                break;
            case "reset_room_score":
                // The scores map is keyed by each entry's uid, so a repeated uid keeps only the
                // later entry.
                if (jo.has("user_score")) {
                    JSONArray useScore_array = jo.optJSONArray("user_score");
                    Map<String, UserScoreBean> useScores = new HashMap<>();
                    if (null != useScore_array) {
                        for (int i = 0; i < useScore_array.length(); i++) {
                            useScores.put(useScore_array.optJSONObject(i).optString("uid"), new UserScoreBean(useScore_array.optJSONObject(i)));
                        }
                    }
                    resetMeiliValue(useScores);
                }
                // Each of the three parts (user_score, cap, best) is optional and handled
                // independently; absent parts give no callback.
                if (jo.has("cap") && jo.optJSONObject("cap") != null) {
                    resetCap(new CapBean(jo.optJSONObject("cap")));
                }
                JSONObject best = jo.optJSONObject("best");
                if (best != null) {
                    bestUpdate(new BestBean(best));
                }
                break;
            case "switch_room"://切换房间成功
                // Built from the room_id and type strings, each "" when absent.
                switchSuccess(new SwitchRoomBean(jo.optString("room_id"), jo.optString("type")));
                break;
            case "team_fight_success"://团战开启
                fightStart(new FightStartSuccess(jo));
                break;
            case "end_team_fight"://团战结束
                fightEnd(new FightResult(jo));
                break;
            case "team_reset_room_score"://团战积分更新
                // The score reset is sent before any best update carried in the same message.
                fightScoreReset(new FightScoreBean(jo));
                JSONObject best2 = jo.optJSONObject("best");
                if (best2 != null) {
                    bestUpdate(new BestBean(best2));
                }
                break;
            // Reached only through BaseHandler when update_audition_queue had no audition_member
            // array. Each team queue defaults to an empty list when its array is missing.
            case "update_audition_queue"://更新团战麦位列表
                JSONArray redQueueArray = jo.optJSONArray("red_audition_member");
                List<String> redQueues = new ArrayList<>();
                if (redQueueArray != null) {
                    for (int i = 0; i < redQueueArray.length(); i++) {
                        redQueues.add(redQueueArray.optString(i));
                    }
                }
                JSONArray blueQueueArray = jo.optJSONArray("blues_audition_member");
                List<String> blueQueues = new ArrayList<>();
                if (blueQueueArray != null) {
                    for (int i = 0; i < blueQueueArray.length(); i++) {
                        blueQueues.add(blueQueueArray.optString(i));
                    }
                }
                fightQueueUpdate(redQueues, blueQueues);
                break;
            case "count_down"://倒计时
                // A missing count_down gives 0.
                delaySuccess(jo.optInt("count_down"));
                break;
            case "check_the_room"://校验房间
                checkTheRoomData(new CheckRoomBean(jo));
                break;
            case "join_room_succeed"://加入房间
                // RoomBean is built from the JSON text of "data", as with refresh_room in
                // BaseHandler.
                joinRoomSuccess(new RoomBean(data.optString("data")));
                break;
            case "room_password_error"://密码错误
                // All three failure actions end in joinRoomFail. Password and room errors pass
                // localized resource strings, while join_room_fail passes the text of "data".
                joinRoomFail(ResourcesUtil.getString(R.string.room_pwd_error));
                break;
            case "room_error"://房间错误
                joinRoomFail(ResourcesUtil.getString(R.string.room_error));
                break;
            case "join_room_fail"://加入房间失败
                joinRoomFail(data.optString("data"));
                break;
            case "no_entry"://禁止进入
                noEntry(jo.optString("message"));
                break;
            case "room_exceeds_maximum"://房间超出最大人数
                roomMax(jo.optString("message"));
                break;
            case "mic_countdown":
                // One callback per key of the data object, with its int value. Example: {"3":10}
                // gives recieveCountDown("3", 10); a non-numeric value gives 0.
                Iterator it = jo.keys();
                while (it.hasNext()) {
                    String key = (String) it.next();// 获得key
                    recieveCountDown(key, jo.optInt(key));
                }
                break;
            case "accept_close_room":
                // No payload is read for a server close.
                serverClose();
                break;
            // User-defined child actions that BaseHandler did not recognise end here without a
            // callback.
            case "user_defined"://用户自定义，房间内不处理
                jo.optString("child_action");
                break;
            default:
                // Any other unrecognised action is ignored silently.
                break;
        }
    }

    /**
     * 更新选择状态
     */
    public abstract void updateChooseStatus(Map<String, Integer> chooseStatus);

    /**
     * Receives every key of public_status with string values. In the sync case it is called before
     * updateChooseStatus.
     */
    public abstract void updatePublicStatus(Map<String, String> chooseStatus);

    /**
     * 团战开启
     */
    public abstract void fightStart(FightStartSuccess fightscoreBean);

    /**
     * 团战积分更新
     */
    public abstract void fightScoreReset(FightScoreBean fightscoreBean);

    /**
     * 团战结束
     */
    public abstract void fightEnd(FightResult result);

    /**
     * 切换房间成功
     */
    public abstract void switchSuccess(SwitchRoomBean switchRoomBean);

    /**
     * 阶段变更
     */
    public abstract void stepChange(int step);

    /**
     * Called before the handler writes its log line for the same message.
     */
    protected abstract void receiveRedPacket(RedPacketReceiveBean receiveBean);

    protected abstract void sendRedPacket(RedPacketMessageBean giftsBean);

    protected abstract void redPacketGone(RedPacketGoneBean giftsBean);

    protected abstract void redPacketWarn(RedPacketMessageBean giftsBean);

    /**
     * 老板下麦
     */
    protected abstract void laoBanDownMic(String uid);

    /**
     * 退出房间成功
     */
    protected abstract void quitRoomSelf(String roomId);

    /**
     * 退出房间提示
     */
    protected abstract void quitRoomWarn(String msg);

    /**
     * 老板上麦
     */
    protected abstract void laoBanUpMic(String uid);

    /**
     * Redeclared abstract, so concrete room handlers must still implement it.
     */
    @Override
    protected abstract void sendGiftCall(GiftCallBackBean giftCallBackBean);

    /**
     * Built from the data object of check_the_room.
     */
    protected abstract void checkTheRoomData(CheckRoomBean checkRoomBean);

    protected abstract void joinRoomSuccess(RoomBean room);

    /**
     * Receives either a localized resource string or the text of "data", depending on the failure
     * action.
     */
    protected abstract void joinRoomFail(String msg);

    protected abstract void noEntry(String msg);

    protected abstract void roomMax(String msg);

    /**
     * 点单队列更新
     */
    protected abstract void updateDianDanQueue(List<String> uids);

    /**
     * Up-list and down-list both receive a RichUpBean parsed by Gson.
     */
    protected abstract void richUp(RichUpBean rich);

    protected abstract void richDown(RichUpBean rich);


    public abstract void turntableResult(TurntableResult turntableResult);

    /**
     * 魅力值更新
     */
    public abstract void resetMeiliValue(Map<String, UserScoreBean> useScores);

    /**
     * 更新cap
     */
    public abstract void resetCap(CapBean capBean);

    /**
     * Called from reset_room_score and team_reset_room_score whenever a best object is present.
     */
    public abstract void bestUpdate(BestBean bestBean);

    /**
     * Called for accept_close_room with no data.
     */
    protected abstract void serverClose();

    /**
     * 倒计时
     */
    public abstract void delaySuccess(int count_down);

    /**
     * Called once per key of the mic_countdown data object.
     */
    protected abstract void recieveCountDown(String key, int value);

    /**
     * Locations are already 0-based, and -1 when the payload omits them.
     */
    public abstract void publicLove(int op_uid_location, int to_uid_location, Map<String, String> succeed_love_status);
}
