/*
 * Loads the home screen payload with one home request and splits the returned HomeBean into
 * separate view callbacks, one per section. The subscriber is added to the inherited linkedList
 * before subscribing. The request runs on an IO thread and its results are delivered on the
 * Android main thread. Both error paths reduce to loadFail with a message string.
 */
package com.callenix.peiwan.mvp.home.presenter;

import com.callenix.baselibrary.base.BasePresenter;
import com.callenix.baselibrary.retrofit.exception.ApiException;
import com.callenix.peiwan.mvp.home.bean.HomeBean;
import com.callenix.peiwan.mvp.home.contract.HomeContract;
import com.callenix.peiwan.net.RetrofitEngine;
import com.callenix.peiwan.net.subscreber.ModelSubscriber;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class HomePresenter extends BasePresenter<HomeContract.HomeView> implements HomeContract.HomePresenter {

    public HomePresenter(HomeContract.HomeView baseView) {
        super(baseView);
    }

    @Override
    public void loadData(Map<String, String> params) {
        ModelSubscriber<HomeBean> serviceBeanModelSubscriber = new ModelSubscriber<HomeBean>() {
            @Override
            public void onSuccess(HomeBean data) {
                // loadSuccess is called before any section check, so it fires even when every
                // section in the response is null.
                mView.loadSuccess();
                // Each section is checked on its own, and a null field skips only its own
                // callback. For example, a response with only slide set produces loadSuccess and
                // then bannerSuccess.
                if(data.getRank()!=null){
                    mView.rankSuccess(data.getRank());
                }
                if(data.getService()!= null){
                    mView.servicesSuccess(data.getService());
                }
                if(data.getSlide()!=null){
                    mView.bannerSuccess(data.getSlide());
                }
                if(data.getLove_wall()!= null){
                    mView.loveWallSuccess(data.getLove_wall());
                }
                if(data.getRoom_rank_info()!= null){
                    mView.roomInfoSuccess(data.getRoom_rank_info());
                }
                if(data.getUpgrade_info() != null){
                    mView.upGradInfoSuccess(data.getUpgrade_info());
                }
            }

            @Override
            public void onCodeError(int code, String message) {
                mView.loadFail(message);
            }

            @Override
            public void onHttpError(ApiException e) {
                // An HTTP error passes only the exception's message, so the view sees the same
                // string-based loadFail as for code errors.
                mView.loadFail(e.getMessage());
            }
        };
        linkedList.add(serviceBeanModelSubscriber);
        RetrofitEngine.getInstence().API().home(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(serviceBeanModelSubscriber);
    }
}
