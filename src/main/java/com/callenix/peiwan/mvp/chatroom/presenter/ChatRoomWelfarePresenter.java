/*
 * Asks the server for the hot room's id and hands it to the welfare view. Server error codes
 * become toasts, and any stream failure becomes one fixed toast. The request runs on RxJava's io
 * scheduler and its result arrives on the Android main thread.
 */
package com.callenix.peiwan.mvp.chatroom.presenter;

import com.callenix.baselibrary.base.BasePresenter;
import com.callenix.peiwan.mvp.chatroom.contract.ChatRoomWelfareContract;
import com.callenix.peiwan.net.RetrofitEngine;
import com.callenix.peiwan.util.JsonUtil;
import com.callenix.peiwan.util.LoginUtils;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class ChatRoomWelfarePresenter extends BasePresenter<ChatRoomWelfareContract.View> implements ChatRoomWelfareContract.Presenter {

    public ChatRoomWelfarePresenter(ChatRoomWelfareContract.View view) {
        super(view);
    }

    @Override
    public void getHotRoomId() {
        // The request takes no caller input: it sends only the login token and the fixed type
        // "hot".
        Map<String, String> map = new HashMap<>();
        map.put("token", LoginUtils.getToken());
        map.put("type", "hot");
        RetrofitEngine.getInstence().API().getSpecialRoom(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object -> {
                    String code = JsonUtil.optCode(object.toString());
                    String msg = JsonUtil.optMsg(object.toString());
                    // Code "1" marks success, and only then is data.room_id read. It is handed to
                    // the view as a string.
                    if (code.equals("1")) {
                        JsonObject jsonObject = object.getAsJsonObject("data");
                        JsonElement jsonElement = jsonObject.get("room_id");
                        mView.getHotRoomIdSuccess(jsonElement.getAsString());
                    } else {
                        mView.msgToast(msg);
                    }
                }, throwable -> {
                    // Every stream error ends here, whatever its cause, and shows the same fixed
                    // network-timeout message.
                    mView.showErrorToast("网络连接超时，请稍后再试");
                });
    }
}
