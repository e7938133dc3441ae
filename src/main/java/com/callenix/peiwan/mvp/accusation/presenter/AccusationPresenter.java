/*
 * Sends report requests through RetrofitEngine on the io scheduler and delivers results on the
 * main thread. It drives the view's loading indicator and toasts along the way. accusation and
 * accusationDynamic differ only in the endpoint they call. Each one shows loading, builds a
 * MsgSubscriber whose callbacks map outcomes to view calls, adds it to the inherited linkedList,
 * and then subscribes.
 */
package com.callenix.peiwan.mvp.accusation.presenter;

import com.callenix.baselibrary.base.BasePresenter;
import com.callenix.baselibrary.retrofit.exception.ApiException;
import com.callenix.peiwan.mvp.accusation.contract.AccusationContract;
import com.callenix.peiwan.net.RetrofitEngine;
import com.callenix.peiwan.net.subscreber.MsgSubscriber;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class AccusationPresenter extends BasePresenter<AccusationContract.AccusationView> implements AccusationContract.AccusationPresenter {

    public AccusationPresenter(AccusationContract.AccusationView mView) {
        super(mView);
    }

    @Override
    public void accusation(Map<String, String> map) {
        // The loading indicator is hidden again from the subscriber's onAfter callback.
        mView.showLoading();

        MsgSubscriber msgDataSubscriber = new MsgSubscriber() {
            @Override
            public void onSuccess(String message) {
                // The view is notified first, and the activity closes itself there; the server
                // message is then shown as a toast.
                mView.accusationSuccess(message);
                mView.msgToast(message);
            }

            @Override
            public void onCodeError(int code, String message) {
                // The code argument is not used; only the message reaches the user.
                mView.showErrorToast(message);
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
        // Added to the presenter's inherited linkedList before subscribing, so it is already
        // tracked when any callback can fire.
        linkedList.add(msgDataSubscriber);
        // subscribeOn(io) keeps the network call off the UI thread, and observeOn(mainThread) lets
        // the callbacks update views.
        RetrofitEngine.getInstence().API().accusation(map).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(msgDataSubscriber);
    }

    @Override
    public void accusationDynamic(Map<String, String> map) {
        // Same flow as accusation, but this map carries sns_id and the reason text instead of
        // report_level.
        mView.showLoading();

        MsgSubscriber msgDataSubscriber = new MsgSubscriber() {
            @Override
            public void onSuccess(String message) {
                mView.accusationSuccess(message);
                mView.msgToast(message);
            }

            @Override
            public void onCodeError(int code, String message) {
                mView.showErrorToast(message);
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
        linkedList.add(msgDataSubscriber);
        RetrofitEngine.getInstence().API().accusationDynamic(map).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(msgDataSubscriber);
    }


}
