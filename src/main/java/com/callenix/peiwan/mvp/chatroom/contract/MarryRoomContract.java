/*
 * Declares an empty view and presenter pair; both only inherit the members of their base
 * interfaces.
 */
package com.callenix.peiwan.mvp.chatroom.contract;

import com.callenix.baselibrary.base.ibase.IBasePresenter;
import com.callenix.baselibrary.base.ibase.IBaseView;

public interface MarryRoomContract {

    interface MarryRoomView extends IBaseView {

    }

    interface MarryRoomPresenter extends IBasePresenter {

    }
}
