/*
 * Detail-screen contract matching PWOrderContract. loadDetail fills the view through loadSuccess
 * or loadFail. Accepting an order, loading an evaluation and submitting one each answer through a
 * success and a fail callback. Neither side extends the pay interfaces.
 */
package com.callenix.peiwan.mvp.order.contract;

import com.callenix.peiwan.mvp.order.bean.EvaluateBean;
import com.callenix.peiwan.mvp.order.bean.OrderDetailBean;

import java.util.Map;

public interface PWOrderDetailContract {

    interface PWOrderDetailView{

        void showProgress();

        void hideProgress();

        void loadSuccess(OrderDetailBean data);

        void loadFail(String s);

        /**
         * Takes one string, where PWOrderView.acceptSuccess takes a tip and data.
         */
        void acceptSuccess(String data);

        void acceptFail(String s);

        void loadEvaSuccess(EvaluateBean bean);

        void loadEvaFail(String s);

        void evaluateSuccess(String data);

        void evaluateFail(String s);

    }

    interface PWOrderDetailPresenter{

        void loadDetail(Map<String,String> map);

        void acceptOrder(String orderId, Map<String,String> map);

        void loadEvaluate(String orderId, Map<String,String> map);

        void evaluate(String orderId, Map<String,String> map);
    }
}
