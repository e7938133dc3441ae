/*
 * Groups two views around one presenter. GuardBuyView is told of a successful purchase and when to
 * close its parent, and GuardListView receives the guard card collection or an error signal.
 */
package com.callenix.peiwan.mvp.chatroom.contract;

import com.callenix.baselibrary.base.ibase.IBasePresenter;
import com.callenix.baselibrary.base.ibase.IBaseView;
import com.callenix.peiwan.mvp.chatroom.bean.GuardConfigCollection;

public interface GuardBuyContract {
    public interface GuardBuyView extends IBaseView{
        void showBuyGuardSuccess();
        void dismissParent();
    }

    public interface GuardListView extends IBaseView{
        void showGuardList(GuardConfigCollection cards);
        void showError();
    }

    public interface GuardBuyPresenter extends IBasePresenter{
        /**
         * Takes separate string arguments instead of a map, unlike most requests in this package.
         */
        void buyGuard( String guard_name, String roomId, String months);
        void loadGuardList(String roomId);
    }
}
