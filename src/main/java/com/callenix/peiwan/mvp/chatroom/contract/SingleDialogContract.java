/*
 * Covers showing an order, loading data through getTable, sending an order and modifying a sent
 * order, each from a string map. The view gets a ShowOrderBean or showOrderFail, a ServiceBean
 * through getTab, a SendOrderBean, and a bare success signal for the modification.
 */
package com.callenix.peiwan.mvp.chatroom.contract;

import com.callenix.baselibrary.base.ibase.IBasePresenter;
import com.callenix.baselibrary.base.ibase.IBaseView;
import com.callenix.peiwan.mvp.chatroom.bean.SendOrderBean;
import com.callenix.peiwan.mvp.chatroom.bean.ServiceBean;
import com.callenix.peiwan.mvp.chatroom.bean.ShowOrderBean;

import java.util.Map;

public interface SingleDialogContract {
    interface View extends IBaseView {
        void showOrderSuccess(ShowOrderBean data);

        void getTab(ServiceBean data);

        void showOrderFail();

        void sendOrderSuccess(SendOrderBean data);

        void modifySendOrderSuccess();
    }

    interface Presenter extends IBasePresenter {
        void getShowOrder(Map<String, String> paramMap);

        void getTable(Map<String, String> paramMap);

        void sendOrder(Map<String, String> paramMap);

        void modifySendOrder(Map<String, String> paramMap);

    }
}
