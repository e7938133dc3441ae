/*
 * Pairs the coupon list presenter with its view: the presenter takes a URL and form params for
 * either the first or a later page, and the view gets one of three outcomes for each.
 */
package com.callenix.peiwan.mvp.wallet.contract;

import com.callenix.peiwan.mvp.wallet.bean.CouponBean;

import java.util.List;
import java.util.Map;

public interface CouponContract {
    interface Presenter {
        void refreshList(String url, Map<String, String> params);

        void loadMoreList(String url, Map<String, String> params);
    }

    interface View {
        void refreshSuccess(List<CouponBean> list);

        void refreshNoData();

        void refreshFail();

        void loadMoreSuccess(List<CouponBean> list);

        void loadMoreFail();

        void loadMoreEnd();
    }
}
