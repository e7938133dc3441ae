/*
 * Serves the chat room gift dialog. It sends paid and free gifts, loads the gift list, bag items
 * and diamond balance, and fetches a member's info for a Consumer the caller supplies. Every
 * request builds an anonymous subscriber, adds it to the base presenter's linkedList before
 * subscribing, and delivers on the Android main thread. The two send methods show loading up front
 * and hide it in onAfter. On success, both hand the view the request map next to the server
 * result.
 */
package com.callenix.peiwan.mvp.chatroom.presenter;

import com.callenix.baselibrary.base.BasePresenter;
import com.callenix.baselibrary.retrofit.exception.ApiException;
import com.callenix.peiwan.bean.MoneyBean;
import com.callenix.peiwan.mvp.chatroom.bean.GiftListBean;
import com.callenix.peiwan.mvp.chatroom.bean.GiftSuccessBean;
import com.callenix.peiwan.mvp.chatroom.bean.LotteryBean;
import com.callenix.peiwan.mvp.chatroom.bean.MemberInfo;
import com.callenix.peiwan.mvp.chatroom.contract.GiftDialogContract;
import com.callenix.peiwan.net.RetrofitEngine;
import com.callenix.peiwan.net.subscreber.ArraySubscriber;
import com.callenix.peiwan.net.subscreber.ModelSubscriber;
import com.callenix.peiwan.util.LoginUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Description: 语音房送礼dialog p
 */
public class GiftDialogPresenter extends BasePresenter<GiftDialogContract.GiftDialogView> implements GiftDialogContract.GiftDialogPersenter {

    public GiftDialogPresenter(GiftDialogContract.GiftDialogView view) {
        super(view);
    }

    @Override
    public void sendGift(Map<String, String> map) {
        mView.showLoading();
        ModelSubscriber subscriber = new ModelSubscriber<GiftSuccessBean>() {

            @Override
            public void onSuccess(GiftSuccessBean t) {
                // The view gets the same map that was sent along with the result, so it can read
                // back the parameters of the send that succeeded.
                mView.sendGiftSuccess(t, map);
            }

            @Override
            public void onCodeError(int code, String msg) {
                //code=-9余额不足
                if (code == -9) {
                    mView.showBalanceNotEnough();
                } else {
                    // Every code other than -9 falls back to a toast of the server message.
                    mView.showErrorToast(msg);
                }
            }

            @Override
            public void onHttpError(ApiException myexception) {
                mView.showErrorToast(myexception.getMessage());
            }

            @Override
            public void onAfter() {

                // onAfter is the only callback here that hides the loading shown at the start of
                // sendGift.
                mView.hideLoading();
            }
        };

        linkedList.add(subscriber);
        // Sends subscribe on RxJava's single shared worker thread, not the io pool that the
        // loaders below use.
        RetrofitEngine.getInstence().API().sendGift(map).subscribeOn(Schedulers.single())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }


    /**
     * Same flow as sendGift, against the sendFreeGift endpoint. Here code -9 gets no special
     * handling, and every server error code becomes a plain toast.
     */
    public void sendFreeGift(Map<String, String> map) {
        mView.showLoading();
        ModelSubscriber subscriber = new ModelSubscriber<GiftSuccessBean>() {

            @Override
            public void onSuccess(GiftSuccessBean t) {
                mView.sendGiftSuccess(t, map);
            }

            @Override
            public void onCodeError(int code, String msg) {
                mView.showErrorToast(msg);
            }

            @Override
            public void onHttpError(ApiException myexception) {
                mView.showErrorToast(myexception.getMessage());
            }

            @Override
            public void onAfter() {

                mView.hideLoading();
            }
        };
        linkedList.add(subscriber);
        RetrofitEngine.getInstence().API().sendFreeGift(map).subscribeOn(Schedulers.single())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    @Override
    public void getGift(Map<String, String> map) {
        ModelSubscriber subscriber = new ModelSubscriber<GiftListBean>() {

            @Override
            public void onSuccess(GiftListBean t) {
                mView.getGiftSuccess(t);
            }

            @Override
            public void onCodeError(int code, String msg) {
                // The toast joins message and code with no separator. For example, message "fail"
                // and code 3 show as "fail3".
                mView.showErrorToast(msg + code);
            }

            @Override
            public void onHttpError(ApiException myexception) {
                // HTTP errors here show the exception's toString, while the other handlers in this
                // class use getMessage.
                mView.showErrorToast(myexception.toString());
            }

            // getGift never shows loading, so there is nothing to hide here.
            @Override
            public void onAfter() {

            }
        };

        linkedList.add(subscriber);
        RetrofitEngine.getInstence().API().getChatRoomGiftNew(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);


    }

    @Override
    public void getBagGift(Map<String, String> map) {
        // The no-data case goes to bagGiftNoData. Both failure kinds go to bagGiftFail with only a
        // message string, so this method shows no toast itself.
        ArraySubscriber<LotteryBean> subscriber = new ArraySubscriber<LotteryBean>() {
            @Override
            public void onSuccess(List<LotteryBean> t) {
                mView.bagGiftSuccess(t);
            }

            @Override
            public void onNoData() {
                mView.bagGiftNoData();
            }

            @Override
            public void onCodeError(int code, String msg) {
                mView.bagGiftFail(msg);
            }


            @Override
            public void onHttpError(ApiException myexception) {
                mView.bagGiftFail(myexception.getMessage());
            }
        };
        linkedList.add(subscriber);
        RetrofitEngine.getInstence().API().bagGift(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    @Override
    public void getBalance(Map<String, String> map) {
        // balanceSuccess is the only callback that receives data. Both kinds of failure surface
        // only as toasts.
        ModelSubscriber subscriber = new ModelSubscriber<MoneyBean>() {

            @Override
            public void onSuccess(MoneyBean t) {
                mView.balanceSuccess(t);
            }

            @Override
            public void onCodeError(int code, String msg) {
                mView.showErrorToast(msg);
            }

            @Override
            public void onHttpError(ApiException myexception) {
                mView.showErrorToast(myexception.getMessage());
            }
        };
        linkedList.add(subscriber);
        RetrofitEngine.getInstence().API().getMoneyDiamond(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);

    }

    /**
     * The request map is built here from the login token and the given uid. The result goes to the
     * Consumer passed in rather than to a view callback.
     */
    public void getMemberInfo(String uid, Consumer<MemberInfo> consumer) {
        ModelSubscriber subscriber = new ModelSubscriber<MemberInfo>() {

            @Override
            public void onSuccess(MemberInfo t) {
                // The member info is re-emitted through Observable.just, with subscription and
                // delivery both on the main thread. The consumer is therefore posted to run after
                // onSuccess returns, not inside it.
                Observable<MemberInfo> observable = Observable.just(t);
                observable
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(consumer);

            }

            @Override
            public void onCodeError(int code, String msg) {
                mView.showErrorToast(msg);
            }

            @Override
            public void onHttpError(ApiException myexception) {
                mView.showErrorToast(myexception.getMessage());
            }

            @Override
            public void onAfter() {
                mView.hideLoading();
            }
        };

        linkedList.add(subscriber);
        Map<String, String> map = new HashMap<>();
        map.put("token", LoginUtils.getToken());
        map.put("uid", uid);
        RetrofitEngine.getInstence().API().getMemberInfo(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }




}
