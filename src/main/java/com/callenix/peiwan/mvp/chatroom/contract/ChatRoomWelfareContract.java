/*
 * A one-request contract: getHotRoomId takes no parameters, and the view receives the resulting
 * room id as a string.
 */
package com.callenix.peiwan.mvp.chatroom.contract;

import com.callenix.baselibrary.base.ibase.IBasePresenter;
import com.callenix.baselibrary.base.ibase.IBaseView;

public interface ChatRoomWelfareContract {
    interface View extends IBaseView{
        void getHotRoomIdSuccess(String roomId);
    }

    interface Presenter extends IBasePresenter{
        void getHotRoomId();
    }
}
