/*
 * Pages through the order log for the order center. Refresh and load-more hit the same
 * sendOrderLog endpoint with the caller's map, so which page is fetched depends only on the map
 * contents. The two methods differ in which view callbacks receive the outcome. Each subscriber is
 * added to the inherited linkedList and observed on the Android main thread.
 */
package com.callenix.peiwan.mvp.chatroom.presenter;

import com.callenix.baselibrary.base.BasePresenter;
import com.callenix.baselibrary.retrofit.exception.ApiException;
import com.callenix.peiwan.mvp.chatroom.bean.OrderCenterBean;
import com.callenix.peiwan.mvp.chatroom.contract.OrderCenterContract;
import com.callenix.peiwan.net.RetrofitEngine;
import com.callenix.peiwan.net.subscreber.ArrayPageSubscriber;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

public class OrderCenterPresenter extends BasePresenter<OrderCenterContract.View> implements OrderCenterContract.Presenter {

    public OrderCenterPresenter(OrderCenterContract.View view) {
        super(view);
    }

    @Override
    public void getRecriptOrder(Map<String, String> map) {


    }

    @Override
    public void refreshList(Map<String, String> map) {

        // Outcomes split four ways: a list goes to refreshSuccess, an empty page goes to
        // refreshNoData, and both kinds of failure go to refreshFail.
        ArrayPageSubscriber subscriber =new ArrayPageSubscriber<OrderCenterBean>() {
            @Override
            public void onSuccess(List<OrderCenterBean> value) {
                mView.refreshSuccess(value);
            }

            @Override
            public void onNoData() {
                mView.refreshNoData();
            }

            @Override
            public void onCodeError(int code, String msg) {
                // A server code error is wrapped as an ApiException built from a Throwable
                // carrying msg plus the code, so the view handles one error type for code and
                // transport failures; e.g. code 0 with msg "x" becomes
                // ApiException(Throwable("x"), 0).
                mView.refreshFail(new ApiException(new Throwable(msg),code));
            }

            @Override
            public void onHttpError(ApiException value) {
                mView.refreshFail(value);
            }
        };
        linkedList.add(subscriber);
        RetrofitEngine.getInstence().API().sendOrderLog(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);

    }

    @Override
    public void loadMoreList(Map<String, String> map) {
        ArrayPageSubscriber subscriber = new ArrayPageSubscriber<OrderCenterBean>() {
            @Override
            public void onSuccess(List<OrderCenterBean> value) {
                mView.loadMoreSuccess(value);
            }

            // While paging, an empty page is reported as loadMoreEnd rather than as a no-data
            // state.
            @Override
            public void onNoData() {
                mView.loadMoreEnd();
            }

            @Override
            public void onCodeError(int code, String msg) {
                mView.loadMoreFail(new ApiException(new Throwable(msg),code));
            }

            @Override
            public void onHttpError(ApiException value) {
                mView.loadMoreFail(value);
            }
        };
        linkedList.add(subscriber);
        RetrofitEngine.getInstence().API().sendOrderLog(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }
}
