/*
 * Drives the lottery screen's network calls and pushes their outcomes into ILotteryView. Both
 * requests go through AssistantGiftPresenter.apiService with SchedulerTransformer, and each
 * subscriber is wrapped by AssistantGiftPresenter.apply together with the inherited linkedList.
 * sendLotteryNotice works on its own, sending room messages over the shared WebSocketManage for
 * expensive wins.
 */
package com.callenix.peiwan.mvp.chatroom.gift.lottery;

import com.callenix.baselibrary.base.BasePresenter;
import com.callenix.baselibrary.retrofit.exception.ApiException;
import com.callenix.peiwan.IApp;
import com.callenix.peiwan.mvp.chatroom.bean.GiftListBean;
import com.callenix.peiwan.mvp.chatroom.bean.LotteryBean;
import com.callenix.peiwan.mvp.main.presenter.AssistantGiftPresenter;
import com.callenix.peiwan.net.SchedulerTransformer;
import com.callenix.peiwan.net.subscreber.ArraySubscriber;
import com.callenix.peiwan.net.subscreber.ModelSubscriber;
import com.callenix.peiwan.socket.WebSocketManage;
import com.callenix.peiwan.socket.request.BaseSocketRequest;
import com.callenix.peiwan.socket.requestbean.TurntableResult;
import com.callenix.peiwan.util.LoginUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LotteryPresenter extends BasePresenter<ILotteryView> {

    public LotteryPresenter(ILotteryView view) {
        super(view);
    }

    /**
     * Loads the prize list for the given type. A null or empty gift list counts as a failure, just
     * like HTTP or code errors: each shows a toast and dismisses the view. As a result,
     * showGiftList only ever receives a non-empty list.
     */
    public void getLotteryGift(int type) {
        Map<String, String> mapOption = new HashMap<>();
        mapOption.put("token", LoginUtils.getToken());
        mapOption.put("type", String.valueOf(type));

        AssistantGiftPresenter.apiService.getLotteryGift(mapOption)
                .compose(new SchedulerTransformer<>())
                .subscribe(AssistantGiftPresenter.apply(linkedList, new ModelSubscriber<GiftListBean>() {
                    @Override
                    public void onSuccess(GiftListBean model) {
                        List<GiftListBean.GiftEntity> gift = model.getGift();
                        if(gift == null || gift.isEmpty()){
                            mView.showErrorToast("获取抽奖数据失败！");
                            mView.dismiss();
                            return;
                        }
                        mView.showGiftList(model);
                    }

                    @Override
                    public void onHttpError(ApiException e) {
                        mView.showErrorToast(e.getMessage());
                        mView.dismiss();
                    }

                    @Override
                    public void onCodeError(int code, String msg) {
                        mView.showErrorToast(msg);
                        mView.dismiss();
                    }
                }));
    }

    /**
     * Requests a draw of count items for the room, sending the token, type, room id, count and a
     * fixed source value.
     */
    public void doLottery(String roomId, int count, int type) {
        Map<String, String> mapOption = new HashMap<>();
        mapOption.put("token", LoginUtils.getToken());
        mapOption.put("type", String.valueOf(type));
        mapOption.put("room_id", roomId);
        mapOption.put("num", String.valueOf(count));
        mapOption.put("source", "2");
        AssistantGiftPresenter.apiService.doLottery(mapOption)
                .compose(new SchedulerTransformer<>())
                .subscribe(AssistantGiftPresenter.apply(linkedList, new ArraySubscriber<LotteryBean>() {
                    @Override
                    public void onSuccess(List<LotteryBean> model) {
                        mView.doLottery(model);
                    }

                    // An empty reply shows a toast and calls cancelLottery so the view can back
                    // out of the draw; HTTP and code errors only show a toast.
                    @Override
                    public void onNoData() {
                        mView.showErrorToast("数据异常，抽奖失败");
                        mView.cancelLottery();
                    }

                    @Override
                    public void onHttpError(ApiException e) {
                        mView.showErrorToast(e.getMessage());
                    }

                    @Override
                    public void onCodeError(int code, String msg) {
                        mView.showErrorToast(msg);
                    }
                }));
    }

    /**
     * Sends one socket message for each price threshold a bean reaches, carrying the user's name
     * and id and the prize's name, price and num. Example: price 98 sends nothing, 500 sends level
     * "1", and 1314 sends both "1" and "2". The nickname is read once for the whole list.
     */
    public void sendLotteryNotice(List<LotteryBean> lotteryResult,String roomId) {
        String nickname = LoginUtils.getName();
        for (LotteryBean bean : lotteryResult) {
            if(bean.getPrice() >= 99){
                TurntableResult no = new TurntableResult("turntable_result", roomId, "1", LoginUtils.getUid(), nickname, bean.getName(), bean.getPrice()+"",String.valueOf(bean.getNum()));
                BaseSocketRequest openNotice = new BaseSocketRequest("user_defined", no);
                WebSocketManage.getInstance(IApp.getApplication()).send(openNotice);
            }
            if(bean.getPrice() >= 1314){
                TurntableResult no = new TurntableResult("turntable_result", roomId, "2", LoginUtils.getUid(), nickname, bean.getName(), bean.getPrice()+"",String.valueOf(bean.getNum()));
                BaseSocketRequest openNotice = new BaseSocketRequest("user_defined", no);
                WebSocketManage.getInstance(IApp.getApplication()).send(openNotice);
            }
        }
    }
}
