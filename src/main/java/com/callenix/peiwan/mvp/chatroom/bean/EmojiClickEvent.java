/*
 * Event that carries a chosen emoji or card to its listeners; both values are strings, set once in
 * the constructor.
 */
package com.callenix.peiwan.mvp.chatroom.bean;

import com.callenix.peiwan.base.BaseEvent;

/**
 * A picked emoji or card: emoji is its number, type the set ("emoji", "cyclesl", "card"...).
 */
public class EmojiClickEvent extends BaseEvent {
    private String emoji;
    private String type;

    public EmojiClickEvent(String emoji, String type) {
        this.emoji = emoji;
        this.type = type;
    }

    public String getEmoji() {
        return emoji;
    }

    public String getType() {
        return type;
    }
}
