/*
 * Decodes room messages for matchmaking, team fight and wheel features and forwards them to the
 * MarryRoomInterface callbacks that subclasses implement. otherMessage parses the text, switches
 * on "action", and turns the "data" object into maps, lists, indexes or beans before each call.
 * Several actions fire more than one callback in a fixed order, so listeners see status data
 * before the events that depend on it. Text that is not valid JSON is dropped after its stack
 * trace is printed.
 */
package com.callenix.peiwan.socket;

import com.blankj.utilcode.util.LogUtils;
import com.callenix.peiwan.mvp.chatroom.bean.BestBean;
import com.callenix.peiwan.mvp.chatroom.bean.CPBean;
import com.callenix.peiwan.mvp.chatroom.bean.CPPlaneBean;
import com.callenix.peiwan.mvp.chatroom.bean.CapBean;
import com.callenix.peiwan.mvp.chatroom.bean.FightResult;
import com.callenix.peiwan.mvp.chatroom.bean.FightScoreBean;
import com.callenix.peiwan.mvp.chatroom.bean.FightStartSuccess;
import com.callenix.peiwan.mvp.chatroom.bean.UserScoreBean;
import com.callenix.peiwan.socket.requestbean.SwitchRoomBean;
import com.callenix.peiwan.socket.requestbean.TurntableResult;
import com.callenix.peiwan.util.LoginUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stays abstract because it only decodes; all MarryRoomInterface methods are left to subclasses.
 */
public abstract class MarryRoomHandler extends BaseHandler implements MarryRoomInterface {

