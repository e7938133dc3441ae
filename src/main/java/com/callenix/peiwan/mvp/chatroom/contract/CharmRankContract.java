/*
 * Declares a view that gets either an error string or a VolvoRankBean result, and a presenter
 * whose single request takes its parameters as a string map.
 */
package com.callenix.peiwan.mvp.chatroom.contract;

import com.callenix.baselibrary.base.ibase.IBasePresenter;
import com.callenix.baselibrary.base.ibase.IBaseView;
import com.callenix.peiwan.mvp.chatroom.bean.VolvoRankBean;

import java.util.Map;

public interface CharmRankContract {
    interface CharmRankView extends IBaseView {
        void CharmRankError(String error);
        /**
         * Uses the same result type as the success callback in VolvoRankContract.
         */
        void CharmRankSuccess(VolvoRankBean result);
    }

    interface CharmRankPersenter extends IBasePresenter {
        void getCharmRank(Map<String, String> paramMap);
    }
}
