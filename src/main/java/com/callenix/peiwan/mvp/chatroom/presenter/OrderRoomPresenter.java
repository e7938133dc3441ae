/*
 * Fetches the order shown inside an order room through showRoomSendOrder and passes the resulting
 * ShowOrderBean to the view on the main thread.
 */
package com.callenix.peiwan.mvp.chatroom.presenter;

import com.callenix.baselibrary.base.BasePresenter;
import com.callenix.baselibrary.retrofit.exception.ApiException;
import com.callenix.peiwan.mvp.chatroom.bean.ShowOrderBean;
import com.callenix.peiwan.mvp.chatroom.contract.OrderRoomContract;
import com.callenix.peiwan.net.RetrofitEngine;
import com.callenix.peiwan.net.subscreber.ModelSubscriber;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class OrderRoomPresenter extends BasePresenter<OrderRoomContract.OrderRoomView> implements OrderRoomContract.OrderRoomPresenter{

    public OrderRoomPresenter(OrderRoomContract.OrderRoomView orderRoomView) {
        super(orderRoomView);
    }

    @Override
    public void getShowOrder(Map<String,String> data) {
        ModelSubscriber subscriber = new ModelSubscriber<ShowOrderBean>(){

            @Override
            public void onSuccess(ShowOrderBean showOrderBean) {
                mView.showOrderSuccess(showOrderBean);
            }

            // Only transport failures reach the view, as a toast with the exception message.
            @Override
            public void onHttpError(ApiException value) {
                mView.showErrorToast(value.getMessage());
            }

            // No loading indicator is started in getShowOrder, so onAfter has nothing to hide.
            @Override
            public void onAfter() {

            }

            // With this empty body a server code error produces no view call at all.
            @Override
            public void onCodeError(int code, String msg) {

            }
        };
        linkedList.add(subscriber);
        RetrofitEngine.getInstence().API().showRoomSendOrder(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }
}
