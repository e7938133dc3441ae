/*
 * Loads the list of room hosts and adds or removes a host, each through its own RetrofitEngine
 * endpoint fed with the caller's map. refreshList, addHost and cancleHost each show a loading
 * indicator and build an anonymous subscriber whose onAfter hides it. Each then adds the
 * subscriber to linkedList from BasePresenter and subscribes with the request on an io thread and
 * callbacks on the main thread. The list load separates data, no data and failure. Adding and
 * cancelling report success first and then show the server's message as a toast.
 */
package com.callenix.peiwan.mvp.chatroom.presenter;

import com.callenix.baselibrary.base.BasePresenter;
import com.callenix.baselibrary.retrofit.exception.ApiException;
import com.callenix.peiwan.mvp.chatroom.bean.SetHostBean;
import com.callenix.peiwan.mvp.chatroom.contract.SetHostContract;
import com.callenix.peiwan.net.RetrofitEngine;
import com.callenix.peiwan.net.subscreber.ArraySubscriber;
import com.callenix.peiwan.net.subscreber.MsgSubscriber;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

/**
 * @描述 设置主持
 */
public class SetHostPresenter extends BasePresenter<SetHostContract.View> implements SetHostContract.Persenter {
    public SetHostPresenter(SetHostContract.View mView) {
        super(mView);
    }


    @Override
    public void refreshList(Map<String, String> map) {
        mView.showLoading();
        // ArraySubscriber delivers either a List of SetHostBean to onSuccess or a call to
        // onNoData, and each of these maps to its own view method.
        ArraySubscriber mSubscriber = new ArraySubscriber<SetHostBean>() {
            @Override
            public void onSuccess(List<SetHostBean> beans) {
                mView.refreshSuccess(beans);
            }

            @Override
            public void onNoData() {
                mView.refreshNoData();
            }


            @Override
            public void onCodeError(int code, String msg) {
                // Wraps the server message and code in an ApiException so refreshFail takes one
                // type for both failure kinds. For example, msg "denied" with code 403 arrives as
                // an ApiException built from a Throwable with message "denied" and code 403.
                mView.refreshFail(new ApiException(new Throwable(msg), code));
            }

            @Override
            public void onAfter() {

                // Hides the indicator raised at the top of refreshList.
                mView.hideLoading();


            }

            @Override
            public void onHttpError(ApiException e) {
                mView.refreshFail(e);
            }
        };
        linkedList.add(mSubscriber);
        RetrofitEngine.getInstence().API().getHostList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(mSubscriber);
    }

    @Override
    public void loadMoreList(Map<String, String> map) {

    }

    @Override
    public void addHost(Map<String, String> map) {
        mView.showLoading();
        // On success addHostSuccess runs before the server's String is toasted. Both error paths
        // show a toast instead of calling refreshFail, so the list callbacks are not involved.
        MsgSubscriber mSubscriber = new MsgSubscriber() {
            @Override
            public void onSuccess(String bean) {
                mView.addHostSuccess();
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
        RetrofitEngine.getInstence().API().addHost(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(mSubscriber);
    }

    @Override
    public void cancleHost(Map<String, String> map) {
        mView.showLoading();
        // Same shape as addHost, but it calls the cancleHost endpoint and reports
        // cancleHostSuccess.
        MsgSubscriber mSubscriber = new MsgSubscriber() {
            @Override
            public void onSuccess(String bean) {
                mView.cancleHostSuccess();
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
        RetrofitEngine.getInstence().API().cancleHost(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(mSubscriber);
    }
}
