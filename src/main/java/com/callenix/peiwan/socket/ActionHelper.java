/*
 * Builds the JSON text frames the app sends over its chat socket and reads fields out of the
 * frames it receives. Every outgoing frame starts from create, which stamps the action name
 * together with the chat token, Android ID and terminal type read at call time, and then gets an
 * event-specific "data" object before it is serialised. Each reader parses the response text again
 * and looks inside the nested "data" object, returning null or 0 when the text is not valid JSON
 * or has no such object. getReceipt links the two sides by turning a received frame's sequence_id
 * into a receipt frame.
 */
package com.callenix.peiwan.socket;

import android.text.TextUtils;

import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.LogUtils;
import com.callenix.peiwan.mvp.chatsocket.bean.ChatBean;
import com.callenix.peiwan.mvp.chatsocket.bean.ChatUserBean;
import com.callenix.peiwan.util.LoginUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ActionHelper {
    /**
     * Common envelope for every outgoing frame; a JSONException is printed rather than thrown, so
     * an object is returned in every case.
     */
    private static JSONObject create(String event) {
        JSONObject json = new JSONObject();
        try {
            json.put("action", event);
            json.put("token", LoginUtils.getChatToken());
            json.put("device_id", DeviceUtils.getAndroidID());
            json.put("termtyp", "android");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Acknowledges a received message with status "0" and its id as chat_id; the id comes from
     * getReceipt, which passes the incoming sequence_id.
     */
    private static String createReceipt(String id) {
        JSONObject json = create("terminal_receipt_status");
        try {
            JSONObject data = new JSONObject();
            data.put("status", "0");
            data.put("chat_id", id);
            json.put("data", data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json.toString();
    }

    /**
     * Builds the login frame from the profile values held in LoginUtils. room_id is added only for
     * a non-empty id, so a null or "" roomId gives a login frame with no room_id.
     */
    public static String login(String roomId) {
        JSONObject json = create("login");
        try {
            JSONObject data = new JSONObject();
            if (!TextUtils.isEmpty(roomId))
                data.put("room_id", roomId);
            data.put("nickname", LoginUtils.getName());
            data.put("uid", LoginUtils.getUid());
            data.put("avatar", LoginUtils.getHead());
            data.put("age", LoginUtils.getAge());
            data.put("identity", LoginUtils.getIdentity());

            data.put("vip_uid", LoginUtils.getVipUid());
            data.put("sex", LoginUtils.getSex());
            data.put("level", LoginUtils.getLevel());
            data.put("noble_id", LoginUtils.getNobleId());
            data.put("medal", LoginUtils.getMedal());
            data.put("mounts_alias", LoginUtils.getMounts());
            data.put("zuowei", LoginUtils.getZuowei());
            data.put("speak", LoginUtils.getSpeak());
            data.put("pn_score", LoginUtils.getScore());
            json.put("data", data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json.toString();
    }

    /**
     * Serialises an outgoing one-to-one message. The item type picks msg_type: 10 text, 11 image,
     * 12 voice, 14 gift, 15 admin_gift, 16 chat_room, and 102 to 105 or 107 task. Any other type
     * leaves msg_type as the empty string.
     */
    public static String getActionText(ChatBean bean) {
        String type = "";
        switch (bean.getItemType()) {
            case 10:
                type = "text";
                break;
            case 11:
                type = "image";
                break;
            case 12:
                type = "voice";
                break;
            case 102:
            case 103:
            case 104:
            case 105:
            case 107:
                type = "task";
                break;
            case 16:
                type = "chat_room";
                break;
            case 15:
                type = "admin_gift";
                break;
            case 14:
                type = "gift";
                break;
        }
        JSONObject json = create("one_chat");
        try {
            // For example, a voice bean with content "x" and voiceSecond 3 sends the content
            // "x,3".
            JSONObject data = new JSONObject();
            // voice messages carry their length after the content
            if (bean.getItemType() == 12)
                data.put("content", bean.content + "," + bean.voiceSecond);
            else
                data.put("content", bean.content);
            data.put("msg_type", type);
            data.put("to_uid", bean.touid);
            data.put("message_id", bean.id);
            json.put("data", data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String str = json.toString();
        LogUtils.json(str);
        return str;
    }


    /**
     * Builds a frame whose action the caller chooses. The room id is written to both room_id and
     * message_id. to_uid is left out only for a null uid, so an empty string is still sent.
     */
    public static String getCallText(String action, String room_id, String uid) {
        JSONObject json = create(action);
        try {
            JSONObject data = new JSONObject();
            data.put("room_id", room_id);
            data.put("message_id", room_id);
            if (uid != null)
                data.put("to_uid", uid);
            json.put("data", data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json.toString();
    }

    /**
     * Returns "" when the action key is absent and null only when the text is not valid JSON.
     */
    static String getAction(String response) {
        JSONObject json = null;
        try {
            json = new JSONObject(response);
            return json.optString("action");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns data.message_id as an int. The result is 0 when the field is missing or not numeric
     * and also when parsing fails, so these cases look the same as a real id of 0.
     */
    static int getMessageId(String response) {
        JSONObject json = null;
        try {
            json = new JSONObject(response);
            JSONObject data = json.getJSONObject("data");
            return data.optInt("message_id");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * A missing sequence_id yields a receipt with an empty chat_id, while unparseable input yields
     * null.
     */
    public static String getReceipt(String response) {
        JSONObject json = null;
        try {
            json = new JSONObject(response);
            JSONObject data = json.getJSONObject("data");
            return createReceipt(data.optString("sequence_id"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Converts an incoming chat frame into a ChatBean. location picks the type range: "1" maps
     * image, text and voice to 1, 0 and 2, and "2" maps them to 11, 10 and 12. Any other msg_type
     * or location leaves the type at 0; for example, location "2" with msg_type "voice" gives 12.
     */
    static ChatBean getRecieveBean(String response) {
        JSONObject json = null;
        try {
            json = new JSONObject(response);
            JSONObject data = json.getJSONObject("data");
            String location = data.optString("location");
            int type = 0;
            switch (location) {
                case "1":
                    String msg_type = data.optString("msg_type");
                    switch (msg_type) {
                        case "image":
                            type = 1;
                            break;
                        case "text":
                            type = 0;
                            break;
                        case "voice":
                            type = 2;
                            break;
                    }
                    break;
                case "2":
                    msg_type = data.optString("msg_type");
                    switch (msg_type) {
                        case "image":
                            type = 11;
                            break;
                        case "text":
                            type = 10;
                            break;
                        case "voice":
                            type = 12;
                            break;
                    }
                    break;
            }
            if (location.equals("1")) {
                // timestamp is multiplied by 1000, so 1500 becomes 1500000; a missing timestamp
                // gives 0.
                ChatBean bean = new ChatBean(data.optString("content"),
                        data.optString("userid"),
                        data.optString("to_uid"),
                        type,
                        data.optLong("timestamp") * 1000L);
                return bean;
            } else {
                ChatBean bean = new ChatBean(data.optString("content"),
                        data.optString("userid"),
                        data.optString("to_uid"),
                        type,
                        data.optLong("timestamp") * 1000L);
                // Every location other than "1", including a missing one, reaches this branch and
                // gets status 11.
                bean.status = 11;
                return bean;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Missing userid, nickname or avatar fields become empty strings; only a parse failure returns
     * null.
     */
    static ChatUserBean getUserBean(String response) {
        JSONObject json = null;
        try {
            json = new JSONObject(response);
            JSONObject data = json.getJSONObject("data");
            int type = 0;
            switch (data.optString("msg_type")) {
                case "image":
                    type = 11;
                    break;
                case "text":
                    type = 10;
                    break;
            }
            return new ChatUserBean(
                    data.optString("userid"),
                    data.optString("nickname"),
                    data.optString("avatar"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns "" when room_id is absent, and null when the frame or its data object cannot be
     * parsed.
     */
    static String getRoomId(String response) {
        JSONObject json = null;
        try {
            json = new JSONObject(response);
            JSONObject data = json.getJSONObject("data");
            return data.optString("room_id");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Heartbeat frames carry only the common envelope and no data object.
     */
    static String getHertBeat() {
        return create("heartbeat").toString();
    }
}
