/*
 * Holds the activity, presenter and room data that a chat room screen shares with its UI helpers.
 * registerSettingButton builds the settings-button helper from these three values.
 */
package com.callenix.peiwan.mvp.chatroom.uiwrapper;

import android.app.Activity;

import com.callenix.peiwan.mvp.chatroom.bean.RoomBean;
import com.callenix.peiwan.mvp.chatroom.presenter.ChatRoomBasePresenter;

public class ChatRoomUIWrapper {
    public Activity activity;
    public ChatRoomBasePresenter presenter;
    public SettingButtonWrapper settingButton;
    public RoomBean roomBean;

    public ChatRoomUIWrapper(Activity activity, ChatRoomBasePresenter presenter,RoomBean roomBean) {
        this.activity = activity;
        this.presenter = presenter;
        this.roomBean=roomBean;
    }

    /**
     * Returns this so that further register calls can be chained.
     */
    public ChatRoomUIWrapper registerSettingButton() {
        settingButton = new SettingButtonWrapper(activity, presenter,roomBean);
        return this;
    }


}
