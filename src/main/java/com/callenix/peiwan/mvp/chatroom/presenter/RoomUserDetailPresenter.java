/*
 * Drives the in-room user detail view: one method loads a user's profile, and two send follow or
 * unfollow requests. Each method passes the caller's map straight to its RetrofitEngine API call.
 * Every request builds an anonymous subscriber and adds it to linkedList, inherited from
 * BasePresenter, before subscribing. The network work runs on an io thread and results are
 * delivered on the Android main thread, so each callback can call mView directly.
 */
package com.callenix.peiwan.mvp.chatroom.presenter;

import com.callenix.baselibrary.base.BasePresenter;
import com.callenix.baselibrary.retrofit.exception.ApiException;
import com.callenix.peiwan.mvp.chatroom.bean.RoomUserDetail;
import com.callenix.peiwan.mvp.chatroom.contract.RoomUserDetailContract;
import com.callenix.peiwan.net.RetrofitEngine;
import com.callenix.peiwan.net.subscreber.ModelSubscriber;
import com.callenix.peiwan.net.subscreber.MsgSubscriber;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

/**
 * @描述 房间内用户详情：获取资料、关注与取消关注
 */
public class RoomUserDetailPresenter extends BasePresenter<RoomUserDetailContract.RoomUserDetailView> implements RoomUserDetailContract.RoomUserDetailPersenter {
    public RoomUserDetailPresenter(RoomUserDetailContract.RoomUserDetailView mView) {
        super(mView);
    }


    @Override
    public void getUserInfo(Map<String, String> map) {
        // A ModelSubscriber typed to RoomUserDetail hands the parsed body to onSuccess. Both
        // failure callbacks end in getUserInfoFail, so the view handles a single failure path for
        // the profile load.
        ModelSubscriber mSubscriber = new ModelSubscriber<RoomUserDetail>() {
            @Override
            public void onSuccess(RoomUserDetail bean) {
                mView.getUserInfoSuccess(bean);
            }

            @Override
            public void onCodeError(int code, String msg) {
                // The message and code are joined with no separator, so msg "not found" with code
                // 404 reaches the view as "not found404".
                mView.getUserInfoFail(msg+code);

            }

            @Override
            public void onHttpError(ApiException e) {
                // Passes e.toString() rather than getMessage(), unlike the follow calls in this
                // class, which show e.getMessage().
                mView.getUserInfoFail(e.toString());
            }
        };
        // The subscriber is added to linkedList before subscribe, so the list already holds it
        // when the request starts.
        linkedList.add(mSubscriber);
        RetrofitEngine.getInstence().API().getRoomUserDetail(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(mSubscriber);
    }

    @Override
    public void addFollow(Map<String, String> map) {
        // MsgSubscriber delivers a String on success. That String becomes the toast text after
        // followSuccess has updated the view.
        MsgSubscriber mSubscriber = new MsgSubscriber() {
            @Override
            public void onSuccess(String bean) {
                mView.followSuccess();
                mView.msgToast(bean);

            }

            @Override
            public void onCodeError(int code, String msg) {

                mView.showErrorToast(msg);

            }

            @Override
            public void onHttpError(ApiException e) {
                mView.showErrorToast(e.getMessage());
            }
        };
        linkedList.add(mSubscriber);
        RetrofitEngine.getInstence().API().addFollow(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(mSubscriber);
    }

    @Override
    public void cancelFollow(Map<String, String> map) {
        // Same shape as addFollow, but it calls the cancelFollow endpoint and reports
        // cancelFollowSuccess before toasting the server's String.
        MsgSubscriber mSubscriber = new MsgSubscriber() {
            @Override
            public void onSuccess(String bean) {
                mView.cancelFollowSuccess();
                mView.msgToast(bean);
            }

            @Override
            public void onCodeError(int code, String msg) {

                mView.showErrorToast(msg);
            }

            @Override
            public void onHttpError(ApiException e) {
                mView.showErrorToast(e.getMessage());
            }
        };
        linkedList.add(mSubscriber);
        RetrofitEngine.getInstence().API().cancelFollow(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(mSubscriber);
    }
}
