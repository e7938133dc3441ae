/*
 * Holds one love-wall payload: two diamond amounts kept as strings, a single LoveWitnessBean in
 * love and a list of LoveWitnessListBean entries in lists. It only stores values and has no
 * parsing or checks of its own.
 */
package com.callenix.peiwan.mvp.chatroom.bean;

import com.callenix.peiwan.base.BaseBean;

import java.util.List;

/**
 * 爱情墙
 */
public class LoveWallListBean extends BaseBean {
    /**
     * Both diamond amounts are strings, so callers must parse them before doing arithmetic and
     * must cope with null or non-numeric text.
     */
    private String love_lists_diamond;
    private String love_max_diamond;
    private LoveWitnessBean love;
    private List<LoveWitnessListBean> lists;

    public String getLove_lists_diamond() {
        return love_lists_diamond;
    }

    public void setLove_lists_diamond(String love_lists_diamond) {
        this.love_lists_diamond = love_lists_diamond;
    }

    public String getLove_max_diamond() {
        return love_max_diamond;
    }

    public void setLove_max_diamond(String love_max_diamond) {
        this.love_max_diamond = love_max_diamond;
    }

    public LoveWitnessBean getLove() {
        return love;
    }

    public void setLove(LoveWitnessBean love) {
        this.love = love;
    }

    public List<LoveWitnessListBean> getLists() {
        return lists;
    }

    public void setLists(List<LoveWitnessListBean> lists) {
        this.lists = lists;
    }
}
