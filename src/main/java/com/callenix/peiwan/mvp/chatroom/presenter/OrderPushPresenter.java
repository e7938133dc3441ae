/*
 * Reads and saves the user's order-push settings. getPushRecord fetches the stored settings
 * through sendOrderLists and hands the bean to the view, and setPush submits changes through
 * setSendOrder. Both register their subscriber in the inherited linkedList and run the call on the
 * io scheduler. Every failure, server code or transport, is reported through showErrorToast.
 */
package com.callenix.peiwan.mvp.chatroom.presenter;

import com.callenix.baselibrary.base.BasePresenter;
import com.callenix.baselibrary.retrofit.exception.ApiException;
import com.callenix.peiwan.mvp.chatroom.bean.OrderSetPushBean;
import com.callenix.peiwan.mvp.chatroom.contract.OrderPushContract;
import com.callenix.peiwan.net.RetrofitEngine;
import com.callenix.peiwan.net.subscreber.ModelSubscriber;
import com.callenix.peiwan.net.subscreber.MsgSubscriber;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

/**
 * 设置消息推送
 */
public class OrderPushPresenter extends BasePresenter<OrderPushContract.View> implements OrderPushContract.Presenter {


    public OrderPushPresenter(OrderPushContract.View view) {
        super(view);
    }

    @Override
    public void getPushRecord(Map<String, String> map) {

        ModelSubscriber subscriber = new ModelSubscriber<OrderSetPushBean>() {
            @Override
            public void onSuccess(OrderSetPushBean value) {
                // No loading indicator is shown for this request, so the view only hears back on
                // success or error.
                mView.pushRecord(value);
            }

            @Override
            public void onCodeError(int code, String msg) {
                mView.showErrorToast(msg);
            }

            @Override
            public void onHttpError(ApiException value) {
                mView.showErrorToast(value.getMessage());
            }
        };
        linkedList.add(subscriber);
        RetrofitEngine.getInstence().API().sendOrderLists(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber)
        ;

    }

    @Override
    public void setPush(Map<String, String> map) {

        MsgSubscriber subscriber = new MsgSubscriber() {
            @Override
            public void onSuccess(String value) {
                // The server's reply text is toasted before setSuccess, so the view shows the
                // message first and then reacts to the completed save.
                mView.msgToast(value);
                mView.setSuccess();
            }

            @Override
            public void onCodeError(int code, String msg) {
                // Failures never reach setSuccess; the view only gets a toast with the server
                // message.
                mView.showErrorToast(msg);
            }

            @Override
            public void onHttpError(ApiException value) {
                mView.showErrorToast(value.getMessage());
            }
        };
        linkedList.add(subscriber);
        RetrofitEngine.getInstence().API().setSendOrder(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber)
        ;

    }


}
