/*
 * Read-only request body: the four text fields have getters only, so their values come from
 * however the object is filled, not from a constructor.
 */
package com.callenix.peiwan.socket.requestbean;

/**
 * A chat room shared into a private chat: room, title, text and cover image.
 */
public class ChatRoomMessageBean extends BaseRequestBean {
    private String roomId;
    private String title;
    private String content;
    private String imgPath;

    public String getRoomId() {
        return roomId;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getImgPath() {
        return imgPath;
    }
}
