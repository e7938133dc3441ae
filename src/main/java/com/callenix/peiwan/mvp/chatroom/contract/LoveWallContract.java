/*
 * The view receives paged LoveWitnessListBean entries with first and last markers and a last_page
 * flag, a LoveWitnessBean rank result, and the outcome of an express request. Unlike most
 * contracts here, the view extends the plain IBaseView while the presenter extends
 * IListBasePresenter and adds setExpress.
 */
package com.callenix.peiwan.mvp.chatroom.contract;

import com.callenix.baselibrary.base.IListBasePresenter;
import com.callenix.baselibrary.base.ibase.IBaseView;
import com.callenix.peiwan.mvp.chatroom.bean.LoveWitnessBean;
import com.callenix.peiwan.mvp.chatroom.bean.LoveWitnessListBean;

import java.util.List;
import java.util.Map;

public interface LoveWallContract {
    interface LoveWallView extends IBaseView {
        void refreshSuccess(List<LoveWitnessListBean> data,String first,String last,boolean last_page);
        void refreshFail(String msg);
        void refreshNoData();

        void LoveRankSuccess(LoveWitnessBean result);

        void LoveRankError(String error);

        void loveExpressSuccess(String data);

        void loveExpressError(String error);
    }

    interface LoveWallPersenter extends IListBasePresenter {
        void setExpress(Map<String, String> paramMap);
    }
}
