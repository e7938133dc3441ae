/*
 * Loads the voice room's game list in pages for the game settings view. refreshList and
 * loadMoreList send the same gameList request with the caller's map, and differ only in which view
 * callbacks they reach. Each call builds its own subscriber and adds it to the base presenter's
 * linkedList. It then subscribes on the io scheduler and takes results on the main thread. Server
 * code errors and HTTP errors both end as an ApiException for the view's fail callback, plus an
 * error toast.
 */
package com.callenix.peiwan.mvp.chatroom.presenter;

import com.callenix.baselibrary.base.BasePresenter;
import com.callenix.baselibrary.retrofit.exception.ApiException;
import com.callenix.peiwan.mvp.chatroom.bean.GameBean;
import com.callenix.peiwan.mvp.chatroom.contract.GameSettingContract;
import com.callenix.peiwan.net.RetrofitEngine;
import com.callenix.peiwan.net.subscreber.ArraySubscriber;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

/**
 * @Title: 语音房-游戏设置 p
 */
public class GameSettingPresenter extends BasePresenter<GameSettingContract.GameSettingView> implements GameSettingContract.GameSettingPresenter {

    public GameSettingPresenter(GameSettingContract.GameSettingView view) {
        super(view);
    }

    @Override
    public void refreshList(Map<String, String> map) {

        // Outcomes map to the refresh callbacks: a list goes to refreshSuccess, the no-data case
        // to refreshNoData, and both failure kinds to refreshFail.
        ArraySubscriber<GameBean> subscriber = new ArraySubscriber<GameBean>() {
            @Override
            public void onSuccess(List<GameBean> t) {
                mView.refreshSuccess(t);
            }

            @Override
            public void onNoData() {
                mView.refreshNoData();
            }

            @Override
            public void onCodeError(int code, String msg) {
                // A server code error is wrapped so the view gets one failure type. For example,
                // code 5 with message "busy" becomes ApiException(Throwable("busy"), 5), and the
                // toast shows "busy".
                mView.refreshFail(new ApiException(new Throwable(msg), code));
                mView.showErrorToast(msg);
            }

            @Override
            public void onHttpError(ApiException myexception) {
                mView.refreshFail(myexception);
                mView.showErrorToast(myexception.getMessage());
            }

        };
        linkedList.add(subscriber);
        RetrofitEngine.getInstence().API().gameList(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);

    }

    @Override
    public void loadMoreList(Map<String, String> map) {
        ArraySubscriber<GameBean> subscriber = new ArraySubscriber<GameBean>() {
            @Override
            public void onSuccess(List<GameBean> t) {
                mView.loadMoreSuccess(t);
            }

            @Override
            public void onNoData() {
                // For a further page, the no-data case is reported through loadMoreEnd rather than
                // as an empty state.
                mView.loadMoreEnd();
            }

            @Override
            public void onCodeError(int code, String msg) {
                // Same wrapping as in refreshList, but it goes to loadMoreFail, so the view can
                // keep the rows it already shows.
                mView.loadMoreFail(new ApiException(new Throwable(msg), code));
                mView.showErrorToast(msg);
            }

            @Override
            public void onHttpError(ApiException myexception) {
                mView.loadMoreFail(myexception);
                mView.showErrorToast(myexception.getMessage());
            }

        };

        linkedList.add(subscriber);

        RetrofitEngine.getInstence().API().gameList(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);


    }
}
