/*
 * Parses a room snapshot from a JSONObject into public fields: room flags, the host and presider
 * ids, a nested RoomInfo, a map of MemberInfo keyed by uid, and two string lists of mic users. All
 * parsing runs in the constructor, top to bottom, inside one try block. A failure at any step
 * stops the remaining steps, and the object keeps whatever was filled before it. Of the six
 * collections declared, only member_list, mic_member_reception and close_mic_member are filled
 * here; the other three stay empty lists.
 */
package com.callenix.peiwan.mvp.chatroom.bean;

import android.util.Log;

import com.callenix.peiwan.base.BaseBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class ReceptionBean extends BaseBean {
    public String room_id;
    public int room_number;
    public int self_collect;
    public String uid;
    public String disableSendmsg;
    public String disableVoice;
    public String disableText;
    public String preside;
    /**
     * This flag is read with optBoolean, so a missing self_preside key yields false.
     */
    public boolean selfPreside;

    public RoomInfo roomInfo;

    /**
     * Each key of the member_list object maps to a MemberInfo built from that key's value; HashMap
     * does not keep the server's key order.
     */
    public Map<String, MemberInfo> member_list = new HashMap<>();
    public List<String> diandan_member = new ArrayList<>();
    public List<String> shiyin_member = new ArrayList<>();
    public List<String> close_mic_location = new ArrayList<>();
    public List<String> mic_member_reception = new ArrayList<>();
    public List<String> close_mic_member = new ArrayList<>();

    /**
     * The scalar fields are read first and cannot fail, so they are set even when a later nested
     * section breaks parsing.
     */
    public ReceptionBean(JSONObject jsonObject) {
        try {
            this.room_id = jsonObject.optString("room_id");    //房间id
            this.room_number = jsonObject.optInt("room_number");    //房间号
            this.self_collect = jsonObject.optInt("self_collect");    //是否已经收藏 1是已经收藏
            this.uid = jsonObject.optString("uid");    //房主uid
            this.disableSendmsg = jsonObject.optString("disable_sendmsg");    //房间内是否禁止发表情、送免费商品 0没有禁止 1禁止
            this.disableVoice = jsonObject.optString("disable_voice");    //房间内是否禁止语音  0没有禁止 1禁止
            this.disableText = jsonObject.optString("disable_text");    //房间内是否禁止文本  0没有禁止 1禁止
            this.preside = jsonObject.optString("preside");    //主持人uid
            this.selfPreside = jsonObject.optBoolean("self_preside");    //自己是否是主持人  true是false不是

            // Every step after this one depends on room_info being an object. If that key is
            // absent, parsing ends in the catch below and all three filled collections stay empty.
            this.roomInfo = new RoomInfo(jsonObject.optJSONObject("room_info"));

            JSONObject jsonObject2 = jsonObject.optJSONObject("member_list");
            // member_list must also be present as an object; if it is missing, iteration fails and
            // neither mic list below is filled.
            Iterator<String> iterator = jsonObject2.keys();
            while (iterator.hasNext()) {
                String key = iterator.next();
                JSONObject jsonObject3 = jsonObject2.optJSONObject(key);
                MemberInfo memberInfo = new MemberInfo(jsonObject3);
                member_list.put(key, memberInfo);
            }

            JSONArray jsonArray3 = jsonObject.optJSONArray("mic_member_reception");//接待麦位用户
            // Entries are copied with optString in array order, so mic_member_reception keeps the
            // server's ordering and numeric uids are stored in their text form.
            for (int i = 0; i < jsonArray3.length(); i++) {
                mic_member_reception.add(jsonArray3.optString(i));
            }

            JSONArray jsonArray4 = jsonObject.optJSONArray("close_mic_member");//当前闭麦用户
            for (int i = 0; i < jsonArray4.length(); i++) {
                close_mic_member.add(jsonArray4.optString(i));
            }
        }catch (Exception e){
            // Errors are only printed and logged, never rethrown. Callers always get an instance
            // and must cope with fields that were only partly filled.
            e.printStackTrace();
            Log.e("接待大厅","ReceptionBean: "+e.getMessage());
        }
    }

    /**
     * Static nested holder for the room_info fields. Every value is read with optString, so an
     * absent key becomes an empty string, and sound_quality and sound_scene are stored in the
     * camel-case fields soundQuality and soundScene.
     */
    public static class RoomInfo extends BaseBean {
        public String id;
        public String room_name;
        public String room_type;
        public String password;
        public String create_time;
        public String maximum;
        public String status;
        public String sort;
        public String disable_sendmsg;
        public String main;
        public String notice;
        public String room_greeting;
        public String room_backgroundimg;
        public String order_count;
        public String thumb;
        public String soundQuality;
        public String soundScene;
        public String deity;

        public RoomInfo(JSONObject jsonObject) {
            this.id = jsonObject.optString("id");
            this.room_name = jsonObject.optString("room_name");
            this.room_type = jsonObject.optString("room_type");
            this.password = jsonObject.optString("password");
            this.create_time = jsonObject.optString("create_time");
            this.maximum = jsonObject.optString("maximum");
            this.status = jsonObject.optString("status");
            this.sort = jsonObject.optString("sort");
            this.disable_sendmsg = jsonObject.optString("disable_sendmsg");
            this.main = jsonObject.optString("main");
            this.notice = jsonObject.optString("notice");
            this.room_greeting = jsonObject.optString("room_greeting");
            this.room_backgroundimg = jsonObject.optString("room_backgroundimg");
            this.order_count = jsonObject.optString("order_count");
            this.thumb = jsonObject.optString("thumb");
            this.soundQuality = jsonObject.optString("sound_quality");
            this.soundScene = jsonObject.optString("sound_scene");
            this.deity = jsonObject.optString("deity");
        }
    }
}
