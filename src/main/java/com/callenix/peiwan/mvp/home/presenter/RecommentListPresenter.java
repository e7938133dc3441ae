/*
 * Serves a recommended list from the home endpoint, reading only the hot_pw field of HomeBean.
 * Refresh and load-more share the same request and differ only in the view callbacks they drive.
 * Each subscriber is added to the inherited linkedList before subscribing. The request runs on an
 * IO thread and is observed on the main thread. Server code errors are wrapped into ApiException
 * alongside HTTP errors.
 */
package com.callenix.peiwan.mvp.home.presenter;

import com.callenix.baselibrary.base.BasePresenter;
import com.callenix.baselibrary.retrofit.exception.ApiException;
import com.callenix.peiwan.mvp.home.bean.HomeBean;
import com.callenix.peiwan.mvp.home.contract.RecommentListContract;
import com.callenix.peiwan.net.RetrofitEngine;
import com.callenix.peiwan.net.subscreber.ModelSubscriber;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class RecommentListPresenter extends BasePresenter<RecommentListContract.RecommentListView> implements RecommentListContract.RecommentListPresenter {

    public RecommentListPresenter(RecommentListContract.RecommentListView baseView) {
        super(baseView);
    }

    @Override
    public void refreshList(Map<String, String> params) {
        ModelSubscriber<HomeBean> serviceBeanModelSubscriber = new ModelSubscriber<HomeBean>() {
            @Override
            public void onSuccess(HomeBean data) {
                // Unlike PWListPresenter, a null hot_pw is treated as a failure. It produces an
                // ApiException with code -1 and the message "json error" rather than calling
                // nothing.
                if (data.getHot_pw() != null) {
                    // An empty list of size 0 reports no data, and any non-empty list goes to
                    // refreshSuccess.
                    if (data.getHot_pw().size() == 0) {
                        mView.refreshNoData();
                    } else
                        mView.refreshSuccess(data.getHot_pw());
                } else {
                    mView.refreshFail(new ApiException(new Throwable("json error"), -1));
                }
            }

            @Override
            public void onCodeError(int code, String message) {
                mView.refreshFail(new ApiException(new Throwable(message), code));
            }

            @Override
            public void onHttpError(ApiException e) {
                mView.refreshFail(e);
            }
        };
        linkedList.add(serviceBeanModelSubscriber);
        // This is the same home request HomePresenter uses, but every other section of the
        // response is ignored here.
        RetrofitEngine.getInstence().API().home(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(serviceBeanModelSubscriber);
    }

    @Override
    public void loadMoreList(Map<String, String> params) {
        ModelSubscriber<HomeBean> serviceBeanModelSubscriber = new ModelSubscriber<HomeBean>() {
            @Override
            public void onSuccess(HomeBean data) {
                // This mirrors the refresh branches. A null hot_pw fails with code -1, an empty
                // list ends paging, and a non-empty list is appended through loadMoreSuccess.
                if (data.getHot_pw() != null) {
                    if (data.getHot_pw().size() == 0) {
                        mView.loadMoreEnd();
                    } else {
                        mView.loadMoreSuccess(data.getHot_pw());
                    }
                } else {
                    mView.loadMoreFail(new ApiException(new Throwable("json error"), -1));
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
        RetrofitEngine.getInstence().API().home(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(serviceBeanModelSubscriber);
    }
}
