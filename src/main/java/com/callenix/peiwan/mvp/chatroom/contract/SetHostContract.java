/*
 * A list view of SetHostBean with a list presenter, extended by addHost and cancleHost requests
 * that take string maps, plus a bare success callback for each.
 */
package com.callenix.peiwan.mvp.chatroom.contract;

import com.callenix.baselibrary.base.IListBasePresenter;
import com.callenix.baselibrary.base.IListBaseView;
import com.callenix.peiwan.mvp.chatroom.bean.SetHostBean;

import java.util.Map;

public interface SetHostContract {
    interface View extends IListBaseView<SetHostBean> {
        void addHostSuccess();

        void cancleHostSuccess();
    }

    interface Persenter extends IListBasePresenter {
        void addHost(Map<String, String> map);

        void cancleHost(Map<String, String> map);


    }

}
