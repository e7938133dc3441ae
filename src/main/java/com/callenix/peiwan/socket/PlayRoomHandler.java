/*
 * Parses entertainment-room messages in an override of BaseHandler's otherMessage hook and routes
 * each one by its action field to abstract callbacks that a subclass implements. Invalid JSON is
 * logged and dropped, and unknown actions or child actions are ignored. It handles the same
 * rich-list and turntable actions as OrderRoomHandler. It also covers red packet events, the
 * values passed to updateMeiliValue and clearMeiliSuccess, a hotScore child action and per-key mic
 * countdowns.
 */
package com.callenix.peiwan.socket;

import com.blankj.utilcode.util.LogUtils;
import com.callenix.peiwan.mvp.chatroom.bean.RedPacketGoneBean;
import com.callenix.peiwan.mvp.chatroom.bean.RedPacketMessageBean;
import com.callenix.peiwan.mvp.chatroom.bean.RedPacketReceiveBean;
import com.callenix.peiwan.mvp.chatroom.bean.RichUpBean;
import com.callenix.peiwan.socket.requestbean.TurntableResult;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class PlayRoomHandler extends BaseHandler {

    @Override
    protected void otherMessage(String message) {
        LogUtils.iTag("娱乐大厅", "收到消息：" + message);
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(message);
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        JSONObject data;
        switch (jsonObject.optString("action")) {
            case "up_rich_list":
                RichUpBean richUpBean = new Gson().fromJson(jsonObject.optString("data"), RichUpBean.class);
                richUp(richUpBean);
                break;
            case "down_rich_list":
                RichUpBean richDownBean = new Gson().fromJson(jsonObject.optString("data"), RichUpBean.class);
                richDown(richDownBean);
                break;
            case "user_defined":
                data = jsonObject.optJSONObject("data");
                String child_action = data.optString("child_action");
                // hotScore is passed on as a string read from data.hotScore; a missing field gives
                // an empty string.
                switch (child_action) {
                    case "turntable_result":
                        turntableResult(new TurntableResult(jsonObject.optJSONObject("data")));
                        break;
                    case "hotScore":
                        hotScore(jsonObject.optJSONObject("data").optString("hotScore"));
                        break;
                }
                break;
            case "receive_red_packet":
                // Each red packet action builds its bean from the data object first, and the log
                // line is written only after the callback returns.
                receiveRedPacket(new RedPacketReceiveBean(jsonObject.optJSONObject("data")));
                LogUtils.iTag("娱乐大厅", "有人领取红包");
                break;
            case "send_red_packet":
                sendRedPacket(new RedPacketMessageBean(jsonObject.optJSONObject("data")));
                LogUtils.iTag("娱乐大厅", "有人发送红包");
                break;
            case "red_packet_gone":
                redPacketGone(new RedPacketGoneBean(jsonObject.optJSONObject("data")));
                LogUtils.iTag("娱乐大厅", "红包被抢完");
                break;
            case "red_packet_warn":
                redPacketWarn(new RedPacketMessageBean(jsonObject.optJSONObject("data")));
                LogUtils.iTag("娱乐大厅", "红包未抢完提醒");
                break;
            // This takes the same TurntableResult path as the user_defined child action of the
            // same name.
            case "turntable_result":
                turntableResult(new TurntableResult(jsonObject.optJSONObject("data")));
                break;
            ///////////////魅力值////////////////
            case "update_usercp":
                // Every key of data becomes a map entry through optInt, so a value that is not a
                // number becomes 0; for example {"12":30,"15":"x"} gives {12=30, 15=0}. A missing
                // data object still calls updateMeiliValue, with an empty map.
                JSONObject jo = jsonObject.optJSONObject("data");
                Map<String, Integer> map = new HashMap<>();
                if (jo != null) {
                    Iterator<String> iterator = jo.keys();
                    while (iterator.hasNext()) {
                        String key = iterator.next();
                        map.put(key, jo.optInt(key));
                    }
                }
                updateMeiliValue(map);
                break;
            case "clear_usercp_success":
                // The success callback receives an empty string instead of a uid.
                clearMeiliSuccess("");
                break;
            case "mic_countdown":
                JSONObject jsonObject1 = jsonObject.optJSONObject("data");
                if (jsonObject1 != null) {
                    // Unlike update_usercp, each key is reported on its own through
                    // recieveCountDown, once per key, and nothing is called when data is missing
                    // or empty.
                    Iterator<String> iterator = jsonObject1.keys();
                    while (iterator.hasNext()) {
                        String key = iterator.next();
                        recieveCountDown(key, jsonObject1.optInt(key));
                    }
                }
                break;
        }
    }

    /**
     * 更新魅力值
     */
    protected abstract void updateMeiliValue(Map<String, Integer> map);

    /**
     * 收到倒计时回调
     */
    protected abstract void recieveCountDown(String uid, int time);

    /**
     * 清空魅力值成功
     */
    protected abstract void clearMeiliSuccess(String uid);

    /**
     * 添加富豪榜
     */
    protected abstract void richUp(RichUpBean richUpBean);

    /**
     * 删除富豪榜
     */
    protected abstract void richDown(RichUpBean richDownBean);

    /**
     * 领取红包
     */
    protected abstract void receiveRedPacket(RedPacketReceiveBean bean);

    /**
     * 有人发送红包
     */
    protected abstract void sendRedPacket(RedPacketMessageBean bean);

    /**
     * 红包被抢完
     */
    protected abstract void redPacketGone(RedPacketGoneBean bean);

    /**
     * 红包没抢完提醒
     */
    protected abstract void redPacketWarn(RedPacketMessageBean bean);

    /**
     * 转盘结果
     */
    protected abstract void turntableResult(TurntableResult result);
}
