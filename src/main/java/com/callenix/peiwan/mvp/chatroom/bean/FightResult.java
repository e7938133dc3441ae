/*
 * Reads six integer scores from JSON with optInt, so a missing or non-numeric key gives 0.
 * FightScoreBean reads the same keys and also reads per-user scores.
 */
package com.callenix.peiwan.mvp.chatroom.bean;

import com.callenix.peiwan.base.BaseBean;

import org.json.JSONObject;

public class FightResult extends BaseBean {

    public int red_total;

    public int blues_total;

    public int mvp;
    public int svp;

    public int red_weapon;
    public int blues_weapon;

    public FightResult(JSONObject obj) {
        red_total = obj.optInt("red_total");
        blues_total = obj.optInt("blues_total");
        mvp = obj.optInt("mvp");
        svp = obj.optInt("svp");
        red_weapon = obj.optInt("red_weapon");
        blues_weapon = obj.optInt("blues_weapon");
    }
}
