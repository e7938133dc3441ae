/*
 * Builds the state of a PK between the self room and an opposite room from a JSON object: names,
 * thumbnails, ids, scores and status, plus absolute end times converted from relative seconds at
 * the moment of parsing. setRank then fills one contributor list per side from a second JSON
 * object keyed by room id. It must run after self_room_id and opposite_room_id are set, either by
 * the JSON constructor or by the setters. Left always means the self room and right the opposite
 * room.
 */
package com.callenix.peiwan.mvp.chatroom.bean;

import com.blankj.utilcode.util.StringUtils;
import com.callenix.peiwan.base.BaseBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PKRoomInfo extends BaseBean {

    private String pk_id;
    private String opposite_room_name;
    private String opposite_room_thumb;
    private String opposite_room_id;
    private String self_room_name;
    private String self_room_thumb;
    private String self_room_id;
    private int status;
    private int opposite_room_score;
    private int self_room_score;
    private int ready_time;
    private int expires_in;

    /**
     * Wall-clock end times in milliseconds since the epoch, fixed once at construction. They stay
     * 0 when the matching relative value is not positive, and the setters overwrite them without
     * any recomputation.
     */
    private long readyEndTime;
    private long expiresEndTime;

    /**
     * Both lists start empty and are never replaced, so they are never null. setRank only appends
     * to them, so a second call adds the entries again instead of replacing them.
     */
    public List<PKUpdateScoreBean.PKCapacity> leftRankList = new ArrayList<>();
    public List<PKUpdateScoreBean.PKCapacity> rightRankList = new ArrayList<>();

    public PKRoomInfo() {

    }

    /**
     * A null argument returns at once, leaving ids null and all numbers 0. Missing keys read as ""
     * for strings and 0 for ints.
     */
    public PKRoomInfo(JSONObject message_head) {
        if (message_head == null) {
            return;
        }

        pk_id = message_head.optString("pk_id");
        opposite_room_name = message_head.optString("opposite_room_name");
        opposite_room_thumb = message_head.optString("opposite_room_thumb");
        opposite_room_id = message_head.optString("opposite_room_id");
        opposite_room_score = message_head.optInt("opposite_room_score");

        self_room_name = message_head.optString("self_room_name");
        self_room_thumb = message_head.optString("self_room_thumb");
        self_room_id = message_head.optString("self_room_id");
        self_room_score = message_head.optInt("self_room_score");

        status = message_head.optInt("status");
        expires_in = message_head.optInt("expires_in");
        ready_time = message_head.optInt("ready_time");
        // The ready phase ends ready_time seconds after now; with ready_time 5 the end is now +
        // 5000 ms.
        if (ready_time > 0) {
            long readyTime = ready_time * 1000;
            readyEndTime = System.currentTimeMillis() + readyTime;
        }
        // The expiry countdown starts after the ready phase, so both durations are added:
        // ready_time 5 and expires_in 60 give now + 65000 ms, while readyEndTime is now + 5000 ms.
        if (expires_in > 0) {
            long expiresTime = expires_in * 1000 + ready_time * 1000;
            expiresEndTime = System.currentTimeMillis() + expiresTime;
        }
    }

    /**
     * Each room id is looked up as a key whose value is a JSON array of contributors. optString
     * returns that array's text, which is parsed again here, and a missing key gives "" so that
     * side is skipped.
     */
    public void setRank(JSONObject message_head) {
        if (message_head == null) {
            return;
        }
        String leftRank = message_head.optString(self_room_id);
        String rightRank = message_head.optString(opposite_room_id);

        if (!StringUtils.isEmpty(leftRank)) {
            // A malformed array or a non-object element throws JSONException, which is caught and
            // printed. Entries added before the failure stay in the list, and the other side is
            // still processed.
            try {
                JSONArray leftRankArray = new JSONArray(leftRank);
                for (int i = 0; i < leftRankArray.length(); i++) {
                    JSONObject item = leftRankArray.getJSONObject(i);
                    PKUpdateScoreBean.PKCapacity rankBean = new PKUpdateScoreBean.PKCapacity(item);
                    leftRankList.add(rankBean);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if (!StringUtils.isEmpty(rightRank)) {
            try {
                JSONArray rightRankArray = new JSONArray(rightRank);
                for (int i = 0; i < rightRankArray.length(); i++) {
                    JSONObject item = rightRankArray.getJSONObject(i);
                    PKUpdateScoreBean.PKCapacity rankBean = new PKUpdateScoreBean.PKCapacity(item);
                    rightRankList.add(rankBean);
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public long getExpiresEndTime() {
        return expiresEndTime;
    }

    public void setExpiresEndTime(long expiresEndTime) {
        this.expiresEndTime = expiresEndTime;
    }

    public long getReadyEndTime() {
        return readyEndTime;
    }

    public void setReadyEndTime(long readyEndTime) {
        this.readyEndTime = readyEndTime;
    }

    public int getReady_time() {
        return ready_time;
    }

    public void setReady_time(int ready_time) {
        this.ready_time = ready_time;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getPk_id() {
        return pk_id;
    }

    public void setPk_id(String pk_id) {
        this.pk_id = pk_id;
    }

    public String getOpposite_room_name() {
        return opposite_room_name;
    }

    public void setOpposite_room_name(String opposite_room_name) {
        this.opposite_room_name = opposite_room_name;
    }

    public String getOpposite_room_thumb() {
        return opposite_room_thumb;
    }

    public void setOpposite_room_thumb(String opposite_room_thumb) {
        this.opposite_room_thumb = opposite_room_thumb;
    }

    public String getOpposite_room_id() {
        return opposite_room_id;
    }

    public void setOpposite_room_id(String opposite_room_id) {
        this.opposite_room_id = opposite_room_id;
    }

    public int getOpposite_room_score() {
        return opposite_room_score;
    }

    public void setOpposite_room_score(int opposite_room_score) {
        this.opposite_room_score = opposite_room_score;
    }

    public String getSelf_room_name() {
        return self_room_name;
    }

    public void setSelf_room_name(String self_room_name) {
        this.self_room_name = self_room_name;
    }

    public String getSelf_room_thumb() {
        return self_room_thumb;
    }

    public void setSelf_room_thumb(String self_room_thumb) {
        this.self_room_thumb = self_room_thumb;
    }

    public String getSelf_room_id() {
        return self_room_id;
    }

    public void setSelf_room_id(String self_room_id) {
        this.self_room_id = self_room_id;
    }

    public int getSelf_room_score() {
        return self_room_score;
    }

    public void setSelf_room_score(int self_room_score) {
        this.self_room_score = self_room_score;
    }

    public int getExpires_in() {
        return expires_in;
    }

    public void setExpires_in(int expires_in) {
        this.expires_in = expires_in;
    }
}
