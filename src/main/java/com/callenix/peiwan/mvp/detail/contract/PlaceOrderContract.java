/*
 * Defines the two sides of the order-placing screen: the view receives parsed order info, price
 * counts, coupon lists and progress and failure signals, while the presenter starts each request
 * and answers only through those view methods.
 */
package com.callenix.peiwan.mvp.detail.contract;

import com.callenix.app.libbase.misc.model.ExperienceCardResponse;
import com.callenix.app.libbase.misc.model.RedPacketRecordResponse;
import com.callenix.peiwan.mvp.detail.bean.OrderMoneyBean;
import com.callenix.peiwan.mvp.detail.bean.PlaceOrderBean;
import com.callenix.peiwan.mvp.detail.bean.PlaceOrderInfo;

import java.util.Map;

public interface PlaceOrderContract {
    interface View{
        void loadSuccess(PlaceOrderBean bean);
        void firstSuccess(OrderMoneyBean bean);

        void showProgress();
        void hideProgress();
        void loadFail(String msg);
        void firstFail(String msg);

        /**
         * The presenter also calls these two with null when its request fails, so implementations
         * must accept a null response.
         */
        void loadRedPacketRecordSuccess(RedPacketRecordResponse response);
        void loadExperienceCardSuccess(ExperienceCardResponse response);
        void placeOrderWithBalanceSuccess();
    }

    interface Presenter{
        void loadInfo(Map<String, String> map);
        void firstCount(Map<String, String> map);

        void loadRedPacketRecord();
        void loadExperienceCard();
        void placeOrderWithBalance(PlaceOrderInfo info);
    }
}
