/*
 * Fetches the service listing from the shared Retrofit API and hands the result to the view.
 * loadAllService builds a ModelSubscriber, adds it to the inherited linkedList, and then
 * subscribes it to getService. The request runs on an IO thread and the callbacks run on the
 * Android main thread. A successful ServiceBean goes straight to the view, and both failure paths
 * show a toast before calling loadFail.
 */
package com.callenix.peiwan.mvp.home.presenter;

import com.callenix.baselibrary.base.BasePresenter;
import com.callenix.baselibrary.retrofit.exception.ApiException;
import com.callenix.peiwan.mvp.chatroom.bean.ServiceBean;
import com.callenix.peiwan.mvp.home.contract.AllServiceContract;
import com.callenix.peiwan.net.RetrofitEngine;
import com.callenix.peiwan.net.subscreber.ModelSubscriber;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class AllServicePresenter extends BasePresenter<AllServiceContract.AllServiceView> implements AllServiceContract.AllServicePresenter {

    public AllServicePresenter(AllServiceContract.AllServiceView baseView) {
        super(baseView);
    }

    @Override
    public void loadAllService(Map<String, String> params) {
        ModelSubscriber<ServiceBean> serviceBeanModelSubscriber = new ModelSubscriber<ServiceBean>() {
            @Override
            public void onSuccess(ServiceBean serviceBeans) {
                mView.loadSuccess(serviceBeans);
            }

            @Override
            public void onCodeError(int code, String message) {
                // A server-side code error and an HTTP error are handled the same way: the message
                // is toasted first, then loadFail is called.
                mView.showErrorToast(message);
                mView.loadFail();
            }

            @Override
            public void onHttpError(ApiException e) {
                mView.showErrorToast(e.getMessage());
                mView.loadFail();
            }
        };
        // The subscriber is added to the inherited linkedList before the request is subscribed, so
        // it is already held there when the call starts.
        linkedList.add(serviceBeanModelSubscriber);
        RetrofitEngine.getInstence().API().getService(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(serviceBeanModelSubscriber);
    }
}
