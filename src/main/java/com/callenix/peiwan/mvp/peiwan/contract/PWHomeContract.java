/*
 * Splits a home page into a load step and follow toggling. loadContent is matched by loadSuccess
 * with a PWHomeInfoBean, loadFail with a message, or loadError with an ApiException; cancelFollow
 * and addFollow each have only a success callback.
 */
package com.callenix.peiwan.mvp.peiwan.contract;

import com.callenix.baselibrary.base.ibase.IBasePresenter;
import com.callenix.baselibrary.base.ibase.IBaseView;
import com.callenix.baselibrary.retrofit.exception.ApiException;
import com.callenix.peiwan.mvp.peiwan.bean.PWHomeInfoBean;

import java.util.Map;

public interface PWHomeContract {

    interface PWHomeView extends IBaseView {

        /**
         * 请求成功
         * @param data
         */
        void loadSuccess(PWHomeInfoBean data);

        /**
         * 请求失败
         * @param msg
         */
        void loadFail(String msg);

        /**
         * 请求异常
         * @param e
         */
        void loadError(ApiException e);

        /**
         * 取消关注成功
         */
        void cancelFollowSuccess();

        /**
         * 添加关注成功
         */
        void addFollowSuccess();
    }

    /**
     * Each method takes its request parameters as a string map; which keys are needed is left to
     * the implementation.
     */
    interface PWHomePresenter extends IBasePresenter {
        /**
         * 加载数据
         * @param params 参数
         */
        void loadContent(Map<String, String> params);

        /**
         * 取消关注
         * @param params
         */
        void cancelFollow(Map<String,String> params);

        /**
         * 添加关注
         */
        void addFollow(Map<String,String> params);
    }
}
