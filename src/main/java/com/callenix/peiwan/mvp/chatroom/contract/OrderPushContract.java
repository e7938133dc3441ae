/*
 * The presenter loads the push record and saves a push setting, both from string maps. The view
 * receives the record as an OrderSetPushBean and a bare success signal for the save.
 */
package com.callenix.peiwan.mvp.chatroom.contract;

import com.callenix.baselibrary.base.ibase.IBasePresenter;
import com.callenix.baselibrary.base.ibase.IBaseView;
import com.callenix.peiwan.mvp.chatroom.bean.OrderSetPushBean;

import java.util.Map;

public interface OrderPushContract {
    interface View extends IBaseView {
        void setSuccess();
        void pushRecord(OrderSetPushBean data);
    }

    interface Presenter extends IBasePresenter {
        void getPushRecord(Map<String, String> paramMap);
        void setPush(Map<String, String> paramMap);
    }
}
