/*
 * Serves the chat room screen's network requests: collecting a room, gift and lottery lists,
 * drawing the lottery, week-star data, room configuration, member info, sending gifts and claiming
 * a share gift. Most methods follow the same pattern. They build a subscriber whose callbacks
 * forward the result or error text to mView, add it to the inherited linkedList, and then run the
 * API call on the io scheduler, observing on the main thread. getMemberInfo and getMemberInfoArray
 * also read and fill roomBean.member_list as a cache keyed by uid, so members already in it are
 * delivered without a request. getSharedGif uses the "chat_share" preference as a pending flag
 * that a successful claim resets.
 */
package com.callenix.peiwan.mvp.chatroom.presenter;

import android.util.Log;

import com.callenix.baselibrary.base.BasePresenter;
import com.callenix.baselibrary.retrofit.exception.ApiException;
import com.callenix.peiwan.Constants;
import com.callenix.peiwan.IApp;
import com.callenix.peiwan.mvp.chatroom.bean.GiftListBean;
import com.callenix.peiwan.mvp.chatroom.bean.GiftSuccessBean;
import com.callenix.peiwan.mvp.chatroom.bean.LotteryBean;
import com.callenix.peiwan.mvp.chatroom.bean.MemberInfo;
import com.callenix.peiwan.mvp.chatroom.bean.RoomBean;
import com.callenix.peiwan.mvp.chatroom.bean.RoomConfigBean;
import com.callenix.peiwan.mvp.chatroom.bean.WeekStarRedPeopleBean;
import com.callenix.peiwan.mvp.chatroom.contract.ChatRoomBaseContract;
import com.callenix.peiwan.mvp.main.presenter.AssistantGiftPresenter;
import com.callenix.peiwan.net.RetrofitEngine;
import com.callenix.peiwan.net.SchedulerTransformer;
import com.callenix.peiwan.net.response.ModelResponse;
import com.callenix.peiwan.net.subscreber.ArraySubscriber;
import com.callenix.peiwan.net.subscreber.ModelSubscriber;
import com.callenix.peiwan.net.subscreber.MsgSubscriber;
import com.callenix.peiwan.util.LoginUtils;
import com.callenix.peiwan.util.SharedPreferencesUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChatRoomBasePresenter extends BasePresenter<ChatRoomBaseContract.ChatRoomBaseView>
        implements ChatRoomBaseContract.ChatRoomBasePresenter {

    public ChatRoomBasePresenter(ChatRoomBaseContract.ChatRoomBaseView view) {
        super(view);
    }

    @Override
    public void collectRoom(Map<String, String> map) {
        // On success, the server message is toasted before collectSuccess is called. Both failure
        // paths show the same text as a toast and pass it to collectFail.
        MsgSubscriber subscriber = new MsgSubscriber() {
            @Override
            public void onSuccess(String message) {
                mView.msgToast(message);
                mView.collectSuccess();
            }

            @Override
            public void onCodeError(int code, String message) {
                mView.showErrorToast(message);
                mView.collectFail(message);
            }

            @Override
            public void onHttpError(ApiException e) {
                mView.showErrorToast(e.getMessage());
                mView.collectFail(e.getMessage());
            }
        };
        linkedList.add(subscriber);
        RetrofitEngine.getInstence().API()
                .roomCollect(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    @Override
    public void getGiftList(Map<String, String> map) {
        // When the app's room engine holds a current room, its room_id is written into the
        // caller's map, so the caller's map is changed too. With no current room, the map is sent
        // as given.
        if(IApp.getInstance().roomEngine.roomBean != null){
            map.put("room_id",IApp.getInstance().roomEngine.roomBean.room_id);
        }
        ModelSubscriber<GiftListBean> subscriber = new ModelSubscriber<GiftListBean>(){
            @Override
            public void onSuccess(GiftListBean bean) {
                mView.giftSuccess(bean);
            }

            @Override
            public void onCodeError(int code, String message) {
                // The code is appended straight after the message with no separator. For example,
                // message "fail" with code 3 gives "fail3".
                mView.giftFail(message + code);
            }

            @Override
            public void onHttpError(ApiException e) {
                mView.giftFail(e.toString());
            }

            // This method shows no loading indicator, so onAfter has nothing to hide.
            @Override
            public void onAfter() {
            }
        };
        linkedList.add(subscriber);
        RetrofitEngine.getInstence().API()
                .getChatRoomGiftNew(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    @Override
    public void loadLottery(Map<String, String> map) {
        // Parses the same GiftListBean as getGiftList, but from the getChatRoomGift endpoint. It
        // adds no room_id and reports through the loadLottery callbacks.
        ModelSubscriber<GiftListBean> subscriber = new ModelSubscriber<GiftListBean>(){
            @Override
            public void onSuccess(GiftListBean bean) {
                mView.loadLotterySuccess(bean);
            }

            @Override
            public void onCodeError(int code, String message) {
                mView.loadLotteryFail(message + code);
            }

            @Override
            public void onHttpError(ApiException e) {
                mView.loadLotteryFail(e.toString());
            }

            @Override
            public void onAfter() {
            }
        };
        linkedList.add(subscriber);
        RetrofitEngine.getInstence().API()
                .getChatRoomGift(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    @Override
    public void doLottery(Map<String, String> map) {
        // The draw result is a list of LotteryBean items.
        ArraySubscriber<LotteryBean> subscriber = new ArraySubscriber<LotteryBean>() {
            @Override
            public void onSuccess(List<LotteryBean> beanList) {
                mView.lotterySuccess(beanList);
            }

            // onNoData is reported to the view as a failure with a fixed Chinese message, not as
            // an empty success.
            @Override
            public void onNoData() {
                mView.lotteryFail("数据异常，抽奖失败");
            }

            @Override
            public void onCodeError(int code, String message) {
                mView.lotteryFail(message);
            }

            @Override
            public void onHttpError(ApiException e) {
                mView.lotteryFail(e.getMessage());
            }
        };
        linkedList.add(subscriber);
        RetrofitEngine.getInstence().API()
                .doLottery(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    @Override
    public void getWeekStar(Map<String, String> map) {
        // Only onNoData calls weekStarFail. A code error shows a toast instead, and an HTTP error
        // produces no view call.
        ArraySubscriber<WeekStarRedPeopleBean> subscriber = new ArraySubscriber<WeekStarRedPeopleBean>() {


            @Override
            public void onSuccess(List<WeekStarRedPeopleBean> beanList) {
                mView.weekStarSuccess(beanList);
            }

            @Override
            public void onNoData() {
                mView.weekStarFail();
            }

            @Override
            public void onCodeError(int code, String message) {
                mView.showErrorToast(message);
            }

            @Override
            public void onAfter() {

            }

            @Override
            public void onHttpError(ApiException e) {

            }
        };
        linkedList.add(subscriber);
        RetrofitEngine.getInstence().API()
                .getWeekStarInfo(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    @Override
    public void roomConfig(Map<String,String> map) {
        // One response drives several view updates in a set order: banner, fire value, recharge
        // state, bubble, then PK state.
        ModelSubscriber<RoomConfigBean> subscriber = new ModelSubscriber<RoomConfigBean>() {
            @Override
            public void onSuccess(RoomConfigBean bean) {
                Log.i("cyk","===="+bean.toString());
                mView.bannerSuccess(bean.getBanner());
                // The fire value is pushed only when the hot score is non-null and not equal to
                // "". Otherwise the view keeps whatever it showed before.
                if(bean.getHot_score_rooms()!=null&&!bean.getHot_score_rooms().equals("")){
                    mView.updateFireValue(bean.getHot_score_rooms());
                }

                mView.recharageValue(bean.getIs_consume());
                //更新气泡
                Constants.bubble =bean.getBubble();
                mView.onBubble(bean.getBubble());
                //显示PK
                mView.showPKTeamState(bean.joinState());
            }

            @Override
            public void onCodeError(int code, String message) {
                mView.showErrorToast(message);
            }

            @Override
            public void onHttpError(ApiException e) {
                mView.showErrorToast(e.getMessage());
            }
        };
        linkedList.add(subscriber);
        RetrofitEngine.getInstence().API()
                .roomBanner(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * roomBean and its member_list must be non-null. On a cache miss the member is fetched with
     * the token and uid and stored, then handed to consumer. On a code or HTTP error, consumer is
     * not called and only a toast appears.
     */
    @Override
    public void getMemberInfo(RoomBean roomBean, String uid, Consumer<MemberInfo> consumer) {
        if (roomBean.member_list.get(uid) == null) {
            ModelSubscriber<MemberInfo> subscriber = new ModelSubscriber<MemberInfo>() {

                @Override
                public void onSuccess(MemberInfo memberInfo) {
                    // The result is cached under the uid returned in memberInfo, not under the uid
                    // that was requested.
                    roomBean.member_list.put(memberInfo.uid, memberInfo);
                    // Delivering through Observable.just on the main thread makes consumer run on
                    // the UI thread, the same as in the cached branch.
                    Observable.just(memberInfo)
                            .subscribeOn(AndroidSchedulers.mainThread())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(consumer);
                }

                @Override
                public void onCodeError(int code, String message) {
                    mView.showErrorToast(message);
                }

                @Override
                public void onHttpError(ApiException e) {
                    mView.showErrorToast(e.getMessage());
                }

                @Override
                public void onAfter() {
                    // This method never calls showLoading itself, yet the subscriber hides loading
                    // when it finishes.
                    mView.hideLoading();
                }
            };
            linkedList.add(subscriber);
            Map<String,String> map = new HashMap<>();
            map.put("token",LoginUtils.getToken());
            map.put("uid",uid);
            RetrofitEngine.getInstence().API()
                    .getMemberInfo(map)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(subscriber);
        }else {
            // Cache hit: no request is made and loading is not touched. The cached member is
            // passed to consumer on the main thread.
            Observable.just(roomBean.member_list.get(uid))
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(consumer);
        }
    }

    /**
     * Builds one observable per uid and merges them, so consumer is called once for each member
     * that resolves. Cached members are wrapped as a response object, and missing ones are
     * fetched. Unlike the other request methods, this one is not part of the contract interface.
     */
    public void getMemberInfoArray(final RoomBean roomBean, String[] uids, final Consumer<MemberInfo> consumer) {

        List<Observable<ModelResponse<MemberInfo>>> observableList = new ArrayList<>();
        // Sources are added in uids order, but merging emits each one as it completes. For uids a
        // and b with only a cached, a is likely delivered first however the list is ordered.
        for (String uid : uids) {
            MemberInfo memberInfo = roomBean.member_list.get(uid);
            Observable<ModelResponse<MemberInfo>> observable;
            if (memberInfo != null) {
                observable = Observable.just(memberInfo)
                        .map(new Function<MemberInfo, ModelResponse<MemberInfo>>() {
                            @Override
                            public ModelResponse<MemberInfo> apply(MemberInfo memberInfo) throws Exception {
                                // The wrapper carries code 1, status true, an empty msg and the
                                // cached member as data.
                                ModelResponse<MemberInfo> modelResponse = new ModelResponse<>();
                                modelResponse.setCode(1);
                                modelResponse.setData(memberInfo);
                                modelResponse.setMsg("");
                                modelResponse.setStatus(true);
                                return modelResponse;
                            }
                        });
            } else {
                Map<String, String> map = new HashMap<>();
                map.put("token", LoginUtils.getToken());
                map.put("uid", uid);
                // Missing members are fetched through AssistantGiftPresenter's static apiService
                // and SchedulerTransformer rather than through RetrofitEngine.
                observable = AssistantGiftPresenter.apiService.getMemberInfo(map)
                        .compose(new SchedulerTransformer<>());
            }
            observableList.add(observable);
        }
        // The array is sized to uids.length, which equals the list size, so toArray fills it in
        // place. An empty uids array gives an empty merge that completes without calling consumer.
        Observable[] observables = new Observable[uids.length];
        observableList.toArray(observables);

        // cached members and fetched ones are delivered through the same subscriber
        Observable result = Observable.mergeArrayDelayError(observables);
        result.subscribe(AssistantGiftPresenter.apply(linkedList,new ModelSubscriber<MemberInfo>() {
            @Override
            public void onHttpError(ApiException e) {
                mView.showErrorToast(e.getMessage());
            }

            @Override
            public void onSuccess(MemberInfo memberInfo) {
                // Every delivered member, cached ones included, is written back under its own uid.
                roomBean.member_list.put(memberInfo.uid, memberInfo);
                // An exception thrown by consumer is caught and printed here, so it does not
                // propagate out of onSuccess.
                try {
                    consumer.accept(memberInfo);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onCodeError(int code, String message) {
                mView.showErrorToast(message);
            }
        }));
    }

    @Override
    public void sendGift(Map<String, String> map) {
        // Loading stays visible until onAfter hides it.
        mView.showLoading();
        ModelSubscriber<GiftSuccessBean> subscriber = new ModelSubscriber<GiftSuccessBean>() {

            @Override
            public void onSuccess(GiftSuccessBean memberInfo) {
                // The GiftSuccessBean from the server is passed to the view unchanged.
                mView.sendGiftSuccess(memberInfo);
            }

            @Override
            public void onCodeError(int code, String message) {
                mView.showErrorToast(message);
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
        linkedList.add(subscriber);
        RetrofitEngine.getInstence().API()
                .sendGift(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    @Override
    public void getSharedGif() {
        // The "chat_share" preference works as a pending flag. When it is 0, or absent and so
        // defaulting to 0, the method returns before showing loading or sending anything.
        if (SharedPreferencesUtils.getInstance(IApp.getApplication()).get("chat_share", 0) == 0) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("token", LoginUtils.getToken());
        // The "chat_share" code is the parameter that selects this gift in the getNodeGift
        // request.
        map.put("code", "chat_share");
        mView.showLoading();
        MsgSubscriber subscriber = new MsgSubscriber() {
            @Override
            public void onSuccess(String message) {
                // The flag is reset only on success, so the next call returns early. After a
                // failure it stays set, and a later call tries again.
                SharedPreferencesUtils.getInstance(IApp.getApplication()).put("chat_share", 0);
                mView.getSharedGiftSuccess();
            }

            @Override
            public void onCodeError(int code, String message) {
                mView.showErrorToast(message);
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
        linkedList.add(subscriber);
        RetrofitEngine.getInstence().API()
                .getNodeGift(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

}
