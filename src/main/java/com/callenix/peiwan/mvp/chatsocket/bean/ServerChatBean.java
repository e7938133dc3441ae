/*
 * A read-only holder for one private chat message. No setter or constructor takes values, so its
 * fields only get values by reflection, such as a JSON mapper setting them by name.
 */
package com.callenix.peiwan.mvp.chatsocket.bean;

/**
 * A private chat message as the socket delivers it. location 1: sent by the other side, 2: sent by
 * this user; msg_type "text", "image", "voice", "phone"...; timestamp in seconds.
 */
public class ServerChatBean {
    /**
     * The chat and sequence ids are longs, so values past the int range fit.
     */
    private long chat_id;
    private long sequence_id;
    private String session_id;
    private String userid;
    private String to_uid;
    private String nickname;
    private String avatar;
    private String content;
    private String msg_type;
    /**
     * Tells which side the message belongs to, and so which way a chat list would lay it out.
     */
    private int location;
    /**
     * Seconds. Multiply by 1000 before handing it to millisecond-based time APIs.
     */
    private int timestamp;

    public long getChat_id() {
        return chat_id;
    }

    public long getSequence_id() {
        return sequence_id;
    }

    public String getSession_id() {
        return session_id;
    }

    public String getUserid() {
        return userid;
    }

    public String getTo_uid() {
        return to_uid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getContent() {
        return content;
    }

    public String getMsg_type() {
        return msg_type;
    }

    public int getLocation() {
        return location;
    }

    public int getTimestamp() {
        return timestamp;
    }
}
