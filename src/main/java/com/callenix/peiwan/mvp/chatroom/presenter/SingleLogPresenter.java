/*
 * Loads pages of order-log records from the directSendOrderLog endpoint and passes each outcome to
 * the view. refreshList and loadMoreList send the same request with the caller's params unchanged,
 * so those params alone decide which page comes back. They differ only in which view callbacks
 * they drive, and only refresh shows and hides a loading indicator. Each call runs the request on
 * the io scheduler and delivers results on the Android main thread, so the view methods are called
 * on the UI thread.
 */
package com.callenix.peiwan.mvp.chatroom.presenter;

import com.callenix.baselibrary.base.BasePresenter;
import com.callenix.baselibrary.base.IListBasePresenter;
import com.callenix.baselibrary.retrofit.exception.ApiException;
import com.callenix.peiwan.mvp.chatroom.bean.SingleRecordBean;
import com.callenix.peiwan.mvp.chatroom.contract.SingleLogContract;
import com.callenix.peiwan.net.RetrofitEngine;
import com.callenix.peiwan.net.subscreber.ArrayPageSubscriber;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

public class SingleLogPresenter extends BasePresenter<SingleLogContract.View> implements IListBasePresenter{
    public SingleLogPresenter(SingleLogContract.View view) {
        super(view);
    }

    @Override
    public void refreshList(Map<String, String> params) {
        // The loading indicator goes up before the request starts, and onAfter below takes it down
        // again.
        mView.showLoading();
        // Success with rows, success with no rows and failure each map to a separate refresh
        // callback on the view.
        ArrayPageSubscriber subscriber = new ArrayPageSubscriber<SingleRecordBean>() {
            @Override
            public void onSuccess(List<SingleRecordBean> data) {
                mView.refreshSuccess(data);
            }
            @Override
            public void onNoData() {
                mView.refreshNoData();
            }
            @Override
            public void onCodeError(int code, String msg) {
                // A server-side error code is wrapped in an ApiException carrying the message and
                // the code, so the view handles it the same way as a network error.
                mView.refreshFail(new ApiException(new Throwable(msg), code));
            }
            @Override
            public void onAfter() {
                mView.hideLoading();
            }
            @Override
            public void onHttpError(ApiException error) {
                mView.refreshFail(error);
            }
        };
        // The subscriber is kept in the inherited linkedList, which holds a reference to every
        // request this presenter has started.
        linkedList.add(subscriber);
        RetrofitEngine.getInstence().API()
                .directSendOrderLog(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    @Override
    public void loadMoreList(Map<String, String> params) {
        // No loading indicator is shown when loading more, so there is no onAfter override to hide
        // one.
        ArrayPageSubscriber subscriber = new ArrayPageSubscriber<SingleRecordBean>() {
            @Override
            public void onSuccess(List<SingleRecordBean> data) {
                mView.loadMoreSuccess(data);
            }
            @Override
            public void onNoData() {
                // An empty page here means the list has ended, so the view gets loadMoreEnd rather
                // than a no-data state.
                mView.loadMoreEnd();
            }
            @Override
            public void onCodeError(int code, String msg) {
                mView.loadMoreFail(new ApiException(new Throwable(msg), code));
            }
            @Override
            public void onHttpError(ApiException error) {
                mView.loadMoreFail(error);
            }
        };
        linkedList.add(subscriber);
        RetrofitEngine.getInstence().API()
                .directSendOrderLog(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
}
