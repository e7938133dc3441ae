/*
 * Pages through the host operation log for the log view. It implements the generic list presenter
 * with a refresh and a load-more request to the same getHostOperList endpoint, and the caller's
 * map decides what is asked for. Each request uses an ArrayPageSubscriber, adds it to linkedList,
 * runs on an io thread and delivers results on the main thread. Failures are never toasted here:
 * code errors are wrapped into an ApiException and, like HTTP errors, handed to the view's fail
 * callback.
 */
package com.callenix.peiwan.mvp.chatroom.presenter;

import com.callenix.baselibrary.base.BasePresenter;
import com.callenix.baselibrary.base.IListBasePresenter;
import com.callenix.baselibrary.retrofit.exception.ApiException;
import com.callenix.peiwan.mvp.chatroom.bean.HostOperLogBean;
import com.callenix.peiwan.mvp.chatroom.contract.HostOperLogContract;
import com.callenix.peiwan.net.RetrofitEngine;
import com.callenix.peiwan.net.subscreber.ArrayPageSubscriber;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

/**
 * Description: 主播操作日志record p
 */
public class HostOperLogPresenter extends BasePresenter<HostOperLogContract.View> implements IListBasePresenter {

    public HostOperLogPresenter(HostOperLogContract.View mView) {
        super(mView);
    }

    @Override
    public void refreshList(Map<String, String> map) {
        // Only a refresh shows and hides the loading state; loadMoreList leaves it alone.
        mView.showLoading();
        ArrayPageSubscriber<HostOperLogBean> subscriber = new ArrayPageSubscriber<HostOperLogBean>() {
            @Override
            public void onSuccess(List<HostOperLogBean> t) {
                mView.refreshSuccess(t);
            }

            @Override
            public void onNoData() {
                mView.refreshNoData();
            }

            @Override
            public void onCodeError(int code, String msg) {
                // For example, code 2 with message "denied" reaches refreshFail as
                // ApiException(Throwable("denied"), 2).
                mView.refreshFail(new ApiException(new Throwable(msg), code));

            }

            @Override
            public void onHttpError(ApiException myexception) {
                mView.refreshFail(myexception);

            }

            @Override
            public void onAfter() {
                // onAfter is the only callback here that hides the loading shown at the start of
                // refreshList.
                mView.hideLoading();
            }
        };
        linkedList.add(subscriber);
        RetrofitEngine.getInstence().API().getHostOperList(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    @Override
    public void loadMoreList(Map<String, String> map) {
        ArrayPageSubscriber<HostOperLogBean> subscriber = new ArrayPageSubscriber<HostOperLogBean>() {
            @Override
            public void onSuccess(List<HostOperLogBean> t) {
                mView.loadMoreSuccess(t);
            }

            @Override
            public void onNoData() {
                // For a further page, the no-data case is reported as the end of loading more, not
                // as an empty list.
                mView.loadMoreEnd();
            }

            @Override
            public void onCodeError(int code, String msg) {
                // Same wrapping as in refreshList, but it goes to loadMoreFail so the view keeps
                // the rows already loaded.
                mView.loadMoreFail(new ApiException(new Throwable(msg), code));
            }

            @Override
            public void onHttpError(ApiException myexception) {
                mView.loadMoreFail(myexception);
            }

        };

        linkedList.add(subscriber);
        RetrofitEngine.getInstence().API().getHostOperList(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
}
