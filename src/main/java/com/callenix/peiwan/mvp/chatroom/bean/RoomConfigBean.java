/*
 * Holds room configuration values (banner list, is_consume, bubble, hot_score_rooms and a PK join
 * flag) with no parsing of its own. Values arrive through the setters or by direct assignment to
 * the public is_join_pk field.
 */
package com.callenix.peiwan.mvp.chatroom.bean;

import com.callenix.peiwan.base.BaseBean;

import java.util.List;

public class RoomConfigBean extends BaseBean {

    /**
     * banner 区域
     */
    private List<BannerBean> banner;

    private int is_consume;
    private int bubble;
    private String  hot_score_rooms;
    /**
     * pk邀请状态
     *  1 接受
     *  0 关闭按钮
     */
    public int is_join_pk;
    /**
     * Only exactly 1 counts as joined; 0, 2 or any other value returns false.
     */
    public boolean joinState() {
        return is_join_pk == 1;
    }
    public void setIs_consume(int is_consume) {
        this.is_consume = is_consume;
    }

    public int getBubble() {
        return bubble;
    }

    public void setBubble(int bubble) {
        this.bubble = bubble;
    }

    public String getHot_score_rooms() {
        return hot_score_rooms;
    }

    public void setHot_score_rooms(String hot_score_rooms) {
        this.hot_score_rooms = hot_score_rooms;
    }

    public List<BannerBean> getBanner() {
        return banner;
    }

    public void setBanner(List<BannerBean> banner) {
        this.banner = banner;
    }

    /**
     * 是否展示余额 1、展示 2、不展示
     * @return
     */
    public int getIs_consume() {
        return is_consume;
    }
}
