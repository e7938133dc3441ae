/*
 * Fetches the current user's personality items as a list from getMyPersonalityinfo and hands them
 * to the view. The request runs on the io scheduler with callbacks on the main thread. Loading is
 * shown before the request and hidden in onAfter.
 */
package com.callenix.peiwan.mvp.peiwan.presenter;

import com.callenix.baselibrary.base.BasePresenter;
import com.callenix.baselibrary.retrofit.exception.ApiException;
import com.callenix.peiwan.mvp.peiwan.bean.PersonalityBean;
import com.callenix.peiwan.mvp.peiwan.contract.MyPersonalityDressContract;
import com.callenix.peiwan.net.RetrofitEngine;
import com.callenix.peiwan.net.subscreber.ArraySubscriber;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

public class MyPersonalityDressPresenter extends BasePresenter<MyPersonalityDressContract.MyPersonalityDressView> implements MyPersonalityDressContract.MyPersonalityDressPresenter{

    public MyPersonalityDressPresenter(MyPersonalityDressContract.MyPersonalityDressView mView) {
        super(mView);
    }

    @Override
    public void getMyPersonalityInfo(Map<String, String> params) {
        // Paired with hideLoading in onAfter below.
        mView.showLoading();
        ArraySubscriber subscriber = new  ArraySubscriber<PersonalityBean>(){
            @Override
            public void onSuccess(List<PersonalityBean> data) {
                mView.MyPersonalityInfoSuccess(data);
            }

            @Override
            public void onNoData() {

            }

            @Override
            public void onCodeError(int errorCode, String msg) {
                // Both server error codes and transport failures only show a toast. The view
                // receives no separate failure callback.
                mView.showErrorToast(msg);
            }

            @Override
            public void onHttpError(ApiException e) {
                mView.showErrorToast(e.getMessage());
            }
            @Override
            public void onAfter() {
                super.onAfter();
                mView.hideLoading();
            }

        };
        // Recorded in the inherited linkedList before subscribing, like the other presenters'
        // requests.
        linkedList.add(subscriber);
        RetrofitEngine.getInstence().API()
                .getMyPersonalityinfo(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
}
