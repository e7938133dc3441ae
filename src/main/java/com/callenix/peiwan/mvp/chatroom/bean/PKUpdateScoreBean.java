/*
 * Carries one room's PK score update: the constructor copies pk_id, room_id, the total score and
 * the raw ranking text out of a JSON object, and getRankList turns that text into PKCapacity
 * entries with Gson on each call. PKCapacity also has its own JSONObject constructor, which
 * PKRoomInfo.setRank uses to build its per-side lists from org.json objects.
 */
package com.callenix.peiwan.mvp.chatroom.bean;

import android.text.TextUtils;

import com.callenix.peiwan.base.BaseBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.json.JSONObject;

public class PKUpdateScoreBean extends BaseBean {
    private int pk_id;  //PK ID
    private String room_id; //房间ID
    private String room_pk_ranking; //PK排名
    private int room_pk_total_score; //PK总得分


    /**
     * Expects a non-null object: a null argument makes the first optInt call throw
     * NullPointerException. Missing keys give 0 for the ints and "" for the strings.
     */
    public PKUpdateScoreBean(JSONObject message_head) {
        pk_id = message_head.optInt("pk_id");
        room_id = message_head.optString("room_id");
        room_pk_ranking = message_head.optString("room_pk_ranking");
        room_pk_total_score = message_head.optInt("room_pk_total_score");
    }


    public int getPk_id() {
        return pk_id;
    }

    public void setPk_id(int pk_id) {
        this.pk_id = pk_id;
    }

    public String getRoom_id() {
        return room_id;
    }

    public void setRoom_id(String room_id) {
        this.room_id = room_id;
    }

    public String getRoom_pk_ranking() {
        return room_pk_ranking;
    }

    /**
     * Parses room_pk_ranking afresh on every call, so each call returns a new list. It returns
     * null both when the text is null or empty and when Gson fails, so callers must null-check.
     * Gson sets fields by their Java names, so the ranking JSON must use the key nobel for the
     * noble value.
     */
    public List<PKCapacity> getRankList() {
        if (!TextUtils.isEmpty(room_pk_ranking)){
            try {
                Gson gson = new Gson();
               return gson.fromJson(room_pk_ranking, new TypeToken<List<PKCapacity>>() {}.getType());
            }catch (Exception e){
                e.printStackTrace();
                return null;
            }
        }
        return null;
    }

    public void setRoom_pk_ranking(String room_pk_ranking) {
        this.room_pk_ranking = room_pk_ranking;
    }

    public int getRoom_pk_total_score() {
        return room_pk_total_score;
    }

    public void setRoom_pk_total_score(int room_pk_total_score) {
        this.room_pk_total_score = room_pk_total_score;
    }

    public static class PKCapacity extends BaseBean {
        private int uid;
        private String nickname;
        private String avatar;
        private String nobel;
        private String fight_val;
        private int rankNo;

        /**
         * Reads the same key names Gson would use for this class, including nobel. Missing keys
         * give 0 or "", and a null argument throws.
         */
        public PKCapacity(JSONObject message_head) {
             uid = message_head.optInt("uid");
             nickname = message_head.optString("nickname");
             avatar = message_head.optString("avatar");
             nobel = message_head.optString("nobel");
             fight_val = message_head.optString("fight_val");
             rankNo = message_head.optInt("rankNo");

        }

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getNoble() {
            return nobel;
        }

        public void setNoble(String nobel) {
            this.nobel = nobel;
        }

        public String getFight_val() {
            return fight_val;
        }

        public void setFight_val(String fight_val) {
            this.fight_val = fight_val;
        }

        public int getRankNo() {
            return rankNo;
        }

        public void setRankNo(int rankNo) {
            this.rankNo = rankNo;
        }
    }

}
