/*
 * The view gets one of three outcomes for a guard rank request: an error string, a no-data signal,
 * or a list of GuardRankBean. The presenter's request takes a string map.
 */
package com.callenix.peiwan.mvp.chatroom.contract;

import com.callenix.baselibrary.base.ibase.IBasePresenter;
import com.callenix.baselibrary.base.ibase.IBaseView;
import com.callenix.peiwan.mvp.chatroom.bean.GuardRankBean;

import java.util.List;
import java.util.Map;

public interface GuardRankContract {
    interface GuardRankView extends IBaseView {
        void GuardRankError(String error);
        void GuardRankNoData();
        void GuardRankSuccess(List<GuardRankBean> data);
    }

    interface GuardRankPersenter extends IBasePresenter {
        void getGuardRank(Map<String, String> paramMap);
    }
}
