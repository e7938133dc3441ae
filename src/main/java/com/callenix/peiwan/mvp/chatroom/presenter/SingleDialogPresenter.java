/*
 * Handles orders (派单) in a chat room: creating one, loading the service tabs for the form, showing
 * the room's current order and changing its status. Each method passes the caller's map to its own
 * RetrofitEngine endpoint and adds its anonymous subscriber to linkedList from BasePresenter. It
 * then subscribes with the request on an io thread and callbacks on the main thread. sendOrder and
 * getShowOrder show a loading indicator before the request and hide it in onAfter. Most failures
 * become error toasts; the exception is a code error while showing the order, which goes to
 * showOrderFail.
 */
package com.callenix.peiwan.mvp.chatroom.presenter;

import com.callenix.baselibrary.base.BasePresenter;
import com.callenix.baselibrary.retrofit.exception.ApiException;
import com.callenix.peiwan.mvp.chatroom.bean.SendOrderBean;
import com.callenix.peiwan.mvp.chatroom.bean.ServiceBean;
import com.callenix.peiwan.mvp.chatroom.bean.ShowOrderBean;
import com.callenix.peiwan.mvp.chatroom.contract.SingleDialogContract;
import com.callenix.peiwan.net.RetrofitEngine;
import com.callenix.peiwan.net.subscreber.ModelSubscriber;
import com.callenix.peiwan.net.subscreber.MsgSubscriber;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

/**
 * @描述 派单：创建、查看与修改派单
 */
public class SingleDialogPresenter extends BasePresenter<SingleDialogContract.View> implements SingleDialogContract.Presenter {
    public SingleDialogPresenter(SingleDialogContract.View mView) {
        super(mView);
    }

    @Override
    public void sendOrder(Map<String, String> map) {
        mView.showLoading();
        // On success the view gets the SendOrderBean first and then the fixed toast 派单成功, rather
        // than a server message as the MsgSubscriber calls use.
        ModelSubscriber mSubscriber = new ModelSubscriber<SendOrderBean>() {
            @Override
            public void onSuccess(SendOrderBean bean) {
                mView.sendOrderSuccess(bean);
                mView.msgToast("派单成功");
            }

            @Override
            public void onCodeError(int code, String msg) {
                // A code error from createSendOrder shows the server message as a toast, as
                // network errors do.
                mView.showErrorToast(msg);
            }

            @Override
            public void onHttpError(ApiException e) {
                mView.showErrorToast(e.getMessage());
            }

            @Override
            public void onAfter() {

                mView.hideLoading();
            }

        };
        linkedList.add(mSubscriber);
        RetrofitEngine.getInstence().API().createSendOrder(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(mSubscriber);
    }

    @Override
    public void getTable(Map<String, String> map) {
        // getTable raises no loading indicator and overrides no onAfter. The ServiceBean goes
        // straight to getTab.
        ModelSubscriber mSubscriber = new ModelSubscriber<ServiceBean>() {
            @Override
            public void onSuccess(ServiceBean bean) {
                mView.getTab(bean);
            }

            @Override
            public void onCodeError(int code, String msg) {

                mView.showErrorToast(msg);
            }

            @Override
            public void onHttpError(ApiException e) {
                mView.showErrorToast(e.getMessage());
            }
        };
        linkedList.add(mSubscriber);
        RetrofitEngine.getInstence().API().getService(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(mSubscriber);
    }

    @Override
    public void getShowOrder(Map<String, String> map) {
        mView.showLoading();
        ModelSubscriber mSubscriber = new ModelSubscriber<ShowOrderBean>() {
            @Override
            public void onSuccess(ShowOrderBean bean) {
                mView.showOrderSuccess(bean);
            }

            @Override
            public void onCodeError(int code, String msg) {

                // A code error reaches the view as showOrderFail.
                mView.showOrderFail();
            }

            // Unlike the code error path, a network error shows a toast with the exception message
            // rather than calling showOrderFail.
            @Override
            public void onHttpError(ApiException e) {
                mView.showErrorToast(e.getMessage());
            }

            @Override
            public void onAfter() {

                mView.hideLoading();
            }

        };
        linkedList.add(mSubscriber);
        RetrofitEngine.getInstence().API().showRoomSendOrder(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(mSubscriber);
    }

    @Override
    public void modifySendOrder(Map<String, String> map) {
        // The status change answers through MsgSubscriber's String, which is toasted after
        // modifySendOrderSuccess has run.
        MsgSubscriber mSubscriber = new MsgSubscriber() {
            @Override
            public void onSuccess(String bean) {
                mView.modifySendOrderSuccess();
                mView.msgToast(bean);
            }

            @Override
            public void onCodeError(int code, String msg) {

                mView.showErrorToast(msg);
            }

            @Override
            public void onHttpError(ApiException e) {
                mView.showErrorToast(e.getMessage());
            }

            @Override
            public void onAfter() {

                mView.hideLoading();
            }

        };
        linkedList.add(mSubscriber);
        RetrofitEngine.getInstence().API().modifySendOrderStatus(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(mSubscriber);
    }
}
