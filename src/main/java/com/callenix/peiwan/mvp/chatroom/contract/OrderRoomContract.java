/*
 * One request and one callback: getShowOrder takes a string map, and the view receives a
 * ShowOrderBean. No failure callback is declared.
 */
package com.callenix.peiwan.mvp.chatroom.contract;

import com.callenix.baselibrary.base.ibase.IBasePresenter;
import com.callenix.baselibrary.base.ibase.IBaseView;
import com.callenix.peiwan.mvp.chatroom.bean.ShowOrderBean;

import java.util.Map;

public interface OrderRoomContract {
    interface OrderRoomView extends IBaseView {
        void showOrderSuccess(ShowOrderBean data);
    }

    interface OrderRoomPresenter extends IBasePresenter {
        void getShowOrder(Map<String, String> paramMap);
    }
}
