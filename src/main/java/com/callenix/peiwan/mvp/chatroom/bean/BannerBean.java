/*
 * Server data for one banner slide, read through its two getters.
 */
package com.callenix.peiwan.mvp.chatroom.bean;

import com.callenix.peiwan.base.BaseBean;

/**
 * 聊天室轮播图：path 为图片地址，url 为点击后打开的链接。
 */
public class BannerBean extends BaseBean {
    private String path;
    private String url;

    public String getPath() {
        return path;
    }

    public String getUrl() {
        return url;
    }
}
