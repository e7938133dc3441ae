/*
 * Read-only snapshot of one companion's home page, assembled from nested holders: PwInfoBean,
 * PwImgBean, PwServiceBean, GiftWall, MedalWall and SponsorBean. Apart from the follow count and
 * follow flag, which have setters, every field is only read back, so the object reflects the data
 * as loaded. Any list or object missing from the data stays null, the Java default, and callers
 * must check before iterating. PwInfoBean and SponsorBean are also reused by PWServiceBean.
 */
package com.callenix.peiwan.mvp.peiwan.bean;

import com.callenix.peiwan.base.BaseBean;

import java.util.List;

/**
 * A companion's home page: profile (pw_info), photos and videos (pw_img), services, gift and medal
 * walls, and the sponsor who named them.
 */
public class PWHomeInfoBean extends BaseBean {
    private PwInfoBean pw_info;
    /**
     * Order is kept as supplied; each entry is told apart as photo or video only by its ext.
     */
    private List<PwImgBean> pw_img;
    private List<PwServiceBean> pw_service;
    private List<GiftWall> gift_wall;
    private List<MedalWall> medal_wall;
    private SponsorBean sponsor;

    public PwInfoBean getPw_info() {
        return pw_info;
    }

    public List<PwImgBean> getPw_img() {
        return pw_img;
    }

    public List<PwServiceBean> getPw_service() {
        return pw_service;
    }

    public List<GiftWall> getGift_wall() {
        return gift_wall;
    }

    public List<MedalWall> getMedal_wall() {
        return medal_wall;
    }

    public SponsorBean getSponsor() {
        return sponsor;
    }

    /**
     * Profile. pw_status 1: a companion; login_status 3 shows login_status_msg; vip_uid 0: none.
     */
    public static class PwInfoBean extends BaseBean {
        /**
         * A long, unlike vip_uid which is an int.
         */
        private long uid;
        private int vip_uid;
        private String nickname;
        private String avatar;
        private String sex;
        /**
         * age, level and the counts below are ints, so an absent value reads as 0.
         */
        private int age;
        private int level;
        private String address;
        /**
         * Dates and times here are kept as the raw strings supplied, with no parsing.
         */
        private String birthday;
        private String constellation;
        private String professional;
        private String last_login_time;
        private int login_status;
        private String login_status_msg;
        private int pw_status;
        private int follow_num;
        /**
         * Read through isIs_follow, the getter name derived from the field name is_follow.
         */
        private boolean is_follow;
        /**
         * Read through getCompensation, not an is-prefixed getter; false when absent.
         */
        private boolean compensation;

        public long getUid() {
            return uid;
        }

        public int getVip_uid() {
            return vip_uid;
        }

        public String getNickname() {
            return nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getSex() {
            return sex;
        }

        public int getAge() {
            return age;
        }

        public int getLevel() {
            return level;
        }

        public String getAddress() {
            return address;
        }

        public String getBirthday() {
            return birthday;
        }

        public String getConstellation() {
            return constellation;
        }

        public String getProfessional() {
            return professional;
        }

        public String getLast_login_time() {
            return last_login_time;
        }

        public int getLogin_status() {
            return login_status;
        }

        public String getLogin_status_msg() {
            return login_status_msg;
        }

        public int getPw_status() {
            return pw_status;
        }

        public int getFollow_num() {
            return follow_num;
        }

        /**
         * With setIs_follow, the only mutators in this holder, so a follow change can be written
         * back into the loaded object without building a new one.
         */
        public void setFollow_num(int follow_num) {
            this.follow_num = follow_num;
        }

        public boolean isIs_follow() {
            return is_follow;
        }

        public void setIs_follow(boolean is_follow) {
            this.is_follow = is_follow;
        }

        public boolean getCompensation() {
            return compensation;
        }
    }

    /**
     * A photo or, with ext "mp4", a video.
     */
    public static class PwImgBean extends BaseBean {
        private String path;
        private String ext;

        public String getPath() {
            return path;
        }

        public String getExt() {
            return ext;
        }
    }

    /**
     * A service the companion offers, with its price per unit and orders taken.
     */
    public static class PwServiceBean extends BaseBean {
        private String name;
        private String icon_path;
        private String attr_name;
        /**
         * Counts and prices in this holder are strings, so any arithmetic or sorting on them needs
         * parsing first.
         */
        private String order_num;
        private String price;
        private String unit;
        private String class_id;

        public String getClass_id() {
            return class_id;
        }

        public String getName() {
            return name;
        }

        public String getIcon_path() {
            return icon_path;
        }

        public String getAttr_name() {
            return attr_name;
        }

        public String getOrder_num() {
            return order_num;
        }

        public String getPrice() {
            return price;
        }

        public String getUnit() {
            return unit;
        }
    }

    /**
     * A received gift and how many.
     */
    public static class GiftWall extends BaseBean {
        private String icon_path;
        /**
         * A string here, whereas PWHomeGiftWallBean keeps its gift count as an int.
         */
        private String received_num;

        public String getIcon_path() {
            return icon_path;
        }

        public String getReceived_num() {
            return received_num;
        }
    }

    /**
     * An owned medal.
     */
    public static class MedalWall extends BaseBean {
        /**
         * Image reference for the medal; ownership is implied by presence in medal_wall, unlike
         * PWHomeMedalWallBean's is_have flag.
         */
        private String picture;

        public String getPicture() {
            return picture;
        }
    }

    /**
     * The sponsor who named the companion, with the naming gift image.
     */
    public static class SponsorBean extends BaseBean {
        /**
         * The whole sponsor object is null when absent, so both getters are reached only after a
         * null check on getSponsor.
         */
        private String sp_nickname;
        private String icon_path;

        public String getSp_nickname() {
            return sp_nickname;
        }

        public String getIcon_path() {
            return icon_path;
        }
    }
}
