/*
 * Submits room setting edits: settingRoom sends the caller's map to editRoomInfo on the io
 * scheduler and reports back on the Android main thread, with loading shown around the request.
 */
package com.callenix.peiwan.mvp.chatroom.presenter;

import com.callenix.baselibrary.base.BasePresenter;
import com.callenix.baselibrary.retrofit.exception.ApiException;
import com.callenix.peiwan.mvp.chatroom.contract.RoomSettingContract;
import com.callenix.peiwan.net.RetrofitEngine;
import com.callenix.peiwan.net.subscreber.MsgSubscriber;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class RoomSettingPresenter extends BasePresenter<RoomSettingContract.RoomSettingView> implements RoomSettingContract.RoomSettingPresenter {
    public RoomSettingPresenter(RoomSettingContract.RoomSettingView view) {
        super(view);
    }

    @Override
    public void settingRoom(Map<String, String> map) {
        // Loading is shown before the request and hidden in onAfter rather than in each callback.
        mView.showLoading();
        MsgSubscriber subscriber = new MsgSubscriber() {
            @Override
            public void onSuccess(String data) {
                // settingSuccess runs before msgToast, and the toast shows the server's success
                // message string.
                mView.settingSuccess();
                mView.msgToast(data);
            }

            @Override
            public void onCodeError(int status, String msg) {
                // Both failure kinds go to showErrorToast, and the status code from onCodeError is
                // dropped.
                mView.showErrorToast(msg);
            }

            @Override
            public void onHttpError(ApiException e) {
                mView.showErrorToast(e.getMessage());
            }

            @Override
            public void onAfter() {
                mView.hideLoading();
            }
        };
        linkedList.add(subscriber);
        RetrofitEngine.getInstence().API()
                .editRoomInfo(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

}
