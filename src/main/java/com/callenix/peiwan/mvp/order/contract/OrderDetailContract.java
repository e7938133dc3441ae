/*
 * The same MVP pairing for a single order's detail screen. loadDetail fills the view through
 * loadSuccess or loadFail. Cancelling, finishing, loading an evaluation and submitting one each
 * report through a success and a fail callback. Payment comes in through the PayContract
 * interfaces that both sides extend.
 */
package com.callenix.peiwan.mvp.order.contract;

import com.callenix.peiwan.mvp.order.bean.EvaluateBean;
import com.callenix.peiwan.mvp.order.bean.OrderDetailBean;

import java.util.Map;

public interface OrderDetailContract {

    interface OrderDetailView extends PayContract.PayView{

        void showProgress();

        void hideProgress();

        void loadSuccess(OrderDetailBean data);

        void loadFail(String s);

        void cancelSuccess(String data);

        void canceFail(String s);

        void finishSuccess(Object data);

        void finishFail(String s);

        void loadEvaSuccess(EvaluateBean bean);

        void loadEvaFail(String s);

        void evaluateSuccess(String data);

        void evaluateFail(String s);

    }

    interface OrderDetailPresenter extends PayContract.PayPresenter{

        /**
         * Takes only a map, with no separate order id as the other actions have.
         */
        void loadDetail(Map<String,String> map);

        void cancelOrder(String orderId, Map<String,String> map);

        void finish(String orderId, Map<String,String> map);

        void loadEvaluate(String orderId, Map<String,String> map);

        void evaluate(String orderId, Map<String,String> map);
    }
}
