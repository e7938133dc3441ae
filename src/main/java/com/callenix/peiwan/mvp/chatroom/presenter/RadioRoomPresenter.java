/*
 * Drives a radio chat room: it checks red-packet pick state, runs two guard checks that differ
 * only in their view callbacks, and loads a user's guards. It also notifies the server when the
 * host goes on mic and opens or closes mic seats. The HTTP calls run on the io scheduler and
 * report on the Android main thread, and subscriber-based calls register their subscriber in the
 * inherited linkedList. Seat changes go over the WebSocket connection instead of HTTP.
 */
package com.callenix.peiwan.mvp.chatroom.presenter;

import android.util.Log;

import com.callenix.baselibrary.base.BasePresenter;
import com.callenix.baselibrary.retrofit.exception.ApiException;
import com.callenix.peiwan.mvp.chatroom.bean.GuardCheckBean;
import com.callenix.peiwan.mvp.chatroom.bean.MemberInfo;
import com.callenix.peiwan.mvp.chatroom.bean.RedPacketMessageBean;
import com.callenix.peiwan.mvp.chatroom.bean.RedPacketPickBean;
import com.callenix.peiwan.mvp.chatroom.bean.UserAllGuards;
import com.callenix.peiwan.mvp.chatroom.contract.RadioRoomContract;
import com.callenix.peiwan.IApp;
import com.callenix.peiwan.net.RetrofitEngine;
import com.callenix.peiwan.socket.SocketAction;
import com.callenix.peiwan.socket.WebSocketManage;
import com.callenix.peiwan.socket.request.BaseSocketRequest;
import com.callenix.peiwan.socket.requestbean.MicLocationOperation;
import com.callenix.peiwan.net.subscreber.ArraySubscriber;
import com.callenix.peiwan.util.LoginUtils;
import com.google.gson.JsonObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RadioRoomPresenter extends BasePresenter<RadioRoomContract.RadioRoomView> implements RadioRoomContract.RadioRoomPresenter {

    public RadioRoomPresenter(RadioRoomContract.RadioRoomView homeVoiceView) {
        super(homeVoiceView);
    }

    @Override
    public void checkIsPick(Map<String,String> data , String avatar, RedPacketMessageBean redPacketBean) {

        // Same flow as the play-room check: codes 1 and 3 yield the pick record plus whether the
        // logged-in uid is in it. Other codes yield the redNum count, and a failure yields count
        // 0.
        mView.showLoading();

        RetrofitEngine.getInstence().API().checkIsPick(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<JsonObject>() {
            @Override
            public void accept(JsonObject jsonObject) throws Exception {
                Log.e("接待大厅" , "accept: "+jsonObject.toString());
                mView.hideLoading();
                if (jsonObject.get("code").getAsInt() == 1 || jsonObject.get("code").getAsInt() == 3) {
                    RedPacketPickBean redPacketPickBean = new RedPacketPickBean(jsonObject.toString());
                    Log.e("接待大厅","已经有人领过红包: "+jsonObject.toString());
                    boolean isPicked = false;
                    if (redPacketPickBean.data.pickLists!= null){
                        List<RedPacketPickBean.DataBean.PickListsBean> pickListsBeans = redPacketPickBean.data.pickLists;
                        for (RedPacketPickBean.DataBean.PickListsBean pickListsBean : pickListsBeans ){
                            // isPicked is never reset inside the loop, so any matching entry
                            // leaves it true.
                            if (pickListsBean.tUid.equals(LoginUtils.getUid())){
                                isPicked = true ;
                            }
                        }
                    }
                    mView.onCheckRedPacket(isPicked,redPacketPickBean , redPacketBean);
                }else {
                    Log.e("接待大厅","没有人领过红包: "+jsonObject.toString());
                    String num = jsonObject.get("redNum").getAsString();
                    if (num != null) {
                        mView.onCheckRedPacket(Integer.valueOf(num),avatar,redPacketBean);
                    }
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                mView.hideLoading();
                Log.e("接待大厅","检查红包异常: "+throwable);
                mView.onCheckRedPacket(0,avatar,redPacketBean);
            }
        });

    }

    /**
     * memberInfo is final so the anonymous subscriber can capture it and pass the same object back
     * unchanged with the result list.
     */
    @Override
    public void hostCheck(Map<String, String> data, final MemberInfo memberInfo) {

        mView.showLoading();

        // The spinner from showLoading is hidden in onAfter. Errors both toast and call hostFail,
        // so the view gets a failure callback as well as the message.
        ArraySubscriber subscriber  = new ArraySubscriber<GuardCheckBean>(){

            @Override
            public void onAfter() {
                mView.hideLoading();
            }

            @Override
            public void onSuccess(List<GuardCheckBean> value) {
                mView.hostCheckSuccess(value, memberInfo);
            }

            @Override
            public void onNoData() {
                mView.hostCheckNoData();
            }

            @Override
            public void onCodeError(int code, String msg) {
                mView.showErrorToast(msg);
                mView.hostFail(msg);
            }

            @Override
            public void onHttpError(ApiException value) {
                mView.showErrorToast(value.getMessage());
                mView.hostFail(value.getMessage());
            }
        } ;
        linkedList.add(subscriber);
        RetrofitEngine.getInstence().API().guardCheck(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    /**
     * Hits the same guardCheck endpoint as hostCheck with the caller's map; only the view
     * callbacks differ, and no member is carried along.
     */
    @Override
    public void shangmaiCheck(Map<String, String> data) {

        mView.showLoading();

        ArraySubscriber subscriber  = new ArraySubscriber<GuardCheckBean>(){

            @Override
            public void onAfter() {
                mView.hideLoading();
            }

            @Override
            public void onSuccess(List<GuardCheckBean> value) {
                mView.shangmaiCheckSuccess(value);
            }

            @Override
            public void onNoData() {
                mView.shangmaiCheckNoData();
            }

            @Override
            public void onCodeError(int code, String msg) {
                mView.showErrorToast(msg);
                mView.shangmaiCheckFail(msg);
            }

            @Override
            public void onHttpError(ApiException value) {
                mView.showErrorToast(value.getMessage());
                mView.shangmaiCheckFail(value.getMessage());
            }
        } ;
        linkedList.add(subscriber);
        RetrofitEngine.getInstence().API().guardCheck(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);

    }

    @Override
    public void userAllGuards(Map<String, String> data) {
        // Unlike the two checks, no loading indicator is shown here, and an empty result calls
        // nothing on the view because onNoData is empty.
        ArraySubscriber subscriber = new ArraySubscriber<UserAllGuards>(){

            @Override
            public void onSuccess(List<UserAllGuards> value) {
                mView.allGuardsSuccess(value);
            }

            @Override
            public void onNoData() {

            }

            @Override
            public void onCodeError(int code, String msg) {
                mView.showErrorToast(msg);
            }

            @Override
            public void onHttpError(ApiException value) {
                mView.showErrorToast(value.getMessage());
            }
        } ;
        linkedList.add(subscriber);
        RetrofitEngine.getInstence().API().userAllGuards(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    /**
     * Uses a Retrofit Call with enqueue instead of an Rx stream, so it is not registered in
     * linkedList. Both callbacks are empty, so the response and any failure are discarded.
     */
    @Override
    public void hostUpMicNotice(Map<String, String> map) {
        RetrofitEngine.getInstence().API().radioHostUpMic(map).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }
        });
    }

    /**
     * Opens (option "1") or closes (option "2") a seat: sent on the socket as mic_location, and
     * the room's answer updates the closed seats.
     */
    @Override
    public void enableMicLocation(Map<String, String> map) {
        // option is tested with "1".equals, so a null or any other value, such as "2", sends
        // false; room_id and mic_location are passed through from the map as given.
        WebSocketManage.getInstance(IApp.getInstance().getContext()).send(new BaseSocketRequest(SocketAction.ACTION_MIC_LOCATION,
                new MicLocationOperation(map.get("room_id"), "1".equals(map.get("option")), map.get("mic_location"))));
    }

}
