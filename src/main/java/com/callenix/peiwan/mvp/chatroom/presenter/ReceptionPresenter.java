/*
 * Chat-room lobby requests: the gift list, roomCollect and a check on whether a red packet has
 * already been picked. getGiftList and collectRoom pass the caller's map straight to the API and
 * route results to paired success and fail view callbacks, and neither touches loading.
 * checkIsPick shows loading, subscribes with plain Consumers on the raw JsonObject and reads its
 * code field to choose which onCheckRedPacket overload to call. Requests run on the io scheduler,
 * and results arrive on the Android main thread.
 */
package com.callenix.peiwan.mvp.chatroom.presenter;

import android.util.Log;

import com.callenix.baselibrary.base.BasePresenter;
import com.callenix.baselibrary.retrofit.exception.ApiException;
import com.callenix.peiwan.mvp.chatroom.bean.GiftListBean;
import com.callenix.peiwan.mvp.chatroom.bean.RedPacketMessageBean;
import com.callenix.peiwan.mvp.chatroom.bean.RedPacketPickBean;
import com.callenix.peiwan.mvp.chatroom.contract.ReceptionContract;
import com.callenix.peiwan.net.RetrofitEngine;
import com.callenix.peiwan.net.subscreber.ModelSubscriber;
import com.callenix.peiwan.net.subscreber.MsgSubscriber;
import com.callenix.peiwan.util.LoginUtils;
import com.google.gson.JsonObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class ReceptionPresenter extends BasePresenter<ReceptionContract.ReceptionView> implements ReceptionContract.ReceptionPresenter {

    public ReceptionPresenter(ReceptionContract.ReceptionView view) {
        super(view);
    }

    @Override
    public void getGiftList(Map<String, String> map) {

        ModelSubscriber subscriber = new ModelSubscriber<GiftListBean>() {
            @Override
            public void onSuccess(GiftListBean data) {
                mView.onGiftListSuccess(data);
            }

            @Override
            public void onCodeError(int status, String msg) {
                mView.onGiftListFail(msg + status);
            }

            @Override
            public void onHttpError(ApiException e) {
                mView.onGiftListFail(e.toString());
            }

            // onAfter is left empty, so the gift list request never changes the loading state.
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

    /**
     * The success payload string is ignored, so the view only learns that the call succeeded.
     */
    @Override
    public void collectRoom(Map<String, String> map) {
        MsgSubscriber subscriber = new MsgSubscriber() {
            @Override
            public void onSuccess(String data) {
                mView.onCollectRoomSuccess();
            }

            @Override
            public void onCodeError(int status, String msg) {
                mView.onCollectRoomFail(msg);
            }

            @Override
            public void onHttpError(ApiException e) {
                mView.onCollectRoomFail(e.getMessage());
            }
        };
        linkedList.add(subscriber);
        RetrofitEngine.getInstence().API()
                .roomCollect(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * avatar and bean are not sent to the server; they are handed back to the view unchanged so it
     * can act on the packet it asked about.
     */
    @Override
    public void checkIsPick(Map<String, String> map, String avatar, RedPacketMessageBean bean) {
        mView.showLoading();
        // This chain subscribes with bare Consumers rather than a ModelSubscriber, so it is not
        // added to linkedList and the code field is examined by hand.
        RetrofitEngine.getInstence().API()
                .checkIsPick(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<JsonObject>() {
                    @Override
                    public void accept(JsonObject object) throws Exception {
                        Log.e("接待大厅", "accept: "+object.toString() );
                        mView.hideLoading();
                        // Codes 1 and 3 both take the already-picked path, and any other code,
                        // such as 0 or 2, goes to the else branch.
                        if (object.get("code").getAsInt() == 1 || object.get("code").getAsInt() == 3) { // 领过
                            // The JSON is serialized back to a string and given to
                            // RedPacketPickBean's String constructor to build the typed body.
                            RedPacketPickBean body = new RedPacketPickBean(object.toString());
                            Log.e("接待大厅", "已经有人领过红包: "+object.toString());
                            boolean isPick = false;
                            if(body.data.pickLists != null) {
                                // The loop never breaks, so it scans every entry and isPick ends
                                // true if any tUid equals the logged-in uid; e.g. tUids "7" and
                                // "9" with uid "9" give true.
                                for (RedPacketPickBean.DataBean.PickListsBean listsBean : body.data.pickLists) {
                                    if (listsBean.tUid.equals(LoginUtils.getUid())){
                                        isPick = true;
                                    }
                                }
                            }
                            // This overload takes the pick flag and the parsed body, while the
                            // else branch uses the count overload.
                            mView.onCheckRedPacket(isPick, body, bean);
                        } else { // 没有领过
                            Log.e("接待大厅", "没有人领过红包: "+object.toString());
                            // redNum arrives as a string and is converted with Integer.valueOf, so
                            // "3" becomes 3; a non-numeric value throws inside accept, and RxJava
                            // routes that to the error Consumer below.
                            String redNum = object.get("redNum").getAsString();
                            if(redNum != null) {
                                mView.onCheckRedPacket(Integer.valueOf(redNum), avatar, bean);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Any failure reaches the view through the same count overload as the
                        // not-picked path, with the count set to 0.
                        mView.hideLoading();
                        Log.e("接待大厅", "检查红包异常: "+throwable);
                        mView.onCheckRedPacket(0, avatar, bean);
                    }
                });
    }
}
