/*
 * Refuse-order MVP pair built on the base library's IBaseView and IBasePresenter. refuseOrder
 * takes a reason and an order id, and the result reaches the view with no payload.
 */
package com.callenix.peiwan.mvp.order.contract;

import com.callenix.baselibrary.base.ibase.IBasePresenter;
import com.callenix.baselibrary.base.ibase.IBaseView;

public interface RefuseOrderContract {

    interface RefuseOrderView extends IBaseView{

        void refuseOrderSuccess();

        void refuseOrderFail();

    }

    interface RefuseOrderPresenter extends IBasePresenter{

        void refuseOrder(String reason, String orderId);


    }
}
