/*
 * Builds the full state of a chat room from a raw JSON string: room flags and roles, a nested
 * RoomInfo, member and mic maps, several uid lists, free-gift settings, game and PK data,
 * countdown deadlines and avatar gift entries. The constructor does all of this in one pass.
 * Invalid JSON is printed and replaced by an empty object, so construction still succeeds and
 * every field falls back to its default. Each section is guarded by a null or has() check, so a
 * missing key leaves its collection empty or its object null. Countdowns are turned from seconds
 * into absolute timestamps at parse time.
 */
package com.callenix.peiwan.mvp.chatroom.bean;

import com.callenix.peiwan.base.BaseBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RoomBean extends BaseBean {
    public String room_id;
    public String uid;
    public int room_number;
    public int self_collect;
    public int is_room_manage;
    public String preside;
    public String laoban;
    public String week_star;
    public String tips;
    public      Boolean self_preside;
    /**
     * These collections are initialized here and never replaced, so they are never null; a section
     * missing from the JSON leaves its collection empty.
     */
    public Map<String, String> game_score = new HashMap<>();
    public Map<String, MemberInfo> member_list = new HashMap<>();
    public List<String> diandan_member = new ArrayList<>();
    public List<String> shiyin_member = new ArrayList<>();
    public List<String> close_mic_location = new ArrayList<>();
    public Map<String, String> mic_member = new HashMap<>();
    public List<String> close_mic_member = new ArrayList<>();
    /**
     * usercp values pass through optInt, so a value that is not numeric is stored as 0 for its
     * key.
     */
    public Map<String, Integer> usercp = new HashMap<>();
    public RoomInfo roomInfo;
    public int paidan_status ;
    /**
     * freeGiftConfigList and select_game are deserialized by Gson from the optString text. An
     * absent key yields an empty string, and Gson turns that into a null field.
     */
    public List<FreeGiftConfig> freeGiftConfigList ;
    public GameBean select_game ;
    public MemberInfo room_manage_info ;
    /**
     * The constructor never sets topThree, so it stays null until assigned; countdown starts at 0.
     */
    public List<String> topThree ;
    public int countdown = 0;
    public ShowLoveBean showLove ;//当前大厅的 被喜欢的人 头像信息

    public List<String> red_audition_member = new ArrayList<>();
    public List<String> blues_audition_member = new ArrayList<>();

    /**
     * Values here are absolute epoch milliseconds, not remaining seconds. ConcurrentHashMap lets
     * the entries be read and updated from different threads.
     */
    public ConcurrentMap<String, Long> countMap = new ConcurrentHashMap<>(); // 倒计时
    public ConcurrentMap<String, AvatarGiftInfo> cover_avatar = new ConcurrentHashMap<>(); // 头像礼物信息
    public TreasureBoxBean treasure_box;

    public PKRoomInfo room_pk;

    /**
     * Gson-filled entry of the free_gift array; num and time_interval fall back to 0 when their
     * keys are missing.
     */
    public static class FreeGiftConfig extends BaseBean{

        public int num ;
        public int time_interval ;

        @Override
        public String toString() {
            return "FreeGiftConfig{" +
                    "num=" + num +
                    ", time_interval=" + time_interval +
                    '}';
        }
    }
    /**
     * With an empty object, parsing completes and the collections stay empty.
     */
    public RoomBean(String roomtype) {
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(roomtype);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // A JSONException never reaches the caller. Parsing continues on an empty object, so every
        // opt call below returns its default and every guarded section is skipped.
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        this.room_id = jsonObject.optString("room_id");    //房间id
        this.uid = jsonObject.optString("uid");    //房主uid
        this.room_number = jsonObject.optInt("room_number");    //房间号
        this.self_collect = jsonObject.optInt("self_collect");    //是否已经收藏 1是已经收藏
        this.is_room_manage = jsonObject.optInt("is_room_manage");//1是管理0不是管理
        this.preside = jsonObject.optString("preside");    //主持人uid
        this.laoban = jsonObject.optString("laoban"); //超级管理员
        // The result of optBoolean is autoboxed, so self_preside is never null after construction;
        // a missing key gives false.
        this.self_preside = jsonObject.optBoolean("self_preside");    //自己是否是主持人  true是false不是
        this.week_star = jsonObject.optString("week_star");  //是否本周之星  1是0否
        this.tips = jsonObject.optString("tips");
        // RoomInfo is created even when room_info is absent, so roomInfo itself is never null.
        this.roomInfo = new RoomInfo(jsonObject.optJSONObject("room_info"));
        this.freeGiftConfigList = new Gson().fromJson(jsonObject.optString("free_gift"),new TypeToken<List<FreeGiftConfig>>(){}.getType());
        this.select_game = new Gson().fromJson(jsonObject.optString("select_game"),GameBean.class);
        // Each member_list key maps to a MemberInfo built from that key's object; HashMap does not
        // keep the server's key order.
        JSONObject jsonObject2 = jsonObject.optJSONObject("member_list");
        if (jsonObject2 != null) {
            Iterator<String> iterator = jsonObject2.keys();
            while (iterator.hasNext()) {
                String key = iterator.next();
                JSONObject jsonObject3 = jsonObject2.optJSONObject(key);
                MemberInfo memberInfo = new MemberInfo(jsonObject3);
                member_list.put(key, memberInfo);
            }
        }
        JSONArray jsonArray = jsonObject.optJSONArray("diandan_member");    //点单用户uid
        if (jsonArray != null) {
            for (int i = 0; i < jsonArray.length(); i++) {
                diandan_member.add(jsonArray.optString(i));
            }
        }
        //试音用户
        JSONArray jsonArray1 = jsonObject.optJSONArray("audition_member");
        // The audition_member array fills shiyin_member, so the JSON key and the field name
        // differ.
        if (jsonArray1 != null) {
            for (int i = 0; i < jsonArray1.length(); i++) {
                shiyin_member.add(jsonArray1.optString(i));
            }
        }
        //闭麦的
        JSONArray jsonArray2 = jsonObject.optJSONArray("close_mic_location");
        if (jsonArray2 != null) {
            for (int i = 0; i < jsonArray2.length(); i++) {
                close_mic_location.add(jsonArray2.optString(i));
            }
        }
        //麦序

        JSONObject jsonObject3 = jsonObject.optJSONObject("mic_member");
        // mic_member is optional; its absence leaves the map empty.
        if (jsonObject3 != null) {
            // mic_member values are stored with optString, so a number or a nested object under a
            // key is kept in its text form.
            Iterator<String> iterator2 = jsonObject3.keys();
            while (iterator2.hasNext()) {
                String key = iterator2.next();
                String jsonObject4 = jsonObject3.optString(key);
                mic_member.put(key, jsonObject4);
            }
        }

        // close_mic_member is also optional.
        JSONArray jsonArray4 = jsonObject.optJSONArray("close_mic_member");//当前闭麦用户
        if (jsonArray4 != null) {
            for (int i = 0; i < jsonArray4.length(); i++) {
                close_mic_member.add(jsonArray4.optString(i));
            }
        }

        JSONObject jsonObject5 = jsonObject.optJSONObject("game_score");
        if (jsonObject5 != null) {
            Iterator<String> iterator3 = jsonObject5.keys();
            while (iterator3.hasNext()) {
                String key = iterator3.next();
                String jsonObject6 = jsonObject5.optString(key);
                game_score.put(key, jsonObject6);
            }
        }

        // optString returns an empty string for a missing key, so room_manage_info is built only
        // when the key exists with a non-empty value; otherwise it stays null.
        if (!jsonObject.optString("room_manage_info").equals("")){
            room_manage_info = new MemberInfo(jsonObject.optJSONObject("room_manage_info"));
        }
        // Like room_pk and treasure_box below, showLove stays null when its key is absent, so
        // readers must null-check these three fields.
        if(jsonObject.has("show_love")){
            showLove =  new ShowLoveBean(jsonObject.optJSONObject("show_love"));
        }
        // red_audition_member and blues_audition_member fill separate lists, each in array order.
        JSONArray jsonArray7 = jsonObject.optJSONArray("red_audition_member");
        if (jsonArray7 != null) {
            for (int i = 0; i < jsonArray7.length(); i++) {
                red_audition_member.add(jsonArray7.optString(i));
            }
        }
        JSONArray jsonArray8 = jsonObject.optJSONArray("blues_audition_member");
        if (jsonArray8 != null) {
            for (int i = 0; i < jsonArray8.length(); i++) {
                blues_audition_member.add(jsonArray8.optString(i));
            }
        }

        // Both the has() check and the null check apply: a usercp key whose value is not an object
        // is skipped.
        if(jsonObject.has("usercp")){
            JSONObject usercp = jsonObject.optJSONObject("usercp");
            if (usercp != null) {
                Iterator<String> iteratorUsercp = usercp.keys();
                while (iteratorUsercp.hasNext()) {
                    String key = iteratorUsercp.next();
                    int jsonInt = usercp.optInt(key);
                    this.usercp.put(key, jsonInt);
                }
            }
        }

        // Each entry turns remaining seconds into a deadline. For example, a value of 30 parsed
        // when the clock reads 1,000,000 ms is stored as 1,000,000 + 30 × 1000 = 1,030,000 ms.
        if (jsonObject.has("mic_count_down")) {
            JSONObject micCountDown = jsonObject.optJSONObject("mic_count_down");
            if (micCountDown != null) {
                Iterator<String> iterator1 = micCountDown.keys();
                while (iterator1.hasNext()) {
                    String key = iterator1.next();
                    int jsonInt = micCountDown.optInt(key);
                    // The deadline is fixed from the local clock at parse time, so any delay
                    // before this constructor runs makes the local countdown end that much later.
                    long value = System.currentTimeMillis() + (jsonInt * 1000);
                    countMap.put(key, value);
                }
            }
        }
        // room_pk must be built before the ranking step below, because that step only attaches
        // room_pk_ranking to an existing PKRoomInfo; with no room_pk key, the ranking is ignored.
        if (jsonObject.has("room_pk")) {
            room_pk = new PKRoomInfo(jsonObject.optJSONObject("room_pk"));
        }

        if(jsonObject.has("room_pk_ranking") && room_pk != null){
            room_pk.setRank(jsonObject.optJSONObject("room_pk_ranking"));
        }

        // cover_avatar entries keep their JSON keys, and each value becomes an AvatarGiftInfo in
        // the concurrent map.
        if (jsonObject.has("cover_avatar")) {
            JSONObject iterator = jsonObject.optJSONObject("cover_avatar");
            if (iterator != null) {
                Iterator<String> iterator1 = iterator.keys();
                while (iterator1.hasNext()) {
                    String key = iterator1.next();
                    JSONObject jsonObject1 = iterator.optJSONObject(key);
                    AvatarGiftInfo avatarGiftInfo = new AvatarGiftInfo(jsonObject1);
                    cover_avatar.put(key, avatarGiftInfo);
                }
            }
        }

        if (jsonObject.has("treasure_box")) {
            treasure_box = new TreasureBoxBean(jsonObject.optJSONObject("treasure_box"));
        }
    }




    /**
     * Inner, non-static class, so each instance holds a reference to its RoomBean, and creating
     * one outside RoomBean needs an enclosing instance. Given an object, it reads twenty keys with
     * optString.
     */
    public class RoomInfo extends BaseBean {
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
        public String send_order_count;
        public String thumb ;
        public String deity ;
        public String game_status ;
        public String h5_game_status ;
        public String turntable; //转盘游戏状态 0禁止 1开启 2热门
        public String is_usercp; //是否显示cp按钮 1显示 0不显示

        public RoomInfo(JSONObject jsonObject) {
            // A null object skips every assignment, leaving null strings. When room_info exists
            // but lacks a key, that field becomes an empty string instead.
            if (jsonObject == null) {
                return;
            }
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
            this.send_order_count = jsonObject.optString("send_order_count");
            this.thumb = jsonObject.optString("thumb");
            this.deity = jsonObject.optString("deity");
            this.game_status = jsonObject.optString("game_status");
            this.h5_game_status = jsonObject.optString("h5_game_status");
            this.turntable = jsonObject.optString("turntable");
            this.is_usercp = jsonObject.optString("is_usercp");

        }
    }
}
