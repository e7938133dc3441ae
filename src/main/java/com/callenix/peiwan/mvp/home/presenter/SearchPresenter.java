/*
 * Runs search requests against searchList and routes the results to two sets of view callbacks.
 * ArrayPageSubscriber reports either a list through onSuccess or an empty result through onNoData.
 * getInfoList shows a loading indicator before the request and hides it in onAfter. loadList calls
 * the same endpoint without any loading indicator. Both methods add their subscriber to the
 * inherited linkedList, subscribe on an IO thread and observe on the main thread.
 */
package com.callenix.peiwan.mvp.home.presenter;

import com.callenix.baselibrary.base.BasePresenter;
import com.callenix.baselibrary.retrofit.exception.ApiException;
import com.callenix.peiwan.mvp.home.contract.SearchContract;
import com.callenix.peiwan.mvp.main.bean.SearchBean;
import com.callenix.peiwan.net.RetrofitEngine;
import com.callenix.peiwan.net.subscreber.ArrayPageSubscriber;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

public class SearchPresenter extends BasePresenter<SearchContract.SearchView> implements SearchContract.SearchPresenter {

    public SearchPresenter(SearchContract.SearchView baseView) {
        super(baseView);
    }

    @Override
    public void getInfoList(Map<String, String> params) {

        // Loading is shown on the calling thread before the request is subscribed. It is paired
        // with hideLoading in onAfter below.
        mView.showLoading();
        ArrayPageSubscriber<SearchBean> serviceBeanModelSubscriber = new ArrayPageSubscriber<SearchBean>() {
            @Override
            public void onSuccess(List<SearchBean> responseBeans) {
                mView.getInfoSuccess(responseBeans);
            }

            @Override
            public void onNoData() {
                mView.getInfoNoData();
            }

            @Override
            public void onCodeError(int code, String message) {
                // The server code and message are wrapped in an ApiException so getInfoFail
                // receives the same type as for HTTP errors.
                mView.getInfoFail(new ApiException(new Throwable(message), code));
            }

            @Override
            public void onHttpError(ApiException e) {
                mView.getInfoFail(e);
            }

            @Override
            public void onAfter() {
                // The superclass onAfter runs first, and then the loading shown at the start of
                // getInfoList is hidden.
                super.onAfter();
                mView.hideLoading();
            }
        };
        linkedList.add(serviceBeanModelSubscriber);
        RetrofitEngine.getInstence().API().searchList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(serviceBeanModelSubscriber);
    }

    @Override
    public void loadList(Map<String, String> params) {
        // This uses the same request as getInfoList, but results go to the load* callbacks.
        // Because onAfter is not overridden here, no loading state is touched.
        ArrayPageSubscriber<SearchBean> serviceBeanModelSubscriber = new ArrayPageSubscriber<SearchBean>() {
            @Override
            public void onSuccess(List<SearchBean> responseBeans) {
                mView.loadSuccess(responseBeans);
            }

            @Override
            public void onNoData() {
                mView.loadNoData();
            }

            @Override
            public void onCodeError(int code, String message) {
                // As in getInfoList, a code error becomes an ApiException carrying the server
                // code.
                mView.loadFail( new ApiException(new Throwable(message), code));
            }

            @Override
            public void onHttpError(ApiException e) {
                mView.loadFail(e);
            }

        };
        linkedList.add(serviceBeanModelSubscriber);
        RetrofitEngine.getInstence().API().searchList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(serviceBeanModelSubscriber);
    }
}
