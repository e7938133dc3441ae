/*
 * Loads the charm ranking for a chat room view. getCharmRank shows loading and sends the caller's
 * map as request parameters. It then passes the parsed VolvoRankBean to CharmRankSuccess, or the
 * error text to CharmRankError. The subscriber is added to the linkedList inherited from
 * BasePresenter before the request starts.
 */
package com.callenix.peiwan.mvp.chatroom.presenter;

import com.callenix.baselibrary.base.BasePresenter;
import com.callenix.baselibrary.retrofit.exception.ApiException;
import com.callenix.peiwan.mvp.chatroom.bean.VolvoRankBean;
import com.callenix.peiwan.mvp.chatroom.contract.CharmRankContract;
import com.callenix.peiwan.net.RetrofitEngine;
import com.callenix.peiwan.net.subscreber.ModelSubscriber;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class CharmRankPresenter extends BasePresenter<CharmRankContract.CharmRankView> implements CharmRankContract.CharmRankPersenter {
    public CharmRankPresenter(CharmRankContract.CharmRankView view) {
        super(view);
    }

    @Override
    public void getCharmRank(Map<String, String> map) {
        // Loading is shown before the request is built. The subscriber's onAfter hides it again.
        mView.showLoading();
        ModelSubscriber<VolvoRankBean> subscriber = new ModelSubscriber<VolvoRankBean>() {
            @Override
            public void onSuccess(VolvoRankBean bean) {
                mView.CharmRankSuccess(bean);
            }

            @Override
            public void onCodeError(int code, String msg) {
                // The numeric code is dropped, and only the server message reaches the view.
                mView.CharmRankError(msg);
            }

            @Override
            public void onAfter() {
                mView.hideLoading();
            }

            @Override
            public void onHttpError(ApiException e) {
                mView.CharmRankError(e.getMessage());
            }
        };
        linkedList.add(subscriber);
        // The request runs on the io scheduler and results are observed on the main thread, so
        // every mView call in the subscriber happens on the UI thread.
        RetrofitEngine.getInstence().API()
                .getCharmRank(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);

    }
}
