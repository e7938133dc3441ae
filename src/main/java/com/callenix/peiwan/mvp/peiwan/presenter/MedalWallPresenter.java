/*
 * Fetches medal-wall data from getMedalWallDetail through refreshList and loadContent. The two run
 * the same request and differ only in which view callbacks receive the result. Each call shows
 * loading, records its subscriber in the inherited linkedList, requests on the io scheduler and
 * delivers on the Android main thread, with onAfter hiding loading.
 */
package com.callenix.peiwan.mvp.peiwan.presenter;

import com.callenix.baselibrary.base.BasePresenter;
import com.callenix.baselibrary.retrofit.exception.ApiException;
import com.callenix.peiwan.mvp.peiwan.bean.PWHomeMedalWallListBean;
import com.callenix.peiwan.mvp.peiwan.contract.MedalWallContract;
import com.callenix.peiwan.net.RetrofitEngine;
import com.callenix.peiwan.net.subscreber.ModelSubscriber;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class MedalWallPresenter extends BasePresenter<MedalWallContract.MedalWallView> implements MedalWallContract.MedalWallPresenter {

    public MedalWallPresenter(MedalWallContract.MedalWallView view) {
        super(view);
    }

    @Override
    public void refreshList(Map<String, String> params) {
        mView.showLoading();
        ModelSubscriber subscriber = new ModelSubscriber<PWHomeMedalWallListBean>() {

            @Override
            public void onSuccess(PWHomeMedalWallListBean list) {
                mView.refreshSuccess(list);
            }

            @Override
            public void onCodeError(int errorCode, String msg) {
                // A server error code reaches the view only as a message string.
                mView.refreshFail(msg);
            }

            @Override
            public void onHttpError(ApiException e) {
                // Transport failures pass the whole ApiException to the view rather than only its
                // message.
                mView.refreshError(e);
            }

            @Override
            public void onAfter() {
                // The base onAfter runs before the loading indicator shown at the start of this
                // method is hidden.
                super.onAfter();
                mView.hideLoading();
            }
        };
        linkedList.add(subscriber);
        // The network call runs on the io scheduler, and the callbacks come back on the main
        // thread where the view can be updated.
        RetrofitEngine.getInstence().API()
                .getMedalWallDetail(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);

    }

    @Override
    public void loadContent(Map<String, String> params) {
        // Mirrors refreshList: code errors go to loadFail with the message, and transport errors
        // pass the exception to loadError.
        mView.showLoading();
        ModelSubscriber subscriber = new ModelSubscriber<PWHomeMedalWallListBean>() {

            @Override
            public void onSuccess(PWHomeMedalWallListBean model) {
                mView.loadSuccess(model);
            }

            @Override
            public void onCodeError(int errorCode, String msg) {
                mView.loadFail(msg);
            }

            @Override
            public void onHttpError(ApiException e) {
                mView.loadError(e);
            }

            @Override
            public void onAfter() {
                super.onAfter();
                mView.hideLoading();
            }
        };
        linkedList.add(subscriber);
        RetrofitEngine.getInstence().API()
                .getMedalWallDetail(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
}
