/*
 * Redeems a coupon code. loadContent shows a loading indicator, sends the params through
 * couponsSDK on an IO thread and delivers the outcome on the main thread. A success passes the
 * returned message to loadSuccess, a code error passes the server message to loadFail, and an HTTP
 * error becomes an error toast. onAfter hides the indicator after calling the base version.
 */
package com.callenix.peiwan.mvp.wallet.Presenter;

import com.callenix.baselibrary.base.BasePresenter;
import com.callenix.baselibrary.retrofit.exception.ApiException;
import com.callenix.peiwan.mvp.wallet.contract.ExChangeContract;
import com.callenix.peiwan.net.RetrofitEngine;
import com.callenix.peiwan.net.subscreber.MsgSubscriber;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class ExChangePresenter extends BasePresenter<ExChangeContract.ExChangeView> implements ExChangeContract.ExChangePresenter {
    public ExChangePresenter(ExChangeContract.ExChangeView mView) {
        super(mView);
    }


    @Override
    public void loadContent(Map<String, String> params) {
        mView.showLoading();
        MsgSubscriber msgSubscriber=new MsgSubscriber() {
            @Override
            public void onSuccess(String string) {
                mView.loadSuccess(string);
            }

            @Override
            public void onCodeError(int code, String msg) {
                mView.loadFail(msg);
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
        // The subscriber is stored in the inherited linkedList before the request starts, so the
        // base presenter holds a reference to it for the request's lifetime.
        linkedList.add(msgSubscriber);
        RetrofitEngine.getInstence().API()
                .couponsSDK(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe( msgSubscriber);
    }
}
