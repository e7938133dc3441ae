/*
 * Declares the shared view and presenter contract for a chat room screen. The presenter requests
 * gifts, gift sending, room collection, lottery draws and lottery lists, member info, room config,
 * the shared gift and week star data. The view has success and failure callbacks for these, and it
 * also receives state updates such as a recharge value, PK team visibility and the fire value.
 * Most requests take their parameters as a string map.
 */
package com.callenix.peiwan.mvp.chatroom.contract;

import com.callenix.baselibrary.base.ibase.IBasePresenter;
import com.callenix.baselibrary.base.ibase.IBaseView;
import com.callenix.peiwan.mvp.chatroom.bean.BannerBean;
import com.callenix.peiwan.mvp.chatroom.bean.GiftListBean;
import com.callenix.peiwan.mvp.chatroom.bean.GiftSuccessBean;
import com.callenix.peiwan.mvp.chatroom.bean.LotteryBean;
import com.callenix.peiwan.mvp.chatroom.bean.MemberInfo;
import com.callenix.peiwan.mvp.chatroom.bean.RoomBean;
import com.callenix.peiwan.mvp.chatroom.bean.WeekStarRedPeopleBean;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.Map;

public interface ChatRoomBaseContract {
    interface ChatRoomBaseView extends IBaseView {
        void bannerSuccess(List<BannerBean> data);
        void giftSuccess(GiftListBean data);
        void giftFail(String msg);

        void sendGiftSuccess(GiftSuccessBean data);

        void recharageValue(int recharge);

        void collectSuccess();
        void collectFail(String msg);

        /**
         * 幸运礼物中奖
         */
        void lotterySuccess(List<LotteryBean> data);

        void lotteryFail(String msg);

        /**
         * 幸运礼物中奖-排行榜
         */
        void loadLotterySuccess(GiftListBean data);

        void loadLotteryFail(String msg);

        void showPKTeamState(boolean isAgainstShow);

        void updateFireValue(String newRoomFireValue);

        /**
         * 礼物冒泡头像
         */
        void onBubble(int recharge);

        void getSharedGiftSuccess();

        void weekStarSuccess(List<WeekStarRedPeopleBean> data);

        void weekStarFail();
    }

    interface ChatRoomBasePresenter extends IBasePresenter{
        void getGiftList(Map<String, String> map);

        void sendGift(Map<String, String> map);

        void collectRoom(Map<String, String> map);

        void doLottery(Map<String, String> map);

        void loadLottery(Map<String, String> map);

        /**
         * 获取频道信息
         */
        void getMemberInfo(RoomBean roomBean,String account, Consumer<MemberInfo> memberInfoConsumer);

        /**
         * 判断语音聊天房&密聊是否锁麦的接口
         */
        void roomConfig(Map<String, String> map);

        void getSharedGif();

        void getWeekStar(Map<String, String> map);
    }
}
