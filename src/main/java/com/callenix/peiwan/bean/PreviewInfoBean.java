/*
 * Carries the user's nickname and noble level name with two experience figures, the current value
 * and the value needed for the next level, as sent by the server.
 */
package com.callenix.peiwan.bean;

import com.callenix.peiwan.base.BaseBean;

/**
 * The user's noble level: name, current and next-level experience.
 */
public class PreviewInfoBean extends BaseBean {
    private String nickname;
    private String noble;
    private int noble_min_values;
    private int noble_max_values;

    public String getNickname() {
        return nickname;
    }

    public String getNoble() {
        return noble;
    }

    public int getNoble_min_values() {
        return noble_min_values;
    }

    public int getNoble_max_values() {
        return noble_max_values;
    }
}
