/*
 * Holds the parsed home page reply as plain fields: one list per section, the upgrade notice as a
 * single object, and nested beans for banners, service classes and love wall posts, whose fields
 * have getters. The rank and room rank beans declare no fields. Nothing here sets a field, so each
 * holds whatever parsing filled in.
 */
package com.callenix.peiwan.mvp.home.bean;

import com.callenix.peiwan.base.BaseBean;
import com.callenix.peiwan.mvp.order.bean.UpGradeInfoBean;

import java.util.List;

/**
 * Companion home page: banners (slide), service classes, ranks, love wall, room ranks, hot
 * companions and the app upgrade notice. Any section may be absent.
 */
public class HomeBean extends BaseBean {
    private List<SlideBean> slide;
    private List<ServiceBean> service;
    private List<RankBean> rank;
    private List<LoveWall> love_wall;
    private List<RoomRankInfo> room_rank_info;
    private List<PWListBean> hot_pw;
    /**
     * The only section that is one object rather than a list.
     */
    private UpGradeInfoBean upgrade_info;

    /**
     * Each getter returns its field as held; with no default here, an absent section comes back
     * null, so callers check before use.
     */
    public List<SlideBean> getSlide() {
        return slide;
    }

    public List<ServiceBean> getService() {
        return service;
    }

    public List<RankBean> getRank() {
        return rank;
    }

    public List<LoveWall> getLove_wall() {
        return love_wall;
    }

    public List<RoomRankInfo> getRoom_rank_info() {
        return room_rank_info;
    }

    public List<PWListBean> getHot_pw() {
        return hot_pw;
    }

    public UpGradeInfoBean getUpgrade_info() {
        return upgrade_info;
    }

    /**
     * A banner: image path and the link (a web address or a companion uid) it opens.
     */
    public static class SlideBean extends BaseBean {
        private int id;
        private String title;
        private String path;
        /**
         * url is kept as text whatever it points to, so the caller decides how to open it.
         */
        private String url;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getPath() {
            return path;
        }

        public String getUrl() {
            return url;
        }
    }

    /**
     * A service class (game or skill) companions offer.
     */
    public static class ServiceBean extends BaseBean {
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        /**
         * name is the one field here with a setter, so it can be changed after parsing.
         */
        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * An entry of the home rank.
     */
    public static class RankBean extends BaseBean {
    }

    /**
     * A love wall post: a user gave num gifts to a companion, in a room.
     */
    public static class LoveWall extends BaseBean {
        private String room_id;
        private String user_nickname;
        private String user_avatar;
        private String pw_nickname;
        private String icon_path;
        /**
         * num is the only number in a post; every other field is a string.
         */
        private int num;

        public String getRoom_id() {
            return room_id;
        }

        public String getUser_nickname() {
            return user_nickname;
        }

        public String getUser_avatar() {
            return user_avatar;
        }

        public String getPw_nickname() {
            return pw_nickname;
        }

        public String getIcon_path() {
            return icon_path;
        }

        public int getNum() {
            return num;
        }
    }

    /**
     * A room of the home room rank.
     */
    public static class RoomRankInfo extends BaseBean {
    }
}
