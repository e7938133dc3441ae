/*
 * Defines the MVP pair for the sweetheart screen. The presenter's loadData, stake and getResult
 * each take a parameter map, and the view receives each outcome through a matching success or
 * failure callback.
 */
package com.callenix.peiwan.mvp.sweet.contract;

import com.callenix.baselibrary.base.ibase.IBasePresenter;
import com.callenix.baselibrary.base.ibase.IBaseView;
import com.callenix.peiwan.mvp.sweet.bean.StakeBean;
import com.callenix.peiwan.mvp.sweet.bean.SweetHeartResultBean;
import com.callenix.peiwan.mvp.sweet.bean.SweetheartCatBean;

import java.util.Map;

public interface SweetheartCatContract {

    interface SweetheartCatView extends IBaseView {
        /**
         * The whole SweetheartCatBean arrives in one call, so the view refreshes every section
         * from a single object.
         */
        void loadSuccess(SweetheartCatBean data);

        void loadFail(String msg);
        //下注返回
        void stakeSuccess(StakeBean data);

        void stakeError(String msg);
        //下注结果返回
        void getResultSuccess(SweetHeartResultBean data);

        void getResultError(String msg);
    }

    interface SweetheartCatPresenter extends IBasePresenter {
        void loadData(Map<String, String> map);
        void stake(Map<String, String> map);
        void getResult(Map<String, String> map);
    }
}
