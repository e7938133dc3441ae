/*
 * Callbacks the lottery presenter drives: show the fetched gift list, run a draw with its results,
 * undo a failed draw, and close the screen.
 */
package com.callenix.peiwan.mvp.chatroom.gift.lottery;

import com.callenix.baselibrary.base.ibase.IBaseView;
import com.callenix.peiwan.mvp.chatroom.bean.GiftListBean;
import com.callenix.peiwan.mvp.chatroom.bean.LotteryBean;

import java.util.List;

public interface ILotteryView extends IBaseView {
    void showGiftList(GiftListBean data);

    void doLottery(List<LotteryBean> result);

    void cancelLottery();

    void dismiss();
}
