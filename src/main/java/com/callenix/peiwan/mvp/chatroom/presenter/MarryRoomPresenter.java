/*
 * Binds a MarryRoom view to BasePresenter through the constructor and defines no requests of its
 * own.
 */
package com.callenix.peiwan.mvp.chatroom.presenter;

import com.callenix.baselibrary.base.BasePresenter;
import com.callenix.peiwan.mvp.chatroom.contract.MarryRoomContract;

public class MarryRoomPresenter extends BasePresenter<MarryRoomContract.MarryRoomView> implements MarryRoomContract.MarryRoomPresenter {

    public MarryRoomPresenter(MarryRoomContract.MarryRoomView view) {
        super(view);
    }

}
