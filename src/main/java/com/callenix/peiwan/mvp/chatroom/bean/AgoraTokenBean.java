/*
 * Holds the single token string from the server response, used to join a voice channel.
 */
package com.callenix.peiwan.mvp.chatroom.bean;

import com.callenix.peiwan.base.BaseBean;

/**
 * Voice channel token handed to the Agora engine when joining a room channel.
 */
public class AgoraTokenBean extends BaseBean {
    private String token;

    public String getToken() {
        return token;
    }
}
