/*
 * Same shape as MessageSendFail; only the type tells them apart.
 */
package com.callenix.peiwan.mvp.chatsocket;

public class MessageSendSuccess {
    public MessageSendSuccess(int id) {
        this.id = id;
    }

    public int id;

}
