/*
 * Observer for chat room list responses that can fire several callbacks for one code-1 response.
 * The room list goes to onSuccess or onNoData, and the advertising entry goes to onAdSuccess or
 * onAdFail. A non-empty banner list also goes to onBannerSuccess. Any other code skips all of
 * these and calls onCodeError.
 */
package com.callenix.peiwan.net.subscreber;

import com.callenix.baselibrary.retrofit.observer.BaseSubscriber;
import com.callenix.peiwan.mvp.chatroom.bean.AdvertisingBean;
import com.callenix.peiwan.mvp.chatroom.bean.BannerBean;
import com.callenix.peiwan.net.response.ChatRoomListResponse;

import java.util.List;

public abstract class ChatRoomListSubscriber<T> extends BaseSubscriber<ChatRoomListResponse<T>> {

    @Override
    public void onNext(ChatRoomListResponse<T> response) {
        super.onNext(response);
        if (response.getCode() == 1) {
            // The page wrapper and its room list must be non-null. An empty list still lets the ad
            // and banner checks below run.
            if (response.getData().getData().size() > 0) {
                onSuccess(response.getData().getData());
            } else {
                onNoData();
            }
            // Runs whatever the room list outcome was, so onNoData and onAdSuccess can both fire
            // for one response.
            if (response.getData().getAdvertising() != null) {
                onAdSuccess(response.getData().getAdvertising());
            }else {
                onAdFail();
            }
            // A null or empty banner list calls nothing, with no failure hook unlike the ad
            // branch.
            if (response.getData().getRoom_advertising()!=null&&response.getData().getRoom_advertising().size()>0){
                onBannerSuccess(response.getData().getRoom_advertising());
            }
        } else {
            onCodeError(response.getCode(), response.getMsg());
        }
    }

    public abstract void onSuccess(List<T> response);

    public abstract void onAdSuccess(AdvertisingBean t);

    public abstract void onAdFail();

    public abstract void onBannerSuccess(List<BannerBean> banner);

    public abstract void onNoData();

    public abstract void onCodeError(int code, String msg);
}
