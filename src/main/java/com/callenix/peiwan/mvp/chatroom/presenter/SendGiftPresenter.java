/*
 * Backs the gift-sending panel: it sends a gift, loads the gift list, fetches relation data for a
 * user and sends a follow request. Each action uses its own RetrofitEngine endpoint fed with the
 * caller's map. Every call builds an anonymous subscriber, adds it to linkedList from
 * BasePresenter, and subscribes with the request on an io thread and callbacks on the main thread.
 * Only sendGift raises a loading indicator, and its onAfter hides it; the other three leave
 * onAfter empty. Failures of the list and relation loads go to refreshFail, while send and follow
 * failures become error toasts.
 */
package com.callenix.peiwan.mvp.chatroom.presenter;

import com.callenix.baselibrary.base.BasePresenter;
import com.callenix.baselibrary.retrofit.exception.ApiException;
import com.callenix.peiwan.mvp.chatroom.bean.GiftListBean;
import com.callenix.peiwan.mvp.chatroom.bean.GiftSuccessBean;
import com.callenix.peiwan.mvp.chatroom.bean.RoomUserDetail;
import com.callenix.peiwan.mvp.chatroom.contract.SendGiftContract;
import com.callenix.peiwan.net.RetrofitEngine;
import com.callenix.peiwan.net.subscreber.ModelSubscriber;
import com.callenix.peiwan.net.subscreber.MsgSubscriber;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class SendGiftPresenter extends BasePresenter<SendGiftContract.View> implements SendGiftContract.Persenter {
    public SendGiftPresenter(SendGiftContract.View mView) {
        super(mView);
    }

    @Override
    public void sendGift(Map<String, String> map) {
        mView.showLoading();
        // showLoading is called before the request, and hideLoading sits in onAfter rather than in
        // onSuccess or in either error callback.
        ModelSubscriber mSubscriber = new ModelSubscriber<GiftSuccessBean>() {
            @Override
            public void onSuccess(GiftSuccessBean bean) {
                mView.sendGiftSuccess(bean);
            }

            @Override
            public void onCodeError(int code, String msg) {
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
        linkedList.add(mSubscriber);
        RetrofitEngine.getInstence().API().sendGift(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(mSubscriber);
    }

    @Override
    public void getFens(Map<String, String> map) {
        // Parses the relation endpoint's response as RoomUserDetail, the same bean the room user
        // detail presenter loads, and hands it to getFensAnd.
        ModelSubscriber mSubscriber = new ModelSubscriber<RoomUserDetail>() {
            @Override
            public void onSuccess(RoomUserDetail bean) {
                mView.getFensAnd(bean);
            }

            @Override
            public void onCodeError(int code, String msg) {
                // Joined without a separator as msg+code, so "error" with code 1 becomes "error1".
                mView.refreshFail(msg+code);
            }

            @Override
            public void onHttpError(ApiException e) {
                mView.refreshFail(e.toString());
            }

            @Override
            public void onAfter() {


            }

        };
        linkedList.add(mSubscriber);
        RetrofitEngine.getInstence().API().relation(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(mSubscriber);
    }

    @Override
    public void getGz(Map<String, String> map) {
        // Posts to the follow endpoint. On success gzSuccess runs first, and the server's String
        // is then shown through msgToast.
        MsgSubscriber mSubscriber = new MsgSubscriber() {
            @Override
            public void onSuccess(String bean) {
                mView.gzSuccess();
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

            @Override
            public void onAfter() {


            }

        };
        linkedList.add(mSubscriber);
        RetrofitEngine.getInstence().API().follow(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(mSubscriber);
    }

    @Override
    public void getGift(Map<String, String> map) {
        // Loads the room's gift list as GiftListBean for getGiftSuccess. Both failure callbacks
        // report through refreshFail: the code error text is built as msg+code and the network
        // error as e.toString().
        ModelSubscriber mSubscriber = new ModelSubscriber<GiftListBean>() {
            @Override
            public void onSuccess(GiftListBean bean) {
                mView.getGiftSuccess(bean);
            }

            @Override
            public void onCodeError(int code, String msg) {
                mView.refreshFail(msg+code);

            }

            @Override
            public void onHttpError(ApiException e) {
                mView.refreshFail(e.toString());

            }

            @Override
            public void onAfter() {


            }

        };
        linkedList.add(mSubscriber);
        RetrofitEngine.getInstence().API().getChatRoomGift(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(mSubscriber);
    }
}
