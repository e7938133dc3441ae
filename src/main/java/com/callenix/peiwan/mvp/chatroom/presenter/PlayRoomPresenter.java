/*
 * Checks a red packet's pick state for the play room and tells the view either the pick record or
 * the remaining count. The call subscribes with plain Consumer callbacks rather than a project
 * subscriber. For that reason the loading spinner is hidden by hand in both the success consumer
 * and the error consumer.
 */
package com.callenix.peiwan.mvp.chatroom.presenter;

import android.util.Log;

import com.callenix.baselibrary.base.BasePresenter;
import com.callenix.peiwan.mvp.chatroom.bean.RedPacketMessageBean;
import com.callenix.peiwan.mvp.chatroom.bean.RedPacketPickBean;
import com.callenix.peiwan.mvp.chatroom.contract.PlayRoomContract;
import com.callenix.peiwan.net.RetrofitEngine;
import com.callenix.peiwan.util.LoginUtils;
import com.google.gson.JsonObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

public class PlayRoomPresenter extends BasePresenter<PlayRoomContract.PlayRoomView> implements PlayRoomContract.PlayRoomPresenter{

    public PlayRoomPresenter(PlayRoomContract.PlayRoomView playRoomView) {
        super(playRoomView);
    }

    @Override
    public void checkIsPick(Map<String,String> data , String avatar , RedPacketMessageBean redPacketBean) {
       mView.showLoading();
        RetrofitEngine.getInstence().API().checkIsPick(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<JsonObject>() {
            @Override
            public void accept(JsonObject jsonObject) throws Exception {
                Log.e("接待大厅" , "accept: "+jsonObject.toString());
                mView.hideLoading();
                // Reply codes 1 and 3 lead to parsing the reply as a full pick record; any other
                // code is read through its redNum field instead.
                if (jsonObject.get("code").getAsInt() == 1 || jsonObject.get("code").getAsInt() == 3) {
                    RedPacketPickBean redPacketPickBean = new RedPacketPickBean(jsonObject.toString());
                    Log.e("接待大厅","已经有人领过红包: "+jsonObject.toString());
                    boolean isPicked = false;
                    if (redPacketPickBean.data.pickLists!= null){
                        List<RedPacketPickBean.DataBean.PickListsBean> pickListsBeans = redPacketPickBean.data.pickLists;
                        for (RedPacketPickBean.DataBean.PickListsBean pickListsBean : pickListsBeans ){
                            // The loop does not stop at a match, but isPicked only ever goes from
                            // false to true, so one entry with the logged-in uid is enough; e.g.
                            // entries for uids 7 and 9 with current uid 9 give true.
                            if (pickListsBean.tUid.equals(LoginUtils.getUid())){
                                isPicked = true ;
                            }
                        }
                    }
                    mView.onCheckRedPacket(isPicked,redPacketPickBean , redPacketBean);
                }else {
                    Log.e("接待大厅","没有人领过红包: "+jsonObject.toString());
                    // The count arrives as a string and is converted with Integer.valueOf, so
                    // redNum "5" reaches the view as 5.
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
                // An error from the request, or an exception thrown in the success consumer, is
                // reported as a count of 0, so the view still receives a callback.
                mView.onCheckRedPacket(0,avatar,redPacketBean);
            }
        });

    }
}
