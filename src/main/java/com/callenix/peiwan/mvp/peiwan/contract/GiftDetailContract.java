package com.callenix.peiwan.mvp.peiwan.contract;

import com.callenix.peiwan.mvp.peiwan.bean.GiftDetailBean;

import java.util.List;
import java.util.Map;

public interface GiftDetailContract {
    /**
     * Refresh and load more report through separate callbacks, so the view can reset the list or
     * append to it.
     */
    interface GiftDetailView {
        /**
         * 刷新成功
         * @param bean 数据
         */
        void refreshSuccess(List<GiftDetailBean> bean);

        /**
         * 刷新无数据
         */
        void refreshNoData();

        /**
         * 刷新失败
         */
        void refreshFail();

        /**
         * 加载成功
         * @param bean 数据
         */
        void loadMoreSuccess(List<GiftDetailBean> bean);

        /**
         * 加载结束
         */
        void loadMoreEnd();

        /**
         * 加载失败
         */
        void loadMoreFail();
    }

    /**
     * The caller passes the endpoint URL, so one presenter can serve more than one gift detail
     * list.
     */
    interface GiftDetailPresenter {

        /**
         * 刷新
         * @param url
         * @param parms
         */
        void refreshList(String url, Map<String, String> parms);

        /**
         * 加载更多
         * @param url
         * @param parms
         */
        void loadMoreList(String url, Map<String, String> parms);
    }


}
