/*
 * Has the same shape as CharmRankContract: the view gets an error string or a VolvoRankBean, and
 * the presenter's one request takes a string map.
 */
package com.callenix.peiwan.mvp.chatroom.contract;

import com.callenix.baselibrary.base.ibase.IBasePresenter;
import com.callenix.baselibrary.base.ibase.IBaseView;
import com.callenix.peiwan.mvp.chatroom.bean.VolvoRankBean;

import java.util.Map;

public interface VolvoRankContract {
    interface VolvoRankView extends IBaseView {
        void VolvoRankError(String error);
        void VolvoRankSuccess(VolvoRankBean result);
    }

    interface VolvoRankPersenter extends IBasePresenter {
        void getVolvoRank(Map<String, String> paramMap);
    }
}
