/*
 * The presenter sends room settings as one string map, and the view gets a bare success signal. No
 * failure callback is declared.
 */
package com.callenix.peiwan.mvp.chatroom.contract;

import com.callenix.baselibrary.base.ibase.IBasePresenter;
import com.callenix.baselibrary.base.ibase.IBaseView;

import java.util.Map;

public interface RoomSettingContract {
    public interface RoomSettingView extends IBaseView {
        void settingSuccess();
    }

    public interface RoomSettingPresenter extends IBasePresenter {
        void settingRoom(Map<String, String> settingRoom);
    }
}
