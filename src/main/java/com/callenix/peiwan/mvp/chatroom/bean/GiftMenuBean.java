/*
 * Built in code from a count string and its wish text; both are set once and read back only
 * through the getters.
 */
package com.callenix.peiwan.mvp.chatroom.bean;

import com.callenix.peiwan.base.BaseBean;

/**
 * One preset gift count in the gift dialog menu with its wish text.
 */
public class GiftMenuBean extends BaseBean {
    private String num;
    private String name;

    public GiftMenuBean(String num, String name) {
        this.num = num;
        this.name = name;
    }

    public String getNum() {
        return num;
    }

    public String getName() {
        return name;
    }
}
