package com.callenix.peiwan.mvp.chatroom.presenter;

import com.callenix.baselibrary.base.BasePresenter;
import com.callenix.baselibrary.retrofit.exception.ApiException;
import com.callenix.peiwan.mvp.chatroom.bean.VolvoRankBean;
import com.callenix.peiwan.mvp.chatroom.contract.VolvoRankContract;
import com.callenix.peiwan.net.RetrofitEngine;
import com.callenix.peiwan.net.subscreber.ModelSubscriber;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class VolvoRankPresenter extends BasePresenter<VolvoRankContract.VolvoRankView> implements VolvoRankContract.VolvoRankPersenter {
    public VolvoRankPresenter(VolvoRankContract.VolvoRankView view) {
        super(view);
    }
    @Override
    public void getVolvoRank(Map<String,String> params) {
        mView.showLoading();
        // Both kinds of failure end up as a plain string in VolvoRankError: a server code error
        // passes the server's msg, and a network error passes the exception's message.
        ModelSubscriber subscriber = new ModelSubscriber<VolvoRankBean>() {
            @Override
            public void onSuccess(VolvoRankBean data) {
                mView.VolvoRankSuccess(data);
            }
            @Override
            public void onCodeError(int code, String msg) {
                mView.VolvoRankError(msg);
            }
            @Override
            public void onAfter() {
                mView.hideLoading();
            }
            @Override
            public void onHttpError(ApiException error) {
                mView.VolvoRankError(error.getMessage());
            }
        };
        // The subscriber is stored in the inherited linkedList next to any other requests this
        // presenter has started.
        linkedList.add(subscriber);
        RetrofitEngine.getInstence().API()
                .getContributeRank(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
}
