/*
 * A list view of OrderCenterBean and a list presenter, each extended with one receipt step.
 * getRecriptOrder takes a string map, and receiptOrderSuccess carries no data.
 */
package com.callenix.peiwan.mvp.chatroom.contract;

import com.callenix.baselibrary.base.IListBasePresenter;
import com.callenix.baselibrary.base.IListBaseView;
import com.callenix.peiwan.mvp.chatroom.bean.OrderCenterBean;

import java.util.Map;

public interface OrderCenterContract {

    interface View extends IListBaseView<OrderCenterBean> {
        void receiptOrderSuccess();
    }

    interface Presenter extends IListBasePresenter {
        void getRecriptOrder(Map<String,String> paramMap);
    }
}
