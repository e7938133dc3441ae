/*
 * Holds one public int id, set by the constructor, writable afterwards.
 */
package com.callenix.peiwan.mvp.chatsocket;

public class MessageSendFail {
    public MessageSendFail(int id) {
        this.id = id;
    }

    public int id;

}
