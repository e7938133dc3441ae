/*
 * Reads six integer totals with optInt, where a missing key gives 0. It also reads an optional
 * user_score array into a map keyed by each entry's uid.
 */
package com.callenix.peiwan.mvp.chatroom.bean;

import com.callenix.peiwan.base.BaseBean;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class FightScoreBean extends BaseBean {

    public int red_total;

    public int blues_total;

    public int mvp;
    public int svp;

    public int red_weapon;
    public int blues_weapon;

    public Map<String, UserScoreBean> user_score;

    public FightScoreBean(JSONObject obj) {
        red_total = obj.optInt("red_total");
        blues_total = obj.optInt("blues_total");
        mvp = obj.optInt("mvp");
        svp = obj.optInt("svp");
        red_weapon = obj.optInt("red_weapon");
        blues_weapon = obj.optInt("blues_weapon");
        // user_score stays null when the key is absent, and it becomes an empty map when the value
        // is not an array.
        if (obj.has("user_score")) {
            user_score = new HashMap<>();
            JSONArray user = obj.optJSONArray("user_score");
            if (user != null) {
                for (int i = 0; i < user.length(); i++) {
                    // Entries with the same uid overwrite earlier ones. For example, two entries
                    // with uid "7" leave one map entry, holding the last of them.
                    user_score.put(user.optJSONObject(i).optString("uid"), new UserScoreBean(user.optJSONObject(i)));
                }
            }
        }
    }

}
