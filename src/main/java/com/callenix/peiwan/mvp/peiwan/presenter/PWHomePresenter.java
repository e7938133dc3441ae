/*
 * Loads a profile's home info and follows or unfollows that profile for one view. Each request
 * builds a subscriber, records it in the inherited linkedList, then runs on the io scheduler with
 * callbacks on the Android main thread. loadContent shows no loading indicator. The follow calls
 * show one and hide it in their own onAfter.
 */
package com.callenix.peiwan.mvp.peiwan.presenter;

import com.callenix.baselibrary.base.BasePresenter;
import com.callenix.baselibrary.retrofit.exception.ApiException;
import com.callenix.peiwan.mvp.peiwan.bean.PWHomeInfoBean;
import com.callenix.peiwan.mvp.peiwan.contract.PWHomeContract;
import com.callenix.peiwan.net.RetrofitEngine;
import com.callenix.peiwan.net.subscreber.ModelSubscriber;
import com.callenix.peiwan.net.subscreber.MsgSubscriber;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class PWHomePresenter extends BasePresenter<PWHomeContract.PWHomeView> implements PWHomeContract.PWHomePresenter {

    public PWHomePresenter(PWHomeContract.PWHomeView view) {
        super(view);
    }

    @Override
    public void loadContent(Map<String, String> params) {

        // No showLoading here and no onAfter override, so this request never touches the loading
        // indicator.
        ModelSubscriber subscriber = new ModelSubscriber<PWHomeInfoBean>() {

            @Override
            public void onSuccess(PWHomeInfoBean model) {
                mView.loadSuccess(model);
            }

            @Override
            public void onCodeError(int errorCode, String msg) {
                // A server error code both shows a toast and reports loadFail with the same
                // message.
                mView.showErrorToast(msg);
                mView.loadFail(msg);
            }

            @Override
            public void onHttpError(ApiException e) {
                // A transport failure passes the whole exception to the view without a toast.
                mView.loadError(e);
            }
        };
        linkedList.add(subscriber);
        RetrofitEngine.getInstence().API()
                .getPWHomeInfo(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    @Override
    public void addFollow(Map<String, String> params) {
        mView.showLoading();
        // MsgSubscriber delivers the server's message string instead of a model object. On success
        // that message is shown after the follow state is updated.
        MsgSubscriber subscriber = new MsgSubscriber() {
            @Override
            public void onSuccess(String msg) {
                mView.addFollowSuccess();
                mView.msgToast(msg);
            }

            @Override
            public void onCodeError(int errorCode, String msg) {
                mView.showErrorToast(msg);
            }

            @Override
            public void onHttpError(ApiException e) {
                mView.showErrorToast(e.getMessage());
            }

            @Override
            public void onAfter() {
                // Overrides onAfter without calling the base onAfter. It only hides the loading
                // indicator shown above.
                mView.hideLoading();
            }
        };
        linkedList.add(subscriber);
        RetrofitEngine.getInstence().API()
                .addFollow(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    @Override
    public void cancelFollow(Map<String, String> params) {
        mView.showLoading();
        // Same shape as addFollow: on success, cancelFollowSuccess is called and then the server
        // message is toasted, and both error paths only toast.
        MsgSubscriber subscriber = new MsgSubscriber() {
            @Override
            public void onSuccess(String msg) {
                mView.cancelFollowSuccess();
                mView.msgToast(msg);
            }

            @Override
            public void onCodeError(int errorCode, String msg) {
                mView.showErrorToast(msg);
            }

            @Override
            public void onHttpError(ApiException e) {
                mView.showErrorToast(e.getMessage());
            }

            @Override
            public void onAfter() {
                // Like addFollow, this skips the base onAfter and only closes the loading
                // indicator.
                mView.hideLoading();
            }
        };
        linkedList.add(subscriber);
        RetrofitEngine.getInstence().API()
                .cancelFollow(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
}
