/*
 * Fetches three room rankings for the chat-room rank screen and hands each result to the view.
 * getGx and getMl share one flow and differ only in the endpoint (receptionContribute vs
 * receptionCharm) and the success callback. Both send the caller's token and uid, run the request
 * on the io scheduler and deliver on the Android main thread. getGuardList instead reads the token
 * from LoginUtils and goes through AssistantGiftPresenter's static apiService with
 * SchedulerTransformer. All three share one view, so loading indicators and refreshFail messages
 * from overlapping calls land on the same screen.
 */
package com.callenix.peiwan.mvp.chatroom.presenter;

import com.callenix.baselibrary.base.BasePresenter;
import com.callenix.baselibrary.retrofit.exception.ApiException;
import com.callenix.peiwan.mvp.chatroom.bean.GuardConfigCollection;
import com.callenix.peiwan.mvp.chatroom.bean.InnerRankList;
import com.callenix.peiwan.mvp.chatroom.contract.RankListContract;
import com.callenix.peiwan.mvp.main.presenter.AssistantGiftPresenter;
import com.callenix.peiwan.net.RetrofitEngine;
import com.callenix.peiwan.net.SchedulerTransformer;
import com.callenix.peiwan.net.subscreber.ArraySubscriber;
import com.callenix.peiwan.net.subscreber.ModelSubscriber;
import com.callenix.peiwan.util.LoginUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RankListPresenter extends BasePresenter<RankListContract.RankListView> implements RankListContract.RankListPresenter {
    public RankListPresenter(RankListContract.RankListView view) {
        super(view);
    }

    @Override
    public void getGx(String uid, String token) {
        // The uid argument travels under the room_id key, while the token is sent as given.
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("room_id", uid);
        // Loading is shown before the request is built and hidden in onAfter rather than in each
        // result callback.
        mView.showLoading();
        ModelSubscriber subscriber = new ModelSubscriber<InnerRankList>() {
            @Override
            public void onSuccess(InnerRankList data) {
                mView.getGxSuccess(data);
            }

            @Override
            public void onCodeError(int status, String msg) {
                // The status is appended straight onto the message with no separator, e.g. msg "no
                // data" with status 2 gives "no data2".
                mView.refreshFail(msg + status);
            }

            @Override
            public void onAfter() {
                mView.hideLoading();
            }

            @Override
            public void onHttpError(ApiException e) {
                mView.refreshFail(e.toString());
            }
        };
        // The subscriber is stored in the inherited linkedList before subscribing, alongside every
        // other request this presenter starts.
        linkedList.add(subscriber);
        RetrofitEngine.getInstence().API()
                .receptionContribute(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Same flow as getGx, but it hits receptionCharm and reports through getMlSuccess; failures
     * share refreshFail, so that callback alone does not tell the view which of the two failed.
     */
    @Override
    public void getMl(String uid, String token) {
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("room_id", uid);
        mView.showLoading();
        ModelSubscriber subscriber = new ModelSubscriber<InnerRankList>() {
            @Override
            public void onSuccess(InnerRankList data) {
                mView.getMlSuccess(data);
            }

            @Override
            public void onCodeError(int status, String msg) {
                mView.refreshFail(msg + status);
            }

            @Override
            public void onAfter() {
                mView.hideLoading();
            }

            @Override
            public void onHttpError(ApiException e) {
                mView.refreshFail(e.toString());
            }
        };
        linkedList.add(subscriber);
        RetrofitEngine.getInstence().API()
                .receptionCharm(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Here channel_id is sent under the uid key, and the token comes from LoginUtils rather than
     * from a parameter.
     */
    @Override
    public void getGuardList(String channel_id) {
        Map<String, String> map = new HashMap<>();
        map.put("token", LoginUtils.getToken());
        map.put("uid", channel_id);
        AssistantGiftPresenter.apiService.getRadioGuardList(map)
                .compose(new SchedulerTransformer<>())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        mView.showLoading();
                    }
                })
                .subscribe(new ArraySubscriber<GuardConfigCollection.GuardRecord>() {
                    // No onAfter is overridden here, so each of the four callbacks hides loading
                    // itself before reporting.
                    @Override
                    public void onHttpError(ApiException e) {
                        mView.hideLoading();
                        mView.refreshFail(e.getMessage());
                    }

                    @Override
                    public void onSuccess(List<GuardConfigCollection.GuardRecord> list) {
                        mView.hideLoading();
                        mView.getGuardListSuccess(list);
                    }

                    @Override
                    public void onNoData() {
                        mView.hideLoading();
                        mView.getGuardListSuccess(new ArrayList<GuardConfigCollection.GuardRecord>());
                    }

                    @Override
                    public void onCodeError(int status, String msg) {
                        mView.hideLoading();
                        // Unlike getGx, only the message is passed on and the status code is
                        // dropped.
                        mView.refreshFail(msg);
                    }
                });
    }
}
