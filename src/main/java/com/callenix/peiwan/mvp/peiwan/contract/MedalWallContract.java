package com.callenix.peiwan.mvp.peiwan.contract;

import com.callenix.baselibrary.base.ibase.IBasePresenter;
import com.callenix.baselibrary.base.ibase.IBaseView;
import com.callenix.baselibrary.retrofit.exception.ApiException;
import com.callenix.peiwan.mvp.peiwan.bean.PWHomeMedalWallListBean;

import java.util.Map;

public interface MedalWallContract {
    /**
     * Same flow as the gift wall, but the error callbacks pass the ApiException itself rather than
     * a message.
     */
    interface MedalWallView extends IBaseView {

        /**
         * 请求成功
         * @param data
         */
        void loadSuccess(PWHomeMedalWallListBean data);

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
         * 刷新成功
         * @param data
         */
        void refreshSuccess(PWHomeMedalWallListBean data);

        /**
         * 刷新请求失败
         * @param msg
         */
        void refreshFail(String msg);

        /**
         * 刷新异常
         * @param e
         */
        void refreshError(ApiException e);
    }

    /**
     * The parameter maps go to the request as given.
     */
    interface MedalWallPresenter extends IBasePresenter {
        /**
         * 加载数据
         * @param params 参数
         */
        void loadContent(Map<String, String> params);

        /**
         * 刷新数据
         * @param param 参数
         */
        void refreshList(Map<String, String> param);


    }
}
