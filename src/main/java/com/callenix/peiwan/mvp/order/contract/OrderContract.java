/*
 * Pairs an order-list screen with its presenter in an MVP split. The presenter takes an action
 * plus a string map, and the view hears back through callbacks named after that action, such as
 * refreshList with refreshSuccess, refreshFail or refreshNoData. Both sides also carry
 * PayContract's payment pair.
 */
package com.callenix.peiwan.mvp.order.contract;

import com.callenix.peiwan.mvp.order.bean.EvaluateBean;
import com.callenix.peiwan.mvp.order.bean.OrderBean;

import java.util.List;
import java.util.Map;

public interface OrderContract {


    /**
     * Implementers must also handle paySuccess and payFail.
     */
    interface OrderView extends PayContract.PayView{

        void hideProgress();

        void showProgress();

        void refreshSuccess(List<OrderBean> list, List<OrderBean> hotList);

        void refreshFail();

        void refreshNoData();

        void loadMoreSuccess(List<OrderBean> list);

        void loadMoreFail();

        void loadMoreEnd();

        void writeTime(String time);

        void cancelSuccess(String message);

        void canceFail(String s);

        void finishSuccess(Object data);

        void finishFail(String s);

        void loadEvaSuccess(EvaluateBean bean);

        void loadEvaFail(String s);

        void evaluateSuccess(String data);

        void evaluateFail(String s);

        void noLogin();
    }

    interface OrderPresenter extends PayContract.PayPresenter{

        void refreshList(String type, Map<String,String> map);

        void cancelOrder(String orderId, Map<String,String> map);

        void finish(String orderId, Map<String,String> map);

        void loadEvaluate(String orderId, Map<String,String> map);

        void evaluate(String orderId, Map<String,String> map);

        /**
         * Paged counterpart of refreshList; its outcome returns as loadMoreSuccess, loadMoreFail
         * or loadMoreEnd.
         */
        void loadMoreList(String type, Map<String, String> map);
    }

}
