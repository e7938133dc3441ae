package com.callenix.peiwan.mvp.peiwan.contract;

import com.callenix.baselibrary.base.ibase.IBasePresenter;
import com.callenix.baselibrary.base.ibase.IBaseView;
import com.callenix.peiwan.mvp.peiwan.bean.PWHomeGiftWallListBean;

import java.util.Map;

public interface GiftWallContract {

    /**
     * Load and refresh each have their own success, fail and error callbacks. Fail and error both
     * carry only a message string here.
     */
    interface GiftWallView extends IBaseView {

        /**
         * 请求成功
         * @param data
         */
        void loadSuccess(PWHomeGiftWallListBean data);

        /**
         * 请求失败
         * @param msg
         */
        void loadFail(String msg);

        /**
         * 请求异常
         * @param msg
         */
        void loadError(String msg);

        /**
         * 刷新成功
         * @param data
         */
        void refreshSuccess(PWHomeGiftWallListBean data);

        /**
         * 刷新请求失败
         * @param msg
         */
        void refreshFail(String msg);
        
        /**
         * 刷新异常
         * @param msg
         */
        void refreshError(String msg);
    }

    /**
     * loadContent is the first load and refreshList reloads; the matching view callbacks follow
     * the same split.
     */
    interface GiftWallPresenter extends IBasePresenter {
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
