/*
 * Declares requests to load gifts, send a gift, getFens and getGz, all from string maps. The view
 * receives a GiftListBean, a GiftSuccessBean, a RoomUserDetail through getFensAnd and a bare
 * gzSuccess signal. refreshFail is its only failure callback.
 */
package com.callenix.peiwan.mvp.chatroom.contract;

import com.callenix.baselibrary.base.ibase.IBasePresenter;
import com.callenix.baselibrary.base.ibase.IBaseView;
import com.callenix.peiwan.mvp.chatroom.bean.GiftListBean;
import com.callenix.peiwan.mvp.chatroom.bean.GiftSuccessBean;
import com.callenix.peiwan.mvp.chatroom.bean.RoomUserDetail;

import java.util.Map;

public interface SendGiftContract {
    interface View extends IBaseView {
        void getGiftSuccess(GiftListBean data);

        void sendGiftSuccess(GiftSuccessBean data);

        void getFensAnd(RoomUserDetail data);

        void gzSuccess();

        void refreshFail(String msg);
    }

    interface Persenter extends IBasePresenter {
        void getGift(Map<String, String> paramMap);

        void sendGift(Map<String, String> paramMap);

        void getFens(Map<String, String> paramMap);

        void getGz(Map<String, String> paramMap);

    }
}
