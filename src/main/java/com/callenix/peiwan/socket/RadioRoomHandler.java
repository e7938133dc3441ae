/*
 * Turns each radio-room socket message into a typed callback. otherMessage parses the text as
 * JSON, reads its "action" field, builds a bean from the "data" object and calls the matching
 * RadioRoomInterface method, which a concrete subclass supplies. A "user_defined" action is
 * dispatched a second time on data.child_action. Messages that are not JSON, or whose action
 * matches no case, are dropped without a callback.
 */
package com.callenix.peiwan.socket;

import com.blankj.utilcode.util.LogUtils;
import com.callenix.peiwan.mvp.chatroom.bean.GuardPlaneBean;
import com.callenix.peiwan.mvp.chatroom.bean.RedPacketGoneBean;
import com.callenix.peiwan.mvp.chatroom.bean.RedPacketMessageBean;
import com.callenix.peiwan.mvp.chatroom.bean.RedPacketReceiveBean;
import com.callenix.peiwan.socket.requestbean.GuardMsgBean;
import com.callenix.peiwan.socket.requestbean.TurntableResult;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stays abstract because it implements only otherMessage and leaves the RadioRoomInterface
 * callbacks to subclasses.
 */
public abstract class RadioRoomHandler extends BaseHandler implements RadioRoomInterface {
    @Override
    protected void otherMessage(String s) {
        LogUtils.iTag("电台厅", "收到消息：" + s);
        JSONObject object = null;
        try {
            // If the text is not valid JSON the exception is printed and the message is dropped.
            object = new JSONObject(s);
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        // optString yields an empty string when "action" is missing, which matches no case, and
        // there is no default branch.
        switch (object.optString("action")) {
            case SocketAction.RECEIVE_RED_PACKET://收到红包
                receiveRedPacket(new RedPacketReceiveBean(object.optJSONObject("data")));
                break;
            case SocketAction.SEND_RED_PACKET://发送红包
                sendRedPacket(new RedPacketMessageBean(object.optJSONObject("data")));
                break;
            case SocketAction.RED_PACKET_GONE://红包被抢完
                redPacketGone(new RedPacketGoneBean(object.optJSONObject("data")));
                break;
            case SocketAction.RED_PACKET_WARN://红包倒计时警告
                redPacketWarn(new RedPacketMessageBean(object.optJSONObject("data")));
                break;
            case SocketAction.ACTION_USER_DEFINED:
                // Only the guard_msg and turntable_result child actions are handled here; other
                // user_defined messages fall through with no callback.
                switch (object.optJSONObject("data").optString("child_action")) {
                    case SocketAction.ACTION_CHILD_TURNTABLE_RESULT://幸运转盘结果通知
                        turntableResult(new TurntableResult(object.optJSONObject("data")));
                        break;
                    case SocketAction.ACTION_CHILD_GUARD_MSG://触发守护广播
                        guardMsg(new GuardMsgBean(object.optJSONObject("data")));
                        break;
                }
                break;
            // This literal equals SocketAction.ACTION_PLANE_SHOW_GUARD, so changing that constant
            // does not change this case.
            case "plane_show_guard"://送守护飞屏消息
                guardPlaneShow(new Gson().fromJson(object.optJSONObject("data").toString(), GuardPlaneBean.class));
                break;
            // Same string as ACTION_CHILD_TURNTABLE_RESULT, so a turntable result reaches
            // turntableResult whether it arrives as a top-level action or as a user_defined child.
            case "turntable_result"://幸运转盘结果通知
                turntableResult(new TurntableResult(object.optJSONObject("data")));
                break;
        }
    }
}
