/*
 * Fetches three kinds of item lists (prop, gift and VIP) and the user's info, and submits
 * exchanges, VIP code checks and VIP code use, reporting each outcome through SweetHeartMBKView
 * callbacks. The list loaders and getMyInfo send a caller-built map through RetrofitEngine's API,
 * with the call on the io scheduler and the callbacks on the Android main thread. The exchange and
 * VIP code methods build their own map around the login token and show a loading indicator. They
 * then go through AssistantGiftPresenter's shared apiService and apply helper. Every subscriber is
 * handed to the inherited linkedList, directly or through apply.
 */
package com.callenix.peiwan.mvp.sweet.presenter;

import android.text.TextUtils;

import com.callenix.baselibrary.base.BasePresenter;
import com.callenix.baselibrary.retrofit.exception.ApiException;
import com.callenix.peiwan.mvp.main.presenter.AssistantGiftPresenter;
import com.callenix.peiwan.mvp.sweet.bean.MyInfoBean;
import com.callenix.peiwan.mvp.sweet.bean.SweetMbkGiftListBean;
import com.callenix.peiwan.mvp.sweet.bean.SweetMbkPropListBean;
import com.callenix.peiwan.mvp.sweet.bean.SweetMbkVipListBean;
import com.callenix.peiwan.mvp.sweet.contract.SweetHeartMBKContract;
import com.callenix.peiwan.net.RetrofitEngine;
import com.callenix.peiwan.net.SchedulerTransformer;
import com.callenix.peiwan.net.subscreber.ArrayPageSubscriber;
import com.callenix.peiwan.net.subscreber.ModelSubscriber;
import com.callenix.peiwan.util.LoginUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SweetHeartMBKPresenter extends BasePresenter<SweetHeartMBKContract.SweetHeartMBKView> implements SweetHeartMBKContract.SweetHeartMBKPresenter {

    public SweetHeartMBKPresenter(SweetHeartMBKContract.SweetHeartMBKView view) {
        super(view);
    }

    /**
     * The caller supplies the whole request map and nothing is added to it here. This differs from
     * sweetExchange and the VIP code methods, which build their own map.
     */
    @Override
    public void getDeckOut(Map<String, String> map) {

        // ArrayPageSubscriber splits the outcome into four callbacks: a list, a separate no-data
        // case, a server error code and a transport failure. Both failure kinds end up in
        // getDeckOutError, so the view sees only a message and never the code.
        ArrayPageSubscriber<SweetMbkPropListBean> arrayPageSubscriber = new ArrayPageSubscriber<SweetMbkPropListBean>() {
            @Override
            public void onSuccess(List<SweetMbkPropListBean> data) {
                mView.getDeckOutSuccess(data);
            }

            @Override
            public void onNoData() {
                mView.getDeckOutNoData();
            }

            @Override
            public void onCodeError(int code, String errorMsg) {
                mView.getDeckOutError(errorMsg);
            }

            @Override
            public void onHttpError(ApiException e) {
                mView.getDeckOutError(e.getMessage());
            }
        };

        // The subscriber is added to the base presenter's linkedList before subscribe, so it is
        // already in that list when the request starts.
        linkedList.add(arrayPageSubscriber);

        // subscribeOn(Schedulers.io()) runs the request off the main thread, and
        // observeOn(AndroidSchedulers.mainThread()) delivers the callbacks on it. The mView calls
        // depend on this because they update views.
        RetrofitEngine.getInstence().API()
                .getProp(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(arrayPageSubscriber);
    }

    /**
     * Follows the same flow as getDeckOut, but calls the getGift endpoint and reports through the
     * gift callbacks.
     */
    @Override
    public void getGift(Map<String, String> map) {

        ArrayPageSubscriber<SweetMbkGiftListBean> arrayPageSubscriber = new ArrayPageSubscriber<SweetMbkGiftListBean>() {
            @Override
            public void onSuccess(List<SweetMbkGiftListBean> data) {
                mView.getGiftSuccess(data);
            }

            @Override
            public void onNoData() {
                mView.getGiftNoData();
            }

            @Override
            public void onCodeError(int code, String errorMsg) {
                mView.getGiftError(errorMsg);
            }

            @Override
            public void onHttpError(ApiException e) {
                mView.getGiftError(e.getMessage());
            }
        };

        linkedList.add(arrayPageSubscriber);

        RetrofitEngine.getInstence().API()
                .getGift(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(arrayPageSubscriber);
    }

    /**
     * Follows the same flow as getDeckOut, but calls the getVip endpoint and reports through the
     * VIP callbacks.
     */
    @Override
    public void getVip(Map<String, String> map) {

        ArrayPageSubscriber<SweetMbkVipListBean> arrayPageSubscriber = new ArrayPageSubscriber<SweetMbkVipListBean>() {
            @Override
            public void onSuccess(List<SweetMbkVipListBean> data) {
                mView.getVipSuccess(data);
            }

            @Override
            public void onNoData() {
                mView.getVipNoData();
            }

            @Override
            public void onCodeError(int code, String errorMsg) {
                mView.getVipError(errorMsg);
            }

            @Override
            public void onHttpError(ApiException e) {
                mView.getVipError(e.getMessage());
            }
        };

        linkedList.add(arrayPageSubscriber);

        RetrofitEngine.getInstence().API()
                .getVip(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(arrayPageSubscriber);
    }

    /**
     * Unlike the list loaders, a transport failure here reports the fixed text 网络异常 (network
     * error) instead of the exception's message, and there is no separate no-data callback.
     */
    @Override
    public void getMyInfo(Map<String, String> map) {
        ModelSubscriber<MyInfoBean> modelSubscriber = new ModelSubscriber<MyInfoBean>() {
            @Override
            public void onSuccess(MyInfoBean data) {
                mView.getMyInfoSuccess(data);
            }

            @Override
            public void onCodeError(int code, String errorMsg) {
                mView.getMyInfoError(errorMsg);
            }

            @Override
            public void onHttpError(ApiException e) {
                mView.getMyInfoError("网络异常");
            }
        };

        linkedList.add(modelSubscriber);

        RetrofitEngine.getInstence().API()
                .getMyInfo(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(modelSubscriber);
    }

    /**
     * exchangeID is sent as id. userID is optional, and TextUtils.isEmpty treats both null and ""
     * as absent, so when userID is "" the map carries only token and id, with no giveToId.
     */
    @Override
    public void sweetExchange(String exchangeID, String userID) {
        Map<String, String> map = new HashMap<>();
        map.put("token", LoginUtils.getToken());
        map.put("id", exchangeID);
        if(!TextUtils.isEmpty(userID)){
            map.put("giveToId", userID);
        }
        // showLoading is matched by a hideLoading in each of the three callbacks, so every outcome
        // that reaches a callback closes the indicator before reporting.
        mView.showLoading();
        // This path uses AssistantGiftPresenter's static apiService and SchedulerTransformer
        // rather than RetrofitEngine. apply takes linkedList together with the subscriber and
        // returns the object that subscribe receives.
        AssistantGiftPresenter.apiService.sweetExchange(map).compose(new SchedulerTransformer<>())
                .subscribe(AssistantGiftPresenter.apply(linkedList, new ModelSubscriber<String>() {
                    @Override
                    public void onHttpError(ApiException e) {
                        mView.hideLoading();
                        mView.exchangeError(e.getMessage());
                    }

                    @Override
                    public void onSuccess(String data) {
                        mView.hideLoading();
                        mView.exchangeSuccess(data);
                    }

                    @Override
                    public void onCodeError(int code, String errorMsg) {
                        mView.hideLoading();
                        mView.exchangeError(errorMsg);
                    }
                }));
    }

    /**
     * The raw ModelSubscriber ignores the response body, so success is reported only as
     * useVipCodeSuccess with no data. Both failure kinds go to showErrorToast.
     */
    @Override
    public void useVipCode(String code) {
        Map<String, String> map = new HashMap<>();
        map.put("token", LoginUtils.getToken());
        map.put("code", code);
        mView.showLoading();
        AssistantGiftPresenter.apiService.useVipCode(map).compose(new SchedulerTransformer<>())
                .subscribe(AssistantGiftPresenter.apply(linkedList, new ModelSubscriber() {
                    @Override
                    public void onHttpError(ApiException e) {
                        mView.hideLoading();
                        mView.showErrorToast(e.getMessage());
                    }

                    @Override
                    public void onSuccess(Object data) {
                        mView.hideLoading();
                        mView.useVipCodeSuccess();
                    }

                    @Override
                    public void onCodeError(int code, String errorMsg) {
                        mView.hideLoading();
                        mView.showErrorToast(errorMsg);
                    }
                }));
    }

    /**
     * code is final because the anonymous subscriber reads it in onSuccess and hands it back to
     * the view along with the result.
     */
    @Override
    public void checkVipCode(final String code) {
        Map<String, String> map = new HashMap<>();
        map.put("token", LoginUtils.getToken());
        map.put("code", code);
        mView.showLoading();
        AssistantGiftPresenter.apiService.checkVipCode(map).compose(new SchedulerTransformer<>())
                .subscribe(AssistantGiftPresenter.apply(linkedList, new ModelSubscriber<Map<String, String>>() {
                    @Override
                    public void onHttpError(ApiException e) {
                        mView.hideLoading();
                        mView.showErrorToast(e.getMessage());
                    }

                    @Override
                    public void onSuccess(Map<String, String> data) {
                        mView.hideLoading();
                        // The month value is the response's vip entry. If that key is absent,
                        // Map.get returns null and that null is passed on to checkVipCodeSuccess.
                        String month = data.get("vip");
                        mView.checkVipCodeSuccess(code, month);
                    }

                    // Inside this method the int parameter code shadows the entered String code.
                    // The server message is dropped, and the same fixed text, 兑换码输入错误！ (the
                    // exchange code was entered wrongly), is shown for every error code.
                    @Override
                    public void onCodeError(int code, String errorMsg) {
                        mView.hideLoading();
                        mView.showErrorToast("兑换码输入错误！");
                    }
                }));
    }
}
