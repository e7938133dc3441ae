/*
 * Declares the gift dialog contract. The presenter loads gifts, sends a gift, loads the balance
 * and loads bag gifts, each from a string map. The view receives the matching results, with
 * separate callbacks for a bag-gift failure, an empty bag and an insufficient balance.
 */
package com.callenix.peiwan.mvp.chatroom.contract;

import com.callenix.baselibrary.base.ibase.IBasePresenter;
import com.callenix.baselibrary.base.ibase.IBaseView;
import com.callenix.peiwan.bean.MoneyBean;
import com.callenix.peiwan.mvp.chatroom.bean.GiftListBean;
import com.callenix.peiwan.mvp.chatroom.bean.GiftSuccessBean;
import com.callenix.peiwan.mvp.chatroom.bean.LotteryBean;

import java.util.List;
import java.util.Map;

public interface GiftDialogContract {
    interface GiftDialogView extends IBaseView {
        void getGiftSuccess(GiftListBean data);
        /**
         * The view gets the request map alongside the result, so it can read the parameters of the
         * send it is handling.
         */
        void sendGiftSuccess(GiftSuccessBean data, Map<String, String> requestMap);

        void balanceSuccess(MoneyBean money);

        void showBalanceNotEnough();

        void bagGiftSuccess(List<LotteryBean> data);
        void bagGiftFail(String msg);
        void bagGiftNoData();
    }

    interface GiftDialogPersenter extends IBasePresenter{
        void getGift(Map<String, String> map);

        void sendGift(Map<String, String> map);

        void getBalance(Map<String, String> map);

        void getBagGift(Map<String, String> map);
    }
}
