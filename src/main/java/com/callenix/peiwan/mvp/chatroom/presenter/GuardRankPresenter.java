/*
 * Fetches the guard ranking list for the rank view using the caller's map, showing loading before
 * the request and hiding it in onAfter. The request runs on an io thread and results arrive on the
 * main thread. A list goes to GuardRankSuccess and the no-data case to GuardRankNoData. Server
 * code errors and HTTP errors both go to GuardRankError as a plain message, so this presenter
 * shows no toast itself.
 */
package com.callenix.peiwan.mvp.chatroom.presenter;

import com.callenix.baselibrary.base.BasePresenter;
import com.callenix.baselibrary.retrofit.exception.ApiException;
import com.callenix.peiwan.mvp.chatroom.bean.GuardRankBean;
import com.callenix.peiwan.mvp.chatroom.contract.GuardRankContract;
import com.callenix.peiwan.net.RetrofitEngine;
import com.callenix.peiwan.net.subscreber.ArraySubscriber;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

/**
 * 守护排行榜
 */
public class GuardRankPresenter extends BasePresenter<GuardRankContract.GuardRankView> implements GuardRankContract.GuardRankPersenter {
    public GuardRankPresenter(GuardRankContract.GuardRankView view) {
        super(view);
    }

    @Override
    public void getGuardRank(Map<String, String> map) {
        mView.showLoading();
        ArraySubscriber<GuardRankBean> subscriber = new ArraySubscriber<GuardRankBean>() {
            @Override
            public void onSuccess(List<GuardRankBean> t) {
                mView.GuardRankSuccess(t);
            }

            @Override
            public void onNoData() {
                mView.GuardRankNoData();
            }

            @Override
            public void onCodeError(int code, String msg) {
                mView.GuardRankError(msg);
            }

            @Override
            public void onHttpError(ApiException myexception) {
                // HTTP failures are reduced to their message, so the view cannot tell them apart
                // from server code errors.
                mView.GuardRankError(myexception.getMessage());
            }

            @Override
            public void onAfter() {
                // This is the only place where the loading started in getGuardRank is hidden.
                mView.hideLoading();
            }
        };
        linkedList.add(subscriber);
        RetrofitEngine.getInstence().API().getGuardRank(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);

    }
}
