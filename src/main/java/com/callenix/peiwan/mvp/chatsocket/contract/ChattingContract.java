/*
 * Defines the view and presenter sides of the chat screen. The presenter takes request parameters
 * as string maps. The view receives outcomes as success and fail callbacks carrying messages, a
 * loaded ChatUserBean or gift details.
 */
package com.callenix.peiwan.mvp.chatsocket.contract;

import com.callenix.baselibrary.base.ibase.IBasePresenter;
import com.callenix.baselibrary.base.ibase.IBaseView;
import com.callenix.peiwan.mvp.chatsocket.bean.ChatUserBean;

import java.util.Map;

public interface ChattingContract {
    public interface ChattingView extends IBaseView {

        void chatReportSuccess(String msg);

        void chatReportFail(String msg);

        void loadSuccess(ChatUserBean userBean);

        void loadFail(String code,String msg);

        /**
         * On success the message comes with the gift name and its coin amount.
         */
        void adminGiftSuccess(String msg,String giftName,int giftCoin);
        void adminGiftFail(String msg);

    }

    public interface ChattingPresenter extends IBasePresenter {

        void chatReport(Map<String, String> parmas);

        void receiveAdminGift(Map<String, String> parmas);

        void loadInfo(Map<String,String> params);
    }
}
