/*
 * Only a list view typed to HostOperLogBean; no presenter interface is declared here.
 */
package com.callenix.peiwan.mvp.chatroom.contract;

import com.callenix.baselibrary.base.IListBaseView;
import com.callenix.peiwan.mvp.chatroom.bean.HostOperLogBean;

public interface HostOperLogContract {

    interface View extends IListBaseView<HostOperLogBean> {
    }
}
