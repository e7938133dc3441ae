/*
 * Parses the optional she and man sub-objects into CapChildBean. Either one stays null when obj is
 * null, its key is missing, or its value is not a JSON object.
 */
package com.callenix.peiwan.mvp.chatroom.bean;

import com.callenix.peiwan.base.BaseBean;

import org.json.JSONObject;

public class CapBean extends BaseBean {
    public CapChildBean she;
    public CapChildBean man;

    public CapBean(JSONObject obj) {
        if (obj != null) {
            if (obj.has("she")) {
                JSONObject pk = obj.optJSONObject("she");
                if (pk != null) {
                    she = new CapChildBean(pk);
                }
            }
        }

        if (obj != null) {
            if (obj.has("man")) {
                JSONObject pk = obj.optJSONObject("man");
                if (pk != null) {
                    man = new CapChildBean(pk);
                }
            }
        }
    }

    public static class CapChildBean extends BaseBean {
        public String uid;
        public String score;
        public String level;

        /**
         * This constructor is package-private, so outside code cannot build a CapChildBean
         * directly. uid, score and level are all kept as strings, and a missing key gives an empty
         * string.
         */
        CapChildBean(JSONObject obj) {
            this.uid = obj.optString("uid");
            this.score = obj.optString("score");
            this.level = obj.optString("level");
        }
    }

}
