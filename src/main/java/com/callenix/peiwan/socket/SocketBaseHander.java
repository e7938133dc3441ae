/*
 * Decodes the socket messages shared by every connection and routes them by their "action" field
 * to abstract hooks. The login and reconnect hooks receive data.room_id, the login-failure and
 * logged-elsewhere hooks receive the data field as a string, and the phone-chat hooks receive the
 * raw message text to parse themselves. Order broadcasts are mapped to a RecieveOrderBean with
 * Gson, and helper notices reach a hook only for the order_chat type. Non-JSON messages and
 * unknown actions produce no hook call.
 */
package com.callenix.peiwan.socket;

import com.callenix.baselibrary.util.LogUtils;
import com.callenix.peiwan.mvp.chatroom.bean.RecieveOrderBean;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * recieveOrders and receiveChatOrderMsg are package-private abstract methods, so only a subclass
 * in this package can override them and become concrete.
 */
public abstract class SocketBaseHander {

    public void onMessage(String msg) {
        LogUtils.iTag("Socket通用", "收到消息：" + msg);
        JSONObject jsonObject = null;
        try {
            // Invalid JSON prints the stack trace and the message is dropped.
            jsonObject = new JSONObject(msg);
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        switch (jsonObject.optString("action")) {
            case SocketAction.ACTION_RECONNECT:
                //重连成功
                JSONObject data = jsonObject.optJSONObject("data");
                // optString returns an empty string when room_id is absent, so onReconnectSuccess
                // can receive "".
                String room_id = data.optString("room_id");
                onReconnectSuccess(room_id);
                break;
            case SocketAction.ACTION_LOGIN_SUCCESS:
                //登录成功
                JSONObject data1 = jsonObject.optJSONObject("data");
                String roomID = data1.optString("room_id");
                onSocketLoginSuccessed(roomID);
                break;
            //登陆失败
            case SocketAction.ACTION_LOGIN_FAIL:
                // Passes the data field as text; when the field is absent the hook receives an
                // empty string.
                onLoginFail(jsonObject.optString("data"));
                break;
            case SocketAction.ACTION_CHAT:
                // The phone-chat cases forward msg unparsed, so each hook parses the JSON again to
                // read its fields.
                onOneChat(msg);//电话连麦请求
                break;
            case SocketAction.ACTION_PHONE_CHAT:
                onPhoneChat(msg);
                break;
            case SocketAction.ACTION_RECEIVE_PHONE_CHAT:
                onReceivePhoneChat(msg);
                break;
            case SocketAction.ACTION_CLOSE_PHONE_CHAT:
                onClosePhoneChat(msg);
                break;
            case SocketAction.ACTION_INVALID_PHONE_CHAT:
                invalidPhoneChat(msg);
                break;
            case SocketAction.ACTION_CHAT_SUCCESS:
                onChatSuccess(msg);
                break;
            case SocketAction.ACTION_LOGIN_ELSEWHERE:
                //其他地方登录
                onLoginElseWhere(jsonObject.optString("data"));
                break;
            case SocketAction.ACTION_PHONE_TALKING:
                onPhoneTalking(msg);
                break;
            case SocketAction.ACTION_OTHER_RECEIVE_PHONE_CHAT:
                // Called with no arguments; the message content is not passed on.
                onOtherReceivePhone();
                break;
            case SocketAction.ACTION_SEND_ORDERS:
                try {
                    // If data or orders_info is missing, calling toString on the null result
                    // throws and is caught, as is any Gson failure; the catch then calls
                    // recieveOrders with an empty bean, so a failed parse still produces a call.
                    recieveOrders(new Gson().fromJson(jsonObject.optJSONObject("data").optJSONObject("orders_info").toString(), RecieveOrderBean.class));
                } catch (Exception e) {
                    e.printStackTrace();
                    recieveOrders(new RecieveOrderBean());
                }
                break;
            case SocketAction.ACTION_HELPER_NOTICE:
                JSONObject data2 = jsonObject.optJSONObject("data");
                // Only notices of type order_chat reach receiveChatOrderMsg, with the raw message;
                // the verbose log below runs for every helper notice whatever its type.
                if ("order_chat".equals(data2.optString("type"))) {
                    receiveChatOrderMsg(msg);
                }
                LogUtils.v(msg);
                break;
        }
    }

    /**
     * 登录成功
     */
    protected abstract void onSocketLoginSuccessed(String room_id);

    /**
     * 重连成功
     */
    protected abstract void onReconnectSuccess(String room_id);

    /**
     * 登录失败
     */
    protected abstract void onLoginFail(String msg);

    /**
     * 收到订单消息
     */
    abstract void recieveOrders(RecieveOrderBean recieveOrders);

    /**
     * 处理订单聊天消息
     */
    abstract void receiveChatOrderMsg(String msg);

    /**
     * 通话中
     *
     * @param msg
     */
    protected abstract void onPhoneTalking(String msg);

    /**
     * 请求连麦
     *
     * @param msg
     */
    protected abstract void onOneChat(String msg);

    /**
     * 收到连麦消息
     *
     * @param msg
     */
    protected abstract void onPhoneChat(String msg);

    /**
     * 接收到连麦消息
     *
     * @param msg
     */
    protected abstract void onReceivePhoneChat(String msg);

    /**
     * 关闭连麦消息
     *
     * @param msg
     */
    protected abstract void onClosePhoneChat(String msg);

    /**
     * 回退连麦消息
     *
     * @param msg
     */
    protected abstract void invalidPhoneChat(String msg);

    /**
     * 请求连麦回调
     *
     * @param msg
     */
    protected abstract void onChatSuccess(String msg);

    /**
     * 其他地方登录
     */
    protected abstract void onLoginElseWhere(String msg);

    /**
     * 其他人加入了连麦
     */
    protected abstract void onOtherReceivePhone();

}