    @Override
    protected void otherMessage(String text) {
        // Every incoming text is logged before parsing, including text that is then rejected as
        // invalid JSON.
        LogUtils.iTag("相亲交友厅", "收到消息：" + text);

        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(text);
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        // Apart from the guarded keys, branches read jsonObject.optJSONObject("data") directly, so
        // each action expects a "data" object in its payload.
        switch (jsonObject.optString("action")) {
            case "show_love_success":
                int step = jsonObject.optJSONObject("data").optInt("step");
                stepChange(step);//进行至第几轮
                break;
            case "game_start_fail":
                String message = jsonObject.optJSONObject("data").optString("message");
                startLoveFail(message);//无法开启活动
                break;
            case "select_beckoning_success":
                // Only a select_type of exactly "1" counts as choosing; any other value, including
                // a missing one read as "", takes the cancel branch with the same op_uid and
                // to_uid.
                if (jsonObject.optJSONObject("data").optString("select_type").equals("1")) {
                    chooseLove(jsonObject.optJSONObject("data").optString("op_uid"), jsonObject.optJSONObject("data").optString("to_uid"));//选择爱
                } else {
                    cancelChooseLove(jsonObject.optJSONObject("data").optString("op_uid"), jsonObject.optJSONObject("data").optString("to_uid"));//取消选择爱
                }
                break;
            case "love_select_status":
                JSONObject loveObj = jsonObject.optJSONObject("data").optJSONObject("love_status");
                // Builds uid to status from love_status; values that are not numbers become 0
                // through optInt, and a missing love_status gives an empty map.
                Map<String, Integer> chooseLoveMap = new HashMap<>();
                if (loveObj != null) {
                    Iterator it = loveObj.keys();
                    while (it.hasNext()) {
                        String key = (String) it.next();
                        chooseLoveMap.put(key, loveObj.optInt(key));
                    }
                }
                // Status is synced before selectLoveDown so the listener already holds the new
                // state when it reacts.
                updateChooseStatus(chooseLoveMap);//相亲活动选择状态数据同步
                // Both checks pass to_uid, so the current user gets selectLoveDown with the target
                // uid whether they made the choice or received it; a user matching both fields
                // gets it twice.
                if (jsonObject.optJSONObject("data").has("op_uid")) {
                    if (LoginUtils.getUid().equals(jsonObject.optJSONObject("data").optString("op_uid"))) {
                        selectLoveDown(jsonObject.optJSONObject("data").optString("to_uid"));
                    }
                    if (LoginUtils.getUid().equals(jsonObject.optJSONObject("data").optString("to_uid"))) {
                        selectLoveDown(jsonObject.optJSONObject("data").optString("to_uid"));
                    }
                }

                break;
            case "love_public_select_status":
                JSONObject loveObj1 = jsonObject.optJSONObject("data").optJSONObject("public_status");
                // Public status values are kept as strings, unlike the integer map in
                // love_select_status.
                Map<String, String> chooseLoveMap1 = new HashMap<>();
                if (loveObj1 != null) {
                    Iterator it = loveObj1.keys();
                    while (it.hasNext()) {
                        String key = (String) it.next();
                        chooseLoveMap1.put(key, loveObj1.optString(key));
                    }
                }
                // Locations are 1-based on the wire and shifted to 0-based indexes here:
                // op_uid_location 3 becomes 2, and a missing location (optInt 0) becomes -1.
                publicLove(jsonObject.optJSONObject("data").optInt("op_uid_location") - 1,
                        jsonObject.optJSONObject("data").optInt("to_uid_location") - 1, chooseLoveMap1);
                // cpSuccess fires only when "cp" is the string "1", after publicLove, using the
                // whole data object.
                if ("1".equals(jsonObject.optJSONObject("data").optString("cp"))) {
                    cpSuccess(new CPBean(jsonObject.optJSONObject("data")));
                }
                break;
            case "public_love_status":
                JSONObject loveObj2 = jsonObject.optJSONObject("data").optJSONObject("public_love_status");
                Map<String, String> chooseLoveMap2 = new HashMap<>();
                if (loveObj2 != null) {
                    Iterator it = loveObj2.keys();
                    while (it.hasNext()) {
                        String key = (String) it.next();
                        chooseLoveMap2.put(key, loveObj2.optString(key));
                    }
                }
                // Public status is pushed first, then love_status in the same integer form as
                // love_select_status, so one message refreshes both views.
                updatePublicStatus(chooseLoveMap2);//公示同步数据
                JSONObject lb = jsonObject.optJSONObject("data").optJSONObject("love_status");
                Map<String, Integer> loveStatusMap = new HashMap<>();
                if (lb != null) {
                    Iterator it = lb.keys();
                    while (it.hasNext()) {
                        String key = (String) it.next();
                        loveStatusMap.put(key, lb.optInt(key));
                    }
                }
                updateChooseStatus(loveStatusMap);
                break;
            case "love_plane_show":
                cpPlane(new CPPlaneBean(jsonObject.optJSONObject("data")));//飞机动画
                break;
            case "reset_room_score"://房间打分，美丽值
                // reset_room_score carries up to three optional parts, user_score, cap and best,
                // each applied only when present.
                if (jsonObject.optJSONObject("data").has("user_score")) {
                    JSONArray jsonArray = jsonObject.optJSONObject("data").optJSONArray("user_score");
                    Map<String, UserScoreBean> userScoreBeanMap = new HashMap<>();
                    // Scores are keyed by uid; if the array repeats a uid, the later entry
                    // replaces the earlier one.
                    for (int i = 0; i < jsonArray.length(); i++) {
                        userScoreBeanMap.put(jsonArray.optJSONObject(i).optString("uid"), new UserScoreBean(jsonArray.optJSONObject(i)));
                    }
                    resetMeiliValue(userScoreBeanMap);//重置美丽值
                }
                // has() alone is not enough, since cap may exist as a non-object value; the extra
                // null check skips resetCap then.
                if (jsonObject.optJSONObject("data").has("cap") && jsonObject.optJSONObject("data").optJSONObject("cap") != null) {
                    resetCap(new CapBean(jsonObject.optJSONObject("data").optJSONObject("cap")));//超级话筒
                }
                JSONObject jsonObject1 = jsonObject.optJSONObject("data").optJSONObject("best");//土豪榜
                if (jsonObject1 != null) {
                    bestUpdate(new BestBean(jsonObject1));//土豪榜
                }
                break;
            case "op_room_error":
                switchError(jsonObject.optJSONObject("data").optString("message"));//无法调换位置
                break;
            case "switch_room":
                // SwitchRoomBean takes room_id and type as plain strings, "" when absent.
                switchSuccess(new SwitchRoomBean(jsonObject.optJSONObject("data").optString("room_id"), jsonObject.optJSONObject("data").optString("type")));//调换位置
                break;
            case "team_fight_success":
                fightStart(new FightStartSuccess(jsonObject.optJSONObject("data")));//团战开始
                break;
            case "count_down":
                delaySuccess(jsonObject.optJSONObject("data").optInt("count_down"));//延时推送
                break;
            case "end_team_fight":
                fightEnd(new FightResult(jsonObject.optJSONObject("data")));//团战结束
                break;
            case "update_audition_queue":
                // Both queues keep the server's array order; each array must exist, as its length
                // is read without a null check.
                JSONArray r1 = jsonObject.optJSONObject("data").optJSONArray("red_audition_member");
                List<String> red = new ArrayList<>();
                for (int i = 0; i < r1.length(); i++) {
                    red.add(r1.optString(i));
                }
                JSONArray r2 = jsonObject.optJSONObject("data").optJSONArray("blues_audition_member");
                List<String> blue = new ArrayList<>();
                for (int i = 0; i < r2.length(); i++) {
                    blue.add(r2.optString(i));
                }
                // The full queues are delivered before fightUidUpdate, which only fires when the
                // payload also names a uid.
                fightQueueUpdate(red, blue);//初始广播和自由报名时增加数据
                if (jsonObject.optJSONObject("data").has("uid")) {
                    fightUidUpdate(jsonObject.optJSONObject("data").optString("uid"));//实时取当前队列最后uid
                }
                break;
            case "team_reset_room_score"://团战打分
                // Team fight scores are applied first, then the optional rich list, in the same
                // way as reset_room_score.
                fightScoreReset(new FightScoreBean(jsonObject.optJSONObject("data")));
                JSONObject jsonObject2 = jsonObject.optJSONObject("data").optJSONObject("best");//土豪榜
                if (jsonObject2 != null) {
                    bestUpdate(new BestBean(jsonObject2));//土豪榜
                }
                break;
            case "turntable_result"://转盘结果
                // The same TurntableResult is also reached through user_defined with child_action
                // turntable_result, so both paths hand turntableResult identical input.
                turntableResult(new TurntableResult(jsonObject.optJSONObject("data")));
                break;
            case "user_defined":
                String type = "";
                // Maps child_action onto a known type; any other value leaves type as "", which
                // the second switch ignores.
                switch (jsonObject.optJSONObject("data").optString("child_action")) {
                    case "wheel":
                        type = "wheel";
                        break;
                    case "wheel_start":
                        type = "wheel_start";
                        break;
                    case "wheel_cancel":
                        type = "wheel_cancel";
                        break;
                    case "turntable_result"://转盘结果
                        type = "turntable_result";//转盘结果
                        break;
                }
                switch (type) {
                    case "wheel":
                        wheel();
                        break;
                    case "wheel_start":
                        // result is the index where the wheel stops; a missing value reads as 0.
                        int result = jsonObject.optJSONObject("data").optInt("result");//最终停留的位置索引
                        wheelStart(result);
                        break;
                    case "wheel_cancel":
                        wheelCancel();
                        break;
                    case "turntable_result":
                        turntableResult(new TurntableResult(jsonObject.optJSONObject("data")));
                        break;
                }
                break;
            default:
        }
    }
}
