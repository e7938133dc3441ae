/*
 * Loads a RoomUserDetail and runs addFollow and cancelFollow, each from a string map. The view
 * receives the detail or a failure message, and a bare success signal for each follow request.
 */
package com.callenix.peiwan.mvp.chatroom.contract;

import com.callenix.baselibrary.base.ibase.IBasePresenter;
import com.callenix.baselibrary.base.ibase.IBaseView;
import com.callenix.peiwan.mvp.chatroom.bean.RoomUserDetail;

import java.util.Map;

public interface RoomUserDetailContract {
    interface RoomUserDetailView extends IBaseView {
        void getUserInfoSuccess(RoomUserDetail data);

        void getUserInfoFail(String msg);

        void followSuccess();

        void cancelFollowSuccess();
    }

    interface RoomUserDetailPersenter extends IBasePresenter{
        void getUserInfo(Map<String, String> map);

        void addFollow(Map<String, String> map);

        void cancelFollow(Map<String, String> map);
    }
}
