/*
 * Declares an empty view and presenter pair that add nothing to their base interfaces.
 */
package com.callenix.peiwan.mvp.chatroom.contract;

import com.callenix.baselibrary.base.ibase.IBasePresenter;
import com.callenix.baselibrary.base.ibase.IBaseView;

public interface RoomRankListContract {

    interface View extends IBaseView {

    }

    interface Presenter extends IBasePresenter {

    }
}
