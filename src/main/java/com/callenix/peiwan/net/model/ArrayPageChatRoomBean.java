/*
 * Extends the shared paged-list model with two extra read-only parts of a chat room page: one
 * advertising entry and a list of banners, each null when the page omits it.
 */
package com.callenix.peiwan.net.model;

import com.callenix.baselibrary.retrofit.model.ArrayPageBean;
import com.callenix.peiwan.mvp.chatroom.bean.AdvertisingBean;
import com.callenix.peiwan.mvp.chatroom.bean.BannerBean;

import java.util.List;

/**
 * 聊天室分页列表，另带广告与轮播图。
 */
public class ArrayPageChatRoomBean<T> extends ArrayPageBean<T> {
    private AdvertisingBean advertising;
    private List<BannerBean> room_advertising;

    public AdvertisingBean getAdvertising() {
        return advertising;
    }

    public List<BannerBean> getRoom_advertising() {
        return room_advertising;
    }
}
