/*
 * Fetches gift-wall data from getGiftWallDetail through two entry points that differ only in which
 * view callbacks receive the outcome. Each call shows loading, records its subscriber in the
 * inherited linkedList, runs the request on the io scheduler and handles the result on the Android
 * main thread. onAfter hides loading again.
 */
package com.callenix.peiwan.mvp.peiwan.presenter;

import com.callenix.baselibrary.base.BasePresenter;
import com.callenix.baselibrary.retrofit.exception.ApiException;
import com.callenix.peiwan.mvp.peiwan.bean.PWHomeGiftWallListBean;
import com.callenix.peiwan.mvp.peiwan.contract.GiftWallContract;
import com.callenix.peiwan.net.RetrofitEngine;
import com.callenix.peiwan.net.subscreber.ModelSubscriber;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class GiftWallPresenter extends BasePresenter<GiftWallContract.GiftWallView> implements GiftWallContract.GiftWallPresenter{
    public GiftWallPresenter(GiftWallContract.GiftWallView view) {
        super(view);
    }

    @Override
    public void refreshList(Map<String, String> params) {

        // Shown before the request starts. It is balanced by hideLoading in the subscriber's
        // onAfter.
        mView.showLoading();
        ModelSubscriber subscriber = new ModelSubscriber<PWHomeGiftWallListBean>() {
            @Override
            public void onSuccess(PWHomeGiftWallListBean model) {
                mView.refreshSuccess(model);
            }

            @Override
            public void onCodeError(int errorCode, String msg) {
                // A response that carries a server error code goes to refreshError with the
                // server's message. Transport failures go to refreshFail instead.
                mView.refreshError(msg);
            }

            @Override
            public void onHttpError(ApiException e) {
                mView.refreshFail(e.getMessage());
            }

            @Override
            public void onAfter() {
                // The base onAfter runs first, and then the loading indicator opened at the top of
                // refreshList is closed.
                super.onAfter();
                mView.hideLoading();
            }
        };
        // Recorded in the linkedList shared by all requests of this presenter, like every
        // subscriber created here.
        linkedList.add(subscriber);
        // subscribeOn moves the network call onto the io scheduler. observeOn returns the
        // callbacks to the main thread, so they can touch the view.
        RetrofitEngine.getInstence().API()
                .getGiftWallDetail(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    @Override
    public void loadContent(Map<String, String> params) {
        // Uses the same endpoint as refreshList but reports through the load callbacks: code
        // errors go to loadFail and transport errors go to loadError.
        mView.showLoading();
        ModelSubscriber subscriber = new ModelSubscriber<PWHomeGiftWallListBean>() {
            @Override
            public void onSuccess(PWHomeGiftWallListBean model) {
                mView.loadSuccess(model);
            }

            @Override
            public void onCodeError(int errorCode, String msg) {
                mView.loadFail(msg);
            }

            @Override
            public void onHttpError(ApiException e) {
                mView.loadError(e.getMessage());
            }

            @Override
            public void onAfter() {
                super.onAfter();
                mView.hideLoading();
            }
        };
        linkedList.add(subscriber);
        RetrofitEngine.getInstence().API()
                .getGiftWallDetail(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
}
