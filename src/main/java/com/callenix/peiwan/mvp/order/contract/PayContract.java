/*
 * Minimal MVP pair for payment: pay takes a string map, and the view hears back through paySuccess
 * or payFail.
 */
package com.callenix.peiwan.mvp.order.contract;

import java.util.Map;

public interface PayContract {

    interface PayView{
        void paySuccess(String tip, String data);

        void payFail(String tip);
    }

    interface PayPresenter{

        void pay(Map<String,String> map);

    }
}
