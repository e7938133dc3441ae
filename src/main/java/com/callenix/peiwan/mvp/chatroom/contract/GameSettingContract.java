/*
 * Adds no members of its own: the view is IListBaseView typed to GameBean, and the presenter is
 * IListBasePresenter unchanged.
 */
package com.callenix.peiwan.mvp.chatroom.contract;

import com.callenix.baselibrary.base.IListBasePresenter;
import com.callenix.baselibrary.base.IListBaseView;
import com.callenix.peiwan.mvp.chatroom.bean.GameBean;

public interface GameSettingContract {
    interface GameSettingView extends IListBaseView<GameBean> {

    }

    interface GameSettingPresenter extends IListBasePresenter {

    }
}
