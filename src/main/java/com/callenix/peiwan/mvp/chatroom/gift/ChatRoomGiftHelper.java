/*
 * Turns incoming gift events in a chat room into public-screen messages and gift animations. The
 * instance receiveGiftMsg drives the live effects: for several receivers it posts one line per
 * resolved receiver and plays the seat animation, and for one receiver it queues a combo animation
 * for every hit except the finishing one. The static receiveGiftMsg writes the public-screen
 * lines: one per receiver for multi-receiver gifts, and for a single receiver one summary line
 * only when the combo finishes. Both static paths resolve users through getMemberInfoArray, which
 * reads the room's member_list and fetches and caches any uid missing from it.
 */
package com.callenix.peiwan.mvp.chatroom.gift;

import android.app.Activity;
import android.widget.BaseAdapter;

import com.callenix.baselibrary.retrofit.exception.ApiException;
import com.callenix.peiwan.mvp.chatroom.ChatRoomEngine;
import com.callenix.peiwan.mvp.chatroom.adapter.RoomMsgAdapter;
import com.callenix.peiwan.mvp.chatroom.anim.DoubleHitAnim;
import com.callenix.peiwan.mvp.chatroom.bean.GiftCallBackBean;
import com.callenix.peiwan.mvp.chatroom.bean.GiftDoubleHitBean;
import com.callenix.peiwan.mvp.chatroom.bean.MemberInfo;
import com.callenix.peiwan.mvp.chatroom.bean.RoomBean;
import com.callenix.peiwan.mvp.chatroom.bean.roommsg.DoubleHitGiftRoomMsgBean;
import com.callenix.peiwan.mvp.chatroom.bean.roommsg.GiftRoomMsgBean;
import com.callenix.peiwan.mvp.chatroom.presenter.ChatRoomBasePresenter;
import com.callenix.peiwan.mvp.main.presenter.AssistantGiftPresenter;
import com.callenix.peiwan.net.SchedulerTransformer;
import com.callenix.peiwan.net.response.ModelResponse;
import com.callenix.peiwan.net.subscreber.MSubscriber;
import com.callenix.peiwan.socket.requestbean.SendGiftSuccessBack;
import com.callenix.peiwan.util.LoginUtils;
import com.callenix.peiwan.util.RoomAnimIntegrationUtil;
import com.callenix.peiwan.widget.GridViewNoScroll;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChatRoomGiftHelper {
    /**
     * 收到礼物消息，更新对应的view
     *
     * @param bean                  房间信息
     * @param chatRoomBasePresenter P层
     * @param callBackBean          礼物消息内容
     * @param messageAdapter        公屏信息适配器
     * @param mDoubleHitAnim        连击动画
     * @param mRunnable             礼物展示区刷新到底部
     */
    public void receiveGiftMsg(RoomBean bean,
                               ChatRoomBasePresenter chatRoomBasePresenter,
                               GiftCallBackBean callBackBean, RoomMsgAdapter messageAdapter, DoubleHitAnim mDoubleHitAnim,
                               Runnable mRunnable, Activity activity, BaseAdapter adapter, GridViewNoScroll seatGridView) {
        // An event whose sender is not in the room's member list is dropped before either the
        // message path or the animation path runs.
        if (bean.member_list.get(callBackBean.userid) == null)
            return;
        if (callBackBean.pw_uid.length > 1) {//多人送礼
            chatRoomBasePresenter.getMemberInfoArray(bean, callBackBean.pw_uid, new Consumer<MemberInfo>() {
                @Override
                public void accept(MemberInfo recInfo) throws Exception {
                    SendGiftSuccessBack successBack = new SendGiftSuccessBack(bean.room_id,
                            "gift", callBackBean.gift_name, callBackBean.gift_path, recInfo.nickname, "",
                            callBackBean.gift_numbers, "", recInfo.uid, callBackBean.g_alias);
                    successBack.is_free = callBackBean.is_free;
                    // The gift's hot score is split evenly over the receivers, so a score of 300
                    // sent to 3 users shows 100 on each line.
                    successBack.giftHotScore = (callBackBean.giftHotScore) / callBackBean.pw_uid.length;
                    MemberInfo sendInfo = bean.member_list.get(callBackBean.userid);
                    messageAdapter.addData(new GiftRoomMsgBean("", sendInfo, successBack));
                    // mRunnable runs after every added line so the gift display keeps scrolling to
                    // the newest message.
                    mRunnable.run();
                }
            });
            // The seat animation is started for every receiver in one call, and the return keeps
            // multi-receiver gifts out of the combo path below.
            new RoomAnimIntegrationUtil().giftAnim(activity, Arrays.asList(callBackBean.pw_uid), callBackBean.g_alias,
                    callBackBean.gift_numbers, adapter, seatGridView, bean);
            return;
        }
        if (callBackBean.userid.equals(LoginUtils.getUid()))//自己的连击不再显示
            return;
        if ("1".equals(callBackBean.comboFinish))//最后一次连击回调，屏蔽
            return;
        // Every other single-receiver hit is queued on the combo animation; the finishing event is
        // turned into a public-screen line by the static receiveGiftMsg instead.
        mDoubleHitAnim.add(GiftDoubleHitBean.parse(callBackBean));
    }

    /**
     * Static counterpart that only writes public-screen lines; if the engine is no longer running
     * it is closed and nothing is posted.
     */
    public static void receiveGiftMsg(final GiftCallBackBean callBackBean,
                                      final ChatRoomEngine engine, final RoomBean bean, final RoomMsgAdapter messageAdapter) {
        if (!engine.isRunning()) {
            engine.close("");
            return;
        }
        final String sendId = callBackBean.userid;
        // The sender is put ahead of the receivers so index 0 of the resolved list is the sender:
        // sender A with pw_uid [B, C] gives [A, B, C].
        final List<String> allUid = new ArrayList(Arrays.asList(callBackBean.pw_uid));
        allUid.add(0, sendId);
        String[] allUidArray = new String[allUid.size()];
        allUid.toArray(allUidArray);
        // Multi-receiver gifts add one line per receiver as soon as all users are resolved; unlike
        // the instance method, each line keeps the full hot score.
        if (callBackBean.pw_uid.length > 1) {//多人送礼
            getMemberInfoArray(bean, allUidArray, new Consumer<List<MemberInfo>>() {
                @Override
                public void accept(List<MemberInfo> infos) throws Exception {
                    MemberInfo sendInfo = infos.get(0);
                    // Start at 1 to skip the sender; infos.get(i) is the receiver pw_uid[i - 1].
                    for (int i = 1; i < infos.size(); i++) {
                        MemberInfo recInfo = infos.get(i);
                        SendGiftSuccessBack successBack = new SendGiftSuccessBack(bean.room_id,
                                "gift", callBackBean.gift_name, callBackBean.gift_path, recInfo.nickname, "",
                                callBackBean.gift_numbers, "", callBackBean.pw_uid[i - 1], callBackBean.g_alias);
                        successBack.is_free = callBackBean.is_free;
                        successBack.giftHotScore = callBackBean.giftHotScore;
                        messageAdapter.addData(new GiftRoomMsgBean("", sendInfo, successBack));
                    }
                }
            });
            return;
        }
        // A single-receiver gift produces a line only on its combo-finishing event, so a combo of
        // many hits yields one summary line instead of one per hit.
        if ("1".equals(callBackBean.comboFinish)) {
            GiftDoubleHitBean bean1 = GiftDoubleHitBean.parse(callBackBean);
            processDoubleHitPublicMsg(bean1, bean, messageAdapter);
        }
    }

    /**
     * 产生连击公屏信息
     *
     * @param doubleHitBean  连击信息
     * @param bean           房间信息
     * @param messageAdapter 公屏信息适配器
     */
    private static void processDoubleHitPublicMsg(final GiftDoubleHitBean doubleHitBean,
                                                  final RoomBean bean, final RoomMsgAdapter messageAdapter) {
        // Sender and receiver are resolved together, so index 0 of the result is the sender and
        // index 1 the receiver.
        getMemberInfoArray(bean, new String[]{doubleHitBean.getUid(), doubleHitBean.getPw_uid()},
                new Consumer<List<MemberInfo>>() {
                    @Override
                    public void accept(List<MemberInfo> infos) throws Exception {
                        MemberInfo sendInfo = infos.get(0);
                        MemberInfo recInfo = infos.get(1);
                        // When the combo carries no gift count the hit count is shown instead: num
                        // 0 with 5 hits shows "5", while num 10 shows "10" whatever the hits.
                        String number = doubleHitBean.getNum() == 0 ? doubleHitBean.getHitNum() + "" : doubleHitBean.getNum() + "";
                        SendGiftSuccessBack successBack = new SendGiftSuccessBack(bean.room_id,
                                "gift", doubleHitBean.getGift_name(), doubleHitBean.getGift_path(), recInfo.nickname, "",
                                number, "", doubleHitBean.getPw_uid(), doubleHitBean.getG_alias());
                        successBack.is_free = doubleHitBean.is_free;
                        successBack.giftHotScore = doubleHitBean.giftHotScore;
                        // The hit count is stored separately, so it is available even when number
                        // shows the gift count.
                        successBack.doubleHitNumber = doubleHitBean.getHitNum();
                        messageAdapter.addData(new DoubleHitGiftRoomMsgBean("", sendInfo.nickname, sendInfo, successBack));
                    }
                });
    }

    /**
     * Resolves each uid to a MemberInfo in the same order as uids and hands the whole list to
     * consumer once every entry is known. Members already in member_list are used as they are;
     * each of the others costs one server request.
     */
    public static void getMemberInfoArray(final RoomBean bean, String[] uids, final Consumer<List<MemberInfo>> consumer) {
        List<Observable<MemberInfo>> infos = new ArrayList<>();
        for (final String uid : uids) {
            final MemberInfo info = bean.member_list.get(uid);
            Observable<MemberInfo> observable = null;
            if (info != null)
                observable = Observable.just(info);
            else {
                Map<String, String> map = new HashMap<>();
                map.put("token", LoginUtils.getToken());
                map.put("uid", uid);
                observable = AssistantGiftPresenter.apiService.getMemberInfo(map)
                        .compose(new SchedulerTransformer<ModelResponse<MemberInfo>>())
                        .map(new Function<ModelResponse<MemberInfo>, MemberInfo>() {
                            @Override
                            public MemberInfo apply(ModelResponse<MemberInfo> memberInfoModelResponse) throws Exception {
                                // Any response code other than 1 becomes an ApiException. That
                                // error ends the zip, so onError only logs it and consumer is not
                                // called for this batch, even if the other uids resolved.
                                if (memberInfoModelResponse.getCode() != 1)
                                    throw new ApiException(new Throwable(memberInfoModelResponse.getMsg()), memberInfoModelResponse.getCode());
                                MemberInfo memberInfo = memberInfoModelResponse.getData();
                                // A fetched member is stored in member_list so later lookups for
                                // the same uid skip the request; a uid repeated within one call is
                                // still fetched once per occurrence, because every lookup happens
                                // before any response arrives.
                                bean.member_list.put(uid, memberInfo);
                                return memberInfo;
                            }
                        });
            }
            infos.add(observable);
        }
        // zip waits for every source and keeps their order, so objects[i] belongs to uids[i]
        // whatever order the requests complete in.
        Observable.zip(infos, new Function<Object[], List<MemberInfo>>() {
            @Override
            public List<MemberInfo> apply(Object[] objects) throws Exception {
                List<MemberInfo> list = new ArrayList<>();
                for (Object object : objects)
                    list.add((MemberInfo) object);
                return list;
            }
        })
                .subscribe(new MSubscriber<List<MemberInfo>>() {
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onSuccess(List<MemberInfo> infos) {
                        // Exceptions thrown by consumer are caught and logged here, so a failure
                        // while building messages does not reach the error path.
                        try {
                            consumer.accept(infos);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
