/*
 * Declares an order-list view and presenter that, unlike OrderContract, extend neither pay
 * interface. refreshList and loadMoreList page orders into the view. loadExperience, acceptOrder,
 * loadEvaluate and evaluate each answer through their own success and fail callbacks.
 */
package com.callenix.peiwan.mvp.order.contract;

import com.callenix.peiwan.mvp.order.bean.EvaluateBean;
import com.callenix.peiwan.mvp.order.bean.OrderBean;

import java.util.List;
import java.util.Map;

public interface PWOrderContract {

    /**
     * Does not extend PayView, so implementers need no pay callbacks.
     */
    interface PWOrderView{

        void hideProgress();

        void showProgress();


        void refreshSuccess(List<OrderBean> list, List<OrderBean> hotList);

        void refreshFail();

        void refreshNoData();

        void loadMoreSuccess(List<OrderBean> list);

        void loadMoreFail();

        void loadMoreEnd();

        void writeTime(String time);

        void experienceSuccess(String data);

        void experienceFail(String s);

        /**
         * Unlike the other success callbacks, acceptSuccess takes a tip string alongside the data.
         */
        void acceptSuccess(String tip, String data);

        void acceptFail(String s);

        void loadEvaSuccess(EvaluateBean bean);

        void loadEvaFail(String s);

        void evaluateSuccess(String data);

        void evaluateFail(String s);

        void noLogin();

    }

    interface PWOrderPresenter{

        void refreshList(String type, Map<String,String> map);

        void loadExperience(String orderId, Map<String,String> map);

        void loadEvaluate(String orderId, Map<String,String> map);

        void evaluate(String orderId, Map<String,String> map);

        void acceptOrder(String orderId, Map<String,String> map);

        void loadMoreList(String type, Map<String, String> map);
    }

}
