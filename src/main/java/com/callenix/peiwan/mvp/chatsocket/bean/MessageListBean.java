/*
 * A plain holder with getters and setters. Being Serializable lets a row travel in an Intent or
 * Bundle.
 */
package com.callenix.peiwan.mvp.chatsocket.bean;

import java.io.Serializable;

/**
 * One row of the message list: a chat with touid, or an "admin" notice. unread is the count as
 * text, dateline in seconds.
 */
public class MessageListBean implements Serializable {
    private String type;
    private String touid;
    private String author;
    private String avatar;
    private String note;
    /**
     * Held as text, so it must be parsed before any arithmetic or comparison with zero.
     */
    private String unread;
    /**
     * Seconds, so multiply by 1000 for Java time APIs that take milliseconds.
     */
    private int dateline;
    /**
     * Has a getter but no setter, so only code that writes fields directly, such as a JSON mapper,
     * can fill it.
     */
    private String user_register_time;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTouid() {
        return touid;
    }

    public void setTouid(String touid) {
        this.touid = touid;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getUnread() {
        return unread;
    }

    public void setUnread(String unread) {
        this.unread = unread;
    }

    public int getDateline() {
        return dateline;
    }

    public void setDateline(int dateline) {
        this.dateline = dateline;
    }

    public String getUser_register_time() {
        return user_register_time;
    }
}
