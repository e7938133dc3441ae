/*
 * Drives a paged list screen backed by the pwList endpoint. refreshList and loadMoreList call the
 * same endpoint and differ only in the params the caller supplies and in which view callbacks
 * receive the result. Each method builds its own ModelSubscriber and adds it to the inherited
 * linkedList before subscribing. Requests run on an IO thread and are observed on the main thread.
 * Code errors are wrapped into ApiException, so the view handles a single error type.
 */
package com.callenix.peiwan.mvp.home.presenter;

import com.callenix.baselibrary.base.BasePresenter;
import com.callenix.baselibrary.retrofit.exception.ApiException;
import com.callenix.peiwan.mvp.home.bean.PWListResponseBean;
import com.callenix.peiwan.mvp.home.contract.PWListContract;
import com.callenix.peiwan.net.RetrofitEngine;
import com.callenix.peiwan.net.subscreber.ModelSubscriber;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class PWListPresenter extends BasePresenter<PWListContract.PWListView> implements PWListContract.PWListPresenter {

    public PWListPresenter(PWListContract.PWListView baseView) {
        super(baseView);
    }

    @Override
    public void refreshList(Map<String, String> params) {
        ModelSubscriber<PWListResponseBean> serviceBeanModelSubscriber = new ModelSubscriber<PWListResponseBean>() {
            @Override
            public void onSuccess(PWListResponseBean responseBean) {
                // A null data list triggers neither refreshNoData nor refreshSuccess. Only an
                // empty list reports no data, and only a non-empty list reports success.
                if (responseBean.getData() != null && responseBean.getData().size() == 0) {
                    mView.refreshNoData();
                }
                if (responseBean.getData() != null && responseBean.getData().size() > 0) {
                    mView.refreshSuccess(responseBean.getData());
                }
                // Attributes are reported separately from the list and only when non-empty. For
                // example, an empty data list with two attributes calls refreshNoData and then
                // attrSuccess.
                if (responseBean.getAttribute() != null && responseBean.getAttribute().size()>0){
                    mView.attrSuccess(responseBean.getAttribute());
                }
            }

            @Override
            public void onCodeError(int code, String message) {
                // The server code and message are kept together in a new ApiException, so
                // refreshFail receives the same shape as an HTTP failure.
                mView.refreshFail(new ApiException(new Throwable(message), code));
            }

            @Override
            public void onHttpError(ApiException e) {
                mView.refreshFail(e);
            }
        };
        linkedList.add(serviceBeanModelSubscriber);
        RetrofitEngine.getInstence().API().pwList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(serviceBeanModelSubscriber);
    }

    @Override
    public void loadMoreList(Map<String, String> params) {
        ModelSubscriber<PWListResponseBean> serviceBeanModelSubscriber = new ModelSubscriber<PWListResponseBean>() {
            @Override
            public void onSuccess(PWListResponseBean responseBean) {
                // An empty page ends paging, and a null data list calls nothing. Attributes are
                // not read when loading more.
                if (responseBean.getData() != null && responseBean.getData().size() == 0) {
                    mView.loadMoreEnd();
                }
                if (responseBean.getData() != null && responseBean.getData().size() > 0) {
                    mView.loadMoreSuccess(responseBean.getData());
                }
            }

            @Override
            public void onCodeError(int code, String message) {
                mView.loadMoreFail(new ApiException(new Throwable(message), code));
            }

            @Override
            public void onHttpError(ApiException e) {
                mView.loadMoreFail(e);
            }
        };
        linkedList.add(serviceBeanModelSubscriber);
        RetrofitEngine.getInstence().API().pwList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(serviceBeanModelSubscriber);
    }
}
