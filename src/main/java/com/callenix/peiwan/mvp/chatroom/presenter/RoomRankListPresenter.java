/*
 * Presenter for the room rank list contract that adds nothing beyond passing its view to
 * BasePresenter.
 */
package com.callenix.peiwan.mvp.chatroom.presenter;

import com.callenix.baselibrary.base.BasePresenter;
import com.callenix.peiwan.mvp.chatroom.contract.RoomRankListContract;

public class RoomRankListPresenter extends BasePresenter<RoomRankListContract.View> implements RoomRankListContract.Presenter {

    public RoomRankListPresenter(RoomRankListContract.View view) {
        super(view);
    }

}
