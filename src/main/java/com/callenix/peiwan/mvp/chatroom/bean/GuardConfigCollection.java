/*
 * Holds a host's guard sale options and the user's current guards, and has a static lookup from
 * guard id to medal drawable. GuardConfig gives the price and duration of each level. GuardRecord
 * describes one held guard and formats its remaining time.
 */
package com.callenix.peiwan.mvp.chatroom.bean;

import com.callenix.peiwan.R;
import com.callenix.peiwan.base.BaseBean;

import java.util.List;

/**
 * Guard levels on sale for a host (config: id 1 bronze, 2 silver, 3 gold) and the guards the user
 * already holds (guard).
 */
public class GuardConfigCollection extends BaseBean {
    private List<GuardConfig> config;
    private List<GuardRecord> guard;

    public List<GuardConfig> getConfig() {
        return config;
    }

    public List<GuardRecord> getGuard() {
        return guard;
    }

    /**
     * Medal image of a guard id: 1 bronze, 2 silver, 3 gold; 0 for any other id.
     */
    public static int guardId2MedalImg(int guardId) {
        // 0 is not a valid resource id, so a caller can test for it before setting an image.
        switch (guardId) {
            case 1:
                return R.mipmap.img_radio_guard_bronze_medal;
            case 2:
                return R.mipmap.img_radio_guard_silver_medal;
            case 3:
                return R.mipmap.img_radio_guard_gold_medal;
            default:
                return 0;
        }
    }

    /**
     * One guard level: its price in diamonds for date days.
     */
    public static class GuardConfig extends BaseBean {
        private int id;
        private int price;
        private int date;

        public int getId() {
            return id;
        }

        public int getPrice() {
            return price;
        }

        public int getDate() {
            return date;
        }
    }

    /**
     * A guard held by a user: level (guard_cfg_id), rank, every level held (guard_id) and the
     * seconds left (surplus).
     */
    public static class GuardRecord extends BaseBean {
        private int uid;
        private String nickname;
        private String avatar;
        private String name;
        private int noble;
        private int vip_uid;
        private int rank;
        private int guard_cfg_id;
        /**
         * Can be absent from the data; read it through getGuard_id, which puts an empty array in
         * its place.
         */
        private int[] guard_id;
        /**
         * Seconds, as surplus2String reads them.
         */
        private long surplus;

        public int getUid() {
            return uid;
        }

        public String getNickname() {
            return nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getName() {
            return name;
        }

        public int getNoble() {
            return noble;
        }

        public int getVip_uid() {
            return vip_uid;
        }

        public int getRank() {
            return rank;
        }

        public int getGuard_cfg_id() {
            return guard_cfg_id;
        }

        /**
         * Never returns null: a missing guard_id becomes an empty array, so callers can loop over
         * it without a check.
         */
        public int[] getGuard_id() {
            return guard_id == null ? new int[0] : guard_id;
        }

        /**
         * Time left in whole days, else hours, else minutes: "3天", "5小时", "20分钟".
         */
        public String surplus2String() {
            // Thresholds are checked from largest down, and integer division drops the remainder:
            // 90000 seconds gives "1天", 7200 gives "2小时", exactly 86400 already counts as a day,
            // and anything under 60 gives "0分钟".
            if (surplus >= 86400) {
                return surplus / 86400 + "天";
            } else if (surplus >= 3600) {
                return surplus / 3600 + "小时";
            }
            return surplus / 60 + "分钟";
        }
    }
}
