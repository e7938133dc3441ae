/*
 * Holds the chat room main page payload that Gson fills: a room list of caller-chosen type T plus
 * an advertising entry, a banner list and a tag list.
 */
package com.callenix.peiwan.net.model;

import com.callenix.peiwan.mvp.chatroom.bean.AdvertisingBean;
import com.callenix.peiwan.mvp.chatroom.bean.BannerBean;
import com.callenix.peiwan.mvp.chatroom.bean.ChatRoomTagsBean;

import java.util.List;

/**
 * @desc: 聊天室主页面请求后的返回的数据
 */
public class ArrayOageChatRoomMainBean<T> {
    /**
     * rooms : 聊天室列表
     */
    private T                    rooms;
    private AdvertisingBean      advertising;
    private List<BannerBean>     adv;
    private List<ChatRoomTagsBean> tags;

    /**
     * Nothing assigns defaults, so each getter returns null when the response omits that key.
     */
    public T getRooms() {
        return rooms;
    }

    public AdvertisingBean getAdvertising() {
        return advertising;
    }

    public List<BannerBean> getAdv() {
        return adv;
    }

    public List<ChatRoomTagsBean> getTags() {
        return tags;
    }
}
