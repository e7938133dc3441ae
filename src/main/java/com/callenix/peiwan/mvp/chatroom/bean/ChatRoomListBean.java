/*
 * Groups one room list response: the paged room list, the gift rank block and the tag list, each
 * handed out unchanged by its getter.
 */
package com.callenix.peiwan.mvp.chatroom.bean;

import com.callenix.baselibrary.retrofit.model.ArrayPageBean;
import com.callenix.peiwan.base.BaseBean;

import java.util.List;

/**
 * Room list page with the gift rank and the room tags.
 */
public class ChatRoomListBean extends BaseBean {
    private RoomListGiftRankBean rank;
    private ArrayPageBean<List<RoomListBean>> rooms;
    private List<ChatRoomTagsBean> tags;

    public RoomListGiftRankBean getRank() {
        return rank;
    }

    public ArrayPageBean<List<RoomListBean>> getRooms() {
        return rooms;
    }

    public List<ChatRoomTagsBean> getTags() {
        return tags;
    }
}
