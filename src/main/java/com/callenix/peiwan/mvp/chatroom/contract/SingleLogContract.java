/*
 * Only a list view typed to SingleRecordBean; no presenter interface is declared here.
 */
package com.callenix.peiwan.mvp.chatroom.contract;

import com.callenix.baselibrary.base.IListBaseView;
import com.callenix.peiwan.mvp.chatroom.bean.SingleRecordBean;

public interface SingleLogContract {

    interface View extends IListBaseView<SingleRecordBean> {
    }
}
