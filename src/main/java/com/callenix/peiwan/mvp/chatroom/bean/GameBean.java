/*
 * Holds the name of one playable game as the server sends it.
 */
package com.callenix.peiwan.mvp.chatroom.bean;

import com.callenix.peiwan.base.BaseBean;

/**
 * A game a room can pick to play.
 */
public class GameBean extends BaseBean {
    private String game_name;

    public String getGame_name() {
        return game_name;
    }
}
