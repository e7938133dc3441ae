/*
 * Sends a cancel request through cancelFlashOrder and reports the outcome to the view. A
 * MsgSubscriber delivers the response string on success. Failures go to CanselOrderFail as a
 * string. The subscriber is added to the inherited linkedList before the IO-thread request is
 * subscribed, with the callbacks observed on the main thread.
 */
package com.callenix.peiwan.mvp.home.presenter;

import com.callenix.baselibrary.base.BasePresenter;
import com.callenix.baselibrary.retrofit.exception.ApiException;
import com.callenix.peiwan.mvp.home.contract.InviteCanselOrderContract;
import com.callenix.peiwan.net.RetrofitEngine;
import com.callenix.peiwan.net.subscreber.MsgSubscriber;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class InviteCanselOrderPresenter extends BasePresenter<InviteCanselOrderContract.InviteCanselOrderView> implements InviteCanselOrderContract.InviteCanselOrderPresenter {

    public InviteCanselOrderPresenter(InviteCanselOrderContract.InviteCanselOrderView baseView) {
        super(baseView);
    }

    @Override
    public void CanselOrder(Map<String, String> param) {
        MsgSubscriber msgSubscriber = new MsgSubscriber() {
            @Override
            public void onSuccess(String data) {
                // The success string from MsgSubscriber is passed to the view unchanged.
                mView.CanselOrderSuccess(data);
            }

            @Override
            public void onCodeError(int code, String message) {
                mView.CanselOrderFail(message);
            }

            @Override
            public void onHttpError(ApiException e) {
                // Unlike a code error, which forwards the server's message, an HTTP error ignores
                // the exception and always passes the same fixed string.
                mView.CanselOrderFail("网络异常");
            }
        };
        linkedList.add(msgSubscriber);
        RetrofitEngine.getInstence().API().cancelFlashOrder(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(msgSubscriber);
    }
}
