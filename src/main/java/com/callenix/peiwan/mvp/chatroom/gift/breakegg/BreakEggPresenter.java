/*
 * Data holders for the egg-smashing feature. Prize is filled field by field from a JSON object,
 * and read back through its getters or its public nickname and room_id fields. Config carries no
 * fields of its own.
 */
package com.callenix.peiwan.mvp.chatroom.gift.breakegg;

import com.callenix.peiwan.base.BaseBean;

import org.json.JSONObject;

/**
 * Golden egg smashing. Holds the data classes of the egg endpoints and of the accept_goldegg_push
 * plane; the presenter itself is not written yet.
 */
public class BreakEggPresenter {

    /**
     * The egg configuration answered by getBreakEggConfig.
     */
    public static class Config extends BaseBean {
    }

    /**
     * A prize won by smashing eggs: the gift and how many, and who won it in which room.
     */
    public static class Prize extends BaseBean {
        private String name;
        private String icon_path;
        private int total_num;
        public String nickname;
        public String room_id;

        public Prize() {
        }

        /**
         * A missing key leaves an empty string, or 0 for total_num, so a partial push still builds
         * a Prize. A null data throws.
         */
        public Prize(JSONObject data) {
            this.name = data.optString("name");
            this.icon_path = data.optString("icon_path");
            this.total_num = data.optInt("total_num");
            this.nickname = data.optString("nickname");
            this.room_id = data.optString("room_id");
        }

        public String getName() {
            return name;
        }

        public String getIcon_path() {
            return icon_path;
        }

        public int getTotal_num() {
            return total_num;
        }
    }
}
