/*
 * Callbacks the egg-breaking presenter uses to drive its view: refresh the egg settings, show won
 * prizes, and close.
 */
package com.callenix.peiwan.mvp.chatroom.gift.breakegg;

import com.callenix.baselibrary.base.ibase.IBaseView;

import java.util.List;

public interface IBreakEggView extends IBaseView {

    /*显示砸蛋信息*/
    void showEggConfig();

    /**
     * 展示砸蛋结果
     *
     * @param data 中奖礼物
     */
    void showBreakEggPrize(List<BreakEggPresenter.Prize> data);

    void dismiss();
}
