/*
 * Parses order-room messages in an override of BaseHandler's otherMessage hook and routes each one
 * by its action field to an abstract callback that a subclass implements. A message that is not
 * valid JSON is logged and dropped, and an action that matches no case is ignored. Queue and mic
 * actions read fields of the data object directly. Rich-list actions deserialize data into a
 * RichUpBean with Gson. Turntable results arrive either as a top-level action or as a user_defined
 * child action.
 */
package com.callenix.peiwan.socket;

import com.blankj.utilcode.util.LogUtils;
import com.callenix.peiwan.mvp.chatroom.bean.RichUpBean;
import com.callenix.peiwan.socket.requestbean.TurntableResult;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class OrderRoomHandler extends BaseHandler {

    @Override
    protected void otherMessage(String message) {
        LogUtils.iTag("派单大厅", "收到消息：" + message);
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(message);
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        JSONObject data;
        switch (jsonObject.optString("action")) {
            //更新点单队列
            case "update_diandan_queue":
                // The queue arrives as data.diandan_member, an array of strings; an empty array
                // yields an empty list, which is still passed on.
                JSONArray jsonArray = jsonObject.optJSONObject("data").optJSONArray("diandan_member");
                List<String> diandanList = new ArrayList<>();
                for (int i = 0; i < jsonArray.length(); i++) {
                    diandanList.add(jsonArray.optString(i));
                }
                updateDianDanQueue(diandanList);
                break;
            //管理员抱麦
            case "admin_user_mic":
                // Order matters here: the queue is refreshed first, then laoBanUpMic gets
                // data.lb_uid, then the inherited updateUserCloseMic receives the whole message
                // object, not just data.
                jsonArray = jsonObject.optJSONObject("data").optJSONArray("diandan_member");
                diandanList = new ArrayList<>();
                for (int i = 0; i < jsonArray.length(); i++) {
                    diandanList.add(jsonArray.optString(i));
                }
                updateDianDanQueue(diandanList);
                laoBanUpMic(jsonObject.optJSONObject("data").optString("lb_uid"));
                updateUserCloseMic(jsonObject);
                break;
            //老板下麦
            case "laoban_down_mic":
                laoBanDownMic(jsonObject.optJSONObject("data").optString("uid"));
                updateUserCloseMic(jsonObject);
                break;
            //自定义消息
            case "user_defined":
                data = jsonObject.optJSONObject("data");
                String child_action = data.optString("child_action");
                // Only turntable_result is handled as a child action, and the whole data object,
                // including its child_action field, is handed to TurntableResult.
                switch (child_action) {
                    case "turntable_result":
                        turntableResult(new TurntableResult(jsonObject.optJSONObject("data")));
                        break;
                }
                break;
            //添加富豪榜
            case "up_rich_list":
                // optString on an object-valued field returns that object's JSON text, which Gson
                // then parses into the bean; a missing data field yields an empty string instead.
                RichUpBean richUpBean = new Gson().fromJson(jsonObject.optString("data"), RichUpBean.class);
                richUp(richUpBean);
                break;
            //删除富豪榜
            case "down_rich_list":
                RichUpBean richDownBean = new Gson().fromJson(jsonObject.optString("data"), RichUpBean.class);
                richDown(richDownBean);
                break;
            //转盘
            case "turntable_result":
                turntableResult(new TurntableResult(jsonObject.optJSONObject("data")));
                break;
        }
    }

    /**
     * 更新点单队列
     */
    protected abstract void updateDianDanQueue(List<String> diandanList);

    /**
     * 老板抱麦
     */
    protected abstract void laoBanUpMic(String uid);

    /**
     * 老板下麦
     */
    protected abstract void laoBanDownMic(String uid);

    /**
     * 添加富豪榜
     */
    protected abstract void richUp(RichUpBean data);

    /**
     * 删除富豪榜
     */
    protected abstract void richDown(RichUpBean data);

    /**
     * 转盘结果
     */
    protected abstract void turntableResult(TurntableResult result);
}
