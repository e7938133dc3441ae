/*
 * Parses one game state from a JSONObject in its constructor. All four collections start empty, so
 * a key that is missing or not an object leaves its collection empty rather than null. Two keyed
 * objects are copied into maps. user_score is an array that is indexed by each element's uid. cap
 * and best are wrapped in their own beans, and the remaining fields are read as plain values with
 * opt defaults.
 */
package com.callenix.peiwan.mvp.chatroom.bean;

import com.callenix.peiwan.base.BaseBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class ShowLoveBean extends BaseBean {
    /**
     * The map keys are uids taken from each user_score element. When two elements share a uid, the
     * later one replaces the earlier one.
     */
    public Map<String, UserScoreBean> user_score = new HashMap<>();
    public Map<String, Integer> love_status = new HashMap<>();
    public Map<String, String> public_love_status = new HashMap<>();
    /**
     * These two lists are created empty, but the constructor shown here never fills them.
     */
    public List<String> red_audition_member = new ArrayList<>();
    public List<String> blues_audition_member = new ArrayList<>();
    public String type;
    public int step;
    public CapBean cap;
    public BestBean best;
    public int red_total;// 红队 总属性
    public int blues_total;// 蓝队 总属性
    public int mvp;
    public int svp;
    public int red_weapon;// 使用兵种展示 type
    public int blues_weapon;// 使用兵种展示 type
    public int count_down;

    public ShowLoveBean(JSONObject obj) {
        // On a null object the constructor returns early, leaving the collections empty, the
        // strings null and the ints 0.
        if (obj == null) {
            return;
        }

        type = obj.optString("type");
        step = obj.optInt("step");

        JSONObject love_statusJSON = obj.optJSONObject("love_status");
        if (love_statusJSON != null) {
            // Every key of love_status is copied with optInt, so a value that is not numeric is
            // stored as 0.
            for (Iterator<String> it = love_statusJSON.keys(); it.hasNext(); ) {
                String key = it.next();
                int value = love_statusJSON.optInt(key);
                love_status.put(key, value);
            }
        }
        JSONObject public_love_statusJSON = obj.optJSONObject("public_love_status");
        if (public_love_statusJSON != null) {
            for (Iterator<String> it = public_love_statusJSON.keys(); it.hasNext(); ) {
                String key = it.next();
                String value = public_love_statusJSON.optString(key);
                public_love_status.put(key, value);
            }
        }
        JSONArray user_scoreArray = obj.optJSONArray("user_score");
        if (user_scoreArray != null) {
            for (int i = 0; i < user_scoreArray.length(); i++) {
                // Each array element must be a JSON object. If it is not, optJSONObject returns
                // null and the chained optString call throws. The element is looked up twice, once
                // for the key and once for the UserScoreBean.
                user_score.put(user_scoreArray.optJSONObject(i).optString("uid"), new UserScoreBean(user_scoreArray.optJSONObject(i)));//直接转化为对象，方便使用。
            }
        }
        // This checks only that the key exists, not its type, so a cap value that is present but
        // not an object passes null to CapBean.
        if (obj.has("cap")) {
            JSONObject cap = obj.optJSONObject("cap");
            this.cap = new CapBean(cap);
        }
        // Unlike cap, best is wrapped only when it is an actual object. Otherwise the field stays
        // null.
        JSONObject best = obj.optJSONObject("best");
        if (best != null) {
            this.best = new BestBean(best);
        }

        red_total = obj.optInt("red_total");
        blues_total = obj.optInt("blues_total");
        mvp = obj.optInt("mvp");
        svp = obj.optInt("svp");
        red_weapon = obj.optInt("red_weapon");
        blues_weapon = obj.optInt("blues_weapon");
        count_down = obj.optInt("count_down");
    }
}
