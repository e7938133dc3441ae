/*
 * Runs the private chat screen's server calls and reports each result to the view. chatReport and
 * receiveAdminGift each build a MsgSubscriber whose success, error-code and HTTP-error branches
 * call one view method. They add it to linkedList and subscribe with the request on the io
 * scheduler and the result on the main thread. loadInfo instead makes a blocking call inside
 * fromCallable and reads the JSON itself.
 */
package com.callenix.peiwan.mvp.chatsocket.presenter;

import com.callenix.baselibrary.base.BasePresenter;
import com.callenix.baselibrary.retrofit.exception.ApiException;
import com.callenix.peiwan.mvp.chatsocket.bean.ChatUserBean;
import com.callenix.peiwan.mvp.chatsocket.contract.ChattingContract;
import com.callenix.peiwan.net.RetrofitEngine;
import com.callenix.peiwan.net.subscreber.MsgSubscriber;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import org.json.JSONObject;

/**
 * 私聊页：对方资料（v2/checkId.json）、举报消息、领取管理员礼物。
 */
public class ChattingPresenter extends BasePresenter<ChattingContract.ChattingView> implements ChattingContract.ChattingPresenter {

    public ChattingPresenter(ChattingContract.ChattingView view) {
        super(view);
    }

    @Override
    public void chatReport(Map<String, String> parmas) {
        // Both failure kinds reach the view through chatReportFail with only a message; the code
        // from onCodeError is dropped.
        MsgSubscriber subscriber = new MsgSubscriber() {
            @Override
            public void onSuccess(String msg) {
                mView.chatReportSuccess(msg);
            }

            @Override
            public void onCodeError(int code, String msg) {
                mView.chatReportFail(msg);
            }

            @Override
            public void onHttpError(ApiException e) {
                mView.chatReportFail(e.getMessage());
            }
        };
        linkedList.add(subscriber);
        RetrofitEngine.getInstence().API().chatReport(parmas)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    /**
     * "position" is the list row to update, kept here and not sent; the view gets back the
     * message's chat_id and that position.
     */
    @Override
    public void receiveAdminGift(Map<String, String> parmas) {
        // chat_id is read, not removed, so it stays in the request.
        String chatId = parmas.get("chat_id");
        // For example {chat_id: "7", position: "3"} sends only chat_id and reports ("7", 3) on
        // success; with no position the row is 0.
        String position = parmas.remove("position");
        MsgSubscriber subscriber = new MsgSubscriber() {
            @Override
            public void onSuccess(String msg) {
                mView.adminGiftSuccess(msg, chatId, position == null ? 0 : Integer.parseInt(position));
            }

            @Override
            public void onCodeError(int code, String msg) {
                mView.adminGiftFail(msg);
            }

            @Override
            public void onHttpError(ApiException e) {
                mView.adminGiftFail(e.getMessage());
            }
        };
        linkedList.add(subscriber);
        RetrofitEngine.getInstence().API().adminGift(parmas)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    /**
     * Code "1" gives the peer's ChatUserBean from data; any other code goes to loadFail with msg.
     * The view is told on the main thread (a Call's own callback thread depends on the platform).
     */
    @Override
    public void loadInfo(Map<String, String> params) {
        // execute() blocks, so it runs inside fromCallable on the io scheduler; an exception from
        // the call, a null body or bad JSON reaches the error branch as loadFail with an empty
        // code.
        Observable.fromCallable(() -> new JSONObject(RetrofitEngine.getInstence().API().chatUserInfo(params).execute().body().string()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(json -> {
                    // optString gives an empty string for a missing code, so such a reply counts
                    // as failure.
                    if ("1".equals(json.optString("code"))) {
                        mView.loadSuccess(new ChatUserBean(json.getJSONObject("data")));
                    } else {
                        mView.loadFail(json.optString("code"), json.optString("msg"));
                    }
                }, e -> mView.loadFail("", e.getMessage()));
    }
}
