/*
 * A drawable resource id and a label for one chat panel function, set in the constructor and only
 * read afterwards.
 */
package com.callenix.peiwan.mvp.chatsocket.bean;

/**
 * One function of the chat panel: icon resource and label.
 */
public class AppBean {
    private int icon;
    private String funcName;

    public AppBean(int icon, String funcName) {
        this.icon = icon;
        this.funcName = funcName;
    }

    public int getIcon() {
        return icon;
    }

    public String getFuncName() {
        return funcName;
    }
}
