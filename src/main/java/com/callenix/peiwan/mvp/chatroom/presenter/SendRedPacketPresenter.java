/*
 * Sends a red packet and reads the user's balance for the red-packet view. sendRedPacket posts the
 * caller's map to pushRedPacket and reports onSendSuccess or onSendFail. getMoney builds its own
 * request map holding only the login token and reports onGetMoneySuccess or onGetMoneyFail. Both
 * run the request on an io thread and deliver results on the main thread.
 */
package com.callenix.peiwan.mvp.chatroom.presenter;

import com.callenix.baselibrary.base.BasePresenter;
import com.callenix.baselibrary.retrofit.exception.ApiException;
import com.callenix.peiwan.bean.MoneyBean;
import com.callenix.peiwan.mvp.chatroom.bean.RedPacketSendBean;
import com.callenix.peiwan.mvp.chatroom.contract.SendRedPacketContract;
import com.callenix.peiwan.net.RetrofitEngine;
import com.callenix.peiwan.net.subscreber.ModelSubscriber;
import com.callenix.peiwan.util.LoginUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

/**
 * @描述 红包presenter
 */
public class SendRedPacketPresenter extends BasePresenter<SendRedPacketContract.View> implements SendRedPacketContract.Presenter {
    public SendRedPacketPresenter(SendRedPacketContract.View mView) {
        super(mView);
    }

    @Override
    public void sendRedPacket(Map<String, String> map) {
        mView.showLoading();
        // Both failure paths end in onSendFail. Only the network path puts 发送失败 in front of the
        // exception message; the code path passes the server message unchanged.
        ModelSubscriber mSubscriber = new ModelSubscriber<RedPacketSendBean>() {
            @Override
            public void onHttpError(ApiException e) {
                mView.onSendFail("发送失败" + e.getMessage());
            }

            @Override
            public void onSuccess(RedPacketSendBean bean) {
                mView.onSendSuccess(bean);
            }

            @Override
            public void onCodeError(int code, String msg) {
                mView.onSendFail(msg);
            }


        };

        linkedList.add(mSubscriber);
        RetrofitEngine.getInstence().API().pushRedPacket(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(mSubscriber);
    }

    @Override
    public void getMoney() {

        // The caller supplies no parameters, so the token from LoginUtils is the only entry sent
        // to getMoneyDiamond.
        Map<String, String> map = new HashMap<>();
        map.put("token", LoginUtils.getToken());
        // Balance results go to their own view callbacks, separate from onSendFail. A failure
        // carries the server message or the exception message.
        ModelSubscriber mSubscriber = new ModelSubscriber<MoneyBean>() {
            @Override
            public void onSuccess(MoneyBean bean) {
                mView.onGetMoneySuccess(bean);
            }

            @Override
            public void onCodeError(int code, String msg) {
                mView.onGetMoneyFail(msg);
            }

            @Override
            public void onHttpError(ApiException e) {
                mView.onGetMoneyFail(e.getMessage());
            }
        };
        RetrofitEngine.getInstence().API().getMoneyDiamond(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mSubscriber);
    }
}
