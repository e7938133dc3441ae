package com.callenix.peiwan.mvp.peiwan.contract;

import com.callenix.peiwan.mvp.peiwan.bean.WalletCommonBean;

import java.util.List;
import java.util.Map;

public interface WalletCommonContract {

    /**
     * Mirrors the gift detail contract, with wallet records in place of gifts.
     */
    interface WalletCommonView {
        /**
         * 刷新
         * @param bean 数据
         */
        void refreshSuccess(List<WalletCommonBean> bean);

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
        void loadMoreSuccess(List<WalletCommonBean> bean);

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
     * The URL comes from the caller, so one presenter can serve different wallet lists.
     */
    interface WalletCommonPresenter {

        /**
         * 刷新
         * @param url
         * @param params
         */
        void refreshList(String url,Map<String,String> params);

        /**
         * 加载更多
         * @param url
         * @param params
         */
        void loadMoreList(String url,Map<String,String> params);
    }
}
