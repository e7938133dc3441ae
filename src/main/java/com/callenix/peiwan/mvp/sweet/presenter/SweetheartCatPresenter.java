/*
 * Makes three independent network calls for a SweetheartCatView: loading activity info, placing a
 * stake and fetching a result. Each method takes a caller-built map and registers a
 * ModelSubscriber in the inherited linkedList. It then runs the request on the io scheduler and
 * delivers the success or error callback on the Android main thread. No state is kept between
 * calls, so any order between them is left to the caller.
 */
package com.callenix.peiwan.mvp.sweet.presenter;

import com.callenix.baselibrary.base.BasePresenter;
import com.callenix.baselibrary.retrofit.exception.ApiException;
import com.callenix.peiwan.mvp.sweet.bean.StakeBean;
import com.callenix.peiwan.mvp.sweet.bean.SweetHeartResultBean;
import com.callenix.peiwan.mvp.sweet.bean.SweetheartCatBean;
import com.callenix.peiwan.mvp.sweet.contract.SweetheartCatContract;
import com.callenix.peiwan.net.RetrofitEngine;
import com.callenix.peiwan.net.subscreber.ModelSubscriber;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class SweetheartCatPresenter extends BasePresenter<SweetheartCatContract.SweetheartCatView> implements SweetheartCatContract.SweetheartCatPresenter {
    public SweetheartCatPresenter(SweetheartCatContract.SweetheartCatView view) {
        super(view);
    }

    @Override
    public void loadData(Map<String, String> map) {

        // Both failure kinds go to loadFail. A server error passes its own message, and a
        // transport failure passes the exception's message.
        ModelSubscriber<SweetheartCatBean> modelSubscriber = new ModelSubscriber<SweetheartCatBean>() {
            @Override
            public void onSuccess(SweetheartCatBean data) {
                mView.loadSuccess(data);
            }

            @Override
            public void onCodeError(int code, String errorMsg) {
                mView.loadFail(errorMsg);
            }

            @Override
            public void onHttpError(ApiException e) {
                mView.loadFail(e.getMessage());
            }
        };

        // The subscriber is registered before subscribing, as in the other two methods, so it is
        // in the base presenter's list from the start of the request.
        linkedList.add(modelSubscriber);

        // The map is sent to getActivityInfo exactly as given.
        // observeOn(AndroidSchedulers.mainThread()) ensures that loadSuccess and loadFail run
        // where views may be updated.
        RetrofitEngine.getInstence().API()
                .getActivityInfo(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(modelSubscriber);
    }

    /**
     * This method differs from the other two in one way: a transport failure reports the fixed
     * text 网络异常 (network error) rather than e.getMessage().
     */
    @Override
    public void stake(Map<String, String> map) {
        ModelSubscriber<StakeBean> modelSubscriber = new ModelSubscriber<StakeBean>() {
            @Override
            public void onSuccess(StakeBean data) {
                mView.stakeSuccess(data);
            }

            @Override
            public void onCodeError(int code, String errorMsg) {
                mView.stakeError(errorMsg);
            }

            @Override
            public void onHttpError(ApiException e) {
                mView.stakeError("网络异常");
            }
        };

        linkedList.add(modelSubscriber);

        RetrofitEngine.getInstence().API()
                .setStake(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(modelSubscriber);
    }

    /**
     * The map is sent to getResult unchanged. The parsed SweetHeartResultBean reaches the view
     * through getResultSuccess, and either failure kind passes its message to getResultError.
     */
    @Override
    public void getResult(Map<String, String> map) {

        ModelSubscriber<SweetHeartResultBean> modelSubscriber = new ModelSubscriber<SweetHeartResultBean>() {
            @Override
            public void onSuccess(SweetHeartResultBean data) {
                mView.getResultSuccess(data);
            }

            @Override
            public void onCodeError(int code, String errorMsg) {
                mView.getResultError(errorMsg);
            }

            @Override
            public void onHttpError(ApiException e) {
                mView.getResultError(e.getMessage());
            }
        };

        linkedList.add(modelSubscriber);

        RetrofitEngine.getInstence().API()
                .getResult(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(modelSubscriber);
    }

}
